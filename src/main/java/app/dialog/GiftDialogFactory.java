/*
 * Lazily creates one shared factory that builds AppDialog instances with the MyDialogStyle theme,
 * either centred or with a caller-chosen gravity.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;

import com.obdalio.app.R;

public class GiftDialogFactory {
    public volatile static GiftDialogFactory instance;

    public static GiftDialogFactory getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads that both passed the first check from creating two
        // instances.
        if (instance == null) {
            synchronized (GiftDialogFactory.class) {
                if (instance == null) {
                    instance = new GiftDialogFactory();
                }
            }
        }
        return instance;
    }

    public AppDialog createDialog(Context context, int view) {
        return new AppDialog(context, view, R.style.MyDialogStyle, Gravity.CENTER);
    }

    public AppDialog createDialogWithGravity(Context context, int view, int gravity) {
        return new AppDialog(context, view, R.style.MyDialogStyle, gravity);
    }

}
