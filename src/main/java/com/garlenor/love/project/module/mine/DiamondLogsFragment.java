/*
 * Shows the user's diamond log as a paged list, ten entries per request. initView sets up the
 * adapter and loads page 1, and each later page is fetched through the same loadLogs when the
 * adapter asks for more. The loadLogs callbacks and showLogs share page, isFirstPage and
 * loadingMore. These fields decide whether a result replaces or extends the list, whether a
 * failure shows the retry view or a toast, and when the adapter is told that no pages remain.
 */
package com.garlenor.love.project.module.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.DiamondLogsData;
import com.garlenor.love.project.module.ItemListAdapter;

import app.base.BaseFragment;
import app.http.HttpClient;
import app.http.request.HttpPostRequest;
import app.http2.HttpCallback;
import app.util.ListUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钻石日志
 */
public class DiamondLogsFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;

    public ItemListAdapter logAdapter;
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page arrives, so a
     * failed or empty page is requested again.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Stays true until the first response is handled; onRetry sets it back.
     */
    public boolean isFirstPage = true;
    /**
     * Set by the load-more listener and not cleared in this class, so once paging has begun, new
     * pages are appended with addData.
     */
    public boolean loadingMore = false;
    public List<MultiItemEntity> logList = new ArrayList<>();

    public static Fragment newInstance() {
        Fragment fragment = new DiamondLogsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Applies one page. Example with pageSize 10: 10 entries raise page and call loadMoreComplete,
     * so more may be requested; 7 entries raise page and call loadMoreEnd; an empty later page
     * also ends loading.
     */
    public final void showLogs(List<DiamondLogsData.DiamondLogsBean> logs) {
        if (ListUtils.isEmpty(logs)) {
            if (isFirstPage) {
                isFirstPage = false;
            } else {
                logAdapter.loadMoreEnd();
            }
        } else {
            page = page + 1;
            isFirstPage = false;
            // The first batch goes through logList and setNewData; batches from load-more are
            // added straight to the adapter.
            if (!loadingMore) {
                logList.addAll(logs);
                logAdapter.setNewData(logList);
            } else if (logs.size() > 0) {
                logAdapter.addData(logs);
            }

            if (logs.size() < pageSize) {
                logAdapter.loadMoreEnd();
            } else {
                logAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.layout_list;
    }

    @Override
    public void initView() {
        // Pull-to-refresh is off; requests come only from the initial load, the retry view and
        // load-more.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        logAdapter = new ItemListAdapter();
        mRecyclerView.setAdapter(logAdapter);
        logAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadingMore = true;
                loadLogs();
            }
        }, mRecyclerView);
        showLoading();
        loadLogs();
    }

    @Override
    public void onRetry() {
        // A retry loads the first page again, so its failure or emptiness shows as the first did.
        isFirstPage = true;
        loadLogs();
    }

    /**
     * 请求钻石日志集合
     */
    public final void loadLogs() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", pageSize);

        HttpPostRequest req = HttpClient.getServiceByTag("/v1/user/diamond_log");
        req.params(params);
        req.bindLifecycle(bindUntilDestroy());
        req.execute(new HttpCallback<DiamondLogsData> () {

            @Override
            public void onHttpError(String errorCode, String errorMsg) {
                // A first-page failure shows the retry view and clears the flag, so a later
                // failure only toasts; a failed load-more lets the list ask for the page again.
                if (isFirstPage) {
                    showRetry();
                    isFirstPage = false;
                } else {
                    ToastUtils.show(errorMsg);
                    showContent();
                    if (loadingMore) {
                        logAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onHttpSuccess(DiamondLogsData data) {
                // An empty first page shows the empty view; an empty later page goes to showLogs,
                // which ends load-more.
                if (ListUtils.isEmpty(data.getDiamond_logs()) && isFirstPage) {
                    showEmpty();
                } else {
                    showLogs(data.getDiamond_logs());
                    showContent();
                }
            }

            @Override
            public void onHttpSuccessEmpty() {
                // This callback shows the empty view whichever page was requested.
                showEmpty();
            }
        });
    }
}
