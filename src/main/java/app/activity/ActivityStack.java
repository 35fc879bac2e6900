/*
 * Keeps a process-wide list of activities behind a lazily created shared instance. Setting
 * resetPending makes the next addActivity start from a fresh empty list instead of the old one.
 */
package app.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public List<Activity> activities = new ArrayList<>();
    public static ActivityStack instance;
    public boolean resetPending;
    public static ActivityStack getInstance(){
        if(instance == null){
            instance = new ActivityStack();
        }
        return instance;
    }

    public void removeActivity(Activity activity){
        if(activity != null){
            activities.remove(activity);
        }
    }

    public void addActivity(Activity activity){
        // The reset waits for the next add, so until then removeActivity still works on the old
        // list and its entries stay reachable through it.
        if(resetPending){
            activities = new ArrayList<>();
            resetPending = false;
        }
        activities.add(activity);
    }

}
