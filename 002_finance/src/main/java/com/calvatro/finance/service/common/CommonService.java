/*
 * Declares operations for stopping work described by a config log entry, and for paging,
 * registering and running deletion tasks for settlement check data, each task run by its id.
 */
package com.calvatro.finance.service.common;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.common.DeleteCheckSettlementDataDTO;
import com.calvatro.finance.model.dto.common.log.SysConfigLogDTO;
import com.calvatro.finance.model.vo.PageRequestVO;

public interface CommonService {
    void stop(SysConfigLogDTO sysConfigLogDTO);

    PageVO<DeleteCheckSettlementDataDTO> pageQueryDeleteData(PageRequestVO<DeleteCheckSettlementDataDTO> pageRequestVO);

    Boolean addDeleteDataTask(DeleteCheckSettlementDataDTO deleteCheckSettlementDataDTO);

    Boolean doDeleteDataTask(Long taskId);
}
