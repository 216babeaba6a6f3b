/*
 * Walks the stores in the shared request data and, before handing them to the loop, loads each
 * store's billing configs and sorts them into the lookups the bill detail step reads.
 * Bulk-purchase flags become a set of zero-priced products. Logistics-fee configs are split per
 * sold province and divided into untimed entries keyed by product, province and carrier, plus
 * time-windowed entries kept as a list. Package-fee configs are grouped by store, and the store
 * DTOs are changed in place.
 */
package com.calvatro.finance.process.task.novo.iterator;

import com.calvatro.finance.business.mapper.novo.NovoBillConfigMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.enums.novo.NovoConfigTypeEnum;
import com.calvatro.finance.model.po.novo.NovoBillConfigPO;
import com.calvatro.finance.utils.StringUtils;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIteratorComponent;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.BeanUtils;

@LiteflowComponent("novoStoreIteratorNode")
public class NovoStoreIteratorNode extends NodeIteratorComponent {

    @Resource
    NovoBillConfigMapper novoBillConfigMapper;

    @Override
    public Iterator<BaseStoreInfoDTO> processIterator() throws Exception {
        NovoSettlementChainDTO novoSettlementChainDTO = getRequestData();
        // Every store is filled before the iterator is returned, so each loop pass finds its
        // configs already attached.
        novoSettlementChainDTO.getBaseStoreInfoDTOMap().values().forEach(this::fillBillConfig);
        return novoSettlementChainDTO.getBaseStoreInfoDTOMap().values().iterator();
    }

    private void fillBillConfig(BaseStoreInfoDTO e) {
        Long storeId = e.getStoreId();
        List<NovoBillConfigPO> configPOS = novoBillConfigMapper.list(new Q().eq("storeId", storeId));
        // Only bulk-purchase configs whose flag equals CommonConst.ONE mark a product as
        // zero-priced.
        Set<Long> zeroMpIdSet = configPOS.stream().filter(p -> NovoConfigTypeEnum.BULK_PURCHASE.getType().equals(p.getType()))
                .filter(p -> Objects.equals(p.getIsBulkPurchase(), CommonConst.ONE))
                .map(NovoBillConfigPO::getStoreMpId).collect(Collectors.toSet());
        // True when a config lacks either end of its delivery window, so it applies at any time.
        Predicate<NovoBillConfigPO> function = p -> p.getDeliveryEndTime() == null || p.getDeliveryStartTime() == null;
        // A logistics config that lists several provinces separated by semicolons becomes one copy
        // per province, so each key below holds a single province; a null province list yields one
        // copy with an empty province.
        List<NovoBillConfigPO> novoBillConfigPOStream = configPOS.stream().filter(p -> NovoConfigTypeEnum.LOGISTICS_FEE.getType().equals(p.getType()))
                .flatMap(p -> Arrays
                        .stream(ObjectUtils.defaultIfNull(p.getSoldProvinces(), "").split(";"))
                        .map(k -> {
                            NovoBillConfigPO configPO = new NovoBillConfigPO();
                            BeanUtils.copyProperties(p, configPO);
                            configPO.setSoldProvinces(k);
                            return configPO;
                        })).collect(Collectors.toList());
        // When two untimed copies share product, province and carrier, the first one found is
        // kept.
        Map<String, NovoBillConfigPO> logisticsMap = novoBillConfigPOStream.stream().filter(function)
                .collect(Collectors.toMap(p ->
                        StringUtils.build4Key(
                                p.getStoreMpId(),
                                p.getSoldProvinces(),
                                p.getLogisticsCompany()), Function.identity(), (o1, o2) -> o1));
        // Copies with both window ends set stay in a list and are matched later against each
        // order's sale-out time.
        List<NovoBillConfigPO> logisticsList = novoBillConfigPOStream.stream().filter(p -> !function.test(p)).collect(Collectors.toList());
        Map<Long, List<NovoBillConfigPO>> packageMap = configPOS.stream().filter(p -> NovoConfigTypeEnum.PACKAGE_FEE.getType().equals(p.getType()))
                .collect(Collectors.groupingBy(NovoBillConfigPO::getStoreId));
        e.setLogisticsList(logisticsList);
        e.setLogisticsMap(logisticsMap);
        e.setPackageMap(packageMap);
        e.setZeroMpIdSet(zeroMpIdSet);
    }
}
