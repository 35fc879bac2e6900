/*
 * Shows a user's profile page, either another user's or one's own, and handles the social actions
 * on it. initView reads the target user id from the intent extras. initData then fetches the
 * profile, which bindProfile renders into text, tags, level icons and a photo banner. For other
 * users, initData also fetches the intimacy value that gates voice and video calls. onClickViewed
 * sends taps to server requests for likes, the blacklist, greetings, gifts and call permission,
 * and each request is tied to the activity lifecycle. The fields profile, intimacy and black carry
 * state between the network responses and later taps.
 */
package com.garlenor.love.project.module.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.ConfigBean;
import com.garlenor.love.project.model.data.GiftConfigList;
import com.garlenor.love.project.model.data.PersonCenterData;
import com.garlenor.love.project.module.common.ShowImageActivity;
import com.garlenor.love.project.module.mine.MyCoinsActivity;
import com.garlenor.love.project.module.mine.ReportActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.http2.HttpCallback;
import app.http2.StringHttpCallback;
import app.store.DatabaseManager;
import app.store.UserManager;
import app.dialog.AppDialog;
import app.dialog.GiftDialogFactory;
import app.dialog.GiftDialogFragment;
import app.dialog.RechargeDialogFragment;
import app.dialog.listener.GiftDialogListener;
import app.chat.support.AppConfigHelper;
import app.chat.support.PhoneUtils;
import app.chat.support.RongImHelper;
import app.base.BaseActivity;
import app.config.ActivityConfig;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import app.http.request.HttpPostRequest;
import app.lib.base.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.opensource.svgaplayer.SVGACallback;

/**
 * Views are injected into the annotated public fields from the layout returned by getLayout, and
 * clicks go through the single annotated handler below.
 */
public class PersonCenterActivity extends BaseActivity {

    @BindView(R.id.tv_id)
    public TextView tvUserId;

    @BindView(R.id.svga_gift)
    public SVGAImageView svgaImageView;

    @BindView(R.id.tv_video)
    public TextView tvVideo;

    @BindView(R.id.group)
    public Group group;

    @BindView(R.id.iv_caifu)
    public ImageView ivCaifu;

    @BindView(R.id.iv_meili)
    public ImageView ivMeili;

    @BindView(R.id.tv_voice)
    public TextView tvVoice;

    @BindView(R.id.tv_intro)
    public TextView tvIntro;

    @BindView(R.id.iv_head)
    public ImageView ivHead;

    @BindView(R.id.tv_nick)
    public TextView tvNick;

    @BindView(R.id.tv_age)
    public TextView tvAge;

    @BindView(R.id.ll_sex)
    public LinearLayout llSex;

    /**
     * One handler serves every clickable view and branches on the view id. Branches that need the
     * loaded profile check it for null, because the profile request may still be running or may
     * have come back empty.
     */
    @OnClick({R.id.iv_copy, R.id.iv_like, R.id.tv_more, R.id.iv_head, R.id.iv_back, R.id.tv_chat, R.id.iv_dashan, R.id.tv_video, R.id.tv_voice})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_copy:
                // Copy does nothing until a non-empty profile has been bound. The numeric uid is
                // turned into a string by concatenation before it goes to the clipboard, and a
                // short toast confirms the copy.
                if (profile != null) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(profile.getUid() + "");
                    ToastUtils.showShort("已复制到粘贴板");
                }
                break;
            case R.id.iv_like:
                toggleLike();
                break;
            case R.id.tv_chat:
                RongImHelper.openConversation(this, userId, "");
                break;
            case R.id.iv_dashan:
                // A greeting sends a one-element list holding this page's user id, parsed to an
                // int. An empty id sends nothing.
                if (ObjectUtils.isNotEmpty(userId)) {
                    List<Integer> userIdList = new ArrayList<>();
                    userIdList.add(Integer.parseInt(userId));
                    sendAccostFriend(userIdList);
                }
                break;
            // Tapping the avatar opens the image viewer with a single-item list that starts at
            // index 0.
            case R.id.iv_head: {
                if (profile == null) {
                    return;
                }
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(profile.getAvatar());
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                bundle.putStringArrayList("picUrls", imageList);
                ActivityUtils.startActivity(bundle, ShowImageActivity.class);
                break;
            }
            case R.id.tv_more:
                // The "more" menu is a bottom-gravity dialog. Its first entry reads "remove from
                // blacklist" when the user is blacklisted and "block" otherwise.
                AppDialog dialog = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.item_conver_more, Gravity.BOTTOM);
                TextView inforTv = dialog.findViewById(R.id.tv_info);
                if (black) {
                    inforTv.setText("移除黑名单");
                } else {
                    inforTv.setText("拉黑");
                }
                // The lambda reads the black field at tap time, not when the dialog was built.
                // toggleBlack also rewrites this same label after a successful request.
                inforTv.setOnClickListener(v -> toggleBlack(black, inforTv));

                dialog.findViewById(R.id.tv_report).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", userId);
                    ActivityUtils.startActivity(bundle, ReportActivity.class);
                    dialog.dismiss();
                });
                // The shared layout's delete entry is hidden on this page. Only block, report and
                // cancel stay visible.
                dialog.findViewById(R.id.tv_delete).setVisibility(View.GONE);
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                break;
            case R.id.tv_voice:
                // Voice calls unlock at an intimacy of 1.5 or more. At that level the server check
                // runs with call type 1. Below it, lock dialog type 2 explains the 1.5 threshold.
                // The dialog's type numbers differ from the call-type numbers used by
                // checkCanCall.
                if (Double.parseDouble(intimacy) >= 1.5) {
                    checkCanCall(1, userId);
                } else {
                    // 1.5亲密度才能解锁
                    showIntimacyLockDialog(2);
                }
                break;
            case R.id.tv_video:
                // Video calls unlock at an intimacy of 3 or more and use call type 2. Below that,
                // lock dialog type 3 shows the 3-degree message.
                if (Double.parseDouble(intimacy) >= 3) {
                    checkCanCall(2, userId);
                } else {
                    // 3亲密度才能解锁
                    showIntimacyLockDialog(3);
                }
                break;
        }
    }

    /**
     * Explains which intimacy level unlocks a feature: type 1 is pictures at 6℃, type 2 is voice
     * at 1.5℃ and type 3 is video at 3℃. Any other type leaves the text empty. The cancel button
     * opens the gift dialog and the confirm button opens the chat, matching the text's advice that
     * chatting and gifts raise intimacy.
     */
    public final void showIntimacyLockDialog(int type) {

        AppDialog dialog = GiftDialogFactory.getInstance().createDialog(this, R.layout.dialog_lock_conver);

        TextView tvContent = dialog.findViewById(R.id.tv_content);
        String content = "";
        switch (type) {
            case 1:
                content = "亲密度达到6℃才能解锁图片功能，文字聊天和送礼物可提高亲密度";
                break;
            case 2:
                content = "亲密度达到1.5℃才能解锁语音通话，文字聊天和送礼物可提高亲密度";
                break;
            case 3:
                content = "亲密度达到3℃才能解锁视频通话，文字聊天和送礼物可提高亲密度";
                break;
        }
        tvContent.setText(content);
        // The dialog is dismissed before the gift dialog opens, and the gift target is the page's
        // userId field.
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            dialog.dismiss();
            showGiftDialog(userId);
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(view2 -> {
            RongImHelper.openConversation(PersonCenterActivity.this, userId, "");
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @BindView(R.id.flexbox)
    public FlexboxLayout mFlexboxLayout;

    @BindView(R.id.iv_sex)
    public ImageView ivSex;

    @BindView(R.id.iv_like)
    public ImageView ivLike;

    @BindView(R.id.banner)
    public BGABanner mBGABanner;

    @BindView(R.id.iv_real)
    public ImageView ivReal;

    @BindView(R.id.tv_active_time)
    public TextView tvActiveTime;

    @BindView(R.id.tv_more)
    public TextView tvMore;

    /** "0", locked, until the intimacy request answers, and for one's own profile. */
    public String intimacy = "0";
    public String userId; // 当前页面的用户ID
    /**
     * This is set only by a successful, non-empty profile response. It stays null until then, and
     * the click branches and the banner delegate check for that.
     */
    public PersonCenterData.ProfileBean profile;
    /**
     * Whether this page's user is blacklisted. bindProfile seeds it from the profile, and
     * toggleBlack flips it after a successful request.
     */
    public boolean black;

    @Override
    public int getLayout() {
        return R.layout.activity_person_center;
    }

    @Override
    public void initData() {
        // The loading state shows before the request, and the callback replaces it with the
        // content, empty or retry state. After a failure, onRetry calls this method again.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // userId must already be set by initView and must hold a numeric string, because it is
        // parsed into the int uid sent in the JSON body.
        map.put("uid", Integer.parseInt(userId));
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/user/profile");
        request.setJsonBody(ParamEncoder.toJson(map));
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<PersonCenterData>() {
            @Override
            public void onHttpSuccess(PersonCenterData data) {
                // The profile is stored and bound only when it is not empty. Otherwise the empty
                // state is shown and profile stays null, so copy and avatar taps do nothing.
                if (ObjectUtils.isNotEmpty(data.getProfile())) {
                    showContent();
                    profile = data.getProfile();
                    bindProfile(profile);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onHttpError(String msg, String error) {
                // Any transport error shows the retry state, and onRetry then reruns this whole
                // method, including the intimacy request.
                showRetry();
            }
        });

        // The intimacy request runs alongside the profile request and does not depend on its
        // outcome.
        if (!userId.equals(UserManager.getInstance().getUserId())) {
            loadIntimacy(userId);
        }
    }

    /**
     * Sends a greeting to the listed users. On success the SVGA animation plays and then hides
     * itself. Result code 1010 opens the recharge dialog, and any other failure shows the server
     * message as a toast. Transport errors are ignored.
     */
    public final void sendAccostFriend(List<Integer> userIdList) {

        Map<String, Object> map = new HashMap<>();
        map.put("uid_list", userIdList);
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/city/accost_friend");
        request.setParams(map);
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new StringHttpCallback<Object>(this) {
            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                if (result.isResultSuccess()) {
                    if (svgaImageView != null) {
                        svgaImageView.setVisibility(View.VISIBLE);
                        // With one loop the animation plays once, so onFinished runs after that
                        // single pass and hides the view again.
                        svgaImageView.setLoops(1);
                        svgaImageView.startAnimation();
                        svgaImageView.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                if (svgaImageView != null) {
                                    svgaImageView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onStep(int frame, double percentage) {
                            }

                            @Override
                            public void onRepeat() {

                            }
                        });
                    }
                } else if (result.getCode() == 1010) {
                    new RechargeDialogFragment().show(getSupportFragmentManager(), null);
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onHttpSuccess(Object data) {
            }

            @Override
            public void onHttpError(String msg, String error) {
            }
        });

    }

    /**
     * Fetches the intimacy with this page's user and stores it as the string under the response's
     * "intimacy" key. Example: a value of "2" leaves voice unselected and video selected. A later
     * voice tap then calls checkCanCall(1, …), while a video tap shows lock dialog type 3.
     */
    public final void loadIntimacy(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dst_uid", Integer.parseInt(userId));
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/city/get_intimacy");
        request.setParams(map);
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<String>() {
            @Override
            public void onHttpSuccess(ApiResult<String> result) {
                if (result.isResultSuccess()) {
                    intimacy = JsonUtils.getString(result.getResultData(), "intimacy");
                    // Selection is set when intimacy is below each call threshold, so the locked
                    // look matches the unlock check in onClickViewed.
                    tvVoice.setSelected(Double.parseDouble(intimacy) < 1.5);
                    tvVideo.setSelected(Double.parseDouble(intimacy) < 3);
                } else {
                    // A failed result keeps the previous intimacy, "0" at first, so both calls
                    // stay locked.
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onHttpSuccess(String data) {
            }

            @Override
            public void onHttpError(String msg, String error) {
            }
        });
    }

    /**
     * Inflates one tag view, sets its text and its color from a color resource id, and appends it
     * to the flexbox. Tags appear in the order of the calls.
     */
    public final void addProfileTag(String content, int colorResId) {
        LayoutInflater inflater = LayoutInflater.from(PersonCenterActivity.this);
        View view = inflater.inflate(R.layout.text_flex, null);
        TextView tvText = view.findViewById(R.id.tv_tag);
        tvText.setText(content);
        tvText.setTextColor(ColorUtils.getColor(colorResId));
        mFlexboxLayout.addView(view);
    }

    @Override
    public void initView() {
        // With no extras the activity finishes at once. USER_ID, read here, is the target of every
        // request, and initData needs it to be set first.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        userId = bundle.getString("USER_ID");
    }

    @Override
    public void onRetry() {
        initData();
    }

    /**
     * The requested state is the opposite of the heart's current selection. The view flips only
     * after the server reports success, so a failed request leaves it unchanged. Example: an
     * unselected heart sends state true and becomes selected on success.
     */
    public final void toggleLike() {
        Map<String, Object> map = new HashMap<>();
        map.put("state", !ivLike.isSelected());
        map.put("dst_uid", Integer.parseInt(userId));
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/user/do_like");
        request.setJsonBody(ParamEncoder.toJson(map));
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<Object>() {
            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                if (result.isResultSuccess()) {
                    ivLike.setSelected(!ivLike.isSelected());
                }
            }

            @Override
            public void onHttpSuccess(Object data) {
            }

            @Override
            public void onHttpError(String msg, String error) {
            }
        });
    }

    /**
     * The black argument picks the endpoint: true removes the user from the blacklist and false
     * adds them. An empty userId sends nothing.
     */
    public final void toggleBlack(boolean black, TextView textView) {
        if (ObjectUtils.isEmpty(userId)) {
            return;
        }
        String url;
        if (black) {
            url = "/v1/city/black_remove";
        } else {
            url = "/v1/city/black_add";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dst_uid", Integer.parseInt(userId));
        HttpPostRequest request = HttpClient.getServiceByTag(url);
        request.setParams(map);
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new StringHttpCallback<Object>(this) {
            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                if (result.isResultSuccess()) {
                    ToastUtils.showShort("操作成功");
                    // On success the label shows the action now available and the field flips. The
                    // next menu build and the next tap therefore use the opposite endpoint.
                    textView.setText(black ? "拉黑" : "移除黑名单");
                    PersonCenterActivity.this.black = !black;
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onHttpSuccess(Object data) {
            }

            @Override
            public void onHttpError(String msg, String error) {
            }
        });
    }

    /**
     * Renders a loaded profile into the page. isMine compares the logged-in id with the page's
     * userId. When they match, it hides the more menu, the like button and the group of views.
     */
    public final void bindProfile(PersonCenterData.ProfileBean profile) {

        tvUserId.setText("（ID：" + profile.getUid() + "）");
        black = profile.isIs_black();
        String myId = UserManager.getInstance().getUserId();
        boolean isMine = myId.equals(userId);
        tvMore.setVisibility(isMine ? View.GONE : View.VISIBLE);
        ivLike.setVisibility(isMine ? View.GONE : View.VISIBLE);
        if (AppConfigHelper.hasNewVersion()) {
            // When AppConfigHelper reports a new version, the video button becomes INVISIBLE and
            // still keeps its space in the layout.
            tvVideo.setVisibility(View.INVISIBLE);
        } else {
            tvVideo.setVisibility(View.VISIBLE);
        }
        group.setVisibility(isMine ? View.GONE : View.VISIBLE);

        // Online state 0 hides the activity label. Otherwise online_time decides it: 0 to 3 shows
        // "just now", values under 60 show "N minutes ago" (for example 45 gives "45分钟前"), and 60
        // or more hides the label.
        if (profile.getOnline_state() == 0) {
            tvActiveTime.setVisibility(View.GONE);
        } else if (profile.getOnline_time() <= 3) {
            tvActiveTime.setText("刚刚");
            tvActiveTime.setVisibility(View.VISIBLE);
        } else if (profile.getOnline_time() < 60) {
            tvActiveTime.setVisibility(View.VISIBLE);
            tvActiveTime.setText(profile.getOnline_time() + "分钟前");
        } else {
            tvActiveTime.setVisibility(View.GONE);
        }

        ivLike.setSelected(profile.isIs_like());
        ImageLoader.load(this, profile.getAvatar(), ivHead);
        tvNick.setText(profile.getNickname());
        tvAge.setText(profile.getAge());
        // Sex 1 selects the male badge background and icon. Every other value falls through to the
        // female ones.
        if (profile.getSex() == 1) {
            llSex.setBackgroundResource(R.drawable.ic_sex_male_bg);
            ivSex.setImageResource(R.drawable.ic_male_sex);
        } else {
            llSex.setBackgroundResource(R.drawable.ic_sex_female_bg);
            ivSex.setImageResource(R.drawable.ic_female_sex);
        }
        tvIntro.setText(profile.getIntro());
        // Location, relationship status, education and height tags are always appended in that
        // order.
        addProfileTag("所在地：" + profile.getCity(), R.color.color_C4C7FF);
        addProfileTag("情感状态：" + profile.getMarried_name(), R.color.color_FFB087);
        addProfileTag("学历：" + profile.getEdu_name(), R.color.color_F37ED0);
        addProfileTag("身高：" + profile.getHeight(), R.color.color_87F3FF);

        // A config entry is looked up by kind 2 and the profile's income value. When no entry is
        // found, the monthly-income tag is left out.
        ConfigBean configBean = DatabaseManager.getInstance().queryConfig(2, profile.getIncome());
        if (configBean != null) {
            addProfileTag("月收入：" + configBean.getVal(), R.color.color_FB80A6);
        }

        // Each banner page is an ImageView, center-cropped and loaded from the image URL.
        mBGABanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.load(PersonCenterActivity.this, model, itemView);
            }
        });

        // Example: images [a, b] with sex 2 give [avatar, a, b], so the banner shows three pages.
        // Any other sex shows just [a, b].
        List<String> strings = ArrayUtils.asArrayList(profile.getImages());
        // For sex 2 the avatar is put first in the banner, and the viewer pages through the
        // banner's list.
        if (profile.getSex() == 2) {
            strings.add(0, profile.getAvatar());
        }
        mBGABanner.setData(strings, null);

        // The delegate passes the same strings list to the viewer, so the tapped banner position
        // is also the viewer's start index.
        mBGABanner.setDelegate((banner, itemView, model, position) -> {
            if (ObjectUtils.isNotEmpty(model)) {
                PersonCenterData.ProfileBean current = this.profile;
                // The viewer opens only when the profile has images of its own. With an empty
                // images array and sex 2, tapping the avatar-only banner does nothing.
                if (current != null && current.getImages().length != 0) {
                    ArrayList<String> imageList = new ArrayList<>();
                    imageList.addAll(strings);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putStringArrayList("picUrls", imageList);
                    ActivityUtils.startActivity(bundle, ShowImageActivity.class);
                }
            }
        });


        // Wealth and glamour icons come from PhoneUtils, which gets the level together with a kind
        // of 1 or 2.
        int wealthResId = PhoneUtils.getLevelIconRes(this, profile.getWealth_level(), 1);
        ivCaifu.setImageResource(wealthResId);
        int glamourResId = PhoneUtils.getLevelIconRes(this, profile.getGlamour_level(), 2);
        ivMeili.setImageResource(glamourResId);

        // Only real_auth 2 shows the verified badge, and every other value hides it.
        if (profile.getReal_auth() == 2) {
            ivReal.setVisibility(View.VISIBLE);
        } else {
            ivReal.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the gift picker for the given user, and its charge action goes to MyCoinsActivity. A
     * send goes to sendGift only when this page's userId is set and differs from the logged-in id.
     * The count string is parsed as an int.
     */
    public final void showGiftDialog(String userId) {
        GiftDialogFragment giftDialog = new GiftDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", userId);
        giftDialog.setArguments(bundle);
        giftDialog.setGiftListener(new GiftDialogListener() {
            @Override
            public void onShowDialog() {
            }

            @Override
            public void charge() {
                ActivityUtils.startActivity(MyCoinsActivity.class);
            }

            @Override
            public void onGiftDisMiss() {
            }

            @Override
            public void onGiftSendClicked(GiftDialogFragment giftDialogFragment, GiftConfigList.ItemListBean item, String count, String giftSerial, String attachedUserId) {
                if (ObjectUtils.isNotEmpty(PersonCenterActivity.this.userId)) {
                    if (!ObjectUtils.equals(PersonCenterActivity.this.userId, UserManager.getInstance().getUserId())) {
                        sendGift(item.getId(), Integer.parseInt(count));
                    }
                }
            }
        });
        giftDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * A successful send does nothing visible. On failure, code 1010 opens the recharge dialog and
     * other codes show the server message. Transport errors are ignored.
     */
    public final void sendGift(int productId, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("dst_uid", Integer.valueOf(userId));
        map.put("id", productId);
        map.put("count", count);
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/city/send_gift");
        request.setParams(map);
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<Object>() {
            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                if (!result.isResultSuccess()) {
                    if (result.getCode() == 1010) {
                        new RechargeDialogFragment().show(getSupportFragmentManager(), null);
                    } else {
                        ToastUtils.showShort(result.getMsg());
                    }
                }
            }

            @Override
            public void onHttpSuccess(Object data) {
            }

            @Override
            public void onHttpError(String msg, String error) {
            }
        });
    }

    /**
     * The call starts only after the server allows it. callType 1 starts voice and any other value
     * starts video.
     */
    public final void checkCanCall(int callType, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("call_type", callType);
        map.put("dst_uid", Integer.parseInt(userId));
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/city/can_call");
        request.setParams(map);
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new StringHttpCallback<String>(this) {
            @Override
            public void onHttpSuccess(ApiResult<String> result) {
                if (result.isResultSuccess()) {
                    if (callType == 1) {
                        RongImHelper.startVoiceCall(PersonCenterActivity.this, userId);
                    } else {
                        RongImHelper.startVideoCall(PersonCenterActivity.this, userId);
                    }
                } else if (result.getCode() == 1022) {
                    new RechargeDialogFragment().show(getSupportFragmentManager(), null);
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onHttpSuccess(String data) {

            }

            @Override
            public void onHttpError(String msg, String error) {

            }
        });
    }

    /**
     * The base title bar is turned off, and the layout's own back button handles leaving the page.
     */
    @Override
    public void updateActivityConfig(ActivityConfig config) {
        super.updateActivityConfig(config);
        config.setShowTitleBar(false);
    }

    /**
     * The status bar is made transparent once the window is attached, so the layout shows through
     * behind it.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent));
    }

}
