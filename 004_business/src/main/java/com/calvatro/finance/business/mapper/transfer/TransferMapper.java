/*
 * Transfer rows: selective insert, id lookup and update, and a paged search, with the rest of the
 * contract inherited from the base mappers typed on TransferPO and Long.
 */
package com.calvatro.finance.business.mapper.transfer;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.transfer.TransferPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface TransferMapper extends BaseJdbcMapper<TransferPO,Long>, BaseMapper<TransferPO, Long> {

    @Override
    int insertSelective(TransferPO record);

    TransferPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(TransferPO record);

    List<TransferPO> selectPage(@Param("param") Map<String,Object> paramMap);
}
