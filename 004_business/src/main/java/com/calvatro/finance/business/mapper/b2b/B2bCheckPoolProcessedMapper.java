/*
 * Maps processed check-pool data, inheriting BaseCheckToCopyMapper typed on
 * B2bCheckPoolProcessedPO and also BaseCheckDelDataMapper. The annotation tags it with the
 * processed-pool and snapshot tables under type b2bCheck.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckToCopyMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2b.B2bCheckPoolProcessedDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolProcessedPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * selectPage takes an untyped map bound as param, so its SQL reads entries as param.key and
 * callers must supply matching keys.
 */
@ReplaceTable(tableNames = {"b2b_check_pool_processed", "b2b_check_snapshot"},type = "b2bCheck")
public interface B2bCheckPoolProcessedMapper extends BaseCheckToCopyMapper<B2bCheckPoolProcessedPO>,BaseCheckDelDataMapper {


    /**
     * PoolProcessed查询
     * @param params
     * @return
     */
    List<B2bCheckPoolProcessedDTO> selectPage(@Param("param") Map<String, Object> params);
}
