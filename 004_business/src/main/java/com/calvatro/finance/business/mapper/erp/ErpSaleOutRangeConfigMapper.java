/*
 * Declares access to sale-out range configuration rows: deletion by id and a listing that returns
 * VOs for a DTO filter.
 */
package com.calvatro.finance.business.mapper.erp;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.erp.ErpSaleOutRangeConfigDTO;
import com.calvatro.finance.model.po.erp.ErpSaleOutRangeConfigPO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutRangeConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ErpSaleOutRangeConfigMapper extends BaseJdbcMapper<ErpSaleOutRangeConfigPO,Long> {

    /**
     * 功能描述: 根据id删除
     */
    int deleteByPrimaryKey(Long id);

    /**
     * 功能描述: 查询配置列表
     */
    List<ErpSaleOutRangeConfigVO> listConfig(@Param("dto") ErpSaleOutRangeConfigDTO erpSaleOutRangeConfigDTO);
}
