/*
 * Ties a LoadingDialog to a request's lifetime: onStart shows a new dialog on the given Activity
 * and onComplete dismisses it.
 */
package app.http2;

import android.app.Activity;

import app.ui.LoadingDialog;

public abstract class StringHttpCallback<T> extends HttpCallback<T> {
    public Activity mContext;
    public LoadingDialog mProgressDialog;

    public StringHttpCallback(Activity context) {
        mContext = context;
    }

    public void hideDialogLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void onStart() {
        showProgress();
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    /**
     * Any dialog still showing from an earlier start is dismissed first, so one callback never
     * leaves two of its dialogs on screen.
     */
    private void showProgress() {
        hideDialogLoading();
        mProgressDialog = new LoadingDialog(mContext);

        mProgressDialog.show();
    }


    private void dismissProgress() {
        hideDialogLoading();
    }
}
