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
import com.obdalio.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.RechargeDialogFragment;
import server.Store;

public class WalletTest extends AppTestCase {

    @Test
    public void alipayRechargeLeavesTheOrderUnpaid() throws Exception {
        Store.User me = signInAs("wallet-1", 1);
        MyCoinsActivity coins = open(MyCoinsActivity.class, null);
        View row = awaitRow(coins.findViewById(R.id.recyclerview), 1);
        assertEquals("首充送30金币", ((TextView) row.findViewById(R.id.tv_give_coins)).getText().toString());

        row.findViewById(R.id.tv_price).performClick();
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

        new RechargeDialogFragment().show(screen.getSupportFragmentManager(), null);

        TextView bonus = awaitDialogText("首充送30金币");
        assertEquals(View.VISIBLE, bonus.getVisibility());
    }

    @Test
    public void diamondsExchangeForCoinsButCashNeedsGuestCertification() throws Exception {
        Store.User me = signInAs("wallet-3", 2);
        me.diamonds = 1150;
        MyDiamondActivity diamonds = open(MyDiamondActivity.class, null);
        RecyclerView list = diamonds.findViewById(R.id.recyclerview);

        awaitRow(list, 0).findViewById(R.id.content_layout_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        awaitCondition(() -> me.coins == 100);
        awaitRow(list, 3).findViewById(R.id.content_layout_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        awaitCondition(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        Intent next = awaitStartedActivity(diamonds);
        assertEquals(GuestCertificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1050, me.diamonds);
    }

    @Test
    public void coinLogShowsADebitWithOneMinus() throws Exception {
        Store.User me = signInAs("wallet-5", 1);
        me.coins = 100;
        assertTrue(postAs(me, "/v1/city/accost_friend", "{\"uid_list\":[1001]}").contains("\"code\":200"));
        IncomeExpenditureDetailActivity detail = open(IncomeExpenditureDetailActivity.class,
                new Intent(app, IncomeExpenditureDetailActivity.class).putExtra("type", 0));

        TextView price = awaitText(detail.getWindow().getDecorView(), "-10");

        assertEquals("-10", price.getText().toString());
        assertFalse(findText(detail.getWindow().getDecorView(), "余额:90") == null);
    }
}
