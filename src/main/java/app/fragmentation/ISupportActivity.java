package app.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * activity
 */
public interface ISupportActivity {

    /**
     * fragment动画
     *
     * @return FragmentAnimator对象
     */
    FragmentAnimator onCreateFragmentAnimator();

    /**
     * @return FragmentAnimator
     */
    FragmentAnimator getFragmentAnimator();

    /**
     * Called when the activity has detected the user's press of the back
     * key.
     * 返回或者回退
     */
    void onBackPressedSupport();

    /**
     * SupportDelegate requires the implementing class to be a FragmentActivity, and throws
     * otherwise.
     */
    SupportDelegate getSupportDelegate();
}
