/*
 * A timer tick that animates a fling. The first run caps the start speed at 2000 either way. Each
 * later run moves the wheel by velocity/100 and slows it by 20. On a non-looping wheel, a scroll
 * past either end is pinned to that edge. Once speed is within 20, the task cancels itself through
 * the wheel and asks the handler to settle; otherwise it asks for a redraw.
 */
package pickerview.scroll;

import android.os.Handler;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final float initialVelocity;
    public float velocity;

    public SmoothScrollTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
        // A sentinel meaning the start velocity has not been chosen yet; the first run replaces
        // it.
        this.velocity = 2.14748365E9f;
    }

    @Override
    public final void run() {
        int flag = 0;

        float currentVelocity = this.velocity;
        if (currentVelocity == 2.14748365E9F) {
            // For example, 3500 becomes 2000, -2600 becomes -2000, and 1500 is kept as it is.
            if ((float) Math.abs(this.initialVelocity) > 2000.0F) {
                if (this.initialVelocity > 0.0F) {
                    flag = 2000;
                } else {
                    flag = -2000;
                }
                this.velocity = (float) flag;
            } else {
                this.velocity = this.initialVelocity;
            }
        }

        if (Math.abs(this.velocity) >= 0.0F && Math.abs(this.velocity) <= 20.0F) {
            // Stopping: the timer is cancelled, and message 2000 makes the handler run the
            // settling scroll.
            this.wheelView.cancelFuture();
            Handler innerListener = this.wheelView.getHandler();
            innerListener.sendEmptyMessage(2000);
        } else {
            // Pixels to move on this tick, truncated toward zero; for example, a velocity of 2000
            // shifts the wheel by 20.
            int itemHeight = (int) (this.velocity / 100.0F);

            WheelView view = this.wheelView;
            float totalScrollY = view.getTotalScrollY();
            float step = itemHeight;
            view.setTotalScrollY(totalScrollY - step);
            if (!this.wheelView.isLoop()) {
                float rowHeight = this.wheelView.getItemHeight();
                float top = -this.wheelView.getInitPosition() * rowHeight;
                float bottom = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * rowHeight;
                double panY = (double) this.wheelView.getTotalScrollY();
                double rowHeightD = (double) rowHeight;

                // Within a quarter row of either limit, that limit is reset to the scroll position
                // from before this tick's step.
                if (panY - rowHeightD * 0.25D < (double) top) {
                    top = this.wheelView.getTotalScrollY() + (float) itemHeight;
                } else if ((double) this.wheelView.getTotalScrollY() + rowHeightD * 0.25D > (double) bottom) {
                    bottom = this.wheelView.getTotalScrollY() + (float) itemHeight;
                }
                // Hitting a limit pins the scroll there and sets the speed to 40, or to -40 at the
                // bottom. The decay below lowers this to 20 or -20, so the next tick ends the
                // fling.
                if (this.wheelView.getTotalScrollY() <= top) {
                    this.velocity = 40.0F;
                    this.wheelView.setTotalScrollY((int) top);
                } else if (this.wheelView.getTotalScrollY() >= bottom) {
                    this.wheelView.setTotalScrollY((int) bottom);
                    this.velocity = -40.0F;
                }
            }

            // The decay moves velocity 20 toward zero on each tick; for example, 2000 needs 99
            // ticks to reach the stop band.
            if (this.velocity < 0.0F) {
                this.velocity += 20.0F;
            } else {
                this.velocity -= 20.0F;
            }
            Handler innerListener = this.wheelView.getHandler();
            // Message 1000 makes the handler invalidate the wheel so the new offset is drawn.
            innerListener.sendEmptyMessage(1000);
        }
    }
}
