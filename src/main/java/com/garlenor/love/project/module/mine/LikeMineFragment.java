/*
 * Lists the users returned by "/v1/user/like_mine" in a RecyclerView. initView sets up the list
 * and ItemListAdapter, shows the loading view and posts the request. A non-empty mine_like list is
 * appended to items and handed to the adapter, and an empty result shows the empty view. A tap on
 * an entry that is a LikeMineBean opens that user's person center by uid.
 */
package com.garlenor.love.project.module.mine;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.LikeMineData;
import com.garlenor.love.project.module.ItemListAdapter;

import app.http2.HttpCallback;
import app.chat.support.AppConfigHelper;
import app.base.BaseFragment;
import app.http.HttpClient;
import app.http.request.HttpPostRequest;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class LikeMineFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @Override
    public int getLayout() {
        return R.layout.layout_list;
    }

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;

    /**
     * The Bundle is attached with no arguments.
     */
    public static Fragment newInstance() {
        Fragment fragment = new LikeMineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Pull-to-refresh is off, so the list loads only from initView and onRetry.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置适配器
        adapter = new ItemListAdapter();
        mRecyclerView.setAdapter(adapter);
        // The fragment itself handles taps, through onItemClick below.
        adapter.setOnItemClickListener(this);
        showLoading();
        loadLikeMine();
    }

    @Override
    public void onRetry() {
        // Unlike initView, the retry path does not call showLoading before requesting.
        loadLikeMine();
    }

    /**
     * The list only grows: each successful load appends its entries, and it is not cleared first.
     */
    public List<MultiItemEntity> items = new ArrayList<>();
    public ItemListAdapter adapter;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getData().get(position);
        // Other MultiItemEntity types in the adapter ignore taps.
        if (item instanceof LikeMineData.LikeMineBean) {
            LikeMineData.LikeMineBean bean = (LikeMineData.LikeMineBean) adapter.getData().get(position);
            AppConfigHelper.openPersonCenter(getContext(), bean.getUid());
        }
    }

    public final void loadLikeMine() {
        HttpPostRequest request = HttpClient.post("/v1/user/like_mine");
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<LikeMineData>() {
            @Override
            public void onHttpSuccess(LikeMineData likeMineData) {
                // A null or empty list, as judged by ObjectUtils.d, shows the empty view, just as an empty
                // response does.
                if (ObjectUtils.isEmpty(likeMineData.getMine_like())) {
                    /**
                     * 空
                     */
                    showEmpty();
                } else {
                    showContent();
                    items.addAll(likeMineData.getMine_like());
                    // The adapter receives the fragment's own items list, so its data and that
                    // field are the same list.
                    adapter.setNewData(items);
                }
            }

            @Override
            public void onHttpError(String errorCode, String errorDesc) {
                showRetry();
            }

            // The request reports an empty success through this callback, so either form of
            // emptiness reaches showEmpty.
            @Override
            public void onHttpSuccessEmpty() {
                /**
                 * 空
                 */
                showEmpty();
            }
        });
    }
}
