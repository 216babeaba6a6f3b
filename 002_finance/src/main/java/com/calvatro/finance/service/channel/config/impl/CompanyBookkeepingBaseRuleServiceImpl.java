/*
 * Reads and touches company bookkeeping base rule rows. queryList and getOneByCompanyName both
 * leave the version column out of the select, and updateTime writes only the update time of one
 * row, found by id.
 */
package com.calvatro.finance.service.channel.config.impl;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.channel.config.CompanyBookkeepingBaseRuleMapper;
import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.vo.channel.CompanyBookkeepingBaseRuleVo;
import com.calvatro.finance.service.channel.config.CompanyBookkeepingBaseRuleService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CompanyBookkeepingBaseRuleServiceImpl extends OdyEntityService<CompanyBookkeepingBaseRulePO, CompanyBookkeepingBaseRuleVo, PageQueryArgs, QueryArgs, CompanyBookkeepingBaseRuleMapper> implements CompanyBookkeepingBaseRuleService {

    @Resource
    private CompanyBookkeepingBaseRuleMapper companyBookkeepingBaseRuleMapper;

    @Override
    protected CompanyBookkeepingBaseRuleMapper getMapper() {
        return companyBookkeepingBaseRuleMapper;
    }

    @Override
    public List<CompanyBookkeepingBaseRulePO> queryList(PageQueryArgs args) {
        // Filters come from the page query arguments. Results are ordered by ascending id, so
        // repeated calls over the same data return rows in the same order.
        QueryParam queryParam = new QueryParamBuilder(args).buildQueryParam();
        queryParam.asc("id");
        queryParam.excludeSelectFields("version");
        return listPO(queryParam);
    }

    @Override
    public void updateTime(Long ruleId) {
        // A fresh PO carries only the id and the current time, and only the updateTime field is
        // named for writing.
        CompanyBookkeepingBaseRulePO po = new CompanyBookkeepingBaseRulePO();
        po.setId(ruleId);
        po.setUpdateTime(new Date());
        this.updateFieldsByIdWithTx(po, "updateTime");
    }

    @Override
    public CompanyBookkeepingBaseRuleVo getOneByCompanyName(String companyName) {
       // If several rows share the name, the first row the list returns is used, and no ordering
       // is set; if no row matches, the result is null.
       return this.list(new QueryParam()
               .eq("companyName", companyName)
               .excludeSelectFields("version"))
               .stream()
               .findFirst().orElse(null);
    }
}
