package com.calvatro.finance.business.manage.bill;

import com.calvatro.finance.model.po.bill.ReconciliationCommissionRateLogPO;
import com.calvatro.finance.model.vo.bill.ReconciliationCommissionRateLogVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 类型：对账平台更改费用费率日志表
 */
public interface ReconciliationCommissionRateLogManage extends IBaseService<Long, ReconciliationCommissionRateLogPO, IEntity, ReconciliationCommissionRateLogVO, PageQueryArgs, QueryArgs> {
}
