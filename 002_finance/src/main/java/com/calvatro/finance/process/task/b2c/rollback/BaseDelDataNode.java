/*
 * Base for the rollback delete nodes. process builds a parameter map from the request and passes
 * it, along with the mapper class from getDelMapperClass, to CommonCheckDelProcess.delData.
 * Subclasses only override getDelMapperClass to pick which data the same filter applies to. The
 * base itself returns null.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.process.task.b2c.CommonCheckDelProcess;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BaseDelDataNode extends NodeComponent {

    public void process() throws Exception {
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        Map<String, Object> param = new HashMap<>();
        param.put("platformCode", erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        // The channelCode filter is added only for non-platform codes; platform codes are filtered
        // by platformCode alone.
        if (!erpPaymentChainDTO.getPlatformCodeEnum().getIsPlatform()) {
            param.put("channelCode", erpPaymentChainDTO.getChannelCode());
        }
        List<StoreSettingDTO> storeSettingDTOList = erpPaymentChainDTO.getStoreSettingDTOList();
        // A storeId filter is added only when there is exactly one store setting. With none or
        // with several, there is no storeId key, so the delete is not narrowed by store.
        if (ObjectUtil.isNotEmpty(storeSettingDTOList) && storeSettingDTOList.size() == 1) {
            param.put("storeId", storeSettingDTOList.stream().map(StoreSettingDTO::getStoreId).collect(Collectors.toList()).get(0));
        }
        // billMonth is the first day of the start date's month, so a start date in the middle of a
        // month maps to that month's first day.
        param.put("billMonth", DateUtils.getFirstDayOfMonth(erpPaymentChainDTO.getStartDate()));
        new CommonCheckDelProcess<>(this.getDelMapperClass()).delData(param);
    }

    /**
     * Subclasses registered as Liteflow components override this to supply their mapper.
     */
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return null;
    }
}
