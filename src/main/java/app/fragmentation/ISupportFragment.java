/*
 * Callbacks that a fragment implements so that the activity-side delegate can drive it: transition
 * animator, lazy view setup, visibility changes, new bundle data, results and back handling.
 */
package app.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {

    /**
     * 自定义 Fragment的转场动画。
     *
     * @return FragmentAnimator对象
     */
    FragmentAnimator onCreateFragmentAnimator();

    void onLazyInitView(Bundle savedInstanceState);

    void onEnterAnimationEnd(Bundle savedInstanceState);

    void onSupportVisible();

    boolean isSupportVisible();

    /**
     * 新建Fragment传递数据回调.
     */
    void onNewBundleData(Bundle newBundle);

    void onSupportInvisible();

    /**
     * @param requestCode 请求输入ID
     * @param resultCode  Result数据
     * @param data        data
     */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /**
     * 处理回退
     */
    boolean onBackPressedSupport();

    /**
     * SupportDelegate.setFragmentAnimator reads animatorEnabled, fragmentAnimator and
     * animatorHelper from the delegate returned here.
     */
    SupportFragmentDelegate getSupportDelegate();
}
