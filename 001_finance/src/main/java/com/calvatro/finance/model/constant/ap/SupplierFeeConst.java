/*
 * Collects fee-model constants: creator codes, the charge-type enum that maps each numeric code to
 * its label and back, and nested interfaces of tree, source, transaction and billing-cycle codes.
 * The enum lookups scan all three constants and return null rather than throwing when nothing
 * matches.
 */
package com.calvatro.finance.model.constant.ap;

import org.apache.commons.lang.StringUtils;

/**
 * 基础数据模型 模型常量
 */
public interface SupplierFeeConst {
    int CREATE_BY_HQ = 1;//总部创建
    int CREATE_BY_SUPPLIER = 2;//供应商提交

    enum FeebillChargeTypeEnum {
        INVOICE_CHARGE(1, "票扣"),
        ACCOUNT_CHARGE(2, "账扣"),
        CASH_CHARGE(3, "缴现");
        private int value;
        private String lable;

        FeebillChargeTypeEnum(int value, String lable) {
            this.value = value;
            this.lable = lable;
        }

        public int getValue() {
            return value;
        }

        public String getLable() {
            return lable;
        }

        /**
         * Returns null for null input or an unmatched code; otherwise Integer.equals against the
         * boxed int finds the label, e.g. 2 gives 账扣 and 5 gives null.
         */
        public static String getLableByValue(Integer value) {
            if (value == null) {
                return null;
            }
            for (FeebillChargeTypeEnum element : FeebillChargeTypeEnum.values()) {
                if (value.equals(element.getValue())) {
                    return element.getLable();
                }
            }
            return null;
        }

        public static Integer getValueByLable(String lable) {
            // StringUtils.isEmpty treats both null and "" as empty, so both return null; any other
            // label must match exactly, so one with extra spaces also yields null.
            if (StringUtils.isEmpty(lable)) {
                return null;
            }
            for (FeebillChargeTypeEnum element : FeebillChargeTypeEnum.values()) {
                if (lable.equals(element.getLable())) {
                    return element.getValue();
                }
            }
            return null;
        }
    }

    /**
     * 费用类型树
     */
    public interface FeeTypeTree {
        int TREE_LEVEL_ROOT = 0;
        int TREE_LEVEL_ONE = 1;
        int TREE_LEVEL_TWO = 2;
        String FEETYPE_ROOT_NODE = "费用类型管理";
        String FEETYPE_ROOT_NODE_CODE = "0";
    }

    /**
     * 费用来源类型
     */
    interface SourceType {
        //1-普通费用类型 2-预提准备金 3-奖励金
        int COMMONFEE_TYPE = 1;
        int PREPAREFEE_TYPE = 2;
        int REWARD = 3;
    }

    /**
     * Uses the same numbering, 1 for inflow and 2 for outflow, as the transaction-type codes in
     * ApSupplierFeeConst.
     */
    interface FeePayType {
        //交易类型：1流入，2流出
        int TRANSACATION_TYPE_IN = 1;
        int TRANSACATION_TYPE_OUT = 2;
    }

    /**
     * 准备金规则默认配置 销售账期
     */
    interface PREPARE_BILL_CYCLE{
        //月度
        Integer MONTH = 1 ;
        //季度
        Integer SEASON = 2 ;
        //年度
        Integer YEAR = 3 ;
        //一次性
        Integer ONECE = 4 ;
    }

}
