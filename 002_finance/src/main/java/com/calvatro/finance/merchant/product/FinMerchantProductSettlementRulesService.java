/*
 * Declares the service for supplier settlement rules by sold goods. It offers the IBaseService
 * entity operations over FinMerchantProductSettlementRulesPO, plus a batch update, a per-year
 * check, a paged listing and rule creation.
 */
package com.calvatro.finance.merchant.product;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementRulesDTO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementRulesPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementRulesVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 供应商按销售商品结算规则 服务类.
 */
public interface FinMerchantProductSettlementRulesService extends IBaseService<Long, FinMerchantProductSettlementRulesPO, IEntity, FinMerchantProductSettlementRulesVO, PageQueryArgs, QueryArgs> {

    /**
     * Takes a list of POs and returns nothing, so callers get no count of updated rows.
     */
    void batchUpdateSkipNullFields(List<FinMerchantProductSettlementRulesPO> poList);

    /**
     * Returns a boxed Boolean for one year, so a caller unboxing it has to handle null.
     */
    Boolean listPageYear(Integer year);

    PageVO<FinMerchantProductSettlementRulesVO> listPage(PageRequestVO<FinMerchantProductSettlementRulesDTO> pageRequestFinMerchantProductSettlementRulesDTO);

    /**
     * Adds rules from one DTO and reports the outcome as a Result.
     */
    Result addRules(FinMerchantProductSettlementRulesDTO u);
}
