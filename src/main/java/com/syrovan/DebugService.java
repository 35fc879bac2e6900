/*
 * Service that watches the accelerometer and opens DebugActivity when the device is jolted. Events
 * are ignored for STARTUP_DELAY_MS after creation, while a launch is pending, and while a client
 * is bound. If the app's process is not in the foreground, the service stops itself. The bind
 * callbacks maintain the bound flag, and DebugActivity's binding keeps it set while that screen
 * lives.
 */
package com.syrovan;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

public class DebugService extends Service implements SensorEventListener {

  /**
   * Cleared by a runnable posted in onCreate, STARTUP_DELAY_MS after creation.
   */
  public boolean startupGrace = true;
  public static String LOG_TAG = "DEBUG_VIEW";
  public static int STARTUP_DELAY_MS = 2000;
  /**
   * Compared, in m/s², against the difference between the measured acceleration magnitude and
   * standard gravity.
   */
  public static int SENSOR_THRESHOLD = 5;
  /**
   * Set by onBind and onRebind and cleared by onUnbind, which runs once every client has unbound.
   */
  public boolean bound = false;
  public final IBinder binder = new LocalBinder();
  public boolean launching = false; //正在启动中的标记，防止重复启动

  @Override
  public IBinder onBind(Intent intent) {
    bound = true;
    return binder;
  }

  /**
   * Hands the service instance to in-process clients such as DebugActivity.
   */
  public class LocalBinder extends Binder {
    public DebugService getService() {
      return DebugService.this;
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();

    Log.d(LOG_TAG, "--------->onCreate: ");
    SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    int countType = Sensor.TYPE_ACCELEROMETER; // 加速度计
    // The listener stays registered until onDestroy unregisters it.
    sensorManager.registerListener(this, sensorManager.getDefaultSensor(countType), 3);
    // 创建后的一小段时间内忽略传感器事件
    Handler handle = new Handler();
    handle.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            startupGrace = false;
          }
        },
        STARTUP_DELAY_MS);
  }

  @Override
  public boolean onUnbind(Intent intent) {
    bound = false;
    // Returning true makes the system call onRebind for the next client, which sets bound again.
    return true; // 允许重新绑定
  }

  @Override
  public void onRebind(Intent intent) {
    bound = true;
  }

  @Override
  public void onDestroy() {
    Log.d(LOG_TAG, "--------->onDestroy: ");
    // The accelerometer stops reporting to a service that is gone.
    ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
    super.onDestroy();
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (startupGrace) {
      return;
    }
    // Stops the service when the app's process is not in the foreground.
    if (!isAppForeground(this)) {
      Log.d(LOG_TAG, "--------->stopSelf: ");
      stopSelf();
      return;
    }
    if (launching) {
      return;
    }

    if (bound) {
      return; // debug screen is already bound
    }
    int sensorType = event.sensor.getType();
    float[] values = event.values;
    float x = values[0];
    float y = values[1];
    float z = values[2];
    if (sensorType != Sensor.TYPE_ACCELEROMETER) {
      return;
    }

    // Fires when the acceleration beyond gravity reaches 5 in either direction. Gravity alone, as
    // with x = -9.8 for a device lying on its side, does not.
    if (Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH) >= SENSOR_THRESHOLD) {
      // For example, a reading of magnitude 15 differs from 9.81 by about 5.19 and lands here;
      // magnitude 12, about 2.19, does not.
      Log.i(LOG_TAG, "startDebugActivity");
      // Set before posting the launch, so events arriving before the runnable runs return early.
      launching = true;
      launchDebugActivity();
    }
  }

  /**
   * Returns true when the running process that carries the package name is in the foreground. A
   * null process list gives false.
   */
  public boolean isAppForeground(Context context) {
    ActivityManager am =
        (ActivityManager) context.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
    String packageName = context.getApplicationContext().getPackageName();
    List<ActivityManager.RunningAppProcessInfo> runningProcess = am.getRunningAppProcesses();
    if (runningProcess == null) {
      return false;
    }
    // Only the process named exactly after the package counts, and only at IMPORTANCE_FOREGROUND.
    for (ActivityManager.RunningAppProcessInfo process : runningProcess) {
      if (process.processName.equals(packageName)
          && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}

  /**
   * Posts the start 1 ms later on this service's handler. FLAG_ACTIVITY_NEW_TASK is needed because
   * the start comes from a service, not an activity. The runnable clears launching after
   * startActivity, and from then on DebugActivity's binding blocks further launches.
   */
  public void launchDebugActivity() {
    Handler handler = new Handler();
    handler.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            Intent intent= new Intent(DebugService.this, DebugActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            launching = false;
          }
        },
        1);
  }
}
