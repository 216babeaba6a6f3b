/*
 * MyBatis mapper over OmsSoItemPO rows whose own queries return id bounds and NovoOmsBillPO lists,
 * each taking its filters in a map bound as param.
 */
package com.calvatro.finance.business.mapper.novo;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.dto.novo.OmsSoItemPO;
import com.calvatro.finance.model.po.novo.NovoOmsBillPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface NovoOmsSoItemMapper extends BaseJdbcMapper<OmsSoItemPO, Long>, BaseMapper<OmsSoItemPO, Long> {


	Long getMaxId(@Param(value = "param") Map<String, Object> paramMap);

	Long getMinId(@Param(value = "param") Map<String, Object> paramMap);

	/**
	 * Result rows are mapped to NovoOmsBillPO, not to the mapper's own OmsSoItemPO type.
	 */
	List<NovoOmsBillPO> queryOmsList(@Param(value = "param") Map<String, Object> paramMap);

}
