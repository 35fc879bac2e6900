/*
 * Paged list of confession-wall entries. initData shows the loading state and requests page
 * `page`. A successful response marks each entry to hide its head and passes the entries to
 * addPageData, which advances the page, fills or appends to the adapter, and tells the adapter
 * whether more pages may follow. Reaching the end of the list fires the adapter's load-more
 * listener, which sets loadingMore and requests the next page. The firstPage flag, shared by the
 * callbacks, picks between full-screen empty and retry states and a toast.
 */
package com.garlenor.love.project.module.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.AdvertisingWallData;
import com.garlenor.love.project.model.data.GiftListData;
import com.garlenor.love.project.module.ItemListAdapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.base.BaseActivity;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import app.http2.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfessionWallActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    public RecyclerView              mRecyclerView;
    public ItemListAdapter   adapter;
    /**
     * Next page to request; it starts at 1 and grows only when a non-empty page arrives, so a
     * failed or empty request asks for the same page again.
     */
    public int               page         = 1;
    /**
     * Stays true until the first response is handled, whether success or error.
     */
    public boolean           firstPage    = true;
    /**
     * Set only by the load-more listener and never reset, so after the first scroll to the end
     * every new page is appended to the adapter instead of going through dataList.
     */
    public boolean           loadingMore  = false;
    public List<MultiItemEntity> dataList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_confession_wall;
    }

    @Override
    public void initData() {
        showLoading();
        loadData();
    }

    @Override
    public void initView() {
        setCenterTitle("告白墙");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ConfessionWallActivity.this));
        adapter = new ItemListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadingMore = true;
                loadData();
            }
        }, mRecyclerView);

    }

    /**
     * The request body carries only the page number, and bindUntilDestroy ties the callbacks to
     * the activity's lifecycle.
     */
    public final void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        HttpClient.getServiceByTag("/v1/city/confession_wall_list")
                .params(ParamEncoder.encode(map))
                .bindLifecycle(bindUntilDestroy())
                .execute(new HttpCallback<GiftListData>() {
                    @Override
                    public void onHttpSuccess(GiftListData result) {
                        // An empty first page shows the empty screen; an empty or absent later page
                        // goes through addPageData to end load-more.
                        if (ObjectUtils.isEmpty(result.getAdvertising_wall()) && firstPage) {
                            showEmpty();
                        } else {
                            for (int i = 0; result.getAdvertising_wall() != null && i < result.getAdvertising_wall().size(); i++) {
                                result.getAdvertising_wall().get(i).setHideHead(true);
                            }
                            addPageData(result.getAdvertising_wall());
                            showContent();
                        }
                    }

                    @Override
                    public void onHttpError(String code, String errorMessage) {
                        if (firstPage) {
                            showRetry();
                            // Clearing the flag here sends any later error, including one after
                            // onRetry, down the toast branch.
                            firstPage = false;
                        } else {
                            ToastUtils.showShort(errorMessage);
                            showContent();
                        }


                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public final void addPageData(List<AdvertisingWallData> beans) {
        // An empty or null page only clears the flag while firstPage is true; after that it tells
        // the adapter there is nothing more to load.
        if (ObjectUtils.isEmpty(beans)) {
            if (firstPage) {
                firstPage = false;
            } else {
                adapter.loadMoreEnd();
            }
            return;
        }
        page++;
        firstPage = false;
        // The first load fills dataList and hands it to the adapter; a later load-more adds only
        // the new beans to the adapter.
        if (!loadingMore) {
            dataList.addAll(beans);
            adapter.setNewData(dataList);
        } else {
            if (beans.size() > 0) {
                adapter.addData(beans);
            }
        }
        // A page with fewer than 10 items counts as the last one: 7 items end load-more, while
        // exactly 10 let the next scroll request page + 1.
        if (beans.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRetry() {
        // Retry goes back through initData, so it shows the loading state again and requests the
        // current page with the flags as they stand.
        initData();
    }
}
