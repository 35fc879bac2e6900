/*
 * Builds a full-window alert dialog with an optional title, up to two messages and up to two
 * buttons, whose content is staged in public fields and then pushed onto views. Each setter writes
 * its field and, once onCreate has looked the views up, the matching view too, so setters work
 * before or after show. onCreate inflates layoutRes, finds each view by id and applies the staged
 * text, visibility, color, size and listeners, skipping any view the layout lacks. A color or size
 * equal to its sentinel constant leaves the layout's own styling in place.
 */
package app.chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.chat.support.DialogUtils;

import io.rong.callkit.R;

import java.util.HashMap;
import java.util.Map;

public class EasyAlertDialog extends Dialog {

    /**
     * Layout that onCreate inflates; the one- and two-argument constructors set the default
     * layout, and the three-argument one sets it only for a layout other than -1.
     */
    public int layoutRes;

    /**
     * Null until onCreate finds them, which is why every setter checks for null before touching a
     * view.
     */
    public TextView titleView;
    public TextView messageView;
    public TextView message2View;
    public Button positiveButton;
    public Button negativeButton;

    /**
     * Staged text applied in onCreate; message2Text is only shown when it is non-empty.
     */
    public CharSequence titleText = "";
    public CharSequence messageText = "";
    public CharSequence message2Text = "";
    public CharSequence positiveText = "";
    public CharSequence negativeText = "";

    /**
     * DEFAULT_COLOR means keep the layout's color; any other value is passed to setTextColor.
     */
    public int titleColor = DEFAULT_COLOR;
    public int messageColor = DEFAULT_COLOR;
    public int positiveColor = DEFAULT_COLOR;
    public int negativeColor = DEFAULT_COLOR;

    /**
     * DEFAULT_SIZE means keep the layout's size; other values go to setTextSize, which reads them
     * as scaled pixels.
     */
    public float titleSize = DEFAULT_SIZE;
    public float messageSize = DEFAULT_SIZE;
    public float positiveSize = DEFAULT_SIZE;
    public float negativeSize = DEFAULT_SIZE;

    /**
     * By default only the positive button and the message show; each button setter turns its own
     * flag on.
     */
    public boolean showPositive = true;
    public boolean showNegative = false;

    public boolean showTitle = false;
    public boolean showMessage = true;
    public View titleContainer;
    public ImageButton titleButton;
    public boolean showTitleButton = false;

    public View.OnClickListener negativeListener;
    public View.OnClickListener positiveListener;

    /**
     * Sentinel values rather than real styling; onCreate compares against the same numbers written
     * as the literals -99999999 and -1.0E8F.
     */
    private static final int DEFAULT_COLOR = -99999999;
    private static final float DEFAULT_SIZE = -100000000.0F;

    /**
     * Maps a view id to a click listener; onCreate binds each entry, so entries added after
     * onCreate are never bound.
     */
    public HashMap<Integer, View.OnClickListener> extraListeners = new HashMap<>();

    public Context context;

    /**
     * Delegates with layout -1 so no content view is set here, then picks the default layout for
     * onCreate to inflate.
     */
    public EasyAlertDialog(Context context, int theme) {
        this(context, -1, theme);
        this.layoutRes = com.obdalio.app.R.layout.nim_easy_alert_dialog_default_layout;
    }

    /**
     * Uses the default dialog style theme together with the default layout.
     */
    public EasyAlertDialog(Context context) {
        this(context, com.obdalio.app.R.style.dialog_default_style);
        this.layoutRes = com.obdalio.app.R.layout.nim_easy_alert_dialog_default_layout;
    }

    public EasyAlertDialog(Context context, int layout, int theme) {
        super(context, theme);
        this.context = context;
        if (-1 != layout) {
            this.setContentView(layout);
            this.layoutRes = layout;
        }
        // Width and height of -1 equal MATCH_PARENT, so the window covers the screen; the visible
        // box width is set later in onCreate.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = -1;
        params.height = -1;
        this.getWindow().setAttributes(params);
    }

    /**
     * Marks the negative button as shown and stores its look and listener; a null or empty text
     * becomes the cancel string. Visibility is applied only in onCreate, so a call after show
     * changes text, style and listener but not visibility.
     */
    public void setNegativeButton(CharSequence text, int color, float textSize, View.OnClickListener listener) {
        this.showNegative = true;
        if (TextUtils.isEmpty(text)) {
            text = context.getString(R.string.cancel);
        }
        this.negativeText = text;
        this.negativeColor = color;
        this.negativeSize = textSize;
        this.negativeListener = listener;
        if (this.negativeButton != null) {
            this.negativeButton.setText(this.negativeText);
            // The sentinels keep the button's own color and size, as in onCreate.
            if (DEFAULT_COLOR != this.negativeColor) {
                this.negativeButton.setTextColor(this.negativeColor);
            }
            if (DEFAULT_SIZE != this.negativeSize) {
                this.negativeButton.setTextSize(this.negativeSize);
            }
            this.negativeButton.setOnClickListener(listener);
        }

    }

    /**
     * Keeps the layout's color and size by passing both sentinels.
     */
    public void setNegativeButton(CharSequence negativeText, View.OnClickListener negativeListener) {
        this.setNegativeButton(negativeText, DEFAULT_COLOR, DEFAULT_SIZE, negativeListener);
    }

    /**
     * Mirrors setNegativeButton, except that a null or empty text becomes the ok string.
     */
    public void setPositiveButton(CharSequence text, int color, float textSize, View.OnClickListener listener) {
        this.showPositive = true;
        if (TextUtils.isEmpty(text)) {
            text = context.getString(com.obdalio.app.R.string.ok);
        }
        this.positiveText = text;
        this.positiveColor = color;
        this.positiveSize = textSize;
        this.positiveListener = listener;
        if (this.positiveButton != null) {
            this.positiveButton.setText(this.positiveText);
            // The sentinels keep the button's own color and size, as in onCreate.
            if (DEFAULT_COLOR != this.positiveColor) {
                this.positiveButton.setTextColor(this.positiveColor);
            }
            if (DEFAULT_SIZE != this.positiveSize) {
                this.positiveButton.setTextSize(this.positiveSize);
            }
            this.positiveButton.setOnClickListener(listener);
        }

    }

    public void setPositiveButton(CharSequence positiveText, View.OnClickListener positiveListener) {
        this.setPositiveButton(positiveText, DEFAULT_COLOR, DEFAULT_SIZE, positiveListener);
    }

    /**
     * A null message is ignored and the previous text kept; an empty one is stored and shown as
     * blank.
     */
    public void setMessage(CharSequence message) {
        if (message != null) {
            this.messageText = message;
            if (this.messageView != null) {
                this.messageView.setText(message);
            }
        }

    }

    /**
     * GONE rather than INVISIBLE, so a hidden message takes no space in the layout.
     */
    public void setMessageVisible(boolean visible) {
        this.showMessage = visible;
        if (this.messageView != null) {
            this.messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the flag for onCreate and applies it at once if the view already exists.
     */
    public void setTitleButtonVisible(boolean visible) {
        this.showTitleButton = visible;
        if (this.titleButton != null) {
            this.titleButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleVisible(boolean visible) {
        this.showTitle = visible;
        if (this.titleContainer != null) {
            this.titleContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here even when the three-argument constructor set it already, so every
        // view found below comes from this inflation.
        this.setContentView(this.layoutRes);

        // Any exception silently ends setup at the step that threw; later views keep their layout
        // state and extraListeners stay unbound.
        try {
            ViewGroup layoutContainer = this.findViewById(com.obdalio.app.R.id.easy_alert_dialog_layout);
            if (layoutContainer != null) {
                ViewGroup.LayoutParams layoutParams = layoutContainer.getLayoutParams();
                // Only the container's width changes; its height still comes from the layout.
                layoutParams.width = DialogUtils.getDialogWidth();
                layoutContainer.setLayoutParams(layoutParams);
            }

            this.titleContainer = this.findViewById(com.obdalio.app.R.id.easy_dialog_title_view);
            if (this.titleContainer != null) {
                // Re-applies the staged flag through the setter now that the view exists.
                this.setTitleVisible(this.showTitle);
            }

            this.titleButton = this.findViewById(com.obdalio.app.R.id.easy_dialog_title_button);
            if (this.titleButton != null) {
                this.setTitleButtonVisible(this.showTitleButton);
            }

            this.titleView = this.findViewById(com.obdalio.app.R.id.easy_dialog_title_text_view);
            if (this.titleView != null) {
                this.titleView.setText(this.titleText);
                if (-99999999 != this.titleColor) {
                    this.titleView.setTextColor(this.titleColor);
                }

                if (-1.0E8F != this.titleSize) {
                    this.titleView.setTextSize(this.titleSize);
                }
            }

            this.messageView = this.findViewById(com.obdalio.app.R.id.easy_dialog_message_text_view);
            if (this.messageView != null) {
                this.messageView.setText(this.messageText);
                this.setMessageVisible(this.showMessage);
                if (-99999999 != this.messageColor) {
                    this.messageView.setTextColor(this.messageColor);
                }

                if (-1.0E8F != this.messageSize) {
                    this.messageView.setTextSize(this.messageSize);
                }
            }

            this.message2View = this.findViewById(com.obdalio.app.R.id.easy_dialog_message_2);
            // Otherwise the second message view keeps whatever visibility the layout gives it.
            if (this.message2View != null && !TextUtils.isEmpty(this.message2Text)) {
                this.message2View.setVisibility(View.VISIBLE);
                this.message2View.setText(this.message2Text);
            }

            this.positiveButton = this.findViewById(com.obdalio.app.R.id.easy_dialog_positive_btn);
            // If setPositiveButton was never called, showPositive is still true, so the button
            // shows with empty text and no listener.
            if (this.showPositive && this.positiveButton != null) {
                this.positiveButton.setVisibility(View.VISIBLE);
                if (-99999999 != this.positiveColor) {
                    this.positiveButton.setTextColor(this.positiveColor);
                }

                if (-1.0E8F != this.positiveSize) {
                    this.positiveButton.setTextSize(this.positiveSize);
                }

                this.positiveButton.setText(this.positiveText);
                this.positiveButton.setOnClickListener(this.positiveListener);
            }

            this.negativeButton = this.findViewById(com.obdalio.app.R.id.easy_dialog_negative_btn);
            // The negative button appears only after setNegativeButton has set showNegative.
            if (this.showNegative) {
                this.negativeButton.setVisibility(View.VISIBLE);
                if (-99999999 != this.negativeColor) {
                    this.negativeButton.setTextColor(this.negativeColor);
                }

                if (-1.0E8F != this.negativeSize) {
                    this.negativeButton.setTextSize(this.negativeSize);
                }

                this.negativeButton.setText(this.negativeText);
                this.negativeButton.setOnClickListener(this.negativeListener);
            }

            // Entries whose view is missing from the layout or whose listener is null are skipped.
            if (this.extraListeners != null && this.extraListeners.size() != 0) {
                for (Map.Entry<Integer, View.OnClickListener> entry : this.extraListeners.entrySet()) {
                    View view = this.findViewById(entry.getKey().intValue());
                    if (view != null && entry.getValue() != null) {
                        view.setOnClickListener(entry.getValue());
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title hides the title container. A null title keeps the previous text,
        // while an empty one replaces it: setTitle("") hides the bar and stores "", and
        // setTitle(null) hides it and leaves titleText unchanged.
        boolean hasTitle = !TextUtils.isEmpty(title);
        this.showTitle = hasTitle;
        this.setTitleVisible(hasTitle);
        if (title != null) {
            this.titleText = title;
            if (this.titleView != null) {
                this.titleView.setText(title);
            }
        }

    }

}
