/*
 * Job handler that refreshes stored reconciliation records in chunks. The job parameter picks one
 * of two update modes. Each mode builds a query DTO with a row cap and names the fields to
 * rewrite. batchUpdateVue then fetches matching records through ReconciliationVueManage and writes
 * them back in transactional chunks until a fetch returns nothing. Mode one limits the query to
 * shipped and signed-for orders and rewrites status and completion date. Mode two rewrites status,
 * order type, order source, merchant name and product name.
 */
package com.calvatro.finance.process.task.chk;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.alibaba.dubbo.common.utils.StringUtils;
import com.calvatro.finance.business.manage.bill.ReconciliationVueManage;
import com.calvatro.finance.model.dto.bill.ReconciliationDTO;
import com.calvatro.finance.model.enums.OrderStatusEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.bill.ReconciliationVuePO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@JobHandler("vueUpdateDataTask")
@Service
public class VueUpdateDataTask extends FinanceBaseJob {

    /**
     * Chunk size for each batchUpdateVue write; a round of 1,200 fetched rows is written as 500,
     * 500 and then the remaining 200.
     */
    private final int INSERT_SIZE = 500;

    /**
     * Row cap set on every query DTO, so each fetch round returns at most 10,000 records.
     */
    private final int LIMIT = 10000;

    @Resource
    private ReconciliationVueManage reconciliationVueManage;

    @Override
    public void doExecute(String param) {
        logger.info("--------------- begin VueUpdateDataTask ---------------");
        XxlJobLogger.log("--------------- begin VueUpdateDataTask ---------------");
        logger.info("--------------- param :{}", param);
        XxlJobLogger.log("--------------- param :{}", param);
        // The parameter must equal the string form of the enum's type value. A null, empty or
        // unmatched parameter skips both branches, so the run only logs its begin and end lines.
        if (StringUtils.isNotEmpty(param) && param.equals(ReconciliationEnum.VUE_UPDATE_TYPE_1.getType().toString())) {
            //更新订单状态，完单时间
            String[] statusFields = {"orderStatus", "orderCompleteDate"};
            ReconciliationDTO reconciliationDTO = getReconciliationDTO();
            reconciliationDTO.setOrderStatusList(Arrays.asList(OrderStatusEnum.OD_ORDER_SHIPPED.getCode(), OrderStatusEnum.OD_ORDER_SIGNEDFORRECEIPT.getCode()));
            reconciliationDTO.setType(ReconciliationEnum.VUE_UPDATE_TYPE_1.getType());
            batchUpdateVue(reconciliationDTO,statusFields);
        } else if (StringUtils.isNotEmpty(param) && param.equals(ReconciliationEnum.VUE_UPDATE_TYPE_2.getType().toString())) {
            //更新基础信息，状态，订单类型，商家
            ReconciliationDTO reconciliationDTO = getReconciliationDTO();
            reconciliationDTO.setType(ReconciliationEnum.VUE_UPDATE_TYPE_2.getType());
            String[] fields = {"orderStatus", "soOrderType", "soOrderSource", "merchantName", "productName"};
            batchUpdateVue(reconciliationDTO,fields);
        }
        logger.info("--------------- end VueUpdateDataTask ---------------");
        XxlJobLogger.log("--------------- end VueUpdateDataTask ---------------");
    }

    /**
     * 分批更新
     * @param reconciliationDTO 查询条件
     * @param fields 需要更新的字段
     */
    private void batchUpdateVue(ReconciliationDTO reconciliationDTO,String[] fields){
        List<ReconciliationVuePO> resultList;
        // The same DTO is reused on every round, so the loop keeps querying until a fetch returns
        // an empty list. All records from one round are written before the next query runs.
        do {
            //获得待更新的数据
            resultList = reconciliationVueManage.getVuePOList(reconciliationDTO);
            List<ReconciliationVuePO> updateList = new ArrayList<ReconciliationVuePO>();
            for (ReconciliationVuePO vuePO : resultList) {
                updateList.add(vuePO);
                if (updateList.size() == INSERT_SIZE) {
                    //批量更新
                    reconciliationVueManage.batchUpdateVuePOWithTx(updateList,fields);
                    updateList.clear();
                }
            }
            // Writes the tail that did not fill a whole chunk, so no fetched record is left
            // unwritten before the next fetch.
            if (CollectionUtils.isNotEmpty(updateList)) {
                //更新最后剩余的部分数据
                reconciliationVueManage.batchUpdateVuePOWithTx(updateList,fields);
                updateList.clear();
            }
            //查询结果为空时退出循环
        }while (CollectionUtils.isNotEmpty(resultList));
    }

    private ReconciliationDTO getReconciliationDTO() {
        ReconciliationDTO reconciliationDTO = new ReconciliationDTO();
        reconciliationDTO.setLimit(LIMIT);
        return reconciliationDTO;
    }
}
