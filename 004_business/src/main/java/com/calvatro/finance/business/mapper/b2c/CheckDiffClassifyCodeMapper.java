/*
 * Counts diff classify codes for a DTO filter.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.b2c.DiffClassifyCodeDTO;
import com.calvatro.finance.model.po.b2c.CheckDiffClassifyCodePO;

import org.apache.ibatis.annotations.Param;

public interface CheckDiffClassifyCodeMapper extends BaseJdbcMapper<CheckDiffClassifyCodePO, Long> {

    Integer countClassifyCode(@Param("dto") DiffClassifyCodeDTO dto);
}
