/*
 * Copies return orders of virtual order types into the financial statements table as rows with
 * negative amounts. handler fetches return records a page at a time with one shared SoBaseParam
 * and looks up extra data for each page by original order code and by return code. Each row is
 * turned into a SoFinancialStatementsPO by dataHandel and saved in transactional batches of 500,
 * and the saved counts are added up until a query returns no rows. The Spring beans are looked up
 * by name on first use and kept in fields, so instances made with new can still reach them.
 */
package com.calvatro.finance.report.merchantBaseDataTask;

import com.calvatro.finance.business.manage.report.SoFinancialStatementsManage;
import com.calvatro.finance.business.manage.report.so.RepSoManage;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;

public class ReturnVirtualSyncInstruction extends Instruction {

  /**
   * These three fields stay null until the matching getter below first fetches the bean; read them
   * only through those getters.
   */
  private RepSoManage repSoManage;
  private SoFinancialStatementsManage soFinancialStatementsManage;
  private FinSoMapper finSoMapper;

  public ReturnVirtualSyncInstruction() {
  }

  public ReturnVirtualSyncInstruction(String name) {
    super(name);
  }

  /**
   * Pages through return records until an empty page comes back. It returns the total count
   * reported by the batch saves, not the number of rows read.
   */
  @Override
  protected ExecuteResult handler(JobBaseParam taskParam) {
    SoBaseParam baseParam = getSoBaseParam(taskParam);
    // These lookup maps are declared outside the loop and are replaced only when a lookup returns
    // rows. A page whose lookup comes back empty therefore still sees the map from the previous
    // page.
    Map<String, SoBaseVO> shareAmountMap = new HashMap<>();
    Map<String, SoBaseVO> soInfoMap = new HashMap<>();
    Map<String, SoBaseVO> soPartnerInfoMap = new HashMap<>();
    Map<String, SoBaseVO> soItemfoMap = new HashMap<>();
    int resultCount = 0;
    while (true) {
      long startTime = System.currentTimeMillis();
      List<SoBaseVO> resultList = getFinSoService().getMerchantSoReturnBasePage(baseParam);
      List<SoFinancialStatementsPO> saveList = new ArrayList<>();
      Long[] ids = null;
      int size = resultList.size();
      // Integer division turns this into whole seconds, so any query under one second logs 0.
      long s = (System.currentTimeMillis() - startTime) / 1000;
      XxlJobLogger.log("ReturnVirtualSyncInstruction getMerchantSoReturnBasePage 查询耗时：{} 秒  size:{}", s, size);
      logger.info("ReturnVirtualSyncInstruction getMerchantSoReturnBasePage 查询耗时：{} 秒  size:{}", s, size);
      if (!CollectionUtils.isEmpty(resultList)) {
        List<String> orderCodeList = resultList.stream().map(SoBaseVO::getOrigOrderCode).collect(Collectors.toList());
        List<String> returnCodeList = resultList.stream().map(SoBaseVO::getOrderCode).collect(Collectors.toList());
        // The original order codes key the share-amount, order-info and partner-info lookups
        // below. The return codes set afterwards key only the item lookup. Both lists stay on
        // baseParam when the next page is queried.
        baseParam.setOrderCodeList(orderCodeList);
        List<SoBaseVO> shareAmountList = getFinSoMapper().getShareAmountByOrderCode(baseParam);
        if (CollectionUtils.isNotEmpty(shareAmountList)) {
          // If an order code appears more than once, the merge function keeps the first row and
          // drops the rest, instead of throwing IllegalStateException.
          shareAmountMap = shareAmountList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
        }
        List<SoBaseVO> soInfoList = getFinSoMapper().getSoInfoByOrderCode(baseParam);
        if (CollectionUtils.isNotEmpty(soInfoList)) {
          soInfoMap = soInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
        }
        List<SoBaseVO> soPartnerInfoList = getFinSoMapper().getSoPartnerInfoByOrderCode(baseParam);
        if (CollectionUtils.isNotEmpty(soPartnerInfoList)) {
          soPartnerInfoMap = soPartnerInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
        }

        baseParam.setReturnCodeList(returnCodeList);
        List<SoBaseVO> soItemList = getFinSoMapper().getReturnSoItem(baseParam);
        if (CollectionUtils.isNotEmpty(soItemList)) {
          // The per-item map is filled by ReportUtils.setSoReturnItem from these rows, and
          // dataHandel reads it.
          ReportUtils.setSoReturnItem(soItemfoMap, soItemList, taskParam);
        }

        for (int i = 0; i < resultList.size(); i++) {
          SoBaseVO soBaseVO = resultList.get(i);
          // A fresh id block is requested at the start and again after each flush. For a 1200-row
          // page, ids are fetched at i = 0, 500 and 1000.
          if(null == ids){
            ids = ReportUtils.getIds(i, size);
          }
          SoFinancialStatementsPO po = dataHandel(soBaseVO, shareAmountMap, soInfoMap,soPartnerInfoMap,soItemfoMap);
          // i % 500 restarts at 0 in each batch, so row 1000 takes index 0 of the third id block.
          int index = i % 500;
          po.setId(ids[index]);
          saveList.add(po);
          // Batches are flushed at exactly 500 rows, which matches the modulus used for id
          // indexes. Changing one without the other would break id assignment.
          if (saveList.size() == 500) {
            int count = getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
            resultCount += count;
            saveList.clear();
            ids = null;
          }
        }
        // Saves the remainder smaller than 500. For example, a 1200-row page ends with 200 rows
        // saved here.
        if (CollectionUtils.isNotEmpty(saveList)) {
          int count = getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
          resultCount += count;
          saveList.clear();
        }
        // This is always true inside the non-empty branch, so every full page loops again. Only an
        // empty page falls through to the return.
        if (CollectionUtils.isNotEmpty(resultList)) {
          continue;
        }
      }
      return ExecuteResult.success(resultCount);
    }
  }

  /**
   * Maps one return record to a statements row. Return amounts are negated so that returns offset
   * sales in the same table.
   */
  private SoFinancialStatementsPO dataHandel(SoBaseVO vo, Map<String, SoBaseVO> shareAmountMap, Map<String, SoBaseVO> soInfoMap,Map<String, SoBaseVO> soPartnerInfoMap,Map<String, SoBaseVO> soItemfoMap) {
    SoFinancialStatementsPO po = new SoFinancialStatementsPO();
    // The statements type is set on the VO before the default-filling helper runs. It is copied to
    // the PO from the VO further down.
    vo.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_2.getType());
    ReportUtils.ifNullDefaultReturnDataHandel(vo, shareAmountMap, soInfoMap,soPartnerInfoMap,soItemfoMap);
    po.setOrderCreateTime(vo.getOrderCreateTime());
    po.setOrderCompleteDate(vo.getOrderCompleteDate());
    po.setOrderCode(vo.getOrderCode());
    po.setOrigOrderCode(vo.getOrigOrderCode());
    po.setOutOrderNo(vo.getOutOrderNo());
    po.setOrderStatus(vo.getOrderStatus());
    po.setSysSource(vo.getSysSource());
    po.setOrgName(vo.getOrgName());
    po.setMerchantId(vo.getMerchantId());

    po.setApplyReturnAmount(vo.getApplyReturnAmount());
    po.setOrderInfoType(vo.getOrderInfoType());
    po.setSoOrderSource(vo.getSoOrderSource());
    po.setExtField4(vo.getExtField4());
    po.setExtField5(vo.getExtField5());
    po.setProductAmount(vo.getProductAmount());

    po.setStoreId(vo.getStoreId());
    po.setStoreName(vo.getStoreName());
    po.setDoctorId(vo.getDoctorId());
    po.setDoctorCode(vo.getDoctorCode());
    po.setOrganCode(vo.getOrganCode());
    po.setOrganName(vo.getOrganName());
    po.setDoctorName(vo.getDoctorName());
    po.setOrderPaymentType(vo.getOrderPaymentType());
    // Every row starts with settlement flag 0 and, further down, task id 0.
    po.setSettlementFlag(0L);
    po.setType(vo.getType());
    po.setReconciliationStatus(vo.getReconciliationStatus());

    po.setStatementsType(vo.getStatementsType());
    po.setCheckFlag(vo.getCheckFlag());
    po.setSoOrderType(vo.getSoOrderType());
    po.setOrderCostAmount(vo.getOrderCostAmount());
    po.setSumProductAmount(vo.getSumProductAmount());

    //退款金额
    BigDecimal actualReturnAmount = vo.getActualReturnAmount();
    po.setActualReturnAmount(actualReturnAmount.negate());
    // The freight is added before negating. For example, actual return 100 and freight 10 give
    // -110, which is stored as both sumOrderAmount and amount.
    BigDecimal sumOrderAmount = actualReturnAmount.add(vo.getFreight()).negate();
    po.setSumOrderAmount(sumOrderAmount);
    po.setAmount(sumOrderAmount);
    //申请退运费
    BigDecimal applyPayFreightAmount = vo.getFreight().negate();
    po.setApplyPayFreightAmount(applyPayFreightAmount);
    //原始运费
    BigDecimal originalDeliveryFee = vo.getOriginalDeliveryFee().negate();
    po.setOriginalDeliveryFee(originalDeliveryFee);
    //平台承担运费
    BigDecimal platformFreightReducedAmount = vo.getPlatformFreightReducedAmount().negate();
    po.setPlatformFreightReducedAmount(platformFreightReducedAmount);
    BigDecimal couponAmount = vo.getCouponAmount().negate();
    po.setCouponAmount(couponAmount);

    po.setIsDeleted(CommonConst.ZERO);
    po.setIsAvailable(CommonConst.ONE);
    po.setCompanyId(CommonConstant.COMPANY_ID);
    po.setTaskId(0L);
    return po;
  }

  /**
   * Not synchronized, so two threads calling it at the same time may each fetch the bean. Both get
   * the same bean name.
   */
  private RepSoManage getFinSoService() {
    if (null == repSoManage) {
      repSoManage = (RepSoManage) SpringApplicationContext.getBean("repSoManage");
    }
    return repSoManage;
  }

  private SoFinancialStatementsManage getSoFinancialStatementsManage() {
    if (null == soFinancialStatementsManage) {
      soFinancialStatementsManage = (SoFinancialStatementsManage) SpringApplicationContext.getBean("soFinancialStatementsManage");
    }
    return soFinancialStatementsManage;
  }

  private FinSoMapper getFinSoMapper() {
    if (null == finSoMapper) {
      finSoMapper = (FinSoMapper) SpringApplicationContext.getBean("finSoMapper");
    }
    return finSoMapper;
  }

  /**
   * Starts from the common parameters built by ReportUtils, then narrows them to this task's
   * source, return-status, merchant, product and virtual order-type lists.
   */
  private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
    SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
    List<String> sysSourList = taskParam.getZyySourceList();
    baseParam.setSysSourceList(sysSourList);
    baseParam.setReturnStatusList(taskParam.getReturnStatusList());
    baseParam.setMerchantCodeInList(taskParam.getHdnekqMerchantCode());
    baseParam.setOrderTypeList(ReconciliationConstant.VIRTUAL_ORDER_TYPE_LIST);
    baseParam.setProductNameList(taskParam.getProductNameList());
    // This is the page size of each return-record query. The rows of one page are then saved in
    // batches of 500.
    baseParam.setLimit(10000);
    return baseParam;
  }
}
