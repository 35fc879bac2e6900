/*
 * Callback interface for a view click, taking the clicked view.
 */
package app.dialog.listener;

import android.view.View;

public interface ClickListener {
    void onClick(View v);
}
