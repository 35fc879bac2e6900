/*
 * Shows the activity_about_us layout with "关于我们" set as the centred title.
 */
package com.garlenor.love.project.module.mine;

import com.obdalio.app.R;

import app.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setCenterTitle( "关于我们");

    }
}
