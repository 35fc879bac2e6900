/*
 * Callback that receives the index of the item a wheel has settled on.
 */
package pickerview.gesture;

public interface ItemSelectedListener {

    void onItemSelected(int index);
}
