package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.ActualFileRecordPO;

/**
 * 渠道结算->实际下载文件表 映射文件
 */
public interface ActualFileRecordMapper extends BaseJdbcMapper<ActualFileRecordPO, Long> {


}
