/*
 * Bundles the query parameters for looking up priority-weight groups: three string filters plus a
 * list of group id and price pairs. The pair list starts as an empty ArrayList, so a reader can
 * iterate it without a null check unless setGrpPriceList was given null.
 */
package com.dalrotec.tbs.rdi.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 优先权重代码组别查询入参类
 */
public class TcGroupInputValue {

    private String queryType;//业务类型
    private String marketIndicator;//市场指标
    private String instnCd;//机构代码

    /**
     * 说明：组别id及该组别价格
     **/
    public class grpAndprice {
        private Long grpId;
        private BigDecimal price;

        public Long getGrpId() {
            return grpId;
        }

        public void setGrpId(Long grpId) {
            this.grpId = grpId;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        @Override
        public String toString() {
            return "grpAndprice [grpId=" + grpId + ", price=" + price + "]";
        }
    }

    //说明:由(组id,价格)组成的list
    private List<grpAndprice> grpPriceList=new ArrayList<>();

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getMarketIndicator() {
        return marketIndicator;
    }

    public void setMarketIndicator(String marketIndicator) {
        this.marketIndicator = marketIndicator;
    }

    public String getInstnCd() {
        return instnCd;
    }

    public void setInstnCd(String instnCd) {
        this.instnCd = instnCd;
    }

    /**
     * Returns the live list, so callers can add pairs to it directly instead of building and
     * setting a new one.
     */
    public List<grpAndprice> getGrpPriceList() {
        return grpPriceList;
    }

    public void setGrpPriceList(List<grpAndprice> grpPriceList) {
        this.grpPriceList = grpPriceList;
    }

    @Override
    public String toString() {
        // The list part prints through ArrayList's own toString, which calls grpAndprice.toString
        // on each element, giving for example grpPriceList=[grpAndprice [grpId=1, price=2.5]].
        return "TcGroupInputValue [queryType=" + queryType + ", marketIndicator=" + marketIndicator + ", instnCd="
                + instnCd + ", grpPriceList=" + grpPriceList + "]";
    }
}
