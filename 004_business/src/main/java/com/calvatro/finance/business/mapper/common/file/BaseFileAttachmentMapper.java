/*
 * Declares no methods of its own, so every operation comes from BaseJdbcMapper, typed to
 * BaseFileAttachmentPO and Long.
 */
package com.calvatro.finance.business.mapper.common.file;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.common.file.BaseFileAttachmentPO;

public interface BaseFileAttachmentMapper extends BaseJdbcMapper<BaseFileAttachmentPO,Long> {

}
