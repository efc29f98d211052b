/*
 * Holds a list of promotion products. Each gives an image URL, title, goods price, exchange type,
 * promotion price and score, a join flag and a promotion id.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class MallProductList {
    private List<PromotionListBean> promotion_list;

    public List<PromotionListBean> getPromotion_list() {
        return promotion_list;
    }

    public static class PromotionListBean {
        private String imgurl;
        private String title;
        private String goods_price;
        private String exchange_type;
        /**
         * Price and score are strings here, unlike the double and int in FreeOrder's promotion
         * info, so comparing the two needs parsing.
         */
        private String promotion_price;
        private String promotion_score;
        /**
         * A string flag; getIs_join returns it without interpretation.
         */
        private String is_join;
        private String promotion_id;

        public String getImgurl() {
            return imgurl;
        }

        public String getTitle() {
            return title;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getExchange_type() {
            return exchange_type;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public String getPromotion_score() {
            return promotion_score;
        }

        public String getIs_join() {
            return is_join;
        }

        public String getPromotion_id() {
            return promotion_id;
        }
    }
}
