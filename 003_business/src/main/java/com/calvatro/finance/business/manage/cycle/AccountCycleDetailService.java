package com.calvatro.finance.business.manage.cycle;

import com.calvatro.finance.model.po.account.cycle.AccountCycleDetailPO;
import com.calvatro.finance.model.vo.account.cycle.AccountCycleDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;

/**
 * 会计周期配置明细接口
 *
 */
public interface AccountCycleDetailService extends IBaseService<Long, AccountCycleDetailPO, IEntity, AccountCycleDetailVO, PageQueryArgs, QueryArgs> {

    /**
     * 获取会计期间
     * @param merchantId
     * @param date
     * @return
     */
    String getAccountingPeriod(Long merchantId,Date date);


    /**
     * 获取某会计周期配置的最大年度
     * @param cycleConfigId
     * @return
     */
    Integer selectMaxYear(Long cycleConfigId);
}
