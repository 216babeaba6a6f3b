/*
 * Manages sale commission rules. It inserts, updates and deletes SaleCommissionRulePO by id, and
 * reads rules by id, by code or by a filter DTO. It also has two status updates that take no
 * argument, and six queries driven by a SaleCommissionRuleInfoDTO. The six queries come in pairs
 * for user, position or all, each with a plain form and an Mp form.
 */
package com.calvatro.finance.business.mapper.common.rule;

import com.calvatro.finance.model.dto.common.rule.SaleCommissionRuleDTO;
import com.calvatro.finance.model.dto.common.rule.SaleCommissionRuleInfoDTO;
import com.calvatro.finance.model.po.common.rule.SaleCommissionRulePO;

import java.util.List;

public interface SaleCommissionRuleMapper {
    int deleteByPrimaryKey(Long id) ;

    int insert(SaleCommissionRulePO record);

    List<SaleCommissionRuleDTO> selectSaleCommissionRule(SaleCommissionRuleDTO saleCommissionRuleDTO);

    SaleCommissionRuleDTO selectByCode(String code);

    SaleCommissionRuleDTO selectById(Long id);

    /**
     * Takes no argument, so the statement itself decides which rows to change, with no key from
     * the caller.
     */
    int updateSaleCommissionRuleStatus();

    /**
     * Also takes no argument, so the rows it changes are chosen inside the statement and not by
     * the caller.
     */
    int updateSaleCommissionRuleStatusToEffective();

    int updateByPrimaryKeySelective(SaleCommissionRulePO record);

    int updateByPrimaryKey(SaleCommissionRulePO record);

    /**
     * A third update path, next to updateByPrimaryKeySelective and updateByPrimaryKey, all taking
     * the same SaleCommissionRulePO.
     */
    int updateSaleCommissionRule(SaleCommissionRulePO saleCommissionRulePO);

    /**
     * All six query methods take the same SaleCommissionRuleInfoDTO and return
     * SaleCommissionRuleDTO lists, so a caller can switch between them without changing the
     * argument.
     */
    List<SaleCommissionRuleDTO> queryRuleUserAndMp(SaleCommissionRuleInfoDTO saleCommissionRuleInfoDTO);

    List<SaleCommissionRuleDTO> queryRuleUser(SaleCommissionRuleInfoDTO saleCommissionRuleInfoDTO);

    List<SaleCommissionRuleDTO> queryRulePositionAndMp(SaleCommissionRuleInfoDTO saleCommissionRuleInfoDTO);

    List<SaleCommissionRuleDTO> queryRulePosition(SaleCommissionRuleInfoDTO saleCommissionRuleInfoDTO);

    List<SaleCommissionRuleDTO> queryRuleAllAndMp(SaleCommissionRuleInfoDTO saleCommissionRuleInfoDTO);

    List<SaleCommissionRuleDTO> queryRuleAll(SaleCommissionRuleInfoDTO saleCommissionRuleInfoDTO);
}
