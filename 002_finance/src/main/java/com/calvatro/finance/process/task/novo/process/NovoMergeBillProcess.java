/*
 * Turns ERP bill rows for a date range and a set of stores into merged bill rows, one per unique
 * code, enriched with OMS bill data. ERP rows are read in batches of up to 4000, ordered by id,
 * through shared query parameters. Each ERP row becomes one merge row filled from the OMS bill
 * with the same merge key, and a missing outer order code is then looked up by order code. Rows
 * whose ERP id is already recorded in an existing merged row of the month are dropped. The
 * remaining rows are combined per unique code; each result is either appended to the existing row
 * and queued in toUpdateResultList, or queued as new in toAddResultList.
 */
package com.calvatro.finance.process.task.novo.process;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.novo.NovoErpBillMapper;
import com.calvatro.finance.business.mapper.novo.NovoMergeBillMapper;
import com.calvatro.finance.business.mapper.novo.NovoOmsBillMapper;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.enums.novo.NovoBillTypeEnum;
import com.calvatro.finance.model.enums.novo.ProductTypeEnum;
import com.calvatro.finance.model.po.novo.NovoErpBillPO;
import com.calvatro.finance.model.po.novo.NovoMergeBillPO;
import com.calvatro.finance.model.po.novo.NovoOmsBillPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class NovoMergeBillProcess extends AbstractBatchProcess<NovoErpBillPO, NovoMergeBillPO> {
    private final NovoErpBillMapper novoErpBillMapper;
    private final NovoOmsBillMapper novoOmsBillMapper;
    NovoSettlementChainDTO dto;
    /**
     * Shared query parameters. The time range and store ids are set once, while maxId and count
     * are rewritten by every selectList call, so every later mapper call sees the latest values.
     */
    private final Map<String, Object> params;

    public NovoMergeBillProcess(NovoSettlementChainDTO dto) {
        Map<Long, BaseStoreInfoDTO> baseStoreInfoDTOMap = dto.getBaseStoreInfoDTOMap();
        //所有渠道
        Set<Long> storeList = baseStoreInfoDTOMap.keySet();
        this.novoErpBillMapper = SpringApplicationContext.getBean(NovoErpBillMapper.class);
        this.novoOmsBillMapper = SpringApplicationContext.getBean(NovoOmsBillMapper.class);
        this.resultMapper = (BaseMapper)SpringApplicationContext.getBean(NovoMergeBillMapper.class);
        this.dto = dto;
        this.params = new HashMap(4);
        this.params.put("startTime", dto.getStartDate());
        this.params.put("endTime", dto.getEndDate());
        this.params.put("storeList", storeList);
    }

    @Override
    protected Long getMaxId() {
        // Elapsed time is measured with nanoTime and logged through
        // FinDateTimeUtils.convertSeconds.
        Long startTime = System.nanoTime();
        this.logger.info("{}.{}调用前", this.getClass().getSimpleName(), "getMaxId");
        Long maxId = this.novoErpBillMapper.getMaxId(this.params);
        this.logger.info("{}.{}调用后耗时：{}, 返回值为：{}", new Object[]{this.getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId});
        return maxId;
    }

    @Override
    protected List<NovoErpBillPO> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        this.logger.info("{}.{}调用前，参数：maxId={}", new Object[]{this.getClass().getSimpleName(), "selectList", maxId});
        // Stores the cursor in the shared map, so the next query continues from the id passed in.
        this.params.put("maxId", maxId);
        this.params.put("count", 4000);
        List<NovoErpBillPO> list = this.novoErpBillMapper.queryErpBill(this.params);
        this.logger.info("{}.{}调用后耗时：{}, 返回值为：{}", new Object[]{this.getClass().getSimpleName(), "selectList", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size()});
        return list;
    }

    @Override
    protected String[] getUpdateFields() {
        // These are the merged columns that change when new ERP rows are appended to an existing
        // merged row.
        return new String[]{"erpBillIds", "omsBillIds", "omsBillIds", "saleTotalAmount"};
    }

    @Override
    protected void innerBatchProcess(List<NovoErpBillPO> toProcessList) {
        List<NovoMergeBillPO> mergeBillList = this.getNovoMergeBillPOS(toProcessList);
        // 判断是否重复产生，重复则更新
        List<String> uniqueCodeList = mergeBillList.stream().map(NovoMergeBillPO::getUniqueCode).collect(Collectors.toList());
        // Existing merged rows are looked up only in the month of the chain's start date, not in
        // the month of each ERP bill date.
        List<NovoMergeBillPO> existResultList = this.resultMapper.list((new Q()).in("uniqueCode", uniqueCodeList).eq("billMonth", DateUtils.getFirstDayOfMonth(this.dto.getStartDate())));
        // An existing erpBillIds value is a comma-separated id list; splitting it yields every ERP
        // id already merged.
        Set<Long> erpIds = existResultList.stream().flatMap((p) -> {
            return Arrays.stream(p.getErpBillIds().split(","));
        }).map(Long::parseLong).collect(Collectors.toSet());
        // 先用erpId过滤一遍未生成的数据
        mergeBillList = mergeBillList.stream().filter((p) -> {
            return !erpIds.contains(Long.parseLong(p.getErpBillIds()));
        }).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(mergeBillList)) {
            // Keeps the first existing row for each unique code.
            Map<String, NovoMergeBillPO> existMap = existResultList.stream().collect(Collectors.toMap(NovoMergeBillPO::getUniqueCode, Function.identity(), (v1, v2) -> {
                return v1;
            }));
            Map<String, List<NovoMergeBillPO>> collectMap = mergeBillList.stream().collect(Collectors.groupingBy(NovoMergeBillPO::getUniqueCode));
            // Each group is collapsed into one row before it is matched, so several new ERP rows
            // sharing a code are added to the existing row in one step.
            collectMap.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, (df) -> {
                return buildNovoMergeBillPO(df.getValue());
            })).values().forEach((p) -> {
                String uniqueCode = p.getUniqueCode();
                NovoMergeBillPO novoMergeBillPO = existMap.get(uniqueCode);
                // Example: an existing row with ids "11,12" and amount 100, plus a new row "13"
                // with amount 20, becomes "11,12,13" with amount 120.
                if (novoMergeBillPO != null) {
                    novoMergeBillPO.setErpBillIds(novoMergeBillPO.getErpBillIds() + "," + p.getErpBillIds());
                    novoMergeBillPO.setOmsBillIds(novoMergeBillPO.getOmsBillIds() + "," + p.getOmsBillIds());
                    novoMergeBillPO.setSaleTotalAmount(novoMergeBillPO.getSaleTotalAmount().add(p.getSaleTotalAmount()));
                    this.toUpdateResultList.add(novoMergeBillPO);
                } else {
                    this.toAddResultList.add(p);
                }

            });
        }

    }

    /**
     * Mutates and returns the group's first element. It sums saleTotalAmount, joins the ERP ids,
     * and joins only the non-empty OMS ids. For example, amounts 10 and -3 with ERP ids 1 and 2
     * give 7 and "1,2".
     */
    private static NovoMergeBillPO buildNovoMergeBillPO(List<NovoMergeBillPO> list) {
        BigDecimal saleTotalAmount = list.stream().map(NovoMergeBillPO::getSaleTotalAmount).collect(Collectors.toList()).stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        String erpBillIds = list.stream().map(NovoMergeBillPO::getErpBillIds).collect(Collectors.joining(","));
        String omsBillIds = list.stream().map(NovoMergeBillPO::getOmsBillIds).filter(StringUtils::isNotEmpty).collect(Collectors.joining(","));
        NovoMergeBillPO novoMergeBillPO = list.get(0);
        novoMergeBillPO.setSaleTotalAmount(saleTotalAmount);
        novoMergeBillPO.setErpBillIds(erpBillIds);
        novoMergeBillPO.setOmsBillIds(omsBillIds);
        return novoMergeBillPO;
    }

    private List<NovoMergeBillPO> getNovoMergeBillPOS(List<NovoErpBillPO> toProcessList) {
        Set<String> mergeKeyList = toProcessList.stream().map(NovoErpBillPO::getMergeKey).collect(Collectors.toSet());
        // Loads the OMS bills for the batch's merge keys and keeps the first one per key when
        // several match.
        List<NovoOmsBillPO> novoOmsBillList = this.novoOmsBillMapper.list((new Q()).in("mergeKey", mergeKeyList));
        Map<String, NovoOmsBillPO> omsBillMap = novoOmsBillList.stream().collect(Collectors.toMap(NovoOmsBillPO::getMergeKey, Function.identity(), (k1, k2) -> {
            return k1;
        }));
        List<NovoMergeBillPO> novoMergeBillPOS = this.buildMergeBill(toProcessList, omsBillMap);
        // Runs after building, so rows whose OMS match had no outer order code, or that had no
        // match at all, get a second lookup by order code.
        this.fillOutOrderCode(novoMergeBillPOS);
        return novoMergeBillPOS;
    }

    private void fillOutOrderCode(List<NovoMergeBillPO> novoMergeBillPOS) {
        List<NovoMergeBillPO> noOutCodeList = novoMergeBillPOS.stream().filter((p) -> {
            return StringUtils.isEmpty(p.getOutOrderCode());
        }).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(noOutCodeList)) {
            this.logger.info("无外部订单号为空数据,直接返回");
        } else {
            Set<String> orderCodeSet = noOutCodeList.stream().map(NovoMergeBillPO::getOrderCode).collect(Collectors.toSet());
            // Selects only the two columns and keeps the first outer order code per order code.
            Map<String, String> orderCodeMap = this.novoOmsBillMapper.list((new Q(new String[]{"orderCode", "outOrderCode"})).in("orderCode", orderCodeSet)).stream().collect(Collectors.toMap(NovoOmsBillPO::getOrderCode, NovoOmsBillPO::getOutOrderCode, (v1, v2) -> {
                return v1;
            }));
            noOutCodeList.forEach((p) -> {
                // A row whose order code finds no OMS bill is set to null.
                p.setOutOrderCode(orderCodeMap.get(p.getOrderCode()));
            });
        }

    }

    private static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap();
        return (t) -> {
            return seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
        };
    }

    private List<NovoMergeBillPO> buildMergeBill(List<NovoErpBillPO> toProcessList, Map<String, NovoOmsBillPO> omsBillMap) {
        // Builds one merge row per ERP row; without an OMS match, price stays zero and the
        // quantity stays 0.
        return toProcessList.stream().map((p) -> {
            NovoMergeBillPO novoMergeBillPO = new NovoMergeBillPO();
            NovoOmsBillPO novoOmsBillPO = omsBillMap.get(p.getMergeKey());
            // Fallback key, used only when no OMS bill shares the merge key.
            String uniqueCode = p.getOrderCode() + "#" + p.getGoodsCode() + "#" + p.getBillType();
            BigDecimal price = BigDecimal.ZERO;
            Integer num = 0;
            novoMergeBillPO.setOrderCode(p.getOrderCode());
            if (novoOmsBillPO != null) {
                novoMergeBillPO.setOmsBillIds(novoOmsBillPO.getId().toString());
                novoMergeBillPO.setOutOrderCode(novoOmsBillPO.getOutOrderCode());
                price = novoOmsBillPO.getPrice();
                novoMergeBillPO.setOrderCreateTime(novoOmsBillPO.getOrderCreateTime());
                Long storeMpId = novoOmsBillPO.getStoreMpId();
                String storeMpCode = novoOmsBillPO.getStoreMpCode();
                String storeMpName = novoOmsBillPO.getStoreMpName();
                // For combined products, the combined product's id, code and name replace the
                // plain ones.
                if (ProductTypeEnum.COMBINE.getType().equals(novoOmsBillPO.getProductType())) {
                    storeMpId = novoOmsBillPO.getCombineStoreMpId();
                    storeMpCode = novoOmsBillPO.getCombineStoreMpCode();
                    storeMpName = novoOmsBillPO.getCombineStoreMpName();
                }

                num = novoOmsBillPO.getNum();
                novoMergeBillPO.setStoreMpId(storeMpId);
                novoMergeBillPO.setStoreMpCode(storeMpCode);
                novoMergeBillPO.setStoreMpName(storeMpName);
                // With an OMS match, the key uses the OMS order code and the chosen storeMpId
                // instead of goodsCode, so rows of the same product line merge.
                uniqueCode = novoOmsBillPO.getOrderCode() + "#" + novoMergeBillPO.getStoreMpId() + "#" + p.getBillType();
            }

            // Return bill types flip the sign of the quantity, for example num 3 becomes -3.
            // saleTotalAmount is taken unchanged from taxAmount.
            List<Integer> billTypeList = Arrays.asList(NovoBillTypeEnum.SALE_RETURN.getType(), NovoBillTypeEnum.REPLENISH_RETURN.getType());
            Integer negative = billTypeList.contains(p.getBillType()) ? -1 : 1;
            novoMergeBillPO.setNum(num.intValue() * negative.intValue());
            novoMergeBillPO.setSaleTotalAmount(p.getTaxAmount());
            novoMergeBillPO.setErpBillIds(p.getId().toString());
            // billMonth is the first day of the ERP bill date's month.
            novoMergeBillPO.setBillMonth(DateUtils.getFirstDayOfMonth(p.getBillDate()));
            novoMergeBillPO.setBillDate(p.getBillDate());
            novoMergeBillPO.setChannelCode(p.getChannelCode());
            novoMergeBillPO.setChannelName(p.getChannelName());
            novoMergeBillPO.setStoreId(p.getStoreId());
            novoMergeBillPO.setStoreName(p.getStoreName());
            novoMergeBillPO.setPrice(price);
            novoMergeBillPO.setBillType(p.getBillType());
            // The ERP order code is stored as the out-of-stock order number.
            novoMergeBillPO.setOutOfStockOrderNo(p.getErpOrderCode());
            novoMergeBillPO.setBillType(p.getBillType());
            novoMergeBillPO.setSaleOutTime(p.getSaleOutTime());
            novoMergeBillPO.setWaybill(p.getWaybill());
            novoMergeBillPO.setLogisticsCompany(p.getLogisticsCompany());
            novoMergeBillPO.setProvince(p.getProvince());
            novoMergeBillPO.setUniqueCode(uniqueCode);

            return novoMergeBillPO;
        }).collect(Collectors.toList());
    }
}
