/*
 * Builds merchant product settlement export rows from one page of settlement-item query results.
 * Each row map is copied through fastjson into a FinMerchantProductSettlementVO. setVoProperties
 * then fills the derived fields: the settlement period text, net order and product counts, gift
 * counts and the total settlement amount. The VO is turned back into a map, and display text
 * replaces the product type and fix-flag codes. Rows still in the default status have their
 * computed settlement columns cleared before being wrapped as export items.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.fin.merchant.product.FinMerchantProductSettlementItemMapper;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.fin.merchant.product.FinProductSettlementProductTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.product.FinProductSettlementStatusEnum;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementVO;
import com.calvatro.monitor.util.DateUtil;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportItem;
import com.calvatro.project.support.data.model.DataExportParam;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * @功能说明: 获取商品结算流水报表，用于导出
 */
@Component
public class FinMerchantProductSettlementExportHandler extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private FinMerchantProductSettlementItemMapper mapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        List<DataExportItem> results = Lists.newArrayList();
        // PageHelper pages the next query on this thread, so this call must stay immediately
        // before the mapper query; false skips the count query.
        PageHelper.offsetPage(start, limit, false);
        List<Map<String, Object>> list = mapper.listMapBySql(param.getSelectSql(), param.getParameters());
        if (CollectionUtils.isNotEmpty(list)) {
            list.stream().forEach(item -> {
                // Serialising the row map and parsing it as the VO maps columns onto properties by
                // name; with fastjson's defaults, columns that match no property are dropped.
                FinMerchantProductSettlementVO person = JSONObject.parseObject(JSONObject.toJSONString(item), FinMerchantProductSettlementVO.class);
                // setVoProperties changes the VO in place and must run before the conversion back
                // to a map, so the derived values become map keys; the default-status clearing
                // below runs afterwards and overrides some of them.
                this.setVoProperties(person);
                // Going back to a Map means the export sees the VO's property names; with
                // fastjson's default settings, properties that are still null are left out of the
                // map.
                Map<String, Object> map = JSON.parseObject(JSON.toJSONString(person), Map.class);
                // Matching uses the enum code's equals, so the map value must have the same type
                // as the code; a product type matching neither code keeps its raw value.
                if (FinProductSettlementProductTypeEnum.SINGLE.getCode().equals(map.get("productType"))) {
                    map.put("productType",FinProductSettlementProductTypeEnum.SINGLE.getName());
                } else if (FinProductSettlementProductTypeEnum.BLEND.getCode().equals(map.get("productType"))) {
                    map.put("productType",FinProductSettlementProductTypeEnum.BLEND.getName());
                }
                // hasFixFlag maps the NORMAL key to 异 and the ABNORMAL key to an empty string; any
                // other value is exported unchanged.
                if(FinCommonEnum.NORMAL.getKey().equals(map.get("hasFixFlag"))){
                    map.put("hasFixFlag","异");
                }else if(FinCommonEnum.ABNORMAL.getKey().equals(map.get("hasFixFlag"))){
                    map.put("hasFixFlag","");
                }
                // 默认状态时清空计算出的结算数据
                if(FinProductSettlementStatusEnum.DEFAULT.getCode().equals(map.get("status"))){
                    map.put("freeGiveProductOriginNum",null);
                    map.put("allGiveProductOriginNum",null);
                    map.put("giveProductNum",null);
                    map.put("giveProductOriginNum",null);
                    map.put("originProductNum",null);
                    map.put("totalSettlementAmount",null);
                    map.put("costSettlementAmount",null);
                    map.put("jztSettlementAmount",null);
                }
                results.add(DataExportItem.of(map));
            });
        }
        return results;
    }

    @Override
    protected IDataStorage getDataStorage() {
        return dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return dataExportAware;
    }

    @Override
    public String getExportType() {
        // Key identifying this handler's export.
        return "finMerchantProductSettlementExport";
    }

    /**
     * 非DB字段处理
     */
    private void setVoProperties(FinMerchantProductSettlementVO finMerchantProductSettlementVO) {
        // settlementDate joins the cycle start time and cycle end time with a hyphen, each
        // formatted as yyyy.MM.dd.
        finMerchantProductSettlementVO.setSettlementDate(DateUtil.getFormatDateTime(finMerchantProductSettlementVO.getCycleStartTime(), "yyyy.MM.dd") + "-"
                + DateUtil.getFormatDateTime(finMerchantProductSettlementVO.getCycleEndTime(), "yyyy.MM.dd"));

        // 还原各单据的订单数、商品数、商品结算金额
        BigDecimal soNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getSoNum()) ? finMerchantProductSettlementVO.getSoNum().longValue() : 0L);
        // Each count treats a null or empty value as 0 and is carried as a BigDecimal of its long
        // value, so the arithmetic below never meets null.
        BigDecimal soProductNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getSoProductNum()) ? finMerchantProductSettlementVO.getSoProductNum().longValue() : 0L);
        // These three amounts feed totalSettlementAmount, which is soPaymentAmount minus
        // returnAmount minus refundAmount; 1000 paid with 120 returned and 30 refunded gives 850.
        BigDecimal soPaymentAmount = !ObjectUtils.isEmpty(finMerchantProductSettlementVO.getSoPaymentAmount()) ? finMerchantProductSettlementVO.getSoPaymentAmount() : new BigDecimal(0);

        BigDecimal returnNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getReturnNum()) ? finMerchantProductSettlementVO.getReturnNum().longValue() : 0L);
        BigDecimal returnProductNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getReturnProductNum()) ? finMerchantProductSettlementVO.getReturnProductNum().longValue() : 0L);
        BigDecimal returnAmount = !ObjectUtils.isEmpty(finMerchantProductSettlementVO.getReturnAmount()) ? finMerchantProductSettlementVO.getReturnAmount() : new BigDecimal(0);

        BigDecimal refundNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getRefundNum()) ? finMerchantProductSettlementVO.getRefundNum().longValue() : 0L);
        BigDecimal refundProductNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getRefundProductNum()) ? finMerchantProductSettlementVO.getRefundProductNum().longValue() : 0L);
        BigDecimal refundAmount = !ObjectUtils.isEmpty(finMerchantProductSettlementVO.getRefundAmount()) ? finMerchantProductSettlementVO.getRefundAmount() : new BigDecimal(0);

        BigDecimal freeGiveProductNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getFreeGiveProductNum()) ? finMerchantProductSettlementVO.getFreeGiveProductNum().longValue() : 0L);
        BigDecimal giveProductNum = new BigDecimal(!ObjectUtils.isEmpty(finMerchantProductSettlementVO.getGiveProductNum()) ? finMerchantProductSettlementVO.getGiveProductNum().longValue() : 0L);

        // Multiplier that doubles the free gift count into freeGiveProductOriginNum.
        BigDecimal multiplyFactor = new BigDecimal(2);
        BigDecimal subtractFactor = new BigDecimal(3);

        // Return and refund figures are summed into the totals, so 2 returns and 1 refund give
        // totalReNum 3; the same pairs are subtracted from the sales figures to get the settlement
        // counts.
        finMerchantProductSettlementVO.setTotalReNum(returnNum.add(refundNum).longValue());
        finMerchantProductSettlementVO.setTotalReProductNum(returnProductNum.add(refundProductNum).longValue());
        finMerchantProductSettlementVO.setTotalReAmount(returnAmount.add(refundAmount));

        // （sales_order）销售订单订单数-(return_order)售后单单 售后订单数-(refund_order)退货单退款单订单数=本期结算订单数
        finMerchantProductSettlementVO.setSettlementOrderNum(soNum.subtract(returnNum).subtract(refundNum).longValue());
        // （sales_order）销售订单商品数-(return_order)售后单 售后商品数-(refund_order)退货单退款单 商品数=本期结算商品数
        finMerchantProductSettlementVO.setSettlementSaleNum(soProductNum.subtract(returnProductNum).subtract(refundProductNum).longValue());
        // （免费赠品数）*2=免费赠品原始数
        finMerchantProductSettlementVO.setFreeGiveProductOriginNum(freeGiveProductNum.multiply(multiplyFactor).longValue());
        // The lines that follow read settlementSaleNum and freeGiveProductOriginNum back through
        // the getters, so both setters above must run first. For example, 50 sold products with 5
        // returned and 3 refunded give settlementSaleNum 42. Four free gifts give an origin count
        // of 8, so allGiveProductOriginNum is 34, and with 6 paid gifts giveProductOriginNum is
        // 28.
        finMerchantProductSettlementVO.setGiveProductNum(giveProductNum.longValue());
        // 本期结算商品数- （免费赠品数）*2= 所有赠品数
        BigDecimal allGiveProductOriginNum = new BigDecimal(finMerchantProductSettlementVO.getSettlementSaleNum()).subtract(new BigDecimal(finMerchantProductSettlementVO.getFreeGiveProductOriginNum()));
        finMerchantProductSettlementVO.setAllGiveProductOriginNum(allGiveProductOriginNum.longValue());
        // 所有赠品数-付费赠品数= 原始订购数
        finMerchantProductSettlementVO.setGiveProductOriginNum(allGiveProductOriginNum.subtract(giveProductNum).longValue());
        // 计算商品结算金额
        finMerchantProductSettlementVO.setTotalSettlementAmount(soPaymentAmount.subtract(returnAmount).subtract(refundAmount));
    }
}
