/*
 * Loads the blocked users once when the screen opens and shows them in the shared list adapter,
 * with loading, empty and retry states around the request. A child click on a row sends that
 * user's uid to the remove endpoint. On success the row is dropped from the adapter's own list and
 * the list redrawn, so no reload is needed.
 */
package com.garlenor.love.project.module.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.http.model.ApiResult;
import com.garlenor.love.project.model.data.BlackData;
import com.garlenor.love.project.module.ItemListAdapter;
import com.obdalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.http.HttpClient;
import app.http2.HttpCallback;

/**
 * The users this user has blocked; each can be removed from the list.
 */
public class BlackListActivity extends BaseActivity {
    /**
     * Holds BlackListBean rows; the click handler casts items back to that type.
     */
    public ItemListAdapter adapter;

    @Override
    public int getLayout() {
        // Shares a list layout that provides the recyclerview id looked up below.
        return R.layout.activity_confession_wall;
    }

    @Override
    public void initView() {
        setCenterTitle("黑名单");
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemListAdapter();
        // Any child view click counts as a remove request; position indexes the adapter's current
        // data, which shrinks as rows are removed.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) ->
                remove((BlackData.BlackListBean) adapter.getData().get(position)));
        list.setAdapter(adapter);
        showLoading();
        HttpClient.post("/v1/user/black_list").bindLifecycle(bindUntilDestroy()).execute(new HttpCallback<BlackData>() {
            @Override
            public void onHttpSuccess(BlackData data) {
                showContent();
                // Copies into a new ArrayList so later removals change the adapter's list and not
                // the response's.
                adapter.setNewData(new ArrayList<>(data.getBlack_list()));
                // An empty list replaces the content shown just above with the empty state.
                if (data.getBlack_list().isEmpty()) {
                    showEmpty();
                }
            }

            @Override
            public void onHttpError(String code, String message) {
                showRetry();
            }
        });
    }

    public void remove(BlackData.BlackListBean user) {
        Map<String, Object> params = new HashMap<>();
        params.put("dst_uid", user.getUid());
        HttpClient.post("/v1/city/black_remove").params(params).bindLifecycle(bindUntilDestroy())
                .execute(new HttpCallback<Object>() {
                    @Override
                    public void onHttpSuccess(ApiResult<Object> result) {
                        ToastUtils.showShort(result.getMsg());
                        if (result.isResultSuccess()) {
                            // Removing by object rather than by position keeps the right row even
                            // if positions shifted while the request ran.
                            adapter.getData().remove(user);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onHttpError(String code, String message) {
                    }

                    @Override
                    public void onHttpSuccess(Object data) {
                    }
                });
    }
}
