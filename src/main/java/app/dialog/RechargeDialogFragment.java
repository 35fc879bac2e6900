/*
 * Shows a recharge page as a full-width bottom sheet that closes on an outside tap. onCreate sets
 * a frameless style with the Custom_Progress theme. onCreateView inflates a container layout and
 * adds a fresh RechargeFragment into it through the child fragment manager. The dismiss and show
 * overrides only call their super methods.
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

import com.garlenor.love.project.dialog.RechargeFragment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.rong.imkit.R;

public class RechargeDialogFragment extends DialogFragment {

    public RechargeFragment rechargeFragment;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // This runs in onActivityCreated because the dialog and its window exist only after
        // onCreateDialog has run.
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
        // 2 is STYLE_NO_FRAME, and the theme is taken from the io.rong.imkit resources imported as
        // R.
        setStyle(2,R.style.Custom_Progress);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from the app's own R while the container id comes from
        // io.rong.callkit.R, so the layout must contain a view with that id.
        View view = inflater.inflate(com.obdalio.app.R.layout.framelayout_container, container, false);
        rechargeFragment = new RechargeFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // add puts a new RechargeFragment into the container each time the view is created, and it
        // does not remove anything already there.
        ft.add(io.rong.callkit.R.id.container, rechargeFragment);
        ft.commitAllowingStateLoss();
        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
