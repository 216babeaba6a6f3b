/*
 * Mapper for order net-receipt rows, built on BaseJdbcMapper typed on OrderNetReceiptsPO with Long
 * keys. It adds two summed-amount queries over a ParamsPageData filter, a check-flag lookup by
 * SoBaseParam and one status update.
 */
package com.calvatro.finance.business.mapper.fin;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.fin.OrderNetReceiptsPO;
import com.calvatro.finance.model.vo.fin.NetReceiptsSumAmountVO;
import com.calvatro.finance.model.vo.fin.OrderNetReceiptsVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;

import java.util.List;

/**
 * 订单实收 Mapper
 */
public interface OrderNetReceiptsMapper extends BaseJdbcMapper<OrderNetReceiptsPO, Long> {
    List<NetReceiptsSumAmountVO> getNetReceiptsSumAmountList(ParamsPageData params);

    List<NetReceiptsSumAmountVO> getBusinessNetReceiptsSumAmountList(ParamsPageData params);

    List<OrderNetReceiptsPO> getOrderNetReceiptsCheckFlag(SoBaseParam param);

    /**
     * The int result is the number of rows MyBatis reports as changed.
     */
    int updateReconciliationStatus(OrderNetReceiptsVO param);
}
