/*
 * Builds a beauty and sticker panel: a tab strip over a ViewPager of fragments, a parameter bar,
 * an on/off toggle, and reset and cancel buttons, all wired to one MtSDK. bindSdk must run first,
 * since it registers with RxBus, inflates the layout and creates the pager adapter.
 * showBeautyGroup and showStickerGroup then switch the panel by setting currentType and the tab
 * title list and calling notifyDataSetChanged, which rebuilds every page through
 * getFragmentForPage. Toggle flags and sticker positions are read from and written to the
 * MtUiState singleton. RxBus events turn the reset and cancel buttons on or off.
 */
package com.zenrovo.mt.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.zenrovo.mt.R;
import com.zenrovo.mt.common.MtResetDialogFragment;
import com.zenrovo.mt.common.MtUiState;
import com.zenrovo.mt.config.MtConfig;
import com.zenrovo.mt.fragments.AtmosphereFragment;
import com.zenrovo.mt.fragments.BeautyFilterFragment;
import com.zenrovo.mt.fragments.BeautyFragment;
import com.zenrovo.mt.fragments.CuteFragment;
import com.zenrovo.mt.fragments.EffectFilterFragment;
import com.zenrovo.mt.fragments.ExpressionFragment;
import com.zenrovo.mt.fragments.FaceShapeFragment;
import com.zenrovo.mt.fragments.FestivalFragment;
import com.zenrovo.mt.fragments.FunnyFilterFragment;
import com.zenrovo.mt.fragments.HotFragment;
import com.zenrovo.mt.fragments.MagicFilterFragment;
import com.zenrovo.mt.fragments.MaskFragment;
import com.zenrovo.mt.fragments.QuickBeautyFragment;
import com.zenrovo.mt.fragments.ToneFilterFragment;
import com.zenrovo.mt.fragments.WatermarkFragment;
import com.zenrovo.sdk.MtSDK;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜View
 */
public class MtBeautyView extends LinearLayout {

    /**
     * Set only by bindSdk; the bar, listeners and sticker and filter fragments all receive this
     * same instance.
     */
    public MtSDK sdk;

    /**
     * Each sticker fragment field is assigned when the adapter builds that page and stays null
     * until then; the cancel listener and the clear methods use it to reach the fragment on
     * screen.
     */
    public HotFragment hotFragment;
    public FestivalFragment festivalFragment;
    public CuteFragment cuteFragment;
    public ExpressionFragment expressionFragment;
    public MaskFragment maskFragment;
    public AtmosphereFragment atmosphereFragment;
    public WatermarkFragment watermarkFragment;
    public MtBarView barView;
    public ScrollIndicatorView indicatorView;
    public LinearLayout enableLayout;
    public TextView enableText;
    public ImageView enableIcon;
    public View dividerView;
    public ViewPager viewPager;
    /**
     * Created inside setupListeners, so it is null until bindSdk has run; both show methods call
     * notifyDataSetChanged on it and need bindSdk first.
     */
    public IndicatorViewPager.IndicatorFragmentPagerAdapter pagerAdapter;
    public TextView resetButton;
    public View cancelButton;
    /**
     * Holds string resource ids, one per tab; getCount returns its size and getViewForTab reads
     * titles from it, so it must be filled before notifyDataSetChanged.
     */
    public List<Integer> tabTitleIds = new ArrayList<>();

    /**
     * Cached copies of the MtUiState flags; the enable button flips these and writes them back,
     * and showBeautyGroup reloads them.
     */
    public boolean beautyEnabled = false;    // 美颜是否开启
    public boolean faceShapeEnabled = false; // 美型是否开启

    /**
     * Read by the adapter, the page listener, the button listeners and changeResetStatus, so it
     * must be set before the adapter is notified.
     */
    public int currentType = 0; //Fragment类型：0为美肤，1为美型
    //0美颜，1美型，3滤镜，4快速美颜，5道具贴纸，6表情动图，7面具，8氛围贴纸，9水印

    //3滤镜:0美肤滤镜,1效果,2趣味,3魔法,4色调

    public MtBeautyView(Context context, AttributeSet attrs) {
        // Only stores attributes; the view stays empty until bindSdk inflates its children.
        super(context, attrs);
    }

    /**
     * 1、绑定MTSDK
     *
     * @param sdk sdk
     * @return this
     */
    public MtBeautyView bindSdk(MtSDK sdk) {
        // The SDK is stored before initViews because initViews passes it straight to the bar view.
        this.sdk = sdk;
        // Registration makes changeResetStatus and enableBtnCancel receive their tagged events;
        // onDetachedFromWindow undoes it, and nothing shown registers again on a later reattach.
        RxBus.get().register(this);
        // initViews must come before setupListeners, which attaches listeners to the views it
        // looks up.
        initViews();
        setupListeners();
        return this;
    }

    /**
     * 初始化View
     */
    public final void initViews() {
        // Inflates into this LinearLayout itself, so the findViewById calls below search the new
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mt_beauty, this);
        barView = (MtBarView) findViewById(R.id.mtBarView);
        barView.setSdk(sdk);
        indicatorView = (ScrollIndicatorView) findViewById(R.id.indicatorView);
        enableLayout = (LinearLayout) findViewById(R.id.enableLL);
        enableText = (TextView) findViewById(R.id.enableTV);
        enableIcon = (ImageView) findViewById(R.id.enableIV);
        dividerView = (View) findViewById(R.id.dividerV);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        resetButton = (TextView) findViewById(R.id.btn_reset);
        cancelButton = findViewById(R.id.btn_cancel);
    }

    /**
     * 2、贴纸组
     *
     * @param type 贴纸子类型
     */
    public void showStickerGroup(final int type) {
        // This is set before pagerAdapter.notifyDataSetChanged() runs, because the tab view builder reads it to
        // decide the first tab's left margin.
        MtConfig.stickerGroupShown = true;
        // Sticker groups show the cancel button; showBeautyGroup hides it again.
        if(cancelButton != null)
            cancelButton.setVisibility(VISIBLE);
        currentType = type;
        // Page 0 is selected before the tab list changes, so the pager never points past the end
        // of a shorter list.
        viewPager.setCurrentItem(0);
        tabTitleIds.clear();
        // Types other than 5 to 9 leave the list empty, which gives zero tabs and zero pages.
        switch (type) {
            case 5://道具贴纸
                tabTitleIds.add(R.string.hot);
                tabTitleIds.add(R.string.festival);
                tabTitleIds.add(R.string.cute_series);
                break;
            case 6://表情动图
                tabTitleIds.add(R.string.expression_recreation);
                break;
            case 7://面具
                tabTitleIds.add(R.string.mask);
                break;
            case 8://氛围贴纸
                tabTitleIds.add(R.string.atmosphere_sticker);
                break;
            case 9://水印
                tabTitleIds.add(R.string.watermark);
                break;

        }
        // The enable toggle only acts for types 0 and 1, so it is hidden for every sticker type.
        enableLayout.setVisibility(GONE);
        dividerView.setVisibility(GONE);
        barView.showEmpty();
        OnTransitionTextListener transitionListener = new OnTransitionTextListener();
        transitionListener.setColor(getResources().getColor(R.color.mt_selected), getResources().getColor(R.color.mt_unselected_cute));
        indicatorView.setOnTransitionListener(transitionListener);
        // Because getItemPosition returns POSITION_NONE, this call drops every page and builds new
        // ones from getFragmentForPage with the new currentType.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 3、美颜组
     *
     * @param type 美颜子类型
     */
    public void showBeautyGroup(final int type) {
        MtConfig.stickerGroupShown = false;
        if(cancelButton != null)
            cancelButton.setVisibility(GONE);
        currentType = type;
        viewPager.setCurrentItem(0);
        tabTitleIds.clear();
        // Handles types 0, 1, 3 and 4; any other value leaves no tabs and keeps the toggle and
        // divider as they were.
        if (currentType == 0) {
            tabTitleIds.add(R.string.face_beauty);
            enableLayout.setVisibility(VISIBLE);
            dividerView.setVisibility(VISIBLE);
            barView.showBeauty();
            // Reloads the flag from MtUiState so the toggle shows the stored value, not the value
            // cached when another group was open.
            beautyEnabled = MtUiState.getInstance().isBeautyEnabled();
            enableIcon.setSelected(beautyEnabled);
            enableText.setSelected(beautyEnabled);
            enableText.setText(beautyEnabled ? R.string.beauty_on : R.string.beauty_off);
            RxBus.get().post("ACTION_WHITENESS");
        } else if (currentType == 1) {
            tabTitleIds.add(R.string.face_shape);
            enableLayout.setVisibility(VISIBLE);
            dividerView.setVisibility(VISIBLE);
            barView.showFaceShape();
            faceShapeEnabled = MtUiState.getInstance().isFaceShapeEnabled();
            enableIcon.setSelected(faceShapeEnabled);
            enableText.setSelected(faceShapeEnabled);
            enableText.setText(faceShapeEnabled ? R.string.face_trim_on : R.string.face_trim_off);
            RxBus.get().post("ACTION_EYE_ENLARGING");
        } else if (currentType == 3) {
            tabTitleIds.add(R.string.beauty_filter);
            tabTitleIds.add(R.string.effect_filter);
            tabTitleIds.add(R.string.funny_filter);
            tabTitleIds.add(R.string.magic_filter);
            tabTitleIds.add(R.string.tone_filter);
            enableLayout.setVisibility(GONE);
            dividerView.setVisibility(GONE);
            barView.showBeautyFilter();
        } else if (currentType == 4) {
            tabTitleIds.add(R.string.quick_beauty);
            enableLayout.setVisibility(GONE);
            dividerView.setVisibility(GONE);
            barView.showQuickBeauty();
        }
        OnTransitionTextListener transitionListener = new OnTransitionTextListener();
        transitionListener.setColor(getResources().getColor(R.color.mt_selected), getResources().getColor(R.color.mt_unselected));
        indicatorView.setOnTransitionListener(transitionListener);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 4、事件监听器
     */
    public final void setupListeners() {
        // Clears any click listener on the panel view itself.
        setOnClickListener(null);
        beautyEnabled = MtUiState.getInstance().isBeautyEnabled();
        // Pushes the stored on/off flags into the SDK at start-up, so the SDK and MtUiState agree
        // before any toggle is pressed.
        sdk.setFaceBeautyEnable(beautyEnabled);
        faceShapeEnabled = MtUiState.getInstance().isFaceShapeEnabled();
        sdk.setFaceShapeEnable(faceShapeEnabled);
        enableIcon.setSelected(beautyEnabled);
        enableText.setSelected(beautyEnabled);
        enableText.setText(beautyEnabled ? R.string.beauty_on : R.string.beauty_off);
        // changeResetStatus acts only when the requested state differs from the button's current
        // state, so a layout default that already matches is left alone.
        changeResetStatus(MtUiState.getInstance().isResetEnabled());
        resetButton.setOnClickListener(new OnClickListener() {
            // reset事件
            @Override
            public void onClick(View view) {
                showResetDialog();
            }
        });

        //取消按钮 取消道具贴纸
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 5 clears the shared sticker name in both the SDK and MtUiState and resets
                // all three sticker group positions to -1; types 6 to 9 let their own fragment
                // cancel its selection.
                if (currentType == 5) {
                    sdk.setDynamicStickerName("");
                    MtUiState.getInstance().setStickerName("");
                    clearHotStickers();
                    clearFestivalStickers();
                    clearCuteStickers();
                } else if (currentType == 6) {
                    expressionFragment.cancelSelection();
                } else if (currentType == 7) {
                    maskFragment.cancelSelection();
                } else if (currentType == 8) {
                    atmosphereFragment.cancelSelection();
                } else if (currentType == 9) {
                    watermarkFragment.cancelSelection();
                }
                // Disables the cancel button after any cancel; it is turned on again by the
                // ACTION_ENABLE_CANCEL event or when a page is rebuilt with a stored selection.
                cancelButton.setEnabled(false);
            }
        });

        // Enable Button
        enableLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 美颜和美型
                if (currentType == 0) {
                    // Each press inverts the flag, sends it to the SDK and stores it in MtUiState,
                    // so a page rebuild shows the same state.
                    beautyEnabled = !beautyEnabled;
                    sdk.setFaceBeautyEnable(beautyEnabled);
                    MtUiState.getInstance().setBeautyEnabled(beautyEnabled);
                    enableIcon.setSelected(beautyEnabled);
                    enableText.setSelected(beautyEnabled);
                    enableText.setText(beautyEnabled ? R.string.beauty_on : R.string.beauty_off);
                    barView.showBeauty();
                } else if (currentType == 1) {
                    faceShapeEnabled = !faceShapeEnabled;
                    sdk.setFaceShapeEnable(faceShapeEnabled);
                    MtUiState.getInstance().setFaceShapeEnabled(faceShapeEnabled);
                    enableIcon.setSelected(faceShapeEnabled);
                    enableText.setSelected(faceShapeEnabled);
                    enableText.setText(faceShapeEnabled ? R.string.face_trim_on : R.string.face_trim_off);
                    barView.showFaceShape();
                }
            }
        });

        // 美颜初始化
        tabTitleIds.clear();
        tabTitleIds.add(R.string.face_beauty);
        enableIcon.setSelected(beautyEnabled);
        enableText.setSelected(beautyEnabled);
        enableText.setText(beautyEnabled ? R.string.beauty_on : R.string.beauty_off);
        RxBus.get().post("ACTION_WHITENESS");
        // Viewpager Scrolling
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes the tab views on each page change so they re-render for the new
                // selection.
                indicatorView.getIndicatorAdapter().notifyDataSetChanged();
                // Only the filter group swaps the bar per page; pages 2 and 3 have no adjustable
                // value and show an empty bar.
                if (currentType == 3) {
                    switch (position) {
                        case 0:
                            barView.showBeautyFilter();
                            break;
                        case 1:
                            barView.showEffectFilter();
                            break;
                        case 2:
                        case 3:
                            barView.showEmpty();
                            break;
                        case 4:
                            barView.showToneFilter();
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // IndicatorView&ViewPager
        indicatorView.setSplitAuto(false);
        IndicatorViewPager tabs = new IndicatorViewPager(indicatorView, viewPager);
        // A limit of 6 is above the largest tab count of 5, so all pages of a group stay alive
        // while the user swipes.
        tabs.setPageOffscreenLimit(6);
        // The cast means this view has to be inflated with a FragmentActivity context;
        // showResetDialog casts it the same way.
        pagerAdapter = new IndicatorViewPager.IndicatorFragmentPagerAdapter(((FragmentActivity) getContext())
                .getSupportFragmentManager()) {

            @Override
            public Fragment getFragmentForPage(int position) {
                // Types 0, 1 and 4 have one tab each and ignore position; position and type pairs
                // not matched here return null.
                if (currentType == 0) {
                    return new BeautyFragment();
                } else if (currentType == 1) {
                    return new FaceShapeFragment();
                } else if (currentType == 3) {
                    if (position == 0) {
                        return new BeautyFilterFragment();
                    } else if (position == 1) {
                        return new EffectFilterFragment();
                    } else if (position == 2) {
                        FunnyFilterFragment fragment = new FunnyFilterFragment();
                        fragment.setSdk(sdk);
                        return fragment;
                    } else if (position == 3) {
                        MagicFilterFragment fragment = new MagicFilterFragment();
                        fragment.setSdk(sdk);
                        return fragment;
                    } else if (position == 4) {
                        return new ToneFilterFragment();
                    }
                } else if (currentType == 4) {
                    return new QuickBeautyFragment();
                } else if (currentType == 5) {

                    // Cancel is enabled if any of the three groups has a selection; for example
                    // hot -1, festival 2 and cute -1 gives true.
                    boolean enableBtnCancelIsEnabled = MtUiState.getInstance().getHotPosition() != -1
                            || MtUiState.getInstance().getFestivalPosition() != -1
                            || MtUiState.getInstance().getCutePosition() != -1;

                    cancelButton.setEnabled(enableBtnCancelIsEnabled);
                    if (position == 0) {
                        hotFragment = new HotFragment();
                        hotFragment.setSdk(sdk);
                        return hotFragment;
                    } else if (position == 1) {
                        festivalFragment = new FestivalFragment();
                        festivalFragment.setSdk(sdk);
                        return festivalFragment;
                    } else if (position == 2) {
                        cuteFragment = new CuteFragment();
                        cuteFragment.setSdk(sdk);
                        return cuteFragment;
                    }


                } else if (currentType == 6) {
                    // Types 6 to 9 each enable cancel only when their stored position is not -1,
                    // which marks no selection.
                    cancelButton.setEnabled(MtUiState.getInstance().getExpressionPosition() != -1);
                    expressionFragment = new ExpressionFragment();
                    expressionFragment.setSdk(sdk);
                    return expressionFragment;
                } else if (currentType == 7) {
                    cancelButton.setEnabled(MtUiState.getInstance().getMaskPosition() != -1);
                    maskFragment = new MaskFragment();
                    maskFragment.setSdk(sdk);
                    return maskFragment;
                } else if (currentType == 8) {
                    cancelButton.setEnabled(MtUiState.getInstance().getAtmospherePosition() != -1);
                    atmosphereFragment = new AtmosphereFragment();
                    atmosphereFragment.setSdk(sdk);
                    return atmosphereFragment;
                } else if (currentType == 9) {
                    cancelButton.setEnabled(MtUiState.getInstance().getWatermarkPosition() != -1);
                    watermarkFragment = new WatermarkFragment();
                    watermarkFragment.setSdk(sdk);
                    return watermarkFragment;
                }
                return null;
            }

            @Override
            public int getCount() {
                return tabTitleIds.size();
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                // A new tab view is inflated every time and convertView is never reused, so the
                // margins below are always set afresh.
                convertView = LayoutInflater.from(MtBeautyView.this.getContext()).inflate(R.layout.item_indicator_tab, container, false);
                if (position == 0 && !MtConfig.stickerGroupShown){
                    ((ViewGroup.MarginLayoutParams)convertView.getLayoutParams()).setMargins((int) (16 * convertView.getContext().getResources().getDisplayMetrics().density + 0.5F), 0, 0, 0);
                    convertView.requestLayout();
                }else{
                    ((ViewGroup.MarginLayoutParams)convertView.getLayoutParams()).setMargins(0, 0, 0, 0);
                    convertView.requestLayout();
                }
                TextView textView = (TextView) convertView;
                textView.setText(convertView.getContext().getResources().getString(tabTitleIds.get(position)));
                return convertView;
            }

            @Override
            public int getItemPosition(Object object) {
                // Marks every page as changed, which makes notifyDataSetChanged rebuild all
                // fragments rather than keep those already created.
                return PagerAdapter.POSITION_NONE;
            }
        };
        tabs.setAdapter(pagerAdapter);
    }

    /**
     * Each clear method resets its group's position in MtUiState to -1 and, if that fragment has
     * been built, clears its selection on screen too.
     */
    public final void clearCuteStickers() {
        MtUiState.getInstance().setCutePosition(-1);
        if (cuteFragment != null)
            cuteFragment.clearSelection();
    }

    public final void clearFestivalStickers() {
        MtUiState.getInstance().setFestivalPosition(-1);
        if (festivalFragment != null)
            festivalFragment.clearSelection();
    }

    public final void clearHotStickers() {
        MtUiState.getInstance().setHotPosition(-1);
        if (hotFragment != null)
            hotFragment.clearSelection();
    }

    /**
     * Shows the confirm dialog; the reset itself happens in MtResetDialogFragment, not here.
     */
    public final void showResetDialog() {
        FragmentActivity activity = (FragmentActivity) getContext();
        MtResetDialogFragment menuDialogFragment = new MtResetDialogFragment();
        menuDialogFragment.show(activity.getSupportFragmentManager(), "MtResetDialogFragment");
    }

    /**
     * 1、reset操作改变状态
     */
    @Subscribe(tags = {@Tag("ACTION_RESET_IS_ENABLED")}, thread = EventThread.MAIN_THREAD)
    public void changeResetStatus(Boolean enabled) {
        if (enabled) {
            if (!resetButton.isEnabled()) {
                resetButton.setEnabled(true);
                MtUiState.getInstance().setResetEnabled(true);
            }
        } else {
            if (resetButton.isEnabled()) {
                resetButton.setEnabled(false);
                MtUiState.getInstance().setResetEnabled(false);
                // When reset turns off during beauty or face shape, the bar re-posts its current
                // action so its display matches the reset values.
                if (currentType == 0 || currentType == 1) {
                    barView.busCurrentAction(barView.currentAction);
                }
            }
        }
    }

    /**
     * 2、使cancel标签激活
     */
    @Subscribe(tags = {@Tag("ACTION_ENABLE_CANCEL")}, thread = EventThread.MAIN_THREAD)
    public void enableBtnCancel(String ractorName) {
        if (cancelButton != null)
            cancelButton.setEnabled(true);
        // For example "jieri" clears the hot and cute positions and keeps festival; a name
        // matching none clears all three, and an empty or null name only enables cancel.
        if (!TextUtils.isEmpty(ractorName)) {

            if (!ractorName.equals("default"))
                clearHotStickers();
            if (!ractorName.equals("jieri"))
                clearFestivalStickers();
            if (!ractorName.equals("mengxi"))
                clearCuteStickers();
        }
    }

    /**
     * Unregistering here stops RxBus from delivering events to a view that has left the window.
     */
    @Override
    public void onDetachedFromWindow() {
        // bindSdk passes this view to RxBus.get().register; here it is passed to unregister when
        // the view leaves the window.
        super.onDetachedFromWindow();
        RxBus.get().unregister(this);
    }
}
