/*
 * Declares extra calls on downloaded actual pay bill records, combining BaseJdbcMapper, BaseMapper
 * and ChannelBaseDeleteMapper: it redeclares batchUpdateCheckInfos, updates a sync flag for a list
 * of ids within a channel, reads referenced pay flow ids for given ids and finds a minimum id by
 * map conditions.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 渠道结算->实际下载账单表映射类
 */
@ReplaceTable(tableNames = {"channel_actual_pay_bill"})
public interface ChannelActualPayBillMapper extends BaseJdbcMapper<ChannelActualPayBillPO, Long>, BaseMapper<ChannelActualPayBillPO, Long>, ChannelBaseDeleteMapper {

    @Override
    @MethodLog
    int batchUpdateCheckInfos(Map<String, Object> params);

    @MethodLog
    int updateSyncOrderFlag(@Param("ids") List<Long> ids, @Param("updateTime") Date updateTime, @Param("channelCode") String channelCode);

    // Parameter order differs from updateSyncOrderFlag, with channelCode first, but both bind by
    // @Param name, so only the names matter to the statement.
    List<Long> selectRefPayFlowId(@Param("channelCode") String channelCode, @Param("ids") List<Long> ids);

    @MethodLog
    Long selectMinIdByParams(Map<String, Object> params);
}
