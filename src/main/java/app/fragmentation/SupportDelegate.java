/*
 * Activity-side helper that forwards navigation requests (start, pop, load, replace) to a
 * TransactionDelegate working on the activity's support FragmentManager. onCreate must run before
 * the navigation methods that read the transactionDelegate field, because that is where the field
 * is first set. The animator comes from the activity's onCreateFragmentAnimator, and
 * setFragmentAnimator pushes copies of it to the active fragments. Touch dispatch and queued back
 * handling share the touchEnabled flag.
 */
package app.fragmentation;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentationMagician;

import app.fragmentation.anim.helper.AnimatorHelper;
import app.fragmentation.queue.DelayedTask;
import app.fragmentation.state.FragmentStateHelper;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportDelegate {
    public ISupportActivity supportActivity;
    public FragmentActivity activity;
    public TransactionDelegate transactionDelegate;
    public FragmentStateHelper fragmentationHelper;
    public FragmentAnimator fragmentAnimator;

    public boolean animationLocked = false;
    /**
     * dispatchTouchEvent returns the negation of this flag. In the code here, only the queued
     * back-press task sets it, and only back to true.
     */
    public boolean touchEnabled = true;
    /**
     * Stored as given; the code here neither reads nor changes it except through the getter and
     * setter.
     */
    public int stackLevel = 0;

    /**
     * The constructor rejects any support object that is not a FragmentActivity, which is what
     * lets later casts of supportActivity succeed. transactionDelegate stays null until onCreate
     * or getTransactionDelegate runs.
     */
    public SupportDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        supportActivity = support;
        activity = (FragmentActivity) support;
        fragmentationHelper = new FragmentStateHelper(activity);
    }

    public void pop() {
        transactionDelegate.pop(getSupportFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popToAndRun(targetFragmentClass, includeTargetFragment, null);
    }

    public void popToAndRun(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        // Passes Integer.MAX_VALUE as popAnim; use popToWithCallback to pass another value.
        popToWithCallback(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, Integer.MAX_VALUE);
    }

    public void popToWithCallback(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        // targetFragmentClass must be non-null. Its fully qualified name is what gets forwarded,
        // e.g. "pkg.Outer$Inner" for a nested class.
        String name = targetFragmentClass.getName();
        transactionDelegate.popTo(name, includeTargetFragment, afterPopTransactionRunnable, getSupportFragmentManager(), popAnim);
    }
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        // A root load is added to the back stack and runs without animation.
        loadFragment(containerId, toFragment, true, false);
    }

    public void startMultiple(int containerId, int popAnim, ISupportFragment... toFragments) {
        transactionDelegate.loadMultipleFragments(getSupportFragmentManager(), containerId, popAnim, toFragments);
    }

    public void loadFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        transactionDelegate.loadFragment(getSupportFragmentManager(), containerId, toFragment, addToBackStack, allowAnim);
    }

    public void replaceFragmentAnimated(ISupportFragment toFragment, boolean allowAnim) {
        // allowAnim picks 10 or 11 as the last argument, with requestCode 0 and a second value of
        // 0.
        transactionDelegate.dispatchStartTransaction(getSupportFragmentManager(),
                getTopFragment(), toFragment, 0, 0, allowAnim ? 10 : 11);
    }

    public void handleBackPressed() {

        // The task runs when the action queue reaches it, so the top fragment is looked up at that
        // moment rather than when the back press happened.
        transactionDelegate.actionQueue.enqueue(new DelayedTask(3) {
            @Override
            public void run() {
                // Re-enables touch, so once the queued back handling runs, touch events are never
                // swallowed by dispatchTouchEvent.
                if (!touchEnabled) {
                    touchEnabled = true;
                }
                ISupportFragment topFragment = SupportHelper.getActiveFragment(fragmentManagerOf(SupportDelegate.this));
                // When the fragment chain reports that it handled the back press, the task stops;
                // otherwise the activity's onBackPressedSupport runs.
                if (transactionDelegateOf(SupportDelegate.this).dispatchBackPressed(topFragment)) {
                    return;
                }

                supportActivityOf(SupportDelegate.this).onBackPressedSupport();
            }
        });
    }

    /**
     * Static accessors that the anonymous back-press task uses to reach this delegate's manager,
     * transaction delegate and activity.
     */
    public static FragmentManager fragmentManagerOf(SupportDelegate supportDelegate) {
        return supportDelegate.getSupportFragmentManager();
    }
    public static TransactionDelegate transactionDelegateOf(SupportDelegate supportDelegate) {
        return supportDelegate.transactionDelegate;
    }

    public static ISupportActivity supportActivityOf(SupportDelegate supportDelegate) {
        return supportDelegate.supportActivity;
    }

    public void onBackPressed() {
        // Pops only when more than one entry exists. With a count of 1 (just the root) or 0, the
        // activity finishes instead, so the root entry is never popped here.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public void onPostCreate(Bundle savedInstanceState) {
        // Reads the mode from the shared Fragmentation instance, which by default is 0 unless a
        // debug Config was used.
        fragmentationHelper.onPostCreate(Fragmentation.getInstance().getMode());
    }

    public void onCreate(Bundle savedInstanceState) {
        // Sets the field through the lazy getter, so any delegate already built by
        // extraTransaction is reused rather than replaced.
        transactionDelegate = getTransactionDelegate();

        // The result must be non-null because getFragmentAnimator calls copy() on it.
        fragmentAnimator = supportActivity.onCreateFragmentAnimator();
        fragmentationHelper.onCreate(Fragmentation.getInstance().getMode());
    }

    public FragmentAnimator  createDefaultFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    public void onDestroy() {
        fragmentationHelper.onDestroy();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        // The field is stored before the loop, so getFragmentAnimator reflects the new animator
        // even when no fragment is active.
        this.fragmentAnimator = fragmentAnimator;

        // Each ISupportFragment here with animatorEnabled gets fragmentAnimator.copy() and passes it
        // to its helper if one exists. The others keep their own animator.
        List<Fragment> fragmentList = FragmentationMagician.getActiveFragments(getSupportFragmentManager());
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof ISupportFragment) {
                SupportFragmentDelegate delegate = ((ISupportFragment) fragment).getSupportDelegate();
                if (delegate.animatorEnabled) {
                    delegate.fragmentAnimator = fragmentAnimator.copy();

                    AnimatorHelper animatorHelper = delegate.animatorHelper;
                    if (animatorHelper != null) {
                        animatorHelper.updateAnimator(delegate.fragmentAnimator);
                    }
                }
            }
        }
    }

    // 触摸未启用时返回 true
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return !touchEnabled;
    }

    public void enqueueAction(Runnable runnable) {
        // transactionDelegate is null until onCreate has run, so calling this earlier throws
        // NullPointerException.
        transactionDelegate.enqueueAction(runnable);
    }

    public ExtraTransaction extraTransaction() {
        // Uses getTransactionDelegate instead of the field, so this works even before onCreate.
        // The constructor check guarantees the cast to FragmentActivity succeeds.
        return new ExtraTransaction.ExtraTransactionImpl<>((FragmentActivity) supportActivity,
                getTopFragment(), getTransactionDelegate(), true);
    }

    public int getStackLevel() {
        return stackLevel;
    }

    public void setStackLevel(int level) {
        stackLevel = level;
    }

    public FragmentAnimator getFragmentAnimator() {
        // Returns fragmentAnimator.copy(), not the field itself, so the field must be non-null.
        return fragmentAnimator.copy();
    }

    public final FragmentManager getSupportFragmentManager() {
        // The manager is looked up on every call rather than cached.
        return activity.getSupportFragmentManager();
    }

    public final ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public TransactionDelegate getTransactionDelegate() {
        // Created once and reused; onCreate and extraTransaction both go through here, so they
        // share the same instance.
        if (transactionDelegate == null) {
            transactionDelegate = new TransactionDelegate(supportActivity);
        }
        return transactionDelegate;
    }

    public void start(ISupportFragment toFragment) {
        // A null fromFragment is forwarded unchanged to TransactionDelegate.startFragment.
        startFragment(toFragment, null);
    }

    public void startFragment(ISupportFragment toFragment, ISupportFragment fromFragment) {
        transactionDelegate.startFragment(getSupportFragmentManager(), toFragment, fromFragment);
    }
    public void startWithPop(ISupportFragment toFragment) {
        // Uses a popDuration of 0.
        startWithPopTo(toFragment, 0);
    }

    public void startWithPopTo(ISupportFragment toFragment, int popDuration) {
        // Last argument 0 here, 1 in startForResult, and 10 or 11 in replaceFragmentAnimated;
        // requestCode is 0 in this call.
        transactionDelegate.dispatchStartTransaction(getSupportFragmentManager(),
                getTopFragment(), toFragment, 0, popDuration, 0);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        // requestCode is forwarded unchanged, and 1 is passed as the last argument.
        transactionDelegate.dispatchStartTransaction(getSupportFragmentManager(),
                getTopFragment(), toFragment, requestCode, 0, 1);
    }

    public void replaceFragment(ISupportFragment toFragment) {
        transactionDelegate.replaceFragment(getSupportFragmentManager(), getTopFragment(), toFragment);
    }

    public void popToFragment
            (ISupportFragment targetFragment, Class<?> afterPopFragmentClass, boolean addThis) {
        // afterPopFragmentClass must be non-null because its name is read before the call.
        transactionDelegate.popToFragment(getSupportFragmentManager(),
                getTopFragment(), targetFragment, afterPopFragmentClass.getName(), addThis);
    }

}
