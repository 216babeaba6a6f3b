/*
 * Declares lookups of product lines from purchasing, order and stock documents for batch
 * inventory. These cover receipts, the most recent receipt, supplier returns, exchanges,
 * transfers, order returns, use bills and opening stock setup. Each method takes a DTO that serves
 * as both the filter and the result type. The implementation returns null instead of querying when
 * the filter lacks its required fields, so callers must handle null as well as an empty list.
 */
package com.calvatro.finance.business.manage.inventory;

import com.calvatro.finance.model.client.opms.DistributionProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseChangeProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReturnProductDTO;
import com.calvatro.finance.model.client.opms.WarehouseStockInitProductDTO;
import com.calvatro.finance.model.client.order.SoReturnDTO;
import com.calvatro.finance.model.client.stock.ImReceiveUseBillDTO;

import java.util.List;

/**
 * queryOpmsCoProdcutList and queryOpmsChangeProductList take the same DTO, as do
 * queryOpmsDOProductList and queryOpmsDoProductList. In the implementation, each method of a pair
 * calls a different mapper query.
 */
public interface BatchInventoryDataQryManage {


    /**
     * 查询opms验收单产品
     * @return
     */
    List<PurchaseReceiveProductDTO> queryOpmsPOReceiveProdcutList(PurchaseReceiveProductDTO productDTO);

    /**
     * 查询opms最近的进货单产品
     * @return
     */
    PurchaseReceiveProductDTO queryOpmsPOReceiveProdcutRecnt(PurchaseReceiveProductDTO productDTO);

    /**
     * 查询opms退供单产品信息
     * @param purchaseReturnProductDTO
     * @return
     */
    List<PurchaseReturnProductDTO> queryOpmsPOReturnProdcutList(PurchaseReturnProductDTO purchaseReturnProductDTO);

    /**
     * 查询opms换货单产品
     * @param purchaseChangeProductDTO
     * @return
     */
    List<PurchaseChangeProductDTO> queryOpmsCoProdcutList(PurchaseChangeProductDTO purchaseChangeProductDTO);

    /**
     * 查询opms调拨单产品
     * @param distributionProductDTO
     * @return
     */
    List<DistributionProductDTO> queryOpmsDOProductList(DistributionProductDTO distributionProductDTO);

    /**
     * 查询订单退单
     * @param soReturnDTO
     * @return
     */
    List<SoReturnDTO> queryOrderROList(SoReturnDTO soReturnDTO);

    /**
     * 查询opms换货单产品
     * @param changeProductDTO
     * @return
     */
    List<PurchaseChangeProductDTO> queryOpmsChangeProductList(PurchaseChangeProductDTO changeProductDTO);

    /**
     * 查询opms调拨单产品
     * @param distributionProductDTO
     * @return
     */
    List<DistributionProductDTO> queryOpmsDoProductList(DistributionProductDTO distributionProductDTO);


    /**
     * 查询领用单
     * @param dto
     * @return
     */
    List<ImReceiveUseBillDTO> queryImReceiveUseBillList(ImReceiveUseBillDTO dto);

    /**
     * 查询期初建账单
     * @param dto
     * @return
     */
    List<WarehouseStockInitProductDTO> queryOpmsStockInitProductList(WarehouseStockInitProductDTO dto);

}
