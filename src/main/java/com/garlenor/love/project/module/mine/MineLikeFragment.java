/*
 * Lists the users the current user likes. initView sets up a non-refreshable list and calls
 * loadData, which posts to "/v1/user/mine_like" and switches between the empty, content and retry
 * states. Tapping a MineLikeBean row opens that user's profile by uid, and onRetry simply calls
 * loadData again.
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
import com.garlenor.love.project.model.data.MineLikeData;
import com.garlenor.love.project.module.ItemListAdapter;

import app.base.BaseFragment;
import app.http2.HttpCallback;
import app.chat.support.AppConfigHelper;
import app.http.HttpClient;
import app.http.request.HttpPostRequest;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class MineLikeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    /**
     * items is only appended to, and setNewData hands the adapter this same list instance.
     */
    public List<MultiItemEntity> items = new ArrayList<>();

    public ItemListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.layout_list;
    }

    @Override
    public void initView() {
        // Pull-to-refresh is turned off, so after the first load the only way to reload is the
        // retry path.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        showLoading();
        // The loading state is shown before the request, and one of the callback branches replaces
        // it.
        loadData();
    }


    /**
     * Arguments are an empty Bundle; the fragment takes no parameters.
     */
    public static Fragment newInstance() {
        Fragment fragment = new MineLikeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The instanceof check skips rows of any other MultiItemEntity type that the adapter may
        // hold.
        if (adapter.getData().get(position) instanceof MineLikeData.MineLikeBean) {
            MineLikeData.MineLikeBean bean = (MineLikeData.MineLikeBean) adapter.getData().get(position);
            AppConfigHelper.openPersonCenter(getContext(), bean.getUid());
        }
    }

    public final void loadData() {
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/user/mine_like");
        // The request is bound to the token from bindUntilDestroy, tying its callbacks to this
        // fragment's lifecycle.
        request.bindLifecycle(bindUntilDestroy());
        request
                .execute(new HttpCallback<MineLikeData>() {
                    @Override
                    public void onHttpSuccess(MineLikeData data) {
                        // ObjectUtils.isEmpty is true for both a null and an empty list, so either
                        // case shows the empty state rather than an empty list.
                        if (ObjectUtils.isEmpty(data.getMine_like())) {
                            showEmpty();
                        } else {
                            showContent();
                            items.addAll(data.getMine_like());
                            adapter.setNewData(items);
                        }
                    }

                    @Override
                    public void onHttpError(String code, String message) {
                        showRetry();
                    }

                    // A success reply with no body also counts as empty, which matches an empty
                    // mine_like list.
                    @Override
                    public void onHttpSuccessEmpty() {
                        showEmpty();
                    }
                });
    }
}
