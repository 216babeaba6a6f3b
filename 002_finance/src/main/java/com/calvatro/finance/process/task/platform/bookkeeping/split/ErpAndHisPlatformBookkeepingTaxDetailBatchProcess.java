/*
 * Builds freight tax detail rows for a batch of merged orders, using ERP order info and the
 * order's split history. buildTaxDetailList first loads six months of existing tax details for
 * every order in the batch and groups them by order code. It then walks the merged orders and
 * decides, order by order, whether to add a freight row. Forward orders get a positive row, and
 * reverse orders get a negative one. Building each row is handed to the inherited
 * buildInnerTaxDetailList.
 */
package com.calvatro.finance.process.task.platform.bookkeeping.split;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.platform.PlatformErpOrderInfoDTO;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderMergePO;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderTaxDetailPO;
import com.calvatro.finance.process.task.platform.bookkeeping.BasePlatformBookkeepingTaxDetailBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.xxl.job.core.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ErpAndHisPlatformBookkeepingTaxDetailBatchProcess extends BasePlatformBookkeepingTaxDetailBatchProcess {

    public ErpAndHisPlatformBookkeepingTaxDetailBatchProcess(PlatformPaymentTypeEnum platformPaymentTypeEnum) {
        super(platformPaymentTypeEnum);
    }

    /**
     * History is loaded once for the whole batch, so the per-order checks below never query the
     * database.
     */
    @Override
    public List<PlatformBookkeepingOrderTaxDetailPO> buildTaxDetailList(
            List<PlatformBookkeepingOrderMergePO> mergePOS,
            Map<String, List<PlatformErpOrderInfoDTO>> erpOrderInfoGroup) {

        Map<String, List<PlatformBookkeepingOrderTaxDetailPO>> histTaxDetailGroup = getHistTaxDetailGroup(mergePOS);

        return buildTaxDetailListByTaxDetail(mergePOS, erpOrderInfoGroup, histTaxDetailGroup);
    }

    /**
     * Looks up stored tax details for these order codes, this platform and this payment type. The
     * window runs from six months before the first day of the bill month up to that first day.
     */
    private Map<String, List<PlatformBookkeepingOrderTaxDetailPO>> getHistTaxDetailGroup(List<PlatformBookkeepingOrderMergePO> freightMergePOs) {
        List<String> orders = freightMergePOs.stream()
                .map(PlatformBookkeepingOrderMergePO::getOrderCode)
                .collect(Collectors.toList());
        Date endBillMonth = DateUtils.getFirstDayOfMonth(billDate);
        Date beginBillMonth = DateUtil.addMonths(endBillMonth, -6);

        List<PlatformBookkeepingOrderTaxDetailPO> hisTaxDetails = platformBookkeepingOrderTaxDetailMapper.listByOrderCodes(orders,
                paymentPlatformType, beginBillMonth, endBillMonth, platformPaymentTypeEnum.getKey());
        // An order with no stored rows is left out of the map entirely, and the containsKey checks
        // below rely on that.
        Map<String, List<PlatformBookkeepingOrderTaxDetailPO>> histTaxDetailGroup = hisTaxDetails.stream()
                .collect(Collectors.groupingBy(PlatformBookkeepingOrderTaxDetailPO::getOrderCode));
        return histTaxDetailGroup;
    }

    /**
     * Skips any order that has no ERP info or a freight price of zero or less. Each remaining
     * order gets freight rows whose sign matches its total.
     */
    public List<PlatformBookkeepingOrderTaxDetailPO> buildTaxDetailListByTaxDetail(List<PlatformBookkeepingOrderMergePO> mergePOS,
                                                                                   Map<String, List<PlatformErpOrderInfoDTO>> erpOrderInfoGroup,
                                                                                   Map<String, List<PlatformBookkeepingOrderTaxDetailPO>> histTaxDetailGroup) {

        List<PlatformBookkeepingOrderTaxDetailPO> saveList = new ArrayList<>();
        for (PlatformBookkeepingOrderMergePO mergePO : mergePOS) {
            String orderCode = mergePO.getOrderCode();
            // A null total counts as zero and goes to the reverse branch. There its absolute
            // value, 0, is below any positive freight, so the order is skipped.
            BigDecimal totalAmount = ObjectUtil.defaultIfNull(mergePO.getTotalAmount(), BigDecimal.ZERO);

            if (!erpOrderInfoGroup.containsKey(orderCode)) {
                continue;
            }

            List<PlatformErpOrderInfoDTO> erpOrderInfos = erpOrderInfoGroup.get(orderCode);
            // Only the first ERP record of the order supplies the freight price, and a null price
            // counts as zero.
            BigDecimal expressPrice = ObjectUtil.defaultIfNull(erpOrderInfos.get(0).getExpressPrice(), BigDecimal.ZERO);
            if (expressPrice.compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            // 正向单时，若金额小于运费的，或该订单存在拆分历史数据的，则跳过
            if (totalAmount.compareTo(BigDecimal.ZERO) > 0) {
                if (totalAmount.compareTo(expressPrice) < 0 || histTaxDetailGroup.containsKey(orderCode)) {
                    continue;
                }
            } else {
                // 逆向金额小于运费的，或该订单不存在拆分历史数据的，或已存在负向拆分数据的，则跳过
                if (totalAmount.abs().compareTo(expressPrice) < 0 || !histTaxDetailGroup.containsKey(orderCode)
                        || histTaxDetailGroup.get(orderCode).stream().anyMatch(o -> o.getIncludeTaxAmount().compareTo(BigDecimal.ZERO) < 0)) {
                    continue;
                }
                // 逆向单时，需要设置一个负值
                expressPrice = expressPrice.negate();
            }

            saveList.addAll(buildInnerTaxDetailList(expressPrice, mergePO, erpOrderInfoGroup));
        }
        return saveList;
    }
}
