/*
 * Abstract base screen that wraps each subclass layout in a shared shell with a toolbar and a
 * content frame, then runs a fixed startup sequence. onCreate builds an ActivityConfig and passes
 * it to updateActivityConfig. It then registers with ActivityStack, inflates the shell and injects
 * the child layout into flBaseContent. Next it binds ButterKnife, optionally attaches a StateView
 * and EventBus, and finally calls initPresenter, initView, initData and initListener in that
 * order. onDestroy dismisses the loading dialog, unregisters EventBus, unbinds ButterKnife and
 * leaves the stack. RxLifecycle transformers and a per-lifecycle disposable cache let subclasses
 * tie streams to this screen.
 */
package app.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elderix.libbase.lifecycle.AndroidLifecycle;
import com.umeng.analytics.MobclickAgent;

import androidx.lifecycle.Lifecycle;

import com.github.nukc.stateview.StateView;
import app.ColorIds;
import app.DrawableIds;
import app.LayoutIds;
import app.WidgetIds;
import app.config.ActivityConfig;
import app.rx.LifecycleObserverCache;
import app.activity.ActivityStack;
import app.ui.LoadingDialog;

import me.yokeyword.fragmentation.SupportActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 基类
 */
public abstract class BaseActivity extends SupportActivity {
    /**
     * Rebuilt in each onCreate and read again in onDestroy, so it must be set before any other
     * step uses it.
     */
    public ActivityConfig mConfig;
    public Toolbar mToolbar;
    public Unbinder mUnbind;
    public View mRootView;
    public FrameLayout flBaseContent;
    public TextView tvCenterTitle;
    public LoadingDialog mProgressDialog;
    public TextView tvRight;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after onCreate, so mToolbar is already looked up; the null check covers a shell
        // without a toolbar or an addContent that threw first.
        BarUtils.setStatusBarColor(BaseActivity.this,
                ColorUtils.getColor(ColorIds.app_color));
        if (mToolbar != null) {
            BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        }
        // Passing false turns light mode off, so status-bar icons stay light-coloured over the app
        // colour.
        BarUtils.setStatusBarLightMode(BaseActivity.this, false);
    }

    /**
     * Hook called from onCreate before any view exists; subclasses change the flags later read by
     * getEventBusEnabled, getToolbarEnabled and getStateViewEnabled.
     */
    public void updateActivityConfig(ActivityConfig config) {
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mConfig = new ActivityConfig();
        updateActivityConfig(mConfig);
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        // Inflated with no parent; addContent fills it and setContentView attaches it afterwards.
        mRootView = View.inflate(this, LayoutIds.activity_base, null);
        // At this point shell views exist but the child layout has not been injected yet.
        beforeSetContentView();
        addContent();
        setContentView(mRootView);
        // The isRegistered guard avoids a second register, which EventBus rejects with an
        // exception; register also throws if the class has no @Subscribe method, so enable the
        // flag only in such subclasses.
        if (mConfig.getEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: the presenter exists before views are set up, data fills views, and
        // listeners come last.
        initPresenter();
        initView();
        initData();
        initListener();

    }

    public void beforeSetContentView() {
    }

    /**
     * 此方法在initView 之前调用
     */
    public void initPresenter() {
    }

    /**
     * 布局中的view在此方法中初始化
     *
     * @see #initPresenter()
     */
    public abstract void initView();

    public void initListener() {
    }

    /**
     * view的数据填充，事件监听和绑定可以在此方法内处理
     *
     * @see #initView()
     */
    public void initData() {
    }

    /**
     * Override to put the StateView over another container; by default it covers the content frame
     * but not the toolbar.
     */
    public ViewGroup getInjectStateView() {
        return flBaseContent;
    }

    public void onRetry() {

    }

    /**
     * Stays null unless stateViewEnabled is on and addContent reached the injection, which is why
     * every show method checks it.
     */
    public StateView mStateView;

    /**
     * Any exception is only logged, so a missing id or bad layout leaves later fields null while
     * onCreate still calls setContentView.
     */
    private void addContent() {
        try {
            //添加子类布局到baseactivity中
            initToolbar();
            flBaseContent = mRootView.findViewById(WidgetIds.fl_base_content);
            // Passing flBaseContent as the parent attaches the child layout inside it.
            View.inflate(this, getLayout(), flBaseContent);
            //绑定butterknife
            mUnbind = ButterKnife.bind(this, mRootView);

            if (mConfig.getStateViewEnabled()) {
                // 状态视图的控制
                mStateView = StateView.inject(getInjectStateView());
                mStateView.setOnRetryClickListener(this::onRetry);
            }

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * The right text listener is set even when the toolbar is hidden; with the toolbar disabled no
     * support action bar is set, so the home case in onOptionsItemSelected never fires.
     */
    private void initToolbar() {
        mToolbar = mRootView.findViewById(WidgetIds.toolbar);
        tvCenterTitle = mToolbar.findViewById(WidgetIds.tv_toolbar_center_title);
        tvRight = mToolbar.findViewById(WidgetIds.tv_toolbar_right);
        tvRight.setOnClickListener(view -> {
            setToolbarRightTextClick();
        });
        if (!mConfig.getToolbarEnabled()) {
            mToolbar.setVisibility(View.GONE);
            return;
        }

        //用toolbar代替actionbar（兼容早期）
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            //修改 back arrow 图标
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(DrawableIds.ic_return));
            //需要显示返回键
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            //不显示 title 由左向右的覆盖显示文字。
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }
    }

    public void setToolbarRightTextClick() {
    }

    /**
     * 显示加载框
     */
    public void showDialogLoading() {
        // Any earlier dialog is dismissed first and then replaced, so repeated calls leave only
        // one on screen.
        hideDialogLoading();
        mProgressDialog = new LoadingDialog(this);
        mProgressDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hideDialogLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * A null or empty title leaves the current text unchanged rather than clearing it.
     */
    public void setCenterTitle(String title) {
        if (tvCenterTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                tvCenterTitle.setText(title);
            }
        }
    }


    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Empty text neither hides nor clears the view; it only becomes visible once real text is
     * given.
     */
    public void setToolbarRightText(String text) {
        if (tvRight != null) {
            if (!TextUtils.isEmpty(text)) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(text);
            }
        }
    }

    public TextView getRightTextView() {
        return tvRight;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the up arrow enabled in initToolbar, routed to the same back handling as the
            // system back key.
            case android.R.id.home:
                onBackPressedSupport();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //请求布局 id,生成 代码布局 UI

    public abstract int getLayout();

    //加载状态页面
    public void showLoading() {
        if (mStateView != null) {
            mStateView.showLoading();
        }
    }

    public void showRetry() {
        if (mStateView != null) {
            mStateView.showRetry();
        }
    }

    public void showEmpty() {
        if (mStateView != null) {
            mStateView.showEmpty();
        }
    }

    public void showContent() {
        if (mStateView != null) {
            mStateView.showContent();
        }
    }

    @Override
    public void onDestroy() {
        // A loading dialog still up leaves with the screen.
        hideDialogLoading();
        // Mirrors the registration guard in onCreate.
        if (mConfig.getEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (mUnbind != null) {
            mUnbind.unbind();
        }
        ActivityStack.getInstance().removeActivity(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs the concrete subclass name on every resume, which traces screen order in the log.
        LogUtils.i( this.getClass().getSimpleName());
       //友盟统计页面打开次数
        MobclickAgent.onResume(this);
    }

    /**
     * Uses the provider field created at construction; the returned transformer ends the stream
     * when the given lifecycle event arrives.
     */
    public final <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        return provider.bindUntilEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }
    //*****************************RxLifecycle 整合*******************************//
    public final LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.create(this);

    public final void bindDisposable(Disposable disposable) {
        // Adds to the observer cached for this activity's Lifecycle; removeDisposable takes it out
        // of that same observer.
        LifecycleObserverCache.getObserver(getLifecycle()).add(disposable);
    }

    public final void removeDisposable(Disposable disposable) {
        LifecycleObserverCache.getObserver(getLifecycle()).remove(disposable);
    }
}
