/*
 * Settlement flow node and process identifiers, each pairing a camelCase code with a Chinese
 * description; getByCode maps a code string back to its constant. The constants fall into four
 * groups: generation and finishing nodes, iterator nodes, deletion nodes together with the
 * allow-calculate node, and process entries whose codes end in Process.
 */
package com.calvatro.finance.model.enums.novo;

import java.util.Arrays;

public enum NovoSettlementNodeEnum {

    NOVO_GENERATE_ERP_BILL_NODE("novoGenerateErpBillNode", "生成 ERP 账单节点"),
    NOVO_GENERATE_OMS_BILL_NODE("novoGenerateOmsBillNode", "生成 OMS 账单节点"),
    NOVO_GENERATE_SETTLEMENT_DETAIL_NODE("novoGenerateSettlementDetailNode", "生成结算明细节点"),
    NOVO_GENERATE_SETTLEMENT_NODE("novoGenerateSettlementNode", "生成结算节点"),
    NOVO_HANDLE_BILL_DETAIL_AMOUNT_NODE("novoHandleBillDetailAmountNode", "处理账单明细金额节点"),
    NOVO_MERGE_BILL_NODE("novoMergeBillNode", "合并账单节点"),
    NOVO_SETTLEMENT_FINISH_NODE("novoSettlementFinishNode", "结算完成节点"),
    NOVO_SETTLEMENT_TASK("novoSettlementTask", "结算任务"),
    NOVO_UPLOAD_SETTLEMENT_FILE_NODE("novoUploadSettlementFileNode", "上传结算文件节点"),

    /**
     * Iterator nodes, a store iterator and a store-date iterator, identified by their codes.
     */
    NOVO_STORE_ITERATOR_NODE("novoStoreIteratorNode", "存储迭代器节点"),
    NOVO_STORE_DATE_ITERATOR_NODE("novoStoreDateIteratorNode", "存储日期迭代器节点"),

    /**
     * A base deletion node and the deletion nodes for ERP bills, merged bills, OMS bills and
     * settlement bill details share this block with the allow-calculate node.
     */
    NOVO_BASE_DEL_NODE("novoBaseDelNode", "基础删除节点"),
    NOVO_DEL_ERP_BILL_NODE("novoDelErpBillNode", "删除 ERP 账单节点"),
    NOVO_DEL_MERGE_BILL_NODE("novoDelMergeBillNode", "删除合并账单节点"),
    NOVO_DEL_OMS_BILL_NODE("novoDelOmsBillNode", "删除 OMS 账单节点"),
    NOVO_DEL_SETTLEMENT_BILL_DETAIL_NODE("novoDelSettlementBillDetailNode", "删除结算账单明细节点"),
    NOVO_ALLOW_CALCULATE_NODE("novoAllowCalculateNode", "允许计算节点"),

    /**
     * Process entries: their codes end in Process rather than Node, and the last constant's name
     * is camelCase and equals its code.
     */
    NOVO_GENERATE_BILL_DETAIL_PROCESS("novoGenerateBillDetailProcess","生成账单明细处理流程"),
    NOVO_GENERATE_ERP_BILL_PROCESS("novoGenerateErpBillProcess","生成 ERP 账单处理流程"),
    NOVO_GENERATE_OMS_BILL_PROCESS("novoGenerateOmsBillProcess","生成 OMS 账单处理流程"),
    NOVO_HANDLE_BILL_DETAIL_AMOUNT_PROCESS("novoHandleBillDetailAmountProcess","处理账单明细金额处理流程"),
    novoMergeBillProcess("novoMergeBillProcess","合并账单处理流程");

    NovoSettlementNodeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private String code;
    private String name;


    /**
     * Linear scan with equals on code that returns null for null or unknown codes; for example,
     * getByCode("novoMergeBillNode") gives NOVO_MERGE_BILL_NODE.
     */
    public static NovoSettlementNodeEnum getByCode(String code) {
        return Arrays.stream(NovoSettlementNodeEnum.values())
                .filter(chainEnum -> chainEnum.getCode().equals(code))
                .findFirst()
                .orElse(null);
    }

    public String getCode() {
        return code;
    }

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
