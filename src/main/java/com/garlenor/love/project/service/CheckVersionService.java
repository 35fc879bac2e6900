/*
 * Refreshes the locally stored config lists and gift list from the server. On Android O and later,
 * onCreate registers a notification channel and moves the service to the foreground. Each
 * delivered intent starts two independent requests, and each success callback rewrites only its
 * own database table. A failed request leaves the stored rows as they were.
 */
package com.garlenor.love.project.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.garlenor.love.project.model.data.ConfigData;
import com.garlenor.love.project.model.data.GiftData;

import app.http.HttpClient;

import app.http2.HttpCallback;
import app.store.DatabaseManager;

public class CheckVersionService extends IntentService {

    public final static String TAG = CheckVersionService.class.getSimpleName();

    public CheckVersionService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is meant to be started, not bound; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // From API 26 a notification needs a channel, so the channel is created before
            // startForeground. Any exception during setup is swallowed, and the service then runs
            // without foreground status.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ONE_ID = "40";
                String CHANNEL_ONE_NAME = "app_service";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
                NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                if(manager != null) {
                    manager.createNotificationChannel(notificationChannel);
                    Notification notification = new Notification.Builder(getApplicationContext(),CHANNEL_ONE_ID).build();
                    // startForeground needs a nonzero id. The notification built here has no title
                    // or text, only the channel.
                    startForeground(1, notification);
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        fetchConfig();
        fetchGiftList();
    }

    public final void fetchConfig(){
        HttpClient.getServiceByTag("/v1/account/get_config")
                .execute(new HttpCallback<ConfigData>() {
                    @Override
                    public void onHttpSuccess(ConfigData result) {
                        // The table is emptied before any group is checked, so a response with no
                        // groups still clears every stored config row. Types 1 to 4 keep the four
                        // groups apart in one table. Example: a response holding three income
                        // entries and nothing else leaves three rows of type 2.
                        DatabaseManager.getInstance().getDaoSession().getConfigBeanDao().deleteAll();

                        // Each config group is stored with its own type code
                        if (result.getInfo_edu() != null && result.getInfo_edu().size() > 0){
                            for (int i = 0; i < result.getInfo_edu().size(); i++) {
                                result.getInfo_edu().get(i).setType(1);
                            }
                            DatabaseManager.getInstance().getDaoSession().getConfigBeanDao().insertAll(result.getInfo_edu());
                        }

                        if (result.getInfo_income() != null && result.getInfo_income().size() > 0){
                            for (int i = 0; i < result.getInfo_income().size(); i++) {
                                result.getInfo_income().get(i).setType(2);
                            }
                            DatabaseManager.getInstance().getDaoSession().getConfigBeanDao().insertAll(result.getInfo_income());
                        }

                        if (result.getInfo_married() != null && result.getInfo_married().size() > 0){
                            for (int i = 0; i < result.getInfo_married().size(); i++) {
                                result.getInfo_married().get(i).setType(3);
                            }
                            DatabaseManager.getInstance().getDaoSession().getConfigBeanDao().insertAll(result.getInfo_married());
                        }

                        if (result.getReport_type() != null && result.getReport_type().size() > 0){
                            for (int i = 0; i < result.getReport_type().size(); i++) {
                                result.getReport_type().get(i).setType(4);
                            }
                            DatabaseManager.getInstance().getDaoSession().getConfigBeanDao().insertAll(result.getReport_type());
                        }
                    }

                    @Override
                    public void onHttpError(String code, String message) {

                    }
                });
    }

    public final void fetchGiftList(){
        HttpClient.getServiceByTag("/v1/city/gift_list")
                .execute(new HttpCallback<GiftData>() {
                    @Override
                    public void onHttpSuccess(GiftData result) {
                        // Unlike the config table, the gift table is replaced only when the
                        // response has at least one gift, so an empty or missing list keeps the
                        // old gifts.
                        if (result.getGift_config_list() != null && result.getGift_config_list().size() > 0) {
                            DatabaseManager.getInstance().getDaoSession().getGiftConfigListDao().deleteAll();
                            DatabaseManager.getInstance().getDaoSession().getGiftConfigListDao().insertAll(result.getGift_config_list());
                        }
                    }

                    @Override
                    public void onHttpError(String code, String message) {

                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The super call queues the intent for onHandleIntent. START_STICKY asks the system to
        // recreate the service if it is killed.
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }
}
