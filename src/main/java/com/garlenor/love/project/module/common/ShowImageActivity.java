/*
 * Full-screen image viewer that pages through a list of image URLs. initView reads a start index
 * and the URL list from the launching Intent. It gives them to a ViewPager through an inline
 * PagerAdapter that builds one zoomable PhotoView per page and loads the image with Glide. It then
 * jumps to the start page and keeps a one-based "current/total" counter in step through a
 * page-change listener, and tapping an image closes the screen. The title bar is switched off in
 * the activity config, and the status bar is set to a transparent colour once the window is
 * attached.
 */
package com.garlenor.love.project.module.common;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.luck.picture.lib.photoview.PhotoView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import app.base.BaseActivity;
import app.config.ActivityConfig;
import com.bumptech.glide.Glide;

import io.rong.callkit.R;

import java.util.List;

public class ShowImageActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(com.obdalio.app.R.id.tv_count)
    public TextView  tvCount;
    /**
     * Zero-based index of the page on screen; it starts from the "position" extra, defaulting to
     * 0, and is updated on each page change.
     */
    public int          currentPosition;
    public List<String> picUrls;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(com.obdalio.app.R.color.transparent));
    }

    @Override
    public void updateActivityConfig(ActivityConfig config) {
        super.updateActivityConfig(config);
        config.setShowTitleBar(false);
    }

    @Override
    public int getLayout() {
        return com.obdalio.app.R.layout.activity_show_image;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("position", 0);
        picUrls = intent.getStringArrayListExtra("picUrls");
        // With a null or empty list the adapter is never set, so the pager stays blank and the
        // counter keeps whatever text the layout gives it.
        if (picUrls == null || picUrls.size() == 0) return;

        try {
            mViewPager.setAdapter(new PagerAdapter() {

                @Override
                public int getCount() {
                    return picUrls != null ? picUrls.size() : 0;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // The key object for each page is the PhotoView returned by instantiateItem,
                    // so a plain identity check matches a page to its view.
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // A new PhotoView is built for each page, and destroyItem removes it from the
                    // container when the pager drops that page.
                    PhotoView photoView = new PhotoView(ShowImageActivity.this);
                    String url = picUrls.get(position);
                    Glide.with(ShowImageActivity.this)
                            .load(url)
                            .into(photoView);
                    container.addView(photoView);
                    photoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    return photoView;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getItemPosition(Object object) {
                    return POSITION_NONE;//通知页面需要手动刷新
                }
            });
            // This runs after setAdapter because the pager needs the page count before it can
            // position itself; passing false jumps without the scroll animation.
            mViewPager.setCurrentItem(currentPosition, false);
            // The counter is set here because the listener is only added afterwards and so misses
            // the initial selection; for example, index 2 with 5 URLs shows "3/5".
            tvCount.setText(currentPosition + 1 + "/" + picUrls.size());
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    currentPosition = position;
                    tvCount.setText(currentPosition + 1 + "/" + picUrls.size());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
