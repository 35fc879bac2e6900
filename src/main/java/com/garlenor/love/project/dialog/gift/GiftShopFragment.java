package com.garlenor.love.project.dialog.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.garlenor.love.project.model.data.ConfigBean;
import com.garlenor.love.project.model.data.GiftConfigList;
import com.garlenor.love.project.model.data.UserData;
import com.garlenor.love.project.widget.indicator.CirclePageIndicator;
import com.google.android.flexbox.FlexboxLayout;
import com.obdalio.app.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.config.ConfigFlags;
import app.dialog.GiftDialogFragment;
import app.dialog.listener.GiftDialogListener;
import app.dialog.pager.GiftShopPagerAdapter;
import app.store.DatabaseManager;
import app.store.UserManager;

/**
 * The gift shop in the gift dialog: pages of eight gifts, the coin balance with a way to recharge,
 * the count to send (from the config's gift counts, or typed in), and the send button.
 */
public class GiftShopFragment extends BaseFragment {
    public ViewPager pager;
    public CirclePageIndicator indicator;
    public TextView tvRestMoney;
    public TextView tvRecharge;
    public FlexboxLayout flexBox;
    public TextView btnSend;
    public TextView tvNum;
    public ConstraintLayout lin_gift_count;
    public ImageView imgGiftCount;
    public EditText etCusomizeNum;
    public TextView tvCustomizeSure;
    public RecyclerView recycleViewGiftcount;
    public String userId;
    public GiftDialogListener giftListener;
    public GiftConfigList.ItemListBean selected;
    public int count = 1;

    public static GiftShopFragment newInstance(String userId) {
        GiftShopFragment fragment = new GiftShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setGiftListener(GiftDialogListener giftListener) {
        this.giftListener = giftListener;
    }

    @Override
    public void updateConfig(ConfigFlags flags) {
        flags.stateViewEnabled = false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_gift_shop;
    }

    @Override
    public void initView() {
        // Missing arguments leave userId empty rather than null.
        userId = getArguments() == null ? "" : getArguments().getString("USER_ID", "");
        List<List<GiftConfigList.ItemListBean>> pages = new ArrayList<>();
        for (GiftConfigList group : DatabaseManager.getInstance().getDatabase().giftConfigDao().getAll()) {
            List<GiftConfigList.ItemListBean> items = group.getItem_list();
            // Each group is cut into pages of eight, and a page never mixes groups. For example,
            // 19 items give pages of 8, 8 and 3. A group with a null list adds no page.
            for (int i = 0; items != null && i < items.size(); i += 8) {
                pages.add(new ArrayList<>(items.subList(i, Math.min(items.size(), i + 8))));
            }
        }
        GiftShopPagerAdapter adapter = new GiftShopPagerAdapter(requireActivity(), getChildFragmentManager());
        adapter.setData(pages);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        UserData user = UserManager.getInstance().getUser();
        // Shows "0" when there is no user or no user info.
        tvRestMoney.setText(user == null || user.getInfo() == null ? "0" : user.getInfo().getCoins());
        // Gift-count chips come from config type 5, keys 1 to 5. A missing key adds no chip, so
        // there may be fewer than five.
        for (int key = 1; key <= 5; key++) {
            ConfigBean option = DatabaseManager.getInstance().queryConfig(5, key);
            if (option != null) {
                TextView chip = new TextView(getContext());
                chip.setPadding(24, 12, 24, 12);
                chip.setText(option.getVal());
                chip.setOnClickListener(v -> chooseCount(option.getVal()));
                flexBox.addView(chip);
            }
        }
        // The count picker starts hidden. The lin_count click toggles it.
        lin_gift_count.setVisibility(View.GONE);
        tvCustomizeSure.setOnClickListener(v -> chooseCount(etCusomizeNum.getText().toString()));
        // This starts the count at 1, so the label reads "x1" before any choice.
        chooseCount("1");
    }

    /** A gift tapped on one of the pages; the other pages lose their highlight. */
    public void onGiftSelected(GiftConfigList.ItemListBean gift) {
        selected = gift;
        for (Fragment page : getChildFragmentManager().getFragments()) {
            // Pages that do not hold the gift lose their highlight. The page holding it keeps its
            // own.
            if (page instanceof GiftShopPagerFragment && !((GiftShopPagerFragment) page).gifts.contains(gift)) {
                ((GiftShopPagerFragment) page).resetSelection();
            }
        }
    }

    public void chooseCount(String text) {
        // Rejects empty text, anything but digits (signs included), and zero. A rejected entry
        // leaves the count as it was.
        if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text) || Integer.parseInt(text) < 1) {
            ToastUtils.showShort("请输入正确的数量");
            return;
        }
        count = Integer.parseInt(text);
        tvNum.setText("x" + count);
        // A valid choice also closes the picker.
        lin_gift_count.setVisibility(View.GONE);
    }

    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.lin_count:
                lin_gift_count.setVisibility(lin_gift_count.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            // Tapping the balance or the recharge link both ask the listener to recharge.
            case R.id.tv_rest_money:
            case io.rong.callkit.R.id.tv_recharge:
                if (giftListener != null) {
                    giftListener.charge();
                }
                break;
            case R.id.btn_send:
                if (selected == null) {
                    ToastUtils.showShort("请选择礼物");
                } else if (giftListener != null) {
                    // The parent fragment must be a GiftDialogFragment, or this cast fails. The
                    // count goes as text.
                    giftListener.onGiftSendClicked((GiftDialogFragment) getParentFragment(), selected,
                            String.valueOf(count), "", userId);
                }
                break;
        }
    }
}
