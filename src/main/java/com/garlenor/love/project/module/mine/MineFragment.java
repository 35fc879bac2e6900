/*
 * Builds a fixed eight-entry menu, fills the card from the stored user, then refreshes it from the
 * backend through lazyLoad and again whenever the tab is shown after being hidden. Each fetched
 * user is saved to UserManager before it is shown, so other screens read the same data. Menu rows
 * dispatch on each entry's type and card views on the clicked view's id, and several screens can
 * be reached from both.
 */
package com.garlenor.love.project.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.garlenor.love.project.model.data.MineMenuData;
import com.garlenor.love.project.model.data.UserData;
import com.garlenor.love.project.module.mine.adapter.MineMenuAdapter;
import com.obdalio.app.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.config.ConfigFlags;
import app.http.HttpClient;
import app.http2.HttpCallback;
import app.lib.base.image.ImageLoader;
import app.store.UserManager;

/**
 * The "mine" tab: the user's card with like, liked-by and seen-by counts, coins and diamonds, and
 * a menu of the account's screens. The card is refreshed from the backend each time the tab shows.
 */
public class MineFragment extends BaseFragment {
    public RecyclerView mRecyclerView;
    /**
     * showUser takes a null tvNick as a sign that the views are not bound and draws nothing.
     */
    public TextView tvNick;
    public TextView tvUserId;
    public ImageView ivHead;
    public TextView tvMeLikeNum;
    public TextView tvLikeMeNum;
    public TextView tvLookMeNum;

    @Override
    public void updateConfig(ConfigFlags flags) {
        // Turns off the base class's state view, so the tab shows its content without loading or
        // retry overlays.
        flags.stateViewEnabled = false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        List<MineMenuData> menu = new ArrayList<>();
        // The third argument is the type openMenu switches on; clicks look up the entry by
        // position and dispatch on its type, so reordering rows keeps each target.
        menu.add(new MineMenuData(R.drawable.ic_mine_coins, "我的金币", 0));
        menu.add(new MineMenuData(R.drawable.ic_mine_diamond, "我的钻石", 1));
        menu.add(new MineMenuData(R.drawable.ic_mine_reward, "每日奖励", 2));
        menu.add(new MineMenuData(R.drawable.ic_mine_invite, "邀请好友", 3));
        menu.add(new MineMenuData(R.drawable.ic_mine_cert, "我要认证", 4));
        menu.add(new MineMenuData(R.drawable.ic_mine_detail, "收支明细", 5));
        menu.add(new MineMenuData(R.drawable.ic_mine_edit, "编辑资料", 6));
        menu.add(new MineMenuData(R.drawable.ic_mine_setting, "设置", 7));
        MineMenuAdapter adapter = new MineMenuAdapter(menu);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openMenu(menu.get(position).getType()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // The cached user fills the card at once, before the network answer arrives.
        showUser(UserManager.getInstance().getUser());
    }

    @Override
    public void lazyLoad() {
        HttpClient.post("/v1/user/info").bindLifecycle(bindUntilDestroy()).execute(new HttpCallback<UserData>() {
            @Override
            public void onHttpSuccess(UserData user) {
                UserManager.getInstance().saveUser(user);
                showUser(user);
            }

            // Left empty, so a failed refresh keeps the card as it was.
            @Override
            public void onHttpError(String code, String message) {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again refetches, so counts changed on other screens appear; hiding it
        // does nothing.
        if (!hidden) {
            lazyLoad();
        }
    }

    public void showUser(UserData user) {
        // Returns quietly when there is no user, no info object, or no bound views.
        if (user == null || user.getInfo() == null || tvNick == null) {
            return;
        }
        UserData.InfoBean info = user.getInfo();
        tvNick.setText(info.getNickname());
        // The prefix uses a full-width colon before the uid.
        tvUserId.setText("ID：" + info.getUid());
        tvMeLikeNum.setText(info.getMineLike());
        tvLikeMeNum.setText(info.getLikeMine());
        tvLookMeNum.setText(info.getSeenMine());
        ImageLoader.loadPlaceholder(getContext(), info.getAvatar(), ivHead);
    }

    public void openMenu(int type) {
        // Only the detail entry fills the bundle, passing type 0 to
        // IncomeExpenditureDetailActivity.
        Bundle bundle = new Bundle();
        switch (type) {
            case 0:
                ActivityUtils.startActivity(MyCoinsActivity.class);
                break;
            case 1:
                ActivityUtils.startActivity(MyDiamondActivity.class);
                break;
            case 2:
                ActivityUtils.startActivity(DailyRewardActivity.class);
                break;
            case 3:
                ActivityUtils.startActivity(InviteFriendActivity.class);
                break;
            case 4:
                ActivityUtils.startActivity(CertificationActivity.class);
                break;
            case 5:
                bundle.putInt("type", 0);
                ActivityUtils.startActivity(bundle, IncomeExpenditureDetailActivity.class);
                break;
            case 6:
                ActivityUtils.startActivity(EditInfoActivity.class);
                break;
            // Catches type 7 and any unknown type, so an unexpected value opens SettingActivity.
            default:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * Starts the screen for the clicked card view; ids not listed here do nothing.
     */
    public void onClickViewed(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.iv_edit:
                ActivityUtils.startActivity(EditInfoActivity.class);
                break;
            case R.id.iv_top:
                ActivityUtils.startActivity(DailyRewardActivity.class);
                break;
            // tv10, tv11 and tv12 open the same MineLikeActivity with types 0, 1 and 2, so one
            // screen serves three lists.
            case R.id.tv10:
                bundle.putInt("type", 0);
                ActivityUtils.startActivity(bundle, MineLikeActivity.class);
                break;
            case R.id.tv11:
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(bundle, MineLikeActivity.class);
                break;
            case R.id.tv12:
                bundle.putInt("type", 2);
                ActivityUtils.startActivity(bundle, MineLikeActivity.class);
                break;
            case R.id.iv_gold:
                ActivityUtils.startActivity(MyCoinsActivity.class);
                break;
            case R.id.iv_damon:
                ActivityUtils.startActivity(MyDiamondActivity.class);
                break;
            // Opens the same certification screen as menu entry 4.
            case R.id.constraint_layout1:
                ActivityUtils.startActivity(CertificationActivity.class);
                break;
        }
    }
}
