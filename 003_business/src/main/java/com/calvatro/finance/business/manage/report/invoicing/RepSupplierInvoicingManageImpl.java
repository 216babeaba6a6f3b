/*
 * Builds supplier settlement-balance reports. On the reading side, selectSupplierBlanceList passes
 * paging, end date, company and supplier code to the mapper. It then expands each returned row
 * into up to three rows, one per settle type, through convertToSupplierBalanceList.
 * selectSupplierBalanceList94 checks that precomputed data exists for the requested date, queues a
 * generation task through VmTaskManage when it does not, and otherwise pages the mapper result
 * with PageHelper. On the writing side, the WithTx methods run fixed sequences of mapper
 * statements.
 */
package com.calvatro.finance.business.manage.report.invoicing;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.common.task.VmTaskManage;
import com.calvatro.finance.business.mapper.rep.RepSupplierInvoicingDPOMapper;
import com.calvatro.finance.model.constant.BusinessConst;
import com.calvatro.finance.model.dto.report.invoicing.RepSupplierInvoicingDTO;
import com.calvatro.finance.model.po.common.task.VmTaskPO;
import com.calvatro.finance.model.po.report.invoicing.RepSupplierInvoicingDPO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("repSupplierInvoicingManage")
public class RepSupplierInvoicingManageImpl implements RepSupplierInvoicingManage {
    private static final transient Logger log = LogUtils.getLogger(RepSupplierInvoicingManageImpl.class);

    @Autowired
    RepSupplierInvoicingDPOMapper repSupplierInvoicingDMapper;

    @Resource
    private VmTaskManage vmTaskManage;

    @Override
    public PageResult<RepSupplierInvoicingDTO> selectSupplierBlanceList(RepSupplierInvoicingDTO queryDto) throws Exception {
        RepSupplierInvoicingDPO query  = new RepSupplierInvoicingDPO();
        // Only the query object and its page size are required here; the current page is not
        // checked.
        if(queryDto == null || queryDto.getItemsPerPage() == null){
            log.info("selectDaySupplierInvoiceByCondition queryDto is null");
            throw OdyExceptionFactory.businessException("060442");
        }
        query.setLimitClauseCount(queryDto.getItemsPerPage());
        query.setLimitClauseStartItem(Pagination.getStartItem(queryDto.getCurrentPage(),queryDto.getItemsPerPage()));
        query.setEndDateStr(FinDateUtils.getStrByDateAndFormat(queryDto.getEndDate(), "yyyy-MM-dd"));
        query.setCompanyId(SystemContext.getCompanyId());
        query.setSupplierCode(queryDto.getSupplierCode());
        PageResult<RepSupplierInvoicingDTO> pageResult = new PageResult();
        // Preset to zero so that an empty mapper result returns total 0 with no list set.
        pageResult.setTotal(0);
        List<RepSupplierInvoicingDPO> resultList = repSupplierInvoicingDMapper.selectSupplierBlanceList(query);
        if(!CollectionUtils.isEmpty(resultList)){
            // One input row can become zero to three output rows, so the converted list may be
            // empty even when resultList is not; the inner check guards that case.
            List<RepSupplierInvoicingDTO> resultDTO = convertToSupplierBalanceList(resultList);
            pageResult.setListObj(resultDTO);
            if(!CollectionUtils.isEmpty(resultDTO)){
                pageResult.setTotal(resultDTO.size());
            }
        }
        return pageResult;
    }

    /**
     * Turns each mapper row into report rows for settle types 1, 3 and 4 in three passes over the
     * same copied list. The output therefore holds all type 1 rows first, then type 3, then type
     * 4. Returns null, not an empty list, when the input is empty.
     */
    private List<RepSupplierInvoicingDTO> convertToSupplierBalanceList(List<RepSupplierInvoicingDPO> repSupplierInvoicingInList){
        if(CollectionUtils.isEmpty(repSupplierInvoicingInList)){
            return null;
        }
        //todo 根据merchantId获取对应主体信息
        String rootMerchantName = "";
        rootMerchantName = "[demo] 示例商家";
        List<RepSupplierInvoicingDTO> resultList = new ArrayList<RepSupplierInvoicingDTO>();
        // Copies the persistence rows into DTOs once; every loop reads from these copies and
        // writes only to newly created DTOs.
        List<RepSupplierInvoicingDTO> repSupplierInvoicingInDtos  = FinBeanUtils.transferObjectList(repSupplierInvoicingInList,RepSupplierInvoicingDTO.class);
        /**
         * supplierType 1:商品采购结算
         */
        for (RepSupplierInvoicingDTO invoicingDTO : repSupplierInvoicingInDtos ) {
            RepSupplierInvoicingDTO sellDTO = new RepSupplierInvoicingDTO();
            sellDTO.setEndDateStr(invoicingDTO.getEndDateStr());
            sellDTO.setSellPaidAmount(invoicingDTO.getSellPaidAmount());
            sellDTO.setSellShouldPayAmount(invoicingDTO.getSellShouldPayAmount());
            sellDTO.setSaleCostSellAmount(invoicingDTO.getSaleCostSellAmount());
            sellDTO.setSaleCostSellTaxedAmount(invoicingDTO.getSaleCostSellTaxedAmount());

            sellDTO.setSupplierCode(invoicingDTO.getSupplierCode());
            sellDTO.setSupplierName(invoicingDTO.getSupplierName());
            sellDTO.setRootMerchantId(invoicingDTO.getMerchantId());
            sellDTO.setRootMerchantName(rootMerchantName);
            sellDTO.setBalance(invoicingDTO.getBalance());
            // Both the settle type and its text come from the same dictionary lookup with key 1.
            sellDTO.setSettleType(DictionaryUtil.getDicValue("supplierSettleType",1));
            sellDTO.setSettleTypeText(DictionaryUtil.getDicValue("supplierSettleType",1));
            //应收 = 已收金额 + 余额
            sellDTO.setPositAmount(invoicingDTO.getSellPaidAmount().add(invoicingDTO.getBalance()));
            //应付 借方 = 采购收货金额，采购退货金额，独立采购扣点，独立采购直接收货金额
            sellDTO.setDebitAmount(invoicingDTO.getPurchaseReceiveTaxedAmount().add(invoicingDTO.getPurchaseReturnTaxedAmount()).add(invoicingDTO.getDiscountAmount()).add(invoicingDTO.getStraightReceiveAmount()));
            //待开票 = 期末应付 - 期末应收
            sellDTO.setPaidAmount(sellDTO.getDebitAmount().subtract(sellDTO.getPositAmount()));
            //期末应付
            sellDTO.setPaymentAmount(invoicingDTO.getSellShouldPayAmount());
            //末应付-期末余额
            sellDTO.setPaymentLastAmount(sellDTO.getPaymentAmount().subtract(sellDTO.getPositAmount()));
            // compareTo is used so that zero at any scale, such as 0.00, counts as zero; rows with
            // zero debit are dropped.
            if(sellDTO.getDebitAmount().compareTo(BigDecimal.ZERO) != 0){
                resultList.add(sellDTO);
            }
        }
        /**
         * supplierType 3:订单成本
         */
        for (RepSupplierInvoicingDTO invoicingDTO : repSupplierInvoicingInDtos ) {
            RepSupplierInvoicingDTO poolDTO = new RepSupplierInvoicingDTO();
            poolDTO.setEndDateStr(invoicingDTO.getEndDateStr());
            poolDTO.setPositAmount(invoicingDTO.getSaleCostPoolAmount());
            poolDTO.setDebitAmount(invoicingDTO.getPoolPaidAmount());
            poolDTO.setPaymentAmount(invoicingDTO.getPoolShouldPayAmount());
            poolDTO.setPaidAmount(invoicingDTO.getSaleCostSellTaxedAmount());
            poolDTO.setPaymentLastAmount(invoicingDTO.getBillPaidAmount());
            poolDTO.setSupplierCode(invoicingDTO.getSupplierCode());
            poolDTO.setSupplierName(invoicingDTO.getSupplierName());
            poolDTO.setRootMerchantId(invoicingDTO.getMerchantId());
            poolDTO.setRootMerchantName(rootMerchantName);
            poolDTO.setBalance(invoicingDTO.getBalance());
            poolDTO.setSettleType(DictionaryUtil.getDicValue("supplierSettleType",3));
            poolDTO.setSettleTypeText(DictionaryUtil.getDicValue("supplierSettleType",3));
            poolDTO.setPositAmount(invoicingDTO.getPoolPaidAmount());
            poolDTO.setDebitAmount(invoicingDTO.getSaleCostPoolTaxedAmount());
            // Example: taxed pool cost 500 and pool paid 350 give paidAmount 150; should-pay 400
            // minus 350 gives paymentLastAmount 50.
            poolDTO.setPaidAmount(poolDTO.getDebitAmount().subtract(poolDTO.getPositAmount()));
            poolDTO.setPaymentAmount(invoicingDTO.getPoolShouldPayAmount());
            poolDTO.setPaymentLastAmount(poolDTO.getPaymentAmount().subtract(poolDTO.getPositAmount()));
            if(poolDTO.getDebitAmount().compareTo(BigDecimal.ZERO)!=0){
                resultList.add(poolDTO);
            }
        }
        /**
         * supplierType 4:租赁
         */
        for (RepSupplierInvoicingDTO invoicingDTO : repSupplierInvoicingInDtos ) {
            RepSupplierInvoicingDTO rentDTO = new RepSupplierInvoicingDTO();
            rentDTO.setEndDateStr(invoicingDTO.getEndDateStr());
            rentDTO.setPositAmount(invoicingDTO.getSaleCostRentAmount());
            rentDTO.setDebitAmount(invoicingDTO.getRentPaidAmount());
            rentDTO.setPaymentAmount(invoicingDTO.getRentShouldPayAmount());
            rentDTO.setPaidAmount(invoicingDTO.getSaleCostRentTaxedAmount());
            rentDTO.setPaymentLastAmount(invoicingDTO.getBillPaidAmount());
            rentDTO.setSupplierCode(invoicingDTO.getSupplierCode());
            rentDTO.setSupplierName(invoicingDTO.getSupplierName());
            rentDTO.setRootMerchantId(invoicingDTO.getMerchantId());
            rentDTO.setRootMerchantName(rootMerchantName);
            rentDTO.setBalance(invoicingDTO.getBalance());
            rentDTO.setSettleType(DictionaryUtil.getDicValue("supplierSettleType",4));
            rentDTO.setSettleTypeText(DictionaryUtil.getDicValue("supplierSettleType",4));
            rentDTO.setPositAmount(invoicingDTO.getRentPaidAmount());
            rentDTO.setDebitAmount(invoicingDTO.getSaleCostRentAmount());
            // Example: rent cost 200 and rent paid 120 give paidAmount 80; should-pay 150 minus
            // 120 gives 30.
            rentDTO.setPaidAmount(rentDTO.getDebitAmount().subtract(rentDTO.getPositAmount()));
            rentDTO.setPaymentAmount(invoicingDTO.getRentShouldPayAmount());
            rentDTO.setPaymentLastAmount(rentDTO.getPaymentAmount().subtract(invoicingDTO.getRentPaidAmount()));
            if(rentDTO.getDebitAmount().compareTo(BigDecimal.ZERO)!=0){
                resultList.add(rentDTO);
            }
        }
        return resultList;
    }

    @Override
    public void updateRepSupplierInvoicingWithTx(Map excuteDate) throws Exception{
        repSupplierInvoicingDMapper.updateSupplierRepDayJob();
        repSupplierInvoicingDMapper.insertSupplierRepJob();
    }

    @Override
    public void updateRepSupplierunLockWithTx(Map param) throws Exception{
    }

    @Override
    public void updateRepSupplierLockWithTx(Map param) throws Exception{
    }

    @Override
    public void updateRepSupplierTempWithTx(Map param) throws Exception {
        repSupplierInvoicingDMapper.deleteTempDataJob(param);
        repSupplierInvoicingDMapper.insertTempSupplierRepJob(param);
        repSupplierInvoicingDMapper.updateTempSupplierTaxRepJob(param);
        repSupplierInvoicingDMapper.updateTempSupplierUnTaxRepJob(param);
        repSupplierInvoicingDMapper.updateTempSupplierReturnAmountRepJob(param);
        repSupplierInvoicingDMapper.updateTempSupplierPaidAmountRepJob(param);
        repSupplierInvoicingDMapper.updateTempSupplierBillPaidAmountRepJob(param);
        repSupplierInvoicingDMapper.updateTempSupplierPayAmountRepJob(param);
        repSupplierInvoicingDMapper.updateTempSupplierShouldPayAmountRepJob(param);

    }

    @Override
    public void createSupplierBalancesDataWithTx(RepSupplierInvoicingDTO repSupplierInvoicingDTO) throws Exception {
        //清除PUMP数据
        repSupplierInvoicingDMapper.deletePumpSupplierBalanceData();
        //pump采购
        repSupplierInvoicingDMapper.insertPumpSupplierBalanceData(repSupplierInvoicingDTO);
        //pump后台 根据收货期数据更新采购金额
        repSupplierInvoicingDMapper.updatePumpPurchaseAmount(repSupplierInvoicingDTO);
        //pump后台 更新结算金额，商品采购结算，订单中成本，收款
        repSupplierInvoicingDMapper.updatePumpSettleAmount(repSupplierInvoicingDTO);
        //pump后台 更新 应付/商品采购结算
        repSupplierInvoicingDMapper.updatePumpPurchaseShouldPayAmount(repSupplierInvoicingDTO);
        //pump后台 更新 应付/商品采购结算
        repSupplierInvoicingDMapper.updatePumpSellShouldPayAmount(repSupplierInvoicingDTO);
        //pump后台 更新 实收/商品采购结算
        repSupplierInvoicingDMapper.updatePumpSellPaidAmount(repSupplierInvoicingDTO);
    }

    /**
     * 供应商结算单界面
     */
    @Override
    public PageResult<RepSupplierInvoicingDTO> selectSupplierBalanceList94(RepSupplierInvoicingDTO queryDTO) throws Exception {
        // Unlike selectSupplierBlanceList, this also requires the current page, because
        // PageHelper.startPage needs it.
        if(queryDTO == null || queryDTO.getItemsPerPage() == null || queryDTO.getCurrentPage() == null){
            throw OdyExceptionFactory.businessException("060442");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        RepSupplierInvoicingDTO queryData = new RepSupplierInvoicingDTO();
        queryData.setRootMerchantId(queryDTO.getRootMerchantId());
        queryData.setReportDate(queryDTO.getEndDate());
        queryData.setSupplierCode(queryDTO.getSupplierCode());
        // This first call is unpaged and uses only root merchant, end date as report date and
        // supplier code, to check that report data exists for that date.
        List<RepSupplierInvoicingDTO> list = repSupplierInvoicingDMapper.selectSupplierBlanceList94(queryData);
        if(CollectionUtils.isEmpty(list)){
            //创建任务
            createNewTask(queryDTO);
            throw OdyExceptionFactory.businessException("060443",sdf.format(queryDTO.getEndDate()));
        }
        PageResult<RepSupplierInvoicingDTO> pageResult = new PageResult<>();
        // PageHelper pages the next mapper query on this thread, so this call must stay directly
        // before the query below. The cast to Page depends on that, and the total comes from
        // PageHelper's count query.
        PageHelper.startPage(queryDTO.getCurrentPage(),queryDTO.getItemsPerPage());
        // This call receives the full queryDTO, not the reduced queryData used for the existence
        // check.
        Page<RepSupplierInvoicingDTO> page = (Page<RepSupplierInvoicingDTO>) repSupplierInvoicingDMapper.selectSupplierBlanceList94(queryDTO);
        pageResult.setListObj(page.getResult());
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * Builds a task record in the waiting state and hands it to VmTaskManage. The task parameter
     * is the end date as yyyy-MM-dd, so a null end date throws before any task is created.
     */
    private void createNewTask(RepSupplierInvoicingDTO data) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        VmTaskPO vmTask = new VmTaskPO();
        // Both merchant fields take the root merchant id, while the company id comes from the
        // request DTO rather than SystemContext.
        vmTask.setMerchantId(data.getRootMerchantId());
        vmTask.setRootMerchantId(data.getRootMerchantId());
        vmTask.setTaskCode("create_supplier_balances_data_94");
        vmTask.setTaskName("供应商余额数据生成任务");
        vmTask.setTaskStatus(BusinessConst.TaskStatus.WAIT_RUNNING);
        vmTask.setCompanyId(data.getCompanyId());
        vmTask.setTaskParams(sdf.format(data.getEndDate()));
        vmTask.setTaskType(2);
        vmTaskManage.createTask(vmTask);
    }
}
