package app.chat.support;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Picks pictures: one for a certification photo, a square crop for an avatar, or photos for the
 * profile grid.
 */
public class PictureHelper {

    public static void openPicker(FragmentActivity activity, OnResultCallbackListener<LocalMedia> listener) {
        // All three pickers allow exactly one picture. They differ only in whether the cropper
        // runs.
        PictureSelector.create(activity).maxSelectNum(1).forResult(listener);
    }

    public static void selectAvatar(FragmentActivity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity).maxSelectNum(1).enableCrop(true).forResult(listener);
    }

    public static void selectPhoto(FragmentActivity activity, OnResultCallbackListener<LocalMedia> listener, boolean crop) {
        // crop decides whether the picked photo goes through the cropper before it reaches the
        // listener.
        PictureSelector.create(activity).maxSelectNum(1).enableCrop(crop).forResult(listener);
    }
}
