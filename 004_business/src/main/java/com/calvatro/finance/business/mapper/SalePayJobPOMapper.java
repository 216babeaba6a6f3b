/*
 * Two job queries, each taking a parameter map and returning SalePayJobPO rows.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.finance.model.po.sale.SalePayJobPO;

import java.util.List;
import java.util.Map;

public interface SalePayJobPOMapper {

    List<SalePayJobPO> jobSalePay(Map<String, Object> params);
    List<SalePayJobPO> jobPosDeposits(Map<String, Object> params);
}
