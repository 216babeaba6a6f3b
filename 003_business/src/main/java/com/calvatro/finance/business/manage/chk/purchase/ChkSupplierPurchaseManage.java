package com.calvatro.finance.business.manage.chk.purchase;

import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDTO;
import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDetailDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * Query and update operations on supplier purchase check data: receive and return summaries and
 * their product details. queryChkSupplierPurchaseList comes in two overloads, one paged from a
 * PagerRequestVO and one returning a full list from a DTO. The export query also takes a plain DTO
 * but returns a PageResult, and detail lists have both a paged and an unpaged form.
 */
public interface ChkSupplierPurchaseManage {

    /**
     * 根据条件获取入库和退货汇总信息列表
     * @param pagerRequestVO
     * @return
     * @throws Exception
     */
    PageResult<ChkSupplierPurchaseDTO> queryChkSupplierPurchaseList(PagerRequestVO<ChkSupplierPurchaseDTO> pagerRequestVO) throws Exception;
    /**
     * 根据条件获取入库和退货汇总信息列表
     * @param queryDTO
     * @return
     * @throws Exception
     */
    List<ChkSupplierPurchaseDTO> queryChkSupplierPurchaseList(ChkSupplierPurchaseDTO queryDTO) throws Exception;


    /**
     * 根据条件获取入库和退货商品明细列表
     * @param pagerRequestVO
     * @return
     */
    PageResult<ChkSupplierPurchaseDetailDTO> queryChkSupplierPurchaseDetailList(PagerRequestVO<ChkSupplierPurchaseDetailDTO> pagerRequestVO);


    /**
     * 单条保存汇总信息
     * @param purchasePO
     */
    void insertChkSupplierPurchaseWithTx(ChkSupplierPurchaseDTO purchasePO) throws Exception;

    /**
     * 批量更新对账平台状态
     * @param purchasePO
     */
    void batchUpdateChkStatusWithTx(ChkSupplierPurchaseDTO purchasePO) throws Exception;


    /**
     * 批量更新结算状态
     * @param purchasePO
     * @throws Exception
     */
    void batchUpdateSettleStatusWithTx(ChkSupplierPurchaseDTO purchasePO) throws Exception;

    /**
     * 汇总入库/销退明细金额
     * @param controlDTO
     * @throws Exception
     */
    ChkSupplierPurchaseDetailDTO sumAChkSupplierPurchaseDetailAmt(ChkSupplierPurchaseDetailDTO controlDTO) throws Exception;

    /**
     * 获取入库和退货汇总信息列表，导出用
     * @param queryDTO
     * @return
     * @throws Exception
     */
    PageResult<ChkSupplierPurchaseDTO> queryChkSupplierPurchaseListForExport(ChkSupplierPurchaseDTO queryDTO) throws Exception;

    /**
     * 根据条件获取入库和退货商品明细列表，不分页
     * @param queryDTO
     * @return
     */
    List<ChkSupplierPurchaseDetailDTO> queryChkSupplierPurchaseDetailListWithoutPage(ChkSupplierPurchaseDetailDTO queryDTO);
}
