/*
 * Mapper for order receivable rows on BaseJdbcMapper typed on OrderReceivablePO with Long keys. It
 * shares SoBaseParam and ParamsPageData filters with the net-receipt mapper.
 */
package com.calvatro.finance.business.mapper.fin;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.fin.OrderNetReceiptsPO;
import com.calvatro.finance.model.po.fin.OrderReceivablePO;
import com.calvatro.finance.model.vo.fin.OrderReceivableVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;

import java.util.List;

/**
 * 订单应收 Mapper
 */
public interface OrderReceivableMapper extends BaseJdbcMapper<OrderReceivablePO, Long> {
    /**
     * Returns OrderNetReceiptsPO rows rather than this mapper's own entity type.
     */
    List<OrderNetReceiptsPO> queryOrderNetReceiptsInsterList(SoBaseParam param);

    List<OrderReceivablePO> getOrderReceivableCheckFlag(SoBaseParam param);

    List<OrderReceivablePO> getReceivableFinId(ParamsPageData params);

    /**
     * Returns the number of rows the update changed.
     */
    int updateOrderReceivableReconciliationStatus(OrderReceivableVO param);
}
