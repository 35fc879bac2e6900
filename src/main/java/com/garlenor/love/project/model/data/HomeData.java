/*
 * Groups three sections, the filter data, a gift list section and a list of recommendation
 * entries, into one holder with plain accessors. Every field stays null until assigned, and the
 * holder does not itself implement MultiItemEntity.
 */
package com.garlenor.love.project.model.data;

import java.util.List;

public class HomeData {

    public FilterData filterData;
    public GiftListData giftListData;
    public List<RecommendListData> recommendListDataList;

    public FilterData getFilterData() {
        return filterData;
    }

    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    public GiftListData getGiftListData() {
        return giftListData;
    }

    public void setGiftListData(GiftListData giftListData) {
        this.giftListData = giftListData;
    }

    public List<RecommendListData> getRecommendListDataList() {
        return recommendListDataList;
    }

    public void setRecommendListDataList(List<RecommendListData> recommendListDataList) {
        this.recommendListDataList = recommendListDataList;
    }


}
