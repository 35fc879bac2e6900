/*
 * Checks that the stored user and IM token come back after the database manager is initialised
 * again, and that clearing the user leaves the user id in place.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garlenor.love.project.model.data.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void savedUserOutlivesReopenAndClearKeepsUserId() {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        UserData.InfoBean info = new UserData.InfoBean();
        info.setNickname("Lin");
        info.setSex(2);
        UserManager users = UserManager.getInstance();
        users.saveUser(new UserData(info));
        users.setImToken("token-1");
        users.setUserId("1001");

        // Initialising again while keeping the same UserManager instance plays the part of a
        // reopened app, so the saved nickname, sex 2 and token must all read back.
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        assertEquals("Lin", users.getUser().getInfo().getNickname());
        assertEquals(2, users.getUser().getInfo().getSex());
        assertEquals("token-1", users.getImToken());

        // clearUser drops the stored user but not the id, which must still be 1001.
        users.clearUser();
        assertNull(users.getUser());
        assertEquals("1001", users.getUserId());
    }
}
