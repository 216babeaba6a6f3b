/*
 * Reconciliation results on BaseJdbcMapper. Reads include a VO-filtered page with its count, the
 * orders of other tasks, and DTO-filtered PO lists. Four methods share SoBaseParam: three return
 * rows to add or update, and updateVueCheckFlag writes the check flag, returning an int.
 */
package com.calvatro.finance.business.mapper.ar.bill;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.bill.ReconciliationDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.bill.ReconciliationVuePO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;

import java.util.List;

/**
 * 对账结果 Mapper
 */
public interface ReconciliationVueMapper extends BaseJdbcMapper<ReconciliationVuePO, Long> {
    List<ReconciliationVueVO> getVuePO(ReconciliationVueVO query);

    Integer getVuePOCount(ReconciliationVueVO query);

    List<ReconciliationVueVO> getOtherTaskOrderList(ReconciliationVueVO query);

    List<ReconciliationVuePO> getVuePOList(ReconciliationDTO query);

    List<ReconciliationVuePO> getAddVuePOList(SoBaseParam param);

    List<ReconciliationVuePO> getUpdateVueRecPOList(SoBaseParam param);

    List<ReconciliationVuePO> getUpdateVueNetPOList(SoBaseParam param);

    int updateVueCheckFlag(SoBaseParam param);
}
