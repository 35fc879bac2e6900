/*
 * Robolectric tests for the wallet screens: buying coins, the recharge sheet's bonus line, diamond
 * exchange and cash-out, the diamond balance event, and the coin and diamond logs. Each test signs
 * in a user from the backend store and checks what the screens show and what the store records.
 * The diamond log test runs IO work inline and switches HTTP between the backend and a failing
 * address. This checks that a page that failed can be asked for again.
 */
package com.garlenor.love.project.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.love.project.AppTestCase;
import com.garlenor.love.project.MyApp;
import com.garlenor.love.project.model.event.DiamondEvent;
import com.obdalio.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import app.dialog.RechargeDialogFragment;
import server.Store;

public class WalletTest extends AppTestCase {

    @Test
    public void alipayRechargeLeavesTheOrderUnpaid() throws Exception {
        Store.User me = signInAs("wallet-1", 1);
        MyCoinsActivity coins = open(MyCoinsActivity.class, null);
        // Row 1 of the price list carries the first-top-up bonus of 30 coins.
        View row = awaitRow(coins.findViewById(R.id.recyclerview), 1);
        assertEquals("首充送30金币", ((TextView) row.findViewById(R.id.tv_give_coins)).getText().toString());

        row.findViewById(R.id.tv_price).performClick();
        // Choosing the Alipay option creates an order, but nothing pays it here, so the order
        // stays unpaid and the coin balance stays 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.constraint_ali).performClick();

        awaitCondition(() -> backend.store().orders.size() == 1);
        assertEquals(false, backend.store().orders.get(0).get("paid"));
        assertEquals("alipay", backend.store().orders.get(0).get("method"));
        assertEquals(0, me.coins);
    }

    @Test
    public void rechargeSheetShowsTheFirstTopUpBonus() throws Exception {
        signInAs("wallet-2", 1);
        MyCoinsActivity screen = open(MyCoinsActivity.class, null);

        // The sheet is shown directly on the coins screen's fragment manager and must show the
        // same bonus line.
        new RechargeDialogFragment().show(screen.getSupportFragmentManager(), null);

        TextView bonus = awaitDialogText("首充送30金币");
        assertEquals(View.VISIBLE, bonus.getVisibility());
    }

    @Test
    public void diamondsExchangeForCoinsButCashNeedsGuestCertification() throws Exception {
        Store.User me = signInAs("wallet-3", 2);
        // The user starts with 1150 diamonds. The exchange in row 0 must give 100 coins and leave
        // 1050, and the cash-out in row 3 must take none.
        me.diamonds = 1150;
        MyDiamondActivity diamonds = open(MyDiamondActivity.class, null);
        RecyclerView list = diamonds.findViewById(R.id.recyclerview);

        awaitRow(list, 0).findViewById(R.id.content_layout_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        awaitCondition(() -> me.coins == 100);
        awaitRow(list, 3).findViewById(R.id.content_layout_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // Cash-out opens a further confirmation dialog, and its tv_confirm leads to guest
        // certification.
        awaitCondition(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        Intent next = awaitStartedActivity(diamonds);
        assertEquals(GuestCertificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1050, me.diamonds);
    }

    @Test
    public void diamondBalanceFollowsItsEvent() throws Exception {
        signInAs("wallet-6", 2);
        MyDiamondActivity diamonds = open(MyDiamondActivity.class, null);

        // The balance text must follow a DiamondEvent posted on the default bus, without a reload.
        EventBus.getDefault().post(new DiamondEvent("520"));

        awaitText(diamonds.getWindow().getDecorView(), "钻石余额：520");
    }

    @Test
    public void diamondLogAsksAgainForAPageThatFailed() throws Exception {
        Store.User me = signInAs("wallet-7", 2);
        // 15 entries are added to the store, and the test ends only when the list holds all 15.
        for (int i = 0; i < 15; i++) {
            me.diamondLogs.add(new HashMap<>(Map.of("info", "礼物" + i, "diamond", String.valueOf(i), "effect_diamond", "1",
                    "created_at", "2026-12-13", "time_at", "10:00")));
        }
        // Requests run where they are made, so each page's answer is in before the next step.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            MyApp.initHttp(app, "http://127.0.0.1:1");
            IncomeExpenditureDetailActivity detail = open(IncomeExpenditureDetailActivity.class,
                    new Intent(app, IncomeExpenditureDetailActivity.class).putExtra("type", 1));
            awaitCondition(() -> detail.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(page -> page instanceof DiamondLogsFragment && page.getView() != null));
            View root = detail.getSupportFragmentManager().getFragments().stream()
                    .filter(page -> page instanceof DiamondLogsFragment).findFirst().get().getView();
            ((View) awaitText(root, "加载失败").getParent()).performClick();
            awaitText(root, "加载失败");

            MyApp.initHttp(app, backend.url());
            ((View) awaitText(root, "加载失败").getParent()).performClick();
            // The first row's text sits two levels under the list, so two getParent calls reach
            // the RecyclerView.
            RecyclerView list = (RecyclerView) awaitText(root, "礼物0").getParent().getParent();
            // Rows scrolled back into view are bound again, as when the user has scrolled far.
            list.setItemViewCacheSize(0);
            // Scrolling to row 9 while HTTP fails makes the request for the next rows fail. After
            // HTTP is restored, scrolling to row 0 and back to row 9 must ask for them again,
            // bringing the count to 15.
            MyApp.initHttp(app, "http://127.0.0.1:1");
            awaitRow(list, 9);
            idle();
            MyApp.initHttp(app, backend.url());
            awaitRow(list, 0);
            awaitRow(list, 9);

            awaitCondition(() -> list.getAdapter().getItemCount() == 15);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void coinLogShowsADebitWithOneMinus() throws Exception {
        Store.User me = signInAs("wallet-5", 1);
        me.coins = 100;
        // Greeting 1001 costs 10 of the 100 coins, so the log must show the debit as -10, with a
        // single minus sign, and a balance of 90.
        assertTrue(postAs(me, "/v1/city/accost_friend", "{\"uid_list\":[1001]}").contains("\"code\":200"));
        IncomeExpenditureDetailActivity detail = open(IncomeExpenditureDetailActivity.class,
                new Intent(app, IncomeExpenditureDetailActivity.class).putExtra("type", 0));

        TextView price = awaitText(detail.getWindow().getDecorView(), "-10");

        assertEquals("-10", price.getText().toString());
        assertFalse(findText(detail.getWindow().getDecorView(), "余额:90") == null);
    }
}
