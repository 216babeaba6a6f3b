/*
 * Declares the sales and return report queries at product and order level, plus a per-day sales
 * total, a sales-amount reconciliation and two count variants. Each method takes its filter DTO as
 * its only argument and returns a PageResult of the same DTO type, so filter fields and result
 * rows share one class.
 */
package com.calvatro.finance.business.manage.report.so;

import com.calvatro.finance.model.dto.report.so.OrderReturnReportDTO;
import com.calvatro.finance.model.dto.report.so.OrderSaleReportDTO;
import com.calvatro.finance.model.dto.report.so.ProductReturnReportDTO;
import com.calvatro.finance.model.dto.report.so.ProductSaleReportDTO;
import com.calvatro.page.PageResult;

/**
 * The RepSoManage queries take a PagerRequestVO wrapper, whereas these methods get no separate
 * paging object, and every one of them may throw a checked Exception.
 */
public interface SaleReportManage {

    /**
     * 获取商品销售报表
     */
    PageResult<ProductSaleReportDTO> queryProductSaleReportList(ProductSaleReportDTO queryDTO) throws Exception;

    /**
     * 获取订单销售报表
     */
    PageResult<OrderSaleReportDTO> queryOrderSaleReportList(OrderSaleReportDTO queryDTO) throws Exception;

    /**
     * 获取商品退货报表
     */
    PageResult<ProductReturnReportDTO> queryProductReturnReportList(ProductReturnReportDTO queryDTO) throws Exception;

    /**
     * 获取订单退货报表
     */
    PageResult<OrderReturnReportDTO> queryOrderReturnReportList(OrderReturnReportDTO queryDTO) throws Exception;

    /**
     * 销售报表（按天汇总）
     */
    PageResult<OrderSaleReportDTO> queryOrderSaleTotalReportList(OrderSaleReportDTO queryDTO) throws Exception;

    /**
     * 销售金额对账报表
     */
    PageResult<OrderSaleReportDTO> queryOrderSaleReconciliationReportList(OrderSaleReportDTO queryDTO) throws Exception;

    /**
     * 统计商品销售金额报表
     */
    PageResult<ProductSaleReportDTO> countProductSaleReportPage(ProductSaleReportDTO queryDTO) throws Exception;

    /**
     * 统计按天销售报表
     */
    PageResult<OrderSaleReportDTO> countOrderSaleReportPage(OrderSaleReportDTO queryDTO) throws Exception;

}
