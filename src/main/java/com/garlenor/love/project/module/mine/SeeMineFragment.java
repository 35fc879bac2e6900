/*
 * Lists the users who viewed the current user's profile. initView sets up a single-column list
 * with pull-to-refresh turned off, shows the loading state, and fetches from the seen_mine
 * endpoint. The response picks the empty, content or retry state, and onRetry runs the same fetch
 * again. Tapping a row that holds a SeenMineBean opens that user's personal center.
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
import com.garlenor.love.project.model.data.SeeMineData;
import com.garlenor.love.project.module.ItemListAdapter;

import app.base.BaseFragment;
import app.http2.HttpCallback;
import app.chat.support.AppConfigHelper;
import app.http.HttpClient;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class SeeMineFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;


    public ItemListAdapter adapter;
    /**
     * loadSeenMine appends to this list rather than replacing it, and then hands it to the
     * adapter.
     */
    public List<MultiItemEntity> seenMineItems = new ArrayList<>();

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;

    /**
     * Arguments are set to an empty Bundle; nothing is read from them in this class.
     */
    public static Fragment newInstance() {
        Fragment fragment = new SeeMineFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_list;
    }


    @Override
    public void initView() {
        // Pull-to-refresh is off, so the retry state is the only way to reload.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        showLoading();
        loadSeenMine();

    }

    @Override
    public void onRetry() {
        loadSeenMine();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The instanceof check ignores rows of any other type, so only SeenMineBean rows navigate.
        if (adapter.getData().get(position) instanceof SeeMineData.SeenMineBean){
            SeeMineData.SeenMineBean seenMineBean= (SeeMineData.SeenMineBean) adapter.getData().get(position);
            AppConfigHelper.openPersonCenter(getContext(),seenMineBean.getUid());
        }
    }

    public final void loadSeenMine() {
        HttpClient.getServiceByTag("/v1/user/seen_mine")
                .bindLifecycle(bindUntilDestroy()).execute(new HttpCallback<SeeMineData>() {
            @Override
            public void onHttpSuccess(SeeMineData data) {
                // A null or empty seen_mine list shows the empty state, not an empty list.
                if (ObjectUtils.isEmpty(data.getSeen_mine())) {
                    showEmpty();
                } else {
                    showContent();
                    seenMineItems.addAll(data.getSeen_mine());
                    adapter.setNewData(seenMineItems);
                }
            }

            @Override
            public void onHttpError(String errorCode, String errorMessage) {
                showRetry();
            }

            // A success carrying no payload also maps to the empty state.
            @Override
            public void onHttpSuccessEmpty() {
                showEmpty();
            }
        });


    }
}
