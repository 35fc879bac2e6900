/*
 * Groups configuration option lists, one list of ConfigBean entries per category, alongside an
 * integer android_version. The categories are report types, gift counts, education, income and
 * marital status. Each entry can act as picker text or as a list row through the interfaces
 * ConfigBean implements.
 */
package com.garlenor.love.project.model.data;

import java.util.List;

public class ConfigData {

    /**
     * This defaults to 0 when never assigned.
     */
    public int android_version;
    /**
     * Every list is null until set, so callers must check before iterating.
     */
    public List<ConfigBean> report_type;
    public List<ConfigBean> gift_count;
    public List<ConfigBean> info_edu;
    public List<ConfigBean> info_income;
    public List<ConfigBean> info_married;

    public int getAndroid_version() {
        return android_version;
    }

    public List<ConfigBean> getGift_count() {
        return gift_count;
    }

    public List<ConfigBean> getInfo_edu() {
        return info_edu;
    }

    public List<ConfigBean> getInfo_income() {
        return info_income;
    }

    public List<ConfigBean> getInfo_married() {
        return info_married;
    }

    public List<ConfigBean> getReport_type() {
        return report_type;
    }

    public void setAndroid_version(int android_version) {
        this.android_version = android_version;
    }

    public void setGift_count(List<ConfigBean> gift_count) {
        this.gift_count = gift_count;
    }

    public void setInfo_edu(List<ConfigBean> info_edu) {
        this.info_edu = info_edu;
    }

    public void setInfo_income(List<ConfigBean> info_income) {
        this.info_income = info_income;
    }

    public void setInfo_married(List<ConfigBean> info_married) {
        this.info_married = info_married;
    }

    public void setReport_type(List<ConfigBean> report_type) {
        this.report_type = report_type;
    }


}
