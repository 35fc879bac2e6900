/*
 * Builds an invite poster from a background image loaded from the arguments, sized to a 1080:1920
 * box, with a QR code of the share URL merged with the launcher icon. The share button lays out
 * rl_top at poster size, renders it to a bitmap and passes it with this fragment's position to
 * ShareUtils. The copy button puts copyText on the clipboard. Saving starts from an EventBus
 * SaveEvent whose position matches this fragment's; the fragment then requests storage permission
 * and writes rl_top to the gallery. initView must find arguments, or shareUrl and position keep
 * their defaults.
 */
package com.garlenor.love.project.module.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdalio.app.R;
import com.umeng.socialize.media.UMImage;
import com.garlenor.love.project.model.data.ShareInfoData;
import com.garlenor.love.project.model.event.SaveEvent;

import common.base.frame.config.PageConfig;
import common.base.frame.image.ImageLoader;
import common.base.frame.ui.BaseFragment;
import common.tools.lib.core.helper.permission.PermissionHelper;
import common.tools.lib.core.util.DisplayUtils;
import common.tools.lib.core.util.ImageSaveUtils;
import common.tools.lib.core.util.QrCodeUtils;
import common.tools.lib.core.util.ShareUtils;
import common.tools.lib.core.util.ViewBitmapUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitePicFragment extends BaseFragment {
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.iv_qrcode)
    public ImageView ivQrCode;
    @BindView(R.id.rl_top)
    public RelativeLayout relativeLayout;


    public String shareUrl = "";
    public String imgUrlKey = "IMG_URL";
    public String copyText;
    /**
     * Stays -1 until arguments are read. It selects which SaveEvent this fragment answers and is
     * passed to ShareUtils.
     */
    public int position = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite;
    }


    @Override
    public void initView() {

        Bundle bundle = getArguments();
        // Without arguments no view setup happens, so the poster size and QR code are never set.
        if (bundle == null)
            return;
        shareUrl = bundle.getString("shareUrl");
        position = bundle.getInt("position");
        String imgUrl = bundle.getString(imgUrlKey, "");
        ImageLoader.load(getContext(), imgUrl, ivPic, R.drawable.ic_invite_bg, R.drawable.ic_invite_bg);
        // The width is the screen width minus 70dp, and the height keeps the 1080x1920 ratio. For
        // example, a 1080px screen at density 3 gives width 870 and height 1546 (1546.67
        // truncated).
        int width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(70);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (int) (width * 1920 / 1080d));
        ivPic.setLayoutParams(params);
        // The launcher icon is combined with the QR code by QrCodeUtils.addLogo.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The QR code encodes shareUrl at 60dp square.
        Bitmap codeBitmap = QrCodeUtils.createQrCode(shareUrl, DisplayUtils.dp2px(60), DisplayUtils.dp2px(60));
        Bitmap bitmap = QrCodeUtils.addLogo(codeBitmap, logoBitmap);
        ivQrCode.setImageBitmap(bitmap);
    }


    @OnClick({R.id.tv_share, R.id.tv_copy})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                // Recomputes the same size as initView, so the captured layout matches the
                // on-screen poster.
                int width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(70);
                // Lays relativeLayout out at poster size before it is turned into a bitmap.
                measureAndLayout(relativeLayout, width, (int) (width * 1920 / 1080d));
                Bitmap bitmap = ViewBitmapUtils.toBitmap(relativeLayout);
                UMImage image = new UMImage(getContext(), bitmap);
                // The same bitmap serves as its own thumbnail.
                image.setThumb(new UMImage(getContext(), bitmap));
                ShareInfoData infoData=new ShareInfoData();
                infoData.setShareType(2);
                infoData.setImg(image);
                ShareUtils.share(activity,infoData ,position);
                break;

            case R.id.tv_copy:
                try {
                    ClipboardManager cmb = (ClipboardManager) activity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // Concatenating with an empty string means a null copyText is copied as the
                    // text "null".
                    ClipData clipData = ClipData.newPlainText("Label", "" + copyText);
                    cmb.setPrimaryClip(clipData);
                    ToastUtils.showShort("复制成功");
                } catch (Exception e) {
                }
                break;
        }

    }

    @Override
    public void configure(PageConfig pageConfig) {
        super.configure(pageConfig);
        // Turns on EventBus use through the page config, which onEventMainThread needs to receive
        // SaveEvent.
        pageConfig.setUseEventBus(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveEvent saveEvent) {
        // Every listening fragment gets each SaveEvent, and only the matching one saves. For
        // example, an event with position 1 is ignored by the fragment at position 0.
        if (saveEvent.getPosition() == position) {
            LogUtils.e("saveEvent  " + saveEvent.getPosition());
            checkPermissionAndSave();
        }

    }

    public final void checkPermissionAndSave() {
        // saveImage runs only from onGranted. A denial shows a toast asking the user to enable
        // file access.
        PermissionHelper.requestStoragePermission(new PermissionHelper.OnGrantedListener() {
            @Override
            public void onGranted() {
                saveImage();
            }
        }, new PermissionHelper.OnDeniedListener() {
            @Override
            public void onDenied() {
                ToastUtils.showShort("您的手机没有授予访问文件权限，请开启后再试");
            }
        });
    }

    /**
     * The height argument is used only in the first layout call. The final bounds come from
     * measurement, so the resulting height can differ from the one passed in.
     */
    public final void measureAndLayout(View target, int width, int height) {
        target.layout(0, 0, width, height);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        //注意此处使用了View的MeasureSpec.EXACTLY标识，如果你有需要使用AT_MOST视情况而定
        int heightSpec = View.MeasureSpec.makeMeasureSpec(1000 * 10, View.MeasureSpec.AT_MOST);
        target.measure(widthSpec, heightSpec);
        target.layout(0, 0, target.getMeasuredWidth(), target.getMeasuredHeight());
    }


    //保存截图到图库
    public void saveImage() {
        try {
            // Captures rl_top as it is currently laid out; unlike share, it does not call
            // measureAndLayout first.
            Bitmap bitmap = ViewBitmapUtils.toBitmap(relativeLayout);
            // The file name is the current time in milliseconds plus ".jpg", so saves made in
            // different milliseconds get different names.
            ImageSaveUtils.saveToGallery(activity, bitmap, System.currentTimeMillis() + ".jpg", true);
        } catch (Exception e) {
            LogUtils.e("异常："+e.getMessage());
            // The user is told the poster was not saved.
            ToastUtils.showShort("保存失败");
        }

    }

}
