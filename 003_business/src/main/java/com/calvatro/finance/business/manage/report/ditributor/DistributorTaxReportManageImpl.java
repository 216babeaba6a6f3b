/*
 * Serves the commission tax report from one mapper. The paged query counts first and runs the list
 * query only when the count is nonzero. Both methods log a SQLException and rethrow it as a
 * business exception with the same code.
 */
package com.calvatro.finance.business.manage.report.ditributor;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.report.DistributorTaxReportMapper;
import com.calvatro.finance.model.dto.report.DistributorTaxReportDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.page.PageResult;

import java.sql.SQLException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 佣金税金报表服务实现类
 */
@Service("distributorTaxReportManage")
public class DistributorTaxReportManageImpl implements DistributorTaxReportManage {

    @Autowired
    private DistributorTaxReportMapper distributorTaxReportMapper;

    /**
     * 查询佣金，税金分页结果
     */
    @Override
    public PageResult<DistributorTaxReportDTO> queryTaxReportPage(DistributorTaxReportDTO taxReportDTO) throws FinanceException {
        PageResult<DistributorTaxReportDTO> pageResult = new PageResult<DistributorTaxReportDTO>();
        try {
            // The count and list queries receive the same DTO, and the total comes from the count
            // query rather than from the list size.
            pageResult.setTotal(distributorTaxReportMapper.countTaxReport(taxReportDTO));
            // A zero count returns early, leaving the list unset and skipping the list query.
            if (pageResult.getTotal() == 0) {
                return pageResult;
            }
            List<DistributorTaxReportDTO> list = distributorTaxReportMapper.queryTaxReportList(taxReportDTO);
            pageResult.setListObj(list);
        } catch (SQLException e) {
            LogUtils.getLogger(DistributorTaxReportManageImpl.class).error(e.getMessage(), e);
            throw OdyExceptionFactory.businessException(e, "060285");
        }
        return pageResult;
    }

    @Override
    public Integer countTaxReport(DistributorTaxReportDTO taxReportDTO) throws FinanceException {
        try {
            // Returns the mapper count directly, the same figure the paged query uses as its
            // total.
            return distributorTaxReportMapper.countTaxReport(taxReportDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(DistributorTaxReportManageImpl.class).error(e.getMessage(), e);
            throw OdyExceptionFactory.businessException(e, "060285");
        }
    }

}
