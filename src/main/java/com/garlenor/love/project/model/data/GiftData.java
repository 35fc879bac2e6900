/*
 * Top-level holder for a list of labelled gift groups, each a GiftConfigList; the list is null
 * until set.
 */
package com.garlenor.love.project.model.data;

import java.util.List;

public class GiftData {


    public List<GiftConfigList> gift_config_list;

    public List<GiftConfigList> getGift_config_list() {
        return gift_config_list;
    }

    public void setGift_config_list(List<GiftConfigList> gift_config_list) {
        this.gift_config_list = gift_config_list;
    }
}
