/*
 * Copies sales order item delivery rows into the item deliveries store, page by page. handler
 * builds the query once, fetches up to 10000 rows per round, stamps each row with defaults and a
 * computed product amount, gives it an id from ReportUtils.getIds and saves the rows in
 * transactional batches of 500. The loop queries with the same parameter until a page comes back
 * empty, and the result totals the counts the save calls return.
 */
package com.calvatro.finance.report.soDeliversDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.fin.RepSoItemDeliversManage;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.fin.RepSoItemDeliversVO;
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

public class SoItemDeliversInstruction extends Instruction {
    private final Logger logger= LogUtils.getLogger(this.getClass());
    /**
     * Null until getFinSoItemDeliversService resolves the bean on first use.
     */
    private RepSoItemDeliversManage repSoItemDeliversManage;

    public SoItemDeliversInstruction() {
    }

    public SoItemDeliversInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        List<RepSoItemDeliversVO> resultList;
        int resultCount=0;
        do {
            long startTime = System.currentTimeMillis();
            resultList = getFinSoItemDeliversService().getSoBasePage(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("SoItemDeliversInstruction getSoBasePage 查询耗时：{} 秒  size:{}", s, resultList.size());
            logger.info("SoItemDeliversInstruction getSoBasePage 查询耗时：{} 秒  size:{}", s, resultList.size());
            List<RepSoItemDeliversVO> saveList = new ArrayList<>();
            // Ids are fetched once per batch: at the first row of each 500-row group, and reset to
            // null after every full save.
            Long[] ids = null;
            int size = resultList.size();
            for (int i = 0; i < resultList.size(); i ++) {
                RepSoItemDeliversVO itemDeliversVO = resultList.get(i);
                if (null == ids) {
                    // Called with the batch's starting index and the page size; rows are then
                    // indexed by i % 500, so for a 1234-row page it runs at i = 0, 500 and 1000.
                    ids = ReportUtils.getIds(i, size);
                }
                // 数据处理数据
                dataHandel(itemDeliversVO);
                // Position inside the current batch, so row 1003 takes ids[3] from the array
                // fetched at i = 1000.
                int index = i % 500;
                itemDeliversVO.setId(ids[index]);
                // 保存到集合中批量插入
                saveList.add(itemDeliversVO);
                if (saveList.size() == 500) {
                    int count = getFinSoItemDeliversService().saveSoDeliversPOListWithTx(saveList);
                    // Adds the count returned by the save, not the number of rows handed in.
                    resultCount =resultCount+count;
                    saveList.clear();
                    ids = null;
                }
            }
            if (CollectionUtils.isNotEmpty(saveList)) {
                int count = getFinSoItemDeliversService().saveSoDeliversPOListWithTx(saveList);
                resultCount =resultCount+count;
                saveList.clear();
            }
        } while (CollectionUtils.isNotEmpty(resultList));
        return ExecuteResult.success(resultCount);
    }

    /**
     * Defaults run first so the price and quantity are never null when turned into BigDecimal; the
     * amount is price times quantity, e.g. "12.50" and 3 give "37.50".
     */
    private void dataHandel(RepSoItemDeliversVO vo) {
        ifnullDataHandel(vo);
        // 商品总金额
        BigDecimal price = new BigDecimal(vo.getProductPriceSale());
        BigDecimal num = new BigDecimal(vo.getProductItemNum());
        BigDecimal productAmount = price.multiply(num);
        vo.setProductAmount(productAmount.toString());
        vo.setCompanyId(CommonConstant.COMPANY_ID);
    }
    /**
     * Stamps every row as not deleted with type SO_FIN_TYPE_0 and three timestamps set to now; a
     * null price becomes "0" and a null quantity becomes CommonConst.ZERO.
     */
    private void ifnullDataHandel(RepSoItemDeliversVO vo) {
        vo.setIsDeleted(CommonConst.ZERO);
        vo.setSoType(ReconciliationEnum.SO_FIN_TYPE_0.getType());
        vo.setCreateTimeDb(new Date());
        vo.setCreateTime(new Date());
        vo.setUpdateTime(new Date());

        if(vo.getProductPriceSale()==null){
            vo.setProductPriceSale(BigDecimal.ZERO.toString());
        }
        if(vo.getProductItemNum()==null){
            vo.setProductItemNum(CommonConst.ZERO);
        }
    }


    /**
     * Resolves repSoItemDeliversManage by name on the first call and reuses it afterwards.
     */
    private RepSoItemDeliversManage getFinSoItemDeliversService() {
        if (null == repSoItemDeliversManage) {
            repSoItemDeliversManage = (RepSoItemDeliversManage) SpringApplicationContext.getBean("repSoItemDeliversManage");
        }
        return repSoItemDeliversManage;
    }
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        // Uses ReportUtils.getSoBaseParam rather than the deliveries variant, then sets the task's
        // delivery sources and the 10000 page size.
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        List<String> sysSourList = taskParam.getDeliverSourceList();
        baseParam.setSysSourceList(sysSourList);
        baseParam.setItemsPerPage(10000);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
