/*
 * Read-only source queries that feed batch inventory, with no BaseJdbcMapper base. They cover
 * purchase receipts and returns, purchase changes, distribution, sales returns, receive-use bills
 * and initial warehouse stock. Each method takes a DTO of the same type it returns, so the DTO's
 * filled fields act as the filter and its type names the row shape.
 */
package com.calvatro.finance.business.mapper.inventory;

import com.calvatro.finance.model.client.opms.DistributionProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseChangeProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReturnProductDTO;
import com.calvatro.finance.model.client.opms.WarehouseStockInitProductDTO;
import com.calvatro.finance.model.client.order.SoReturnDTO;
import com.calvatro.finance.model.client.stock.ImReceiveUseBillDTO;

import java.util.List;

/**
 * 批次库存数据来源查询 Mapper
 */
public interface BatchInventoryDataQryMapper {
    List<PurchaseReceiveProductDTO> queryPOReceiveProdcutList(PurchaseReceiveProductDTO query);

    /**
     * A single-object mapper method: with no matching row it returns null, and with more than one
     * MyBatis raises TooManyResultsException.
     */
    PurchaseReceiveProductDTO queryPOReceiveProdcutRecent(PurchaseReceiveProductDTO query);

    List<PurchaseReturnProductDTO> queryPOReturnProdcutList(PurchaseReturnProductDTO query);

    List<PurchaseChangeProductDTO> queryOpmsCoProdcutList(PurchaseChangeProductDTO query);

    List<PurchaseChangeProductDTO> queryOpmsChangeProductList(PurchaseChangeProductDTO query);

    /**
     * Two distribution queries share DistributionProductDTO as both filter and result type.
     */
    List<DistributionProductDTO> queryTOProductList(DistributionProductDTO query);

    List<DistributionProductDTO> queryOpmsDoProductList(DistributionProductDTO query);

    List<SoReturnDTO> queryOrderROList(SoReturnDTO query);

    /**
     * Takes a stock-module DTO while the others come from the opms and order client packages.
     */
    List<ImReceiveUseBillDTO> queryImReceiveUseBillList(ImReceiveUseBillDTO query);

    List<WarehouseStockInitProductDTO> queryOpmsStockInitProductList(WarehouseStockInitProductDTO query);
}
