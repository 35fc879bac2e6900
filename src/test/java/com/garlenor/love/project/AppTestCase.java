package com.garlenor.love.project;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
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
import org.robolectric.shadows.ShadowDialog;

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

/**
 * The app as freshly installed, on the backend stand-in, with a user signed in as the login screen
 * leaves one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Backend backend;
    protected Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // utilcode keeps preferences across tests, so they are emptied here as well as after each
        // test.
        SPStaticUtils.clear();
        // Port 0 lets the system pick a free port. backend.url() is read after start, so it
        // carries that port.
        backend = new Backend().start(0);
        app = RuntimeEnvironment.getApplication();
        // The app's HTTP is pointed at this test's backend before the configs are loaded.
        MyApp.initHttp(app, backend.url());
        AppConfigHelper.loadAllConfigs();
    }

    /**
     * Runs what the test left queued (ButterKnife takes clicks again only then) and closes the
     * screens it opened, so that none of them hears the next test's events. The stored session goes
     * too: utilcode keeps its preferences across tests, and the next test's app starts from them.
     */
    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        backend.stop();
        SPStaticUtils.clear();
    }

    /**
     * Stores a session as login leaves it: IM token, user id and a profile holding only sex and
     * nickname. The nickname is "用户" followed by the uid, so tests can match it through
     * user.nickname.
     */
    protected Store.User signInAs(String code, int sex) {
        Store.User user = backend.store().signIn("wx:" + code);
        user.nickname = "用户" + user.uid;
        user.sex = sex;
        // The backend store issues the token, so the app's calls authenticate as this user.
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

    /** Leaves a screen, as the back key does. */
    protected void close(Activity screen) {
        // The list is changed during iteration, but the method returns at once, so the iterator is
        // never advanced past the change.
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
                opened.remove(controller);
                return;
            }
        }
    }

    /** Calls the backend as another user would, from that user's own app. */
    protected String postAs(Store.User user, String path, String json) throws IOException {
        // Each call gets a fresh token and its own client, so the app's stored token and HTTP
        // setup are left alone.
        Request request = new Request.Builder().url(backend.url() + path).header("im-token", backend.store().newToken(user))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // try-with-resources closes the response once its body is read in full.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Records the screen so close or stopBackend can destroy it.
     */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The next screen started, from the application or from one of the given screens. */
    protected Intent awaitStartedActivity(Activity... from) throws InterruptedException {
        // The lambda can only write through an effectively final holder, hence the one-element
        // array.
        Intent[] next = new Intent[1];
        awaitCondition(() -> {
            // The application's queue is checked before the given screens'. The first intent found
            // ends the search and is consumed from its queue.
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
        // A hidden view ends the search below it, even where a child is itself visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        // For a view that is not a group the condition fails at once, so a leaf without a match
        // gives null.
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

    /** The row at the position of a list, once the list shows it. */
    protected static View awaitRow(RecyclerView list, int position) throws InterruptedException {
        awaitCondition(() -> {
            // The list scrolls only once the adapter holds the position, then waits until a holder
            // for it is laid out.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list that shows the text, once the list shows it. */
    protected static View awaitRowWith(RecyclerView list, String text) throws InterruptedException {
        awaitCondition(() -> rowWith(list, text) != null);
        return rowWith(list, text);
    }

    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger's tap on a list's row, for lists that listen to touches rather than clicks. */
    protected static void tapRow(View row) {
        // The row must be a direct child of a RecyclerView, or this cast fails.
        RecyclerView list = (RecyclerView) row.getParent();
        // The centre in the list's coordinates. For example, left 0 and width 1080 give x 540.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, so the tap stays a short press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The text shown in the latest dialog, once it shows. */
    protected static TextView awaitDialogText(String part) throws InterruptedException {
        awaitCondition(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), part) != null);
        return findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), part);
    }

    /** Runs what is due on the main thread, as the frames between a user's taps do. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the condition, letting the main looper run before each check as a frame does. */
    protected static void awaitCondition(BooleanSupplier condition) throws InterruptedException {
        // The limit is ten seconds of real time. Each round runs 20 ms of main-looper time, then
        // sleeps 10 ms so background threads can answer.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so one that holds on the last round
            // still passes.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }
}
