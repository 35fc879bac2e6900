/*
 * Gift wall screen that shows the first confession-wall entry above a paged gift list. initData
 * starts two separate requests, one for that entry and one for gift page `page`, and both write
 * into the shared dataList and adapter. Gift pages go through addPageData, which advances the
 * page, fills or appends to the list, and ends load-more on a short page. Scrolling to the end
 * requests the next gift page. A help icon on the toolbar's right text opens a dialog that can
 * only be closed by its button.
 */
package com.garlenor.love.project.module.home;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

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
import app.dialog.AppDialog;
import app.dialog.GiftDialogFactory;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import app.http2.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftWallActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    public RecyclerView              mRecyclerView;
    public ItemListAdapter   adapter;
    /**
     * Next gift page to request; it grows only after a non-empty gift page, and the advertising
     * request never changes it.
     */
    public int               page        = 1;
    public boolean           firstPage   = true;
    /**
     * Once set by the load-more listener it stays true, so later gift pages are appended to the
     * adapter only.
     */
    public boolean           loadingMore = false;
    public List<MultiItemEntity> dataList    = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_gift_wall;
    }

    @Override
    public void initData() {
        showLoading();
        // The two responses may arrive in either order. The advertising entry is inserted at index
        // 0, so it ends up first whether the gifts are already in dataList or arrive later through
        // addAll.
        loadAdvertisingWall();
        loadGiftList();
    }

    @Override
    public void initView() {
        setCenterTitle("电视墙");
        TextView rightTextView = getRightTextView();
        rightTextView.setVisibility(View.VISIBLE);
        // Bounds come from the drawable's minimum size because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, draws nothing without bounds.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_help_wall);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTextView.setCompoundDrawables(null, null, drawable, null);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(GiftWallActivity.this));
        adapter = new ItemListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadingMore = true;
                loadGiftList();
            }
        }, mRecyclerView);

    }

    public final void loadGiftList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        HttpClient.getServiceByTag("/v1/city/gift_list")
                .params(ParamEncoder.encode(map))
                .bindLifecycle(bindUntilDestroy())
                .execute(new HttpCallback<GiftListData>() {
                    @Override
                    public void onHttpSuccess(GiftListData result) {
                        // An empty first gift page shows the empty screen even if the advertising
                        // entry has already been added to the list.
                        if (ObjectUtils.isEmpty(result.getGift_list()) && firstPage) {
                            showEmpty();
                        } else {
                            addPageData(result.getGift_list());
                            showContent();
                        }
                    }

                    @Override
                    public void onHttpError(String code, String errorMessage) {
                        if (firstPage) {
                            showRetry();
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

    public final void loadAdvertisingWall() {
        Map<String, Object> map = new HashMap<>();
        // Always asks for page 1, and only the first entry of the reply is used.
        map.put("page", 1);
        HttpClient.getServiceByTag("/v1/city/confession_wall_list")
                .params(ParamEncoder.encode(map))
                .bindLifecycle(bindUntilDestroy())
                .execute(new HttpCallback<GiftListData>() {
                    @Override
                    public void onHttpSuccess(GiftListData result) {
                        // An empty reply or an error leaves the list as it is, and no loading,
                        // empty or retry state is set here; the screen state comes only from the
                        // gift request.
                        if (result.getAdvertising_wall() != null && result.getAdvertising_wall().size() > 0) {
                            AdvertisingWallData data = result.getAdvertising_wall().get(0);
                            dataList.add(0, data);
                            adapter.setNewData(dataList);
                        }
                    }

                    @Override
                    public void onHttpError(String code, String errorMessage) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void addPageData(List<GiftListData.GiftListBean> beans) {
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
        if (!loadingMore) {
            dataList.addAll(beans);
            adapter.setNewData(dataList);
        } else {
            if (beans.size() > 0) {
                adapter.addData(beans);
            }
        }
        // The same short-page rule applies: fewer than 10 gifts end load-more, while exactly 10
        // let scrolling request the next page.
        if (beans.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setToolbarRightTextClick() {
        AppDialog appDialog = GiftDialogFactory.getInstance().createDialogWithGravity(GiftWallActivity.this
                , R.layout.dialog_tv_up, Gravity.CENTER);
        // With outside touches and the back key disabled below, the tv_know button is the only way
        // to close the dialog.
        appDialog.findViewById(R.id.tv_know).setOnClickListener(v -> appDialog.dismiss());
        appDialog.setCanceledOnTouchOutside(false);
        appDialog.setCancelable(false);
        appDialog.show();
    }
}
