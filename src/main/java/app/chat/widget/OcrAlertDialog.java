/*
 * Shows a message in a full-width dialog anchored to the bottom of the screen that only its close
 * button dismisses; that button also reports the click to the supplied listener.
 */
package app.chat.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obdalio.app.R;

import app.dialog.listener.ClickListener;
import androidx.appcompat.app.AppCompatDialog;

public class OcrAlertDialog extends AppCompatDialog implements View.OnClickListener {
    public String message;
    public TextView messageView;
    public Button closeButton;
    public ClickListener callback;

    public OcrAlertDialog(Context context, String msg, ClickListener callback) {
        super(context, R.style.BottomDialog);
        this.callback = callback;
        // message must be set before initView runs, because initView copies it into the text view.
        this.message = msg;
        initView(context);
    }

    public final void initView(Context ct) {
        //将布局文件转换成View对象
        setContentView(R.layout.ocr_aler_dialog);
        // Back presses and outside taps are both disabled, so the close button is the only way
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        messageView = findViewById(R.id.tv_msg);
        closeButton = findViewById(R.id.bt_close);
        closeButton.setOnClickListener(this);
        messageView.setText(message);
    }

    /**
     * This works right after construction because the constructor has already run initView.
     */
    public void setMessage(String msg) {
        messageView.setText(msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_close) {
            // The dialog closes before the callback runs, and the callback receives the close
            // button as its view.
            dismiss();
            callback.onClick(v);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
