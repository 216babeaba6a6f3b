/*
 * Declares the data access for purchase reconciliation. It reads purchase receive orders and
 * return orders by a condition map, and reads their product lines by a query DTO. It writes an
 * updated receive or return order back by primary key, and batch-inserts supplier purchase summary
 * rows together with their detail rows. The interface sets no order of calls; each method stands
 * alone.
 */
package com.calvatro.finance.business.manage.chk.purchase;

import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReturnProductDTO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchaseDetailPO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchasePO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReceiveOrderJobPO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReceiveProductJobPO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReturnOrderJobPO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReturnProductJobPO;

import java.util.List;
import java.util.Map;

public interface ChkSupplierPurchaseJobManage {

    /**
     * 根据条件查询采购入库单列表
     * @param params
     * @return
     * @throws Exception
     */
    List<PurchaseReceiveOrderJobPO> getPurchaseReceiveOrder(Map<String,Object> params) throws Exception;

    /**
     *
     * @param queryDTO   purchaseReceiveOrderId  入库单id
     *                   purchaseReceiveCode     入库单code
     * @return
     * @throws Exception
     */
    List<PurchaseReceiveProductJobPO> getPurchaseReceiveProduct(PurchaseReceiveProductDTO queryDTO) throws Exception;

    /**
     * 根据条件查询采购退货单列表
     * @param params
     * @return
     * @throws Exception
     */
    List<PurchaseReturnOrderJobPO> getPurchaseReturnOrder(Map<String,Object> params) throws Exception;

    /**
     *
     * @param queryDTO purchaseReturnId  退货单id
     *                 purchaseReturnCode  退货单code
     * @return
     * @throws Exception
     */
    List<PurchaseReturnProductJobPO> getPurchaseReturnProduct(PurchaseReturnProductDTO queryDTO) throws Exception;

    /**
     * In the implementation in this document, the whole PO goes to the mapper's
     * updateByPrimaryKey, so the PO must carry the key of the receive order row to change.
     */
    void updatePurchaseReceiveOrderWithTx(PurchaseReceiveOrderJobPO update) throws Exception;

    /**
     * Same pattern as the receive order update: the PO goes to updateByPrimaryKey, so its key
     * picks the return order row.
     */
    void updatePurchaseReturnOrderWithTx(PurchaseReturnOrderJobPO update) throws Exception;

    /**
     * 批量保存入库/销退信息，空列表跳过
     *
     * @param insertPurchaseList
     * @param insertPurchaseDetailList
     * @throws Exception
     */
    public void batchInsertPurchaseReceiveAndReturnInfoWithTx(List<ChkSupplierPurchasePO> insertPurchaseList, List<ChkSupplierPurchaseDetailPO> insertPurchaseDetailList) throws Exception;
}
