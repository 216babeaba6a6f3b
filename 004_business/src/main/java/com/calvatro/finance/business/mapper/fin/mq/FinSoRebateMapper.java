/*
 * Declares CRUD statements for FinSoRebate rows keyed by a Long id, plus a list select and a
 * selectOne that both filter by a FinSoRebate example; selectOne returns a single object.
 */
package com.calvatro.finance.business.mapper.fin.mq;

import com.calvatro.finance.model.po.fin.so.FinSoRebate;

import java.util.List;

public interface FinSoRebateMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FinSoRebate record);

    int insertSelective(FinSoRebate record);

    FinSoRebate selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FinSoRebate record);

    int updateByPrimaryKey(FinSoRebate record);

    List<FinSoRebate> select(FinSoRebate finSoRebate);

    FinSoRebate selectOne(FinSoRebate vo);
}
