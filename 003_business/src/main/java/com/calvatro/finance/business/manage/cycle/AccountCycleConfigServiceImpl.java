/*
 * Builds a merchant's accounting periods and saves the period configuration together with its
 * period rows. generate previews the periods: a natural-month type is handed to generateNature,
 * and any other type chains periods from a start date and an end day. Both generators use the
 * request's startDate and endDate as a moving cursor, so those fields no longer hold the caller's
 * values afterwards. addOrUpdateAccountCycleConfigWithTx first checks that the years have no gaps.
 * It then updates the config and deletes its old rows, or creates a new config, and finally
 * inserts every submitted row as a new detail under the config id.
 */
package com.calvatro.finance.business.manage.cycle;

import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.mapper.account.cycle.AccountCycleConfigMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.account.AccountConst;
import com.calvatro.finance.model.dto.account.cycle.AccountCycleConfigDTO;
import com.calvatro.finance.model.dto.account.cycle.AccountCycleDetailDTO;
import com.calvatro.finance.model.po.account.cycle.AccountCycleConfigPO;
import com.calvatro.finance.model.vo.account.cycle.AccountCycleConfigVO;
import com.calvatro.finance.model.vo.account.cycle.AccountCycleDetailVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 会计周期配置接口实现类
 *
 */
@Service
public class AccountCycleConfigServiceImpl extends OdyEntityService<AccountCycleConfigPO, AccountCycleConfigVO, PageQueryArgs, QueryArgs, AccountCycleConfigMapper> implements AccountCycleConfigService {

    @Resource
    private AccountCycleConfigMapper mapper;

    @Resource
    private AccountCycleDetailService detailService;

    @Override
    public AccountCycleConfigMapper getMapper() {
        return mapper;
    }

    @Override
    public List<AccountCycleDetailVO> generate(AccountCycleDetailDTO request) {
        // Collects one VO per period in order; period numbers run from 1 upwards.
        List<AccountCycleDetailVO> list = new ArrayList<>();
        Integer cycleNum = null;

        //若为自然月，直接生成固定期间
        if (AccountConst.ACCOUNT_CYCLE_TYPE_NATURE.equals(request.getCycleType())) {
            // Natural months ignore endDay and endDate completely; generateNature sets the dates
            // from the year alone.
            list = generateNature(request);
            return list;
        }

        if (request.getEndDay() != null) {
            // The first period's end is derived from the start date and the end day; without an
            // end day, endDate keeps whatever the caller sent.
            request.setEndDate(DateUtils.getNextDate(request.getStartDate(), request.getEndDay()));
        }

        //结束日大于开始日期的日号时为13期，否则为12期
        // The end day is capped to the start month's length, as getNextDate does.
        if (request.getEndDay() != null && Math.min(request.getEndDay(), DateUtils.getDayNum(DateUtils.getLastDayOfMonth(request.getStartDate())))
                > DateUtils.getDayNum(request.getStartDate())) {
            // Example: start on the 10th with end day 25 gives 25 > 10, so 13 periods; end day 5
            // gives 5 ≤ 10, so 12 periods.
            cycleNum = AccountConst.ACCOUNT_CYCLE_NUM_13;
        } else {
            // Also reached when no end day is given, so a missing end day always yields 12
            // periods.
            cycleNum = AccountConst.ACCOUNT_CYCLE_NUM_12;
        }
        //若未得到结束日期，则按自然月方式处理
        if (request.getEndDate() == null) {
            // Switching the type changes both the type stored on each period and the type passed
            // to addOneMonth below.
            request.setCycleType(AccountConst.ACCOUNT_CYCLE_TYPE_NATURE);
        }
        for (int i = 0; i < cycleNum; i++) {
            AccountCycleDetailVO detail = new AccountCycleDetailVO();
            detail.setMerchantId(request.getMerchantId());
            detail.setCycleConfigId(request.getCycleConfigId());
            detail.setCycleType(request.getCycleType());
            detail.setYear(request.getYear());
            detail.setPeriod(i + 1);
            // The quarter is derived from the zero-based index i, not from the period number.
            detail.setQuarter(DateUtils.getQuaterNum(i));
            detail.setStartDate(request.getStartDate());
            detail.setEndDate(request.getEndDate());
            // Generated periods always start open.
            detail.setIsClosed(CommonConst.ZERO);
            // The order matters: the next start must be read from the current end before the next
            // line overwrites endDate.
            request.setStartDate(DateUtils.addOneDay(request.getEndDate()));
            request.setEndDate(DateUtils.addOneMonth(request.getCycleType(), request.getEndDate(), request.getEndDay()));
            list.add(detail);
        }

        //最后一期开始结束日期相等时，移出末尾
        if (DateUtils.compareEqualDate(list.get(list.size() - 1).getStartDate(), list.get(list.size() - 1).getEndDate())) {
            list.remove(list.size() - 1);
        }
        return list;
    }


    /**
     * 新增、更新会计期间
     *
     * @param request
     * @throws Exception
     */
    @Override
    public void addOrUpdateAccountCycleConfigWithTx(AccountCycleDetailDTO request) throws Exception {
        //年度判断，不允许出现断年的情况
        List<Integer> list=new ArrayList<>();
        // Distinct years must form an unbroken run: the span max − min + 1 must equal their count.
        // Example: {2022, 2024} spans 3 but has 2 years, so it fails; {2022, 2023} passes.
        if(CollectionUtils.isNotEmpty(request.getList())){
            Set<Integer> set=new HashSet<>();
            for(AccountCycleDetailDTO item:request.getList()){
                set.add(item.getYear());
            }
            list=new ArrayList<>(set);
            Collections.sort(list);
            if((list.get(list.size()-1)-list.get(0)+1)!=list.size()){
                throw OdyExceptionFactory.businessException("060537");
            }
        }

        // The config id that every saved period row is attached to.
        Long id = null;
        //新增或更新会计周期
        AccountCycleConfigDTO accountCycleConfigDTO = new AccountCycleConfigDTO();
        accountCycleConfigDTO.setMerchantId(request.getMerchantId());
        accountCycleConfigDTO.setMerchantName(request.getMerchantName());
        accountCycleConfigDTO.setCycleType(request.getCycleType());

        //更新
        if (request.getId() != null) {
            id = request.getId();
            accountCycleConfigDTO.setId(request.getId());
            Integer maxYear = detailService.selectMaxYear(request.getId());

            //新增时的年是否连续
            long newCount = 1;
            if (CollectionUtils.isNotEmpty(request.getList())) {
                // Rows without an id are the years being added now; they must also be contiguous
                // among themselves.
                List<Integer> newYears = request.getList().stream().filter(it -> (it.getId() == null)).map(AccountCycleDetailDTO::getYear).distinct().collect(Collectors.toList());
                Collections.sort(newYears);
                if (!newYears.isEmpty() && (newYears.get(newYears.size() - 1) - newYears.get(0) + 1) != newYears.size()) {
                    throw OdyExceptionFactory.businessException("060537");
                }
                if (maxYear != null && !newYears.isEmpty()) {
                    Integer newYear = newYears.get(0);
                    // Example with stored max 2023: a new first year of 2023 fails with 060538,
                    // 2025 fails with 060537, and 2024 passes.
                    if (newYear <= maxYear) {
                        throw OdyExceptionFactory.businessException("060538");
                    }
                    if (newYear - maxYear != 1) {
                        throw OdyExceptionFactory.businessException("060537");
                    }
                }
            }

            updateWithTx(accountCycleConfigDTO);
            // All old rows are removed; the submitted list, old and new rows alike, is inserted
            // again below, so a null list leaves the config with no periods.
            detailService.deletesWithTx(new WhereParam().eq("cycleConfigId", request.getId()));
        }
        //新建
        else {
            // Only one configuration may exist per merchant.
            boolean flag = exists(new Q().eq("merchantId", request.getMerchantId()));
            if (flag) {
                throw OdyExceptionFactory.businessException("060539");
            }
            id = addWithTx(accountCycleConfigDTO);
        }

        List<AccountCycleDetailDTO> dtoList = new ArrayList<>();
        if (id != null && request.getList() != null) {
            for (AccountCycleDetailDTO dto : request.getList()) {
                dto.setMerchantId(request.getMerchantId());
                dto.setCycleConfigId(id);
                // Every inserted row is reset to not closed and not executed, including rows that
                // were stored before.
                dto.setIsClosed(CommonConst.ZERO);
                dto.setIsExecute(CommonConst.ZERO);
                // Clearing the id makes the batch insert create new rows rather than reuse deleted
                // ids.
                dto.setId(null);
                dtoList.add(dto);
            }
            if (CollectionUtils.isNotEmpty(dtoList)) {
                detailService.batchAddWithTx(dtoList);
            }
        }
    }


    /**
     * Produces twelve periods from the first day of the request's year. Each period ends on the
     * last day of its start month, and the next start comes from addOneMonth with no end day.
     */
    public List<AccountCycleDetailVO> generateNature(AccountCycleDetailDTO request) {
        List<AccountCycleDetailVO> list = new ArrayList<>();
        request.setStartDate(DateUtils.getFirstDayOfYear(request.getYear()));
        for (int i = 0; i < AccountConst.ACCOUNT_CYCLE_NUM_12; i++) {
            AccountCycleDetailVO accountDetail = new AccountCycleDetailVO();
            accountDetail.setMerchantId(request.getMerchantId());
            accountDetail.setCycleConfigId(request.getCycleConfigId());
            accountDetail.setCycleType(request.getCycleType());
            accountDetail.setYear(request.getYear());
            accountDetail.setPeriod(i + 1);
            accountDetail.setQuarter(DateUtils.getQuaterNum(i));
            accountDetail.setStartDate(request.getStartDate());
            accountDetail.setIsClosed(CommonConst.ZERO);
            request.setEndDate(DateUtils.getLastDayOfMonth(request.getStartDate()));
            accountDetail.setEndDate(request.getEndDate());
            request.setStartDate(DateUtils.addOneMonth(request.getCycleType(), request.getStartDate(), null));
            list.add(accountDetail);
        }
        return list;
    }
}
