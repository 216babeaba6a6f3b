/*
 * Prepares and drives one merchant base-data run for MerchantBaseTask.
 * initialBaseDataTaskDTOWithParameters builds the run DTO from the configured app ids and merchant
 * code, lets an optional key=value parameter string override them, and looks up the merchant.
 * initTask then records a parent task, doTask runs two pulls and a check, and finishTask passes
 * the run day to retailTaskService.finishTask. The DTO lives in an instance field of this Spring
 * singleton, so the calls must come in exactly that order.
 */
package com.calvatro.finance.process.task.merchant;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.mapper.retail.FinOuserOrgInfoMapper;
import com.calvatro.finance.model.enums.retail.RetailTaskTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.process.task.merchant.instruction.CheckInstruction;
import com.calvatro.finance.process.task.merchant.instruction.PullOmsMerchantOriginBillInstruction;
import com.calvatro.finance.process.task.merchant.instruction.PullPayFlowBillInstruction;
import com.calvatro.finance.service.retail.RetailTaskService;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class MerchantBaseHandler {

    private static final Logger logger = LogUtils.getLogger(MerchantBaseHandler.class);

    /**
     * Only initialBaseDataTaskDTOWithParameters assigns this field, and the other methods read it,
     * so calling them first fails with a NullPointerException.
     */
    private MerchantBaseDataTaskParamDTO dto;

    @Resource
    private RetailTaskService retailTaskService;

    @Resource
    private PullPayFlowBillInstruction pullPayFlowBillInstruction;

    @Resource
    private PullOmsMerchantOriginBillInstruction pullOmsMerchantOriginBillInstruction;

    @Resource
    private CheckInstruction checkInstruction;

    @Resource
    private FinOuserOrgInfoMapper finOuserOrgInfoMapper;

    @Value("${api.pop.wxsource}")
    private String wechatPayAppId;

    @Value("${api.pop.zhiyaoyunZfbSource}")
    private String aliPayAppId;

    @Value("${api.myy.myyMerchantCode:HDNEKQ}")
    private String merchantCode;


    /**
     * Throws business error 100005 if a parent, return-check or settlement task with status DOING
     * exists for dto.currentDate. Otherwise it creates a DOING parent task for the "system" user
     * and stores the returned id as parentTaskId. The DTO text passed to initRetailTask is built
     * before that id is set, so it shows parentTaskId as null.
     */
    public void initTask() {
        Boolean isExistTask = retailTaskService.isExistTask(dto.getCurrentDate(), null,
                new Integer[]{RetailTaskTypeEnum.PARENT.getKey(), RetailTaskTypeEnum.RETURN_CHECK.getKey(), RetailTaskTypeEnum.SETTLEMENT.getKey()},
                TaskStatusEnum.DOING.getKey());
        if(isExistTask) {
            logger.warn("\u5b58\u5728\u6267\u884c\u4e2d\u7684\u4efb\u52a1\uff0c\u8bf7\u7b49\u5019\u6267\u884c\u4e2d\u4efb\u52a1\u6267\u884c\u5b8c\u6bd5\u540e\u518d\u6267\u884c");
            throw new OdyBusinessException("100005", new Object[]{"\u5b58\u5728\u6267\u884c\u4e2d\u7684\u4efb\u52a1\uff0c\u8bf7\u7b49\u5019\u6267\u884c\u4e2d\u4efb\u52a1\u6267\u884c\u5b8c\u6bd5\u540e\u518d\u6267\u884c"});
        }
        dto.setParentTaskId(retailTaskService.initRetailTask("", 0L, "", "system", RetailTaskTypeEnum.PARENT.getKey(),
                TaskStatusEnum.DOING.getKey(), new Date(), this.dto.toString()));
    }

    /**
     * Every step receives the same DTO: OMS merchant bills are pulled first, then payment flow
     * bills, and the check runs last. An exception in any step skips the steps after it.
     */
    public void doTask() {
        pullOmsMerchantOriginBillInstruction.pull(dto);
        pullPayFlowBillInstruction.pull(dto);
        checkInstruction.check(dto);
    }

    /**
     * Only the run day is passed, not parentTaskId. MerchantBaseTask calls this from a finally
     * block, so it runs even when parsing or initTask threw.
     */
    public void finishTask() {
        int count = retailTaskService.finishTask(dto.getCurrentDate());
        logger.info("finishTask done {} \u6761", count);
    }

    public void initialBaseDataTaskDTOWithParameters(String param) throws OdyBusinessException {
        String ignoreStr = "-1";
        logger.info("MerchantBaseHandler initialBaseDataTaskDTOWithParameters param:{}", param);
        // A fresh default DTO is built on every call, so values from an earlier run never carry
        // over.
        this.dto = MerchantBaseDataTaskParamDTO.defaultInstance();

        // 先使用配置值，参数中提供的值会覆盖配置值
        this.dto.setWechatPayAppId(wechatPayAppId);
        this.dto.setAliPayAppId(aliPayAppId);
        this.dto.setMerchantCode(merchantCode);

        if (ObjectUtil.isEmpty(param)) {
            buildMerchantInfo(this.dto);
            logger.info("MerchantBaseHandler initialBaseDataTaskDTOWithParameters build result : {}", dto.toString());
            return;
        }
        //参数如果不为空，以参数为准
        // 参数为  para1=1&para2=2&para3=3 类型，直接用&分割，取=前面的参数为key，取=后面的参数为value，放入到map
        Map<String, String> paramMap = stringToMap(param);
        // These locals shadow the configured fields, whose values were already copied into the DTO
        // above.
        String wechatPayAppId = paramMap.get("wechatPayAppId");
        String aliPayAppId = paramMap.get("aliPayAppId");
        String dateStr = paramMap.get("date");
        String startDateStr = paramMap.get("startDate");
        String endDateStr = paramMap.get("endDate");
        String merchantCode = paramMap.get("merchantCode");

        if (!ObjectUtil.isEmpty(merchantCode)) {
            this.dto.setMerchantCode(merchantCode);
        }
        // Runs after the merchantCode override, so the lookup uses the code from the parameter
        // when one is given; it throws if no merchant matches.
        buildMerchantInfo(this.dto);

        //参数的支付方式不为空的时候，以参数为准
        //如果想跳过某天的那种支付方式的数据，参数传值-1
        if (!ObjectUtil.isEmpty(wechatPayAppId)) {
            wechatPayAppId = wechatPayAppId.trim();
            // Example: "wechatPayAppId=-1" sets the WeChat app id to null, while "wechatPayAppId=
            // abc" replaces the configured one with "abc" after trimming.
            if (ignoreStr.equals(wechatPayAppId)) {
                this.dto.setWechatPayAppId(null);
            }else {
                this.dto.setWechatPayAppId(wechatPayAppId);
            }
        }

        if (!ObjectUtil.isEmpty(aliPayAppId)) {
            aliPayAppId = aliPayAppId.trim();
            if (ignoreStr.equals(aliPayAppId)) {
                this.dto.setAliPayAppId(null);
            }else {
                this.dto.setAliPayAppId(aliPayAppId);
            }
        }

        //如果传递的参数指定了date， 优先处理该天，否则看是否传递了startDate 和 endDate
        // 如果传递了startDate和endDate, 那么处理的时间范围为 startDate 到 endDate
        // 如果一个都没有传递，那么默认处理昨天

        List<Date> dates = this.dto.getDates();

        //如果date不为空，以提供的date值为准
        if (!ObjectUtil.isEmpty(dateStr)) {
            // A given date wins, and startDate and endDate are then ignored.
            dates = Collections.singletonList(DateUtils.convertLocalDate(dateStr));
        } else {
            //判断是否提供了startdate和enddate参数， 这两个参数要一起出现
            int hasStartDateCount = ObjectUtil.isEmpty(startDateStr) ? 0 : 1;
            int hasEndDateCount = ObjectUtil.isEmpty(endDateStr) ? 0 : 1;
            int resultCount = hasStartDateCount + hasEndDateCount;
            //只提供其中一个的情况
            if (resultCount == 1) {
                logger.warn("\u53c2\u6570\u9519\u8bef{}", param);
                throw new OdyBusinessException("100006", new Object[]{"\u53c2\u6570\u9519\u8bef{}\uff0c\u8bf7\u4fee\u6b63\u540e\u91cd\u8bd5", param});
            } else if (resultCount == 2) {
                //生成startdate和enddate之间的所有的date，因为我们要处理这段时间范围内的每一天的数据
                dates = DateUtils.getDatesBetweenDays(DateUtils.convertLocalDate(startDateStr), DateUtils.convertLocalDate(endDateStr));
            }
        }

        this.dto.setDates(dates);
        // get(0) needs a non-empty list; the default and the single-date branch each hold exactly
        // one element.
        this.dto.setStartDate(dates.get(0));
        this.dto.setEndDate(dates.get(dates.size() - 1));

        logger.info("MerchantBaseHandler initialBaseDataTaskDTOWithParameters build result: {}", dto.toString());
    }

    /**
     * 创建商家信息对象
     */
    public void buildMerchantInfo(MerchantBaseDataTaskParamDTO dto) throws OdyBusinessException {
        // Example: with merchantCode=M1 the lookup is for M1; a null result throws, and on success
        // the looked-up merchantNo becomes the info DTO's merchantCode.
        ChannelMerchantPO merchantInfo = finOuserOrgInfoMapper.getMerchantInfo(dto.getMerchantCode());
        if (merchantInfo == null) {
            logger.info("MerchantBaseHandler buildMerchantInfo \u5546\u5bb6\u7f16\u7801{}\u672a\u6b63\u786e\u914d\u7f6e", dto.getMerchantCode());
            throw new OdyBusinessException("MerchantBaseHandler buildMerchantInfo \u5546\u5bb6\u914d\u7f6e\u9519\u8bef", new Object[0]);
        }
        MerchantInfoDTO infoDTO = new MerchantInfoDTO();
        infoDTO.setChannelCode(merchantInfo.getChannelCode());
        infoDTO.setChannelName(merchantInfo.getChannelName());
        infoDTO.setMerchantCode(merchantInfo.getMerchantNo());
        infoDTO.setMerchantId(merchantInfo.getMerchantId());
        infoDTO.setMerchantName(merchantInfo.getMerchantName());
        dto.setMerchantInfoDTO(infoDTO);
    }

    /**
     * Returns an empty map for an empty string or for one with no '='. Pairs are walked from last
     * to first, so with duplicate keys the earliest pair wins: "date=a&date=b" stores b, then
     * overwrites it with a. Only the text before the first '=' and the text up to the next '=' are
     * kept, and a pair with nothing after '=' is skipped.
     */
    private Map<String, String> stringToMap(String param) {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isEmpty(param) || !param.contains("=")) {
            return map;
        }
        String[] split = param.split("&");
        for (int i = split.length - 1; i >= 0; i--) {
            String trim = split[i].trim();
            String[] split1 = trim.split("=");
            // 跳过没有值的参数
            if (split1.length > 1) {
                map.put(split1[0], split1[1]);
            }
        }
        return map;
    }
}
