/*
 * Names the nodes of the B2B check-and-settlement flow, each with a string code and a display
 * name, and getNameByCode turns a node code back into its display name. The constants before
 * B2B_DEL_SNAPSHOT_STATISTICS_NODE cover bill generation, the check pool and snapshots, and the
 * B2B_DEL constants cover deletion of each kind of data.
 */
package com.calvatro.finance.model.enums.b2b;

import java.util.Arrays;
import java.util.Optional;

public enum B2bCheckSettlementNodeEnum {

    B2B_GENERATE_OMS_BILL_NODE("b2bGenerateOmsBillNode","生成oms账单"),
    /**
     * Only this code starts with "b2B". Matching is case-sensitive, so callers must pass that
     * exact casing.
     */
    B2B_GENERATE_ERP_BILL_NODE("b2BGenerateErpBillNode","生成erp账单"),
    B2B_COPY_SNAPSHOT_TO_POOL_NODE("b2bCopySnapshotToPoolNode","拷贝快照到核对池"),
    B2B_BILL_DATE_ITERATOR("b2bBillDateIteratorNode","账期循环核对"),
    B2B_STORE_ITERATOR("b2bStoreIteratorNode","店铺配置循环核对"),
    B2B_PURCHASE_OMS_INTO_POOL_NODE("b2bPurchaseOmsIntoPoolNode","oms账单进核对池(采购)"),
    B2B_PURCHASE_ERP_INTO_POOL_NODE("b2bPurchaseErpIntoPoolNode","erp账单进核对池(采购)"),
    B2B_RETURNED_OMS_INTO_POOL_NODE("b2bReturnedOmsIntoPoolNode","oms账单进核对池(退货)"),
    B2B_RETURNED_ERP_INTO_POOL_NODE("b2bReturnedErpIntoPoolNode","erp账单进核对池(退货)"),
    B2B_POOL_PROCESSED_NODE("b2bPoolProcessedNode","核对池数据已处理"),
    B2B_ALLOW_SNAPSHOT_NODE("b2bAllowSnapshotNode","是否允许快照"),
    B2B_SNAPSHOT_POOL_NODE("b2bSnapshotPoolNode","快照-核对池"),
    /**
     * The constant's spelling differs from its code. Lookups go by the code string, so only
     * "b2bSnapshotAgreementNode" matches it.
     */
    B2B_SNPASHOT_AGREEMENT_NODE("b2bSnapshotAgreementNode","快照-核对一致"),
    B2B_SNAPSHOT_PROCESSED_NODE("b2bSnapshotProcessedNode","快照-已处理"),
    B2B_SNAPSHOT_STATISTICS_NODE("b2bSnapshotStatisticsNode","快照统计"),

    B2B_DEL_SNAPSHOT_STATISTICS_NODE("b2bDelSnapshotStatisticsNode","删除快照统计"),
    B2B_DEL_SNAPSHOT_DATA_NODE("b2bDelSnapshotDataNode","删除快照"),
    B2B_DEL_AGREEMENT_DATA_NODE("b2bDelAgreementDataNode","删除核对一致"),
    B2B_DEL_PROCESSED_DATA_NODE("b2bDelProcessedDataNode","删除已处理"),
    B2B_DEL_POOL_DATA_NODE("b2bDelPoolDataNode","删除核对池"),
    B2B_DEL_OMS_BILL_DATA_NODE("b2bDelOmsBillDataNode","删除oms账单"),
    B2B_DEL_OMS_BILL_ITEM_DATA_NODE("b2bDelOmsBillItemDataNode","删除oms账单明细"),
    B2B_DEL_ERP_BILL_DATA_NODE("b2bDelErpBillDataNode","删除erp账单"),
    B2B_DEL_ERP_BILL_ITEM_DATA_NODE("b2bDelErpBillItemDataNode","删除erp账单明细"),
    ;

    B2bCheckSettlementNodeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private String code;

    private String name;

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

    public static String getNameByCode(String code){
        Optional<B2bCheckSettlementNodeEnum> enumOptional = Arrays.stream(values()).filter(i -> i.getCode().equals(code)).findFirst();
        // Returns the display name of the first constant whose code equals the argument, or null
        // for a null or unknown code. For example, "b2bDelPoolDataNode" yields the name of
        // B2B_DEL_POOL_DATA_NODE.
        return enumOptional.map(B2bCheckSettlementNodeEnum::getName).orElse(null);
    }
}
