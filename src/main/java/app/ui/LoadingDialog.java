/*
 * A dialog in the Custom_Progress style whose layout is inflated in onCreate. onCreate also
 * centres the window, applies a light dim and allows cancelling by back but not by touches
 * outside. messageView is set only in onCreate, so it is null until the dialog has been created or
 * shown.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.lib.base.WidgetIds;
import app.lib.base.LayoutIds;
import app.lib.base.StyleIds;

/**
 * Dialog that shows loading progress.
 */
public class LoadingDialog extends Dialog {
    public TextView messageView;

    public LoadingDialog(Context context) {
        super(context, StyleIds.Custom_Progress);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.progress_loading_dialog);
        setCancelable(true);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = getWindow().getAttributes();//设置dialog的透明度
        // On the 0-to-1 dim scale, 0.2 darkens the content behind the dialog only slightly.
        lp.dimAmount = 0.2f;//背景遮盖的透明处理
        getWindow().setAttributes(lp);
        //设置点击dialog外部不可取消dialog
        setCanceledOnTouchOutside(false);
        messageView = findViewById(WidgetIds.message);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs on every focus change, gained or lost, and restarts the frame animation set as
        // the spinner view's background. The cast requires that background to be an
        // AnimationDrawable.
        AnimationDrawable spinner = (AnimationDrawable) ((ImageView)findViewById(WidgetIds.spinnerImageView)).getBackground();
        spinner.start();
    }
}
