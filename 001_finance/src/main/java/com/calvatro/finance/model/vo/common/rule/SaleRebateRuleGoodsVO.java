package com.calvatro.finance.model.vo.common.rule;

/**
 * Exclusion settings for one sale rebate rule, tied to that rule by saleRebateRuleId. The flags
 * and the type are plain Integers and are never range-checked.
 */
public class SaleRebateRuleGoodsVO {
    /**
     * id
     */
    private Long id;

    /**
     * 是否排除佣金商品(0-否;1-是)
     */
    private Integer commissionRestrict;

    /**
     * 0-全部 1-按金额-购买商品达到固定金额 2-按金额-购买商品在指定品类满足一定金额 3-按数量-购买商品达到固定数量 4-按数量-购买商品在指定品类满足一定金额
     */
    private Integer promotionType;

    /**
     * 折让返点规则ID
     */
    private Long saleRebateRuleId;

    /**
     * 排除的促销列表(多个商品则以;隔开)
     */
    private String promotionList;

    /**
     * 0-否 1-是
     */
    private Integer isDeleted;

    /**
     * 排除的商品编码列表(多个商品用逗号隔开)
     */
    private String goodsList;

    /**
     * 是否排除商品限制(0-否;1-是)
     */
    private Integer goodsRestrict;

    /**
     * 获取id
     *
     * @return id - id
     */
    public Long getId() {
        return id;
    }

    /**
     * 设置id
     *
     * @param id id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 获取是否排除佣金商品(0-否;1-是)
     *
     * @return commission_restrict - 是否排除佣金商品(0-否;1-是)
     */
    public Integer getCommissionRestrict() {
        return commissionRestrict;
    }

    /**
     * 设置是否排除佣金商品(0-否;1-是)
     *
     * @param commissionRestrict 是否排除佣金商品(0-否;1-是)
     */
    public void setCommissionRestrict(Integer commissionRestrict) {
        this.commissionRestrict = commissionRestrict;
    }

    /**
     * 获取0-全部 1-按金额-购买商品达到固定金额 2-按金额-购买商品在指定品类满足一定金额 3-按数量-购买商品达到固定数量 4-按数量-购买商品在指定品类满足一定金额
     *
     * @return promotion_type - 0-全部 1-按金额-购买商品达到固定金额 2-按金额-购买商品在指定品类满足一定金额 3-按数量-购买商品达到固定数量 4-按数量-购买商品在指定品类满足一定金额
     */
    public Integer getPromotionType() {
        return promotionType;
    }

    /**
     * 设置0-全部 1-按金额-购买商品达到固定金额 2-按金额-购买商品在指定品类满足一定金额 3-按数量-购买商品达到固定数量 4-按数量-购买商品在指定品类满足一定金额
     *
     * @param promotionType 0-全部 1-按金额-购买商品达到固定金额 2-按金额-购买商品在指定品类满足一定金额 3-按数量-购买商品达到固定数量 4-按数量-购买商品在指定品类满足一定金额
     */
    public void setPromotionType(Integer promotionType) {
        // The documented range is 0 to 4, with 0 meaning all. Any other Integer, or null, is
        // stored unchanged.
        this.promotionType = promotionType;
    }

    /**
     * 获取折让返点规则ID
     *
     * @return sale_rebate_rule_id - 折让返点规则ID
     */
    public Long getSaleRebateRuleId() {
        return saleRebateRuleId;
    }

    /**
     * 设置折让返点规则ID
     *
     * @param saleRebateRuleId 折让返点规则ID
     */
    public void setSaleRebateRuleId(Long saleRebateRuleId) {
        this.saleRebateRuleId = saleRebateRuleId;
    }

    /**
     * 获取排除的促销列表(多个商品则以;隔开)
     *
     * @return promotion_list - 排除的促销列表(多个商品则以;隔开)
     */
    public String getPromotionList() {
        // Entries here are separated by ";", for example "P1;P2", which holds two promotions.
        // goodsList uses commas instead, so do not split both fields the same way.
        return promotionList;
    }

    /**
     * 设置排除的促销列表(多个商品则以;隔开)
     *
     * @param promotionList 排除的促销列表(多个商品则以;隔开)
     */
    public void setPromotionList(String promotionList) {
        // Stored as given; nothing checks the separator.
        this.promotionList = promotionList;
    }

    /**
     * 获取0-否 1-是
     *
     * @return is_deleted - 0-否 1-是
     */
    public Integer getIsDeleted() {
        // 1 marks the row as deleted and 0 marks it as kept.
        return isDeleted;
    }

    /**
     * 设置0-否 1-是
     *
     * @param isDeleted 0-否 1-是
     */
    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * 获取排除的商品编码列表(多个商品用逗号隔开)
     *
     * @return goods_list - 排除的商品编码列表(多个商品用逗号隔开)
     */
    public String getGoodsList() {
        // Goods codes here are separated by commas, for example "G1,G2". promotionList uses ";"
        // instead.
        return goodsList;
    }

    /**
     * 设置排除的商品编码列表(多个商品用逗号隔开)
     *
     * @param goodsList 排除的商品编码列表(多个商品用逗号隔开)
     */
    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * 获取是否排除商品限制(0-否;1-是)
     *
     * @return goods_restrict - 是否排除商品限制(0-否;1-是)
     */
    public Integer getGoodsRestrict() {
        return goodsRestrict;
    }

    /**
     * 设置是否排除商品限制(0-否;1-是)
     *
     * @param goodsRestrict 是否排除商品限制(0-否;1-是)
     */
    public void setGoodsRestrict(Integer goodsRestrict) {
        this.goodsRestrict = goodsRestrict;
    }
}
