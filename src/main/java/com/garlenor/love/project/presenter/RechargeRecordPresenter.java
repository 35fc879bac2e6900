package com.garlenor.love.project.presenter;

import com.elderix.libbase.base.BasePresenter;

/**
 * Adds nothing to BasePresenter and binds its type parameter to Object.
 */
public class RechargeRecordPresenter extends BasePresenter<Object> {
}
