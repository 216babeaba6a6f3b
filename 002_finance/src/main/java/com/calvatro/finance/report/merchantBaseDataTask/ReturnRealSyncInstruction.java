/*
 * Copies merchant return rows into financial-statement records with refund amounts stored as
 * negatives, reading pages until the page query returns nothing. For each page, handler uses the
 * original order codes for the share-amount, so_info and so_partner_info lookups. It uses the
 * return codes for the return-item lookup. dataHandel merges one return row with those maps into a
 * SoFinancialStatementsPO, and handler assigns ids and saves in transactional batches of 500,
 * adding up the counts each save reports. Beans are fetched lazily by name from the Spring context
 * through the private getters.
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

public class ReturnRealSyncInstruction extends Instruction {

    /**
     * Page query service; stays null until getFinSoService first resolves it, so read it only
     * through that getter.
     */
    private RepSoManage repSoManage;

    /**
     * Batch saver; stays null until getSoFinancialStatementsManage first resolves it, so read it
     * only through that getter.
     */
    private SoFinancialStatementsManage soFinancialStatementsManage;

    /**
     * Lookup mapper; stays null until getFinSoMapper first resolves it, so read it only through
     * that getter.
     */
    private FinSoMapper finSoMapper;

    public ReturnRealSyncInstruction() {}

    public ReturnRealSyncInstruction(String name){
        super(name);
    }

    /**
     * Each pass reads one page of at most 10000 rows and splits it into saves of 500. The method
     * returns only once a page query comes back empty, giving the sum of the counts the saves
     * reported rather than the rows read.
     */
    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {

        SoBaseParam baseParam = getSoBaseParam(taskParam);

        Map<String, SoBaseVO> shareAmountMap = new HashMap<>();

        Map<String, SoBaseVO> soInfoMap = new HashMap<>();

        Map<String, SoBaseVO> soPartnerInfoMap = new HashMap<>();

        // Return item rows, filled in place by ReportUtils.setSoReturnItem instead of being
        // rebuilt with toMap like the other three maps.
        Map<String, SoBaseVO> soItemfoMap = new HashMap<>();

        int resultCount = 0;

        for(;;){

            long startTime = System.currentTimeMillis();

            List<SoBaseVO> resultList = getFinSoService().getMerchantSoReturnBasePage(baseParam);

            List<SoFinancialStatementsPO> saveList = new ArrayList<>();

            Long[] ids = null;

            int size = resultList.size();

            long s = (System.currentTimeMillis()-startTime)/1000;
            XxlJobLogger.log("ReturnRealSyncInstruction getMerchantSoReturnBasePage 查询耗时：{} 秒  size:{}",s,size);
            logger.info("ReturnRealSyncInstruction getMerchantSoReturnBasePage 查询耗时：{} 秒  size:{}",s,size);

            if(CollectionUtils.isEmpty(resultList)){
                return ExecuteResult.success(resultCount);
            }else{

                // Each return row carries two codes: getOrigOrderCode feeds the order-level
                // lookups and getOrderCode feeds the item lookup.
                List<String> orderCodeList = resultList.stream().map(SoBaseVO::getOrigOrderCode).collect(Collectors.toList());

                List<String> returnCodeList = resultList.stream().map(SoBaseVO::getOrderCode).collect(Collectors.toList());

                // Must be set before the three order-level lookups, which read the original order
                // codes from baseParam.
                baseParam.setOrderCodeList(orderCodeList);
                //分摊金额
                List<SoBaseVO> shareAmountList = getFinSoMapper().getShareAmountByOrderCode(baseParam);

                if (CollectionUtils.isNotEmpty(shareAmountList)) {
                    // The merge function keeps the first row when two rows share an order code,
                    // instead of toMap throwing IllegalStateException on the duplicate key.
                    shareAmountMap = shareAmountList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }

                //so_info
                List<SoBaseVO> soInfoList = getFinSoMapper().getSoInfoByOrderCode(baseParam);

                if (CollectionUtils.isNotEmpty(soInfoList)) {
                    soInfoMap = soInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }

                //so_partner_info
                List<SoBaseVO> soPartnerInfoList = getFinSoMapper().getSoPartnerInfoByOrderCode(baseParam);

                if (CollectionUtils.isNotEmpty(soPartnerInfoList)) {
                    soPartnerInfoMap = soPartnerInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }

                //so_item
                baseParam.setReturnCodeList(returnCodeList);
                // By this point baseParam carries both the original order codes and the return
                // codes for the item lookup.
                List<SoBaseVO> soItemList = getFinSoMapper().getReturnSoItem(baseParam);

                if (CollectionUtils.isNotEmpty(soItemList)) {
                    // The helper also receives taskParam and writes into soItemfoMap, which
                    // dataHandel then reads for each row.
                    ReportUtils.setSoReturnItem(soItemfoMap, soItemList,taskParam);
                }

                for(int i = 0; i< size ; i++){

                    SoBaseVO soBaseVO = resultList.get(i);

                    // A new id block is fetched at i = 0, 500, 1000 and so on. A page of 700 rows
                    // uses ids[0..499] from the block taken at i=0 and ids[0..199] from the one
                    // taken at i=500.
                    if(null == ids){
                        ids = ReportUtils.getIds(i,size);
                    }

                    SoFinancialStatementsPO po = dataHandel(soBaseVO,shareAmountMap,soInfoMap,soPartnerInfoMap,soItemfoMap);

                    int index = i %500;
                    po.setId(ids[index]);
                    saveList.add(po);

                    // Full batch: one transactional save, then clear the list and drop ids so the
                    // next row fetches a fresh block.
                    if(saveList.size() == 500){

                        int count = getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);

                        resultCount += count;

                        saveList.clear();

                        ids = null;
                    }
                }

                // Saves the remaining rows that did not fill a batch; for 700 rows that is the
                // last 200.
                if(CollectionUtils.isNotEmpty(saveList)){

                    int count = getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);

                    resultCount += count;

                    saveList.clear();

                }

                if(CollectionUtils.isEmpty(resultList)){
                    return ExecuteResult.success(resultCount);
                }
            }
        }
    }

    /**
     * <p>数据处理</p>
     *
     * @param vo
     * @return
     */
    private SoFinancialStatementsPO dataHandel(SoBaseVO vo,
                                               Map<String, SoBaseVO> shareAmountMap,
                                               Map<String, SoBaseVO> soInfoMap,
                                               Map<String, SoBaseVO> soPartnerInfoMap,
                                               Map<String, SoBaseVO> soItemfoMap){

        // Set on vo before the default-filling helper runs, so the helper sees STATEMENTS_TYPE_2;
        // the value is copied to the PO further down.
        vo.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_2.getType());

        // Must leave every amount read below non-null: actualReturnAmount, freight,
        // originalDeliveryFee, platformFreightReducedAmount and couponAmount. Each is used with
        // negate or add, so a null throws NullPointerException out of handler.
        ReportUtils.ifNullDefaultReturnDataHandel(vo, shareAmountMap, soInfoMap, soPartnerInfoMap, soItemfoMap);


        SoFinancialStatementsPO po = new SoFinancialStatementsPO();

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

        //品项总金额-订单
        po.setProductAmount(vo.getProductAmount());

        //商铺
        po.setStoreId(vo.getStoreId());
        po.setStoreName(vo.getStoreName());
        //医生id
        po.setDoctorId(vo.getDoctorId());
        //医生编码
        po.setDoctorCode(vo.getDoctorCode());
        //机构编码
        po.setOrganCode(vo.getOrganCode());
        //机构
        po.setOrganName(vo.getOrganName());
        //医生名称
        po.setDoctorName(vo.getDoctorName());
        //付款方式
        po.setOrderPaymentType(vo.getOrderPaymentType());

        //是否结算(默认否)
        po.setSettlementFlag(0L);
        po.setType(vo.getType());

        po.setReconciliationStatus(vo.getReconciliationStatus());

        po.setStatementsType(vo.getStatementsType());

        po.setCheckFlag(vo.getCheckFlag());

        po.setSoOrderType(vo.getSoOrderType());

        po.setOrderCostAmount(vo.getOrderCostAmount());

        //订单品项总金额
        po.setSumProductAmount(vo.getSumProductAmount());
        //实际退款商品金额
        BigDecimal actualReturnAmount = vo.getActualReturnAmount();
        // Refunds are stored as negatives: an actual return amount of 50 is saved as -50.
        po.setActualReturnAmount(actualReturnAmount.negate());
        //实际退款总金额(实退商品金额+实际退运费)
        BigDecimal sumOrderAmount = actualReturnAmount.add(vo.getFreight()).negate();
        // The sum is negated as a whole: an actual return of 50 plus freight of 8 gives -58, which
        // is also stored as amount.
        po.setSumOrderAmount(sumOrderAmount);
        //实际退款总金额(实退商品金额+实际退运费)
        po.setAmount(sumOrderAmount);
        //实退运费
        BigDecimal applyPayFreightAmount = vo.getFreight().negate();
        // Refunded freight is negated the same way: 8 becomes -8.
        po.setApplyPayFreightAmount(applyPayFreightAmount);
        //原运费
        BigDecimal originalDeliveryFee = vo.getOriginalDeliveryFee().negate();
        po.setOriginalDeliveryFee(originalDeliveryFee);
        //平台承担运费金额
        BigDecimal platformFreightReducedAmount = vo.getPlatformFreightReducedAmount().negate();
        po.setPlatformFreightReducedAmount(platformFreightReducedAmount);
        // Coupon, original freight and platform freight are negated too, so a coupon of 5 is
        // stored as -5.
        BigDecimal couponAmount = vo.getCouponAmount().negate();
        po.setCouponAmount(couponAmount);
        // Fixed row markers set on every record regardless of input; taskId is 0L for every row
        // built here.
        po.setIsDeleted(CommonConst.ZERO);
        po.setIsAvailable(CommonConst.ONE);
        po.setCompanyId(CommonConstant.COMPANY_ID);
        po.setTaskId(0L);

        return po;
    }

    /**
     * Looks the bean up by name on the first call and caches it in the field. The cast throws
     * ClassCastException if that name maps to another type.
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
     * Builds on ReportUtils.getSoBaseParam, then filters by the lists from getZyySourceList and
     * getHdnekqMerchantCode, the task's return statuses and REAL_ORDER_TYPE_LIST, with a page
     * limit of 10000.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);

        List<String> sysSourList = taskParam.getZyySourceList();

        baseParam.setSysSourceList(sysSourList);

        baseParam.setReturnStatusList(taskParam.getReturnStatusList());
        baseParam.setMerchantCodeInList(taskParam.getHdnekqMerchantCode());
        baseParam.setOrderTypeList(ReconciliationConstant.REAL_ORDER_TYPE_LIST);
        baseParam.setLimit(10000);
        return baseParam;
    }
}
