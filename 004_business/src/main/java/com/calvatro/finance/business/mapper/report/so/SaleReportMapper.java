/*
 * Reads sales and return reports at product and order level, and each method uses its report DTO
 * as both the filter and the row type. Order sales also have total and reconciliation variants.
 * The order sale list and the product sale detail list each have a Long count that takes the same
 * DTO, so a count matches its list.
 */
package com.calvatro.finance.business.mapper.report.so;

import com.calvatro.finance.model.dto.report.so.OrderReturnReportDTO;
import com.calvatro.finance.model.dto.report.so.OrderSaleReportDTO;
import com.calvatro.finance.model.dto.report.so.ProductReturnReportDTO;
import com.calvatro.finance.model.dto.report.so.ProductSaleReportDTO;

import java.util.List;

public interface SaleReportMapper {

    List<ProductSaleReportDTO> queryProductSaleDetailReportList(ProductSaleReportDTO productSaleReportDTO);

    List<OrderSaleReportDTO> queryOrderSaleReportList(OrderSaleReportDTO orderSaleReportDTO);

    List<ProductReturnReportDTO> queryProductReturnReportList(ProductReturnReportDTO productReturnReportDTO);

    List<OrderReturnReportDTO> queryOrderReturnReportList(OrderReturnReportDTO orderReturnReportDTO);

    List<OrderSaleReportDTO> queryOrderSaleTotalReportList(OrderSaleReportDTO data);

    List<OrderSaleReportDTO> queryOrderSaleReconciliationReportList(OrderSaleReportDTO orderSaleReportDTO);

    Long countOrderSaleReportPage(OrderSaleReportDTO orderSaleReportDTO);

    Long countProductSaleDetailReportPage(ProductSaleReportDTO productSaleReportDTO);
}
