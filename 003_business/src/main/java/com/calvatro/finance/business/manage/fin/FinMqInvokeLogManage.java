/*
 * Declares the paged lookup of message-queue invocation logs filtered by topic, which
 * FinMqInvokeLogManageImpl implements.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.finance.model.po.fin.mq.FinMqInvokeLogWithBLOBs;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

public interface FinMqInvokeLogManage {
    PageResult<FinMqInvokeLogWithBLOBs> findUnProcessedFinMqInvokeLogList(PagerRequestVO<String> searchVO);
}
