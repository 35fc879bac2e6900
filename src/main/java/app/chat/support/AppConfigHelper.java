/*
 * Fetches server configuration, caches it in the local database, and offers small navigation and
 * version helpers. loadAppConfig stores the server's Android version code in settings, clears the
 * config table, then writes the education, income, marriage, report and gift-count option lists
 * into it. Each list is tagged with a type from 1 to 5 so the lists can share one table.
 * loadGiftConfig replaces the gift config table, which GiftUtil later searches by gift id. Both
 * error handlers do nothing, so a failed request leaves the previously cached data in place.
 */
package app.chat.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.garlenor.love.project.model.data.ConfigData;
import com.garlenor.love.project.model.data.GiftData;
import com.garlenor.love.project.model.event.HomeEvent;
import com.garlenor.love.project.module.home.PersonCenterActivity;
import com.garlenor.love.project.module.mine.EditInfoActivity;
import com.garlenor.love.project.module.mine.MyCoinsActivity;
import com.garlenor.love.project.module.mine.RealCertificationActivity;

import app.util.ActivityUtils;
import common.util.AppInfo;
import common.util.AppSettings;
import app.store.DatabaseManager;
import app.http2.HttpCallback;

import app.http.HttpClient;

import org.greenrobot.eventbus.EventBus;

public class AppConfigHelper {

    /**
     * 加载基本配置
     */
    public static void loadAppConfig() {
        HttpClient.getServiceByTag("/v1/account/get_config").execute(new HttpCallback<ConfigData>() {
            @Override
            public void onHttpSuccess(ConfigData result) {
                // This saved code is the value that hasNewVersion compares against.
                AppSettings.putInt("VERSION_CODE", result.getAndroid_version());

                //清空
                DatabaseManager.getInstance().getDatabase().configDao().deleteAll();
                //学历
                if (result.getInfo_edu() != null && result.getInfo_edu().size() > 0) {
                    // Each item gets type 1 before the batch insert, which marks the education
                    // list; the blocks below repeat this with types 2 to 5.
                    for (int i = 0; i < result.getInfo_edu().size(); i++) {
                        result.getInfo_edu().get(i).setType(1);
                    }
                    DatabaseManager.getInstance().getDatabase().configDao().insertAll(result.getInfo_edu());
                }
                //收入
                if (result.getInfo_income() != null && result.getInfo_income().size() > 0) {
                    for (int i = 0; i < result.getInfo_income().size(); i++) {
                        result.getInfo_income().get(i).setType(2);
                    }
                    DatabaseManager.getInstance().getDatabase().configDao().insertAll(result.getInfo_income());
                }
                //婚姻
                if (result.getInfo_married() != null && result.getInfo_married().size() > 0) {
                    for (int i = 0; i < result.getInfo_married().size(); i++) {
                        result.getInfo_married().get(i).setType(3);
                    }
                    DatabaseManager.getInstance().getDatabase().configDao().insertAll(result.getInfo_married());
                }
                //举报
                if (result.getReport_type() != null && result.getReport_type().size() > 0) {
                    for (int i = 0; i < result.getReport_type().size(); i++) {
                        result.getReport_type().get(i).setType(4);
                    }
                    DatabaseManager.getInstance().getDatabase().configDao().insertAll(result.getReport_type());
                }
                //礼物数量
                if (result.getGift_count() != null && result.getGift_count().size() > 0) {
                    for (int i = 0; i < result.getGift_count().size(); i++) {
                        result.getGift_count().get(i).setType(5);
                    }
                    DatabaseManager.getInstance().getDatabase().configDao().insertAll(result.getGift_count());
                }

            }

            @Override
            public void onHttpError(String errCode, String errMsg) {

            }
        });
    }

    /**
     * 加载礼物配置
     */
    public static void loadGiftConfig() {
        HttpClient.getServiceByTag("/v1/city/gift_config").execute(new HttpCallback<GiftData>() {

            @Override
            public void onHttpSuccess(GiftData result) {
                // Unlike loadAppConfig, the table is cleared only when the new list is non-empty,
                // so an empty reply keeps the old gifts.
                if (result != null && result.getGift_config_list().size() > 0) {
                    DatabaseManager.getInstance().getDatabase().giftConfigDao().deleteAll();
                    DatabaseManager.getInstance().getDatabase().giftConfigDao().insertAll(result.getGift_config_list());
                }
            }

            @Override
            public void onHttpError(String errCode, String errMsg) {

            }
        });
    }

    /**
     * 加载所有配置
     */
    public static void loadAllConfigs() {
        // Each call only starts a request whose result arrives through its callback; nothing here
        // waits for the two results or orders them.
        loadAppConfig(); // 加载一些基本配置
        loadGiftConfig(); // 加载礼物配置
    }

    /**
     * 打开个人中心
     *
     * @param ctx    上下文
     * @param userId 用户ID
     */
    public static void openPersonCenter(Context ctx, String userId) {
        // The user id is passed to PersonCenterActivity as the USER_ID string extra.
        Bundle bd = new Bundle();
        bd.putString("USER_ID", userId);
        ActivityUtils.startActivityWithExtras(bd, PersonCenterActivity.class);
    }

    /**
     * 返回是否有新版本
     */
    public static boolean hasNewVersion() {
        // Returns true when the installed version code is greater than the one saved by
        // loadAppConfig, with 1 as the default before any load. Example: installed 15 and saved 12
        // gives true; installed 12 and saved 15 gives false.
        return AppInfo.getVersionCode() > AppSettings.getInt("VERSION_CODE", 1);
    }

    /**
     * 按类型跳转到对应页面
     */
    public static void handleHomeRedirect(Activity activity, int type) {
        // Type 0, and any value below 0 or above 7, does nothing. Types 1 to 3 post a HomeEvent (1
        // for type 1, 0 for types 2 and 3) and finish the activity. Types 4 to 7 open a screen and
        // leave the current activity open.
        switch (type) {
            case 0:
                break;
            case 1:
                EventBus.getDefault().post(new HomeEvent(1));
                activity.finish();
                break;
            case 2:
            case 3:
                EventBus.getDefault().post(new HomeEvent(0));
                activity.finish();

                break;
            case 4:
                ActivityUtils.startActivity(RealCertificationActivity.class);
                break;
            case 5:
            case 6:
                ActivityUtils.startActivity(EditInfoActivity.class);
                break;
            case 7:
                ActivityUtils.startActivity(MyCoinsActivity.class);
                break;
        }
    }
}
