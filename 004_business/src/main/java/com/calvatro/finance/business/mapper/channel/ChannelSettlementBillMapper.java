/*
 * MyBatis mapper for channel settlement bills: paging and count by map, previous-period balance,
 * latest bill, a max-month update, the highest voucher number in a month range and a delete by
 * map.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = "channel_settlement_bill")
public interface ChannelSettlementBillMapper extends BaseJdbcMapper<ChannelSettlementBillPO, Long>, BaseMapper<ChannelSettlementBillPO, Long> {

    /**
     * 查询渠道结算单
     */
    List<ChannelSettlementBillVO> selectPage(Map<String, Object> param);

    /**
     * 查询渠道结算单数量
     */
    Integer selectPageCount(Map<String, Object> param);

    /**
     * 获取上期余额
     * @param month 至上个月
     */
    BigDecimal getPreviousPeriodBalance(@Param("channelCode") String channelCode,
                                        @Param("storeId") Long storeId,
                                        @Param("date") Date month);

    /**
     * 查询上一条结算单
     */
    ChannelSettlementBillVO selectLastOne(@Param("channelCode") String channelCode,@Param("storeId") Long storeId);

    /**
     * void discards the affected-row count; the PO is read as po.field.
     */
    void updateMaxMonth(@Param("po") ChannelSettlementBillPO po);

    String getMaxVoucherNo(@Param("channelCode") String channelCode,
                           @Param("firstDayOfMonthString") String firstDayOfMonthString,
                           @Param("lastDayOfMonthString") String lastDayOfMonthString);

    /**
     * Named delByParams here rather than deleteByParams; map keys are read directly and the int is
     * the affected-row count.
     */
    @MethodLog
    int delByParams(Map<String, Object> params);
}
