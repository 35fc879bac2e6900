package com.garlenor.love.project.dialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.garlenor.love.project.dialog.gift.RechargeDialogAdapter;
import com.garlenor.love.project.model.data.GoodsData;
import com.garlenor.love.project.module.mine.MyCoinsActivity;
import com.obdalio.app.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.config.ConfigFlags;
import app.http.HttpClient;
import app.http2.HttpCallback;

/**
 * The recharge sheet shown when coins run out: the coin packages and a "more amounts" entry, each
 * leading to the coin store.
 */
public class RechargeFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public final List<GoodsData.GoodsBean> goods = new ArrayList<>();
    public RechargeDialogAdapter adapter;

    @Override
    public void updateConfig(ConfigFlags flags) {
        // This sheet shows no loading, empty or error view.
        flags.stateViewEnabled = false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void initView() {
        recyclerView = getView().findViewById(R.id.recyclerview);
        // Three packages per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new RechargeDialogAdapter(goods);
        // Every tile, the "more amounts" one included, opens the coin store. The tapped position
        // is not used.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> ActivityUtils.startActivity(MyCoinsActivity.class));
        recyclerView.setAdapter(adapter);
        HttpClient.post("/v1/pay/get_goods").bindLifecycle(bindUntilDestroy()).execute(new HttpCallback<GoodsData>() {
            @Override
            public void onHttpSuccess(GoodsData data) {
                // The list is cleared first so that a repeated response does not duplicate the
                // packages.
                goods.clear();
                if (data.getGoods() != null) {
                    goods.addAll(data.getGoods());
                }
                // The id -1 tile is always appended last, even when the server sends no packages.
                GoodsData.GoodsBean more = new GoodsData.GoodsBean();
                more.id = -1;
                goods.add(more);
                adapter.setNewData(goods);
            }

            @Override
            public void onHttpError(String code, String message) {
            }
        });
    }
}
