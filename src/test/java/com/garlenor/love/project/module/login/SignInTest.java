package com.garlenor.love.project.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.love.project.MyApp;
import com.garlenor.love.project.module.home.MainActivity;
import com.obdalio.app.R;
import com.obdalio.app.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.store.UserManager;
import server.AppLauncher;
import server.Backend;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start(0);
        app = RuntimeEnvironment.getApplication();
        MyApp.initHttp(app, backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void launchWithoutSessionShowsLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = awaitStartedActivity(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.btn_wechat_login));
    }

    @Test
    public void wechatSignInReachesMainWithTheUserStored() throws Exception {
        Store.User known = backend.store().signIn("wx:code-7");
        known.nickname = "阿明";
        known.sex = 1;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        AppLauncher.sendWechatCode(app, "code-7");
        WXEntryActivity wechat = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        Intent next = awaitStartedActivity(login, wechat);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(known.uid), UserManager.getInstance().getUserId());
        assertEquals("阿明", UserManager.getInstance().getUser().getInfo().getNickname());
    }

    @Test
    public void homeTabListsRecommendedUsers() throws Exception {
        signInAs("code-8", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView list = main.findViewById(R.id.recyclerview);
        awaitCondition(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nick = list.getChildAt(i).findViewById(R.id.tv_nick);
            if (nick != null) {
                names.add(nick.getText().toString());
            }
        }
        assertTrue(names.toString(), names.contains("小鹿"));
    }

    @Test
    public void expiredTokenReturnsToLogin() throws Exception {
        signInAs("code-9", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitCondition(() -> true);
        backend.store().tokens.clear();

        main.findViewById(R.id.ll_mine).performClick();

        awaitCondition(() -> UserManager.getInstance().getUser() == null);
        assertEquals("", UserManager.getInstance().getImToken());
        Intent next;
        do {
            next = awaitStartedActivity(main);
        } while (!LoginActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    private void signInAs(String code, int sex) throws Exception {
        Store.User user = backend.store().signIn("wx:" + code);
        user.nickname = "用户" + user.uid;
        user.sex = sex;
        UserManager.getInstance().setImToken(backend.store().newToken(user));
        UserManager.getInstance().setUserId(String.valueOf(user.uid));
        com.garlenor.love.project.model.data.UserData.InfoBean info = new com.garlenor.love.project.model.data.UserData.InfoBean();
        info.setSex(sex);
        info.setNickname(user.nickname);
        UserManager.getInstance().saveUser(new com.garlenor.love.project.model.data.UserData(info));
    }

    /** The next screen started, from the application or from one of the given screens. */
    private Intent awaitStartedActivity(Activity... from) throws InterruptedException {
        Intent[] next = new Intent[1];
        awaitCondition(() -> {
            next[0] = shadowOf(app).getNextStartedActivity();
            for (int i = 0; next[0] == null && i < from.length; i++) {
                next[0] = shadowOf(from[i]).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    private static void awaitCondition(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", met);
    }
}
