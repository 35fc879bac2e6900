/*
 * Gives one access point for the logged-in user. The user record is read, saved and cleared
 * through DatabaseManager, while the user id and IM token live in SharedPreferences via
 * SPStaticUtils. getUserData, getUserInfo and getUid are plain aliases.
 */
package app.store;

import com.garlenor.love.project.model.data.UserData;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;

public class UserManager {
    public UserManager() {

    }

    public static UserManager getInstance() {
        return UserManager.PrefsHolder.getInstance();
    }

    public void clearUser(){
        DatabaseManager.getInstance().clearUser();
    }

    public void saveUser(UserData userData){
        DatabaseManager.getInstance().saveUser(userData);
    }

    public UserData getUser(){
        return DatabaseManager.getInstance().getUser();
    }

    public UserData getUserData(){
        return getUser();
    }

    public UserData getUserInfo(){
        return getUser();
    }

    public String getUid(){
        return getUserId();
    }

    public String getUserId(){
        // Returns an empty string when no id has been stored.
        return SPStaticUtils.getString("USER_ID","");
    }
    public void setUserId(String userId){
        SPStaticUtils.put("USER_ID",userId);
    }

    public String getImToken(){
        return SPStaticUtils.getString("im-token");
    }

    public void setImToken(String imToken){
        // Null or empty input is stored as an empty string rather than removing the key.
        SPStaticUtils.put("im-token", !ObjectUtils.isNotEmpty(imToken)?"":imToken);
    }

    public static class PrefsHolder {
        public static final UserManager INSTANCE = new UserManager();

        public  static UserManager getInstance(){
            return UserManager.PrefsHolder.INSTANCE;
        }
    }
}
