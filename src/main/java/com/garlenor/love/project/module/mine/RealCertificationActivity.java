/*
 * Lets the user pick a photo of themselves, preview it, and submit it for real-person verification
 * in two chained requests. The picker callback stores the chosen path in imagePath, which the next
 * button later reads. uploadImage sends the file as multipart, reads the returned res_url, and
 * passes it to submitRealAuth. One loading dialog spans both requests. It closes on upload failure
 * or when the verification call ends, and on success this screen and CertificationActivity are
 * both finished.
 */
package com.garlenor.love.project.module.mine;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;

import app.base.BaseActivity;
import app.http2.HttpCallback;
import lib.http.callback.ResponseCallback;
import app.chat.support.FileUtil;
import app.chat.support.PictureHelper;
import app.http.HttpClient;
import app.http.request.MultipartRequest;
import app.lib.base.image.ImageLoader;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class RealCertificationActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    public ImageView ivCover;

    /**
     * Path of the picked image, shared between the picker callback and the next button. It stays
     * empty until a pick succeeds, and while it is empty the upload is refused.
     */
    public String imagePath="";

    @OnClick({R.id.iv_cover, R.id.btn_next})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                PictureHelper.openPicker(this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            LogUtils.v("是否压缩:" + media.isCompressed());
                            LogUtils.v("压缩:" + media.getCompressPath());
                            LogUtils.v("原图:" + media.getPath());
                            LogUtils.v("是否裁剪:" + media.isCut());
                            LogUtils.v("裁剪:" + media.getCutPath());
                            LogUtils.v("是否开启原图:" + media.isOriginal());
                            LogUtils.v("原图路径:" + media.getOriginalPath());
                            LogUtils.v("Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.v("choose mode:" + media.getMimeType());
                            // The compress path may be a URI string rather than a filesystem path.
                            // When no file exists there, it is resolved to a real path through
                            // FileUtil.
                            File file = new File(media.getCompressPath());
                            if (file.exists()) {
                                LogUtils.i(" file is exists");

                            } else {
                                Uri uri = Uri.parse(media.getCompressPath());
                                String realPathFromUri = FileUtil.getRealPathFromUri(RealCertificationActivity.this, uri);
                                // Writes the resolved path back into the media item, so the
                                // media.getCompressPath() read just below sees it.
                                media.setCompressPath(realPathFromUri);
                            }
                            // Each result overwrites imagePath and the preview, so with several
                            // picks the last item wins.
                            imagePath=media.getCompressPath();
                            File imageFile = new File(imagePath);
                            ImageLoader.loadFileDefault(RealCertificationActivity.this, imageFile, ivCover);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btn_next:

                // ObjectUtils.isEmpty treats both null and "" as empty, so the user gets a toast
                // and nothing is uploaded.
                if (ObjectUtils.isEmpty(imagePath)){
                    ToastUtils.showShort("请先上传照片");
                    return;
                }
                File file = new File(imagePath);
                uploadImage(file);
                break;
        }
    }

    /**
     * Opens the loading dialog but leaves it open on success, because submitRealAuth closes it.
     * Only the failure branches here hide it. The form field type=1 goes along with the file part
     * named file.
     */
    public final void uploadImage(File file) {
        showDialogLoading();
       Map<String,String> params=new HashMap<>();
       params.put("type","1");
        MultipartRequest multipartRequest = HttpClient.multipart("/v1/user/upload").uploadType(MultipartRequest.UploadType.PART);
        multipartRequest.addFile("file",file).formParams(params).bindLifecycle(bindUntilDestroy()).rawCallback(new ResponseCallback() {
            @Override
            public void onResponse(Request call, Response response, final String body) {
                //使UI在主线程中更新
                RealCertificationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Expects a body shaped like {"data":{"res_url":...}}. If data is
                            // absent or not an object, getJSONObject throws, and the catch only
                            // hides the dialog, with no toast.
                            JSONObject data = new JSONObject(body);
                            if (ObjectUtils.isNotEmpty(data.getJSONObject("data"))){
                                String imgUrl = data.getJSONObject("data").getString("res_url");
                                // The dialog is still showing at this point; submitRealAuth's
                                // callbacks dismiss it.
                                submitRealAuth(imgUrl);

                            }else {
                                ToastUtils.showShort("上传失败");
                                hideDialogLoading();
                            }
                        } catch (Exception e) {
                           hideDialogLoading();
                        }
                    }
                });

            }
        }).upload();


    }

    /**
     * Second step: sends the uploaded image URL as img_url to the verification endpoint. Both
     * callbacks hide the dialog that uploadImage opened and toast the server's message.
     */
    public final void submitRealAuth(String imgUrl) {
        Map<String,String> params=new HashMap<>();
        params.put("img_url",imgUrl);
        HttpClient.getServiceByTag("/v1/user/real_auth").params(params).bindLifecycle(bindUntilDestroy()).execute(new HttpCallback<Object>() {
            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                hideDialogLoading();
                ToastUtils.showShort(result.getMsg());
                    // Only a successful result closes the screens: CertificationActivity is
                    // finished from the activity stack, then this activity is finished.
                    if (result.isResultSuccess()){
                        ActivityUtils.finishActivity(CertificationActivity.class);
                        finish();
                    }
            }

            @Override
            public void onHttpError(String errorCode, String errorMessage) {
                hideDialogLoading();
                ToastUtils.showShort(errorMessage);
            }

            @Override
            public void onHttpSuccess(Object o) {

            }
        });


    }

    @Override
    public int getLayout() {
        return R.layout.activity_real_certification;
    }


    @Override
    public void initView() {
        setCenterTitle("真人认证");
    }
}
