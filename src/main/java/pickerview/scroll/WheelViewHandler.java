/*
 * Runs wheel actions on the handler's thread, chosen by message code: 1000 redraws, 2000 starts a
 * smooth fling scroll and 3000 reports the selected item.
 */
package pickerview.scroll;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelViewHandler extends Handler {
    public final WheelView wheelView;


    public WheelViewHandler(WheelView wheelView) {
        super();
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Other message codes are ignored.
        if (msg.what == 1000) {
            wheelView.invalidate();
        } else if (msg.what == 2000) {
            wheelView.smoothScroll(WheelView.ACTION.FLING);
        } else if (msg.what == 3000) {
            wheelView.onItemSelected();
        }
    }
}
