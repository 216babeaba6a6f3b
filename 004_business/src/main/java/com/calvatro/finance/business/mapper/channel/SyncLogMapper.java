package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.SyncLogPO;

/**
 * 同步日志 Mapper
 */
public interface SyncLogMapper extends BaseJdbcMapper<SyncLogPO, Long> {
}
