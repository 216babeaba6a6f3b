/*
 * Base node for month-scoped deletes. It builds a parameter map with billMonth from the chain
 * start date, and with storeId only when there is exactly one store. The map goes to
 * CommonCheckDelProcess, using whichever mapper a subclass returns from getDelMapperClass.
 */
package com.calvatro.finance.process.task.novo.del;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.process.task.b2c.CommonCheckDelProcess;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 新公海基础删除服务
 */
public class NovoBaseDelNode extends NodeComponent {

    @Override
    public void process() throws Exception {
        NovoSettlementChainDTO novoSettlementChainDTO = (NovoSettlementChainDTO) this.getRequestData();
        Map<String, Object> param = new HashMap<>(2);
        Collection<BaseStoreInfoDTO> values = novoSettlementChainDTO.getBaseStoreInfoDTOMap().values();
        // With zero stores or more than one, the map carries only billMonth.
        if (ObjectUtil.isNotEmpty(values) && values.size() == 1) {
            param.put("storeId", values.iterator().next().getStoreId());
        }
        param.put("billMonth", DateUtils.getFirstDayOfMonth(novoSettlementChainDTO.getStartDate()));
        (new CommonCheckDelProcess<>(getDelMapperClass())).delData(param);
    }

    /**
     * Subclasses override this to pick the table. The base returns null and has no
     * LiteflowComponent annotation, so only subclasses are registered as nodes.
     */
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return null;
    }

}
