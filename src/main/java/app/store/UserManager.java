package app.store;

import com.garlenor.love.project.model.data.UserData;

import g.g.a.b.j_2;
import g.g.a.b.k_2;

public class UserManager {
    public UserManager() {

    }

    public static UserManager getInstance() {
        return UserManager.PrefsHolder.getInstance();
    }

    /**
     * The user methods go through DatabaseManager, so DatabaseManager.init must have run first.
     */
    public void clearUser(){
        DatabaseManager.getInstance().clearUser();
    }

    public void saveUser(UserData userData){
        DatabaseManager.getInstance().saveUser(userData);
    }

    public UserData getUser(){
        return DatabaseManager.getInstance().getUser();
    }

    public String getUserId(){
        // The user ID is kept in key-value storage, not with the database user, so clearUser
        // leaves it in place. It defaults to "".
        return k_2.j("USER_ID","");
    }
    public void setUserId(String userId){
        k_2.n("USER_ID",userId);
    }

    public String getImToken(){
        return k_2.h("im-token");
    }

    public void setImToken(String imToken){
        k_2.n("im-token", !j_2.e(imToken)?"":imToken);
    }

    public static class PrefsHolder {
        public static final UserManager INSTANCE = new UserManager();

        public  static UserManager getInstance(){
            return UserManager.PrefsHolder.INSTANCE;
        }
    }
}
