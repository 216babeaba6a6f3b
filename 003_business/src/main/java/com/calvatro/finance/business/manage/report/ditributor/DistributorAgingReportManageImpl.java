/*
 * Pages distributor aging rows through PageHelper and wraps them in a PagerResponseVO. Only the
 * distributor id and name from the request reach the query. Missing paging values are rejected
 * with a business exception.
 */
package com.calvatro.finance.business.manage.report.ditributor;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.report.RepDistributorApAgingPOMapper;
import com.calvatro.finance.model.dto.report.RepDistributorAgingDTO;
import com.calvatro.finance.model.vo.PagerResponseVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("distributorAgingReportManage")
public class DistributorAgingReportManageImpl implements DistributorAgingReportManage {

    @Autowired
    private RepDistributorApAgingPOMapper repDistributorApAgingMapper;

    @Override
    public PagerResponseVO<RepDistributorAgingDTO> queryDistributorAgingList(RepDistributorAgingDTO request) throws Exception {
        PagerResponseVO<RepDistributorAgingDTO> pagerResponse = new PagerResponseVO<>();
        // A fresh DTO is built so that only the two copied fields filter the query; every other
        // request field is ignored.
        RepDistributorAgingDTO repDistributorAging = new RepDistributorAgingDTO();
            repDistributorAging.setDistributorId(request.getDistributorId());
            repDistributorAging.setDistributorName(request.getDistributorName());
            // Both current page and page size must be set; if either is null, the query is skipped
            // and an exception is thrown.
            if (request != null && request.getCurrentPage() != null && request.getItemsPerPage() != null){
                PageHelper.startPage(request.getCurrentPage(), request.getItemsPerPage());
                Page<RepDistributorAgingDTO> resultPages =  (Page<RepDistributorAgingDTO>)repDistributorApAgingMapper.selectDistributorAgingList(repDistributorAging);
                // An empty page leaves the response list and total at the response object's
                // defaults rather than setting an empty list and zero.
                if (!CollectionUtil.isBlank(resultPages)) {
                    pagerResponse.setListObj(resultPages.getResult());
                    pagerResponse.setTotal((int)resultPages.getTotal());
                }
                return pagerResponse;
            }else{
                throw OdyExceptionFactory.businessException("060284");
            }
    }
}
