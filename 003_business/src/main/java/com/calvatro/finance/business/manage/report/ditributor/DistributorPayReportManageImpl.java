/*
 * Builds and serves monthly distributor account reports. The two query methods share one pipeline:
 * copy the request DTO into a query PO, widen the report date to its month, scope the query to the
 * current company, and set an explicit offset and row count. They then run a list query and a
 * count query and convert each row back to a DTO with a year-month label and a merged refund
 * amount. The save method rebuilds the monthly data through a fixed sequence of mapper statements
 * on one parameter map, and the statistics update reruns its last two steps.
 */
package com.calvatro.finance.business.manage.report.ditributor;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.mapper.account.CapUserAccountLogMapper;
import com.calvatro.finance.business.mapper.report.DistributorPayReportMapper;
import com.calvatro.finance.business.mapper.report.RepDistributorAccountPOMapper;
import com.calvatro.finance.business.mapper.report.RepUserAccountMapper;
import com.calvatro.finance.model.dto.report.RepDistributorAccountDTO;
import com.calvatro.finance.model.po.report.DistributorPayReportPO;
import com.calvatro.finance.model.po.report.RepDistributorAccountPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.page.Pagination;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分销商报表处理实现类
 */
@Service("distributorPayReportManage")
public class DistributorPayReportManageImpl  implements  DistributorPayReportManage{

    /**
     * Mapper for the per-report-time delete and the batch insert used by the two private helpers.
     */
    @Autowired
    private DistributorPayReportMapper distributorPayReportMapper;

    @Autowired
    private RepUserAccountMapper repUserAccountReportmapper;

    @Autowired
    CapUserAccountLogMapper capUserAccountLogMapper;

    /**
     * Mapper behind both query pipelines and every step of the monthly rebuild and statistics
     * update.
     */
    @Autowired
    private RepDistributorAccountPOMapper repDistributorAccountMapper;

    @Override
    public PagerResponseVO<RepDistributorAccountDTO> queryDistributorPayMonthDetail(PagerRequestVO<RepDistributorAccountDTO> request) throws Exception {
        PagerResponseVO<RepDistributorAccountDTO> pagerResponse = new PagerResponseVO<>();
        List<RepDistributorAccountDTO> accountInfoOutList = new ArrayList<>();
        RepDistributorAccountDTO accountInfoInDTO = request.getObj();
        // A request without a filter object is rejected with a business exception.
        if (request != null && request.getObj() != null) {
            RepDistributorAccountPO accountInfoQuery = FinBeanUtils.transferObject(accountInfoInDTO, RepDistributorAccountPO.class);
            // A report date becomes the start and end of its month, so any day within a month
            // selects that whole month's rows.
            if (accountInfoQuery.getReportDate() != null) {
                accountInfoQuery.setReportDateStart(FinDateUtils.getStartTimeOfMonth(accountInfoQuery.getReportDate()));
                accountInfoQuery.setReportDateEnd(FinDateUtils.getEndTimeOfMonth(accountInfoQuery.getReportDate()));
            }
            // The flag is only ever set to true here; a false DTO flag leaves whatever value the
            // bean copy gave the query object.
            if (accountInfoInDTO.isNoShowZero()) {
                accountInfoQuery.setNoShowZero(true);
            }
            // Paging is done by hand rather than through PageHelper. The offset comes from
            // Pagination.getStartItem, the row count is the page size, and both are passed to the
            // mapper as limit values.
            int itemsPerPage = request.getItemsPerPage();
            int start = Pagination.getStartItem(request.getCurrentPage(), itemsPerPage);
            accountInfoQuery.setLimitClauseStart((long) start);
            accountInfoQuery.setLimitClauseCount((long) itemsPerPage);
            // The company id always comes from the system context and overrides any value copied
            // from the request, so results stay within the current company.
            accountInfoQuery.setCompanyId(SystemContext.getCompanyId());
            List<RepDistributorAccountPO> accountInfoList = repDistributorAccountMapper.selectDistributorPayMonthDetailList(accountInfoQuery);
            // The count runs on the same query object, so it applies the same filters; its result
            // becomes the response total.
            Long count = repDistributorAccountMapper.countDistributorPayMonthDetail(accountInfoQuery);
            // With no rows, the list and total stay at the response object's defaults.
            if (!CollectionUtil.isBlank(accountInfoList)) {
                for (RepDistributorAccountPO accountInfo : accountInfoList) {
                    RepDistributorAccountDTO accountInfoVO = FinBeanUtils.transferObject(accountInfo, RepDistributorAccountDTO.class);
                    // Each row's report date is rendered as a year-month label for display.
                    accountInfoVO.setReportDateStr(FinDateUtils.getStrByDateAndFormat(accountInfoVO.getReportDate(), "yyyy-MM"));
                    // The cancel-refund field is overwritten with the cancel and return refunds
                    // added together after both are scaled to two decimals, so the output shows
                    // one combined refund figure.
                    accountInfoVO.setSoCancelRefundAmount(FinNumUtils.to2Sacle(accountInfoVO.getSoCancelRefundAmount()).add(FinNumUtils.to2Sacle(accountInfoVO.getSoReturnRefundAmount())));
                    accountInfoOutList.add(accountInfoVO);
                }
                pagerResponse.setListObj(accountInfoOutList);
                pagerResponse.setTotal(count.intValue());
            }
            return pagerResponse;
        } else {
            throw OdyExceptionFactory.businessException("060284");
        }
    }

    @Override
    public PagerResponseVO<RepDistributorAccountDTO> queryDistributorPayMonthTotal(PagerRequestVO<RepDistributorAccountDTO> request) throws Exception {
        PagerResponseVO<RepDistributorAccountDTO> pagerResponseDTO = new PagerResponseVO<>();
        RepDistributorAccountDTO accountInfoInDTO = request.getObj();
        List<RepDistributorAccountDTO> accountInfoOutList = new ArrayList<>();
        // Same pipeline as the monthly detail query, but it runs against the summary list and
        // count statements.
        RepDistributorAccountPO accountInfoQuery = FinBeanUtils.transferObject(accountInfoInDTO, RepDistributorAccountPO.class);
        if (accountInfoQuery.getReportDate() != null) {
            accountInfoQuery.setReportDateStart(FinDateUtils.getStartTimeOfMonth(accountInfoQuery.getReportDate()));
            accountInfoQuery.setReportDateEnd(FinDateUtils.getEndTimeOfMonth(accountInfoQuery.getReportDate()));
        }
        if (accountInfoInDTO.isNoShowZero()) {
            accountInfoQuery.setNoShowZero(true);
        }
        int itemsPerPage = request.getItemsPerPage();
        int start = Pagination.getStartItem(request.getCurrentPage(), itemsPerPage);
        accountInfoQuery.setLimitClauseStart((long) start);
        accountInfoQuery.setLimitClauseCount((long) itemsPerPage);
        accountInfoQuery.setCompanyId(SystemContext.getCompanyId());
        List<RepDistributorAccountPO> accountInfoList = repDistributorAccountMapper.selectDistributorPayMonthTotalList(accountInfoQuery);
        Long count = repDistributorAccountMapper.countDistributorPayMonthTotal(accountInfoQuery);
        if (!CollectionUtil.isBlank(accountInfoList)) {
            for (RepDistributorAccountPO accountInfo : accountInfoList) {
                RepDistributorAccountDTO accountInfoVO = FinBeanUtils.transferObject(accountInfo, RepDistributorAccountDTO.class);
                accountInfoVO.setReportDateStr(FinDateUtils.getStrByDateAndFormat(accountInfoVO.getReportDate(), "yyyy-MM"));
                accountInfoVO.setSoCancelRefundAmount(FinNumUtils.to2Sacle(accountInfoVO.getSoCancelRefundAmount()).add(FinNumUtils.to2Sacle(accountInfoVO.getSoReturnRefundAmount())));
                accountInfoOutList.add(accountInfoVO);
            }
            pagerResponseDTO.setListObj(accountInfoOutList);
            pagerResponseDTO.setTotal(count.intValue());
        }
        return pagerResponseDTO;
    }

    /**
     * Rebuilds monthly distributor account data. The temp table is cleared and filled with base
     * rows, and its amount columns are updated one at a time. Then the monthly rows are inserted
     * and their other, tax and statistics amounts are updated. Every step receives the same
     * parameter map. The temp-table updates can only touch rows after the temp insert has run, so
     * the order of the calls matters.
     */
    @Override
    public void saveDistributorPayPeriodWithTx(Map<String, Object> consumerPayInfoParam) throws Exception {
        // 临时表 删除临时表数据
        repDistributorAccountMapper.deleteTempDistributorPayMonthInfo();
        // 临时表 基础流水数据
        repDistributorAccountMapper.insertTempDistributorPayMonth(consumerPayInfoParam);
        // 临时表 期初金额
        repDistributorAccountMapper.updateTempDistributorPayMonthStartAmount(consumerPayInfoParam);
        // 临时表 期间销售佣金金额
        repDistributorAccountMapper.updateTempDistributorPayMonthCommissionAmount(consumerPayInfoParam);
        // 临时表 期间奖励金额
        repDistributorAccountMapper.updateTempDistributorPayMonthRewardAmount(consumerPayInfoParam);
        // 临时表 期间回款金额
        repDistributorAccountMapper.updateTempDistributorPayMonthPaymentAmount(consumerPayInfoParam);
        // 临时表 期间提现金额
        repDistributorAccountMapper.updateTempDistributorPayMonthWithdrawAmount(consumerPayInfoParam);
        // 临时表 期间税金
        repDistributorAccountMapper.updateTempDistributorPayMonthTaxAmount(consumerPayInfoParam);
        // 插入分销商月账户数据
        repDistributorAccountMapper.insertDistributorPayMonth(consumerPayInfoParam);
        // 更新分销商其它统计数据
        repDistributorAccountMapper.updateDistributorPayMonth(consumerPayInfoParam);
        // 税金
        repDistributorAccountMapper.updateDistributorPayMonthTaxAmount(consumerPayInfoParam);
        // 统计金额
        repDistributorAccountMapper.updateDistributorPayMonthStatisticsAmount(consumerPayInfoParam);
    }

    /**
     * 删除指定报表时间的已有数据
     */
    private void batchDeletedDistributorPayByReportTimeWithTx(DistributorPayReportPO distributorPayReport) throws Exception {
        // A null report object is rejected with a business exception. Otherwise the delete filter
        // is built from its report time plus the context company id.
        if (distributorPayReport != null) {
            // A fresh object is used so that no other field of the argument narrows the delete.
            DistributorPayReportPO po = new DistributorPayReportPO();
            po.setReportTime(distributorPayReport.getReportTime());
            po.setCompanyId(SystemContext.getCompanyId());
            distributorPayReportMapper.deleteByReportTime(po);
        } else {
            throw OdyExceptionFactory.businessException("060055");
        }
    }

    /**
     * 批量插入分销商数据
     */
    private void batchInsertDistributorPayWithTx(List<DistributorPayReportPO> distributorPayReportlist) throws Exception {
        // A null or empty list skips the insert entirely.
        if (CollectionUtils.isNotEmpty(distributorPayReportlist)) {
            distributorPayReportMapper.batchInsert(distributorPayReportlist);
        }
    }

    @Override
    public void updateDistributorPayStatisticsWithTx(Map<String, Object> consumerPayInfoParam) throws Exception {
        // Reruns only the last two steps of the monthly rebuild, tax then statistics, in the same
        // order, so these amounts can be recalculated without refilling the temp table.
        repDistributorAccountMapper.updateDistributorPayMonthTaxAmount(consumerPayInfoParam);
        // 统计金额
        repDistributorAccountMapper.updateDistributorPayMonthStatisticsAmount(consumerPayInfoParam);
    }

}
