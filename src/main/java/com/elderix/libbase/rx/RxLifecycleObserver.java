/*
 * Ties a set of Rx disposables to an androidx Lifecycle. The constructor registers this object as
 * an observer, and add and remove manage a CompositeDisposable. On ON_DESTROY it disposes all of
 * them and calls LifecycleObserverCache.removeObserver with the same lifecycle.
 */
package com.elderix.libbase.rx;

import app.rx.LifecycleObserverCache;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxLifecycleObserver implements LifecycleObserver {
    public Lifecycle lifecycle;
    public CompositeDisposable disposables;

    public RxLifecycleObserver(Lifecycle lifecycle) {
        disposables = new CompositeDisposable();
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void remove(Disposable disposable) {
        disposables.remove(disposable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // Once disposed, the composite disposes anything passed to add later at once instead of
        // keeping it.
        disposables.dispose();
        LifecycleObserverCache.removeObserver(lifecycle);
    }
}
