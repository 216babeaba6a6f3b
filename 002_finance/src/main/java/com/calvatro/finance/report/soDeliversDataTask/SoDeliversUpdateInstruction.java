/*
 * Reads sales orders whose delivery reconciliation needs refreshing, page by page, and writes a
 * reset row for each one through the deliveries service. handler builds the query once with
 * getSoBaseParam, fetches up to 10000 rows per round, maps each to a new PO with dataHandel and
 * saves them in transactional batches of 500. The same parameter object is passed to every page
 * query, and the service bean is looked up lazily and kept in a field. The job result is the
 * number of rows fetched.
 */
package com.calvatro.finance.report.soDeliversDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.fin.RepSoDeliversService;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

public class SoDeliversUpdateInstruction extends Instruction {
    private final Logger logger= LogUtils.getLogger(this.getClass());
    /**
     * Stays null until getFinSoDeliversService first resolves it by bean name.
     */
    private RepSoDeliversService repSoDeliversManage;

    public SoDeliversUpdateInstruction() {
    }

    public SoDeliversUpdateInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // Sets the page size to 10000, which the loop's stop test also uses.
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        List<RepSoDeliversVO> resultList;
        int resultCount = 0;
        int currentPage = 0;
        // baseParam is passed unchanged each round, so the loop stops only on a page shorter than
        // 10000; pages of 10000 and 3000 give two rounds, while a final page of exactly 10000
        // forces one more query.
        do {
            long startTime = System.currentTimeMillis();
            resultList = getFinSoDeliversService().getSoUpdateBasePage(baseParam);
            // Truncated to whole seconds, so a 900 ms query logs as 0.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("SoDeliversUpdateInstruction getSoUpdateBasePage 查询耗时：{} 秒  size:{}", s, resultList.size());
            logger.info("SoDeliversUpdateInstruction getSoUpdateBasePage 查询耗时：{} 秒  size:{}", s, resultList.size());
            List<RepSoDeliversPO> saveList = new ArrayList<>();
            // Each full group of 500 is saved at once; a 1234-row page gives saves of 500, 500 and
            // 234.
            for (RepSoDeliversVO soBaseVO : resultList) {
                // 数据处理数据
                RepSoDeliversPO deliversPO = dataHandel(soBaseVO);
                // 保存到集合中批量插入
                saveList.add(deliversPO);
                // 满 500 条批量保存
                if (saveList.size() == 500) {
                    getFinSoDeliversService().saveSoDeliversUpdatePOListWithTx(saveList);
                    saveList.clear();
                }
            }
            // Saves the leftover rows under 500; skipped for an empty page or a size that is a
            // multiple of 500.
            if (CollectionUtils.isNotEmpty(saveList)) {
                getFinSoDeliversService().saveSoDeliversUpdatePOListWithTx(saveList);
                saveList.clear();
            }
            // Counts rows fetched, not a count returned by the save call.
            resultCount = resultCount + resultList.size();
        } while (resultList.size() == 10000);
        return ExecuteResult.success(resultCount);
    }
    private RepSoDeliversPO dataHandel(RepSoDeliversVO soBaseVO){
        // Only the order code keys the row here; the type is set to SO_FIN_TYPE_0, and the order
        // status is copied from the source.
        RepSoDeliversPO repSoDeliversPO= new RepSoDeliversPO();
        repSoDeliversPO.setOrderCode(soBaseVO.getOrderCode());
        repSoDeliversPO.setSoType(ReconciliationEnum.SO_FIN_TYPE_0.getType());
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
        repSoDeliversPO.setUpdateTime(new Date());
        //对账日期
        repSoDeliversPO.setCheckDate(FinDateUtils.transferDateTimeStr(new Date()));
        // The completion date is copied only when the source has one, so a null source leaves the
        // PO's field unset.
        if(soBaseVO.getOrderCompleteDate()!=null){
            repSoDeliversPO.setOrderCompleteDate(soBaseVO.getOrderCompleteDate());
        }
        return repSoDeliversPO;
    }

    /**
     * Looks up repSoDeliversService on the first call and returns the cached bean after that.
     */
    private RepSoDeliversService getFinSoDeliversService() {
        if (null == repSoDeliversManage) {
            repSoDeliversManage = (RepSoDeliversService) SpringApplicationContext.getBean("repSoDeliversService");
        }
        return repSoDeliversManage;
    }
    /**
     * Combines the deliveries parameter from ReportUtils with the task's delivery source list and
     * the 10000 page size handler relies on.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        SoBaseParam baseParam = ReportUtils.getDeliversBaseParam(taskParam);
        List<String> sysSourList = taskParam.getDeliverSourceList();
        baseParam.setSysSourceList(sysSourList);
        baseParam.setItemsPerPage(10000);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
