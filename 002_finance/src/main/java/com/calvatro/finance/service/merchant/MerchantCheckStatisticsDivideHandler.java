/*
 * Produces one page of the difference check statistics export per call. listExportData converts
 * the row offset and page size into a listPage query on MerchantCheckStatisticsService, using the
 * export's filters. It copies each VO's COLUMNS properties, in order, into a map. The storage and
 * async-export beans are returned by the getters, and getExportType names this export.
 */
package com.calvatro.finance.service.merchant;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.vo.merchant.MerchantCheckStatisticsVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportItem;
import com.calvatro.project.support.data.model.DataExportParam;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.stereotype.Component;

/**
 * 差异对账统计导出: the difference amounts of each statistics row (differences brought in
 * from earlier periods and added in this one, how they were settled, and what is left at the end).
 * The rows are those of merchantCheckStatistics/listPage for the same filters, in the same order.
 */
@Component
public class MerchantCheckStatisticsDivideHandler extends DataTaskExportHandler<DataExportItem> {

    private static final Logger logger = LogUtils.getLogger(MerchantCheckStatisticsDivideHandler.class);

    /** the exported columns, in order */
    private static final String[] COLUMNS = {"billDate", "merchantNo", "merchantName", "payMethod",
            "periodPreDiffRecvAmt", "periodPreDiffActualAmt", "currPeriodInDiffRecvAmt", "currPeriodInDiffActualAmt",
            "diffCkAgreementRecvAmt", "diffCkAgreementActualAmt", "diffCkAmountDiffRecvAmt", "diffCkAmountDiffActualAmt",
            "diffCkUnilateralRecvAmt", "diffCkUnilateralActualAmt", "periodEndDiffRecvAmt", "periodEndDiffActualAmt"};

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private MerchantCheckStatisticsService merchantCheckStatisticsService;

    /**
     * The parameters are the page's filters; start is always a whole number of pages.
     */
    @Override
    public List<DataExportItem> listExportData(int start, int limit, DataExportParam param) {
        // Page number from offset: with limit 50, start 0 is page 1 and start 100 is page 3. A
        // zero limit throws ArithmeticException.
        PageQueryArgs args = new PageQueryArgs(start / limit + 1, limit);
        // Copying the parameters keeps the query's filter map separate from the export's; without
        // parameters nothing is filtered.
        args.setFilters(param.getParameters() == null ? new HashMap<>() : new HashMap<>(param.getParameters()));
        // The same createTime sort on every call keeps page boundaries stable between calls.
        args.setSorts(Lists.newArrayList(new Sort("createTime", false)));
        PageVO<MerchantCheckStatisticsVO> page = merchantCheckStatisticsService.listPage(args);
        List<DataExportItem> results = new ArrayList<>();
        // With no page or list returned, the result is empty.
        if (page != null && page.getList() != null) {
            for (MerchantCheckStatisticsVO vo : page.getList()) {
                // Property values are fetched by column name; a name the VO cannot read makes
                // Spring throw, and insertion order follows COLUMNS.
                BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(vo);
                Map<String, Object> item = new LinkedHashMap<>();
                for (String column : COLUMNS) {
                    item.put(column, wrapper.getPropertyValue(column));
                }
                results.add(DataExportItem.of(item));
            }
        }
        logger.info("差异对账统计导出 start:{} size:{}", start, results.size());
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
        // Shares its query with the current-period export; only this type and the columns differ.
        return "merchantCheckStatisticsDivideExport";
    }
}
