/*
 * Builds the forward-order rows of the order delivery reconciliation table. handler reads source
 * rows page by page through RepSoDeliversService and looks up coupon share totals for each page's
 * order codes. It then fills defaults and derived amounts on each row in dataHandel, assigns ids
 * from ReportUtils and saves the rows in batches of 500, returning the summed save counts. The
 * service bean is looked up lazily from the Spring context because SoDeliversDataTask creates
 * these instances with new rather than through injection.
 */
package com.calvatro.finance.report.soDeliversDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.fin.RepSoDeliversService;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.fin.RepSoDeliversVO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

/**
 *
 * @Description 订单分票数据同步
 */
public class SoDeliversInstruction extends Instruction {
    private final Logger logger = LogUtils.getLogger(this.getClass());
    //订单分票对账接口
    private RepSoDeliversService repSoDeliversManage;

    //无参构造
    public SoDeliversInstruction() { }
    //有参构造
    public SoDeliversInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // The query parameters are built once, and the same object is passed unchanged to every
        // page request below.
        SoBaseParam baseParam =  getSoBaseParam(taskParam);
        Map<String, RepSoDeliversVO> soCouponVOMap = new HashMap<>();
        int resultCount=0;
        //分页查询
        while (true){
            long startTime = System.currentTimeMillis();
            List<RepSoDeliversVO> resultList = getFinSoDeliversService().getSoBasePage(baseParam);
            // The loop only ends here, when a request returns no rows; the check after saving
            // always continues, because resultList is non-empty by then.
            if(CollectionUtils.isEmpty(resultList)){
                break;
            }else{
                //查询优惠金额按照订单号
                List<String> orderCodeList = resultList.stream().map(RepSoDeliversVO::getOrderCode).collect(Collectors.toList());
                List<RepSoDeliversVO> soCouponItemByOrderCode = getFinSoDeliversService().getSoCouponItemByOrderCode(orderCodeList);
                if(CollectionUtils.isNotEmpty(soCouponItemByOrderCode)){
                    // Keyed by order code, keeping the first row when a code repeats. The map is
                    // replaced only when the lookup returns rows; otherwise the previous page's
                    // contents are kept.
                    soCouponVOMap = soCouponItemByOrderCode.stream().collect(Collectors.toMap(RepSoDeliversVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                List<RepSoDeliversVO> saveList = new ArrayList<>();
                Long[] ids=null;
                int size =  resultList.size();
                long s = (System.currentTimeMillis() - startTime) / 1000;
                XxlJobLogger.log("SoDeliversInstruction getSoBasePage 查询耗时：{} 秒  size:{}", s,size);
                logger.info("SoDeliversInstruction getSoBasePage 查询耗时：{} 秒  size:{}", s,size);

                for (int i = 0; i < resultList.size(); i++) {
                    RepSoDeliversVO soDeliversVO = resultList.get(i);
                    // Ids are fetched at the first row and again after each flush resets ids to
                    // null, so each batch of up to 500 rows gets its own array.
                    if(null==ids){
                        ids = ReportUtils.getIds(i,size) ;
                    }
                    dataHandel(soDeliversVO,soCouponVOMap);
                    // Example: a page of 1200 rows fetches ids at i = 0, 500 and 1000, and row
                    // 1034 uses ids[34]. Each array must hold at least as many entries as the rows
                    // written before the next flush.
                    int index = i % 500;
                    soDeliversVO.setId(ids[index]);
                    saveList.add(soDeliversVO);
                    // Flushes at 500 rows; resultCount adds the count each save call returns, not
                    // the number of rows handed in.
                    if(saveList.size()==500){
                        int count = getFinSoDeliversService().saveSoDeliversPOListWithTx(saveList);
                        resultCount+=count;
                        saveList.clear();
                        ids=null;
                    }
                }
                // Writes the remainder, for example the last 200 rows of a 1200-row page.
                if(CollectionUtils.isNotEmpty(saveList)){
                    int count = getFinSoDeliversService().saveSoDeliversPOListWithTx(saveList);
                    resultCount+=count;
                    saveList.clear();
                }
                //本页不为空则继续查询
                if(CollectionUtils.isNotEmpty(resultList)) {
                    continue;
                }else{
                    break;
                }
            }
        }
        return ExecuteResult.success(resultCount);
    }
    /**
     * 对单个list 进行处理
     * */
    private  void dataHandel(RepSoDeliversVO vo,Map<String, RepSoDeliversVO> soCouponVOMap){
        // Runs first because it resets both coupon sums to zero and replaces null row amounts with
        // zero, so the adds and subtracts below work on non-null values from the row.
        ifnullDataHandel(vo);
        //订单优惠金额
        if(soCouponVOMap.get(vo.getOrderCode())!=null) {
            vo.setSumPlatformShareAmount(soCouponVOMap.get(vo.getOrderCode()).getSumPlatformShareAmount());
            vo.setSumSellerShareAmount(soCouponVOMap.get(vo.getOrderCode()).getSumSellerShareAmount());
        }else{
            // Without a coupon lookup entry, the sums fall back to the row's own share amounts.
            // This must happen before those share fields are overwritten below.
            vo.setSumPlatformShareAmount(vo.getPlatformAmountShareCoupon());
            vo.setSumSellerShareAmount(vo.getSellerAmountShareCoupon());
        }
        //平台优惠金额分摊
        BigDecimal platformAmountShareCoupon = vo.getSumPlatformShareAmount().add(vo.getPlatformFreightReducedAmount()).add(vo.getMktCostPlatform());
        // Example: share 4, platform freight reduction 2 and platform marketing cost 1 give a
        // platform share of 7. The seller share is built the same way from the seller sum, the
        // delivery fee discount and the seller marketing cost.
        vo.setPlatformAmountShareCoupon(platformAmountShareCoupon);
        //商家优惠金额分摊
        BigDecimal sellerAmountAhareCoupon = vo.getSumSellerShareAmount().add(vo.getDiscountDeliveryFee()).add(vo.getMktCostSeller());
        vo.setSellerAmountShareCoupon(sellerAmountAhareCoupon);
        //优惠金额分摊合计
        BigDecimal  sumAmountShareCoupon =  vo.getPlatformAmountShareCoupon().add(vo.getSellerAmountShareCoupon());
        vo.setSumAmountShareCoupon(sumAmountShareCoupon);
        //运费优惠合计
        BigDecimal sumFreightReducedAmount = vo.getPlatformFreightReducedAmount().add(vo.getDiscountDeliveryFee());
        vo.setSumFreightReducedAmount(sumFreightReducedAmount);
        //应付运费
        BigDecimal applyPayFreightAmount = vo.getOriginalDeliveryFee().subtract(vo.getDiscountDeliveryFee()).subtract(vo.getPlatformFreightReducedAmount());
        // Example: original delivery fee 10, discount 3 and platform freight reduction 2 give 5 to
        // pay; the freight reduction total above is also 5.
        vo.setApplyPayFreightAmount(applyPayFreightAmount);
        vo.setIsDeleted(CommonConst.ZERO);
        vo.setCompanyId(CommonConstant.COMPANY_ID);
    }
    /**
     * 对数据中的null 进行处理
     * */
    private  void ifnullDataHandel(RepSoDeliversVO vo){
        // Marks the row as a forward order; the return instruction uses type 1 for the same rows.
        vo.setSoType(ReconciliationEnum.SO_FIN_TYPE_0.getType());
        vo.setSumPlatformShareAmount(BigDecimal.ZERO);
        vo.setSumSellerShareAmount(BigDecimal.ZERO);
        if(vo.getMktCostPlatform()==null){
            vo.setMktCostPlatform(BigDecimal.ZERO);
        }
        if(vo.getMktCostSeller()==null){
            vo.setMktCostSeller(BigDecimal.ZERO);
        }
        if(vo.getPlatformAmountShareCoupon()==null){
            vo.setPlatformAmountShareCoupon(BigDecimal.ZERO);
        }
        if(vo.getSellerAmountShareCoupon()==null){
            vo.setSellerAmountShareCoupon(BigDecimal.ZERO);
        }
        if(vo.getOriginalDeliveryFee()==null){
            vo.setOriginalDeliveryFee(BigDecimal.ZERO);
        }
        if(vo.getDiscountDeliveryFee()==null){
            vo.setDiscountDeliveryFee(BigDecimal.ZERO);
        }
        if(vo.getPlatformFreightReducedAmount()==null){
            vo.setPlatformFreightReducedAmount(BigDecimal.ZERO);
        }
        // Audit and reconciliation fields are reset for every row, whatever the source query
        // returned.
        vo.setCreateTimeDb(new Date());
        vo.setIsDeleted(CommonConst.ZERO);
        vo.setCreateTime(new Date());
        vo.setUpdateUserid(CommonConst.ZEROL);
        vo.setFinishFlag(CommonConst.ZERO);
        vo.setStatusDiffFlag(ReconciliationEnum.STATUS_DIFF_FLAG_2.getType());
        vo.setOrigOrderCode("");
        vo.setCheckDate(new Date());
    }
    /*
     * @description: 获取接口
     */
    private RepSoDeliversService getFinSoDeliversService() {
        // Cached in the field after the first lookup of the bean named repSoDeliversService.
        if (null == repSoDeliversManage) {
            repSoDeliversManage = (RepSoDeliversService) SpringApplicationContext.getBean("repSoDeliversService");
        }
        return repSoDeliversManage;
    }

    /*
     * @description: 任务配置参数转查询参数
     * @param taskParam 任务配置参数
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        // Uses the channel list that SoDeliversDataTask.checkParam may have defaulted, and each
        // page request asks for up to 10000 rows.
        List<String> sysSourList = taskParam.getDeliverSourceList();
        baseParam.setSysSourceList(sysSourList);
        baseParam.setItemsPerPage(10000);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }

}
