/*
 * MyBatis mapper for channel OMS bills with one lookup by a list of order codes.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelOmsBillPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = "channel_oms_bill")
public interface ChannelOmsBillMapper extends BaseJdbcMapper<ChannelOmsBillPO, Long>, BaseMapper<ChannelOmsBillPO, Long> {

    /**
     * The list is bound as orderCodes; one PO comes back per matching row.
     */
    List<ChannelOmsBillPO> listByOrderCodes(@Param("orderCodes") List<String> orderCodes);
}
