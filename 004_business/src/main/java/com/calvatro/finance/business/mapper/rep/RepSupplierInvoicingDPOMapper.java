/*
 * Declares the supplier invoicing report day jobs and their reads. Methods with a Map<String,
 * Object> parameter reset and fill a temporary table, update its amount columns one kind at a
 * time, and block or unblock rows. Methods taking a RepSupplierInvoicingDTO clear, insert into and
 * update a separate pump balance set. The read methods return balance lists and an Integer count.
 */
package com.calvatro.finance.business.mapper.rep;

import com.calvatro.finance.model.dto.report.invoicing.RepSupplierInvoicingDTO;
import com.calvatro.finance.model.po.report.invoicing.RepSupplierInvoicingDPO;

import java.util.List;
import java.util.Map;

/**
 * 存货表补数据 日任务
 */
public interface RepSupplierInvoicingDPOMapper {
    /**
     * 今日登记分销商存货表
     * @return
     */
    int insertSupplierRepJob();

    /**
     * 今日更新分销商电子卡券信息到存货表内
     * @return
     */
    int updateSupplierRepDayJob();

    /**
     * 重置临时表
     */
    public void deleteTempDataJob(Map<String,Object> param);

    /**
     * 解冻数据 供货关系解冻
     */
    public void deblockSupplierRepJob(Map<String, Object> param);

    /**
     * 冻结数据
     */
    void blockSupplierRepJob(Map<String, Object> param);

    /**
     * Returns supplier balance rows filtered by the fields set on the PO. countSupplierBalance
     * takes the same parameter type.
     */
    List<RepSupplierInvoicingDPO> selectSupplierBlanceList(RepSupplierInvoicingDPO param);

    /**
     * Writes rows into the temporary table. It takes the same Map<String, Object> type as the
     * temp-table update and reset methods below.
     */
    void insertTempSupplierRepJob(Map<String, Object> param);
    /**
     * 统计分销商总待分摊金额  应付金额  已付金额  净应付金额
     */
    Integer countSupplierBalance(RepSupplierInvoicingDPO param);

    /**
     * 临时表更新不含税金额
     * @param param
     */
    void updateTempSupplierUnTaxRepJob(Map<String, Object> param);
    /**
     * 临时表更新含税金额
     * @param param
     */
    void updateTempSupplierTaxRepJob(Map<String, Object> param);
    /**
     * 临时表更新应付金额
     * @param param
     */
    void updateTempSupplierPayAmountRepJob(Map<String, Object> param);
    /**
     * 临时表更新早前结欠应付金额
     * @param param
     */
    void updateTempSupplierShouldPayAmountRepJob(Map<String, Object> param);
    /**
     * 临时表更新已付金额
     * @param param
     */
    void updateTempSupplierPaidAmountRepJob(Map<String, Object> param);
    /**
     * 临时表更新票扣金额
     * @param param
     */
    void updateTempSupplierBillPaidAmountRepJob(Map<String, Object> param);
    /**
     * 临时表更新退货金额
     * @param param
     */
    void updateTempSupplierReturnAmountRepJob(Map<String, Object> param);

    /**
     * Balance list variant that takes and returns RepSupplierInvoicingDTO instead of the PO. It
     * uses the same type that the pump methods below take.
     */
    List<RepSupplierInvoicingDTO> selectSupplierBlanceList94(RepSupplierInvoicingDTO repSupplierInvoicingDTO);

    /**
     * 清空临时表
     */
    void deletePumpSupplierBalanceData();

    /**
     *插入数据
     * @param repSupplierInvoicingDTO
     */
    void insertPumpSupplierBalanceData(RepSupplierInvoicingDTO repSupplierInvoicingDTO);

    /**
     * 已定金额更新
     * @param repSupplierInvoicingDTO
     */
    void updatePumpSettleAmount(RepSupplierInvoicingDTO repSupplierInvoicingDTO);

    /**
     * 采购含税金额
     * @param repSupplierInvoicingDTO
     */
    void updatePumpPurchaseAmount(RepSupplierInvoicingDTO repSupplierInvoicingDTO);

    /**
     * Updates the purchase-side payable amount in the pump set, with the same DTO parameter as
     * updatePumpPurchaseAmount.
     */
    void updatePumpPurchaseShouldPayAmount(RepSupplierInvoicingDTO repSupplierInvoicingDTO);

    /**
     * Sell-side counterpart of updatePumpPurchaseShouldPayAmount.
     */
    void updatePumpSellShouldPayAmount(RepSupplierInvoicingDTO repSupplierInvoicingDTO);

    /**
     * Sell-side paid amount update. Like the other pump methods it returns void, so callers get no
     * count of affected rows.
     */
    void updatePumpSellPaidAmount(RepSupplierInvoicingDTO repSupplierInvoicingDTO);
}
