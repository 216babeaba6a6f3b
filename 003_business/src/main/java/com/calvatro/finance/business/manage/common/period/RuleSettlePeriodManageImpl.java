/*
 * Manages settle period rules stored through ComSettlePeriodRulePOMapper: it creates, edits,
 * expires, pages and looks up rules, and computes a payment date from a rule's period type. Insert
 * and update share the same checks: a rule name may appear only once per root merchant, an expire
 * time already past is rejected, and the status is set from the effective time before both times
 * are widened to whole days. Reads recompute the status against the current time and add
 * dictionary texts for display, without writing that status back. Each write records an operation
 * log after the mapper call.
 */
package com.calvatro.finance.business.manage.common.period;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.mapper.rule.ComSettlePeriodRulePOMapper;
import com.calvatro.finance.model.constant.rule.SettlePeriodConst;
import com.calvatro.finance.model.dto.common.rule.ComSettlePeriodRuleDTO;
import com.calvatro.finance.model.po.common.rule.ComSettlePeriodRulePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ruleSettlePeriodManage")
public class RuleSettlePeriodManageImpl implements RuleSettlePeriodManage {

    @Autowired
    ComSettlePeriodRulePOMapper comSettlePeriodRuleMapper;


    private static final transient Logger log = LogUtils.getLogger(RuleSettlePeriodManageImpl.class);

    /**
     * 先根据租户合主体进行入参校验，然后补充默认信息
     * 并将信息插入到表中，生成ID,并返回ID
     *
     * @param requestDTO
     * @return
     * @throws Exception
     */

    @Override
    public Long insertSettleAccountPeriodRuleWithTx(ComSettlePeriodRuleDTO requestDTO) throws Exception {
        if (requestDTO == null) {
            log.error("insertSettleAccountPeriodRuleWithTx request is null");
            throw OdyExceptionFactory.businessException("060253");
        }
        // On insert the request normally carries no id yet, so any existing rule with the same
        // name and root merchant counts as a duplicate.
        if (isChangeRuleName(requestDTO)) {
            log.error("updateSettleAccountPeriodRuleWithTx request ruleName 重复");
            throw OdyExceptionFactory.businessException("060323");
        }
        UserContainer.getUserInfo();
        // The same generated id is used as the primary key and, as a string, as the rule code.
        Long id = DBAspect.getUUID();
        ComSettlePeriodRulePO po = new ComSettlePeriodRulePO();
        po = FinBeanUtils.transferObject(requestDTO, ComSettlePeriodRulePO.class);

        // The status is chosen from the effective time as sent, before it is moved to the start of
        // its day: later than now means waiting, now or earlier means in effect.
        if (requestDTO.getRuleEffectiveTime().compareTo(new Date()) == 1) {
            po.setIsValid(SettlePeriodConst.ValidStatus.WAIT_EFFECT);
        } else {
            po.setIsValid(SettlePeriodConst.ValidStatus.EFFECTTING);
        }
        // An expire time already in the past stops the insert with 060324 before anything is
        // written.
        if (requestDTO.getRuleExpireTime() != null && requestDTO.getRuleExpireTime().compareTo(new Date()) == -1) {
            throw OdyExceptionFactory.businessException("060324");
        }
        po.setCompanyId(SystemContext.getCompanyId());
        // The settle type is a copy of the business type the request sent.
        po.setSettleType(po.getBusinessType());
        // The effective time is widened to the start of its day and the expire time to the end of
        // its day, so a rule covers whole days.
        po.setRuleEffectiveTime(FinDateUtils.getStartTimeOfDay(po.getRuleEffectiveTime()));
        po.setRuleExpireTime(FinDateUtils.getEndTimeOfDay(po.getRuleExpireTime()));
        po.setId(id);
        po.setRuleCode(id + "");
        po.setIsDeleted(0);
        comSettlePeriodRuleMapper.insert(po);

        // The operation log is written only after the insert call returns, keyed by the new id.
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "新增");
        LogHelper.logOperation("新增账期规则", "ComSettlePeriodRule", id.toString(), context);

        return id;
    }

    /**
     * 入参主体和商户ID，返回主体下商户下的所有账期规则配置
     *
     * @param pagerRequest
     * @return
     * @throws Exception
     */
    @Override
    public PageResult<ComSettlePeriodRuleDTO> querySettleAccountPeriodRule(PagerRequestVO<ComSettlePeriodRuleDTO> pagerRequest) throws Exception {
        PageResult<ComSettlePeriodRuleDTO> pageResult = new PageResult<ComSettlePeriodRuleDTO>();
        // End of today, so a rule whose expire time falls anywhere before today's end is first
        // marked expired.
        Date today = FinDateUtils.getEndTimeOfDay(new Date());
        List<ComSettlePeriodRuleDTO> dtos = new ArrayList<>();
        pageResult.setTotal(0);
        // Missing paging fields give a result with total 0 instead of an exception.
        if (pagerRequest == null || pagerRequest.getItemsPerPage() == null || pagerRequest.getCurrentPage() == null) {
            log.error("querySettleAccountPeriodRule pagerRequest is null");
            return pageResult;
        }
        ComSettlePeriodRuleDTO request = pagerRequest.getObj();
        // The creation time filter is widened to whole days: its start to the beginning of its
        // day, its end to the end of its day.
        request.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(request.getCreateTimeStart()));
        request.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(request.getCreateTimeEnd()));
        // PageHelper pages the next query made on this thread, so the mapper call has to follow
        // directly; that is also why its result can be cast to Page.
        PageHelper.startPage(pagerRequest.getCurrentPage(), pagerRequest.getItemsPerPage());
        Page<ComSettlePeriodRulePO> resultPos = (Page<ComSettlePeriodRulePO>) comSettlePeriodRuleMapper.selectByParam(request);
        List<ComSettlePeriodRulePO> resultList = resultPos.getResult();
        if (!CollectionUtils.isEmpty(resultList)) {
            for (ComSettlePeriodRulePO po : resultList) {
                ComSettlePeriodRuleDTO dto = new ComSettlePeriodRuleDTO();
                dto = FinBeanUtils.transferObject(po, ComSettlePeriodRuleDTO.class);
                // The status checks run in order and each later match overwrites the earlier one.
                // Example: a rule effective since yesterday and expiring later today is marked
                // expired here, set back to in effect below, and not hit by the last check, so it
                // lists as in effect.
                if (dto.getRuleExpireTime() != null && dto.getRuleExpireTime().before(today)) {
                    dto.setIsValid(SettlePeriodConst.ValidStatus.EXPIRE);
                }
                // A rule whose effective time has passed is in effect; one that starts later keeps
                // its stored waiting status, with or without an expire time.
                if (po.getRuleEffectiveTime() != null && po.getRuleEffectiveTime().compareTo(new Date()) == -1) {
                    dto.setIsValid(SettlePeriodConst.ValidStatus.EFFECTTING);
                }
                // Compared with the current instant, not with the end of today.
                if (po.getRuleExpireTime() != null && po.getRuleExpireTime().compareTo(new Date()) == -1) {
                    dto.setIsValid(SettlePeriodConst.ValidStatus.EXPIRE);
                }
                // The status text uses the status as recomputed above, not the stored one.
                dto.setBusinessTypeText(DictionaryUtil.getDicValue("settlePeriodBusinessType", dto.getBusinessType()));
                dto.setSettlePeriodTypeText(DictionaryUtil.getDicValue("settlePeriodType", dto.getSettlePeriodType()));
                dto.setIsValidText(DictionaryUtil.getDicValue("settlePeriodIsValid", dto.getIsValid()));
                dto.setSettleBaseDateTypeText(DictionaryUtil.getDicValue("settleBaseDateType", dto.getSettleBaseDateType()));
                dto.setText(dto.getRuleName());
                if (dto.getRuleEffectiveTime() != null) {
                    dto.setRuleEffectiveTimeStr(FinDateUtils.transferDateStr(dto.getRuleEffectiveTime()));
                }
                if (dto.getRuleExpireTime() != null) {
                    dto.setRuleExpireTimeStr(FinDateUtils.transferDateStr(dto.getRuleExpireTime()));
                }
                if (dto.getCreateTime() != null) {
                    dto.setCreateTimeStr(FinDateUtils.transferDateStr(dto.getCreateTime()));
                }
                if (dto.getUpdateTime() != null) {
                    dto.setUpdateTimeStr(FinDateUtils.transferDateStr(dto.getUpdateTime()));
                }
                dtos.add(dto);
            }
        }
        pageResult.setListObj(dtos);
        // The total from PageHelper counts all matching rows, not only this page.
        pageResult.setTotal((int) resultPos.getTotal());

        return pageResult;
    }

    @Override
    public Date calculationDateByPeriod(ComSettlePeriodRuleDTO comSettlePeriodRule) throws Exception {
        // All four fields are required; a null rule or any missing field throws 060017.
        if (comSettlePeriodRule != null && comSettlePeriodRule.getSettlePeriodType() != null &&
                comSettlePeriodRule.getExpireDay() != null && comSettlePeriodRule.getPreliminaryDate() != null) {
            Date resultDate = null;
            Integer expireDay = comSettlePeriodRule.getExpireDay();
            Date preliminaryDate = comSettlePeriodRule.getPreliminaryDate();

            // Fixing the zone at GMT+08:00 makes weekday and day-of-month read in that zone
            // whatever the server's default.
            Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+08:00"));
            calendar.setTime(preliminaryDate);
            int changeDay = 0;
            // Weekly: DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so 7 - dayWeek + 2
            // days reach the coming Monday for Monday to Saturday, and expireDay is added on top.
            // Example: Wednesday (4) with expireDay 3 gives 3 + 3 + 2 = 8 days, the Thursday of
            // next week; a Sunday start gives 8 days plus expireDay.
            if ("1".equals(comSettlePeriodRule.getSettlePeriodType())) {
                int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
                changeDay = (7 - dayWeek) + expireDay + 2;
                calendar.add(calendar.DATE, changeDay);
                //支付日是计算出来的日期
                resultDate = calendar.getTime();
            } else if ("2".equals(comSettlePeriodRule.getSettlePeriodType())) {
                // Monthly: moves into the next month, takes the start of that month from
                // FinDateUtils and counts expireDay days from it.
                calendar.add(Calendar.MONTH,1);
                Date firstDayOfNextMonth = FinDateUtils.getStartTimeOfMonth(calendar.getTime());
                calendar.setTime(firstDayOfNextMonth);
                calendar.add(Calendar.DATE, expireDay);
                //支付日是下个月的第N天
                resultDate = calendar.getTime();

            } else if ("3".equals(comSettlePeriodRule.getSettlePeriodType())) {
                // Quarterly: counted from the first day of the next quarter.
                resultDate = seasonCalculate(preliminaryDate, expireDay);
            } else if ("4".equals(comSettlePeriodRule.getSettlePeriodType())) {
                // Yearly: January 1 of the next year plus expireDay days; expireDay 0 gives
                // January 1 itself.
                calendar.add(Calendar.YEAR,1);
                calendar.set(Calendar.MONTH,0);
                calendar.set(Calendar.DAY_OF_MONTH,1);
                calendar.add(Calendar.DATE, expireDay);
                resultDate = calendar.getTime();
            } else if ("5".equals(comSettlePeriodRule.getSettlePeriodType())) {
                // Half-monthly: the 1st to 15th count from the 16th of the same month, later days
                // from the 1st of the next month. Example: the 10th with expireDay 2 gives the
                // 18th; the 20th with expireDay 2 gives the 3rd of next month.
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                if (dayOfMonth > 0 && dayOfMonth <= 15) {
                    calendar.set(Calendar.DAY_OF_MONTH,16);
                    calendar.add(Calendar.DATE, expireDay);
                } else {
                    //从下一个月一号上调整
                    calendar.add(Calendar.MONTH, 1);
                    calendar.set(Calendar.DAY_OF_MONTH,1);
                    calendar.add(Calendar.DATE, expireDay);
                }
                resultDate = calendar.getTime();
            } else {
                // Any other period type pays expireDay + 1 days after the base date, so expireDay
                // 0 gives the next day.
                calendar.add(calendar.DATE, expireDay + 1);
                resultDate = calendar.getTime();
            }

            return resultDate;
        } else {
            log.error("calculationDateByPeriod comSettlePeriodRule is null");
            throw OdyExceptionFactory.businessException("060017");

        }

    }

    /**
     * Moves the date to the first day of the following quarter in GMT+08:00, keeping the time of
     * day, then adds expireDay days.
     */
    private Date seasonCalculate(Date preliminaryDate, Integer expireDay) {
        Calendar cal = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+08:00"));
        cal.setTime(preliminaryDate);
        // Calendar.MONTH is 0-based, so the +1 gives 1 to 12, while the values set below are
        // 0-based again: 3 is April, 6 July and 9 October. Example: a day in February with
        // expireDay 10 gives April 11.
        int month = cal.get(Calendar.MONTH) + 1;
        if (month > 0 && month <= 3) {
            cal.set(Calendar.MONTH, 3);
            cal.set(Calendar.DAY_OF_MONTH,1);
        } else if (month > 3 && month <= 6) {
            cal.set(Calendar.MONTH, 6);
            cal.set(Calendar.DAY_OF_MONTH,1);
        } else if (month > 6 && month <= 9) {
            cal.set(Calendar.MONTH, 9);
            cal.set(Calendar.DAY_OF_MONTH,1);
        } else if (month > 9 && month <= 12) {
            // The last quarter rolls into January 1 of the next year.
            cal.add(Calendar.YEAR,1);
            cal.set(Calendar.MONTH,0);
            cal.set(Calendar.DAY_OF_MONTH,1);

        }
        cal.add(Calendar.DATE,expireDay);
        return cal.getTime();
    }


    /**
     * * 全量编辑账期信息
     *
     * @param request
     * @throws Exception
     */
    @Override
    public void updateSettleAccountPeriodRuleWithTx(ComSettlePeriodRuleDTO request) throws Exception {
        ComSettlePeriodRulePO result = new ComSettlePeriodRulePO();
        if (request == null || request.getId() == null) {
            log.error("updateSettleAccountPeriodRuleWithTx request is null");
            throw OdyExceptionFactory.businessException("060253");
        }
        // The name check skips the rule with the same id, so keeping the current name passes and
        // only a name held by another rule of the same root merchant fails.
        if (isChangeRuleName(request)) {
            log.error("updateSettleAccountPeriodRuleWithTx request ruleName 重复");
            throw OdyExceptionFactory.businessException("060323");
        }
        result = FinBeanUtils.transferObject(request, ComSettlePeriodRulePO.class);
        // Same status, past-expiry and whole-day rules as on insert; unlike insert, company id and
        // settle type are not set here.
        if (request.getRuleEffectiveTime().compareTo(new Date()) == 1) {
            result.setIsValid(SettlePeriodConst.ValidStatus.WAIT_EFFECT);
        } else {
            result.setIsValid(SettlePeriodConst.ValidStatus.EFFECTTING);
        }
        if (request.getRuleExpireTime() != null && request.getRuleExpireTime().compareTo(new Date()) == -1) {
            throw OdyExceptionFactory.businessException("060324");
        }
        result.setRuleEffectiveTime(FinDateUtils.getStartTimeOfDay(result.getRuleEffectiveTime()));
        result.setRuleExpireTime(FinDateUtils.getEndTimeOfDay(result.getRuleExpireTime()));
        comSettlePeriodRuleMapper.updateByPrimaryKey(result);

        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "修改");
        LogHelper.logOperation("编辑账期规则", "ComSettlePeriodRule", result.getId().toString(), context);


    }


    /**
     * 判断是否有相同规则名称的账期， 同一个租户下
     *
     * @param request
     * @return
     */
    private boolean isChangeRuleName(ComSettlePeriodRuleDTO request) {
        // Looks up one rule by name within the request's root merchant; it counts as a clash only
        // when it exists and has a different id.
        ComSettlePeriodRulePO temp = new ComSettlePeriodRulePO();
        temp.setRuleName(request.getRuleName());
        temp.setRootMerchantId(request.getRootMerchantId());
        temp = comSettlePeriodRuleMapper.selectByRuleName(temp);
        if (temp == null || temp.getId().equals(request.getId())) {
            return false;
        }
        return true;
    }


    /**
     * 通过ID查询规则详细信息
     *
     * @param request
     * @return
     * @throws Exception
     */
    @Override
    public List<ComSettlePeriodRuleDTO> selectSettleAccountPeriodInfoWithTx(ComSettlePeriodRuleDTO request) throws Exception {
        // Unlike the paged query, only the expired status is recomputed here; the in-effect status
        // is not.
        Date today = FinDateUtils.getEndTimeOfDay(new Date());
        ComSettlePeriodRuleDTO dto = new ComSettlePeriodRuleDTO();
        ComSettlePeriodRulePO record = new ComSettlePeriodRulePO();
        List<ComSettlePeriodRuleDTO> dtos = new ArrayList<>();
        // Returns a list with the one rule for the id, or an empty list if no row has that id.
        if (request == null || request.getId() == null) {
            log.error("selectSettleAccountPeriodInfoWithTx request is null");
            throw OdyExceptionFactory.businessException("060253");
        }
        record = comSettlePeriodRuleMapper.selectByPrimaryKey(request.getId());
        if (record != null) {
            dto = FinBeanUtils.transferObject(record, ComSettlePeriodRuleDTO.class);
            if (dto.getRuleExpireTime() != null && dto.getRuleExpireTime().before(today)) {
                dto.setIsValid(SettlePeriodConst.ValidStatus.EXPIRE);
            }
            dto.setBusinessTypeText(DictionaryUtil.getDicValue("settlePeriodBusinessType", dto.getBusinessType()));
            dto.setSettlePeriodTypeText(DictionaryUtil.getDicValue("settlePeriodType", dto.getSettlePeriodType()));
            dto.setIsValidText(DictionaryUtil.getDicValue("settlePeriodIsValid", dto.getIsValid()));
            dto.setSettleBaseDateTypeText(DictionaryUtil.getDicValue("settleBaseDateType", dto.getSettleBaseDateType()));
            dtos.add(dto);
        }

        return dtos;
    }

    /**
     * 通过特定的条件查询规则详细信息
     *
     * @param param
     * @return
     * @throws Exception
     */
    @Override
    public Integer selectSettleAccountPeriodInfoWithParam(ComSettlePeriodRuleDTO param) throws Exception {
        // Builds a filter from the listed fields and returns how many rules match; a null result
        // list counts as 0.
        if (param == null) {
            log.error("selectSettleAccountPeriodInfoWithTx request is null");
            throw OdyExceptionFactory.businessException("060253");
        }
        ComSettlePeriodRulePO po = new ComSettlePeriodRulePO();
        po.setMerchantId(param.getMerchantId());
        po.setBusinessType(param.getBusinessType());
        po.setIsValid(param.getIsValid());
        po.setSettleBaseDateType(param.getSettleBaseDateType());
        po.setCycleDay(param.getCycleDay());
        po.setExpireDay(param.getExpireDay());
        po.setRuleName(param.getRuleName());
        po.setSettlePeriodType(param.getSettlePeriodType());
        po.setRuleEffectiveTime(param.getRuleEffectiveTime());
        List<ComSettlePeriodRulePO> record = comSettlePeriodRuleMapper.selectDetailByParam(po);
        if (record != null) {
            return record.size();
        }
        return 0;
    }


    @Override
    public void expireSettleAccountPeriodInfoWithTx(ComSettlePeriodRuleDTO request) throws Exception {
        ComSettlePeriodRulePO result = new ComSettlePeriodRulePO();
        if (request == null || request.getId() == null) {
            log.error("expireSettleAccountPeriodInfoWithTx request is null");
            throw OdyExceptionFactory.businessException("060253");
        }
        // An unknown id also fails with 060253.
        result = comSettlePeriodRuleMapper.selectByPrimaryKey(request.getId());
        if (result == null) {
            throw OdyExceptionFactory.businessException("060253");
        }
        // Only a request status of expired changes the row: the expire time becomes now and the
        // status expired. Any other status leaves the loaded row as it was, and it is still
        // written back and logged.
        if (SettlePeriodConst.ValidStatus.EXPIRE.equals(request.getIsValid())) {
            result.setRuleExpireTime(new Date());
            result.setIsValid(SettlePeriodConst.ValidStatus.EXPIRE);
        }

        comSettlePeriodRuleMapper.updateByPrimaryKey(result);

        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "作废");
        LogHelper.logOperation("作废账期规则", "ComSettlePeriodRule", result.getId().toString(), context);

    }


}
