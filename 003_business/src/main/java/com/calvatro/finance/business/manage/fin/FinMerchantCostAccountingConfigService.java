/*
 * Declares the per-merchant cost accounting configuration service on top of the generic base
 * service keyed by Long. FinMerchantCostAccountingConfigServiceImpl looks records up by merchantId
 * and saves them by insert-or-update.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.finance.model.dto.fin.FinMerchantCostAccountingConfigDTO;
import com.calvatro.finance.model.po.fin.cost.FinMerchantCostAccountingConfigPO;
import com.calvatro.finance.model.vo.fin.FinMerchantCostAccountingConfigVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface FinMerchantCostAccountingConfigService extends IBaseService<Long, FinMerchantCostAccountingConfigPO, IEntity, FinMerchantCostAccountingConfigVO, PageQueryArgs, QueryArgs> {

    public FinMerchantCostAccountingConfigVO getInfo(FinMerchantCostAccountingConfigDTO config);

    public void addCostAccountingConfigWithTx(FinMerchantCostAccountingConfigDTO config) throws Exception;

    /**
     * Returns only an id, read from the warehouse inventory log and not from the config table; the
     * implementation passes the whole DTO to that query.
     */
    public Long getInventoryLogId(FinMerchantCostAccountingConfigDTO config) throws Exception;

    FinMerchantCostAccountingConfigVO getInfoByMerchantId(Long merchantId);
}
