/*
 * Maintains platform account bookkeeping rules and evaluates them against a settlement bill. Rules
 * are written through a DTO with insert-or-update and copy operations and read back as pages of
 * POs; the evaluation takes PlatformBookkeepingParamDTO values keyed by Long and returns
 * PlatformBookkeepingResultDTO values keyed by Long, computed with the given
 * PlatformSettlementBillPO.
 */
package com.calvatro.finance.service.platform.config;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.channel.PlatformAccountBookkeepingRuleDTO;
import com.calvatro.finance.model.dto.platform.PlatformBookkeepingParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformBookkeepingResultDTO;
import com.calvatro.finance.model.po.channel.config.PlatformAccountBookkeepingRulePO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Map;

/**
 * The PO type fills both the entity and view slots of the base service, so reads return the stored
 * rule objects without a separate VO.
 */
public interface PlatformAccountBookkeepingRuleService  extends
                IBaseService<Long, PlatformAccountBookkeepingRulePO, IEntity,
                PlatformAccountBookkeepingRulePO,PageQueryArgs,QueryArgs> {

    /**
     * 新增或者更新
     * @param dto
     */
    void addOrUpdateWithTx(PlatformAccountBookkeepingRuleDTO dto);

    /**
     * 分页查询
     * @param queryArgs
     * @return
     */
    PageVO<PlatformAccountBookkeepingRulePO> queryList(PageQueryArgs queryArgs);

    /***
     * 复制
     * @param dto
     */
    void copyPlatformConfigWithTx(PlatformAccountBookkeepingRuleDTO dto);

    /**
     * 通过平台，销售购买方，销售方 计算 子公司的规则和计算结果（提成，返还，运营费用）
     * @param filterParam
     * @param platformSettlementBillPO
     * @return
     */
    Map<Long, PlatformBookkeepingResultDTO> queryBookkeepingRuleResult(Map<Long, PlatformBookkeepingParamDTO> filterParam, PlatformSettlementBillPO platformSettlementBillPO);
}
