/*
 * Shows a fixed customer service screen from its layout with a title; no data is loaded.
 */
package com.garlenor.love.project.module.mine;

import com.obdalio.app.R;

import app.base.BaseActivity;

/**
 * How to reach customer service.
 */
public class ContactUsActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView() {
        setCenterTitle("联系我们");
    }
}
