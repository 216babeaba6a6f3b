/*
 * MyBatis mapper for diff-process import batches that adds a batch listing with detail data and a
 * min-id lookup, both filtered by an unannotated map whose keys are read by name.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelDiffProcessImportBatchPO;

import java.util.List;
import java.util.Map;

@ReplaceTable(tableNames ={"channel_diff_process_import_batch","channel_diff_process_import_detail"})
public interface ChannelDiffProcessImportBatchMapper extends BaseJdbcMapper<ChannelDiffProcessImportBatchPO, Long>, BaseMapper<ChannelDiffProcessImportBatchPO, Long> {


    List<ChannelDiffProcessImportBatchPO> listWithDetailByParams(Map<String, Object> stringObjectMap);
    // Boxed Long: null when no row matches.
    @MethodLog
    Long selectMinIdByParams(Map<String, Object> stringObjectMap);
}
