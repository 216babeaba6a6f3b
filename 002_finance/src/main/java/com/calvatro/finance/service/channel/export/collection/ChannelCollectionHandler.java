/*
 * Builds the Excel rows for one collection report identified by refCode, and picks a store-detail
 * or cost-detail listing from the export's task type. listExportData reads refCode and the task
 * type, then queries the monthly report details of the matching detail type with a fixed column
 * list and sort order. It hands those details to getChannelSettlementExcelVOS, which turns each
 * one into an Excel row with its amounts and dates as text, sums the three amounts and appends a
 * labelled totals row at the end. The row passed in is ignored, so the whole listing comes from a
 * single query.
 */
package com.calvatro.finance.service.channel.export.collection;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.channel.ChannelCollectionStatisticsQueryDTO;
import com.calvatro.finance.model.enums.channel.ChannelCollectionDetailType;
import com.calvatro.finance.model.vo.channel.ChannelMonthReportDetailExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelMonthReportDetailVO;
import com.calvatro.finance.service.channel.ChannelMonthReportDetailService;
import com.calvatro.project.support.base.db.Q;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ChannelCollectionHandler extends IDataExportHandlerCustom<ChannelMonthReportDetailExcelVO> {

    @Resource
    private ChannelMonthReportDetailService channelMonthReportDetailService;

    @Override
    public List<ChannelMonthReportDetailExcelVO> listExportData(ChannelMonthReportDetailExcelVO dto, DataExportParamCustom<?> param) {
        // The query data must be a ChannelCollectionStatisticsQueryDTO; any other type fails the
        // cast with a ClassCastException.
        ChannelCollectionStatisticsQueryDTO queryData = (ChannelCollectionStatisticsQueryDTO) param.getQueryData();
        String refCode = queryData.getRefCode();
        String taskType = param.getTaskType();
        if (Objects.equals("channelCollectionStoreExport", taskType)) {
            // Store detail selects only the columns the store sheet shows and sorts them by
            // channel name, descending.
            List<ChannelMonthReportDetailVO> list = channelMonthReportDetailService.list(new Q(new String[]{
                    "channelName", "storeName", "startDate", "endDate", "incomeAmount", "payAmount", "totalAmount"})
                    .eq("refCode", refCode)
                    .eq("type", ChannelCollectionDetailType.STORE_DETAIL.getKey())
                    .desc("channelName"));

            return getChannelSettlementExcelVOS(list, ChannelCollectionDetailType.STORE_DETAIL.getKey());
        }
        // Cost detail keeps its rows in descending id order.
        if (Objects.equals("channelCollectionCostExport", taskType)) {
            List<ChannelMonthReportDetailVO> list = channelMonthReportDetailService.list(new Q(new String[]{
                    "businessType", "incomeAmount", "payAmount", "totalAmount"})
                    .eq("refCode", refCode)
                    .eq("type", ChannelCollectionDetailType.COST_DETAIL.getKey())
                    .desc("id"));
            return getChannelSettlementExcelVOS(list, ChannelCollectionDetailType.COST_DETAIL.getKey());
        }
        // Any other task type yields an empty list rather than an error.
        return new ArrayList<>();
    }


    /**
     * The type decides which column holds the totals label. A type that is neither store detail
     * nor cost detail returns an empty list before any rows are converted.
     */
    private List<ChannelMonthReportDetailExcelVO> getChannelSettlementExcelVOS(List<ChannelMonthReportDetailVO> list, Integer type) {
        ChannelMonthReportDetailExcelVO countVO = new ChannelMonthReportDetailExcelVO();
        if (ChannelCollectionDetailType.STORE_DETAIL.getKey().equals(type)) {
            countVO.setChannelName("合计");
        } else if (ChannelCollectionDetailType.COST_DETAIL.getKey().equals(type)) {
            // 金额都为0，就不显示在excel种
            list = list.stream().filter(student -> student.getIncomeAmount().compareTo(BigDecimal.ZERO) != 0 | student.getPayAmount().compareTo(BigDecimal.ZERO) != 0).collect(Collectors.toList());
            countVO.setBusinessType("合计");
        } else {
            return new ArrayList<>();
        }
        BigDecimal incomeAmountCount = BigDecimal.ZERO;
        BigDecimal payAmountCount = BigDecimal.ZERO;
        BigDecimal totalAmountCount = BigDecimal.ZERO;
        List<ChannelMonthReportDetailExcelVO> collect = new ArrayList<>(list.size());
        for (ChannelMonthReportDetailVO detail : list) {
            ChannelMonthReportDetailExcelVO vo = new ChannelMonthReportDetailExcelVO();
            BeanUtils.copyProperties(detail, vo);
            // Amounts become plain text with trailing zeros removed: 12.50 becomes 12.5 and 100.00
            // becomes 100, because toPlainString avoids the 1E+2 form that stripTrailingZeros
            // would otherwise print.
            if (ObjectUtil.isNotEmpty(detail.getIncomeAmount())) {
                vo.setIncomeAmountStr(detail.getIncomeAmount().stripTrailingZeros().toPlainString());
            }
            if (ObjectUtil.isNotEmpty(detail.getPayAmount())) {
                vo.setPayAmountStr(detail.getPayAmount().stripTrailingZeros().toPlainString());
            }
            if (ObjectUtil.isNotEmpty(detail.getTotalAmount())) {
                vo.setTotalAmountStr(detail.getTotalAmount().stripTrailingZeros().toPlainString());
            }

            if (ObjectUtil.isNotEmpty(detail.getStartDate())) {
                vo.setStartDateStr(DateFormatUtils.format(detail.getStartDate(), "yyyy-MM-dd"));
            }
            if (ObjectUtil.isNotEmpty(detail.getEndDate())) {
                vo.setEndDateStr(DateFormatUtils.format(detail.getEndDate(), "yyyy-MM-dd"));
            }
            collect.add(vo);
            // Totals are summed from the raw BigDecimal amounts, so rows of 12.50 and 7.50 give
            // 20.00, which appears as 20 in the totals row.
            incomeAmountCount = incomeAmountCount.add(detail.getIncomeAmount());
            payAmountCount = payAmountCount.add(detail.getPayAmount());
            totalAmountCount = totalAmountCount.add(detail.getTotalAmount());
        }
        countVO.setIncomeAmountStr(incomeAmountCount.stripTrailingZeros().toPlainString());
        countVO.setPayAmountStr(payAmountCount.stripTrailingZeros().toPlainString());
        countVO.setTotalAmountStr(totalAmountCount.stripTrailingZeros().toPlainString());
        // With no detail rows, no totals row is added and the result stays empty.
        if (!collect.isEmpty()) {
            collect.add(countVO);
        }
        return collect;
    }

    public String getExportType() {
        return "channelCollectionExport";
    }

}
