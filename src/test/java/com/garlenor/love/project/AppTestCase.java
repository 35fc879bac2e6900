package com.garlenor.love.project;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlenor.love.project.model.data.UserData;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.chat.support.AppConfigHelper;
import app.chat.support.RongImHelper;
import app.store.UserManager;
import server.Backend;
import server.Store;

/** The app on the backend stand-in, with a user signed in as the login screen leaves one. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Backend backend;
    protected Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = new Backend().start(0);
        app = RuntimeEnvironment.getApplication();
        MyApp.initHttp(app, backend.url());
        AppConfigHelper.loadAllConfigs();
    }

    /**
     * Runs what the test left queued (ButterKnife takes clicks again only then) and closes the
     * screens it opened, so that none of them hears the next test's events.
     */
    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    protected Store.User signInAs(String code, int sex) {
        Store.User user = backend.store().signIn("wx:" + code);
        user.nickname = "用户" + user.uid;
        user.sex = sex;
        String token = backend.store().newToken(user);
        UserManager.getInstance().setImToken(token);
        UserManager.getInstance().setUserId(String.valueOf(user.uid));
        UserData.InfoBean info = new UserData.InfoBean();
        info.setSex(sex);
        info.setNickname(user.nickname);
        UserManager.getInstance().saveUser(new UserData(info));
        RongImHelper.connect(token);
        return user;
    }

    /** Calls the backend as another user would, from that user's own app. */
    protected String postAs(Store.User user, String path, String json) throws IOException {
        Request request = new Request.Builder().url(backend.url() + path).header("im-token", backend.store().newToken(user))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The next screen started, from the application or from one of the given screens. */
    protected Intent awaitStartedActivity(Activity... from) throws InterruptedException {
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

    /** The shown text view whose text holds the given part, or null. */
    protected static TextView findText(View view, String part) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static TextView awaitText(View root, String part) throws InterruptedException {
        awaitCondition(() -> findText(root, part) != null);
        return findText(root, part);
    }

    protected static void awaitCondition(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", met);
    }
}
