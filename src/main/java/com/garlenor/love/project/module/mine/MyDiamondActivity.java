/*
 * A screen that shows the user's diamond balance and lists offers for exchanging diamonds into
 * coins or into cash. initData first shows the cached balance, then fetches the offer list and
 * fills the adapter with coin offers followed by cash offers. A tap on a row's exchange view opens
 * a confirmation dialog for that row's type, and its submit button posts the row id to the charge
 * or withdraw endpoint. Withdraw replies with certain error codes send the user to another screen
 * instead of only showing a message. Balance updates arrive later as DiamondEvent posts on the
 * main thread.
 */
package com.garlenor.love.project.module.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.DiamondData;
import com.garlenor.love.project.model.data.UserData;
import com.garlenor.love.project.model.event.DiamondEvent;
import com.garlenor.love.project.module.ItemListAdapter;

import app.dialog.AppDialog;
import app.dialog.GiftDialogFactory;
import app.http2.StringHttpCallback;
import app.store.UserManager;
import app.base.BaseActivity;
import app.config.ActivityConfig;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import app.http.request.HttpPostRequest;
import app.util.ActivityUtils;
import app.util.ColorResUtils;
import app.util.ListUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyDiamondActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_diamond)
    public TextView tvDiamond;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;

    /**
     * Built in initView and given this activity as its child-click listener, so taps on row views
     * arrive in onItemChildClick.
     */
    public ItemListAdapter adapter;

    /**
     * Backing list handed to the adapter; initData appends every coin offer first, then every cash
     * offer, so coin rows come before cash rows.
     */
    public List<MultiItemEntity> items = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_my_diamond;
    }

    /**
     * The event bus flag must stay on, or onEventMainThread never receives DiamondEvent and the
     * balance label only ever shows the value cached at startup.
     */
    @Override
    public void updateActivityConfig(ActivityConfig config) {
        super.updateActivityConfig(config);
        config.setStatusBarEnabled(true);
        config.setEventBusEnabled(true);
    }

    @Override
    public void initView() {
        setCenterTitle("我的钻石");
        setToolbarRightText("收支明细");
        getRightTextView().setTextColor(ColorResUtils.getColor(R.color.app_white));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ItemListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

    }

    /**
     * The label is filled from the UserManager copy before the request runs, so a balance shows
     * while the offer list loads; if the cached value fails ListUtils.isNotEmpty, the layout's own
     * text stays.
     */
    @Override
    public void initData() {
        UserData userData = UserManager.getInstance().getUserData();
        if (ListUtils.isNotEmpty(userData.getInfo().getDiamond())){
            tvDiamond.setText("钻石余额："+userData.getInfo().getDiamond());
        }
        HttpPostRequest request= HttpClient.getServiceByTag("/v1/user/charge");
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new StringHttpCallback<DiamondData>(this) {
            @Override
            public void onHttpSuccess(DiamondData result) {
                // An empty list shows the empty state only when both lists fail the check; if
                // either list has entries, both are appended, coins first.
                if (ListUtils.isListNotEmpty(result.getCoins_list()) || ListUtils.isListNotEmpty(result.getRmb_list())){
                    showContent();
                    items.addAll(result.getCoins_list());
                    items.addAll(result.getRmb_list());
                    adapter.setNewData(items);
                }else {
                    showEmpty();
                }
            }

            @Override
            public void onHttpError(String msg, String errorCode) {
                showRetry();
            }
        });
    }

    /**
     * 兑换金币
     *
     * @param coins   金币
     * @param diamond 钻石
     */
    public final void showExchangeCoinsDialog(String coins, String diamond,String id) {
        AppDialog dialog = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.dialog_exchange_coins, Gravity.CENTER);
        TextView tvExchangeNum = dialog.findViewById(R.id.tv_exchange_num);
        tvExchangeNum.setText(coins + "金币");
        TextView tvSubmit = dialog.findViewById(R.id.tv_submit);
        tvSubmit.setText("支付" + diamond + "钻石");
        dialog.show();
        dialog.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
        tvSubmit.setOnClickListener(v -> chargeDiamond(id,dialog));
    }

    /**
     * 兑换现金
     *
     * @param rmb     金额
     * @param diamond 钻石
     */
    public final void showExchangeMoneyDialog(String rmb, String diamond,String id) {
        AppDialog dialog = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.dialog_exchange_money, Gravity.CENTER);
        TextView tvExchangeNum = dialog.findViewById(R.id.tv_exchange_num);
        tvExchangeNum.setText(rmb + "元");
        TextView tvSubmit = dialog.findViewById(R.id.tv_submit);
        tvSubmit.setText("支付" + diamond + "钻石");
        dialog.show();
        dialog.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
        tvSubmit.setOnClickListener(v -> withdrawMoney(id,dialog));
    }

    /**
     * The id must be a decimal integer string: Integer.valueOf turns "12" into the body {id: 12}
     * and throws NumberFormatException on anything else. The server message is toasted whether or
     * not the call succeeds, but the dialog closes only on success, so after a failure the user
     * can press submit again. All handling sits in the ApiResult overload; the Object overload
     * does nothing.
     */
    public final void chargeDiamond(String id,AppDialog dialog) {
        Map map=new HashMap();
        map.put("id",Integer.valueOf(id));
        HttpPostRequest request= HttpClient.getServiceByTag("/v1/user/do_charge");
        request.setBody(ParamEncoder.encode(map));
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new StringHttpCallback<Object>(this) {
            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                ToastUtils.show(result.getMsg());
                if (result.isResultSuccess()){
                    dialog.dismiss();
                }
            }

            @Override
            public void onHttpError(String code, String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onHttpSuccess(Object result) {

            }
        });
    }

    /**
     * Posts the id the same way as chargeDiamond, with the same integer precondition. On success
     * it toasts the message and closes the dialog. A failure is routed by result code, and the
     * dialog stays open except when the code is 1009.
     */
    public final void withdrawMoney(String id,AppDialog dialog){
        Map map=new HashMap();
        map.put("id",Integer.valueOf(id));
        HttpPostRequest request= HttpClient.getServiceByTag("/v1/user/do_withdraw");
        request.setBody(ParamEncoder.encode(map));
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new StringHttpCallback<Object>(this) {
            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                if (result.isResultSuccess()){
                    ToastUtils.show(result.getMsg());
                    dialog.dismiss();
                }else {
                    // Code 1007 opens a second, centered prompt whose confirm button starts
                    // GuestCertificationActivity and then dismisses the prompt; cancel only
                    // dismisses it. The exchange dialog underneath stays open.
                    if (result.getCode()==1007){
                        AppDialog appDialog = GiftDialogFactory.getInstance().createDialogWithGravity(MyDiamondActivity.this, R.layout.dialog_common, Gravity.CENTER);
                        TextView tvContent = appDialog.findViewById(R.id.tv_content);
                        tvContent.setText("兑换现金需要进行嘉宾认证");
                        TextView tvOk=appDialog.findViewById(R.id.tv_confirm);
                        tvOk.setText("去认证");
                        TextView tvCancel=appDialog.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(v -> appDialog.dismiss());
                        tvOk.setOnClickListener(v -> {
                            ActivityUtils.startActivity(GuestCertificationActivity.class);
                            appDialog.dismiss();
                        });
                        appDialog.show();
                    }else if (result.getCode()==1005){
                        // Codes 1005 and 1006 each start a different binding screen directly,
                        // without a toast.
                        ActivityUtils.startActivity(BindPhoneActivity.class);
                    }else if (result.getCode() == 1006){
                        ActivityUtils.startActivity(BindAlipayActivity.class);
                    }else if(result.getCode() == 1009){
                        ToastUtils.show("钻石不足");
                        dialog.dismiss();
                    }else {
                        ToastUtils.show(result.getMsg());
                    }
                }
            }

            @Override
            public void onHttpError(String code, String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onHttpSuccess(Object result) {

            }
        });
    }

    @Override
    public void setToolbarRightTextClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        ActivityUtils.startActivityWithBundle(bundle,IncomeExpenditureDetailActivity.class);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.content_layout_change) {
            if (adapter.getData().get(position) instanceof DiamondData.DiamondListBean) {
                DiamondData.DiamondListBean bean = (DiamondData.DiamondListBean) adapter.getData().get(position);
                showExchangeCoinsDialog(bean.getCoins(), bean.getDiamond(),bean.getId());
            }else if (adapter.getData().get(position) instanceof DiamondData.DiamondRmbListBean){
                DiamondData.DiamondRmbListBean bean = (DiamondData.DiamondRmbListBean) adapter.getData().get(position);
                showExchangeMoneyDialog(bean.getRmb(), bean.getDiamond(),bean.getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DiamondEvent evt) {
        if (ListUtils.isNotEmpty(evt.getTotalDiamond())){
            tvDiamond.setText("钻石余额："+evt.getTotalDiamond());
        }
    }
}
