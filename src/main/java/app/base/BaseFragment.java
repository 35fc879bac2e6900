/*
 * Abstract base fragment with the same setup pattern as the activity base. onCreate builds
 * ConfigFlags, lets updateConfig adjust them and registers EventBus if asked. onCreateView
 * inflates getLayout, optionally injects a StateView, binds ButterKnife and calls initListener,
 * and onActivityCreated then calls initView and lazyLoad. setUserVisibleHint routes to onVisible
 * or onInvisible, and onVisible calls lazyLoad again, so lazyLoad can run more than once per
 * instance.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elderix.libbase.lifecycle.AndroidLifecycle;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.github.nukc.stateview.StateView;

import app.config.ConfigFlags;

import me.yokeyword.fragmentation.SupportFragment;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends SupportFragment {
    public StateView stateView;
    public Unbinder unbinder;
    public ConfigFlags config;
    /**
     * Set in onCreateView, or earlier by bindUntilDestroy if that is called before the view
     * exists.
     */
    public LifecycleProvider<Lifecycle.Event> provider;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initListener already ran in onCreateView, so it runs before initView, unlike the
        // activity order.
        initView();
        // Also reached from onVisible, so a fragment made visible after creation can load twice
        // unless the subclass guards it.
        lazyLoad();
    }

    public void initListener() {

    }

    public void updateConfig(ConfigFlags flags) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new ConfigFlags();
        updateConfig(config);
        if (config.getEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        provider = AndroidLifecycle.create(this);
        // A zero layout id is rejected with a RuntimeException before inflation.
        if (getLayout() == 0) {
            throw new RuntimeException("layout can not be 0...");
        }
        View view = inflater.inflate(getLayout(), container, false);
        if (config.getStateViewEnabled()) {
            stateView = StateView.inject(view);
            stateView.setOnRetryClickListener(this::onRetry);
        }
        // Bound after StateView injection against the inflated root.
        unbinder = ButterKnife.bind(this, view);
        initListener();
        return view;
    }

    /**
     * 当界面可见时的操作
     */
    public void onVisible() {
        lazyLoad();
    }

    /**
     * 延迟加载
     */
    public void lazyLoad() {

    }

    /**
     * 当界面不可见时操作
     */
    public void onInvisible() {
    }


    /**
     * 设置Fragment要显示的布局
     */
    public abstract int getLayout();

    public abstract void initView();

    public void onRetry() {
    }

    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        // Covers calls made before onCreateView has created the provider.
        if (provider == null) {
            provider = AndroidLifecycle.create(this);
        }
        return provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onDestroy() {
        if (config.getEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hosts such as a ViewPager adapter can call this before onCreateView, so onVisible and
        // lazyLoad may run before views are bound.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void showLoading() {
        if (stateView != null) {
            stateView.showLoading();
        }
    }

    public void showRetry() {
        if (stateView != null) {
            stateView.showRetry();
        }
    }

    public void showEmpty() {
        if (stateView != null) {
            stateView.showEmpty();
        }
    }

    public void showContent() {
        if (stateView != null) {
            stateView.showContent();
        }
    }
}
