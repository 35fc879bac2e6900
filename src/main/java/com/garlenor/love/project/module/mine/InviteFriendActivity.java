/*
 * Drives the invite-friend screen. initView shows the loading view and posts to
 * "/v1/user/get_invite_data", and a success fills the reward-rate texts, invite code and remark
 * from the response's "invite" JSON object. The same success stores inviteLink and inviteCode,
 * which the copy click and the poster dialog read later; until a load succeeds both stay empty
 * strings. The poster dialog draws a QR code of inviteLink and renders its poster layout to a
 * Bitmap. That bitmap is sent to WeChat as a chat or timeline image, or saved to the album after a
 * storage permission request.
 */
package com.garlenor.love.project.module.mine;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.garlenor.love.project.MyApp;

import app.dialog.GiftDialogFactory;
import app.http2.HttpCallback;
import app.permission.PermissionRequester;
import app.store.UserManager;
import app.chat.support.BitmapUtil;
import app.chat.support.BitmapUtils;
import app.chat.support.FileUtil;
import app.chat.support.PhoneUtils;
import app.chat.support.ScreenUtils;
import app.base.BaseActivity;
import app.config.ActivityConfig;
import app.http.HttpClient;
import app.http.request.HttpPostRequest;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONObject;

public class InviteFriendActivity extends BaseActivity {

    @Override
    public void updateActivityConfig(ActivityConfig config) {
        super.updateActivityConfig(config);
        // The status bar is turned off here; onAttachedToWindow then applies a transparent color
        // through BarUtils once a window exists.
        config.setStatusBarEnabled(false);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_friend;
    }

    @BindView(R.id.tv1)
    public TextView tv1;

    @BindView(R.id.tv4)
    public TextView tv4;

    @BindView(R.id.tv5)
    public TextView tv5;

    @BindView(R.id.tv6)
    public TextView tv6;

    @BindView(R.id.tv_9)
    public TextView tv9;

    @BindView(R.id.iv5)
    public ImageView imageView5;


    /**
     * All four ids reach this method through the click listeners that
     * InviteFriendActivity_ViewBinding attaches, so a new clickable id must be added both to this
     * annotation and to a case below.
     */
    @OnClick({R.id.iv_back, R.id.iv5, R.id.iv6, R.id.iv7})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv6: {
                showPosterDialog();
                break;
            }
            case R.id.iv7: {
                // Copies only when ObjectUtils.e accepts inviteCode; before the load succeeds it is still
                // the empty string it starts as.
                if (ObjectUtils.isNotEmpty(inviteCode)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(inviteCode);
                    ToastUtils.showShort("邀请码已复制到粘贴板");
                }
                break; }
            // iv5 is the icon whose visibility the load sets from "is_show", so this screen is
            // reachable only while the server reports it.
            case R.id.iv5: {
                ActivityUtils.startActivity(EditInviteCodeActivity.class);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void initView() {
        setCenterTitle("邀请好友");
        // The loading view stays up until the callback calls showContent or showRetry; a
        // successful reply without an "invite" object calls neither.
        showLoading();
        loadInviteData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent));
    }

    /**
     * Re-sends the same request; on success every bound text and both stored fields are
     * overwritten.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadInviteData();
    }


    /**
     * Set from the "links" field and used only as the QR code payload in showPosterDialog; a
     * poster opened before the load holds a code of the empty string.
     */
    public String inviteLink = "";
    public String inviteCode = "";

    /**
     * Posts with no body parameters and parses the result as a raw String, from which JsonUtils
     * pulls the "invite" object.
     */
    public final void loadInviteData() {
        HttpPostRequest request = HttpClient.post("/v1/user/get_invite_data");
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<String>() {
            @Override
            public void onHttpSuccess(ApiResult<String> apiResult) {
                // A failed result shows the retry view, as an error does, but a successful result
                // with no "invite" object leaves the loading view up.
                if (apiResult.isResultSuccess()) {
                    JSONObject object = JsonUtils.getJSONObject(apiResult.getResultData(), "invite", null);
                    if (object != null) {
                        JsonUtils.getInt(object, "uid");
                        String rate = JsonUtils.getString(object, "rate");
                        String pay_rate = JsonUtils.getString(object, "pay_rate");
                        String gift_rate = JsonUtils.getString(object, "gift_rate");
                        String code = JsonUtils.getString(object, "code");
                        String links = JsonUtils.getString(object, "links");
                        String remark = JsonUtils.getString(object, "remark");
                        boolean isShow = JsonUtils.getBoolean(object, "is_show");

                        inviteLink = links;
                        // For example, a rate of "10" displays as "10%".
                        tv1.setText(rate + "%");

                        SpanUtils spanUtils = SpanUtils.with(tv4);
                        // SpanUtils applies each setter to the text appended just before it, so
                        // only the percentage is enlarged to 22 (the true flag makes it dp) and
                        // colored. For example, pay_rate "5" reads "好友每次充值得5%钻石" with only "5%"
                        // styled.
                        spanUtils.append("好友每次充值得")
                                .append(pay_rate + "%")
                                .setFontSize(22, true)
                                .setForegroundColor(ColorUtils.getColor(R.color.color_FF6060))
                                .append("钻石")
                                .create();

                        SpanUtils spanUtils2 = SpanUtils.with(tv5);
                        spanUtils2.append("好友每次礼物收益得")
                                .append(gift_rate + "%")
                                .setFontSize(22, true)
                                .setForegroundColor(ColorUtils.getColor(R.color.color_FF6060))
                                .append("钻石")
                                .create();
                        tv6.setText("我的邀请码：" + code);
                        inviteCode = code;
                        // The edit-code icon shows while the server still takes an invite code.
                        imageView5.setVisibility(isShow ? View.VISIBLE : View.GONE);
                        tv9.setText(remark);

                        showContent();
                    }
                } else {
                    showRetry();
                }
            }

            @Override
            public void onHttpError(String errorCode, String errorDesc) {
                showRetry();
            }

            @Override
            public void onHttpSuccess(String data) {

            }
        });
    }


    //将控件转行长图作为 Bitmap 分享
    public final void measureView(View permission, int width, int height) {
        // The view is first laid out at the given size, then measured at exactly width and at most
        // 10000 px tall, then laid out again at its measured size, so it has real bounds when
        // viewToBitmap draws it. For example, width 300 and height 500 give a measured width of
        // 300 and a height set by content, capped at 10000.
        permission.layout(0, 0, width, height);
        int widthMeasureSpec, heightMeasureSpec;
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        permission.measure(widthMeasureSpec, heightMeasureSpec);
        permission.layout(0, 0, permission.getMeasuredWidth(), permission.getMeasuredHeight());
    }


    //分享图片给微信好友 或 微信朋友圈
    public final void shareBitmapToWeChat(Bitmap bitmap, int wxScene) {
        //1. 图片
        WXImageObject wxImage = new WXImageObject(bitmap);
        //2.微信多媒体消息
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        //3.消息对象
        wxMediaMessage.mediaObject = wxImage;
        //4.缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The thumbnail must be made before this line, because a recycled Bitmap can no longer be
        // read.
        bitmap.recycle();
        //5.把Bitmap转跟kb
        wxMediaMessage.thumbData = BitmapUtils.bitmapToBytes(thumbBmp, true);

        //6.SendMessageToWX的req的构造和调用
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        // The scene decides the target: WXSceneSession for a chat, WXSceneTimeline for the
        // timeline, as the poster dialog passes.
        req.scene = wxScene;

        //7.发送
        MyApp.wxApi.sendReq(req);

    }

    /**
     * Rendering happens only inside onGranted; a denial shows a toast and nothing is saved.
     */
    public final void saveWithPermission(@NonNull final View permission) {
        PermissionRequester.requestStorage(new PermissionRequester.GrantedCallback() {
            @Override
            public void onGranted() {
                saveBitmap(permission);
            }
        }, new PermissionRequester.PermissionGrantedCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showShort("您的手机没有授予访问文件权限，请开启后再试");
            }
        });
    }


    /**
     * The file is named from the current time in milliseconds plus ".jpg"; any exception from
     * rendering or saving is only logged, so the user sees no error.
     */
    public void saveBitmap(View view) {
        try {
            FileUtil.saveBitmapToAlbum(this, PhoneUtils.viewToBitmap(view), System.currentTimeMillis() + ".jpg", true);
        } catch (Exception e) {
            LogUtils.i("异常：" + e.getMessage());
        }
    }


    public final void showPosterDialog() {
        // The dialog is centered, and each showPosterDialog call creates a new one.
        Dialog mDialogBottom = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.dialog_share_poster, Gravity.CENTER);
        TextView rb1, rb2, rb3, tvName, tvCode;
        rb1 = mDialogBottom.findViewById(R.id.rb1);
        rb2 = mDialogBottom.findViewById(R.id.rb2);
        rb3 = mDialogBottom.findViewById(R.id.rb3);
        ImageView imageView = mDialogBottom.findViewById(R.id.iv);
        tvCode = mDialogBottom.findViewById(R.id.tv_code);
        tvName = mDialogBottom.findViewById(R.id.tv_name);
        ConstraintLayout mContraint = mDialogBottom.findViewById(R.id.constraint_layout1);
        ImageView qrCodeView = mDialogBottom.findViewById(R.id.iv_qrcode);
        // The QR code is 60 dp square, converted to pixels, and is merged with the launcher icon
        // before display.
        qrCodeView.setImageBitmap(BitmapUtil.mergeBitmaps(BitmapUtil.createQrCode(inviteLink, ScreenUtils.dp2px(60.0F), ScreenUtils.dp2px(60.0F)), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)));

        tvName.setText(UserManager.getInstance().getUser().getInfo().getNickname() + "的邀请码");
        tvCode.setText(inviteCode);

        // Measuring with no constraints gives the poster its natural size. That size is then fixed
        // as its layout params and captured in width and height for the chat-share click.
        mContraint.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int width = mContraint.getMeasuredWidth();
        final int height = mContraint.getMeasuredHeight();
        LogUtils.i("width = " + width + "  height = " + height);
        mContraint.setLayoutParams(new ConstraintLayout.LayoutParams(width, height));

        // The chat share re-lays the poster at the captured size, while the timeline share uses
        // the current measured size. After an earlier measureView, that size can come from the
        // AT_MOST pass.
        rb1.setOnClickListener(v -> {
            measureView(mContraint, width, height);
            Bitmap shareBitmap = PhoneUtils.viewToBitmap(mContraint);
            shareBitmapToWeChat(shareBitmap, SendMessageToWX.Req.WXSceneSession);
        });

        rb2.setOnClickListener(v -> {
            measureView(mContraint, mContraint.getMeasuredWidth(), mContraint.getMeasuredHeight());
            Bitmap shareBitmap = PhoneUtils.viewToBitmap(mContraint);
            shareBitmapToWeChat(shareBitmap, SendMessageToWX.Req.WXSceneTimeline);
        });

        rb3.setOnClickListener(v -> {
            //保存本地相册
            saveWithPermission(mContraint);
        });
        //点击外部区域可关闭
        mDialogBottom.setCanceledOnTouchOutside(true);
        // Together with the outside-touch setting, this lets both a tap outside and the back key
        // dismiss the dialog.
        mDialogBottom.setCancelable(true);
        mDialogBottom.show();
    }
}
