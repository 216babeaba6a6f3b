/*
 * Refreshes per-doctor, per-organ summary rows. It pages through doctor rows and, for each, looks
 * up the tax and profit of matching rows with settlement status STATEMENTS_TYPE_1 to derive the
 * row's tax and withdrawn amount. Rows that already carry a doctor id are updated under that id;
 * the rest get new ids and are inserted, both in batches of 500. Doctor or organ code lists on the
 * job parameter, such as those StmDoctorInstruction stores, narrow the doctor query. The result
 * counts inserted plus updated rows.
 */
package com.calvatro.finance.report.stmMerchantAndDoctorDataTask;

import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.StmDoctorStaPO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.practitioner.StmDoctorMService;
import com.calvatro.finance.practitioner.StmDoctorStaService;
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
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class StmDoctorStaInstruction extends Instruction {

    private StmDoctorMService stmDoctorMService;

    private StmDoctorStaService stmDoctorStaService;

    public StmDoctorStaInstruction() {
    }

    public StmDoctorStaInstruction(String name) {
        super(name);
    }

    @Override
    public ExecuteResult handler(JobBaseParam param) {
        ParamsPageData paramsPageData = new ParamsPageData();
        // Each filter is set only when its list is non-empty; otherwise the query runs without it.
        if (CollectionUtils.isNotEmpty(param.getDoctorCodeList())){
            paramsPageData.setDoctorCodeList(param.getDoctorCodeList());
        }
        if (CollectionUtils.isNotEmpty(param.getOrganCodeList())){
            paramsPageData.setOrganCodeList(param.getOrganCodeList());
        }


        // 1.查询医生信息
        int currentPage = 0;
        // The page value starts at 0 and grows by limit each round, so the service receives 0,
        // 10000, 20000 and so on.
        int limit = 10000;
        paramsPageData.setItemsPerPage(limit);
        // Both lists live across pages and are cleared at the end of each round, so rows of one
        // page are not written again with the next.
        List<StmDoctorStaPO> queryAddList = new ArrayList<>();
        List<StmDoctorStaPO> queryupdateList = new ArrayList<>();
        int resultCount = 0;
        int size = 0;
        int resultSize = 0;
        // The loop ends when a page comes back empty, returning the running count built so far.
        do {
            long startTime = System.currentTimeMillis();

            paramsPageData.setCurrentPage(currentPage);
            List<StmDoctorStaPO> resultListDoctor = getStmDoctorMService().getStmDoctorList(paramsPageData);
            if (CollectionUtils.isEmpty(resultListDoctor)) {
                return ExecuteResult.success(resultCount);
            }

            // Codes are taken from every row of the page, duplicates included, to restrict the
            // status lookup to this page's doctors and organs.
            List<String> doctorCodeList = resultListDoctor.stream().map(StmDoctorStaPO::getDoctorCode).collect(Collectors.toList());
            List<String> organCodeList = resultListDoctor.stream().map(StmDoctorStaPO::getOrganCode).collect(Collectors.toList());

            //获取医生机构
            ParamsPageData paramsPage = new ParamsPageData();
            paramsPage.setDoctorCodeList(doctorCodeList);
            paramsPage.setOrganCodeList(organCodeList);
            //查询STM_DOCTOR_M结算状态
            paramsPage.setSettlementStatus(ReconciliationEnum.STATEMENTS_TYPE_1.getType());

            List<StmDoctorStaPO> resultList = getStmDoctorMService().getStmDoctorSta(paramsPage);

            // Timing covers both queries of this round and is logged with the page's doctor row
            // count.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("StmDoctorStaInstruction  getStmDoctorSta 查询耗时：{} 秒  size:{}",s,resultListDoctor.size());
            logger.info("StmDoctorStaInstruction  getStmDoctorSta 查询耗时：{} 秒 size:{}",s ,resultListDoctor.size());

            //将查询的数据放到一个MAP中
            HashMap<String, StmDoctorStaPO> staPOHashMap = new HashMap<>();
            // Keys join doctor code and organ code with no separator, and a later row with the
            // same key replaces an earlier one; null tax and profit become zero so the subtraction
            // below cannot throw.
            for (StmDoctorStaPO stmDoctorStaPO : resultList) {
                if (stmDoctorStaPO.getTaxAmount() == null) {
                    stmDoctorStaPO.setTaxAmount(BigDecimal.ZERO);
                }
                if (stmDoctorStaPO.getProfitAmount() == null) {
                    stmDoctorStaPO.setProfitAmount(BigDecimal.ZERO);
                }
                staPOHashMap.put(stmDoctorStaPO.getDoctorCode() + stmDoctorStaPO.getOrganCode(), stmDoctorStaPO);
            }
            //遍历数据 赋值税金金额-非工资，提现金额
            for (StmDoctorStaPO staPO : resultListDoctor) {
                // With a match, withdrawn = profit minus tax from the looked-up row, e.g. profit
                // 1000.00 and tax 150.00 give 850.00; without a match both amounts are zero.
                if (staPOHashMap.get(staPO.getDoctorCode() + staPO.getOrganCode()) != null) {
                    StmDoctorStaPO stmDoctorStaPO = staPOHashMap.get(staPO.getDoctorCode() + staPO.getOrganCode());
                    staPO.setTaxAmount(stmDoctorStaPO.getTaxAmount());
                    staPO.setWithdrawnAmount(stmDoctorStaPO.getProfitAmount().subtract(stmDoctorStaPO.getTaxAmount()));
                } else {
                    staPO.setTaxAmount(BigDecimal.ZERO);
                    staPO.setWithdrawnAmount(BigDecimal.ZERO);
                }
                // A present doctor id marks a row that already exists and is updated; a null one
                // marks a new row to insert.
                if (null != staPO.getDoctorId()) {
                    queryupdateList.add(staPO);
                } else {
                    queryAddList.add(staPO);
                }
            }

            // 3.定义相关参数
            size = queryAddList.size();
            Long[] ids = null;
            List<StmDoctorStaPO> addList = new ArrayList<>();
            // 4.批量添加数据
            for (int i = 0; i < size; i++) {
                StmDoctorStaPO staPO = queryAddList.get(i);
                // A fresh id array is fetched at the start of each batch and read at i % 500, so
                // it must hold at least as many ids as that batch uses; e.g. with 1200 new rows
                // arrays are fetched at i = 0, 500 and 1000, and the last 200 rows are sent after
                // the loop.
                if (null == ids) {
                    ids = ReportUtils.getIds(i, size);
                }
                int index = i % 500;
                staPO.setId(ids[index]);
                addList.add(staPO);
                int count = addList.size();
                if (count == 500) {
                    getStmDoctorStaService().batchAddStmDoctorStaPOWithTx(addList);
                    resultCount += count;
                    addList.clear();
                    // Resetting ids makes the next row fetch a new array instead of reusing ids
                    // already written.
                    ids = null;
                }
            }
            if (CollectionUtils.isNotEmpty(addList)) {
                int count = addList.size();
                getStmDoctorStaService().batchAddStmDoctorStaPOWithTx(addList);
                resultCount += count;
                addList.clear();
            }
            queryAddList.clear();
            // 5.批量更新
            String[] fields = new String[]{"taxAmount", "withdrawnAmount"};
            List<StmDoctorStaPO> updateList = new ArrayList<>();
            for (StmDoctorStaPO staPO : queryupdateList) {
                // The row's doctor id becomes its id, so the update targets the existing record.
                staPO.setId(staPO.getDoctorId());
                updateList.add(staPO);
                int count = updateList.size();
                if (count == 500) {
                    getStmDoctorStaService().batchUpdateStmDoctorStaPOWithTx(updateList, fields);
                    resultCount += count;
                    updateList.clear();
                }
            }
            if (CollectionUtils.isNotEmpty(updateList)) {
                int count = updateList.size();
                getStmDoctorStaService().batchUpdateStmDoctorStaPOWithTx(updateList, fields);
                resultCount += count;
                updateList.clear();
            }
            // 6.分页剩余参数
            queryupdateList.clear();
            // resultSize is read before the page list is cleared; clearing the lists drops this
            // page's rows before the next query.
            currentPage += limit;
            resultSize = resultListDoctor.size();
            resultListDoctor.clear();
            resultList.clear();
        } while (resultSize > 0);

        return ExecuteResult.success(resultCount);
    }



    /**
     * Fetches the bean by name only while the cached field is null, then keeps returning that
     * instance.
     */
    private StmDoctorMService getStmDoctorMService(){
        if (null == stmDoctorMService){
            stmDoctorMService = (StmDoctorMService) SpringApplicationContext.getBean("stmDoctorMService");
        }
        return stmDoctorMService;
    }

    /**
     * Same lazy lookup for the bean named stmDoctorStaService, used for both the inserts and the
     * updates.
     */
    private StmDoctorStaService getStmDoctorStaService(){
        if (null == stmDoctorStaService){
            stmDoctorStaService = (StmDoctorStaService) SpringApplicationContext.getBean("stmDoctorStaService");
        }
        return stmDoctorStaService;
    }
}
