/*
 * Builds the wholesale sale report from two sources: a report table read by queryDataFromReport,
 * and SO data read by querySaleReport after queryWholesaleIds picks the matching ids.
 * queryWholesaleReport chooses the source by the flags value. The choices are a PageHelper-paged
 * report query, a paged SO query, or both sources split at a fixed cutoff instant and merged and
 * paged in memory by dataMerge. dateHandle shows how a start and end date fall on either side of
 * that cutoff. sumWholesaleReport returns one summed row from the SO side.
 */
package com.calvatro.finance.business.manage.report.so;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.rep.WholesaleReportPOMapper;
import com.calvatro.finance.model.dto.report.statement.WholesaleReportDTO;
import com.calvatro.page.PageResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("wholesaleReportManage")
public class WholesaleReportManageImpl implements WholesaleReportManage {
    @Autowired
    private WholesaleReportPOMapper wholesaleReportMapper;
    @Override
    public PageResult<WholesaleReportDTO> queryWholesaleReport(WholesaleReportDTO requestVO) throws Exception {
        // A missing request or paging field fails with business error 060084 before any query.
        if(requestVO == null || requestVO.getCurrentPage() == null || requestVO.getItemsPerPage() == null){
            throw OdyExceptionFactory.businessException("060084");
        }
        // The original bounds are kept because the combined branch overwrites them on the request.
        Date startDate = requestVO.getStartDate();
        Date enDate = requestVO.getEndDate();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Cutoff instant between the two sources: the combined branch reads the report side up to
        // it and the SO side from it.
        Date dataSourceExchangeTime = FinDateUtils.getStartTimeOfDay(dateFormat.parse("2017-10-01"));
        // 返回值类型（1：直接从账单表取数据，2：从SO表取数据，3：账单表取+SO表取数据）
        Integer flags = 1;
        // Returned as is, with no list and no total, when a branch finds nothing to fetch.
        PageResult<WholesaleReportDTO> page = new PageResult<>();
            // 从账单表取数据
        if (flags == 1) {
            // PageHelper pages only the next mapper query on the thread, so startPage must stay
            // directly above it.
            PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());
            Page<WholesaleReportDTO> pageResult = (Page<WholesaleReportDTO>) wholesaleReportMapper.queryDataFromReport(requestVO);
            page.setListObj(pageResult.getResult());
            page.setTotal((int) pageResult.getTotal());
            return page;
            // 从SO表取数据
        } else if (flags == 2) {
            // Ids are fetched unpaged first; the row query is then limited to them and paged, so
            // the total counts rows over those ids only.
            List<Long> wholesaleIds = wholesaleReportMapper.queryWholesaleIds(requestVO);
            if (CollectionUtils.isEmpty(wholesaleIds)) {
                // No matching ids gives an empty page with the total unset, not an unfiltered
                // query.
                return page;
            }
            requestVO.setWholesaleIds(wholesaleIds);
            PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());
            Page<WholesaleReportDTO> pageResult = (Page<WholesaleReportDTO>) wholesaleReportMapper.querySaleReport(requestVO);
            page.setListObj(pageResult.getResult());
            page.setTotal((int) pageResult.getTotal());
            return page;
            // 从账单表取数据 + SO表取数据
        } else if (flags == 3) {
            // The SO side covers the cutoff to the end date. The request is changed for this and
            // reset below, and after return it holds the original start and the cutoff as its end.
            requestVO.setStartDate(dataSourceExchangeTime);
            requestVO.setEndDate(enDate);
            List<Long> wholesaleIds = wholesaleReportMapper.queryWholesaleIds(requestVO);
            List<WholesaleReportDTO> turnoverPageResult = new ArrayList<>();
            if (!CollectionUtils.isEmpty(wholesaleIds)) {
                requestVO.setWholesaleIds(wholesaleIds);
                // Neither list here is paged; both are fetched whole and dataMerge slices the
                // merged result.
                turnoverPageResult = wholesaleReportMapper.querySaleReport(requestVO);
            }
            List<WholesaleReportDTO> reportPageResult = new ArrayList<>();
            requestVO.setStartDate(startDate);
            requestVO.setEndDate(dataSourceExchangeTime);
            reportPageResult = wholesaleReportMapper.queryDataFromReport(requestVO);
            PageResult<WholesaleReportDTO> pageResult = dataMerge(reportPageResult, turnoverPageResult,requestVO);
            page.setListObj(pageResult.getListObj());
            page.setTotal(pageResult.getTotal());
            return page;
        }
        return page;

    }

    /**
     * Joins report-side and SO-side rows, then slices out the requested page. If only one side has
     * rows, that side is used as is; both empty gives an empty result. Otherwise each report row
     * finds the first SO row with the same key and adds its five amounts into that SO row,
     * changing it in place. The key is supplier code when type is 1 or null and target id when
     * type is 2, with nulls compared as "0" and 0. Matched report rows are dropped; unmatched ones
     * come first, followed by all SO rows.
     */
    private PageResult<WholesaleReportDTO> dataMerge(List<WholesaleReportDTO> reportPageResult, List<WholesaleReportDTO> turnoverPageResult,WholesaleReportDTO requestVO) {
        PageResult<WholesaleReportDTO> pageResult = new PageResult<>();
        List<WholesaleReportDTO> list = new ArrayList<>();
        boolean flag = true;
        if (CollectionUtils.isEmpty(reportPageResult) && CollectionUtils.isNotEmpty(turnoverPageResult)) {
            list.addAll(turnoverPageResult);
        } else if (CollectionUtils.isNotEmpty(reportPageResult) && CollectionUtils.isEmpty(turnoverPageResult)) {
            list.addAll(reportPageResult);
        } else if (CollectionUtils.isEmpty(turnoverPageResult) && CollectionUtils.isEmpty(reportPageResult)) {
            return pageResult;
        } else {
            Integer type = requestVO.getType() == null ? 1 : requestVO.getType();
            for (WholesaleReportDTO reportDTO : reportPageResult) {
                flag = true;
                WholesaleReportDTO wholesaleReportDTO = reportDTO;
                for (WholesaleReportDTO turnoverDTO : turnoverPageResult) {
                    String reportSupplierCode = reportDTO.getSupplierCode() == null ? "0" : reportDTO.getSupplierCode();
                    String turnoverSupplierCode = turnoverDTO.getSupplierCode() == null ? "0" : turnoverDTO.getSupplierCode();
                    Long reportCustomerId = reportDTO.getTargetId() == null ? 0L : reportDTO.getTargetId().longValue();
                    Long turnoverCustomerId = turnoverDTO.getTargetId() == null ? 0L : turnoverDTO.getTargetId().longValue();
                    // Any other type value matches nothing, so every row is kept unmerged.
                    if ((reportSupplierCode.equals(turnoverSupplierCode) && type == 1) || (reportCustomerId.equals(turnoverCustomerId) && type == 2)) {
                        // Both rows need non-null amounts, since add is called on one with the
                        // other as argument.
                        turnoverDTO.setSaleAmountWithTax(turnoverDTO.getSaleAmountWithTax().add(reportDTO.getSaleAmountWithTax()));
                        turnoverDTO.setSaleAmountWithoutTax(turnoverDTO.getSaleAmountWithoutTax().add(reportDTO.getSaleAmountWithoutTax()));
                        turnoverDTO.setCostWithTaxAmount(turnoverDTO.getCostWithTaxAmount().add(reportDTO.getCostWithTaxAmount()));
                        turnoverDTO.setCostWithoutTaxAmount(turnoverDTO.getCostWithoutTaxAmount().add(reportDTO.getCostWithoutTaxAmount()));
                        turnoverDTO.setCostRateAmount(turnoverDTO.getCostRateAmount().add(reportDTO.getCostRateAmount()));
                        // break keeps a report row from being added into more than one SO row.
                        flag = false;
                        break;
                    }
                }
                if (flag){
                    list.add(wholesaleReportDTO);
                }
            }
            list.addAll(turnoverPageResult);
        }
        // Page 0 is treated as page 1. Example: 25 merged rows, page 3, 10 per page gives begin 20
        // and end 30 clamped to 25, so 5 rows with total 25; page 4 would begin at 30, past the
        // size, and subList would throw IndexOutOfBoundsException.
        Integer currentPage = requestVO.getCurrentPage() == 0 ? 1 : requestVO.getCurrentPage();
        Integer itemPerPage = requestVO.getItemsPerPage();
        Integer beginNum = currentPage == 1 ? 0 : (currentPage - 1) * itemPerPage;
        // subList 的结束下标不包含在内
        Integer endNum = currentPage * itemPerPage;
        // subList is a view backed by the merged list, not a copy.
        pageResult.setListObj(list.subList(beginNum, endNum > list.size() ? list.size() : endNum));
        pageResult.setTotal(list.size());
        return pageResult;
    }

    /**
     * Classifies a range against the cutoff: an end before it gives 1, a start at or after it
     * gives 2, and a range spanning it gives 3, e.g. start a day before and end a day after. If
     * the first two tests fail, start is before and end at or after the cutoff, so the third test
     * always holds there.
     */
    private Integer dateHandle(Date startDate, Date enDate, Date dataSourceExchangeTime) throws Exception {
        Integer flags = 1;
// 只从账单表取
        if (enDate.getTime() < dataSourceExchangeTime.getTime()) {
            flags = 1;
// 只从SO表取
        } else if (startDate.getTime() >= dataSourceExchangeTime.getTime()) {
            flags = 2;
// 从账单表和SO表取数据
        } else if (startDate.getTime() <= dataSourceExchangeTime.getTime() && enDate.getTime() >= dataSourceExchangeTime.getTime()) {
            flags = 3;
        }
        return flags;
    }

    @Override
    public WholesaleReportDTO sumWholesaleReport(WholesaleReportDTO requestVO) throws Exception {
        // Summing has no paging and no cutoff split: ids are selected from the request filters,
        // then sumSaleReport totals over them; no ids returns a new empty DTO.
        List<Long> wholesaleIds = wholesaleReportMapper.queryWholesaleIds(requestVO);
            if (CollectionUtils.isEmpty(wholesaleIds)) {
                return new WholesaleReportDTO();
            }
            requestVO.setWholesaleIds(wholesaleIds);
           WholesaleReportDTO pageResult = wholesaleReportMapper.sumSaleReport(requestVO);
            return pageResult;
    }

}
