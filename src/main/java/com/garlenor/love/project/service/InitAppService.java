/*
 * A started service that schedules one initialization step. onCreate posts an empty message with a
 * 100 ms delay. The handler passes the service to runInitApp, which calls initApp. START_STICKY
 * asks the system to restart the service after it is killed.
 */
package com.garlenor.love.project.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

public class InitAppService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialization runs shortly after the service is created
        handler.sendEmptyMessageDelayed(0,100);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            runInitApp(InitAppService.this);
        }
    };

    public static void runInitApp(InitAppService service) {
        service.initApp();
    }

    public final void initApp() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
