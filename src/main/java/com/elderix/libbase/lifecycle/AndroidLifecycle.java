package com.elderix.libbase.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import g.d0.a.a_2;
import g.d0.a.b_2;
import g.d0.a.c_2;

public final class AndroidLifecycle implements a_2<Lifecycle.Event>, LifecycleObserver {
    public final h.a.v.a_2<Lifecycle.Event> lifecycleSubject = h.a.v.a_2.g0();

    public AndroidLifecycle(final LifecycleOwner provider) {
        // Registering in the constructor means events start arriving once the object exists.
        provider.getLifecycle().addObserver(this); //自身作为监听者
    }

    public static a_2<Lifecycle.Event> create(final LifecycleOwner provider) {
        return new AndroidLifecycle(provider);
    }

    @Override
    public <T> b_2<T> a(final Lifecycle.Event event) {
        return c_2.b(lifecycleSubject, event);
    }

    /**
     * ON_ANY delivers every lifecycle event to this one method.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onEvent(final LifecycleOwner owner, Lifecycle.Event event) {
        // Forwarded before unregistering, so ON_DESTROY itself still reaches subscribers.
        lifecycleSubject.c(event);//发送生命周期事件

        if (event == Lifecycle.Event.ON_DESTROY) {
            // After destroy the owner no longer holds this observer.
            owner.getLifecycle().removeObserver(this);
        }
    }
}
