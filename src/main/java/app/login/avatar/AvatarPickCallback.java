/*
 * Receives the images chosen in the picture picker for the profile-completion screen. For each
 * result it logs the media's paths and flags, stores the cropped path on the activity, and then
 * loads that file into the head image view. The placeholder shown depends on the sex saved on the
 * activity.
 */
package app.login.avatar;

import com.luck.picture.lib.entity.LocalMedia;
import com.obdalio.app.R;
import com.garlenor.love.project.module.login.ComplementInfoActivity;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import app.lib.base.image.ImageLoader;

import java.io.File;
import java.util.List;

public class AvatarPickCallback implements OnResultCallbackListener<LocalMedia> {

    public final ComplementInfoActivity activity;

    public AvatarPickCallback(ComplementInfoActivity activity){
        this.activity = activity;
    }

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
            // Only the cropped path is saved, and the file is then built from the value read back
            // from the activity.
            ComplementInfoActivity.setAvatarPath(activity,media.getCutPath());
            // Every result overwrites the saved path, so when several images come back, the last
            // one is the avatar that remains.
            File file = new File(ComplementInfoActivity.getAvatarPath(activity));
            // sex 1 selects the male placeholder
            ImageLoader.loadFile(activity,file,activity.ivHead, ComplementInfoActivity.getSex(activity) == 1 ?
                    R.drawable.ic_default_male:
                    R.drawable.ic_default_female);
        }
    }

    @Override
    public void onCancel() {

    }
}
