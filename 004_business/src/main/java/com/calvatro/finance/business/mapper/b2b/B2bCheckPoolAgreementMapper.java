/*
 * Declares the check-pool agreement mapper, which inherits BaseCheckToCopyMapper typed on
 * B2bCheckPoolAgreementPO and also BaseCheckDelDataMapper. Its ReplaceTable annotation lists the
 * agreement and snapshot tables under type b2bCheck.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckToCopyMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolAgreementPO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolAgreementVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"b2b_check_pool_agreement", "b2b_check_snapshot"},type = "b2bCheck")
public interface B2bCheckPoolAgreementMapper extends BaseCheckToCopyMapper<B2bCheckPoolAgreementPO>,BaseCheckDelDataMapper{
    // Because the DTO is bound under @Param("param"), the mapped SQL must read its fields as
    // param.field.
    List<B2bCheckPoolAgreementVO> selectExportPage(@Param("param") B2bCheckCommonQueryDTO b2bCheckCommonQueryDTO);
}
