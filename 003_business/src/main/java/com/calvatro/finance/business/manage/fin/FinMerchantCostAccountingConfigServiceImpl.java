/*
 * Keys cost accounting configs by merchant: both lookups filter on merchantId alone and return a
 * single VO, and the save path reuses that lookup to decide between insert and update. getMapper
 * hands the injected config mapper to the OdyEntityService base, and the inventory log id comes
 * from a separate mapper.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.finance.business.mapper.fin.cost.FinMerchantCostAccountingConfigMapper;
import com.calvatro.finance.business.mapper.inventory.FinWarehouseInventoryLogMapper;
import com.calvatro.finance.model.dto.fin.FinMerchantCostAccountingConfigDTO;
import com.calvatro.finance.model.po.fin.cost.FinMerchantCostAccountingConfigPO;
import com.calvatro.finance.model.vo.fin.FinMerchantCostAccountingConfigVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FinMerchantCostAccountingConfigServiceImpl extends OdyEntityService<FinMerchantCostAccountingConfigPO, FinMerchantCostAccountingConfigVO, PageQueryArgs, QueryArgs, FinMerchantCostAccountingConfigMapper> implements FinMerchantCostAccountingConfigService {

    @Resource
    private FinMerchantCostAccountingConfigMapper mapper;
    @Resource
    private FinWarehouseInventoryLogMapper finWarehouseInventoryLogMapper;

    @Override
    public FinMerchantCostAccountingConfigMapper getMapper() {
        return mapper;
    }

    @Override
    public FinMerchantCostAccountingConfigVO getInfo(FinMerchantCostAccountingConfigDTO config) {
        // The cast adapts the Q builder to the parameter type of get.
        // addCostAccountingConfigWithTx treats a null result as "no config stored for this
        // merchant".
        FinMerchantCostAccountingConfigVO configInfoVO = this.get((AbstractQueryFilterParam) new Q().eq("merchantId", config.getMerchantId()));
        return configInfoVO;
    }

    @Override
    public void addCostAccountingConfigWithTx(FinMerchantCostAccountingConfigDTO config) throws Exception {
        FinMerchantCostAccountingConfigVO configInfoVO = this.getInfo(config);
        // No row matches this merchantId, so the DTO is inserted as a new config.
        if (configInfoVO == null) {
            this.addWithTx(config);
        } else {
            // Copies the stored id onto the incoming DTO, overwriting any id the caller set, so
            // the update targets the existing row; for example, stored id 7 for merchant 42 makes
            // the DTO carry id 7 before updateWithTx.
            config.setId(configInfoVO.getId());
            this.updateWithTx(config);
        }
    }

    @Override
    public Long getInventoryLogId(FinMerchantCostAccountingConfigDTO config) throws Exception {
        return finWarehouseInventoryLogMapper.queryByMerchantId(config);
    }

    @Override
    public FinMerchantCostAccountingConfigVO getInfoByMerchantId(Long merchantId) {
        // Runs the same merchantId lookup as getInfo, for callers that hold only the id.
        FinMerchantCostAccountingConfigVO configInfoVO = this.get((AbstractQueryFilterParam) new Q().eq("merchantId", merchantId));
        return configInfoVO;
    }
}
