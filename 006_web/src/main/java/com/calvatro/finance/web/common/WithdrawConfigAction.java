/*
 * Handles withdrawal configuration over POST: querying, saving and updating one configuration
 * through WithdrawConfigManage, and reading a type configuration by key. Query, save and update
 * copy the WithdrawConfigVO into a WithdrawConfigDTO with Spring BeanUtils, skipping the fields
 * that are set or converted separately. Save and update first run parameterValidate, which checks
 * non-negative limits and then the fee bracket list chosen by withdrawFeeType. Each bracket must
 * run from its start to its end amount, and the brackets must chain without gaps; only the last
 * may have an open end. Every handler turns exceptions into a logged failure response.
 */
package com.calvatro.finance.web.common;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.manage.cap.withdraw.WithdrawConfigManage;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.withdraw.WithdrawConfigDTO;
import com.calvatro.finance.model.dto.withdraw.WithdrawFeeDetailDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.vo.withdraw.AuditNodeConfigVO;
import com.calvatro.finance.model.vo.withdraw.WithdrawConfigVO;
import com.calvatro.finance.web.BaseAction;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 提现配置controller
 */
@Controller
@RequestMapping("withdrawConfig")
public class WithdrawConfigAction extends BaseAction {

    @Resource(name = "withdrawConfigManage")
    private WithdrawConfigManage withdrawConfigManage;

    /**
     * 提现配置查询
     *
     * @param withdrawConfigVO
     * @return
     */
    @PostMapping("selectWithdrawByCondition")
    @ResponseBody
    public Object selectByCondition(@RequestBody WithdrawConfigVO withdrawConfigVO) {
        WithdrawConfigDTO result = null;
        try {
            WithdrawConfigDTO condition = new WithdrawConfigDTO();
            // companyId and isDeleted are skipped in the copy, so the condition's company and
            // deletion flag come only from the next two lines and not from the request body.
            BeanUtils.copyProperties(withdrawConfigVO, condition, new String[]{"companyId", "isDeleted"});
            condition.setCompanyId(SystemContext.getCompanyId());
            condition.setIsDeleted(CommonConst.IS_DELETED_NO);
            result = withdrawConfigManage.selectByCondition(condition);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(WithdrawConfigAction.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return successReturnObject(result);
    }

    /**
     * 提现配置保存
     *
     * @param withdrawConfigVO
     * @return
     */
    @PostMapping("saveWithdrawConfig")
    @ResponseBody
    public Object saveWithdrawConfig(@RequestBody WithdrawConfigVO withdrawConfigVO) {
        WithdrawConfigDTO result = null;
        try {
            // Invalid limits or fee brackets return the illegal-parameter failure before anything
            // is built or saved.
            if (!parameterValidate(withdrawConfigVO)) {
                return this.returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
            }
            WithdrawConfigDTO withdrawConfigDTO = new WithdrawConfigDTO();
            // feeDetailList is skipped because the VO holds AuditNodeConfigVO elements while the
            // DTO takes WithdrawFeeDetailDTO; the list is converted below instead.
            BeanUtils.copyProperties(withdrawConfigVO, withdrawConfigDTO
                    , new String[]{"feeDetailList", "companyId", "isDeleted"});
            withdrawConfigDTO.setCompanyId(SystemContext.getCompanyId());
            withdrawConfigDTO.setIsDeleted(CommonConst.IS_DELETED_NO);
            //复制配置详情集合
            if (withdrawConfigVO.getWithdrawFeeType() == 2) {
                // Fee type 2 uses the tiered feeDetailList, which parameterValidate has already
                // required to be non-empty and contiguous.
                List<WithdrawFeeDetailDTO> feeDetailList = FinBeanUtils.transferObjectList(withdrawConfigVO.getFeeDetailList(), WithdrawFeeDetailDTO.class);
                withdrawConfigDTO.setFeeDetailList(feeDetailList);
            }
            if (withdrawConfigVO.getWithdrawFeeType() == 1) {
                // Fee type 1 uses feeFixedDetailList, which is checked by the same bracket rules.
                List<WithdrawFeeDetailDTO> feeDetailList = FinBeanUtils.transferObjectList(withdrawConfigVO.getFeeFixedDetailList(), WithdrawFeeDetailDTO.class);
                withdrawConfigDTO.setFeeFixedDetailList(feeDetailList);
            }
            result = withdrawConfigManage.saveWithdrawConfigWithTx(withdrawConfigDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(WithdrawConfigAction.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return successReturnObject(result);
    }

    /**
     * 提现配置更新
     *
     * @param withdrawConfigVO
     * @return
     */
    @PostMapping("updateWithdrawConfig")
    @ResponseBody
    public Object updateWithdrawConfig(@RequestBody WithdrawConfigVO withdrawConfigVO) {
        WithdrawConfigDTO result = null;
        try {
            if (!parameterValidate(withdrawConfigVO)) {
                return this.returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
            }
            WithdrawConfigDTO withdrawConfigDTO = new WithdrawConfigDTO();
            // Unlike save, this handler neither copies nor sets companyId and isDeleted.
            BeanUtils.copyProperties(withdrawConfigVO, withdrawConfigDTO
                    , new String[]{"feeDetailList", "companyId", "isDeleted"});
            //复制配置详情集合
            List<AuditNodeConfigVO> feeDetailList = withdrawConfigVO.getFeeDetailList();
            // Update converts each bracket list whenever it is non-empty, regardless of
            // withdrawFeeType.
            if (!CollectionUtils.isEmpty(feeDetailList)) {
                List<WithdrawFeeDetailDTO> feeDetailDTOList = FinBeanUtils.transferObjectList(feeDetailList, WithdrawFeeDetailDTO.class);
                withdrawConfigDTO.setFeeDetailList(feeDetailDTOList);
            }
            //复制配置详情固定集合
            if (!CollectionUtils.isEmpty(withdrawConfigVO.getFeeFixedDetailList())) {
                List<WithdrawFeeDetailDTO> feeDetailDTOList = FinBeanUtils.transferObjectList(withdrawConfigVO.getFeeFixedDetailList(), WithdrawFeeDetailDTO.class);
                withdrawConfigDTO.setFeeFixedDetailList(feeDetailDTOList);
            }
            result = withdrawConfigManage.updateWithdrawConfigWithTx(withdrawConfigDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(WithdrawConfigAction.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return successReturnObject(result);
    }

    /**
     * 提现配置的入参验证
     *
     * @param withdrawConfigVO
     * @return
     */
    private boolean parameterValidate(WithdrawConfigVO withdrawConfigVO) {
        //最低金额校验
        if (withdrawConfigVO.getMinAmount() != null && withdrawConfigVO.getMinAmount() < 0) {
            // A negative minimum amount is rejected; a null value skips this check.
            return false;
        }
        //最高次数校验
        if (withdrawConfigVO.getMaxCount() != null && withdrawConfigVO.getMaxCount() < 0) {
            // The maximum count follows the same rule.
            return false;
        }
        //手续费校验动态
        if (withdrawConfigVO.getWithdrawFeeType() == 2) {
            List<AuditNodeConfigVO> feeDetailList = withdrawConfigVO.getFeeDetailList();
            return feeValidate(feeDetailList);
        }
        //手续费校验固定
        if (withdrawConfigVO.getWithdrawFeeType() == 1) {
            List<AuditNodeConfigVO> feeFixedDetailList = withdrawConfigVO.getFeeFixedDetailList();
            return feeValidate(feeFixedDetailList);
        }
        // Fee types other than 1 and 2 need no bracket list and pass on the limit checks alone.
        return true;
    }

    private boolean feeValidate(List<AuditNodeConfigVO> feeDetailList) {
        if (CollectionUtils.isEmpty(feeDetailList)) {
            // A selected fee type with no brackets is invalid.
            return false;
        }
        //1、起始金额大于结束金额，大多数时候起始都不为空，结束金额为空表示最大值，唯一最后一条结束金额为空的情况，检验1
        if (!baseValidate(feeDetailList)) {
            return false;
        }
        //2、结束顺序，后一个的起始金额必须等于前一个的结束金额，检验2
        if (!sequenceValidate(feeDetailList)) {
            return false;
        }
        return true;
    }

    /**
     * Checks each bracket on its own. Every bracket except the last needs an end amount not below
     * its start, while the last may leave its end null. For example, [0,100], [100,500],
     * [500,null] passes, but [0,null], [100,200] fails because the first bracket is not last and
     * has no end.
     */
    private boolean baseValidate(List<AuditNodeConfigVO> feeDetailList) {
        int size = feeDetailList.size();
        for (int i = 0; i < size; i++) {
            AuditNodeConfigVO withdrawFeeDetailVO = feeDetailList.get(i);
            BigDecimal startAmount = withdrawFeeDetailVO.getStartAmount();
            BigDecimal endAmount = withdrawFeeDetailVO.getEndAmount();
            if (i != size - 1) {
                if (null == endAmount) {
                    return false;
                }
                // BigDecimal compareTo returns -1 only when end is smaller, so a bracket whose
                // start equals its end passes.
                if (endAmount.compareTo(startAmount) == -1) {
                    return false;
                }
            } else {
                if (null != endAmount && endAmount.compareTo(startAmount) == -1) {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Checks that the brackets chain: each end amount must equal the next start amount by
     * compareTo, which ignores scale, so 100 matches 100.00. It runs after baseValidate, which
     * ensures every bracket except the last has an end, and the last bracket is never the front
     * one. For example, [0,100], [150,null] fails here because 100 differs from 150.
     */
    private boolean sequenceValidate(List<AuditNodeConfigVO> feeDetailList) {
        int size = feeDetailList.size();
        for (int j = 0; j < size; j++) {
            //到了最后一个就不用对比后一个的起始金额了
            int nextElementIndex = j + 1;
            // Reaching the last bracket ends the walk, so a single bracket passes at once.
            if (nextElementIndex == size) {
                return true;
            }
            BigDecimal frontEndAmount = feeDetailList.get(j).getEndAmount();
            BigDecimal backStartAmount = feeDetailList.get(nextElementIndex).getStartAmount();
            if (frontEndAmount.compareTo(backStartAmount) != 0) {
                return false;
            }
        }
        // Reached only for an empty list, which feeValidate has already rejected.
        return true;
    }

    /**
     * 提现类型配置查询
     *
     * @param withdrawConfigVO
     * @return
     */
    @PostMapping("getWithdrawTypeConfig")
    @ResponseBody
    public Object getWithdrawTypeConfig(@RequestBody WithdrawConfigVO withdrawConfigVO) {
        try {
            // Reads the stored configuration string for the configKey the client sends.
            String result = withdrawConfigManage.getWithdrawTypeConfig(withdrawConfigVO.getConfigKey());
            if (!StringUtil.isBlank(result)) {
                return successReturnObject(JSON.toJSON(result));
            }
            // A blank or missing value answers success with the string -1, while an exception
            // returns -1 as a failure.
            return successReturnObject("-1");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(WithdrawConfigAction.class).error(e.getMessage(), e);
            return failReturnObject("-1");
        }
    }

}
