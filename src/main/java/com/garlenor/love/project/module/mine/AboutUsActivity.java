package com.garlenor.love.project.module.mine;

import com.obdalio.app.R;

import common.base.frame.ui.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        // Only the page title is set here; the rest of the page comes from the layout.
        setTitleText( "关于我们");

    }
}
