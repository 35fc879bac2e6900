/*
 * Robolectric tests for the debug tools: a service that opens the debug screen on a shake, that
 * service stopping in the background and releasing the sensor, the coin amount kept by the debug
 * screen, the debug tab bar, and CheckVersionService refilling the config table. Tests that need
 * DebugService build it from the intent issued when the app started, which startedService finds by
 * draining Robolectric's queue of started services. Sensor events go through a shadow
 * accelerometer. The main looper is advanced by hand so that delayed work runs.
 */
package com.syrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.love.project.AppTestCase;
import com.garlenor.love.project.service.CheckVersionService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdalio.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.store.DatabaseManager;

public class DebugToolsTest extends AppTestCase {

    @Test
    public void shakeOpensTheDebugScreen() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        DebugService service = Robolectric.buildService(DebugService.class, startedService(DebugService.class)).create().get();

        // 2.1 seconds pass on the main looper before any event is sent, so work the service delays
        // after starting has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // -9.8 on x alone is gravity with the phone lying on its side and must not count as a
        // shake, while 15 on x must.
        SensorEvent onItsSide = SensorEventBuilder.newBuilder(accelerometer, new float[]{-9.8f, 0f, 0f}).build();
        shadowOf(sensors).sendSensorEventToListeners(onItsSide);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNull(shadowOf(service).getNextStartedActivity());
        SensorEvent shake = SensorEventBuilder.newBuilder(accelerometer, new float[]{15f, 0f, 0f}).build();
        shadowOf(sensors).sendSensorEventToListeners(shake);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));

        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shakeServiceStopsInTheBackgroundAndLeavesTheSensorWhenDestroyed() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ServiceController<DebugService> controller = Robolectric.buildService(DebugService.class,
                startedService(DebugService.class)).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(),
                Process.myPid(), new String[]{app.getPackageName()});
        // A cached importance makes the app look as if it is in the background, so the next sensor
        // event must make the service stop itself.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{15f, 0f, 0f}).build());

        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        // After destroy, the service must no longer be registered as a sensor listener.
        assertFalse(shadowOf(sensors).hasListener(controller.get()));
    }

    @Test
    public void coinAmountIsKeptAndShownWhenTheTabReopens() throws Exception {
        DebugService running = Robolectric.buildService(DebugService.class, startedService(DebugService.class)).create().get();
        // Binding to DebugService is routed to the running instance's binder, so the debug screen
        // talks to this service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DebugService.class),
                new ComponentName(app, DebugService.class), running.onBind(null));
        DebugActivity debug = open(DebugActivity.class, null);
        RecyclerView steps = debug.findViewById(R.id.debug_id_listview);
        // Row 6 of the step list is the entry for a custom amount.
        View custom = awaitRow(steps, 6);

        ((EditText) custom.findViewById(R.id.debug_id_edit)).setText("520");
        custom.findViewById(R.id.debug_id_add).performClick();
        // 2.1 seconds pass so that delayed work after the add has run before the info line is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("数量:520", ((TextView) debug.findViewById(R.id.debug_id_info)).getText().toString());
        // Reopening after close must show 520 again, so the amount is kept beyond the screen's
        // lifetime.
        close(debug);

        DebugActivity again = open(DebugActivity.class, null);
        assertEquals("数量:520", ((TextView) again.findViewById(R.id.debug_id_info)).getText().toString());
    }

    @Test
    public void bottomBarSwitchesTheDebugTabs() throws Exception {
        DebugActivityNv debug = open(DebugActivityNv.class, null);
        BottomNavigationView bar = debug.findViewById(R.id.debug_nv_bottom);

        bar.setSelectedItemId(R.id.debugFragmentOther);
        // idle() lets the tab switch finish; the other tab's list must hold exactly one step.
        idle();

        RecyclerView steps = debug.findViewById(R.id.debug_id_listview);
        awaitCondition(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 1);
    }

    @Test
    public void checkVersionServiceRefillsTheConfigTable() throws Exception {
        // The config table is emptied before signing in, so the entry found later must have been
        // written by the service.
        DatabaseManager.getInstance().getDaoSession().getConfigBeanDao().deleteAll();
        signInAs("code-3", 1);

        // The app starts it at launch while a session exists.
        Robolectric.buildService(CheckVersionService.class, new Intent(app, CheckVersionService.class)).create()
                .startCommand(0, 1);

        // Entry (4, 2) must come back with the value 诈骗.
        awaitCondition(() -> DatabaseManager.getInstance().queryConfig(4, 2) != null);
        assertEquals("诈骗", DatabaseManager.getInstance().queryConfig(4, 2).getVal());
    }

    /** The intent with which the app's start started the service. */
    private Intent startedService(Class<?> service) {
        // The names of every started service seen are gathered for the failure message.
        List<String> started = new ArrayList<>();
        // Each getNextStartedService call removes an intent from Robolectric's queue, so services
        // started before the one found are consumed too.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(intent.getComponent().getClassName());
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        // Fails the test, listing all started services, when the wanted one is absent. The return
        // after it is never reached.
        assertTrue(service.getName() + " not in " + started, false);
        return null;
    }
}
