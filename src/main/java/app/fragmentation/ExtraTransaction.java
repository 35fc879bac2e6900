/*
 * Holds the FragmentActivity given to the nested implementation, which
 * SupportDelegate.extraTransaction builds from its activity, top fragment and transaction
 * delegate.
 */
package app.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 事务扩展
 */
public abstract class ExtraTransaction {

    public static final class ExtraTransactionImpl<T extends ISupportFragment> extends ExtraTransaction {
        public FragmentActivity activity;

        public ExtraTransactionImpl(FragmentActivity activity, T fromSupportF,
                             TransactionDelegate transactionDelegate, boolean popBackStackInclusive) {
            this.activity = activity;
            // The cast throws ClassCastException unless fromSupportF is a Fragment.
            Fragment from = (Fragment) fromSupportF;
        }
    }
}
