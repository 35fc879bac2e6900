package com.elderix.libbase.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import h.a.o.a_2;
import h.a.o.b_2;

public class RxLifecycleObserver implements LifecycleObserver {
    public Lifecycle lifecycle;
    public a_2 disposables;

    /**
     * The observer registers itself, so creating it is enough to tie disposal to this lifecycle.
     */
    public RxLifecycleObserver(Lifecycle lifecycle) {
        disposables = new a_2();
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public void add(b_2 disposable) {
        disposables.c(disposable);
    }

    public void remove(b_2 disposable) {
        disposables.a(disposable);
    }

    /**
     * Runs only on ON_DESTROY; everything passed to add() is disposed together.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        disposables.dispose();
        g.z.a.k.a_2.b(lifecycle);
    }
}
