/*
 * Business receivables on BaseJdbcMapper: a page read through ParamsPageData, and a status update
 * that takes the VO, not the PO, as its parameter.
 */
package com.calvatro.finance.business.mapper.fin;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.fin.BusinessReceivablesPO;
import com.calvatro.finance.model.vo.fin.BusinessReceivablesVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;

import java.util.List;

/**
 * 业务应收 Mapper
 */
public interface BusinessReceivablesMapper extends BaseJdbcMapper<BusinessReceivablesPO, Long> {
    List<BusinessReceivablesPO> getBusinessReceivables(ParamsPageData params);

    int updateBusinessReceivablesStatus(BusinessReceivablesVO param);
}
