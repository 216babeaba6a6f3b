/*
 * Reads distributor aging rows; one aging DTO type serves as the filter and as the type of each
 * returned row.
 */
package com.calvatro.finance.business.mapper.report;

import com.calvatro.finance.model.dto.report.RepDistributorAgingDTO;

import java.util.List;

public interface RepDistributorApAgingPOMapper {

    List<RepDistributorAgingDTO> selectDistributorAgingList(RepDistributorAgingDTO repDistributorApAgingPOPageInputDTO);

}
