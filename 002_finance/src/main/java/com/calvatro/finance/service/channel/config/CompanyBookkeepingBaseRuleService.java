/*
 * Declares the service for CompanyBookkeepingBaseRulePO records with CompanyBookkeepingBaseRuleVo
 * views. It adds a listing, a timestamp update by Long id and a lookup by name.
 */
package com.calvatro.finance.service.channel.config;

import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.vo.channel.CompanyBookkeepingBaseRuleVo;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * <p>
 * 公司与渠道关联表 服务类
 * </p>
 *
 */
public interface CompanyBookkeepingBaseRuleService extends IBaseService<Long, CompanyBookkeepingBaseRulePO, IEntity, CompanyBookkeepingBaseRuleVo, PageQueryArgs, QueryArgs> {
    /**
     * Takes PageQueryArgs yet returns a plain List, with no total count attached.
     */
    List<CompanyBookkeepingBaseRulePO> queryList(PageQueryArgs queryArgs);

    void updateTime(Long id);
    
    CompanyBookkeepingBaseRuleVo getOneByCompanyName(String name);
}
