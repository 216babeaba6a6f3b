/*
 * Binds the generic base service to StmMerchantRulesPO records keyed by Long with
 * StmMerchantRulesVO views, and adds no methods.
 */
package com.calvatro.finance.merchant;

import com.calvatro.finance.model.po.StmMerchantRulesPO;
import com.calvatro.finance.model.vo.StmMerchantRulesVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface StmMerchantRulesService extends IBaseService<Long, StmMerchantRulesPO, IEntity, StmMerchantRulesVO, PageQueryArgs, QueryArgs> {
}
