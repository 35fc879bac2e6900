/*
 * Runs HttpClient requests against a local Backend on a free port, with interceptors installed
 * through Config, and checks the business results end to end. call starts a request and pumps the
 * main looper until the Reply's onComplete has run or ten seconds pass. signIn logs in through the
 * WeChat login endpoint and stores the returned token and uid for later requests.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.JsonUtils;
import com.elderix.libbase.http.model.ApiResult;
import com.garlenor.love.project.model.data.UserData;
import com.garlenor.love.project.module.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.config.Config;
import app.http.request.HttpPostRequest;
import app.http2.HttpCallback;
import app.interceptor.ImHeaderInterceptor;
import app.interceptor.TokenExpiredInterceptor;
import app.store.DatabaseManager;
import app.store.UserManager;
import server.Backend;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // start(0) takes any free port, and the URL passed to Config is read back from the
        // backend.
        backend = new Backend().start(0);
        app = RuntimeEnvironment.getApplication();
        DatabaseManager.init(app);
        Config.getInstance().initHttp(app, backend.url(), false, new ImHeaderInterceptor(), new TokenExpiredInterceptor());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void giftNeedsCoinsAndMovesThemToTheReceiver() throws Exception {
        signIn("receiver");
        String receiverUid = UserManager.getInstance().getUserId();
        signIn("sender");

        // The trailing {} makes each Reply an anonymous subclass, so its type argument is kept in
        // the subclass's generic superclass despite erasure.
        Reply<Object> broke = call(HttpClient.post("/v1/city/send_gift").params(gift(receiverUid)), new Reply<Object>() {});
        // A fresh sender has no coins, so the gift fails with business code 1010, seen both in the
        // envelope and as "1010" in onHttpError.
        assertEquals(1010, broke.result.code);
        assertEquals("1010", broke.errorCode);

        Reply<String> packet = call(HttpClient.post("/v1/user/take_red_package"), new Reply<String>() {});
        // The red packet gives 100 coins. Gift id 1 with count 2 leaves the sender 80, so 20 are
        // spent, and the receiver's diamonds come to 20.
        assertEquals("100", JsonUtils.getString(packet.data, "coins"));
        Reply<Object> sent = call(HttpClient.post("/v1/city/send_gift").params(gift(receiverUid)), new Reply<Object>() {});
        assertTrue(sent.result.isResultSuccess());
        assertEquals("80", call(HttpClient.post("/v1/user/info"), new Reply<UserData>() {}).data.getInfo().coins);

        signIn("receiver");
        assertEquals("20", call(HttpClient.post("/v1/user/info"), new Reply<UserData>() {}).data.getInfo().diamond);
    }

    @Test
    public void expiredTokenClearsTheSessionAndOpensLogin() throws Exception {
        // A saved user with the token "expired" gets 403, after which the client must clear the
        // token and the user and start LoginActivity.
        UserManager.getInstance().saveUser(new UserData(new UserData.InfoBean()));
        UserManager.getInstance().setImToken("expired");

        Reply<UserData> reply = call(HttpClient.post("/v1/user/info"), new Reply<UserData>() {});

        assertEquals("403", reply.errorCode);
        assertEquals("", UserManager.getInstance().getImToken());
        assertNull(UserManager.getInstance().getUser());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private void signIn(String wechatCode) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("code", wechatCode);
        Reply<String> reply = call(HttpClient.post("/v1/account/wechat_login").params(params), new Reply<String>() {});
        UserManager.getInstance().setImToken(JsonUtils.getString(reply.data, "token"));
        UserManager.getInstance().setUserId(JsonUtils.getString(reply.data, "uid"));
    }

    private static Map<String, Object> gift(String uid) {
        Map<String, Object> params = new HashMap<>();
        // dst_uid is sent as a number, parsed from the uid string that login returned.
        params.put("dst_uid", Integer.parseInt(uid));
        params.put("id", 1);
        params.put("count", 2);
        return params;
    }

    private static <T> Reply<T> call(HttpPostRequest request, Reply<T> reply) throws InterruptedException {
        request.execute(reply);
        long deadline = System.currentTimeMillis() + 10_000;
        // Delivery waits on the main looper, which runs only when idled here, so it is pumped
        // every 10 ms until done or the deadline.
        while (!reply.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If onComplete has not run within ten seconds, the test fails with "no answer" instead of
        // hanging.
        assertTrue("no answer", reply.done);
        return reply;
    }

    /**
     * Records what each callback delivered. done is set in onComplete, which call waits for.
     */
    private static class Reply<T> extends HttpCallback<T> {
        ApiResult<T> result;
        T data;
        String errorCode;
        boolean done;

        @Override
        public void onHttpSuccess(ApiResult<T> result) {
            this.result = result;
        }

        @Override
        public void onHttpSuccess(T t) {
            data = t;
        }

        @Override
        public void onHttpError(String code, String message) {
            errorCode = code;
        }

        @Override
        public void onComplete() {
            done = true;
        }
    }
}
