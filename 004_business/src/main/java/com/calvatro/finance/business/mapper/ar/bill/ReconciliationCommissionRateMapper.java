/*
 * Commission rate rows, with generic row operations from BaseJdbcMapper and one extra read that
 * filters with the rate VO and returns POs.
 */
package com.calvatro.finance.business.mapper.ar.bill;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.bill.ReconciliationCommissionRatePO;
import com.calvatro.finance.model.vo.bill.ReconciliationCommissionRateVO;

import java.util.List;

/**
 * 对账佣金费率 Mapper
 */
public interface ReconciliationCommissionRateMapper extends BaseJdbcMapper<ReconciliationCommissionRatePO, Long> {
    List<ReconciliationCommissionRatePO> listRatePO(ReconciliationCommissionRateVO query);
}
