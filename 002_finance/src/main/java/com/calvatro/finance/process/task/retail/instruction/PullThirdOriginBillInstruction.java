/*
 * Drives the pull of third-party channel bills one date at a time across the task's date range. It
 * builds a store-id map from the task's stores, leaving out those whose channel code equals
 * ChannelCodeEnum.MEI_TUAN_O2O. It then hands that map and each successive date to the injected
 * pull service, and nothing runs when no store remains.
 */
package com.calvatro.finance.process.task.retail.instruction;

import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.process.task.retail.RetailBaseDataTaskParamDTO;
import com.calvatro.finance.service.retail.DefaultFinThirdOriginBillPullProcessService;
import com.calvatro.finance.service.retail.FinThirdOriginBillItemService;

import java.util.Date;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class PullThirdOriginBillInstruction {

    private static final Logger logger = LogUtils.getLogger(PullThirdOriginBillInstruction.class);
    @Resource(name = "defaultFinThirdOriginBillPullProcessService")
    private DefaultFinThirdOriginBillPullProcessService defaultFinThirdOriginBillPullProcessService;
    @Resource
    private FinThirdOriginBillItemService finThirdOriginBillItemService;

    public void pull(RetailBaseDataTaskParamDTO dto) {
        logger.info("PullThirdOriginBillInstruction pull begin");
        Date startDate = dto.getStartDate();
        Date endDate = dto.getEndDate();
        logger.info("pull params startDate:{}, endDate:{}", FinDateUtils.transferDateTimeStr(startDate), FinDateUtils.transferDateTimeStr(endDate));
        // toMap has no merge function, so two kept stores with the same storeId throw
        // IllegalStateException.
        Map<Long, ChannelMerchantPO> storeMap = dto.getStores().stream().filter(s -> !s.getChannelCode().equals(ChannelCodeEnum.MEI_TUAN_O2O.getCode())).collect(Collectors.toMap(ChannelMerchantPO::getStoreId, po -> po));
        // When every store is filtered out, the method returns before the service is ever called.
        if (CollectionUtils.isEmpty(storeMap)) {
            logger.warn("pull storeMap is null");
            return;
        }
        // As a do-while, the service is called for startDate even when it is already after
        // endDate. After that, startDate advances through DateUtil.getDateAdd until it compares
        // later than endDate, and because full Date values are compared, the time of day counts.
        do {
            logger.info("defaultFinThirdOriginBillPullProcessService pull params startDate:{}", startDate);
            defaultFinThirdOriginBillPullProcessService.pull(storeMap, startDate);
            startDate = DateUtil.getDateAdd(startDate, 1);
        } while (startDate.compareTo(endDate) <= 0);
        logger.info("PullThirdOriginBillInstruction pull down");
    }


}
