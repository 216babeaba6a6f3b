/*
 * Adds cash-out queries to the generic CashOutPO base mapper: a filtered count and list driven by
 * CashOutDTO, plus a list driven by a loose parameter map.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.CashOutDTO;
import com.calvatro.finance.model.po.CashOutPO;
import com.calvatro.finance.model.vo.CashOutVO;

import java.util.List;
import java.util.Map;

/**
 * CashOutMapper
 * @description 提现mapper
 */
public interface CashOutMapper extends BaseJdbcMapper<CashOutPO, Long> {

    /**
     * Takes the same CashOutDTO as listCashOut, so one filter object can drive both the total and
     * the rows.
     */
    int countForList(CashOutDTO dto);

    List<CashOutVO> listCashOut(CashOutDTO dto);

    List<CashOutVO> listRecordsPage(Map<String, Object> params);
}
