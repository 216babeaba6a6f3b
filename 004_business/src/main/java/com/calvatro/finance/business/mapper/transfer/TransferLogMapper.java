/*
 * Key-based insert, select, update and delete of TransferLogPO rows; unlike the other two transfer
 * mappers, it extends no base mapper interface.
 */
package com.calvatro.finance.business.mapper.transfer;

import com.calvatro.finance.model.po.transfer.TransferLogPO;

public interface TransferLogMapper {

    int deleteByPrimaryKey(Long id);

    int insert(TransferLogPO record);

    int insertSelective(TransferLogPO record);

    TransferLogPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(TransferLogPO record);

    int updateByPrimaryKey(TransferLogPO record);

}
