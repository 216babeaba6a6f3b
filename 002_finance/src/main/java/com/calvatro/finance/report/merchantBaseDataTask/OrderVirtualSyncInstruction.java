/*
 * Copies merchant virtual-order rows into financial-statement records one page at a time, stopping
 * when the page query returns nothing. For each page, handler collects the order codes and runs
 * four lookups by those codes: payment numbers, share amounts, so_info and so_partner_info. It
 * indexes each lookup result by order code. dataHandel merges one page row with those maps into a
 * SoFinancialStatementsPO and derives the freight and product totals. handler then assigns ids and
 * saves in transactional batches of 500, adding up the counts each save reports. Collaborating
 * beans are fetched lazily by name from the Spring context through the private getters.
 */
package com.calvatro.finance.report.merchantBaseDataTask;

import com.calvatro.finance.business.manage.report.SoFinancialStatementsManage;
import com.calvatro.finance.business.manage.report.so.RepSoManage;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.report.SoBaseParam;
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

/**
 * <p>交易单（核销单）sync</p>
 */
public class OrderVirtualSyncInstruction extends Instruction {

    public OrderVirtualSyncInstruction() {}

    public OrderVirtualSyncInstruction(String name){
        super(name);
    }

    /**
     * Page query service; stays null until getFinSoService first resolves the "repSoManage" bean,
     * so read it only through that getter.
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

    /**
     * Each pass reads one page of at most the limit set in getSoBaseParam (10000), so a full page
     * becomes 20 saves of 500. The loop exits only when a page query yields no rows. Apart from
     * orderCodeList, baseParam reaches each page query unchanged. The returned total is the sum of
     * what the batch saves report, not the number of rows read.
     */
    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {

        SoBaseParam baseParam = getSoBaseParam(taskParam);

        // Lookup maps keyed by order code that dataHandel reads for every row; they are declared
        // once and live across all passes of the page loop.
        Map<String, SoBaseVO> paymentNoMap = new HashMap<>();

        Map<String, SoBaseVO> shareAmountMap = new HashMap<>();

        Map<String, SoBaseVO> soInfoMap = new HashMap<>();

        Map<String, SoBaseVO> soPartnerInfoMap = new HashMap<>();

        int resultCount = 0;

        for(;;){

            long startTime = System.currentTimeMillis();

            List<SoBaseVO> resultList = getFinSoService().getMerchantSoVirtualBasePage(baseParam);

            List<SoFinancialStatementsPO> saveList = new ArrayList<>();

            // Ids for the current batch of up to 500 rows; null means the next row starts a new
            // batch and needs a fresh block from ReportUtils.getIds.
            Long[] ids = null;

            int size = resultList.size();

            // Elapsed time in whole seconds by integer division, so 1999 ms logs as 1 and any
            // query under a second logs 0.
            long s = (System.currentTimeMillis()-startTime)/1000;
            XxlJobLogger.log("OrderVirtualSyncInstruction getMerchantSoVirtualBasePage 查询耗时：{} 秒  size:{}",s,size);
            logger.info("OrderVirtualSyncInstruction getMerchantSoVirtualBasePage 查询耗时：{} 秒  size:{}",s,size);

            if(CollectionUtils.isEmpty(resultList)){
                return ExecuteResult.success(resultCount);
            }else{

                // This page's order codes become the filter for the four lookups below, replacing
                // the previous page's list on the shared baseParam.
                List<String> orderCodeList = resultList.stream().map(SoBaseVO::getOrderCode).collect(Collectors.toList());

                baseParam.setOrderCodeList(orderCodeList);

                //交易
                List<SoBaseVO> paymentNoList = getFinSoMapper().getPaymentNoByOrderCode(baseParam);

                if (CollectionUtils.isNotEmpty(paymentNoList)) {
                    // The merge function (k1, k2) -> k1 keeps the first row when two rows share an
                    // order code; without it, toMap would throw IllegalStateException on the
                    // duplicate key.
                    paymentNoMap = paymentNoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }

                //分摊金额
                List<SoBaseVO> shareAmountList = getFinSoMapper().getShareAmountByOrderCode(baseParam);

                if (CollectionUtils.isNotEmpty(shareAmountList)) {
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

                for(int i = 0; i< resultList.size() ; i++){

                    SoBaseVO soBaseVO = resultList.get(i);

                    // A block is fetched at i = 0, 500, 1000 and so on. For a page of 1200 rows,
                    // the block taken at i=0 serves rows 0-499 and the one taken at i=500 serves
                    // rows 500-999. The block taken at i=1000 serves rows 1000-1199, which use
                    // ids[0] to ids[199]. getIds must return at least as many ids as that batch
                    // uses, or ids[index] throws ArrayIndexOutOfBoundsException.
                    if(null == ids){
                        ids = ReportUtils.getIds(i,size);
                    }

                    SoFinancialStatementsPO po = dataHandel(soBaseVO,paymentNoMap,shareAmountMap,soInfoMap,soPartnerInfoMap);

                    int index = i %500;
                    po.setId(ids[index]);
                    saveList.add(po);

                    // At 500 rows the batch is saved in one transactional call. The list is then
                    // cleared and ids dropped, so the next row fetches a new id block.
                    if(saveList.size() == 500){

                        int count = getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);

                        resultCount += count;

                        saveList.clear();

                        ids = null;
                    }
                }

                // Saves the tail batch of fewer than 500 rows left after the loop; for a page of
                // 1200 rows that is the last 200.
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
                                                      Map<String, SoBaseVO> paymentNoMap,
                                                      Map<String, SoBaseVO> shareAmountMap,
                                                      Map<String, SoBaseVO> soInfoMap,
                                                      Map<String, SoBaseVO> soPartnerInfoMap) {

        SoFinancialStatementsPO po = new SoFinancialStatementsPO();

        // Runs before any field is copied, so whatever it sets on vo from the four maps reaches
        // the PO. The BigDecimal arithmetic below calls methods on the amounts it reads, so those
        // amounts must be non-null once this returns, or a NullPointerException ends handler.
        ReportUtils.ifNullMerchantDefaultDataHandel(vo,paymentNoMap,shareAmountMap,soInfoMap,soPartnerInfoMap);

        po.setOrderCreateTime(vo.getOrderCreateTime());
        po.setOrderCompleteDate(vo.getOrderCompleteDate());
        po.setOrderCode(vo.getOrderCode());
        po.setPaymentNo(vo.getPaymentNo());
        po.setOrderStatus(vo.getOrderStatus());
        po.setSysSource(vo.getSysSource());
        po.setOrgName(vo.getOrgName());

        po.setOrderDeliveryFee(vo.getOrderDeliveryFee());
        //折后运费
        po.setDiscountDeliveryFee(vo.getDiscountDeliveryFee());
        //原运费
        po.setOriginalDeliveryFee(vo.getOriginalDeliveryFee());
        //平台承担运费金额
        po.setPlatformFreightReducedAmount(vo.getPlatformFreightReducedAmount());

        //品项总金额-订单
        po.setProductAmount(vo.getProductAmount());
        //订单平台承担手续费
        po.setPlatformAmountShareCoupon(vo.getPlatformAmountShareCoupon());
        //订单平台承担金额
        po.setPlatformGoodsReducedAmount(vo.getPlatformGoodsReducedAmount());
        //商家承担手续费
        po.setSellerAmountShareCoupon(vo.getSellerAmountShareCoupon());
        //承担金额
        po.setSumAmountShareCoupon(vo.getSumAmountShareCoupon());
        po.setServiceFee(vo.getServiceFee());
        //平台承担扣减总金额
        po.setPlatformGoodsReducedAmount(vo.getPlatformGoodsReducedAmount());
        //健康卡支付金额
        po.setHealthPayAmount(vo.getHealthPayAmount());
        //代金券
        po.setCouponAmount(vo.getCouponAmount());

        po.setMerchantId(vo.getMerchantId());

        po.setOutOrderNo(vo.getOutOrderNo());

        po.setBusinessType(vo.getBusinessType());

        //商铺
        po.setStoreId(vo.getStoreId());

        po.setStoreName(vo.getStoreName());

        po.setPersonPay(vo.getPersonPay());

        po.setOrderInfoType(vo.getOrderInfoType());
        //医生id
        po.setDoctorId(vo.getDoctorId());
        //机构编码
        po.setOrganCode(vo.getOrganCode());
        //机构名称
        po.setOrganName(vo.getOrganName());
        //医生编码
        po.setDoctorCode(vo.getDoctorCode());
        //医生名称
        po.setDoctorName(vo.getDoctorName());
        //服务类型
        po.setDoctorServiceType(vo.getDoctorServiceType());

        po.setOrderCostAmount(vo.getOrderCostAmount());

        po.setSoOrderSource(vo.getSoOrderSource());

        po.setSoOrderType(vo.getSoOrderType());

        //订单支付方式
        po.setOrderPaymentType(vo.getOrderPaymentType());

        po.setExtField4(vo.getExtField4());

        po.setExtField5(vo.getExtField5());

        po.setReconciliationStatus(vo.getReconciliationStatus());

        po.setType(vo.getType());

        po.setStatementsType(vo.getStatementsType());

        po.setCheckFlag(vo.getCheckFlag());

        po.setAmount(vo.getAmount());
        //抵用的运费合计（折后+平台承担）
        BigDecimal sumFreightReducedAmount = vo.getPlatformFreightReducedAmount().add(vo.getDiscountDeliveryFee());
        po.setSumFreightReducedAmount(sumFreightReducedAmount);
        //实际支付运费：原运费+折后运费+平台承担运费
        BigDecimal applyPayFreightAmount = vo.getOriginalDeliveryFee().add(vo.getDiscountDeliveryFee()).add(vo.getPlatformFreightReducedAmount());
        po.setApplyPayFreightAmount(applyPayFreightAmount);

        //订单品项总金额：总金额-运费
        BigDecimal sumProductAmount = vo.getAmount().subtract(vo.getOrderDeliveryFee());
        po.setSumProductAmount(sumProductAmount);

        //实际支付商品金额：orderAmount+运费+平台承担金额-服务费+平台承担运费
        BigDecimal applyAmountReceivable = vo.getOrderAmount().add(vo.getOrderDeliveryFee()).add(vo.getPlatformGoodsReducedAmount()).subtract(vo.getServiceFee()).add(vo.getPlatformFreightReducedAmount());
        po.setApplyAmountReceivable(applyAmountReceivable);

        // The order total from amount is stored twice, as both amount and sumOrderAmount.
        po.setSumOrderAmount(vo.getAmount());

        // Fixed row markers set on every record regardless of input; taskId is 0L for every row
        // built here.
        po.setIsDeleted(CommonConst.ZERO);
        po.setIsAvailable(CommonConst.ONE);
        po.setCompanyId(CommonConstant.COMPANY_ID);
        po.setTaskId(0L);

        return po;
    }

    /**
     * Looks the bean up by name in the Spring context on the first call and caches it in the
     * field, so later calls skip the lookup. The cast throws ClassCastException if the bean under
     * that name is of another type.
     */
    private RepSoManage getFinSoService() {
        if (null == repSoManage) {
            repSoManage = (RepSoManage) SpringApplicationContext.getBean("repSoManage");
        }
        return repSoManage;
    }

    /**
     * Same lazy lookup for the saver whose transactional save handler calls once per batch.
     */
    private SoFinancialStatementsManage getSoFinancialStatementsManage() {
        if (null == soFinancialStatementsManage) {
            soFinancialStatementsManage = (SoFinancialStatementsManage) SpringApplicationContext.getBean("soFinancialStatementsManage");
        }
        return soFinancialStatementsManage;
    }

    /**
     * Same lazy lookup for the mapper behind the four per-page lookups.
     */
    private FinSoMapper getFinSoMapper() {
        if (null == finSoMapper) {
            finSoMapper = (FinSoMapper) SpringApplicationContext.getBean("finSoMapper");
        }
        return finSoMapper;
    }

    /**
     * Starts from the common parameters ReportUtils.getSoBaseParam derives from the task. It then
     * narrows the page query to the lists from getZyySourceList and getHdnekqMerchantCode, the
     * task's order status and product name lists, and VIRTUAL_ORDER_TYPE_LIST, with a page limit
     * of 10000.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);

        List<String> sysSourList = taskParam.getZyySourceList();

        baseParam.setSysSourceList(sysSourList);
        baseParam.setMerchantCodeInList(taskParam.getHdnekqMerchantCode());
        baseParam.setOrderTypeList(ReconciliationConstant.VIRTUAL_ORDER_TYPE_LIST);
        baseParam.setOrderStatusList(taskParam.getOrderStatusList());
        baseParam.setProductNameList(taskParam.getProductNameList());
        baseParam.setLimit(10000);
        return baseParam;
    }


}
