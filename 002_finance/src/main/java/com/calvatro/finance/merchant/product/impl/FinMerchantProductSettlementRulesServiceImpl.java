/*
 * Keeps per-year product settlement rules. It offers a paged list with the newest year first, a
 * batch update matched by id, and a check for whether rules exist for a year. An add-or-update
 * entry point uses that check so an insert cannot give a year a second set of rules.
 */
package com.calvatro.finance.merchant.product.impl;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.fin.merchant.product.FinMerchantProductSettlementRulesMapper;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementRulesService;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementRulesDTO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementRulesPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementRulesVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FinMerchantProductSettlementRulesServiceImpl extends OdyEntityService<FinMerchantProductSettlementRulesPO, FinMerchantProductSettlementRulesVO, PageQueryArgs, QueryArgs, FinMerchantProductSettlementRulesMapper> implements FinMerchantProductSettlementRulesService {

    @Resource
    private FinMerchantProductSettlementRulesMapper mapper;


    @Override
    protected FinMerchantProductSettlementRulesMapper getMapper() {
        return mapper;
    }


    @Override
    public void batchUpdateSkipNullFields(List<FinMerchantProductSettlementRulesPO> poList) {
        logger.info("batchUpdateSkipNullFields poList:{}",poList);
        // A null or empty list is skipped, so no batch statement runs; each row in the list is
        // matched to its database row by id.
        if (CollectionUtils.isNotEmpty(poList)) {
            mapper.batchUpdate(new BatchUpdateParam(poList, true).eqField("id"));
        }
    }

    @Override
    public Boolean listPageYear(Integer year) {
        logger.info("listPageYear year:{}",year);
        QueryParam q = new Q();
        // With a null year no filter is added, so the result is true whenever any rule exists at
        // all.
        if(Objects.nonNull(year)){
            q.eq("settlementYear",year);
        }
        List<FinMerchantProductSettlementRulesVO> list = list(q);
        // The full matching list is loaded only to test whether it has at least one row.
        if(list.size() > 0 ){
            return true;
        }
        return false;
    }

    @Override
    public PageVO<FinMerchantProductSettlementRulesVO> listPage(
            PageRequestVO<FinMerchantProductSettlementRulesDTO> pageRequestFinMerchantProductSettlementRulesDTO) {
        logger.info("listPage pageRequestFinMerchantProductSettlementRulesDTO:{}",pageRequestFinMerchantProductSettlementRulesDTO);
        QueryParam queryParam = new QueryParam();
        // The DTO's obj is never read, so only the page number and size pick the page. Newest
        // settlement year comes first, and startPage must come right before the list call for
        // PageHelper to page it.
        queryParam.desc("settlementYear");
        PageHelper.startPage(pageRequestFinMerchantProductSettlementRulesDTO.getCurrentPage(),pageRequestFinMerchantProductSettlementRulesDTO.getItemsPerPage());
        Page<FinMerchantProductSettlementRulesVO> dbs = (Page)list(queryParam);
        PageVO<FinMerchantProductSettlementRulesVO> result = new PageVO<>();
        result.setList(dbs.getResult());
        result.setTotal(dbs.getTotal());
        return result;
    }

    @Override
    public Result addRules(FinMerchantProductSettlementRulesDTO u){
        logger.info("addRules u:{}",u);
        notNull(u);
        // A present id marks an edit, which is updated without the year check, so an edit can move
        // rules onto a year that already has some.
        if(u.getId() != null){
            return ObjectResult.ok(updateWithTx(u));
        }
        // A new rule is rejected when any rule already exists for its year; with a null year this
        // check matches any rule, so the add is refused whenever the table is not empty.
        if (listPageYear(u.getSettlementYear())){
            return ObjectResult.error("选择的年份已存在结算规则，请重新选择年份");
        }
        return ObjectResult.ok(addWithTx(u));
    }
}
