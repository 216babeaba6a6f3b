/*
 * Produces Novo OMS bill rows from sales-order item rows, paging through items for the stores and
 * time window carried by the settlement DTO. Each page is enriched with paid-order data and
 * store/channel details. A unit price and a merge key are then computed, and the page is
 * deduplicated by soItemId. The constructor builds one shared params map that getMaxId and
 * selectList both query with, and selectList rewrites its paging keys on each call.
 */
package com.calvatro.finance.process.task.novo.process;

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
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class NovoGenerateOmsProcess extends AbstractBatchProcess<NovoOmsBillPO, NovoOmsBillPO> {

    private final NovoOmsSoItemMapper novoOmsSoItemMapper;
    private final NovoSettlementChainDTO dto;
    /**
     * Holds startTime, endTime and the store id set; selectList adds maxId and count to this same
     * map, so they persist between calls.
     */
    private final Map<String, Object> params;
    private final OmsSoMapper omsSoMapper;

    public NovoGenerateOmsProcess(NovoSettlementChainDTO dto) {

        this.dto = dto;
        Map<Long, BaseStoreInfoDTO> baseStoreInfoDTOMap = dto.getBaseStoreInfoDTOMap();
        Set<Long> storeList = baseStoreInfoDTOMap.keySet();

        novoOmsSoItemMapper = SpringApplicationContext.getBean(NovoOmsSoItemMapper.class);
        // Fills the inherited resultMapper, giving the base batch process the bill mapper for
        // writing results.
        resultMapper = SpringApplicationContext.getBean(NovoOmsBillMapper.class);
        omsSoMapper = SpringApplicationContext.getBean(OmsSoMapper.class);

        params = new HashMap<>(4);
        params.put("startTime", dto.getStartTime());
        params.put("endTime", dto.getEndTime());
        params.put("storeList", storeList);
    }

    @Override
    protected Long getMaxId() {

        long startTime = System.nanoTime();
        logger.info("{}.{}调用前", getClass().getSimpleName(), "getMaxId");
        Long maxId = novoOmsSoItemMapper.getMinId(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    @Override
    protected List<NovoOmsBillPO> selectList(Long maxId) {

        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", getClass().getSimpleName(), "selectList", maxId);
        params.put("maxId", maxId);
        // Page size: at most 4000 item rows are requested per query.
        params.put("count", 4000 );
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

        //填充order相关信息
        fillOrderInfo(toProcessList);
        //去重
        buildDeduplicationResult(toProcessList, "soItemId", NovoOmsBillPO::getSoItemId, NovoOmsBillPO::getSoItemId);
    }

    private void fillOrderInfo(List<NovoOmsBillPO> toProcessList) {
        // Items whose order code is missing from the paid-order map are skipped here and stay
        // unenriched, but they still reach deduplication.
        Map<String, OmsSoPO> orderMap = queryOmsSoMap(toProcessList);
        Map<Long, BaseStoreInfoDTO> baseStoreInfoDTOMap = dto.getBaseStoreInfoDTOMap();
        toProcessList.stream()
                .filter(p -> orderMap.containsKey(p.getOrderCode()))
                .forEach(p -> {
                    p.setId(null);
                    BaseStoreInfoDTO baseStoreInfoDTO = baseStoreInfoDTOMap.get(p.getStoreId());
                    OmsSoPO omsSoPO = orderMap.get(p.getOrderCode());
                    p.setOrderCreateTime(omsSoPO.getOrderCreateTime());
                    p.setOutOrderCode(omsSoPO.getOutOrderCode());

                    //匹配单号
                    String matchOrderCode =  StringUtils.isNotEmpty(omsSoPO.getOutOrderCode())&& omsSoPO.getOutOrderCode().length() > 23
                            ? p.getOrderCode() : p.getOutOrderCode();
                    p.setMatchOrderCode(matchOrderCode);

                    p.setBillDate(omsSoPO.getOrderCreateTime());
                    p.setChannelCode(baseStoreInfoDTO.getChannelCode());
                    p.setStoreName(baseStoreInfoDTO.getStoreName());
                    p.setChannelName(baseStoreInfoDTO.getChannelName());
                    // Unit price is the item amount divided by num, rounded HALF_UP to 2 places,
                    // so 10.00 over 3 gives 3.33. A num of zero makes divide throw
                    // ArithmeticException.
                    BigDecimal price = p.getProductItemAmount().divide(new BigDecimal(p.getNum().intValue()), 2, RoundingMode.HALF_UP);
                    p.setPrice(price);
                    // Joins the match code and merchant product code with '#', e.g. "SO1#P9".
                    p.setMergeKey(p.getMatchOrderCode() + "#" +p.getThirdMerchantProductCode());
                });
    }

    private Map<String, OmsSoPO> queryOmsSoMap(List<NovoOmsBillPO> toProcessList) {
        Set<String> orderCodeList = toProcessList.stream().map(NovoOmsBillPO::getOrderCode).collect(Collectors.toSet());
        // The platform flag comes only from the first store's channel code, so every order in the
        // batch is queried under that one platform. An empty store list makes get(0) throw.
        String channelCode = dto.getBaseStoreInfoDTOList().get(0).getChannelCode();


        Map<String,Object> paramsMap = new HashMap<>(2);
        paramsMap.put("orderCodes",orderCodeList);
        paramsMap.put("platformCode",PlatformCodeEnum.getTableFlagByChannelCode(channelCode));
        List<OmsSoPO> finOmsSoPOS = omsSoMapper.queryPaidOrders(paramsMap);
        // If duplicate order codes come back, the first row is kept.
        return finOmsSoPOS.stream().collect(Collectors.toMap(OmsSoPO::getOrderCode, p -> p , (v1, v2) -> v1));
    }
}
