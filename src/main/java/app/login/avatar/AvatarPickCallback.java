package app.login.avatar;

import com.luck.picture.lib.entity.LocalMedia;
import com.obdalio.app.R;
import com.garlenor.love.project.module.login.ComplementInfoActivity;

import g.g.a.b.i_2;
import g.u.a.a.k1.j_2;
import app.image.ImageLoader;

import java.io.File;
import java.util.List;

/**
 * Receives picked images for the avatar and shows the chosen one on the info screen.
 */
public class AvatarPickCallback implements j_2<LocalMedia> {

    public final ComplementInfoActivity activity;

    public AvatarPickCallback(ComplementInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(List<LocalMedia> result) {
        // Every result overwrites the stored path, so with several picks the last one wins.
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
            // Stores the cropped path, then reads it back, so the loaded file is whatever was
            // stored.
            ComplementInfoActivity.setAvatarPath(activity,media.d());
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
