/*
 * Describes one selectable report reason for a multi-type list, with its text, id and checked
 * state all supplied through the constructor.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReportData implements MultiItemEntity {

    /**
     * 举报原因描述
     */
    public String desc;
    /**
     * 举报id
     */
    public int reportId;

    /**
     * 是否选中
     */
    public boolean isChecked;


    public ReportData(String desc, int reportId, boolean isChecked) {
        this.desc = desc;
        this.reportId = reportId;
        this.isChecked = isChecked;
    }

    public String getDesc() {
        return desc;
    }

    public int getReportId() {
        return reportId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    /**
     * Returns the constant 4 for every instance, so the adapter treats all report reasons as one
     * item type whatever their state.
     */
    @Override
    public int getItemType() {
        return 4;
    }
}
