/*
 * Declares CRUD statements for invoke log rows keyed by a Long id. FinMqInvokeLogWithBLOBs serves
 * inserts, the key lookup, two updates and the select result, while plain FinMqInvokeLog is taken
 * by updateByPrimaryKey and used as the select filter.
 */
package com.calvatro.finance.business.mapper.fin.mq;

import com.calvatro.finance.model.po.fin.mq.FinMqInvokeLog;
import com.calvatro.finance.model.po.fin.mq.FinMqInvokeLogWithBLOBs;

import java.util.List;

public interface FinMqInvokeLogMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FinMqInvokeLogWithBLOBs record);

    int insertSelective(FinMqInvokeLogWithBLOBs record);

    FinMqInvokeLogWithBLOBs selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FinMqInvokeLogWithBLOBs record);

    int updateByPrimaryKeyWithBLOBs(FinMqInvokeLogWithBLOBs record);

    int updateByPrimaryKey(FinMqInvokeLog record);

    List<FinMqInvokeLogWithBLOBs> select(FinMqInvokeLog vo);
}
