/*
 * Declares storage calls for FinSalesOrderPayPO rows: a duplicate check by unique codes, single
 * and batch inserts, delete by key, and a relation update keyed on pay time.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.finance.model.dto.stm.store.FinPosDepositsDTO;
import com.calvatro.finance.model.po.sale.FinSalesOrderPayPO;

import java.util.List;

public interface FinSalesOrderPayMapper {

    /**
     * 判断重复的收银机每条记录码是否在线上已经存在
     * @param uniqCodes
     * @return
     */
    List<FinSalesOrderPayPO> getPosPayListByBatchUniqCheck(List<String> uniqCodes);


    /**
     * Returns an int from the delete; single insert also returns one.
     */
    int deleteByPrimaryKey(Long id);

    int insert(FinSalesOrderPayPO record);

    void batchInsert(List<FinSalesOrderPayPO> payPOList);    //批量插入

    /**
     * 更新 SalesOrderPay 与消费记录关系
     * @param dto
     */
    void updateRelationSaleDayReportByPayTime(FinPosDepositsDTO dto);


    /**
     * Mirrors the no-argument FinPosDepositsMapper method of the same name and return type.
     */
    List<Long> getRelationSaleDayReportByPayTime();


}
