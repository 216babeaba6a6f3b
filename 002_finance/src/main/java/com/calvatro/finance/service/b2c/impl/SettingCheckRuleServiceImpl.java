/*
 * Manages reconciliation check rules keyed by a setting code and setting type: creating or editing
 * a rule, paged listing and reading one rule. Creation refuses a second rule for the same code and
 * type. Editing rewrites only the business-type fields. When either freight business type changes,
 * editing also starts an asynchronous run of the reProcessFreight chain for the current month.
 * That run asks ErpPaymentChainService to turn a query-string style parameter into chain entries
 * and then executes each entry.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.SettingCheckRuleMapper;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.SettingCheckRuleDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.po.b2c.SettingCheckRulePO;
import com.calvatro.finance.model.vo.b2c.SettingCheckRuleVO;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.finance.service.b2c.SettingCheckRuleService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.soa.BeanUtils;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.skywalking.apm.toolkit.trace.RunnableWrapper;
import org.springframework.stereotype.Component;

@Component
public class SettingCheckRuleServiceImpl extends OdyEntityService<SettingCheckRulePO, SettingCheckRuleVO, PageQueryArgs, QueryArgs, SettingCheckRuleMapper> implements SettingCheckRuleService {

    @Resource
    private SettingCheckRuleMapper settingCheckRuleMapper;

    /**
     * Generates and executes the payment chains used to reprocess freight after a freight setting
     * changes.
     */
    @Resource
    private ErpPaymentChainService erpPaymentChainService;

    @Override
    protected SettingCheckRuleMapper getMapper() {
        return settingCheckRuleMapper;
    }

    /**
     * A null id creates a rule and a non-null id edits the stored one; a duplicate on create or an
     * unknown id on edit throws VisibleException before anything is written.
     */
    @Override
    public void saveSettingCheckRule(SettingCheckRuleDTO settingCheckRuleDTO) throws Exception {
        if (settingCheckRuleDTO.getId() == null) {
            //检查是否已经新增同样的规则
            QueryParam query = new Q().eq("settingCode", settingCheckRuleDTO.getSettingCode()).eq("settingType", settingCheckRuleDTO.getSettingType());
            // A count above zero means a rule for this settingCode and settingType pair already
            // exists, so creation is refused.
            Integer count = settingCheckRuleMapper.count(query);
            if (count > 0) {
                throw new VisibleException("不可与已经新增的渠道及平台对账规则重复");
            }
            SettingCheckRulePO rulePO = new SettingCheckRulePO();
            // Matching DTO properties are copied, so the DTO supplies the code, type and
            // business-type values of the new row.
            BeanUtils.copyProperties(settingCheckRuleDTO, rulePO);
            settingCheckRuleMapper.add(new InsertParam(rulePO));
        }
        else {
            //获取已经存在的规则
            QueryParam query = new Q().eq("id", settingCheckRuleDTO.getId());
            SettingCheckRulePO rulePO = settingCheckRuleMapper.get(query);
            if(rulePO == null){
                throw new VisibleException("规则配置不存在");
            }
            // This comparison runs before the PO is overwritten below. ObjectUtils.notEqual treats
            // two nulls as equal, so going from null to a value, or from a value to null, also
            // counts as a change. Only the two freight fields trigger reprocessing; changing
            // businessType or walletBusinessType alone does not.
            boolean deleteFreightFlag = ObjectUtils.notEqual(rulePO.getFreightWalletBusinessType(), settingCheckRuleDTO.getFreightWalletBusinessType()) ||
                    ObjectUtils.notEqual(rulePO.getFreightBusinessType(), settingCheckRuleDTO.getFreightBusinessType());
            rulePO.setUpdateTime(new Date());
            rulePO.setBusinessType(settingCheckRuleDTO.getBusinessType());
            rulePO.setWalletBusinessType(settingCheckRuleDTO.getWalletBusinessType());
            rulePO.setFreightWalletBusinessType(settingCheckRuleDTO.getFreightWalletBusinessType());
            rulePO.setFreightBusinessType(settingCheckRuleDTO.getFreightBusinessType());
            // Only the listed columns are written, matched by id, so an edit can never change
            // settingCode or settingType.
            settingCheckRuleMapper.update(new UpdateParam(rulePO)
                                          .withUpdateFields("updateUserid", "updateUsername", "updateTime", "businessType",
                                                            "walletBusinessType", "freightWalletBusinessType", "freightBusinessType").eqField("id"));
            // 若修改运费项的配置则需重新处理运费数据
            if (deleteFreightFlag) {
                // Passes the updated PO, whose settingCode selects the platform to reprocess.
                reProcessFreight(rulePO);
            }
        }
    }

    /**
     * Schedules the work with CompletableFuture.runAsync on its default pool and returns at once.
     * The future is not kept, so the save neither waits for the chain nor sees its exceptions.
     * RunnableWrapper carries the SkyWalking trace context into the pooled thread.
     */
    private void reProcessFreight(SettingCheckRulePO rulePO) {
        java.lang.Runnable supplier = () -> {
            // The setting code is mapped through PlatformCodeEnum to the platform code that the
            // chain parameter carries.
            String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(rulePO.getSettingCode()).getCode();
            // The window runs from the first day of the current month to today, both formatted as
            // yyyy-MM-dd. On the first day of a month, both ends are the same date.
            Date startDate = FinDateUtils.getStartTimeOfMonth(new Date());
            String startDateStr = FinDateUtils.getStrByDateAndFormat(startDate, "yyyy-MM-dd");
            String endDate = FinDateUtils.getStrByDateAndFormat(new Date(), "yyyy-MM-dd");
            // For example, a platform code P gives
            // platformCode=P&chain=reProcessFreight&startDate=<first of month>&endDate=<today>.
            String param = "platformCode=" + platformCode + "&chain=reProcessFreight&startDate=" + startDateStr + "&endDate=" + endDate;
            List<ErpPaymentChainDTO> generate = null;
            try {
                generate = erpPaymentChainService.generate(param);
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Generated chains run one after another in list order on the same pooled thread; an
            // exception from one stops the rest.
            generate.forEach(p -> erpPaymentChainService.executeChain(p));
        };
        RunnableWrapper wrapper = RunnableWrapper.of(supplier);
        CompletableFuture.runAsync(wrapper);
    }

    /**
     * Builds filters from the page arguments, sorts the newest created rules first, leaves out the
     * version column and pages through the inherited listPage.
     */
    @Override
    public PageVO<SettingCheckRuleVO> queryList(PageQueryArgs args) {
        QueryParam queryParam = new QueryParamBuilder(args).buildQueryParam();
        queryParam.desc("create_time").excludeSelectFields("version");
        PageVO<SettingCheckRuleVO> pageVO = this.listPage(queryParam, args.getPage(), args.getLimit());
        return pageVO;
    }

    @Override
    public SettingCheckRuleVO getDetail(Long ruleId) {
        QueryParam query = new Q().selectAll().eq("id", ruleId);
        SettingCheckRulePO rulePO = settingCheckRuleMapper.get(query);
        // An unknown id throws VisibleException instead of returning null; a found row is copied
        // property by property into a new VO.
        if (rulePO == null) {
            throw new VisibleException("规则配置不存在");
        }
        SettingCheckRuleVO ruleVO = new SettingCheckRuleVO();
        BeanUtils.copyProperties(rulePO, ruleVO);
        return ruleVO;
    }

}
