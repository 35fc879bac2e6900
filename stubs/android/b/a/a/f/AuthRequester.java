// Stand-in for the beauty SDK's licence requester (the SDK is not served): the thread its licence
// requests run on, and the answer's callback.
package b.a.a.f;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AuthRequester {
    public static final AuthRequester instance = new AuthRequester();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface AuthCallback {
        void onResult(int code, String content);
    }
}
