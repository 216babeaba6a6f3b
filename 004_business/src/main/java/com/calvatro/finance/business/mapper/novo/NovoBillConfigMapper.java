/*
 * MyBatis mapper for NovoBillConfigPO rows that adds one export query to the inherited base
 * operations.
 */
package com.calvatro.finance.business.mapper.novo;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.dto.novo.NovoConfigParamDTO;
import com.calvatro.finance.model.po.novo.NovoBillConfigPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface NovoBillConfigMapper extends BaseJdbcMapper<NovoBillConfigPO, Long>, BaseMapper<NovoBillConfigPO, Long> {

    /**
     * Returns the whole matching list for export; the DTO is bound as param, so the SQL reads its
     * fields as param.xxx.
     */
    List<NovoBillConfigPO> exportPage(@Param(value = "param") NovoConfigParamDTO queryParam);

}
