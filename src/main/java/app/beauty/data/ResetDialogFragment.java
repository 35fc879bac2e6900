/*
 * Shows a confirm dialog ("Restore default beauty settings?" with Cancel and OK), and only OK
 * changes anything.
 */
package app.beauty.data;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.hwangjr.rxbus.RxBus;

/** Asks before the beauty settings go back to their defaults. */
public class ResetDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("恢复默认美颜设置？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Clears the stored settings and pushes the defaults into the SDK at once.
                    SettingsStore.getInstance().reset();
                    // Posts false under this tag on the RxBus for its subscribers. reset has
                    // already cleared the stored resetEnabled flag as well.
                    RxBus.get().post("ACTION_RESET_IS_ENABLED", false);
                })
                .create();
    }
}
