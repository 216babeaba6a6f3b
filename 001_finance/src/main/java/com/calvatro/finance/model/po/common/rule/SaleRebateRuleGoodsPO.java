/*
 * Stores the goods and promotion scope of a sales rebate rule, linked to the rule by
 * saleRebateRuleId. Two flags switch the budget limit and the goods limit on or off, and
 * promotionType picks the kind of promotion. The goods and the promotions are each kept as a
 * single string rather than as separate rows.
 */
package com.calvatro.finance.model.po.common.rule;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;

public class SaleRebateRuleGoodsPO extends FinanceBasePo implements Serializable{

    private static final long serialVersionUID = 5338895545577156766L;

    private Long id;

    //预算限制(1开启2关闭)
    private Integer commissionRestrict;

    //活动类型(1满赠2赠品3满减)
    private Integer promotionType;
    //销售返利规则id
    private Long saleRebateRuleId;
    //活动名称列表
    private String promotionList;
    //商品列表  格式： 渠道商品编码_渠道商品名称,渠道商品编码_渠道商品名称...
    private String goodsList;
    //商品限制(1开启2关闭)
    private Integer goodsRestrict;


    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Both restrict flags use 1 for on and 2 for off, not 0 and 1, so a check written for a 0/1
     * flag would misread them.
     */
    public Integer getCommissionRestrict() {
        return commissionRestrict;
    }

    public void setCommissionRestrict(Integer commissionRestrict) {
        this.commissionRestrict = commissionRestrict;
    }

    public Long getSaleRebateRuleId() {
        return saleRebateRuleId;
    }

    public void setSaleRebateRuleId(Long saleRebateRuleId) {
        this.saleRebateRuleId = saleRebateRuleId;
    }

    public String getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(String promotionList) {
        this.promotionList = promotionList;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * goodsList is one flat string of code_name pairs joined by commas. For example,
     * "A01_Tea,B02_Cup" holds two goods, and readers must split the string themselves.
     */
    public String getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    public Integer getGoodsRestrict() {
        return goodsRestrict;
    }

    public void setGoodsRestrict(Integer goodsRestrict) {
        this.goodsRestrict = goodsRestrict;
    }

}
