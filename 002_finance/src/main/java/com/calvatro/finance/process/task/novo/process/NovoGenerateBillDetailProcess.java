/*
 * Builds settlement bill detail rows for one store and one bill date from merged bill rows,
 * computing a product settlement fee, a logistics fee and a package fee for each. The constructor
 * takes the config lookups prepared on the store DTO and sets the base batch process's mappers and
 * its query on billDate and storeId; the base class then feeds batches to innerBatchProcess.
 * Logistics rules are searched first among time-windowed configs whose window contains the order's
 * sale-out time, then among untimed configs, widening the product, province and carrier key to
 * "unlimited" step by step.
 */
package com.calvatro.finance.process.task.novo.process;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.business.mapper.novo.NovoMergeBillMapper;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillDetailMapper;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementDateIteratorDTO;
import com.calvatro.finance.model.enums.novo.CalculationTypeEnum;
import com.calvatro.finance.model.enums.novo.MarkStatusEnum;
import com.calvatro.finance.model.enums.novo.NovoBillTypeEnum;
import com.calvatro.finance.model.po.novo.NovoBillConfigPO;
import com.calvatro.finance.model.po.novo.NovoMergeBillPO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillDetailPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.finance.utils.StringUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;

public class NovoGenerateBillDetailProcess extends AbstractBatchProcess<NovoMergeBillPO, NovoSettlementBillDetailPO> {

    /**
     * Product ids whose settlement price and fee are forced to zero.
     */
    private final Set<Long> zeroMpIdSet;

    /**
     * Untimed logistics configs keyed by product, province and carrier; used only as the fallback
     * in getNovoBillConfigPO.
     */
    private final Map<String, NovoBillConfigPO> logisticsMap;

    /**
     * Time-windowed logistics configs, filtered per order by sale-out time.
     */
    private final List<NovoBillConfigPO> novoBillConfigPOList;

    private final Map<Long, List<NovoBillConfigPO>> packageMap;

    private final String unlimited = "unlimited";

    public NovoGenerateBillDetailProcess(NovoSettlementDateIteratorDTO dto) {
        BaseStoreInfoDTO baseStoreInfoDTO = dto.getBaseStoreInfoDTO();
        Long storeId = baseStoreInfoDTO.getStoreId();
        this.novoBillConfigPOList = baseStoreInfoDTO.getLogisticsList();
        this.resultMapper = SpringApplicationContext.getBean(NovoSettlementBillDetailMapper.class);
        this.selectMapper = SpringApplicationContext.getBean(NovoMergeBillMapper.class);
        this.zeroMpIdSet = baseStoreInfoDTO.getZeroMpIdSet();
        this.logisticsMap = baseStoreInfoDTO.getLogisticsMap();
        this.packageMap = baseStoreInfoDTO.getPackageMap();
        this.queryParam = new Q().eq("billDate", dto.getBillDate())
                .eq("storeId", storeId);
    }

    @Override
    protected String[] getUpdateFields() {
        return new String[]{
                "productSettlementFee",
                "logisticsFee",
                "packageFee"
        };
    }

    @Override
    protected void innerBatchProcess(List<NovoMergeBillPO> toProcessList) {
        List<NovoSettlementBillDetailPO> result = toProcessList.stream()
                .map(this::buildSettlementDetail)
                .collect(Collectors.toList());
        // Results go to the base class deduplication, with mergeId as the column and getMergeId as
        // the key on both sides.
        buildDeduplicationResult(result, "mergeId",
                NovoSettlementBillDetailPO::getMergeId,
                NovoSettlementBillDetailPO::getMergeId, true);
    }

    private NovoSettlementBillDetailPO buildSettlementDetail(NovoMergeBillPO novoMergeBillPO) {
        NovoSettlementBillDetailPO billPo = new NovoSettlementBillDetailPO();
        billPo.setMergeId(novoMergeBillPO.getId());
        billPo.setBillMonth(novoMergeBillPO.getBillMonth());
        billPo.setBillDate(novoMergeBillPO.getBillDate());
        billPo.setChannelCode(novoMergeBillPO.getChannelCode());
        billPo.setChannelName(novoMergeBillPO.getChannelName());
        billPo.setStoreId(novoMergeBillPO.getStoreId());
        billPo.setStoreName(novoMergeBillPO.getStoreName());
        billPo.setOrderCode(novoMergeBillPO.getOrderCode());
        billPo.setHysOrderCode(novoMergeBillPO.getOrderCode());
        billPo.setOutOrderCode(novoMergeBillPO.getOutOrderCode());
        billPo.setBillType(novoMergeBillPO.getBillType());
        billPo.setOrderCreateTime(novoMergeBillPO.getOrderCreateTime());
        billPo.setOutOfStockOrderNo(novoMergeBillPO.getOutOfStockOrderNo());
        billPo.setSaleOutTime(novoMergeBillPO.getSaleOutTime());
        billPo.setStoreMpCode(novoMergeBillPO.getStoreMpCode());
        billPo.setStoreMpName(novoMergeBillPO.getStoreMpName());
        billPo.setStoreMpId(novoMergeBillPO.getStoreMpId());
        billPo.setNum(novoMergeBillPO.getNum());
        fillProductSettlementFee(novoMergeBillPO, billPo);
        // Waybill, carrier and province must be set before the fee calculations below, because
        // those read them back from billPo rather than from the merged bill.
        billPo.setWaybill(novoMergeBillPO.getWaybill());
        billPo.setLogisticsCompany(novoMergeBillPO.getLogisticsCompany());
        billPo.setProvince(novoMergeBillPO.getProvince());
        //物流费用计算
        billPo.setLogisticsFee(calculationLogistics(billPo));
        //打包费用计算
        billPo.setPackageFee(calculationPackageFee(billPo));
        billPo.setMarkStatus(MarkStatusEnum.NORMAL.getCode());
        return billPo;
    }

    private void fillProductSettlementFee(NovoMergeBillPO novoMergeBillPO, NovoSettlementBillDetailPO billPo) {
        BigDecimal price = novoMergeBillPO.getPrice();
        BigDecimal productSettlementFee = novoMergeBillPO.getSaleTotalAmount();
        // For a bulk-purchase product, both unit price and settlement fee become zero, while
        // saleTotalAmount keeps the merged bill's amount.
        if (zeroMpIdSet.contains(novoMergeBillPO.getStoreMpId())) {
            price = BigDecimal.ZERO;
            productSettlementFee = BigDecimal.ZERO;
        }
        billPo.setPrice(price);
        billPo.setSaleTotalAmount(novoMergeBillPO.getSaleTotalAmount());
        billPo.setProductSettlementFee(productSettlementFee);
    }

    private BigDecimal calculationLogistics(NovoSettlementBillDetailPO billPo) {
        NovoBillConfigPO novoBillConfigPO = getConfig(
                billPo,
                billPo.getStoreMpId(),
                billPo.getProvince(),
                billPo.getLogisticsCompany());
        logger.info("物流配置信息:{}", JSONObject.toJSONString(novoBillConfigPO));
        // No matching rule in either config group means no logistics charge.
        if (novoBillConfigPO == null) {
            logger.warn("novoBillConfigPO规则为空,金额直接返回0参数：{}", JSONObject.toJSON(billPo));
            return BigDecimal.ZERO;
        }
        //物流价格
        BigDecimal logisticsPrice = novoBillConfigPO.getPrice();
        //物流总金额
        BigDecimal totalAmount = new BigDecimal(billPo.getNum()).multiply(logisticsPrice);
        // ORDER calculation charges the price once per row. Otherwise the charge is quantity times
        // price, made positive; for example, num -2 at price 5 gives -10, which is returned as 10.
        return CalculationTypeEnum.ORDER.getType().equals(novoBillConfigPO.getCalculationType())
                ? logisticsPrice : totalAmount.abs();
    }

    private BigDecimal calculationPackageFee(NovoSettlementBillDetailPO billPo) {
        List<Integer> billTypelist = Arrays.asList(NovoBillTypeEnum.SALE_RETURN.getType(),
                NovoBillTypeEnum.REPLENISH_RETURN.getType());
        // Sale returns and replenishment returns carry no package fee.
        if (billTypelist.contains(billPo.getBillType())) {
            logger.warn("销售退回、补发退回打包费用为0");
            return BigDecimal.ZERO;
        }
        List<NovoBillConfigPO> novoBillConfigPOS = packageMap.get(billPo.getStoreId());
        if (CollectionUtil.isEmpty(novoBillConfigPOS)) {
            logger.warn("店铺规则未配置");
            return BigDecimal.ZERO;
        }
        // A config for this exact product wins; otherwise a store-wide config with no product id
        // is used, and in both cases the first match in list order is taken. The fee is the config
        // price as is, not scaled by quantity.
        NovoBillConfigPO novoBillConfigPO = novoBillConfigPOS.stream()
                .filter(p -> Objects.equals(billPo.getStoreMpId(), p.getStoreMpId())).findFirst().orElse(null);
        novoBillConfigPO = ObjectUtils.defaultIfNull(novoBillConfigPO,
                novoBillConfigPOS.stream().filter(p -> p.getStoreMpId() == null).findFirst().orElse(null));
        if (novoBillConfigPO == null) {
            logger.warn("商品和店铺均未配置打包费用规则");
            return BigDecimal.ZERO;
        }
        return novoBillConfigPO.getPrice();
    }

    /**
     * Both window ends must be set and the sale-out time must lie strictly between them, so a time
     * equal to either end does not match. A non-null sale-out time is needed once both ends are
     * set.
     */
    public Boolean matchDeliveryTime(NovoBillConfigPO configPO, NovoSettlementBillDetailPO billPo) {
        return configPO.getDeliveryEndTime() != null &&
                configPO.getDeliveryStartTime() != null
                && billPo.getSaleOutTime().after(configPO.getDeliveryStartTime())
                && billPo.getSaleOutTime().before(configPO.getDeliveryEndTime());
    }

    private NovoBillConfigPO getConfig(NovoSettlementBillDetailPO billPo, Object... keys) {

        // Builds a key map from the time-windowed configs whose window contains this row's
        // sale-out time, keeping the first config per key, then resolves the keys through the
        // widening search.
        List<NovoBillConfigPO> matchingConfigList = novoBillConfigPOList.stream()
                .filter(p -> matchDeliveryTime(p, billPo))
                .collect(Collectors.toList());
        Map<String, NovoBillConfigPO> matchingConfigListMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(matchingConfigList)) {
            matchingConfigListMap = matchingConfigList.stream()
                    .collect(Collectors.toMap(p -> StringUtils.build4Key(
                                    p.getStoreMpId(),
                                    p.getSoldProvinces(),
                                    p.getLogisticsCompany()),
                            Function.identity(), (o1, o2) -> o1));
        }

        return getNovoBillConfigPO(keys, matchingConfigListMap);
    }

    /**
     * The logisticsMap parameter holds the time-matched configs and shadows the field, which holds
     * the untimed ones.
     */
    private NovoBillConfigPO getNovoBillConfigPO(Object[] keys, Map<String, NovoBillConfigPO> logisticsMap) {
        String allKey = StringUtils.build4Key(keys);
        NovoBillConfigPO configPO = logisticsMap.get(allKey);
        if (null != configPO) {
            return configPO;
        }
        // The exact untimed match is remembered as the fallback, but the search still tries every
        // widened key among the time-matched configs first. A time-matched rule with wildcards
        // therefore beats an exact untimed one.
        NovoBillConfigPO unlimitedTimeConfig = this.logisticsMap.get(allKey);
        List<String> allList = new ArrayList<>(Collections.singletonList(allKey));
        //获取规则：store+省+物流、任一为空
        for (Object ignored : keys) {
            //[a_a_a,a_a_unlimited,a_unlimited_a,a_unlimited_unlimited]
            List<String> tempList = new ArrayList<>();
            // Each pass replaces each key value with "unlimited", carrier first, then province,
            // then product, inside every key known so far. The first pass yields keys with one
            // part widened, and later passes add keys with more parts widened, so candidates are
            // tried in order of how many parts are widened.
            for (int i = keys.length; i > 0; i--) {
                String replaceKey = String.valueOf(keys[i - 1]);
                for (String storeKey : allList) {
                    // String.replace swaps every occurrence of the value's text in the key string,
                    // not only its own part.
                    String replaceValue = storeKey.replace(replaceKey, unlimited);
                    // Keys already tried in earlier passes or in this pass are skipped, so each
                    // candidate is looked up at most once.
                    if (!allList.contains(replaceValue) && !tempList.contains(replaceValue)) {
                        tempList.add(replaceValue);
                        configPO = logisticsMap.get(replaceValue);
                        if (configPO != null) {
                            return configPO;
                        }
                        // Only the first untimed hit in candidate order is kept.
                        if (unlimitedTimeConfig == null) {
                            unlimitedTimeConfig = this.logisticsMap.get(replaceValue);
                        }
                    }
                }
            }
            allList.addAll(tempList);
        }
        // Returns null when no key matches in either map.
        return unlimitedTimeConfig;
    }
}
