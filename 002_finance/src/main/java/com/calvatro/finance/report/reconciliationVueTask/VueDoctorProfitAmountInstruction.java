/*
 * Fills in the profitAmount of doctor statistic rows in a single pass. It copies the job's source,
 * doctor and organ lists into one query parameter and runs one query that returns rows with the
 * amount already set. Only the profitAmount field of those rows is written back, in one
 * transactional batch call. With no doctor codes the job does nothing and reports zero; otherwise
 * the reported count is the number of rows the query returned.
 */
package com.calvatro.finance.report.reconciliationVueTask;

import com.calvatro.finance.business.mapper.fin.practitioner.StmDoctorStaMapper;
import com.calvatro.finance.model.po.StmDoctorStaPO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.practitioner.StmDoctorStaService;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 查询医生分润金额并批量更新 profitAmount 字段
 */
public class VueDoctorProfitAmountInstruction extends Instruction {

    /**
     * Both collaborators stay null until their getter first runs; each getter then fetches the
     * bean by name from the Spring context and keeps it for later calls.
     */
    private StmDoctorStaMapper stmDoctorStaMapper;
    private StmDoctorStaService stmDoctorStaService;

    public VueDoctorProfitAmountInstruction() {
    }

    public VueDoctorProfitAmountInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {

        ParamsPageData paramsPageData = new ParamsPageData();
        int resultCount = 0;
        // CollectionUtils.isEmpty also treats null as empty, so a missing or empty doctor list
        // returns success with count 0 before any query runs.
        if(CollectionUtils.isEmpty(taskParam.getDoctorCodeList())){
            return ExecuteResult.success(resultCount);
        }
        // Names the only column the batch update is asked to write.
        String[] fields = {"profitAmount"};
        paramsPageData.setSysSourceList(taskParam.getZyySourceList());
        paramsPageData.setDoctorCodeList(taskParam.getDoctorCodeList());
        paramsPageData.setOrganCodeList(taskParam.getOrganCodeList());
        long startTime = System.currentTimeMillis();
        List<StmDoctorStaPO> resultListDoctor = getStmDoctorStaMapper().getDoctorprofitAmount(paramsPageData);
        // Integer division truncates to whole seconds, so a query taking 1.9 s logs as 1 and
        // anything under a second logs as 0.
        long s = (System.currentTimeMillis() - startTime) / 1000;
        XxlJobLogger.log("VueDoctorProfitAmountInstruction getDoctorprofitAmount 查询耗时：{} 秒  size:{}", s, resultListDoctor.size());
        logger.info("VueDoctorProfitAmountInstruction getDoctorprofitAmount 查询耗时：{} 秒  size:{}", s, resultListDoctor.size());
        // All rows go in one call, however many the query returned.
        getStmDoctorStaService().batchUpdateStmDoctorStaPOWithTx(resultListDoctor, fields);
        // The reported count comes from the query size, not from any result of the update itself.
        resultCount = resultListDoctor.size();
        return ExecuteResult.success(resultCount);
    }


    private StmDoctorStaMapper getStmDoctorStaMapper() {
        if (null == stmDoctorStaMapper) {
            stmDoctorStaMapper = (StmDoctorStaMapper) SpringApplicationContext.getBean("stmDoctorStaMapper");
        }
        return stmDoctorStaMapper;
    }

    private StmDoctorStaService getStmDoctorStaService() {
        if (null == stmDoctorStaService) {
            stmDoctorStaService = (StmDoctorStaService) SpringApplicationContext.getBean("stmDoctorStaService");
        }
        return stmDoctorStaService;
    }


}
