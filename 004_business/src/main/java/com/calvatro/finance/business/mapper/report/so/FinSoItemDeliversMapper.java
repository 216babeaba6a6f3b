/*
 * Reads item-level delivery and return rows from a SoBaseParam and saves lists of them, with
 * separate save methods for deliveries and returns.
 */
package com.calvatro.finance.business.mapper.report.so;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.vo.fin.RepSoItemDeliversVO;

import java.util.List;

public interface FinSoItemDeliversMapper {
    List<RepSoItemDeliversVO> getSoBasePage(SoBaseParam param);

    Integer savePOList(List<RepSoItemDeliversVO> param);

    List<RepSoItemDeliversVO> getSoReturnBasePage(SoBaseParam soBaseParam);

    Integer saveReturnPOList(List<RepSoItemDeliversVO> list);
}
