/*
 * Adds to the generic payment-record mapper one query turning a list of payment records into
 * insured-order DTOs, with records keyed by Long ids.
 */
package com.calvatro.finance.business.mapper.dhag;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.dto.dhag.InsuranceInsuredDTO;
import com.calvatro.finance.model.po.dhag.BaoxianPaymentRecordPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BaoxianInsuranceInsuredMapper extends BaseMapper<BaoxianPaymentRecordPO, Long> {

    /**
      * 获取支付数据，关联到投保单
      */
    List<InsuranceInsuredDTO> listInsuranceInsured(@Param("list") List<BaoxianPaymentRecordPO> recordPOList);
}
