package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elderix.libbase.lifecycle.AndroidLifecycle;

import d.q.f_2;

import g.d0.a.a_2;
import g.d0.a.b_2;
import g.l.a.a.g_2;

import app.config.ConfigFlags;

import j.a.a.k_2;

/**
 * Fragment base: config is filled in onCreate, views are inflated and bound in onCreateView, then
 * initView and lazyLoad run in onActivityCreated.
 */
public abstract class BaseFragment extends k_2 {
    public g_2 stateView;
    public Unbinder unbinder;
    public ConfigFlags config;
    public a_2<f_2.a_2> provider;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // lazyLoad can run both here and from onVisible, so implementations should tolerate being
        // called more than once.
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
        if (config.getEventBusEnabled() && !m.a.a.c_2.c().j(this)) {
            m.a.a.c_2.c().p(this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The provider is created here, but bindUntilDestroy also creates it lazily in case it is
        // called before the view exists.
        provider = AndroidLifecycle.f(this);
        // A zero layout id is rejected early with a clear message rather than failing inside
        // inflate.
        if (getLayout() == 0) {
            throw new RuntimeException("layout can not be 0...");
        }
        View view = inflater.inflate(getLayout(), container, false);
        if (config.getStateViewEnabled()) {
            stateView = g_2.e(view);
            stateView.setOnRetryClickListener(this::onRetry);
        }
        // initListener runs right after binding, before initView, which only runs in
        // onActivityCreated.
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

    public final <T> b_2<T> bindUntilDestroy() {
        if (provider == null) {
            provider = AndroidLifecycle.f(this);
        }
        return provider.a(f_2.a_2.ON_DESTROY);
    }

    @Override
    public void onDestroy() {
        if (config.getEventBusEnabled() && m.a.a.c_2.c().j(this)) {
            m.a.a.c_2.c().r(this);
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super so onVisible and onInvisible follow the stored value.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void showLoading() {
        if (stateView != null) {
            stateView.n();
        }
    }

    public void showRetry() {
        if (stateView != null) {
            stateView.o();
        }
    }

    public void showEmpty() {
        if (stateView != null) {
            stateView.m();
        }
    }

    public void showContent() {
        if (stateView != null) {
            stateView.l();
        }
    }
}
