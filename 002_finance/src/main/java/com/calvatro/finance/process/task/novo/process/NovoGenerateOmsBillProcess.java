/*
 * Builds NovoOmsBillPO bills from OMS sales order item rows, in pages of 4000, for the stores in
 * the chain DTO's store map within its start and end time. Each batch goes to the inherited
 * deduplication helper keyed on soItemId. fillOrderInfo then works on the inherited
 * toAddResultList. It keeps only rows whose order code is among the paid orders found for the
 * platform code and whose num is set. It then copies order time, outer order code, store, channel
 * and a computed unit price onto them.
 */
package com.calvatro.finance.process.task.novo.process;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.OmsSoMapper;
import com.calvatro.finance.business.mapper.novo.NovoOmsBillMapper;
import com.calvatro.finance.business.mapper.novo.NovoOmsSoItemMapper;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.po.b2c.OmsSoPO;
import com.calvatro.finance.model.po.novo.NovoOmsBillPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

@SuppressWarnings("all")
public class NovoGenerateOmsBillProcess extends AbstractBatchProcess<NovoOmsBillPO, NovoOmsBillPO> {
    private final NovoOmsSoItemMapper novoOmsSoItemMapper;

    private final NovoSettlementChainDTO dto;

    /**
     * Shared query parameters; selectList overwrites maxId and count on every call, so later
     * getMaxId calls carry them too.
     */
    private final Map<String, Object> params;
    private final OmsSoMapper omsSoMapper;

    public NovoGenerateOmsBillProcess(NovoSettlementChainDTO dto) {
        this.dto = dto;
        // The store map's key set becomes the storeList filter, and fillOrderInfo later reads
        // store data from the same map by store id.
        Map<Long, BaseStoreInfoDTO> baseStoreInfoDTOMap = dto.getBaseStoreInfoDTOMap();
        Set<Long> storeList = baseStoreInfoDTOMap.keySet();
        this.novoOmsSoItemMapper = SpringApplicationContext.getBean(NovoOmsSoItemMapper.class);
        // Rows are read through NovoOmsSoItemMapper, while resultMapper is set to
        // NovoOmsBillMapper.
        this.resultMapper = SpringApplicationContext.getBean(NovoOmsBillMapper.class);
        this.omsSoMapper = SpringApplicationContext.getBean(OmsSoMapper.class);
        params = new HashMap<>(4);
        params.put("startTime", dto.getStartTime());
        params.put("endTime", dto.getEndTime());
        params.put("storeList", storeList);
    }

    @Override
    protected Long getMaxId() {
        long startTime = System.nanoTime();
        logger.info("{}.{}调用前", getClass().getSimpleName(), "getMaxId");
        Long maxId = novoOmsSoItemMapper.getMaxId(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    @Override
    protected List<NovoOmsBillPO> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", getClass().getSimpleName(), "selectList", maxId);
        params.put("maxId", maxId);
        params.put("count", 4000);

        List<NovoOmsBillPO> list = novoOmsSoItemMapper.queryOmsList(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "selectList", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }

    @Override
    protected String[] getUpdateFields() {
        return new String[0];
    }

    @Override
    protected void innerBatchProcess(List<NovoOmsBillPO> toProcessList) {
        // The helper's return value is not used; fillOrderInfo reads toAddResultList instead.
        buildDeduplicationResult(toProcessList, "soItemId", NovoOmsBillPO::getSoItemId, NovoOmsBillPO::getSoItemId);

        //补充订单信息
        fillOrderInfo();
    }

    private void fillOrderInfo() {
        if (CollectionUtil.isEmpty(toAddResultList)) {
            logger.info("toProcessList为空直接跳过");
            return;
        }
        Map<String, OmsSoPO> orderMap = queryOmsSoMap(toAddResultList);
        Map<Long, BaseStoreInfoDTO> baseStoreInfoDTOMap = dto.getBaseStoreInfoDTOMap();
        // toAddResultList is replaced by a filtered copy that drops rows whose order is not a paid
        // order from queryOmsSoMap and rows whose num is null.
        toAddResultList = toAddResultList.stream().filter(p -> orderMap.containsKey(p.getOrderCode()) && (null != p.getNum())).collect(Collectors.toList());
        toAddResultList.forEach(p -> {
            // Clears the id carried over from the queried item row.
            p.setId(null);
            // The row's store must be in the chain DTO's map, since its channel and store name are
            // read below without a null check.
            BaseStoreInfoDTO baseStoreInfoDTO = baseStoreInfoDTOMap.get(p.getStoreId());
            String orderCode = p.getOrderCode();
            OmsSoPO omsSoPO = orderMap.get(orderCode);
            p.setOrderCreateTime(omsSoPO.getOrderCreateTime());
            // Bill date and bill month both come from the order creation time, with the month
            // taken as its first day.
            p.setBillMonth(DateUtils.getFirstDayOfMonth(omsSoPO.getOrderCreateTime()));
            p.setOutOrderCode(omsSoPO.getOutOrderCode());
            p.setMatchOrderCode(orderCode);
            p.setBillDate(omsSoPO.getOrderCreateTime());
            p.setChannelCode(baseStoreInfoDTO.getChannelCode());
            p.setStoreName(baseStoreInfoDTO.getStoreName());
            p.setChannelName(baseStoreInfoDTO.getChannelName());
            // Unit price is the item amount divided by num, rounded half up to 2 places; for
            // example, 100.00 over 3 gives 33.33. A num of 0 makes divide throw
            // ArithmeticException.
            BigDecimal price = p.getProductItemAmount().divide(new BigDecimal(p.getNum().intValue()), 2, RoundingMode.HALF_UP);
            p.setPrice(price);
            // The merge key is orderCode#thirdMerchantProductCode.
            p.setMergeKey(p.getOrderCode() + "#" + p.getThirdMerchantProductCode());
        });
    }

    /**
     * 查询已付款订单
     */
    private Map<String, OmsSoPO> queryOmsSoMap(List<NovoOmsBillPO> toProcessList) {
        Set<String> orderCodeList = toProcessList.stream().map(NovoOmsBillPO::getOrderCode).collect(Collectors.toSet());
        Map<String,Object> paramsMap = new HashMap<>(2);
        paramsMap.put("orderCodes",orderCodeList);
        paramsMap.put("platformCode",PlatformCodeEnum.PLATFORM.getCode());
        // Orders are fetched once for the distinct order codes in the batch, limited to
        // PlatformCodeEnum.PLATFORM; when an order code repeats, the first row is kept.
        List<OmsSoPO> finOmsSoPOS = omsSoMapper.queryPaidOrders(paramsMap);
        return finOmsSoPOS.stream().collect(Collectors.toMap(OmsSoPO::getOrderCode, p -> p, (v1, v2) -> v1));
    }
}
