package com.calvatro.finance.model.po.stm.reward;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_so_promotion_item; the audit columns come from BasePO.
 */
public class FinSoPromotionItemPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
