/*
 * Reads return orders whose delivery reconciliation needs refreshing, page by page, and writes a
 * reset row for each one through the deliveries service. handler builds the query once with
 * getSoBaseParam, then fetches up to 10000 rows at a time, maps each to a new PO with
 * ifnulldataHandel and saves them in transactional batches of 500. The same query parameter object
 * is passed to every page query. The service bean is looked up lazily and kept in a field. The job
 * result carries the number of rows fetched.
 */
package com.calvatro.finance.report.soDeliversDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.fin.RepSoDeliversService;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.RepSoDeliversPO;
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
import java.util.List;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

public class SoDeliversReturnUpdateInstruction extends Instruction {
    private final Logger logger= LogUtils.getLogger(this.getClass());
    /**
     * Null until getFinSoDeliversService first resolves it from the Spring context; reused after
     * that.
     */
    private RepSoDeliversService repSoDeliversManage;

    public SoDeliversReturnUpdateInstruction() {
    }

    public SoDeliversReturnUpdateInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // Fixes the page size at 10000, and the loop's stop test below compares against that same
        // number.
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        List<RepSoDeliversVO> resultList;
        int resultCount=0;
        // baseParam is not changed between rounds, so the loop ends only when the service returns
        // fewer than 10000 rows: pages of 10000, 10000 and 5000 give three rounds, and a page of
        // exactly 10000 always costs one more query.
        do {
            long startTime = System.currentTimeMillis();
            resultList = getFinSoDeliversService().getSoReturnUpdateBasePage(baseParam);
            // Integer division truncates to whole seconds, so 1999 ms is logged as 1.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("SoDeliversReturnUpdateInstruction getSoReturnUpdateBasePage 查询耗时：{} 秒  size:{}", s, resultList.size());
            logger.info("SoDeliversReturnUpdateInstruction getSoReturnUpdateBasePage 查询耗时：{} 秒  size:{}", s, resultList.size());
            List<RepSoDeliversPO> saveList = new ArrayList<>();
            // Rows are flushed every 500, so a full 10000-row page becomes 20 saves and a 1234-row
            // page becomes saves of 500, 500 and 234.
            for (RepSoDeliversVO soBaseVO : resultList) {
                // 数据处理数据
                RepSoDeliversPO deliversPO = ifnulldataHandel(soBaseVO);
                // 保存到集合中批量插入
                saveList.add(deliversPO);
                // 满 500 条批量保存
                if (saveList.size() == 500) {
                    getFinSoDeliversService().saveSoReturnDeliversUpdatePOListWithTx(saveList);
                    saveList.clear();
                }
            }
            // Saves the remainder under 500; skipped when the page was empty or its size was an
            // exact multiple of 500.
            if (CollectionUtils.isNotEmpty(saveList)) {
                getFinSoDeliversService().saveSoReturnDeliversUpdatePOListWithTx(saveList);
                saveList.clear();
            }
            // Adds the number of rows fetched, not a count returned by the save call.
            resultCount =resultCount+resultList.size();
        } while (resultList.size() == 10000);

        return ExecuteResult.success(resultCount);
    }
    /**
     * Builds a fresh PO keyed by origOrderCode and orderCode. Both diff flags get type 2, the ERP,
     * mdt and chain sync fields get null, and the return-paid flag gets type 1. No other field is
     * filled.
     */
    private RepSoDeliversPO ifnulldataHandel(RepSoDeliversVO soBaseVO){
        // Besides the key and flag fields, the order status is copied from the source row and the
        // update time and check date are set from the current time.
        RepSoDeliversPO repSoDeliversPO= new RepSoDeliversPO();
        repSoDeliversPO.setOrigOrderCode(soBaseVO.getOrigOrderCode());
        repSoDeliversPO.setOrderCode(soBaseVO.getOrderCode());
        repSoDeliversPO.setOrderStatus(soBaseVO.getOrderStatus());
        repSoDeliversPO.setStatusDiffFlag(ReconciliationEnum.STATUS_DIFF_FLAG_2.getType());
        repSoDeliversPO.setJudgeOrderStatus(ReconciliationEnum.STATUS_DIFF_FLAG_2.getType());
        // ERP同步信息
        repSoDeliversPO.setErpSyncStatus(null);
        repSoDeliversPO.setErpStatus(null);
        // mdt 同步信息
        repSoDeliversPO.setMdtSyncStatus(null);
        repSoDeliversPO.setMdtStatus(null);
        // 社交电商推送信息
        repSoDeliversPO.setChainErpSyncStatus(null);
        repSoDeliversPO.setChainErpStatus(null);
        // 退货金额是否支付完成
        repSoDeliversPO.setReturnTotalStatus(ReconciliationEnum.STATUS_DIFF_FLAG_1.getType());
        // The update time and the check date come from two separate new Date() calls, so they can
        // differ by a few milliseconds.
        repSoDeliversPO.setUpdateTime(new Date());
        //对账日期
        repSoDeliversPO.setCheckDate(FinDateUtils.transferDateTimeStr(new Date()));
        return repSoDeliversPO;
    }

    private void dataHandel(RepSoDeliversVO vo) {
        BigDecimal platformAmountShareCoupon =(vo.getSumPlatformShareAmount()==null?new BigDecimal(0):vo.getSumPlatformShareAmount()).add(vo.getPlatformFreightReducedAmount()==null?new BigDecimal(0):vo.getPlatformFreightReducedAmount())
                .add(vo.getMktCostPlatform() == null ? new BigDecimal(0) : vo.getMktCostPlatform());
        vo.setPlatformAmountShareCoupon(platformAmountShareCoupon);
        // 商家优惠金额（商家分摊+运费优惠+营销成本），为空按0计
        BigDecimal sellerAmountAhareCoupon =(vo.getSumSellerShareAmount()==null?new BigDecimal(0):vo.getSumSellerShareAmount()).add(vo.getDiscountDeliveryFee()==null?new BigDecimal(0):vo.getDiscountDeliveryFee())
                .add(vo.getMktCostSeller() == null ? new BigDecimal(0) : vo.getMktCostSeller());
        vo.setSellerAmountShareCoupon(sellerAmountAhareCoupon);
        vo.setIsDeleted(CommonConst.ZERO);
        vo.setCompanyId(CommonConstant.COMPANY_ID);
    }

    /**
     * Resolves the service by the bean name repSoDeliversService on the first call and returns the
     * cached instance afterwards; the cast fails if that bean is of another type.
     */
    private RepSoDeliversService getFinSoDeliversService() {
        if (null == repSoDeliversManage) {
            repSoDeliversManage = (RepSoDeliversService) SpringApplicationContext.getBean("repSoDeliversService");
        }
        return repSoDeliversManage;
    }

    /**
     * Starts from the deliveries parameter built by ReportUtils, replaces its source list with the
     * task's delivery sources, and sets the 10000 page size that handler's loop depends on.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        SoBaseParam baseParam = ReportUtils.getDeliversBaseParam(taskParam);
        List<String> sysSourList = taskParam.getDeliverSourceList();
        baseParam.setSysSourceList(sysSourList);
        baseParam.setItemsPerPage(10000);
        // Logs the whole query parameter as JSON so a run's filter can be traced.
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
