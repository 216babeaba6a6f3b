/*
 * Zeroes duplicate logistics fees in the novo settlement bill detail table, so that for each order
 * and bill type only one row of the store's bill month keeps a fee. The constructor fixes the
 * month and the store, and builds a query of distinct order codes for them. Each batch of order
 * codes reloads the matching rows from the previous month through the current one and decides, per
 * order-and-type group, which row keeps its fee. Rows to clear get a zero fee and go into
 * toUpdateResultList, and only logisticsFee is named as the field to write.
 */
package com.calvatro.finance.process.task.novo.process;

import com.mchange.v2.util.CollectionUtils;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillDetailMapper;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementDateIteratorDTO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillDetailPO;
import com.calvatro.finance.process.task.AbstractCustomerKeyBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理novo对账明细表中运费处理逻辑
 */
public class NovoHandleBillDetailAmountProcess extends AbstractCustomerKeyBatchProcess<NovoSettlementBillDetailPO, NovoSettlementBillDetailPO, String> {

    /**
     * Holds the month's first day and the store id, set once in the constructor and read back in
     * every batch.
     */
    private Map<String, Object> param = new HashMap<>();

    protected Logger logger = LoggerFactory.getLogger(this.getClass());


    public NovoHandleBillDetailAmountProcess(NovoSettlementDateIteratorDTO dto) {
        BaseStoreInfoDTO baseStoreInfoDTO = dto.getBaseStoreInfoDTO();
        Long storeId = baseStoreInfoDTO.getStoreId();
        key="orderCode";
        selectMapper = SpringApplicationContext.getBean(NovoSettlementBillDetailMapper.class);
        resultMapper = SpringApplicationContext.getBean(NovoSettlementBillDetailMapper.class);
        // Normalised to the first day of the month, because the batch step later matches stored
        // billMonth values against it with equals.
        Date billMonth = DateUtils.getFirstDayOfMonth(dto.getBillDate());
        param.put("billMonth", billMonth);
        param.put("storeId", storeId);
        // Selects each order code once for this month and store; these order codes are the keys of
        // the rows handed to innerBatchProcess.
        queryParam = new Q().distinct().selects(key)
                .eq("billMonth", billMonth)
                .eq("storeId", storeId);
    }

    @Override
    protected String[] getUpdateFields() {
        return new String[]{
                "logisticsFee"
        };
    }

    @Override
    protected void innerBatchProcess(List<NovoSettlementBillDetailPO> toProcessList) {
        Set<String> orderSet = toProcessList.stream().map(NovoSettlementBillDetailPO::getOrderCode).collect(Collectors.toSet());
        Date date = (Date) param.get("billMonth");
        Date preMonthFistDay = DateUtils.getPreMonthFistDay(date);
        // The window spans two months, so that rows from the previous month can show the fee was
        // already charged there.
        List<NovoSettlementBillDetailPO> list = selectMapper.list(
                new Q()
                        .in("orderCode", orderSet)
                        .gte("billMonth", preMonthFistDay)
                        .lte("billMonth", date)
                        .eq("storeId", param.get("storeId"))
        );
        // Groups are keyed by order code and bill type, so different bill types of one order are
        // handled separately.
        Function<NovoSettlementBillDetailPO, String> keyBuildFUnction = p -> p.getOrderCode() + "#" + p.getBillType();
        Predicate<NovoSettlementBillDetailPO> predicate = date1 -> date1.getBillMonth().equals(date);
        // A null storeMpId becomes Long.MAX_VALUE, so such rows lose ties on the fee.
        Function<NovoSettlementBillDetailPO, Long> keyExtractor = p -> ObjectUtils.defaultIfNull(p.getStoreMpId(), Long.MAX_VALUE);
        Map<String, List<NovoSettlementBillDetailPO>> groupedMap = list.stream().filter(predicate).collect(Collectors.groupingBy(keyBuildFUnction));
        // Rows of the window whose billMonth is not the current month, keeping the first row when
        // several share a key.
        Map<String, NovoSettlementBillDetailPO> preDetailMap = list.stream().filter(p -> !predicate.test(p)).collect(Collectors.toMap(keyBuildFUnction, Function.identity(), (o1, o2) -> o1));

        for (Map.Entry<String, List<NovoSettlementBillDetailPO>> entry : groupedMap.entrySet()) {
            NovoSettlementBillDetailPO maxBill = preDetailMap.get(entry.getKey());
            List<NovoSettlementBillDetailPO> detailPOList = entry.getValue();
            // If a previous-month row exists under the same key, it is the kept row, and the
            // current-month rows whose ids differ from it are zeroed.
            if (null == maxBill) {
                if (CollectionUtils.size(detailPOList) <= 1) {
                    logger.info("更新条数小于1条,跳出循环");
                    continue;
                }
                // The highest fee wins, and ties go to the lowest storeMpId because that
                // comparison is reversed. For example, fees 10 (mp 5), 10 (mp 3) and 4 keep the mp
                // 3 row and zero the other two.
                maxBill = detailPOList.stream()
                        .max(Comparator.comparing(NovoSettlementBillDetailPO::getLogisticsFee).thenComparing(Comparator.comparing(keyExtractor).reversed()))
                        .orElse(detailPOList.get(0));
                // Uses compareTo rather than equals, so 0.00 also counts as zero; with no positive
                // fee there is nothing to clear.
                if (BigDecimal.ZERO.compareTo(maxBill.getLogisticsFee()) == 0) {
                    logger.info("最大更新金额为0,跳出循环");
                    continue;
                }
            }

            NovoSettlementBillDetailPO finalMaxBill = maxBill;
            detailPOList.stream().filter(k -> !Objects.equals(finalMaxBill.getId(), k.getId())).forEach(k -> {
                k.setLogisticsFee(BigDecimal.ZERO);
                toUpdateResultList.add(k);
            });
        }
    }
}
