// Stand-in for nukc's StateView (not served): a cover over a container that shows loading, empty
// or retry text, and is gone while the content shows.
package com.github.nukc.stateview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StateView extends FrameLayout {
    private final TextView message;
    private OnRetryClickListener retryListener;

    public StateView(Context context) {
        super(context);
        // One TextView with fixed texts stands in for the library's loading, empty and retry
        // layouts, which can't be swapped for other layouts here.
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.DKGRAY);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        setVisibility(GONE);
    }

    public static StateView inject(View view) {
        return inject(view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent());
    }

    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        show("加载中…", null);
    }

    public void showEmpty() {
        show("暂无数据", null);
    }

    public void showRetry() {
        show("加载失败，点击重试", view -> {
            if (retryListener != null) {
                showLoading();
                retryListener.onRetryClick();
            }
        });
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(String text, OnClickListener click) {
        message.setText(text);
        setOnClickListener(click);
        setVisibility(VISIBLE);
        bringToFront();
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
