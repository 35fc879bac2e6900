/*
 * Keeps one RxLifecycleObserver per Lifecycle in a shared static map. The observer is created on
 * the first request, and the same instance is returned afterwards until removeObserver drops the
 * entry.
 */
package app.rx;

import com.elderix.libbase.rx.RxLifecycleObserver;

import androidx.lifecycle.Lifecycle;
import androidx.collection.ArrayMap;

public class LifecycleObserverCache {
    public static ArrayMap<Lifecycle,RxLifecycleObserver> observers = new ArrayMap<>();

    public static RxLifecycleObserver getObserver(Lifecycle owner){
        RxLifecycleObserver observer = observers.get(owner);
        if(observer == null){
            observer = new RxLifecycleObserver(owner);
            observers.put(owner,observer);
        }
        return observer;
    }

    public static void removeObserver(Lifecycle owner){
        // Together, the lookup and removal act like a plain remove. An unknown owner leaves the
        // map unchanged.
        if(observers.get(owner) != null){
            observers.remove(owner);
        }
    }
}
