/*
 * Reads processed check pool rows as DTOs and inherits copy, max-id and delete-by-map calls.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.b2c.CheckPoolProcessedPO;
import com.calvatro.finance.model.vo.b2c.CheckPoolProcessedDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper接口
 * </p>
 */
@ReplaceTable(tableNames = {"check_pool_processed","check_snapshot"}, type = "check", replaceArg = "platformCode")
public interface CheckPoolProcessedMapper extends BaseCheckToCopyMapper<CheckPoolProcessedPO>,BaseCheckDelDataMapper {

    // The filter map is bound as param, so the SQL reads entries as param.key.
    List<CheckPoolProcessedDTO> selectPage(@Param("param") Map<String, Object> params);
}
