/*
 * Shows a gift shop as a bottom sheet that spans the full width and closes on an outside tap.
 * onCreate reads the target user id from the arguments. onCreateView puts a GiftShopFragment for
 * that user into the inflated container and hands it the same listener. show and onDismiss tell
 * that listener when the sheet opens or closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.app.R;
import com.garlenor.love.project.dialog.gift.GiftShopFragment;

import app.dialog.listener.GiftDialogListener;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class GiftDialogFragment extends DialogFragment {

    public GiftShopFragment giftShopFragment;
    public String userId = "";

    public GiftDialogListener giftListener;

    public void setGiftListener(GiftDialogListener giftListener) {
        this.giftListener = giftListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // This must run after the dialog exists, which is why it is here in onActivityCreated
        // rather than in onCreate.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 2 is the value of DialogFragment.STYLE_NO_FRAME; theme 0 keeps the default theme for
        // that style.
        setStyle(2,0);
        Bundle bundle = getArguments();
        if (bundle != null){
            // A missing key or missing arguments leave userId as the empty string rather than
            // null.
            userId=bundle.getString("USER_ID","");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.framelayout_container, container, false);
        // The child page is created from the userId read in onCreate, so the USER_ID argument has
        // to be set before the fragment is shown.
        giftShopFragment = GiftShopFragment.newInstance(userId);
        // setGiftListener has to be called before the view is created, which means before show, or
        // the shop page receives a null listener.
        giftShopFragment.setGiftListener(giftListener);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The container id comes from framelayout_container, inflated just above; the replace must
        // target a view in that layout, and drops a shop page restored there after a recreation.
        ft.replace(io.rong.callkit.R.id.container, giftShopFragment);
        // commitAllowingStateLoss lets the transaction go through even if the host state was
        // already saved, at the cost of losing it on restore.
        ft.commitAllowingStateLoss();
        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional, so both callbacks are skipped when none was set.
        if(giftListener!=null)
        {
            giftListener.onGiftDisMiss();
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // super.show only schedules the fragment transaction, so onShowDialog runs before the
        // dialog is actually on screen.
        super.show(fragmentManager, tag);
        if(giftListener!=null)
        {
            giftListener.onShowDialog();
        }
    }
}
