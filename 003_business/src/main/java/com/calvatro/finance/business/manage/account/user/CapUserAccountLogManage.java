/*
 * Declares reads of user fund-account operation logs: a paged form that answers with a
 * PagerResponseVO of DTOs, and a list form that works on persistence objects directly.
 */
package com.calvatro.finance.business.manage.account.user;

import com.calvatro.finance.model.dto.account.user.CapUserAccountLogDTO;
import com.calvatro.finance.model.po.account.user.CapUserAccountLogPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;

import java.util.List;

/**
 * 用户资金账户操作日志查询
 */
public interface CapUserAccountLogManage {

  PagerResponseVO<CapUserAccountLogDTO> queryUserAccountLogList(PagerRequestVO<CapUserAccountLogDTO> requestVO) throws Exception;

  List<CapUserAccountLogPO> queryUserAccountLogList(CapUserAccountLogPO capUserAccountLog) throws Exception;
}
