/*
 * MyBatis mapper for diff-process import detail rows that declares nothing itself, so every
 * operation it offers comes from the two base mappers it extends.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelDiffProcessImportDetailPO;

@ReplaceTable(tableNames ="channel_diff_process_import_detail")
public interface ChannelDiffProcessImportDetailMapper extends BaseJdbcMapper<ChannelDiffProcessImportDetailPO, Long>, BaseMapper<ChannelDiffProcessImportDetailPO, Long> {

}
