package com.garlenor.love.project.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.google.android.flexbox.FlexboxLayout;
import com.obdalio.app.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Wires the screen's views and routes its clicks to its click method.
 */
public class PersonCenterActivity_ViewBinding implements Unbinder {
    public PersonCenterActivity target;
    public View viewIvCopy;
    public View viewIvLike;
    public View viewTvMore;
    public View viewIvHead;
    public View viewIvBack;
    public View viewTvChat;
    public View viewIvDashan;
    public View viewTvVideo;
    public View viewTvVoice;

    public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not the expected
        // class. The quoted field name goes into the message.
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvUserId'", TextView.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_gift, "field 'svgaImageView'", SVGAImageView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
        target.ivCaifu = Utils.findRequiredViewAsType(source, R.id.iv_caifu, "field 'ivCaifu'", ImageView.class);
        target.ivMeili = Utils.findRequiredViewAsType(source, R.id.iv_meili, "field 'ivMeili'", ImageView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'mFlexboxLayout'", FlexboxLayout.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        // iv_like is bound both as a field here and as a click view below, and both refer to the
        // same view. The same holds for iv_head, tv_more, tv_video and tv_voice.
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBGABanner'", BGABanner.class);
        target.ivReal = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'ivReal'", ImageView.class);
        target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        // All nine click views go to one method, which must tell them apart by view id. A new
        // clickable view needs its own case there.
        viewIvCopy = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClickViewed'");
        // Debouncing drops a second tap that comes before the first is handled. This keeps a
        // double tap from opening the chat, call or profile twice.
        viewIvCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
        viewIvLike = Utils.findRequiredView(source, R.id.iv_like, "method 'onClickViewed'");
        viewIvLike.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
        viewTvMore = Utils.findRequiredView(source, R.id.tv_more, "method 'onClickViewed'");
        viewTvMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
        viewIvHead = Utils.findRequiredView(source, R.id.iv_head, "method 'onClickViewed'");
        viewIvHead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
        viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
        viewTvChat = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClickViewed'");
        viewTvChat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
        viewIvDashan = Utils.findRequiredView(source, R.id.iv_dashan, "method 'onClickViewed'");
        viewIvDashan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
        viewTvVideo = Utils.findRequiredView(source, R.id.tv_video, "method 'onClickViewed'");
        viewTvVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
        viewTvVoice = Utils.findRequiredView(source, R.id.tv_voice, "method 'onClickViewed'");
        viewTvVoice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PersonCenterActivity target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        // Nulling the fields lets the views be freed with the activity and makes later use fail
        // with a null reference.
        target.tvUserId = null;
        target.svgaImageView = null;
        target.tvVideo = null;
        target.group = null;
        target.ivCaifu = null;
        target.ivMeili = null;
        target.tvVoice = null;
        target.tvIntro = null;
        target.ivHead = null;
        target.tvNick = null;
        target.tvAge = null;
        target.llSex = null;
        target.mFlexboxLayout = null;
        target.ivSex = null;
        target.ivLike = null;
        target.mBGABanner = null;
        target.ivReal = null;
        target.tvActiveTime = null;
        target.tvMore = null;
        // Each listener holds the activity. Removing it releases that hold and stops clicks after
        // unbind.
        viewIvCopy.setOnClickListener(null);
        viewIvCopy = null;
        viewIvLike.setOnClickListener(null);
        viewIvLike = null;
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvChat.setOnClickListener(null);
        viewTvChat = null;
        viewIvDashan.setOnClickListener(null);
        viewIvDashan = null;
        viewTvVideo.setOnClickListener(null);
        viewTvVideo = null;
        viewTvVoice.setOnClickListener(null);
        viewTvVoice = null;
    }
}
