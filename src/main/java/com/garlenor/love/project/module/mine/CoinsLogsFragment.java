/*
 * Pages through the coin log ten entries at a time, appending each page to the adapter and asking
 * for the next as the list scrolls. page holds the next page to request and moves forward only
 * after a non-empty page arrives, so a failed or retried load asks for the same page again. A
 * short or empty page ends loading; on the first page an empty result shows the empty state and an
 * error the retry view, while later errors let the adapter offer a load-more retry.
 */
package com.garlenor.love.project.module.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlenor.love.project.model.data.CoinLogsData;
import com.garlenor.love.project.module.ItemListAdapter;
import com.obdalio.app.R;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseFragment;
import app.http.HttpClient;
import app.http2.HttpCallback;
import app.util.ListUtils;

/**
 * The coin log of the income and expense screen, ten entries a page, loaded as the list scrolls.
 */
public class CoinsLogsFragment extends BaseFragment {
    public ItemListAdapter logAdapter;
    /**
     * 1-based number of the next page to request.
     */
    public int page = 1;

    public static Fragment newInstance() {
        Fragment fragment = new CoinsLogsFragment();
        // An empty bundle keeps getArguments non-null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_list;
    }

    @Override
    public void initView() {
        SwipeRefreshLayout refresh = getView().findViewById(R.id.refresh_layout);
        // Pull-to-refresh is off; this list only grows by paging.
        refresh.setEnabled(false);
        RecyclerView list = getView().findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        logAdapter = new ItemListAdapter();
        list.setAdapter(logAdapter);
        // Scrolling to the end calls loadLogs with the current page; for example after two full
        // pages page is 3.
        logAdapter.setOnLoadMoreListener(this::loadLogs, list);
        showLoading();
        loadLogs();
    }

    @Override
    public void onRetry() {
        loadLogs();
    }

    public void loadLogs() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Must match the size of 10 tested below to tell the last page.
        params.put("page_size", 10);
        HttpClient.post("/v1/user/coins_log").params(params).bindLifecycle(bindUntilDestroy())
                .execute(new HttpCallback<CoinLogsData>() {
                    @Override
                    public void onHttpSuccess(CoinLogsData data) {
                        showContent();
                        if (ListUtils.isEmpty(data.getCoins_logs())) {
                            if (page == 1) {
                                showEmpty();
                            }
                            // Also reached on a later empty page, which closes the load-more
                            // footer without showing the empty state.
                            logAdapter.loadMoreEnd();
                            return;
                        }
                        for (MultiItemEntity log : data.getCoins_logs()) {
                            logAdapter.getData().add(log);
                        }
                        logAdapter.notifyDataSetChanged();
                        page++;
                        // Fewer than ten entries, for example 7, means the last page and stops
                        // load-more; exactly ten keeps it open, and a following empty page then
                        // ends it in the branch above.
                        if (data.getCoins_logs().size() < 10) {
                            logAdapter.loadMoreEnd();
                        } else {
                            logAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onHttpError(String code, String message) {
                        // Only the first page has no rows to keep, so it shows the retry view;
                        // onRetry calls loadLogs with the same page.
                        if (page == 1) {
                            showRetry();
                        } else {
                            logAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
