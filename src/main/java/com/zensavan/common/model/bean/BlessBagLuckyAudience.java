/*
 * Paged result of lucky-bag winners: a total count, a page count and a list of detail rows, each
 * with a prize goods name, a nick name and a prize description.
 */
package com.zensavan.common.model.bean;

import java.util.List;

public class BlessBagLuckyAudience {
    private int total;
    private int totalPages;
    /**
     * Returned as-is by getData, so edits to the returned list change this object.
     */
    private List<BlessBagLuckyAudienceDetail> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<BlessBagLuckyAudienceDetail> getData() {
        return data;
    }

    public void setData(List<BlessBagLuckyAudienceDetail> data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so every detail object holds a reference to an
     * enclosing BlessBagLuckyAudience and can only be built from one, as outer.new
     * BlessBagLuckyAudienceDetail().
     */
    public class BlessBagLuckyAudienceDetail {
        private String luckyPrizeGoodsName;
        private String nickName;
        private String prizeDes;

        public String getLuckyPrizeGoodsName() {
            return luckyPrizeGoodsName;
        }

        public void setLuckyPrizeGoodsName(String luckyPrizeGoodsName) {
            this.luckyPrizeGoodsName = luckyPrizeGoodsName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPrizeDes() {
            return prizeDes;
        }

        public void setPrizeDes(String prizeDes) {
            this.prizeDes = prizeDes;
        }
    }
}
