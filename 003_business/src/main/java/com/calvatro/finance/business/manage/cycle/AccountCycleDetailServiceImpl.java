/*
 * Reads stored accounting-period rows. getAccountingPeriod finds the period whose inclusive start
 * and end range contains a date for a merchant and formats it as year-period. selectMaxYear passes
 * straight through to the mapper; the config service uses it to check that newly added years
 * follow the stored ones.
 */
package com.calvatro.finance.business.manage.cycle;

import com.calvatro.finance.business.mapper.account.cycle.AccountCycleDetailMapper;
import com.calvatro.finance.model.po.account.cycle.AccountCycleDetailPO;
import com.calvatro.finance.model.vo.account.cycle.AccountCycleDetailVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 会计周期配置明细接口实现类
 *
 */
@Service
public class AccountCycleDetailServiceImpl extends OdyEntityService<AccountCycleDetailPO, AccountCycleDetailVO, PageQueryArgs, QueryArgs, AccountCycleDetailMapper> implements AccountCycleDetailService {

    @Resource
    private AccountCycleDetailMapper mapper;

    @Override
    public AccountCycleDetailMapper getMapper() {
        return mapper;
    }

    /**
     * 获取会计期间
     * @param merchantId
     * @param date
     * @return
     */
    @Override
    public String getAccountingPeriod(Long merchantId, Date date) {
        // Stays null when no period matches.
        String result = null;
        if (merchantId == null || date == null) {
            return null;
        }
        // Only year and period are selected. Both date bounds are inclusive, and if several rows
        // match, the first one returned is used.
        List<AccountCycleDetailVO> list = list(new Q(new String[]{"year", "period"}).eq("merchantId", merchantId).lte("startDate", date).gte("endDate", date));
        if (CollectionUtils.isNotEmpty(list)) {
            AccountCycleDetailVO vo = list.get(0);
            Integer year = vo.getYear();
            Integer period = vo.getPeriod();
            if (year == null || period == null) {
                return null;
            }
            // The period is zero-padded to two digits. Example: year 2024 with period 3 gives
            // "2024-03", and with period 12 gives "2024-12".
            if (period < 10) {
                result = year + "-0" + period;
            }else {
                result=String.valueOf(year) + "-" + String.valueOf(period);
            }

        } else {
            // A merchant with no period covering the date is logged as an error, and the method
            // returns null.
            LoggerFactory.getLogger(getClass()).error("根据商家id及交易日期查询会计周期返回空,merchantId:{},date:{}", merchantId, date);
        }
        return result;
    }


    /**
     * 获取某会计周期配置的最大年度
     * @param cycleConfigId
     * @return
     */
    @Override
    public Integer selectMaxYear(Long cycleConfigId){
        return mapper.selectMaxYear(cycleConfigId);
    }
}
