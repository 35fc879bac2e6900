/*
 * Wraps a single UserFullInfoData in the full_info field, which is null until set.
 */
package com.garlenor.love.project.model.data;

public class FullInfoData {

    public UserFullInfoData full_info;

    public UserFullInfoData getFull_info() {
        return full_info;
    }

    public void setFull_info(UserFullInfoData full_info) {
        this.full_info = full_info;
    }
}
