/*
 * Builds the normal-order export page. It runs the caller-supplied SQL through
 * ManualCheckTaskDetailMapper under PageHelper offset paging. For each row it replaces missing
 * amounts with zero, turns present ones into strings, and adds five difference columns, each one
 * amount minus its paired amount. Rows go out as DataExportItem maps in query order, and the
 * getters hand the injected storage, export-aware service and type key back to the
 * DataTaskExportHandler base.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskDetailMapper;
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

/**
 * <p>
 *      正常订单 导出
 * </p>
 */
@Component
public class NormalOrderExportHandler extends DataTaskExportHandler<DataExportItem> {

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;

    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        // Must stay right before listMapBySql, since PageHelper pages the next MyBatis query on
        // this thread; false skips the count query.
        PageHelper.offsetPage(start,limit,false);
        List<DataExportItem> results = Lists.newArrayList();

        List<Map<String, Object>> list = this.manualCheckTaskDetailMapper.listMapBySql(param.getSelectSql(),param.getParameters());

        // A null or empty query result yields an empty list.
        if (CollectionUtils.isNotEmpty(list)) {
            list.stream().forEach(item -> {

                // Each amount is defaulted before its difference is computed; in the other order a
                // missing value would reach toString on null and throw NullPointerException. After
                // this block the column holds either BigDecimal.ZERO or the original value's text.
                if (item.get("accountReceivable") == null) {
                    item.put("accountReceivable", BigDecimal.ZERO);
                } else {
                    item.put("accountReceivable", item.get("accountReceivable").toString());
                }

                if (item.get("actualPayment") == null) {
                    item.put("actualPayment", BigDecimal.ZERO);
                } else {
                    item.put("actualPayment", item.get("actualPayment").toString());
                }
                // gatheringDifferences is actualPayment minus accountReceivable, both parsed with
                // new BigDecimal, so non-numeric text throws NumberFormatException. For example,
                // 100.50 and 98 give 2.50, and a missing accountReceivable counts as 0, giving
                // 100.50.
                item.put("gatheringDifferences",new BigDecimal(item.get("actualPayment").toString()).subtract(new BigDecimal(item.get("accountReceivable").toString())));
                if (item.get("userPayAmount") == null) {
                    item.put("userPayAmount", BigDecimal.ZERO);
                } else {
                    item.put("userPayAmount", item.get("userPayAmount").toString());
                }
                if (item.get("userPayPrice") == null) {
                    item.put("userPayPrice", BigDecimal.ZERO);
                } else {
                    item.put("userPayPrice", item.get("userPayPrice").toString());
                }
                // userGatheringDifferences is userPayPrice minus userPayAmount, e.g. 59.9 and 60
                // give -0.1.
                item.put("userGatheringDifferences",new BigDecimal(item.get("userPayPrice").toString()).subtract(new BigDecimal(item.get("userPayAmount").toString())));
                if (item.get("claimsAmount") == null) {
                    item.put("claimsAmount", BigDecimal.ZERO);
                } else {
                    item.put("claimsAmount", item.get("claimsAmount").toString());
                }
                if (item.get("platformClaimsAmount") == null) {
                    item.put("platformClaimsAmount", BigDecimal.ZERO);
                } else {
                    item.put("platformClaimsAmount", item.get("platformClaimsAmount").toString());
                }
                // claimsGatheringDifferences is platformClaimsAmount minus claimsAmount; if both
                // are missing, the result is 0.
                item.put("claimsGatheringDifferences",new BigDecimal(item.get("platformClaimsAmount").toString()).subtract(new BigDecimal(item.get("claimsAmount").toString())));
                if (item.get("platformFreightDiscountAmount") == null) {
                    item.put("platformFreightDiscountAmount", BigDecimal.ZERO);
                } else {
                    item.put("platformFreightDiscountAmount", item.get("platformFreightDiscountAmount").toString());
                }
                if (item.get("platformFreight") == null) {
                    item.put("platformFreight", BigDecimal.ZERO);
                } else {
                    item.put("platformFreight", item.get("platformFreight").toString());
                }
                // platformGatheringDifferences is platformFreight minus
                // platformFreightDiscountAmount, e.g. 10 and 2.5 give 7.5.
                item.put("platformGatheringDifferences",new BigDecimal(item.get("platformFreight").toString()).subtract(new BigDecimal(item.get("platformFreightDiscountAmount").toString())));
                if (item.get("platformCommission") == null) {
                    item.put("platformCommission", BigDecimal.ZERO);
                } else {
                    item.put("platformCommission", item.get("platformCommission").toString());
                }
                if (item.get("platformCommissionAmount") == null) {
                    item.put("platformCommissionAmount", BigDecimal.ZERO);
                } else {
                    item.put("platformCommissionAmount", item.get("platformCommissionAmount").toString());
                }
                // commissionGatheringDifferences subtracts platformCommission from
                // platformCommissionAmount, the reverse order of the pairs' listing above.
                item.put("commissionGatheringDifferences",new BigDecimal(item.get("platformCommissionAmount").toString()).subtract(new BigDecimal(item.get("platformCommission").toString())));
                // goodsDiscountSumAmount is only defaulted and stringified; no difference column
                // is paired with it.
                if (item.get("goodsDiscountSumAmount") == null) {
                    item.put("goodsDiscountSumAmount", BigDecimal.ZERO);
                } else {
                    item.put("goodsDiscountSumAmount", item.get("goodsDiscountSumAmount").toString());
                }


                // The map itself, with the added and replaced keys, becomes the export item.
                results.add(DataExportItem.of(item));
            });

        }

        return results;
    }

    @Override
    protected IDataStorage getDataStorage() {

        return this.dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {

        return this.dataExportAware;
    }

    @Override
    public String getExportType() {
        // Type key reported to the base.
        return "normalOrderExport";
    }
}
