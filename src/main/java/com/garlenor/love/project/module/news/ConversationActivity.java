/*
 * Runs a one-to-one chat screen for the peer whose id arrives in the launching intent. It embeds a
 * chat page fragment and, above it, a four-column row of action tiles for pictures, voice call,
 * video call and gifts. The intimacy value is held as a string field, first fetched from the
 * server and later replaced by IntimacyEvent. Each time it changes, it sets the header text and
 * rebuilds the tiles, and every tile click checks it against that tile's threshold. Calls pass a
 * server permission request before the call helpers start them. EventBus handlers react to gift,
 * call, certification and coin events, and onDestroy clears the static click listener and releases
 * the gift animation view.
 */
package com.garlenor.love.project.module.news;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;
import com.garlenor.love.project.MyApp;
import com.garlenor.love.project.model.data.ConversationData;
import com.garlenor.love.project.model.data.GiftConfigList;
import com.garlenor.love.project.model.data.UserData;
import com.garlenor.love.project.model.event.CallEvent;
import com.garlenor.love.project.model.event.CoinsNotEnoughEvent;
import com.garlenor.love.project.model.event.IntimacyEvent;
import com.garlenor.love.project.model.event.SendGiftEvent;
import com.garlenor.love.project.module.mine.EditInfoActivity;
import com.garlenor.love.project.module.mine.IncomeExpenditureDetailActivity;
import com.garlenor.love.project.module.mine.MyCoinsActivity;
import com.garlenor.love.project.module.mine.RealCertificationActivity;
import com.garlenor.love.project.module.mine.ReportActivity;
import com.garlenor.love.project.module.news.adapter.ConversationAdapter;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.http2.HttpCallback;
import app.http2.StringHttpCallback;
import app.store.UserManager;
import app.dialog.GiftDialogFactory;
import app.dialog.AppDialog;
import app.dialog.GiftDialogFragment;
import app.dialog.RechargeDialogFragment;
import app.dialog.listener.GiftDialogListener;
import app.chat.conversation.ConversationResultCallback;
import app.chat.conversation.ConversationPageFragment;
import app.chat.support.AppConfigHelper;
import app.chat.support.GiftUtil;
import app.chat.support.RongImHelper;
import app.gift.anim.GiftSvgaView;
import app.base.BaseActivity;
import app.config.ActivityConfig;
import app.http.HttpClient;
import app.http.request.HttpPostRequest;
import app.lib.base.image.ImageLoader;

import io.rong.calllib.RongCallCommon;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.event.CertificationEvent;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.manager.SendMediaManager;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Acts as the item listener for the tile grid and as the chat kit's conversation click listener,
 * which it registers in initView.
 */
public class ConversationActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, ConversationClickListener {

    /**
     * Backed by conversationData; buildConversationData clears and refills that same list instance
     * and hands it back to the adapter.
     */
    public ConversationAdapter adapter;
    public List<ConversationData> conversationData = new ArrayList<>();
    /**
     * Peer user id from the intent extras. Without it the screen closes, and the value "system"
     * hides the tiles. Elsewhere it is parsed as an int for requests.
     */
    public String targetId;
    /**
     * Raw intimacy text, for example "2.5". Each use re-parses it with Double.parseDouble. It
     * stays null until loadIntimacy succeeds, and until then the tile list is empty, so no tile
     * click can reach the parse.
     */
    public String intimacy;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.iv_left_head)
    public ImageView ivLeftHead;
    @BindView(R.id.iv_right_head)
    public ImageView ivRightHead;
    @BindView(R.id.iv_intimacy)
    public ImageView ivIntimacy;
    @BindView(R.id.tv_intimacy)
    public TextView tvIntimacy;
    @BindView(R.id.relative_layout)
    public RelativeLayout relroot;
    /**
     * Overlay that plays SVGA gift effects; created in initView and released and nulled in
     * onDestroy.
     */
    public GiftSvgaView giftView;
    public ConversationPageFragment conversationFragment;
    /**
     * Always PRIVATE here; onActivityResult uses it when sending media and typing status.
     */
    public Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A screen started without an intent has no peer to show, so it closes at once.
        if (intent == null) {
            finish();
            return;
        }
        //礼物礼特效展示
        giftView = new GiftSvgaView(MyApp.getContext());
        // Added to the root layout so gift effects draw over the chat.
        relroot.addView(giftView);

        mRecyclerView.setHasFixedSize(true);
        // Four columns keep all tiles on one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter starts on the empty list; tiles only appear once the intimacy is known.
        adapter = new ConversationAdapter(conversationData);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            targetId = bundle.getString("targetId");
            //获取用户信息
            RongImHelper.fetchUserInfo(targetId);
        }

        // Without a target in the extras there is nobody to chat with either, so the screen closes.
        if (targetId == null) {
            finish();
            return;
        }
        if (UserManager.getInstance().getUserId().equals(targetId)) {
            tvMore.setVisibility(View.GONE);
        } else {
            tvMore.setVisibility(View.VISIBLE);
        }

        //会话界面
        conversationFragment = new ConversationPageFragment();

        // The chat page fragment fills the container view from the layout; the transaction is
        // committed, not run synchronously.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(io.rong.callkit.R.id.container, conversationFragment);
        ft.commit();

        UserData data = UserManager.getInstance().getUserData();
        // The own avatar shows only when the user data and its info are both loaded.
        if (data != null && data.getInfo() != null) {
            ImageLoader.load(this, data.getInfo().getAvatar(), ivRightHead);
        }
        // The "system" conversation gets no tiles, no more-menu and no intimacy request. For any
        // other peer, loadIntimacy fills the tiles when its response arrives.
        if (targetId.equals("system")) {
            tvMore.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            tvMore.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            //亲密度
            loadIntimacy(targetId);
        }

        //会话界面被点击监听
        RongIM.setConversationClickListener(this);

    }

    /**
     * Asks the server whether a call may start. callType 1 is voice and 2 is video, and uid must
     * parse as an int. On success the matching call helper starts. Code 1022 opens the recharge
     * dialog, and any other failure shows the server message as a toast. Transport errors are
     * ignored. Tile clicks and CallEvent both come through here.
     */
    public final void requestCall(final int callType, final String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("call_type", callType);
        map.put("dst_uid", Integer.parseInt(uid));
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/city/can_call");
        request.params(map);
        // Ties the request to the activity's destroy lifecycle.
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new StringHttpCallback<String>(this) {
            @Override
            public void onHttpSuccess(ApiResult<String> result) {
                if (result.isResultSuccess()) {
                    if (callType == 1) {
                        //语音
                        RongImHelper.startVoiceCall(ConversationActivity.this, uid);
                    } else {
                        //视频
                        RongImHelper.startVideoCall(ConversationActivity.this, uid);
                    }
                } else {
                    if (result.getCode() == 1022) {
                        new RechargeDialogFragment().show(getSupportFragmentManager(), null);
                    } else
                        ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onHttpError(String code, String msg) {

            }

            @Override
            public void onHttpSuccess(String t) {

            }
        });

    }

    //获取亲密度
    public final void loadIntimacy(String userId) {

        // The peer id is sent as an int, so targetId must be numeric here.
        Map<String, Object> map = new HashMap<>();
        map.put("dst_uid", Integer.parseInt(userId));
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/city/get_intimacy");
        request.params(map);
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<String>() {
            @Override
            public void onHttpSuccess(ApiResult<String> result) {
                if (result.isResultSuccess()) {
                    // The head and intimacy views stay hidden until a successful response.
                    ivIntimacy.setVisibility(View.VISIBLE);
                    ivLeftHead.setVisibility(View.VISIBLE);
                    ivRightHead.setVisibility(View.VISIBLE);
                    tvIntimacy.setVisibility(View.VISIBLE);
                    // Reads the intimacy and the peer avatar from the result JSON. For example,
                    // "2.5" shows as "2.5℃" and then unlocks voice (2.5 >= 1.5) but not pictures
                    // (< 6) or video (< 3).
                    intimacy = JsonUtils.getString(result.getResultData(), "intimacy");
                    JsonUtils.getString(result.getResultData(), "city");
                    String toUserHead = JsonUtils.getString(result.getResultData(), "avatar");
                    tvIntimacy.setText(intimacy + "℃");
                    // Selected state marks any positive intimacy; "0" leaves the icon unselected.
                    ivIntimacy.setSelected(Double.parseDouble(intimacy) > 0);
                    ImageLoader.load(ConversationActivity.this, toUserHead, ivLeftHead);

                    // Tiles are rebuilt only after intimacy is set, because every tile's flag
                    // parses it.
                    buildConversationData();
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onHttpError(String code, String msg) {

            }

            @Override
            public void onHttpSuccess(String t) {

            }
        });
    }

    /**
     * Rebuilds the tiles from the current intimacy. Each entry carries a type, an open icon, a
     * locked icon and a flag that is true once the type's threshold is reached: pictures at 6,
     * voice at 1.5, video at 3. onItemClick checks these same thresholds.
     */
    public final void buildConversationData() {
        conversationData.clear();

        conversationData.add(new ConversationData(1,
                io.rong.callkit.R.drawable.ic_msg_cover_pic,
                io.rong.imkit.R.drawable.ic_msg_cover_pic_lock,
                Double.parseDouble(intimacy) >= 6));

        conversationData.add(new ConversationData(2,
                io.rong.imkit.R.drawable.ic_msg_cover_call,
                io.rong.imkit.R.drawable.ic_msg_cover_call_lock,
                Double.parseDouble(intimacy) >= 1.5));

        // The video tile is left out when AppConfigHelper.hasNewVersion() is true. The gift tile
        // then moves to the third position, which still works because onItemClick switches on the
        // type, not the position.
        if (!AppConfigHelper.hasNewVersion()) {
            conversationData.add(new ConversationData(3,
                    io.rong.imkit.R.drawable.ic_msg_cover_video,
                    io.rong.imkit.R.drawable.ic_msg_cover_video_lock,
                    Double.parseDouble(intimacy) >= 3));
        }

        conversationData.add(new ConversationData(4,
                R.drawable.ic_msg_cover_gift,
                R.drawable.ic_msg_cover_gift,
                false));

        // Passes the same list instance back so the grid redraws with the new entries.
        adapter.setNewData(conversationData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads picker selections for any OK result; openMediaPicker requests code 188.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);
            if (selectedList == null || selectedList.size() <= 0) {
                return;
            }
            // The original-size choice of the first item applies to every image in the batch.
            boolean isOriginal = selectedList.get(0).isOriginal();
            for (LocalMedia media : selectedList) {
                String mimeType = media.getMimeType();
                // Items are sorted by MIME prefix; anything that is neither an image nor a video
                // is skipped.
                if (mimeType.startsWith("image")) {
                    SendImageManager.getInstance().sendImage(conversationType, targetId, media, isOriginal);
                    // Typing status is only sent for private chats, which is the only type this
                    // screen uses.
                    if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                        RongIMClient.getInstance()
                                .sendTypingStatus(conversationType, targetId, "RC:ImgMsg");
                    }
                } else if (mimeType.startsWith("video")) {
                    Uri videoUri = Uri.parse(media.getPath());
                    if (TextUtils.isEmpty(videoUri.getScheme())) {
                        videoUri = Uri.parse("file://" + media.getPath());
                    }
                    SendMediaManager.getInstance().sendMedia(IMCenter.getInstance().getContext(), conversationType, targetId, videoUri, media.getDuration());
                    if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                        RongIMClient.getInstance()
                                .sendTypingStatus(conversationType, targetId, "RC:SightMsg");
                    }
                }
            }
        }
    }

    @OnClick({io.rong.callkit.R.id.iv_back,
            R.id.tv_more,
            R.id.iv_intimacy})
    public void onClickViewed(View view) {
        // Back closes the screen. The more button opens a bottom sheet with profile, report,
        // delete and cancel entries. The intimacy icon opens a centred tip showing the current
        // value.
        int id = view.getId();
        if (id == io.rong.callkit.R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_more) {
            final AppDialog dialog = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.item_conver_more, Gravity.BOTTOM);

            dialog.findViewById(R.id.tv_info).setOnClickListener(v -> {
                //个人中心
                AppConfigHelper.openPersonCenter(this, targetId);
                dialog.dismiss();
            });

            dialog.findViewById(R.id.tv_report).setOnClickListener(v -> {
                //举报
                Bundle intent = new Bundle();
                intent.putString("USER_ID", targetId);
                ActivityUtils.startActivity(intent, ReportActivity.class);
                dialog.dismiss();
            });

            dialog.findViewById(R.id.tv_delete).setOnClickListener(v -> {
                // Deleting leaves the sheet open; the outcome goes to ConversationResultCallback.
                RongIM.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, targetId, new ConversationResultCallback(this));
                //删除
            });

            dialog.findViewById(io.rong.callkit.R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());

            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        } else if (id == R.id.iv_intimacy) {
            AppDialog dialog = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.dialog_intimacy_tip, Gravity.CENTER);
            // This local view belongs to the tip dialog and hides the header field of the same
            // name.
            TextView tvIntimacy = dialog.findViewById(R.id.tv_intimacy);
            dialog.findViewById(R.id.tv_submit).setOnClickListener(v -> {

                dialog.dismiss();
            });
            tvIntimacy.setText(intimacy + "℃");
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        // Returning false leaves these events to the chat kit's own handling.
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link, Message message) {
        return false;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
        // Opens the profile of any portrait owner except "system", including the own user, and
        // still returns false.
        if (ObjectUtils.isNotEmpty(userInfo)) {
            if (ObjectUtils.isNotEmpty(userInfo.getUserId()) && !userInfo.getUserId().equals("system")) {
                AppConfigHelper.openPersonCenter(this, userInfo.getUserId());
            }
        }
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
        return false;
    }

    @Override
    public boolean onReadReceiptStateClick(Context context, Message message) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the tile's type. With intimacy "2", for example, the picture tile (2 < 6)
        // shows lock dialog 1, while the voice tile (2 >= 1.5) calls requestCall(1, targetId).
        Object dataObj = adapter.getData().get(position);
        if (dataObj instanceof ConversationData) {
            ConversationData data = (ConversationData) dataObj;
            switch (data.getType()) {
                case 1:
                    //发图片
                    if (Double.parseDouble(intimacy) >= 6) {
                        openMediaPicker();
                    } else {
                        showLockDialog(1);
                    }
                    break;
                case 2:
                    //语音功能
                    if (Double.parseDouble(intimacy) >= 1.5) {
                        requestCall(1, targetId);
                    } else {
                        showLockDialog(2);
                    }
                    break;
                case 3:
                    //视频功能
                    if (Double.parseDouble(intimacy) >= 3) {
                        requestCall(2, targetId);
                    } else {
                        showLockDialog(3);
                    }
                    break;
                case 4:
                    //发送礼物
                    showGiftDialog(targetId);
                    break;
            }
        }
    }

    /**
     * 送礼物的逻辑
     *
     * @param toId
     */
    public final void showGiftDialog(String toId) {
        // The dialog receives toId under "USER_ID". A send goes to the targetId field, not to toId
        // or receiverId.
        GiftDialogFragment giftDialogFragment = new GiftDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", toId);
        giftDialogFragment.setArguments(bundle);
        giftDialogFragment.setGiftListener(new GiftDialogListener() {
            @Override
            public void charge() {
                //充值金币
                ActivityUtils.startActivity(MyCoinsActivity.class);
            }

            @Override
            public void onShowDialog() {

            }

            @Override
            public void onGiftSendClicked(GiftDialogFragment dialogFragment, GiftConfigList.ItemListBean giftData, String count, String receiverId, String powerLevel) {
                //选择礼物
                if (ObjectUtils.isNotEmpty(targetId) && !ObjectUtils.equals(targetId, UserManager.getInstance().getUserId())) {
                    //给对方送礼物
                    sendGift(giftData.getId(), Integer.parseInt(count));
                } else {
                    //不能赠送给自己
                }
            }

            @Override
            public void onGiftDisMiss() {

            }
        });
        giftDialogFragment.show(getSupportFragmentManager(), null);
    }

    public final void openMediaPicker() {
        // Shows images, plus videos when the chat config allows them. It allows up to nine picks
        // in three columns, includes GIFs, stays in portrait and caps video length. The result
        // returns to onActivityResult under code 188.
        PictureSelector.create(this)
                .openGallery(RongConfigCenter.conversationConfig().rc_media_selector_contain_video ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                .loadImageEngine(RongConfigCenter.featureConfig().getKitImageEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .videoDurationLimit(RongIMClient.getInstance().getVideoLimitTime())
                .maxSelectNum(9)
                .imageSpanCount(3)
                .isGif(true)
                .forResult(188);
    }

    @Override
    public void updateActivityConfig(ActivityConfig config) {
        super.updateActivityConfig(config);
        // The screen draws its own header, and EventBus stays on so the @Subscribe handlers below
        // get events.
        config.setTitleBarEnabled(false);
        config.setStatusBarEnabled(true);
        config.setEventBusEnabled(true);
    }

    /**
     * 赠送礼物到对方
     *
     * @param giftId
     * @param gfitCount
     */
    public final void sendGift(int giftId, int gfitCount) {
        // The peer id goes to the server as an int. A success needs no further handling here. Code
        // 1010 opens the recharge dialog, and any other failure shows the server message as a
        // toast.
        Map<String, Object> map = new HashMap<>();
        map.put("dst_uid", Integer.valueOf(targetId));
        map.put("id", giftId);
        map.put("count", gfitCount);
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/city/send_gift");
        request.params(map);
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<Object>() {

            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                if (result.isResultSuccess()) {
                    //返回信息逻辑处理

                } else {
                    if (result.getCode() == 1010) {
                        new RechargeDialogFragment().show(getSupportFragmentManager(), null);
                    } else
                        ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onHttpError(String code, String msg) {

            }

            @Override
            public void onHttpSuccess(Object t) {

            }
        });
    }

    /**
     * Explains which threshold blocks a feature: 1 for pictures at 6℃, 2 for voice at 1.5℃, 3 for
     * video at 3℃. Each message adds that chatting and gifts raise intimacy. Any other value
     * leaves the text empty.
     */
    public final void showLockDialog(int costType) {
        final AppDialog dialog = GiftDialogFactory.getInstance().createDialog(this, R.layout.dialog_lock_conver);
        TextView content = dialog.findViewById(io.rong.callkit.R.id.tv_content);
        String showMsg = "";
        switch (costType) {
            case 1:
                showMsg = "亲密度达到6℃才能解锁图片功能，文字聊天和送礼物可提高亲密度";
                break;
            case 2:
                showMsg = "亲密度达到1.5℃才能解锁语音通话，文字聊天和送礼物可提高亲密度";
                break;
            case 3:
                showMsg = "亲密度达到3℃才能解锁视频通话，文字聊天和送礼物可提高亲密度";
                break;
        }
        content.setText(showMsg);
        // This button closes the dialog and opens the gift dialog for the peer, one of the ways
        // the message names for raising intimacy.
        dialog.findViewById(io.rong.callkit.R.id.tv_cancel).setOnClickListener(view -> {
            //继续私聊
            dialog.dismiss();
            //启动送礼物
            showGiftDialog(targetId);
        });
        dialog.findViewById(io.rong.callkit.R.id.tv_confirm).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CoinsNotEnoughEvent event) {
        // A coin shortage reported anywhere opens the recharge dialog on this screen.
        new RechargeDialogFragment().show(getSupportFragmentManager(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendGiftEvent event) {
        try {
            // Plays the effect only when this chat's peer is the gift's receiver or sender, and
            // only for gifts whose effect URL ends in ".svga". Any exception thrown here is caught
            // and dropped.
            if (targetId.equals(event.getTargetId()) ||
                    targetId.equals(event.getSenderUserId())) {
                GiftConfigList.ItemListBean giftDataBean = GiftUtil.findGiftItemById(event.getGiftId());
                if (giftDataBean != null && ObjectUtils.isNotEmpty(giftDataBean.getEffect_url()) &&
                        giftDataBean.getEffect_url().endsWith(".svga")) {
                    giftView.addGift(giftDataBean);
                }
            }
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CertificationEvent event) {
        /*
         * 消息内容的点击事件
         * 1--去实名认证
         * 2--语音通话
         * 3--视频通话
         * 4--送礼物
         * 5--收支明细
         * 6--修改资料
         */
        switch (event.getHrefType()) {
            case 1:
                //去实名认证
                ActivityUtils.startActivity(RealCertificationActivity.class);
                break;
            case 2:
                RongImHelper.startVoiceCall(this, targetId);
                break;
            case 3:
                RongImHelper.startVideoCall(this, targetId);
                break;
            case 4:
                showGiftDialog(targetId);
                break;
            case 5:
                Bundle intent = new Bundle();
                // Type 1 is passed on to the detail page.
                intent.putInt("type", 1);
                ActivityUtils.startActivity(intent, IncomeExpenditureDetailActivity.class);
                break;
            case 6:
                ActivityUtils.startActivity(EditInfoActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallEvent event) {
        // VIDEO maps to 2 and any other media type to 1, then the server check runs for the
        // event's target.
        requestCall(event.getMediaType().equals(RongCallCommon.CallMediaType.VIDEO) ? 2 : 1, event.getTargetId());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_conversation;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntimacyEvent event) {
        // Applies only to this peer, comparing the event's numeric user id with the parsed
        // targetId. It then replaces the intimacy, updates the text and tiles, and refreshes the
        // icon's selected state.
        if (ObjectUtils.isNotEmpty(targetId)) {
            if (event.getUserId() == Integer.parseInt(targetId)) {
                intimacy = event.getIntimacy();
                tvIntimacy.setText(intimacy + "℃");
                buildConversationData();
                ivIntimacy.setSelected(Double.parseDouble(intimacy) > 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The click listener is static; a destroyed screen leaves it.
        RongIM.setConversationClickListener(null);
        // The animation view is released and dropped so no later gift event reaches it.
        if (giftView != null) {
            giftView.release();
            giftView = null;
        }
    }
}
