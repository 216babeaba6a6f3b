package com.calvatro.finance.business.manage.cycle;

import com.calvatro.finance.model.dto.account.cycle.AccountCycleDetailDTO;
import com.calvatro.finance.model.po.account.cycle.AccountCycleConfigPO;
import com.calvatro.finance.model.vo.account.cycle.AccountCycleConfigVO;
import com.calvatro.finance.model.vo.account.cycle.AccountCycleDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 会计周期配置接口
 *
 */
public interface AccountCycleConfigService extends IBaseService<Long, AccountCycleConfigPO, IEntity, AccountCycleConfigVO, PageQueryArgs, QueryArgs> {

    /**
     * 生成月份
     *
     * @param request
     * @return
     */
    List<AccountCycleDetailVO> generate(AccountCycleDetailDTO request);


    /**
     * 新增、更新会计期间
     *
     * @param request
     * @throws Exception
     */
    void addOrUpdateAccountCycleConfigWithTx(AccountCycleDetailDTO request) throws Exception;

}
