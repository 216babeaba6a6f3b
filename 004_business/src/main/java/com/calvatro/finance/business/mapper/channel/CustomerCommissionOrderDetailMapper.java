/*
 * MyBatis mapper for customer commission order details: a list and a count over an
 * ActualPayFlowDTO, plus selectPageByMaxId and a min-id lookup over maps.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.channel.CustomerCommissionOrderDetailPO;

import java.util.List;
import java.util.Map;

@ReplaceTable(tableNames = "customer_commission_order_detail")
public interface CustomerCommissionOrderDetailMapper extends BaseJdbcMapper<CustomerCommissionOrderDetailPO, Long> {

    public List<CustomerCommissionOrderDetailPO> selectCustomerCommissionOrderList(ActualPayFlowDTO actualPayFlowDTO);

    /**
     * Boxed Integer: null if the statement returns no row.
     */
    public Integer queryCustomerCommissionOrderCount(ActualPayFlowDTO actualPayFlowDTO);

    List<CustomerCommissionOrderDetailPO> selectPageByMaxId(Map<String, Object> param);

    /**
     * Boxed Long: null when no row matches.
     */
    @MethodLog
    Long selectMinIdByParams(Map<String, Object> stringObjectMap);
}
