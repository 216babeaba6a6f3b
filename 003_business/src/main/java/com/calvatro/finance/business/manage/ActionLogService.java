package com.calvatro.finance.business.manage;

import com.calvatro.finance.model.vo.golog.LogQueryVO;
import com.calvatro.finance.model.vo.golog.LogVO;
import com.calvatro.project.model.vo.PageResult;

/**
 * Operation log queries of the back office.
 */
public interface ActionLogService {

    /**
     * One page of operation log entries matching args.
     */
    PageResult<LogVO> listOperaActionPage(LogQueryVO args);
}
