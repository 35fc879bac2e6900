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
import app.image.ImageLoader;
import g.g.a.b.a_2;
import g.g.a.b.i_2;
import g.g.a.b.j_2;
import g.g.a.b.q;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.a0;
import k.c0;

import org.json.JSONObject;

/**
 * Takes one photo from the picker, uploads it, then sends the returned URL as a real-person check
 * request, with a loading dialog up from upload until the check request answers.
 */
public class RealCertificationActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    public ImageView ivCover;

    /**
     * Starts empty, so the next button refuses to upload until a photo has been picked.
     */
    public String imagePath="";

    @OnClick({R.id.iv_cover, R.id.btn_next})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                PictureHelper.openPicker(this, new g.u.a.a.k1.j_2<LocalMedia>() {
                    @Override
                    public void a(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            i_2.u("是否压缩:" + media.s());
                            i_2.u("压缩:" + media.c());
                            i_2.u("原图:" + media.m());
                            i_2.u("是否裁剪:" + media.t());
                            i_2.u("裁剪:" + media.d());
                            i_2.u("是否开启原图:" + media.w());
                            i_2.u("原图路径:" + media.k());
                            i_2.u("Android Q 特有Path:" + media.a());
                            i_2.u("choose mode:" + media.h());
                            // Tries the reported path as a plain file first; when no file exists
                            // there, the path is read as a content Uri and resolved to a real file
                            // path.
                            File file = new File(media.c());
                            if (file.exists()) {
                                i_2.n(" file is exists");

                            } else {
                                Uri uri = Uri.parse(media.c());
                                String realPathFromUri = FileUtil.getRealPathFromUri(RealCertificationActivity.this, uri);
                                // Writes the resolved path back into the media item, so the
                                // media.c() read just below sees it.
                                media.D(realPathFromUri);
                            }
                            // With more than one result, each pass overwrites this field, so only
                            // the last item is kept and uploaded.
                            imagePath=media.c();
                            File file1 = new File(imagePath);
                            ImageLoader.loadFileDefault(RealCertificationActivity.this, file1, ivCover);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btn_next:

                // Stops here when no photo has been picked yet, so no empty file is ever sent.
                if (j_2.b(imagePath)){
                    q.m("请先上传照片");
                    return;
                }
                File file = new File(imagePath);
                uploadImage(file);
                break;
        }
    }

    /**
     * Upload step: the dialog shown here is hidden on upload failure, on a parse error, or by
     * submitRealAuth once its reply comes back.
     */
    public final void uploadImage(File file) {
        showDialogLoading();
       Map<String,String> params=new HashMap<>();
       // Sends "type" as the string "1" alongside the file part.
       params.put("type","1");
        // The file goes up as a multipart part named "file".
        MultipartRequest multipartRequest = HttpClient.multipart("/v1/user/upload").uploadType(MultipartRequest.UploadType.PART);
        multipartRequest.addFile("file",file).formParams(params).bindLifecycle(bindUntilDestroy()).rawCallback(new ResponseCallback() {
            @Override
            public void onResponse(a0 call, c0 response, final String body) {
                //使UI在主线程中更新
                RealCertificationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = new JSONObject(body);
                            // Only a present "data" object leads on to the second request; any
                            // other reply shows an upload failure.
                            if (j_2.f(data.getJSONObject("data"))){
                                String imgUrl = data.getJSONObject("data").getString("res_url");
                                submitRealAuth(imgUrl);

                            }else {
                                q.m("上传失败");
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
     * Second step: sends the uploaded image URL as "img_url". Only on a success result does it
     * open CertificationActivity and close this screen.
     */
    public final void submitRealAuth(String imgUrl) {
        Map<String,String> params=new HashMap<>();
        params.put("img_url",imgUrl);
        HttpClient.getServiceByTag("/v1/user/real_auth").params(params).bindLifecycle(bindUntilDestroy()).execute(new HttpCallback<Object>() {
            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                hideDialogLoading();
                q.m(result.getMsg());
                    // The server message is shown whether the result succeeded or not.
                    if (result.isResultSuccess()){
                        a_2.a(CertificationActivity.class);
                        finish();
                    }
            }

            // The dialog is not hidden on this path.
            @Override
            public void onHttpError(String errorCode, String errorMessage) {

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
