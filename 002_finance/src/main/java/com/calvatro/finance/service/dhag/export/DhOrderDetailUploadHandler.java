/*
 * Builds a two-sheet export of monthly insured orders for one bill month: sheet 0 holds one row
 * per order, sheet 1 one row per order product. Orders past the max id in param are joined to
 * their claim statistics rows by claim id for policy and insured fields. Their product lines are
 * then loaded, and each order's settlement amount is spread over its products in proportion to
 * product total price, the last product taking the remainder so the parts sum exactly to the order
 * amount.
 */
package com.calvatro.finance.service.dhag.export;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagClaimStatisticsMonthlyMapper;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagInsuredOrderMonthlyMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.dhag.GenerateRecordBaseParamDTO;
import com.calvatro.finance.model.dto.dhag.ThagOrderDetailExcelDTO;
import com.calvatro.finance.model.dto.dhag.ThagOrderProductDetailExcelDTO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimStatisticsMonthlyPO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagInsuredOrderMonthlyPO;
import com.calvatro.project.support.base.db.Q;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DhOrderDetailUploadHandler extends IDataExportHandlerCustom<Object> {

    private static final Logger log = LoggerFactory.getLogger(DhOrderDetailUploadHandler.class);

    /**
     * Claim statistics rows supply the policy and insured fields of each order.
     */
    @Resource
    private BaoxianDhagClaimStatisticsMonthlyMapper tDhagClaimStatisticsMonthlyMapper;

    /**
     * Read twice: for the order rows and for their product lines.
     */
    @Resource
    private BaoxianDhagInsuredOrderMonthlyMapper baoxianDhagInsuredOrderMonthlyMapper;


    @Override
    protected Map<Integer, List> listSheetExportData(Object object, DataExportParamCustom<?> param) {
        // Query data must be a GenerateRecordBaseParamDTO; any other type fails with
        // ClassCastException.
        GenerateRecordBaseParamDTO queryData = (GenerateRecordBaseParamDTO) param.getQueryData();
        log.info("对账详情文件处理开始pram:{}", JSONObject.toJSON(param));
        QueryParam queryFilterParam = new Q();
        // Keeps rows of the bill month given by the start date, with claimMonthNo not zero and id
        // greater than the max id held in param.
        queryFilterParam.eq("billMonth", queryData.getBillStartDate())
                        .neq("claimMonthNo", 0)
                        .neq("claimMonthNo", 0)
                        .gt("id", param.getMaxId());
        List<BaoxianDhagInsuredOrderMonthlyPO> list = baoxianDhagInsuredOrderMonthlyMapper.list(queryFilterParam);

        // No rows past the max id gives an empty map.
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyMap();
        }
        Set<Long> ids = list.stream().map(BaoxianDhagInsuredOrderMonthlyPO::getClaimId).collect(Collectors.toSet());
        // Claim rows keyed by id; on a duplicate id the first row is kept, so toMap does not
        // throw.
        Map<Long, BaoxianDhagClaimStatisticsMonthlyPO> statisticsMonthlyPOMap = tDhagClaimStatisticsMonthlyMapper.list(new Q().in("id", ids))
                                                                                                                 .stream()
                                                                                                                 .collect(Collectors.toMap(BaoxianDhagClaimStatisticsMonthlyPO::getId, item -> item, (existing, replacement) -> existing));
        List<ThagOrderDetailExcelDTO> monthOrderList = list.stream().map(p -> buildThagOrderDetailExcelDTO(p, statisticsMonthlyPOMap)).collect(Collectors.toList());
        // A set, so each order's products are fetched once.
        Set<String> orderList = list.stream().map(BaoxianDhagInsuredOrderMonthlyPO::getOrderCode).collect(Collectors.toSet());
        List<ThagOrderProductDetailExcelDTO> finSoItems = baoxianDhagInsuredOrderMonthlyMapper.listOrderProduct(orderList);
        Map<String, List<ThagOrderProductDetailExcelDTO>> productMap = finSoItems.stream()
                                                                                  .collect(Collectors.groupingBy(ThagOrderProductDetailExcelDTO::getOrderCode, Collectors.toList()));
        // Built from the sheet-0 DTOs rather than the POs, so the policy and insured fields taken
        // from the claim row reach every product line.
        List<ThagOrderProductDetailExcelDTO> orderProductDetailExcelDTOList = monthOrderList.stream()
                                                                                           .map(p -> buildThagOrderProductDetailExcelDTOS(p, productMap))
                                                                                           .flatMap(Collection::stream)
                                                                                           .collect(Collectors.toList());
        // Keys are sheet indexes: 0 for orders, 1 for product lines.
        Map<Integer, List> result = new HashMap<>();
        result.put(0, monthOrderList);
        result.put(1, orderProductDetailExcelDTOList);
        return result;
    }

    /**
     * Maps one order row to a sheet-0 row: policy and insured fields come from its claim row,
     * company, order code, bill date and settlement amount from the order; a claim id with no row
     * in the map ends in NullPointerException.
     */
    private ThagOrderDetailExcelDTO buildThagOrderDetailExcelDTO(BaoxianDhagInsuredOrderMonthlyPO p, Map<Long, BaoxianDhagClaimStatisticsMonthlyPO> statisticsMonthlyPOMap) {
        BaoxianDhagClaimStatisticsMonthlyPO baoxianDhagClaimStatisticsMonthlyPO = statisticsMonthlyPOMap.get(p.getClaimId());
        ThagOrderDetailExcelDTO po = new ThagOrderDetailExcelDTO();
        po.setGroupPolicyCode(baoxianDhagClaimStatisticsMonthlyPO.getGroupPolicyCode());
        po.setInsuredCompanyName(p.getInsuredCompanyName());
        po.setPolicyCode(baoxianDhagClaimStatisticsMonthlyPO.getPolicyCode());
        po.setInsuredName(baoxianDhagClaimStatisticsMonthlyPO.getInsuredName());
        po.setInsuredCertNo(baoxianDhagClaimStatisticsMonthlyPO.getInsuredCertNo());
        po.setOrderCode(p.getOrderCode());
        po.setBillDate(p.getBillDate());
        po.setSettlementAmount(p.getSettlementAmount());
        return po;
    }

    /**
     * Fills in and returns the product lines of one order, changing the DTOs held in productMap;
     * an order with no product lines aborts the whole export with a RuntimeException.
     */
    private List<ThagOrderProductDetailExcelDTO> buildThagOrderProductDetailExcelDTOS(ThagOrderDetailExcelDTO p, Map<String, List<ThagOrderProductDetailExcelDTO>> productMap) {
        List<ThagOrderProductDetailExcelDTO> productDetailExcelDTOS = productMap.get(p.getOrderCode());
        if (CollectionUtils.isEmpty(productDetailExcelDTOS)) {
            throw new RuntimeException("订单商品信息为空");
        }

        // The order's summed product total price is the denominator of every share; a zero sum
        // makes divide throw ArithmeticException.
        BigDecimal totalAmount = productDetailExcelDTOS.stream().map(ThagOrderProductDetailExcelDTO::getProductTotalPrice)
                                                       .reduce(BigDecimal.ZERO, BigDecimal::add);
        int size = productDetailExcelDTOS.size();
        BigDecimal sumAmount = BigDecimal.ZERO;
        BigDecimal settlementAmount = p.getSettlementAmount();
        for (int i = 0; i < size; i++) {
            ThagOrderProductDetailExcelDTO productDetailExcelDTO = productDetailExcelDTOS.get(i);
            productDetailExcelDTO.setGroupPolicyCode(p.getGroupPolicyCode());
            productDetailExcelDTO.setInsuredCompanyName(p.getInsuredCompanyName());
            productDetailExcelDTO.setPolicyCode(p.getPolicyCode());
            productDetailExcelDTO.setInsuredName(p.getInsuredName());
            productDetailExcelDTO.setInsuredCertNo(p.getInsuredCertNo());
            productDetailExcelDTO.setOrderCode(p.getOrderCode());
            // Total price over quantity, rounded half up to two decimals; a zero quantity throws
            // ArithmeticException.
            productDetailExcelDTO.setProductUnitPrice(productDetailExcelDTO.getProductTotalPrice().divide(productDetailExcelDTO.getProductNum(), 2, RoundingMode.HALF_UP));
            // 计算商品的理赔金额
            BigDecimal productClaimsPrice = productDetailExcelDTO.getProductTotalPrice().multiply(settlementAmount).divide(totalAmount, 2, RoundingMode.HALF_UP);
            // Each share is rounded to two places, so the last one is set to what remains.
            // Example: settlement 10.00 over three products of 1.00 each gives 3.33 and 3.33, and
            // the last gets 10.00 − 6.66 = 3.34, summing to 10.00.
            if (i == size - 1) {
                productClaimsPrice = settlementAmount.subtract(sumAmount);
            }
            productDetailExcelDTO.setProductClaimsPrice(productClaimsPrice);
            // Running total of shares assigned so far, which the last iteration subtracts from the
            // settlement.
            sumAmount = sumAmount.add(productClaimsPrice);
        }
        return productDetailExcelDTOS;
    }


    @Override
    public String getExportType() {
        return "";
    }


}
