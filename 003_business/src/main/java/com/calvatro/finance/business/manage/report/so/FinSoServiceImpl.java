/*
 * Serves sales-order report rows for a paged list and for export by building query filters from
 * search arguments and then enriching each returned row in memory. Both public methods follow one
 * path: run the main query, bulk-load share-amount records for that result's order codes, index
 * them by order code, then copy channel names and shared amounts onto each row. A row with no
 * share record gets zero amounts. Export also fills the order-type label and folds the referral
 * amount into the coupon amount. The channel map and share map are built on every call and never
 * kept in fields.
 */
package com.calvatro.finance.business.manage.report.so;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.mapper.fin.so.FinSoShareAmountMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoNewMapper;
import com.calvatro.finance.model.po.fin.so.FinSoShareAmount;
import com.calvatro.finance.model.po.report.FinSoPO;
import com.calvatro.finance.model.vo.report.so.FinSoExportVO;
import com.calvatro.finance.model.vo.report.so.FinSoVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class FinSoServiceImpl extends OdyEntityService<FinSoPO, FinSoVO, PageQueryArgs, QueryArgs, FinSoNewMapper> implements FinSoService {

    @Resource
    private FinSoNewMapper mapper;
    @Resource
    private FinSoShareAmountMapper finSoShareAmountMapper;
    @Resource
    private SysChannelService sysChannelService;

    @Override
    protected FinSoNewMapper getMapper() {
        return mapper;
    }

    /**
     * Builds the unpaged filter that listForExport uses. Only the argument names in the array
     * become conditions, including isLeaf, which the paged variant ignores. Rows come back newest
     * order creation time first.
     */
    @Override
    protected AbstractQueryFilterParam<?> toQueryFilterParam(QueryArgs args) {
        String[] mainSearchFields = {"merchantId", "sysSource", "storeId", "orderCode", "orderType", "orderStatus", "orderPaymentType", "orderPaymentStatus", "startOrderCreateTime", "endOrderCreateTime", "startOrderPaymentConfirmDate", "endOrderPaymentConfirmDate", "isLeaf"};
        EntityQueryParam main =
                new QueryParamBuilder(args, mainSearchFields)
                        .buildParam(new EQ(FinSoVO.class, "main"));

        // The selection leaves out the shared amount columns (delivery share, gift card, account
        // payment, used money), because listForExport always overwrites those from the share table
        // or with zero.
        main.select("id")
                .select("orderCode")
                .select("orderType")
                .select("merchantName")
                .select("sysSource")
                .select("storeName")
                .select("userName")
                .select("currencyName")
                .select("productAmount")
                .select("orderPromotionDiscount")
                .select("orderPaidByCoupon")
                .select("orderDeliveryFee")
                .select("orderAmount")
                .select("orderPaymentType")
                .select("orderPaymentStatus")
                .select("orderStatus")
                .select("orderCreateTime")
                .select("orderPaymentConfirmDate", "orderPaymentConfirmDate")
                .select("sysSource", "sysSource")
                .desc("orderCreateTime");

        return main;
    }

    /**
     * Paged variant of the filter. It accepts exact orderCreateTime and orderPaymentConfirmDate
     * values as well as the start/end bounds, but not isLeaf. It also selects the shared amount
     * columns, each under an explicit alias.
     */
    @Override
    protected AbstractQueryFilterParam<?> toQueryFilterParam(PageQueryArgs args) {
        String[] mainSearchFields = {"merchantId", "sysSource", "storeId", "orderCode", "orderType", "orderStatus", "orderPaymentType", "orderPaymentStatus", "orderCreateTime", "orderPaymentConfirmDate", "startOrderCreateTime", "endOrderCreateTime", "startOrderPaymentConfirmDate", "endOrderPaymentConfirmDate"};
        EntityQueryParam main =
                new QueryParamBuilder(args, mainSearchFields)
                        .buildParam(new EQ(FinSoVO.class, "main"));

        main.select("id")
                .select("orderCode", "orderCode")
                .select("orderType", "orderType")
                .select("merchantName", "merchantName")
                .select("sysSource", "sysSource")
                .select("storeName", "storeName")
                .select("userName", "userName")
                .select("currencyName", "currencyName")
                .select("productAmount", "productAmount")
                .select("orderPromotionDiscount", "orderPromotionDiscount")
                .select("orderDeliveryFee", "orderDeliveryFee")
                .select("amountShareDeliveryFee", "amountShareDeliveryFee")
                .select("pmGiftCardAmount", "pmGiftCardAmount")
                .select("pmPaidByAccount", "pmPaidByAccount")
                .select("orderAmount", "orderAmount")
                .select("orderPaymentType", "orderPaymentType")
                .select("orderPaymentStatus", "orderPaymentStatus")
                .select("orderStatus", "orderStatus")
                .select("orderCreateTime", "orderCreateTime")
                .select("pmUsedMoney", "pmUsedMoney")
                .select("orderPaymentConfirmDate", "orderPaymentConfirmDate")
                .select("orderPaidByCoupon", "orderPaidByCoupon")
                .desc("orderCreateTime");

        return main;
    }

    /**
     * Enrichment covers only the rows of the current page, so the share lookup is one query per
     * call whatever the page size. An empty page skips both lookups and returns the page as
     * listPage built it.
     */
    @Override
    public PageVO<FinSoVO> listFinSoPage(PageQueryArgs args) {
        PageVO<FinSoVO> result = this.listPage(args);
        List<FinSoVO> finSoVOList = result.getList();
        if(CollectionUtils.isNotEmpty(finSoVOList)) {
            Map<String, String> sysMap = sysChannelService.mapAll();
            // Collectors.toMap throws IllegalStateException if two share records carry the same
            // order code, so the share table must hold at most one record per order here.
            List<FinSoShareAmount> finSoShareAmounts = finSoShareAmountMapper.listSoShareAmountByOrderCodes(finSoVOList.stream().map(FinSoVO::getOrderCode).collect(Collectors.toList()));
            Map<String, FinSoShareAmount> soShareAmountMap = finSoShareAmounts.stream().collect(Collectors.toMap(FinSoShareAmount::getOrderCode, Function.identity()));
            for (FinSoVO finSoVO : finSoVOList) {
                // If the channel map has no entry for the row's sysSource, sysSourceStr keeps
                // whatever the query left in it.
                String sysStr = sysMap.get(finSoVO.getSysSource());
                if (sysStr != null) {
                    finSoVO.setSysSourceStr(sysStr);
                }
                FinSoShareAmount soShareAmount = soShareAmountMap.get(finSoVO.getOrderCode());
                if(soShareAmount != null){
                    finSoVO.setOrderReferralAmount(soShareAmount.getOrderReferralAmount());
                    finSoVO.setAmountShareDeliveryFee(soShareAmount.getAmountShareDeliveryFee());
                    finSoVO.setPmGiftCardAmount(soShareAmount.getPmGiftCardAmount());
                    finSoVO.setPmPaidByAccount(soShareAmount.getPmPaidByAccount());
                    finSoVO.setPmUsedMoney(soShareAmount.getPmUsedMoney());
                } else {
                    logger.debug("订单:{}未查询到对应的分摊信息", finSoVO.getOrderCode());
                    finSoVO.setAmountShareDeliveryFee(BigDecimal.ZERO);
                    finSoVO.setPmGiftCardAmount(BigDecimal.ZERO);
                    finSoVO.setPmPaidByAccount(BigDecimal.ZERO);
                    finSoVO.setPmUsedMoney(BigDecimal.ZERO);
                    finSoVO.setOrderReferralAmount(BigDecimal.ZERO);
                }
            }
        }
        // The loop mutated the page's own list in place, so this hands the same instance back.
        result.setList(finSoVOList);
        return result;
    }

    /**
     * Reuses the unpaged filter but maps rows straight to FinSoExportVO through the mapper,
     * loading every matching row into one list with no paging.
     */
    @Override
    public List<FinSoExportVO> listForExport(QueryArgs args) {
        EntityQueryParam main = (EntityQueryParam) toQueryFilterParam(args);

        List<FinSoExportVO> result = mapper.listForEntity(main.withResultClass(FinSoExportVO.class));
        if (CollectionUtils.isNotEmpty(result)) {
            Map<String, String> sysMap = sysChannelService.mapAll();
            // Same one-query share lookup and duplicate-order-code rule as the paged list.
            List<FinSoShareAmount> finSoShareAmounts = finSoShareAmountMapper.listSoShareAmountByOrderCodes(result.stream().map(FinSoExportVO::getOrderCode).collect(Collectors.toList()));
            Map<String, FinSoShareAmount> soShareAmountMap = finSoShareAmounts.stream().collect(Collectors.toMap(FinSoShareAmount::getOrderCode, Function.identity()));
            for (FinSoExportVO finSoVO : result) {
                // Only export resolves the order-type label, looked up in DictionaryUtil by the
                // row's raw order type code.
                finSoVO.setOrderTypeStr(DictionaryUtil.getDicValue("ar.offine.so.orderType", finSoVO.getOrderType()));
                String sysStr = sysMap.get(finSoVO.getSysSource());
                if (sysStr != null) {
                    finSoVO.setSysSourceStr(sysStr);
                }
                // Example of the coupon adjustment below: coupon 10.00 with a referral of 2.50
                // exports 12.50, while a row with no share record has a zero referral and exports
                // 10.00 unchanged.
                FinSoShareAmount soShareAmount = soShareAmountMap.get(finSoVO.getOrderCode());
                if(soShareAmount != null){
                    finSoVO.setOrderReferralAmount(soShareAmount.getOrderReferralAmount());
                    finSoVO.setAmountShareDeliveryFee(soShareAmount.getAmountShareDeliveryFee());
                    finSoVO.setPmGiftCardAmount(soShareAmount.getPmGiftCardAmount());
                    finSoVO.setPmPaidByAccount(soShareAmount.getPmPaidByAccount());
                    finSoVO.setPmUsedMoney(soShareAmount.getPmUsedMoney());
                } else {
                    finSoVO.setAmountShareDeliveryFee(BigDecimal.ZERO);
                    finSoVO.setPmGiftCardAmount(BigDecimal.ZERO);
                    finSoVO.setPmPaidByAccount(BigDecimal.ZERO);
                    finSoVO.setPmUsedMoney(BigDecimal.ZERO);
                    finSoVO.setOrderReferralAmount(BigDecimal.ZERO);
                }
                // exported coupon amount also includes the referral amount. A null coupon amount
                // gives zero, with no referral added.
                finSoVO.setOrderPaidByCoupon(finSoVO.getOrderPaidByCoupon() == null ? BigDecimal.ZERO : finSoVO.getOrderPaidByCoupon().add(finSoVO.getOrderReferralAmount() == null?BigDecimal.ZERO:finSoVO.getOrderReferralAmount()));
            }

        }
        return result;
    }
}
