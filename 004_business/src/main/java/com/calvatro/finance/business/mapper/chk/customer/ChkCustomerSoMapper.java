/*
 * Wholesale statements on BaseJdbcMapper. It has DTO reads for all statements and for unsettled
 * ones, and a batch insert of POs. DTO-driven writes set check status and settle status, with
 * settle status keyed either by the DTO's fields or by check order code.
 */
package com.calvatro.finance.business.mapper.chk.customer;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.chk.customer.ChkCustomerSoDTO;
import com.calvatro.finance.model.po.chk.customer.ChkCustomerSoPO;

import java.util.List;

/**
 * 批发销售对账单 Mapper
 */
public interface ChkCustomerSoMapper extends BaseJdbcMapper<ChkCustomerSoPO, Long> {
    List<ChkCustomerSoDTO> selectChkCustomerSoList(ChkCustomerSoDTO query);

    List<ChkCustomerSoDTO> queryUnSettleCustomerSo(ChkCustomerSoDTO query);

    int batchInsert(List<ChkCustomerSoPO> list);

    int batchUpdateChkStatus(ChkCustomerSoDTO param);

    int updateChkCustomerSoSettleStatus(ChkCustomerSoDTO param);

    int updateChkCustomerSoSettleStatusByCheckOrderCode(ChkCustomerSoDTO param);
}
