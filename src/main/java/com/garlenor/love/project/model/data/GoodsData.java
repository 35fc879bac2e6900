package com.garlenor.love.project.model.data;

import java.util.List;

/**
 * The coin packages on sale.
 */
public class GoodsData {
    /**
     * May be null. RechargeFragment then shows only the "more amounts" tile.
     */
    public List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * A package: first_give is the bonus of a first top-up, "0" for none; id -1 stands for the
     * "more amounts" entry.
     */
    public static class GoodsBean {
        public int id;
        public String title;
        public String coins;
        /**
         * A string, so "0" for no bonus must be compared as text, not as a number.
         */
        public String first_give;
        public String price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoins() {
            return coins;
        }

        public String getFirst_give() {
            return first_give;
        }

        public String getPrice() {
            return price;
        }
    }
}
