/*
 * Copies return orders from a paged query into financial statement rows, storing the money amounts
 * as negatives. handler builds one query parameter and fetches pages of returns until a page is
 * empty. It gathers share amounts, order info and partner info by each return's original order
 * code, and gathers return items by the return code. dataHandel then maps each return to a row,
 * which is saved in batches of 500 with ids from ReportUtils.getIds. The collaborators are looked
 * up lazily from the Spring context, and the job reports the summed save counts.
 */
package com.calvatro.finance.report.operateBaseDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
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
import org.slf4j.Logger;

public class ReturnHdhekqSyncInstruction extends Instruction {
    protected final Logger logger = LogUtils.getLogger(getClass());


    public ReturnHdhekqSyncInstruction() {
    }

    public ReturnHdhekqSyncInstruction(String id) {
        super(id);
    }
    /**
     * Cached beans, filled on first use by the getters below.
     */
    private RepSoManage repSoManage;
    private SoFinancialStatementsManage soFinancialStatementsManage;
    private FinSoMapper finSoMapper;


    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        // Declared outside the loop, so each map object lives across pages; the item map is never
        // replaced, only passed on to be filled.
        Map<String, SoBaseVO> shareAmountMap = new HashMap<>();
        Map<String, SoBaseVO> soInfoMap = new HashMap<>();
        Map<String, SoBaseVO> soPartnerInfoMap = new HashMap<>();
        Map<String, SoBaseVO> soItemfoMap =  new HashMap<>();
        int resultCount = 0;
        do {
            long startTime = System.currentTimeMillis();
            List<SoBaseVO> resultList = this.getFinSoService().getSoReturnBasePage(baseParam);
            List<SoFinancialStatementsPO> saveList = new ArrayList<>();
            Long[] ids = null;
            int size = resultList.size();
            long s = (System.currentTimeMillis() - startTime) / 1000;

            XxlJobLogger.log("ReturnHdhekqSyncInstruction getSoReturnBasePage 查询耗时：{} 秒  size:{}", s, size);
            logger.info("ReturnHdhekqSyncInstruction getSoReturnBasePage 查询耗时：{} 秒  size:{}", s, size);
            // The only way out of the loop is an empty page.
            if (CollectionUtils.isEmpty(resultList)) {
                break;
            }
            // Share, info and partner lookups are keyed by the original sale order, not by the
            // return code.
            List<String> orderCodeList = resultList.stream().map(SoBaseVO::getOrigOrderCode).collect(Collectors.toList());
            // Return codes go only to the item lookup, which needs them set on the parameter
            // before getReturnSoItem runs.
            List<String> returnCodeList = resultList.stream().map(SoBaseVO::getOrderCode).collect(Collectors.toList());

            baseParam.setOrderCodeList(orderCodeList);
            List<SoBaseVO> shareAmountList = this.getFinSoMapper().getShareAmountByOrderCode(baseParam);

            if(CollectionUtils.isNotEmpty(shareAmountList)){
                // Keeps the first row when an original order code repeats, so toMap does not
                // throw.
                shareAmountMap = shareAmountList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }
            List<SoBaseVO> soInfoList = this.getFinSoMapper().getSoInfoByOrderCode(baseParam);
            if(CollectionUtils.isNotEmpty(soInfoList)){
                soInfoMap = soInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }

            List<SoBaseVO> soPartnerInfoList = this.getFinSoMapper().getSoPartnerInfoByOrderCode(baseParam);
            if(CollectionUtils.isNotEmpty(soPartnerInfoList)){
                soPartnerInfoMap = soPartnerInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }

            baseParam.setReturnCodeList(returnCodeList);
            List<SoBaseVO> soItemList = this.getFinSoMapper().getReturnSoItem(baseParam);
            if(CollectionUtils.isNotEmpty(soItemList)){
                // The items are handed to ReportUtils together with the task parameters to fill
                // the shared item map.
                ReportUtils.setSoReturnItem(soItemfoMap,soItemList,taskParam);
            }

            // Same chunking as the sales job: ids are fetched per 500 rows and indexed by i % 500,
            // so i = 742 uses slot 242.
            for (int i = 0; i < resultList.size(); i++) {
                SoBaseVO soBaseVO =  resultList.get(i);
                if(null == ids){
                    ids = ReportUtils.getIds(i, size);
                }
                SoFinancialStatementsPO po = dataHandel(soBaseVO,shareAmountMap,soInfoMap,soPartnerInfoMap,soItemfoMap);
                int index  = i % 500;
                po.setId(ids[index]);
                saveList.add(po);
                // A full batch is written in one transactional call, then the list and ids are
                // reset for the next chunk.
                if(saveList.size( ) == 500){
                    int count =  this.getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                    resultCount = resultCount + count;
                    saveList.clear( );
                    ids = null;
                }
            }

            // Saves whatever remains after the last full batch of 500.
            if(CollectionUtils.isNotEmpty(saveList)){
                int count =  this.getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                resultCount = resultCount + count;
                saveList.clear();
            }



            if (CollectionUtils.isEmpty(resultList)) {
                break;
            }

        } while (true);

        return ExecuteResult.success(resultCount);
    }

    /**
     * 经分退货单维表数据处理
     */
    public SoFinancialStatementsPO dataHandel(SoBaseVO vo, Map<String, SoBaseVO> shareAmountMap, Map<String, SoBaseVO> soInfoMap, Map<String, SoBaseVO> soPartnerInfoMap, Map<String, SoBaseVO> soItemfoMap) {
        SoFinancialStatementsPO po = new SoFinancialStatementsPO();
        // Runs first, with all four maps, because the amounts below are negated or added, and a
        // null would throw NullPointerException.
        ReportUtils.ifNullDefaultReturnDataHandel(vo,shareAmountMap,soInfoMap,soPartnerInfoMap,soItemfoMap);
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
        // Every new return row starts unsettled, with flag 0.
        po.setSettlementFlag(0L);
        po.setExtField4(vo.getExtField4());
        po.setType(vo.getType());
        po.setReconciliationStatus(vo.getReconciliationStatus());
        po.setStatementsType(vo.getStatementsType());
        po.setCheckFlag(vo.getCheckFlag());
        po.setSoOrderType(vo.getSoOrderType());
        po.setBusinessType(vo.getBusinessType());
        //订单实付=实际退款+运费
        BigDecimal sumOrderAmount=vo.getActualReturnAmount().add(vo.getFreight()).negate();
        po.setSumOrderAmount(sumOrderAmount);
        po.setAmount(sumOrderAmount);
        po.setApplyAmountReceivable(sumOrderAmount);
        //实际退款
        BigDecimal actualReturnAmount = vo.getActualReturnAmount().negate();
        po.setActualReturnAmount(actualReturnAmount);
        //补贴运费
        BigDecimal applyPayFreightAmount = vo.getFreight().negate();
        po.setApplyPayFreightAmount(applyPayFreightAmount);
        //原始运费
        BigDecimal originalDeliveryFee = vo.getOriginalDeliveryFee().negate();

        po.setOriginalDeliveryFee(originalDeliveryFee);
        //优惠券分摊
        BigDecimal couponAmount = vo.getAmountShareCoupon().negate();
        po.setCouponAmount(couponAmount);
        // Overwrites the extField4 copied earlier, e.g. a promotion cost of 8.00 becomes the text
        // "-8.00".
        String extField4 = vo.getMktCost().negate().toString();
        po.setExtField4(extField4);
        po.setIsDeleted(CommonConst.ZERO);
        po.setIsAvailable(CommonConst.ONE);
        po.setCompanyId(CommonConstant.COMPANY_ID);
        // Every row is written as not deleted, available, with the common company id and task id
        // 0.
        po.setTaskId(0L);
        return po;
    }


    /**
     * Looks up the bean named "repSoManage" once, then reuses the cached instance; the next two
     * getters do the same for their beans.
     */
    private RepSoManage getFinSoService() {
        if (null == this.repSoManage) {
            this.repSoManage = (RepSoManage) SpringApplicationContext.getBean("repSoManage");
        }
        return repSoManage;
    }
    private SoFinancialStatementsManage getSoFinancialStatementsManage() {
        if (null == this.soFinancialStatementsManage) {
            this.soFinancialStatementsManage = (SoFinancialStatementsManage) SpringApplicationContext.getBean("soFinancialStatementsManage");
        }
        return soFinancialStatementsManage;
    }
    private FinSoMapper getFinSoMapper() {
        if (null == this.finSoMapper) {
            this.finSoMapper = (FinSoMapper) SpringApplicationContext.getBean("finSoMapper");
        }
        return finSoMapper;
    }

    private SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        // Narrows the shared base parameters to return statuses, virtual order types, this job's
        // merchant codes and product names.
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        baseParam.setSysSourceList(taskParam.getZyySourceList());
        baseParam.setReturnStatusList(taskParam.getReturnStatusList());
        baseParam.setOrderTypeList(ReconciliationConstant.VIRTUAL_ORDER_TYPE_LIST);
        baseParam.setMerchantCodeInList(taskParam.getHdnekqMerchantCode());
        baseParam.setProductNameList(taskParam.getProductNameList());
        baseParam.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        // At most 10,000 returns per page, saved in chunks of 500.
        baseParam.setLimit(10000);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
