/*
 * MyBatis mapper for channel freight bills: it looks up ERP order info and freight bills by order
 * lists, channel and date bounds, batch-updates check fields, and returns a min id and an amount
 * total over a map.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ChannelErpOrderInfoDTO;
import com.calvatro.finance.model.po.channel.ChannelFreightBillPO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"channel_freight_bill","erp_k_ordermt"})
public interface ChannelFreightBillMapper extends BaseJdbcMapper<ChannelFreightBillPO, Long>, ChannelBaseDeleteMapper {
    // The list is bound as orders, not orderList, and outOrderFlag is a boxed Boolean that may
    // arrive null.
    @MethodLog
    List<ChannelErpOrderInfoDTO> getErpOrderInfoByOrders(@Param("orders") List<String> orderList, @Param("outOrderFlag") Boolean outOrderFlag, @Param("channelCode") String channelCode, @Param("beginDate") Date beginDate, @Param("endDate") Date endDate);

    @MethodLog
    List<ChannelFreightBillPO> listByOutOrderCodes(
            @Param("outOrderCodes") List<String> outOrderCodes,
            @Param("channelCode") String channelCode,
            @Param("beginBillMonth") Date beginBillMonth,
            @Param("endBillMonth") Date endBillMonth);

    @MethodLog
    Long selectMinIdByParams(Map<String, Object> stringObjectMap);

    int batchUpdateCheckInfos(Map<String, Object> params);


    // Boxed BigDecimal, so the total can be null when the statement yields no value.
    @MethodLog
    BigDecimal sumTotalAmountByParams(Map<String, Object> stringObjectMap);


}
