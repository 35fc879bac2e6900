/*
 * Covers the way into the app: a launch without a session, WeChat sign-in for a known user and for
 * a new one, a cancelled sign-in, the home list, and the return to login when the token is no
 * longer accepted. WeChat answers are sent through AppLauncher, and the test takes the resulting
 * intent from the application's started activities and builds WXEntryActivity with it. Activities
 * built directly with Robolectric.buildActivity are not tracked by AppTestCase, unlike those from
 * open, so they are not destroyed at teardown.
 */
package com.garlenor.love.project.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.love.project.AppTestCase;
import com.garlenor.love.project.module.home.MainActivity;
import com.obdalio.app.R;
import com.obdalio.app.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.store.UserManager;
import server.AppLauncher;
import server.Store;

public class SignInTest extends AppTestCase {
    @Test
    public void launchWithoutSessionShowsLoginOnce() throws Exception {
        // Drains the services queued at app start before the splash screen is built.
        runStartedServices();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = awaitStartedActivity(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.btn_wechat_login));
        // After the login screen settles, neither the application nor the splash may have started
        // another screen, so login appears only once.
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void cancelledWechatSignInClosesItsCallbackScreen() {
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // An answer carrying the user-cancel code must make the callback screen finish right away.
        AppLauncher.sendWechatAnswer(app, cancel);

        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();

        assertTrue(callback.isFinishing());
    }

    /**
     * Runs the services that the app's start started, as Android does; an IntentService runs until
     * it stops itself, its requests on its own thread.
     */
    private void runStartedServices() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // Each pass takes the next queued service, so services started while an earlier one
            // runs are picked up in later passes.
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                // startCommand(0, 1) passes no flags and a start id of 1.
                Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
                if (service instanceof IntentService) {
                    // An IntentService works on its own thread, so the loop waits until it stops
                    // itself before taking the next service.
                    awaitCondition(() -> shadowOf(service).isStoppedBySelf());
                }
            }
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void wechatSignInReachesMainWithTheUserStored() throws Exception {
        // Registering the code beforehand makes this a known user, so sign-in goes straight to
        // MainActivity.
        Store.User known = backend.store().signIn("wx:code-7");
        known.nickname = "阿明";
        known.sex = 1;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        AppLauncher.sendWechatCode(app, "code-7");
        WXEntryActivity wechat = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // Either the login screen or WXEntryActivity may start the next screen, so both are
        // checked.
        Intent next = awaitStartedActivity(login, wechat);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(known.uid), UserManager.getInstance().getUserId());
        assertEquals("阿明", UserManager.getInstance().getUser().getInfo().getNickname());
    }

    @Test
    public void newUserCompletesTheProfileBeforeTheMainScreen() throws Exception {
        // A code the Store has never seen gives a new user, who is sent to ComplementInfoActivity
        // first.
        LoginActivity login = open(LoginActivity.class, null);
        AppLauncher.sendWechatCode(app, "code-new");
        open(WXEntryActivity.class, shadowOf(app).getNextStartedActivity());
        Intent next = awaitStartedActivity(login);
        assertEquals(ComplementInfoActivity.class.getName(), next.getComponent().getClassName());
        ComplementInfoActivity profile = open(ComplementInfoActivity.class, next);

        // btn_next is tapped once before sex and nickname are filled in; the test then picks
        // female, types 小雨 and taps it again.
        profile.findViewById(R.id.btn_next).performClick();
        profile.findViewById(R.id.tv_female).performClick();
        ((EditText) profile.findViewById(R.id.edit_nick)).setText("小雨");
        profile.findViewById(R.id.btn_next).performClick();

        // Other screens may start before MainActivity, so started intents are taken until one of
        // them names it.
        do {
            next = awaitStartedActivity(profile);
        } while (!MainActivity.class.getName().equals(next.getComponent().getClassName()));
        // The Store record found by the stored user id must hold the nickname and the sex 2 chosen
        // on screen, and so must the locally stored user.
        Store.User user = backend.store().users.get(Integer.valueOf(UserManager.getInstance().getUserId()));
        assertEquals("小雨", user.nickname);
        assertEquals(2, user.sex);
        assertEquals("小雨", UserManager.getInstance().getUser().getInfo().getNickname());
    }

    @Test
    public void homeTabListsRecommendedUsers() throws Exception {
        signInAs("code-8", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Only rows bound as children of the list are read, and 小鹿 must be among their names.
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
        // A condition that is already true still idles the main looper once for 20 ms, which lets
        // the screen's first work run.
        awaitCondition(() -> true);
        // Clearing every token leaves the backend without the token that signInAs made, and
        // tapping the mine tab sends a request with it.
        backend.store().tokens.clear();

        main.findViewById(R.id.ll_mine).performClick();

        // The app must drop the user and reset the IM token to an empty string, and must at some
        // point start LoginActivity.
        awaitCondition(() -> UserManager.getInstance().getUser() == null);
        assertEquals("", UserManager.getInstance().getImToken());
        Intent next;
        do {
            next = awaitStartedActivity(main);
        } while (!LoginActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
