/*
 * Provides key-based insert, select, update and delete for transfer configuration rows, plus a
 * lookup by business type. It also inherits the BaseJdbcMapper and BaseMapper contracts, both
 * typed on TransferConfigPO with a Long key.
 */
package com.calvatro.finance.business.mapper.transfer;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.transfer.TransferConfigPO;

public interface TransferConfigMapper extends BaseJdbcMapper<TransferConfigPO,Long>, BaseMapper<TransferConfigPO, Long> {

    int deleteByPrimaryKey(Long id);

    @Override
    int insert(TransferConfigPO record);

    int insertSelective(TransferConfigPO record);

    TransferConfigPO selectByPrimaryKey(Long id);

    /**
     * Returns one PO rather than a list for the given business type.
     */
    TransferConfigPO selectByBusinessType(Integer businessType);

    int updateByPrimaryKeySelective(TransferConfigPO record);

    int updateByPrimaryKey(TransferConfigPO record);

}
