package app.rx;

import com.elderix.libbase.rx.RxLifecycleObserver;

import d.q.f_2;

/**
 * Keeps one RxLifecycleObserver per owner, so repeated lookups for the same owner return the same
 * object.
 */
public class LifecycleObserverCache {
    public static d.f.a_2<f_2,RxLifecycleObserver> observers = new d.f.a_2<>();

    public static RxLifecycleObserver getObserver(f_2 owner){
        RxLifecycleObserver observer = observers.get(owner);
        if(observer == null){
            observer = new RxLifecycleObserver(owner);
            observers.put(owner,observer);
        }
        return observer;
    }

    /**
     * A missing owner is a no-op; entries stay until removed here, so each owner should be removed
     * when it is done.
     */
    public static void removeObserver(f_2 owner){
        if(observers.get(owner) != null){
            observers.remove(owner);
        }
    }
}
