/*
 * Bridges an androidx Lifecycle to RxLifecycle. The constructor registers the object as an
 * observer, and onEvent pushes every lifecycle event into a BehaviorSubject. The bind methods
 * build transformers that end a stream when a chosen event arrives on that subject. Because the
 * subject replays its latest event, bindToLifecycle can pick the end event from the state at
 * subscription time. After ON_DESTROY the observer unregisters itself.
 */
package com.elderix.libbase.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class AndroidLifecycle implements LifecycleProvider<Lifecycle.Event>, LifecycleObserver {
    /**
     * Starts with no value, so until the first lifecycle event arrives, subscribers receive
     * nothing.
     */
    public final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    public AndroidLifecycle(final LifecycleOwner provider) {
        provider.getLifecycle().addObserver(this); //自身作为监听者
    }

    public static LifecycleProvider<Lifecycle.Event> create(final LifecycleOwner provider) {
        return new AndroidLifecycle(provider);
    }

    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        // hide() conceals the subject's identity, so callers cannot cast it back and emit events.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(final Lifecycle.Event event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * Binds until the event that ends the current one: create until destroy, start until stop,
     * resume until pause.
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Example: if ON_PAUSE was the latest event when subscribing, the stream ends at ON_STOP;
        // ON_DESTROY and ON_ANY fall to the default and throw.
        return RxLifecycle.bind(lifecycleSubject, event -> {
            switch (event) {
                case ON_CREATE:
                    return Lifecycle.Event.ON_DESTROY;
                case ON_START:
                    return Lifecycle.Event.ON_STOP;
                case ON_RESUME:
                    return Lifecycle.Event.ON_PAUSE;
                case ON_PAUSE:
                    return Lifecycle.Event.ON_STOP;
                case ON_STOP:
                    return Lifecycle.Event.ON_DESTROY;
                default:
                    throw new OutsideLifecycleException("Cannot bind to lifecycle after destroy.");
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onEvent(final LifecycleOwner owner, Lifecycle.Event event) {
        lifecycleSubject.onNext(event);//发送生命周期事件

        if (event == Lifecycle.Event.ON_DESTROY) {
            // Detaches after the last event so the lifecycle no longer holds this object.
            owner.getLifecycle().removeObserver(this);
        }
    }
}
