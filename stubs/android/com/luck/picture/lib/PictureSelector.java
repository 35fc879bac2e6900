// Stand-in for PictureSelector 2.x (not served): picks pictures with the system picker and copies
// each into the app's cache, where the caller reads it, cut to a square when asked.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final FragmentActivity activity;
    private int maxSelectNum = 1;
    private boolean crop;

    private PictureSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(FragmentActivity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        // Only used to allow one or several picks: the system picker does not cap how many
        // pictures come back.
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Each picked picture is also cut to the largest centred square. */
    public PictureSelector enableCrop(boolean crop) {
        // The cut is a fixed centred square saved as a JPEG with no crop screen, where the library
        // lets the user choose the area.
        this.crop = crop;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PickFragment fragment = new PickFragment();
        fragment.listener = listener;
        fragment.multiple = maxSelectNum > 1;
        fragment.crop = crop;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "picture-selector").commitNow();
    }

    private static String square(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        File cut = new File(file.getParentFile(), "cut_" + file.getName());
        try (OutputStream out = new FileOutputStream(cut)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return cut.getAbsolutePath();
        } catch (Exception unwritable) {
            return null;
        }
    }

    public static class PickFragment extends Fragment {
        OnResultCallbackListener<LocalMedia> listener;
        boolean multiple;
        boolean crop;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            List<LocalMedia> picked = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        picked.add(copy(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    picked.add(copy(data.getData()));
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (picked.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(picked);
            }
        }

        private LocalMedia copy(Uri uri) {
            ContentResolver resolver = requireContext().getContentResolver();
            // Each copy gets a .jpg name, whatever the picked file's real type.
            File file = new File(requireContext().getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The plain copy goes in as the compress path, so isCompressed is true whenever
                // copying worked, although nothing was compressed.
                LocalMedia media = new LocalMedia(uri.toString(), file.getAbsolutePath(), resolver.getType(uri));
                if (crop) {
                    media.setCutPath(square(file));
                }
                return media;
            } catch (Exception unreadable) {
                return new LocalMedia(uri.toString(), null, resolver.getType(uri));
            }
        }
    }
}
