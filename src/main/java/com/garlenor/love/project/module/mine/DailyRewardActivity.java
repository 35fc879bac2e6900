/*
 * Shows the daily sign-in calendar and two task lists, and lets the user sign in and claim task
 * rewards. initView builds three adapters and shows the loading view. initData then calls
 * loadSignData, whose single response fills the sign days, the daily tasks and, when present, the
 * newer tasks. A tap on a signable day goes to doSign and a tap on a task button goes to
 * receiveTaskAward; on success both update the shared lists and counters in place and open
 * showRewardDialog. signDays and canSignToday are shared by the loader, doSign and showSignInfo,
 * which renders them.
 */
package com.garlenor.love.project.module.mine;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.SignDailyData;
import com.garlenor.love.project.model.data.UserData;
import com.garlenor.love.project.module.ItemListAdapter;

import app.base.BaseActivity;
import app.config.ActivityConfig;
import app.http.HttpClient;
import app.http.request.HttpPostRequest;
import app.lib.base.image.ImageLoader;
import app.http2.HttpCallback;
import app.http2.StringHttpCallback;
import app.store.UserManager;
import app.dialog.AppDialog;
import app.dialog.GiftDialogFactory;
import app.chat.support.AppConfigHelper;
import app.util.ColorResUtils;
import app.util.JsonUtils;
import app.util.ListUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * function:日常任务接面
 */
public class DailyRewardActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerview1)
    public RecyclerView mRecyclerView1;
    @BindView(R.id.recyclerview2)
    public RecyclerView mRecyclerView2;
    @BindView(R.id.tv_sign_reward)
    public TextView tvSignReward;
    @BindView(R.id.tv_sign_total)
    public TextView tvSignTotal;
    @BindView(R.id.constraint_layout3)
    public ConstraintLayout constraintLayout3;

    /**
     * Adapters for the sign grid, the daily tasks and the newer tasks, created in initView before
     * any data arrives.
     */
    public ItemListAdapter signAdapter;
    public ItemListAdapter dayTaskAdapter;
    public ItemListAdapter newerTaskAdapter;
    /**
     * Backing lists owned by the activity; the adapters receive them through setNewData, and the
     * click handlers edit them by adapter position.
     */
    public List<MultiItemEntity> signList = new ArrayList<>();
    public List<MultiItemEntity> dayTaskList = new ArrayList<>();
    public List<MultiItemEntity> newerTaskList = new ArrayList<>();
    /**
     * Number of days already signed. It is counted from the state-2 days on load and raised by
     * each successful doSign, and signDays % 7 picks the day whose coins the hint shows.
     */
    public int signDays;
    /**
     * Set true when a day in the loaded list has state 1, the day that can be signed; showSignInfo picks the "today" or
     * "tomorrow" wording from it.
     */
    public boolean canSignToday;

    @Override
    public int getLayout() {
        return R.layout.activity_daily_reward;
    }

    @Override
    public void initData() {
        // Both the first load and onRetry go through this single request.
        loadSignData();
    }

    @Override
    public void initListener() {
        // The base toolbar is turned off in updateActivityConfig, so the layout's own back icon
        // closes the screen.
        findViewById(io.rong.callkit.R.id.iv_back).setOnClickListener((view) -> finish());
    }

    @Override
    public void initView() {
        // The avatar is loaded only when both the user and its info exist; otherwise ivHead is
        // left unchanged.
        UserData user = UserManager.getInstance().getUserData();
        if (user != null && user.getInfo() != null) {
            ImageLoader.load(this, user.getInfo().getAvatar(), ivHead);
        }
        recyclerView.setHasFixedSize(true);
        mRecyclerView1.setHasFixedSize(true);
        mRecyclerView2.setHasFixedSize(true);

        // A four-column grid holds the sign days; vertical scrolling is turned off on all three
        // lists so none of them scrolls on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        signAdapter = new ItemListAdapter();
        dayTaskAdapter = new ItemListAdapter();
        newerTaskAdapter = new ItemListAdapter();
        recyclerView.setAdapter(signAdapter);
        mRecyclerView1.setAdapter(dayTaskAdapter);
        mRecyclerView2.setAdapter(newerTaskAdapter);
        // Position 6, the seventh day, spans two columns. With seven days, positions 0 to 3 fill
        // the first row, and 4, 5 and the double-width 6 fill the second (1 + 1 + 2 = 4).
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 6 ? 2 : 1;
            }
        });
        // A sign day reacts to a tap on the whole item, while a task reacts only to a tap on a
        // child view, checked as iv_btn in onItemChildClick.
        signAdapter.setOnItemClickListener(this);
        dayTaskAdapter.setOnItemChildClickListener(this);
        newerTaskAdapter.setOnItemChildClickListener(this);
        // The loading view stays until the success path of loadSignData calls showContent or its
        // error path calls showRetry.
        showLoading();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The status bar is made transparent once the window is attached.
        StatusBarUtils.setStatusBarColor(this, ColorResUtils.getColor(R.color.transparent));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the task button reacts. A task in state 0 is handed to handleHomeRedirect with its
        // type, and state 1 is claimed; any other state, such as the 2 set after a claim, does
        // nothing.
        if (view.getId() == R.id.iv_btn) {
            if (adapter.getData().get(position) instanceof SignDailyData.DayTaskListBean) {
                SignDailyData.DayTaskListBean task = (SignDailyData.DayTaskListBean) adapter.getData().get(position);
                if (task.getState() == 0) {
                    AppConfigHelper.handleHomeRedirect(this, task.getType());
                } else if (task.getState() == 1) {
                    // taskType -1 is the mark loadSignData puts on newer tasks, so it selects the
                    // newer-task award path; every other task uses the day-task path.
                    if (task.getTaskType() == -1) {
                        receiveTaskAward("/v1/user/do_newer_task_award", task, position);
                    } else {
                        receiveTaskAward("/v1/user/do_day_task_award", task, position);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a day in state 1 can be signed, and taps on days in other states are ignored. The
        // request sends the day number, not the list position.
        if (adapter.getData().get(position) instanceof SignDailyData.DaySignListBean) {
            SignDailyData.DaySignListBean daySign = (SignDailyData.DaySignListBean) adapter.getData().get(position);
            if (daySign.getState() == 1) {
                doSign(daySign.getDay());
            }
        }
    }

    @Override
    public void onRetry() {
        // A retry reruns the whole load through initData.
        super.onRetry();
        initData();
    }

    /**
     * 签到接口
     */
    public final void doSign(int day) {
        Map<String, Object> param = new HashMap<>();
        param.put("day", day);
        HttpPostRequest req = HttpClient.getServiceByTag("/v1/user/do_day_sign");
        req.params(param);
        req.bindLifecycle(bindUntilDestroy());
        req.execute(new StringHttpCallback<String>(this) {
            @Override
            public void onHttpSuccess(ApiResult<String> result) {
                if (result.isResultSuccess()) {
                    // The reward amount and its kind come from the coins and coins_type fields of
                    // the result data; coins_type 1 gives the gold-coin look in showRewardDialog.
                    String data = JsonUtils.getString(result.getResultData(), "coins");
                    int coinsType = JsonUtils.getInt(result.getResultData(), "coins_type");
                    showRewardDialog(data, 1, coinsType);
                    // Local state is updated without a reload: today is no longer signable and one
                    // more day counts. Example: with 3 days signed, signDays becomes 4 and the
                    // hint shows the coins of list index 4 % 7 = 4, the fifth day. After a seventh
                    // sign, 7 % 7 = 0 wraps back to the first day.
                    canSignToday = false;
                    signDays++;
                    showSignInfo(((SignDailyData.DaySignListBean) signList.get(signDays % 7)).getCoins());
                    ((SignDailyData.DaySignListBean) signList.get(day - 1)).setState(2);
                    signAdapter.setNewData(signList);
                } else {
                    // A failed result only shows its message; the lists and counters stay as they
                    // were.
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onHttpError(String errorCode, String errorMsg) {
            }

            @Override
            public void onHttpSuccess(String data) {
            }
        });
    }

    /**
     * 请求服务端数据
     */
    public final void loadSignData() {
        // One request returns the sign days, the daily tasks and the newer tasks together.
        HttpPostRequest req = HttpClient.getServiceByTag("/v1/user/day_award_list");
        req.bindLifecycle(bindUntilDestroy());
        req.execute(new HttpCallback<SignDailyData>() {
            @Override
            public void onHttpSuccess(SignDailyData signData) {
                // Everything below, including the task lists, runs only when the sign-day list has
                // entries.
                if (ListUtils.isNotEmpty(signData.getDay_sign_list())) {
                    showContent();
                    for (SignDailyData.DaySignListBean daySign : signData.getDay_sign_list()) {
                        // Days in state 2 add to signDays, and a day in state 1 marks today as
                        // signable. Example: states 2,2,1,0,0,0,0 give signDays 2 and canSignToday
                        // true, and the hint uses index 2 % 7 = 2, the day that can be signed now.
                        if (daySign.getState() == 2) {
                            signDays++;
                        } else if (daySign.getState() == 1) {
                            canSignToday = true;
                        }
                    }
                    showSignInfo(signData.getDay_sign_list().get(signDays % 7).getCoins());
                    signList.addAll(signData.getDay_sign_list());
                    signAdapter.setNewData(signList);

                    dayTaskList.addAll(signData.getDay_task_list());
                    if (signData.getNewerTaskList() != null && signData.getNewerTaskList().size() > 0) {
                        // Each newer task is marked taskType -1 before it is stored; the click
                        // handler and receiveTaskAward use that mark to tell it from a daily task.
                        for (int i = 0; i < signData.getNewerTaskList().size(); i++) {
                            signData.getNewerTaskList().get(i).setTaskType(-1);
                        }
                        newerTaskList.addAll(signData.getNewerTaskList());
                        constraintLayout3.setVisibility(View.VISIBLE);
                        newerTaskAdapter.setNewData(newerTaskList);
                    } else {
                        // With no newer tasks, their whole section (constraintLayout3) is hidden.
                        constraintLayout3.setVisibility(View.GONE);
                    }
                    dayTaskAdapter.setNewData(dayTaskList);
                }
            }

            @Override
            public void onHttpError(String errorCode, String errorMsg) {
                // A failed load swaps in the retry view, and onRetry then runs initData again.
                showRetry();
            }
        });
    }

    /**
     * 领取任务奖励方法
     */
    public final void receiveTaskAward(String path, SignDailyData.DayTaskListBean task, int position) {
        // The task id is the only parameter; path chooses between the newer-task and day-task
        // award endpoints.
        Map<String, Object> req = new HashMap<>();
        req.put("id", task.getId());

        HttpPostRequest httpRequest = HttpClient.getServiceByTag(path);
        httpRequest.params(req);
        httpRequest.bindLifecycle(bindUntilDestroy());
        httpRequest.execute(new StringHttpCallback<Object>(this) {
            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                if (result.isResultSuccess()) {
                    // On success the task is set to state 2, so onItemChildClick ignores later
                    // taps on it, and the dialog is opened with award type 2.
                    task.setState(2);
                    showRewardDialog(task.getCoins_count(), 2, task.getCoins_type());
                    // position comes from the adapter that was tapped, and the task's -1 mark
                    // picks the matching list, so the index refers to the same list the task was
                    // shown in.
                    if (task.getTaskType() == -1) {
                        newerTaskList.set(position, task);
                        newerTaskAdapter.setNewData(newerTaskList);
                    } else {
                        dayTaskList.set(position, task);
                        dayTaskAdapter.setNewData(dayTaskList);
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onHttpError(String errorCode, String errorMsg) {
            }

            @Override
            public void onHttpSuccess(Object data) {
            }
        });
    }

    @Override
    public void updateActivityConfig(ActivityConfig config) {
        super.updateActivityConfig(config);
        // The base toolbar is turned off; the layout supplies its own back button (see
        // initListener).
        config.setToolbarEnabled(false);
    }

    /**
     * 刷新UI
     */
    public final void showSignInfo(String defaultCoins) {
        // 签到提示信息
        SpanUtils.with(tvSignTotal)
                .append("已连续签到")
                .append(signDays + "")
                .setForegroundColor(ColorResUtils.getColor(R.color.color_FF6060))
                .append("天")
                .create();

        // defaultCoins is the coins value of sign-list entry signDays % 7, as passed by
        // loadSignData and doSign.
        if (canSignToday) {
            tvSignReward.setText("今日签到可获得" + defaultCoins + "金币或钻石");
        } else {
            tvSignReward.setText("明日签到可获得" + defaultCoins + "金币或钻石");
        }
    }

    /**
     * 弹出框
     */
    public final void showRewardDialog(String coins, int taskType, int coinType) {
        // A centered dialog is built from dialog_sign_succ through GiftDialogFactory.
        AppDialog dialog = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.dialog_sign_succ, Gravity.CENTER);
        TextView tvCoin = dialog.findViewById(R.id.tv_golds);
        ImageView ivDiamonds = dialog.findViewById(R.id.iv_coins);
        // coinType 1 shows the coin icon and a "金币+" (gold coins) label; any other value shows the
        // diamond icon and "钻石+" (diamonds).
        ivDiamonds.setImageResource(coinType == 1 ? R.drawable.ic_coins : R.drawable.ic_diamond);

        ImageView icon = dialog.findViewById(R.id.iv_top);
        // taskType 1 comes from doSign and shows the sign-in header; receiveTaskAward passes 2,
        // which shows the claim header.
        if (taskType == 1) {//签到
            icon.setImageResource(R.drawable.ic_sign_succ_dialog);
        } else {
            icon.setImageResource(R.drawable.ic_lingqu_succ_dialog);
        }
        // The amount is drawn in color_FF6060 and followed by a note that it was put into the
        // balance.
        SpanUtils.with(tvCoin)
                .append(coinType == 1 ? "金币+" + coins : "钻石+" + coins)
                .setForegroundColor(ColorResUtils.getColor(R.color.color_FF6060))
                .append(" 已放入余额")
                .create();

        // The dialog closes from its submit button, a tap outside or the back key.
        dialog.findViewById(R.id.tv_submit).setOnClickListener((view) -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
