package com.calvatro.finance.business.manage.report.ditributor;

import com.calvatro.finance.model.dto.report.RepDistributorAccountDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;

import java.util.Map;

/**
 *分销商报表处理类
 */
public interface DistributorPayReportManage {

    /**
     * 查询分销商月账户明细
     */
    PagerResponseVO<RepDistributorAccountDTO> queryDistributorPayMonthDetail(PagerRequestVO<RepDistributorAccountDTO> request) throws Exception;

    /**
     * 查询分销商月账户汇总
     */
    PagerResponseVO<RepDistributorAccountDTO> queryDistributorPayMonthTotal(PagerRequestVO<RepDistributorAccountDTO> request) throws Exception;

    /**
     * 保存分销商月账户数据
     */
    void saveDistributorPayPeriodWithTx(Map<String, Object> consumerPayInfoParam) throws Exception;


    /**
     * 更新分销商月账户数据
     */
    void updateDistributorPayStatisticsWithTx(Map<String, Object> consumerPayInfoParam) throws Exception;

}
