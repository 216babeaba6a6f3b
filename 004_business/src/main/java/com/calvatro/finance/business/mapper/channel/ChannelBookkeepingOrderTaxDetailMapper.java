/*
 * Declares tax detail queries for bookkeeping orders together with lookups of ERP and Tmall order
 * data. getErpOrderInfoByOutOrderCodes and listTmallDetailByOutOrderCodes take a list of out order
 * codes plus a date range, and listByOutOrderCodes takes a bill month range, channel code and
 * payment type. Two grouped amount sums and delByParams take map conditions, while the out-order
 * lookups bind every argument by @Param name.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.dto.channel.ChannelErpOrderInfoDTO;
import com.calvatro.finance.model.dto.channel.TmallOrderDetailDTO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderTaxDetailPO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"channel_bookkeeping_order_tax_detail", "erp_k_orderdt", "erp_k_ordermt"})
public interface ChannelBookkeepingOrderTaxDetailMapper extends BaseJdbcMapper<ChannelBookkeepingOrderTaxDetailPO, Long>, BaseMapper<ChannelBookkeepingOrderTaxDetailPO, Long> {

    // The date range arrives as Strings here but as Date in the other two out-order lookups, so
    // its format must match what the statement compares against.
    @MethodLog
    List<ChannelErpOrderInfoDTO> getErpOrderInfoByOutOrderCodes(@Param("outOrderCodes") List<String> outOrderCodes, @Param("channelCode") String channelCode, @Param("beginDate") String beginDate, @Param("endDate") String endDate);

    // The two grouped sums take untyped maps, so key names must match the statement's
    // placeholders.
    @MethodLog
    List<ChannelBookkeepingProcessDTO> groupSumAmountByTypeAndRate(Map<String, Object> params);

    @MethodLog
    List<ChannelBookkeepingProcessDTO> groupSumAmountByGroupAndRate(Map<String, Object> params);

    @MethodLog
    int delByParams(Map<String, Object> params);


    @MethodLog
    List<ChannelBookkeepingOrderTaxDetailPO> listByOutOrderCodes(
            @Param("outOrderCodes") List<String> outOrderCodes,
            @Param("beginBillMonth") Date beginBillMonth,
            @Param("endBillMonth") Date endBillMonth,
            @Param("channelCode") String channelCode,
            @Param("channelPaymentType") Integer channelPaymentType);

    // Unlike the other two out-order lookups, this one takes no channel code.
    @MethodLog
    List<TmallOrderDetailDTO> listTmallDetailByOutOrderCodes(
            @Param("outOrderCodes") List<String> outOrderCodes,
            @Param("beginDate") Date beginDate,
            @Param("endDate") Date endDate);

}
