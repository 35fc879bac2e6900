/*
 * Generic abstract base for presenters; implementing LifecycleObserver lets an instance be added
 * to an androidx Lifecycle.
 */
package com.elderix.libbase.base;

import androidx.lifecycle.LifecycleObserver;

public abstract class BasePresenter<T> implements LifecycleObserver {
}
