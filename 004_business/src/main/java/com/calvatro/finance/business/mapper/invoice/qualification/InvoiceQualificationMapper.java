/*
 * Mapper for invoice qualification records. queryQualificationsByParam filters with an
 * InvoiceQualificationDTO and returns DTOs, the two update statements and two inserts take
 * InvoiceQualificationPO, and removeQualification acts on a single Long id.
 */
package com.calvatro.finance.business.mapper.invoice.qualification;

import com.calvatro.finance.model.dto.invoice.InvoiceQualificationDTO;
import com.calvatro.finance.model.po.invoice.qualification.InvoiceQualificationPO;

import java.util.List;

public interface InvoiceQualificationMapper {

    List<InvoiceQualificationDTO> queryQualificationsByParam(InvoiceQualificationDTO dto);

    int updateQualificationByParam(InvoiceQualificationPO po);

    int updateQualification(InvoiceQualificationPO po);

    int removeQualification(Long id);

    int insert(InvoiceQualificationPO record);

    int insertSelective(InvoiceQualificationPO record);
}
