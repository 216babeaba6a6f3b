/*
 * Lists the events that start a B2C check or settlement run, each with a snake_case code and a
 * display name. No lookup method is provided, so a code is compared through getCode.
 */
package com.calvatro.finance.model.enums.b2c;

public enum CheckSettlementEventEnum {

    XXLJOB_TASK("xxljob_task", "xxljob"),//job触发核对事件
    IMPORT_WALLET_FLOW("import_wallet_flow", "导入钱包流水"),//导入钱包流水事件
    IMPORT_ACTUAL_FLOW("import_actual_flow", "导入回款流水"),//导入回款流水事件
    IMPORT_ERP_FLOW("import_erp_flow", "导入erp流水"),//导入erp流水事件
    AGAIN_CHECK("again_check", "重新核对"),//重新核对事件
    ROLLBACK_AGAIN_CHECK("rollback_again_check", "回滚并重新核对"),//回滚并重新核对事件
    RE_SETTLEMENT("re_settlement","对账单-重新生成"),
    RE_CHECK_STATEMENT("re_check_statement","对账单-复核");

    private String code;

    private String name;

    CheckSettlementEventEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each constant is one shared instance, so setCode changes the code that every caller sees.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
