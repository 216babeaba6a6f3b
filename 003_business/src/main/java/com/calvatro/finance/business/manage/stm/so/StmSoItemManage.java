package com.calvatro.finance.business.manage.stm.so;

import com.calvatro.finance.model.dto.stm.so.StmSoItemDTO;
import com.calvatro.finance.model.po.report.so.FinSoPO;

import java.util.List;

/**
 * Builds settlement intermediate data from finance order and return tables: stm_so_item rows,
 * offline order records and stm_so_return_item rows.
 */
public interface StmSoItemManage {

    /**
     * 查询订单明细信息
     * @param querySoItem
     * @return
     */
    List<StmSoItemDTO> querySoItemList(StmSoItemDTO querySoItem);

    FinSoPO getFinSoPOByOrderCode(String orderCode);

    /**
     * 结算-结转中间表-销售管理生成stm_so_item数据
     * @param orderCode
     */
    StmSoItemDTO doProcessingDataForLineSo(String orderCode);

    /**
     * 结算-结转中间表-销售管理 线下订单生成线下订单数据
     * @param orderCode
     */
    void doProcessingDataForOfflineSo(String orderCode);


    /**
     * 结算-结转中间表-销售管理 线上退货单、线下退货单，
     * 向stm_so_return_item同步数据
     * @param id 退货单主键
     * */
    void doProcessingDataForSoReturn(long id);
}
