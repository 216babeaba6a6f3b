/*
 * MyBatis mapper for import batch records that declares no statements; every operation it offers
 * comes from BaseJdbcMapper.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.ChannelImportBatchPO;

@ReplaceTable(tableNames = "channel_import_batch")
public interface ChannelImportBatchMapper extends BaseJdbcMapper<ChannelImportBatchPO, Long> {
}
