/*
 * Shows the user's coin balance and a list of coin packages fetched from "/v1/pay/get_goods".
 * Tapping a package's price opens a bottom dialog to choose Alipay or WeChat, and recharge posts
 * the choice to "/v1/pay/recharge" and hands the reply to PayHelper. The balance label is set from
 * cached user data at start and refreshed by CoinsEvent on the main thread; the event bus is
 * switched on in updateActivityConfig. The toolbar's right text opens the income and expenditure
 * detail screen with type 0.
 */
package com.garlenor.love.project.module.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.GoodsData;
import com.garlenor.love.project.model.data.ThirdPayData;
import com.garlenor.love.project.model.data.UserData;
import com.garlenor.love.project.model.event.CoinsEvent;
import com.garlenor.love.project.module.mine.adapter.CoinsAdapter;

import app.base.BaseActivity;
import app.http2.StringHttpCallback;
import app.store.UserManager;
import app.chat.support.PayHelper;
import app.config.ActivityConfig;
import app.dialog.GiftDialogFactory;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import app.http.request.HttpPostRequest;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyCoinsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_coins)
    public TextView tvCoins;

    public CoinsAdapter adapter;


    @Override
    public int getLayout() {
        return R.layout.activity_my_coins;
    }

    @Override
    public void initData() {
        // getInfo() must be non-null. The label is set only when coins is non-empty; otherwise it
        // keeps the layout's text.
        UserData data = UserManager.getInstance().getUserData();
        if (ObjectUtils.isNotEmpty(data.getInfo().getCoins())) {
            tvCoins.setText("金币余额：" + data.getInfo().getCoins());
        }

        HttpPostRequest request = HttpClient.getServiceByTag("/v1/pay/get_goods");
        request.bindLifecycle(bindUntilDestroy());
        request
                .execute(new StringHttpCallback<GoodsData>(this) {
                    @Override
                    public void onHttpSuccess(GoodsData data) {
                        // A null or empty goods list shows the empty state, and a non-empty one
                        // replaces the adapter's data.
                        if (ObjectUtils.isNotEmpty(data.getGoods())) {
                            showContent();
                            adapter.setNewData(data.getGoods());
                        } else {
                            showEmpty();
                        }

                    }

                    @Override
                    public void onHttpError(String code, String message) {
                        // A failed goods load shows the retry view, whose onRetry reruns initData.
                        showRetry();
                    }
                });
    }

    @Override
    public void initView() {
        setCenterTitle("我的金币");
        setToolbarRightText("收支明细");
        // Tints the right-hand toolbar text white.
        getRightTextView().setTextColor(ColorUtils.getColor(R.color.app_white));

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoinsAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so setText is allowed. The balance is
     * left unchanged when totalCoins is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CoinsEvent event) {
        if (ObjectUtils.isNotEmpty(event.getTotalCoins())) {
            tvCoins.setText("金币余额：" + event.getTotalCoins());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only clicks on the tv_price child are handled; a click on any other child view does
        // nothing.
        if (view.getId() == R.id.tv_price) {
            if (adapter.getData().get(position) instanceof GoodsData.GoodsBean) {

                GoodsData.GoodsBean bean = (GoodsData.GoodsBean) adapter.getData().get(position);
                // A new bottom dialog is built on every price click, bound to the tapped package's
                // id.
                Dialog dialog = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.dialog_recharge, Gravity.BOTTOM);
                //1支付宝 2微信
                dialog.findViewById(R.id.constraint_ali).setOnClickListener(v -> recharge(bean.getId(), 1));
                // Both options pass the same package id and differ only in the method code, 1 or
                // 2.
                dialog.findViewById(R.id.constraint_wechat).setOnClickListener(v -> recharge(bean.getId(), 2));

                TextView tvPrice = dialog.findViewById(R.id.tv_pay_money);
                // Only the "¥" + price part is coloured. For a price of 30 the text reads
                // "充值金额：¥30", with "¥30" in color_FF6060.
                SpanUtils.with(tvPrice)
                        .append("充值金额：")
                        .append("¥" + bean.getPrice())
                        .setForegroundColor(ColorUtils.getColor(R.color.color_FF6060))
                        .create();

                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }
        }
    }

    /**
     * payMethod 1 maps to "alipay" and any other value to "wxpay", so 2 becomes "wxpay".
     */
    public final void recharge(int id, int payMethod) {
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/pay/recharge");
        //1支付宝 2微信
        Map map = new HashMap();
        map.put("id", id);
        map.put("method", payMethod == 1 ? "alipay" : "wxpay");
        // The raw map is encoded by ParamEncoder and set as the request parameters.
        request.setParams(ParamEncoder.encode(map));
        request.bindLifecycle(bindUntilDestroy());
        request
                .execute(new StringHttpCallback<ThirdPayData>(this) {
                    @Override
                    public void onHttpSuccess(ThirdPayData data) {
                        // Alipay receives only the pay_data string, while WeChat receives the
                        // whole ThirdPayData reply.
                        if (payMethod == 1) {
                            PayHelper.aliPay(MyCoinsActivity.this, data.getPay_data());
                        } else {
                            PayHelper.wechatPay(MyCoinsActivity.this, data);
                        }
                    }

                    @Override
                    public void onHttpError(String code, String message) {
                        // Errors show the message to the user; no retry view is
                        // shown for a failed recharge.
                        ToastUtils.showShort(message);
                    }
                });
    }


    @Override
    public void onRetry() {
        // Retrying reruns initData, which re-reads the cached balance and re-requests the goods
        // list.
        initData();
    }

    @Override
    public void setToolbarRightTextClick() {
        Bundle bundle = new Bundle();
        // type 0 selects the initial view of IncomeExpenditureDetailActivity.
        bundle.putInt("type", 0);
        ActivityUtils.startActivity(bundle, IncomeExpenditureDetailActivity.class);
    }

    @Override
    public void updateActivityConfig(ActivityConfig config) {
        super.updateActivityConfig(config);
        // Turns the event bus on for this activity, which onEventMainThread needs in order to
        // receive CoinsEvent.
        config.setUseEventBus(true);
    }
}
