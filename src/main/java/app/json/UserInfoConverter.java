/*
 * Converts a user info object to and from a JSON string through ParamEncoder; an empty object
 * yields null JSON, and a null or empty string yields a null object.
 */
package app.json;

import android.text.TextUtils;

import com.garlenor.love.project.model.data.UserData;

import com.blankj.utilcode.util.ObjectUtils;
import app.http.codec.ParamEncoder;

public class UserInfoConverter {
    public String toJson(UserData.InfoBean info) {
        if (ObjectUtils.isEmpty(info)) {
            return null;
        }
        String json = ParamEncoder.toJson(info);
        return json;
    }


    public UserData.InfoBean fromJson(String dbInfo) {
        if (TextUtils.isEmpty(dbInfo)) {
            return null;
        }
        UserData.InfoBean info = ParamEncoder.fromJson(dbInfo, UserData.InfoBean.class);
        return info;
    }
}
