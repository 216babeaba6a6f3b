/*
 * Builds the after-sale return rows of the same order delivery reconciliation table. Before
 * paging, handler loads a channel code to name map once through FinSoDeliversMapper. For each page
 * from getSoReturnBasePage, it looks up coupon share totals by order code and fills defaults,
 * share amounts and channel names in dataHandel. It then assigns ids from ReportUtils and saves
 * the rows in batches of 500 through the return save method, returning the summed save counts.
 * Both the service and the mapper are looked up lazily from the Spring context by bean name.
 */
package com.calvatro.finance.report.soDeliversDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.fin.RepSoDeliversService;
import com.calvatro.finance.business.mapper.report.so.FinSoDeliversMapper;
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
 * @Description 订单分票数据同步,售后单
 */
public class SoDeliversReturnInstruction  extends Instruction {
    private final Logger logger = LogUtils.getLogger(this.getClass());
    //订单分票对账接口
    private RepSoDeliversService repSoDeliversManage;
    /**
     * Looked up by bean name on first use and then cached, like the service field above.
     */
    private FinSoDeliversMapper finSoDeliversMapper;

    //无参构造
    public SoDeliversReturnInstruction() { }
    //有参构造
    public SoDeliversReturnInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        SoBaseParam baseParam =  getSoBaseParam(taskParam);
        Map<String, RepSoDeliversVO> soCouponVOMap = new HashMap<>();
        Map<String, String> channelMap = new HashMap<>();
        int resultCount=0;
        //渠道名称
        List<RepSoDeliversVO> channelList = getFinSoDeliversMapper().getChannelName(baseParam);
        if(CollectionUtils.isNotEmpty(channelList)){
            // Collectors.toMap without a merge function throws IllegalStateException if two rows
            // share a channel code, and throws an exception on a null channel name. The map is
            // built from the same query parameters as the pages.
            channelMap = channelList.stream().collect(Collectors.toMap(RepSoDeliversVO::getChannelCode, RepSoDeliversVO::getChannelName));
        }
        //分页查询
        while (true){
            long startTime = System.currentTimeMillis();
            // The same baseParam is passed on every pass, and the loop ends only when this call
            // returns an empty list.
            List<RepSoDeliversVO> resultList = getFinSoDeliversService().getSoReturnBasePage(baseParam);
            if(CollectionUtils.isEmpty(resultList)){
                break;
            }else{
                //查询优惠金额按照订单号
                List<String> orderCodeList = resultList.stream().map(RepSoDeliversVO::getOrderCode).collect(Collectors.toList());
                List<RepSoDeliversVO> soCouponItemByOrderCode = getFinSoDeliversService().getSoCouponItemByOrderCode(orderCodeList);
                //优惠金额
                if(CollectionUtils.isNotEmpty(soCouponItemByOrderCode)){
                    // The first row wins on a repeated order code. When the lookup returns
                    // nothing, the map from the previous page is kept.
                    soCouponVOMap = soCouponItemByOrderCode.stream().collect(Collectors.toMap(RepSoDeliversVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                List<RepSoDeliversVO> saveList = new ArrayList<>();
                Long[] ids=null;
                int size =  resultList.size();
                long s = (System.currentTimeMillis() - startTime) / 1000;
                XxlJobLogger.log("SoDeliversReturnInstruction getSoReturnBasePage 查询耗时：{} 秒  size:{}", s,size);
                logger.info("SoDeliversReturnInstruction getSoReturnBasePage 查询耗时：{} 秒  size:{}", s,size);
                for (int i = 0; i < resultList.size(); i++) {
                    RepSoDeliversVO soDeliversVO = resultList.get(i);
                    // Fresh ids are fetched at the first row and after every 500-row flush; with
                    // 1200 rows, row 700 takes ids[200] from the second array.
                    if(null==ids){
                         ids = ReportUtils.getIds(i,size) ;
                    }
                    //数据处理
                    dataHandel(soDeliversVO,soCouponVOMap,channelMap);
                    int index = i % 500;
                    soDeliversVO.setId(ids[index]);
                    saveList.add(soDeliversVO);
                    // resultCount sums what the save calls report, including the final partial
                    // batch below.
                    if(saveList.size()==500){
                        int count = getFinSoDeliversService().saveSoReturnDeliversPOListWithTx(saveList);
                        resultCount+=count;
                        saveList.clear();
                        ids=null;
                    }
                }
                if(CollectionUtils.isNotEmpty(saveList)){
                    int count = getFinSoDeliversService().saveSoReturnDeliversPOListWithTx(saveList);
                    resultCount+=count;
                    saveList.clear();
                }
                //本页不为空则继续查询
                if(CollectionUtils.isNotEmpty(resultList)) {
                    // resultList is non-empty here, so this always goes back to the next page
                    // request.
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
    private  void dataHandel(RepSoDeliversVO vo,Map<String, RepSoDeliversVO> soCouponVOMap
            ,Map<String, String> channelMap){
        // Defaults come first, so the sums below never add a null amount read from the row.
        ifnullDataHandel(vo);
        //订单优惠金额
        if(soCouponVOMap.get(vo.getOrderCode())!=null) {
            vo.setSumPlatformShareAmount(soCouponVOMap.get(vo.getOrderCode()).getSumPlatformShareAmount());
            vo.setSumSellerShareAmount(soCouponVOMap.get(vo.getOrderCode()).getSumSellerShareAmount());
        }else{
            // Falls back to the row's own shares before they are overwritten two steps below.
            vo.setSumPlatformShareAmount(vo.getPlatformAmountShareCoupon());
            vo.setSumSellerShareAmount(vo.getSellerAmountShareCoupon());
        }
        //平台优惠金额分摊
        BigDecimal platformAmountShareCoupon = vo.getSumPlatformShareAmount().add(vo.getPlatformFreightReducedAmount()).add(vo.getMktCostPlatform());
        // Example: platform share 4, platform freight reduction 2 and platform marketing cost 1
        // give 7. Unlike the forward instruction, no share total, freight total or payable freight
        // is derived here, so payable freight keeps its source value or the zero default.
        vo.setPlatformAmountShareCoupon(platformAmountShareCoupon);
        //商家优惠金额分摊
        BigDecimal sellerAmountAhareCoupon = vo.getSumSellerShareAmount().add(vo.getDiscountDeliveryFee()).add(vo.getMktCostSeller());
        vo.setSellerAmountShareCoupon(sellerAmountAhareCoupon);
        vo.setIsDeleted(CommonConst.ZERO);
        vo.setCompanyId(CommonConstant.COMPANY_ID);
        //订单渠道名称
        if(channelMap.containsKey(vo.getChannelCode())){
            // Rows whose channel code is not in the map keep whatever channel name the page query
            // returned.
            String channelName = channelMap.get(vo.getChannelCode());
            vo.setChannelName(channelName);
        }
    }
    /**
     * 对数据中的null 进行处理
     * */
    private  void ifnullDataHandel(RepSoDeliversVO vo){
        // Type 1 marks an after-sale return; forward rows use type 0.
        vo.setSoType(ReconciliationEnum.SO_FIN_TYPE_1.getType());
        // Product amount and payable freight are not recomputed for returns, so they are only
        // defaulted to zero when null.
        if(vo.getProductAmount()==null){
            vo.setProductAmount(BigDecimal.ZERO);
        }
        if(vo.getApplyPayFreightAmount()==null){
            vo.setApplyPayFreightAmount(BigDecimal.ZERO);
        }
        if(vo.getOriginalDeliveryFee()==null){
            vo.setOriginalDeliveryFee(BigDecimal.ZERO);
        }
        if(vo.getPlatformFreightReducedAmount()==null){
            vo.setPlatformFreightReducedAmount(BigDecimal.ZERO);
        }
        if(vo.getPlatformAmountShareCoupon()==null){
            vo.setPlatformAmountShareCoupon(BigDecimal.ZERO);
        }
        if(vo.getSellerAmountShareCoupon()==null){
            vo.setSellerAmountShareCoupon(BigDecimal.ZERO);
        }
        if(vo.getMktCostPlatform()==null){
            vo.setMktCostPlatform(BigDecimal.ZERO);
        }
        if(vo.getDiscountDeliveryFee()==null){
            vo.setDiscountDeliveryFee(BigDecimal.ZERO);
        }
        if(vo.getMktCostSeller()==null){
            vo.setMktCostSeller(BigDecimal.ZERO);
        }
        // Both coupon sums are reset, so a row without a lookup entry takes its own share amounts
        // in dataHandel.
        vo.setSumPlatformShareAmount(BigDecimal.ZERO);
        vo.setSumSellerShareAmount(BigDecimal.ZERO);
        vo.setCreateTimeDb(new Date());
        vo.setIsDeleted(CommonConst.ZERO);
        vo.setCreateTime(new Date());
        vo.setUpdateUserid(CommonConst.ZEROL);
        vo.setFinishFlag(CommonConst.ZERO);
        vo.setStatusDiffFlag(ReconciliationEnum.STATUS_DIFF_FLAG_2.getType());
        vo.setCheckDate(new Date());
    }
    /*
     * @description: 获取接口
     */
    private RepSoDeliversService getFinSoDeliversService() {
        if (null == repSoDeliversManage) {
            repSoDeliversManage = (RepSoDeliversService) SpringApplicationContext.getBean("repSoDeliversService");
        }
        return repSoDeliversManage;
    }
    private FinSoDeliversMapper getFinSoDeliversMapper() {
        if (null == finSoDeliversMapper) {
            finSoDeliversMapper = (FinSoDeliversMapper) SpringApplicationContext.getBean("finSoDeliversMapper");
        }
        return finSoDeliversMapper;
    }

    /*
     * @description: 任务配置参数转查询参数
     * @param taskParam 任务配置参数
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        // Same query setup as the forward instruction: the channel list comes from the task
        // parameter, with 10000 rows per page.
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        List<String> sysSourList = taskParam.getDeliverSourceList();
        baseParam.setSysSourceList(sysSourList);
        baseParam.setItemsPerPage(10000);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }

}
