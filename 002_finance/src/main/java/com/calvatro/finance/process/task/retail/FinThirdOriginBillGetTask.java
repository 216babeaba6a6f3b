/*
 * Scheduled job that pulls third-party channel bills, splits the pulled batches into item records
 * and turns those into business data. It runs under the current day's running parent task and
 * covers each matching merchant store on every channel except MEI_TUAN_O2O. doExecute reads its
 * options from the job parameter through stringToMap and returns early while a return-check or
 * settlement task is running. It also records its own sync-and-charge child task under the parent.
 * That child ends SUCCESS when the work completes or when no store matches; if the work fails,
 * both the child and the parent are marked FAIL.
 */
package com.calvatro.finance.process.task.retail;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.DateUtil;
import com.calvatro.finance.business.mapper.retail.FinOuserOrgInfoMapper;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.RetailTaskTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.vo.retail.RetailTaskVO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.retail.DefaultFinThirdOriginBillPullProcessService;
import com.calvatro.finance.service.retail.FinThirdOriginBillItemService;
import com.calvatro.finance.service.retail.RetailTaskService;
import com.calvatro.finance.service.retail.RetailThirdBusinessBillService;
import com.calvatro.finance.utils.DateUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * @describe 第三方开始抓取账单的定时任务
 */
@JobHandler(value = "finThirdOriginBillGetTask")
@Service
public class FinThirdOriginBillGetTask extends FinanceBaseJob {

    /**
     * Splits pulled batch bills into item records; called once after all pulls.
     */
    @Resource
    FinThirdOriginBillItemService finThirdOriginBillItemService;
    /**
     * Converts the item records into business data; called after the split.
     */
    @Resource
    RetailThirdBusinessBillService retailThirdBusinessBillService;

    /**
     * Injected by bean name; pulls one settlement day for a whole store map per call.
     */
    @Resource(name = "defaultFinThirdOriginBillPullProcessService")
    private DefaultFinThirdOriginBillPullProcessService defaultFinThirdOriginBillPullProcessService;
    @Resource
    RetailTaskService retailTaskService;

    @Resource
    private FinOuserOrgInfoMapper finOuserOrgInfoMapper;


    @Override
    protected void doExecute(String param) throws Exception {
        logger.info("----> param：{}", param);
        long start = System.currentTimeMillis();
        XxlJobLogger.log("----> param：{}", param);
        /**
         * 支持定时任务传配置项，格式：key1=value1&key2=value2
         */
        Map<String, String> paramMap = stringToMap(param);
        // Empty defaults; values read from the map below become null when their key is absent,
        // which the StringUtils.isEmpty checks also accept.
        String thirdSettlementDate = "";//入参 thirdSettlementDate ： 拉取第三方结算时间
        String thirdSettlementStart = "";//入参 thirdSettlementStart ： 拉取第三方开始结算时间
        String thirdSettlementEnd = "";//入参 thirdSettlementEnd ： 拉取第三方结束结算时间
        String channelCode = null; //入参 channelCode ： 渠道code
        Long merchantId = null; //入参 merchantId ： 商家id
        Long storeId = null; //入参 storeId ： 门店id

        //读取配置项
        if (!ObjectUtils.isEmpty(paramMap)) {
            thirdSettlementDate = paramMap.get("thirdSettlementDate");
            channelCode = paramMap.get("channelCode");
            String merchantIdStr = paramMap.get("merchantId");
            if (!StringUtils.isEmpty(merchantIdStr)) {
                // A non-numeric value throws NumberFormatException here, before any task is
                // created, so no task status is written.
                merchantId = Long.valueOf(merchantIdStr);
            }
            String storeIdStr = paramMap.get("storeId");
            if (!StringUtils.isEmpty(storeIdStr)) {
                storeId = Long.valueOf(storeIdStr);
            }
            thirdSettlementStart = paramMap.get("thirdSettlementStart");
            thirdSettlementEnd = paramMap.get("thirdSettlementEnd");
        }

        //判断是否存在执行中的退货核对或结算任务，如果有则返回
        Boolean isExistTask = retailTaskService.isExistTask(new Date(), null,
                new Integer[]{RetailTaskTypeEnum.RETURN_CHECK.getKey(), RetailTaskTypeEnum.SETTLEMENT.getKey()}, TaskStatusEnum.DOING.getKey());
        // Pulling while a return check or settlement is running would change data those tasks are
        // reading, so the job stops without creating a task.
        if(isExistTask){
            logger.info("存在执行中的任务，请等候执行中任务执行完毕后再执行");
            XxlJobLogger.log("end ............存在执行中的任务，请等候执行中任务执行完毕后再执行 ............");
            return;
        }


        // A DOING parent task for the current date is required; without one the job ends without
        // recording anything.
        RetailTaskVO retailTaskVO = retailTaskService.getByTimeTypeStatus(new Date(),null,RetailTaskTypeEnum.PARENT.getKey(),TaskStatusEnum.DOING.getKey());
        if(ObjectUtil.isEmpty(retailTaskVO)){
            logger.info("今天的任务未开始");
            XxlJobLogger.log("今天的任务未开始");
            return;
        }
        Long parentTaskId = retailTaskVO.getId();//大任务周期
        // Created before the try so the catch block can mark this child task FAIL alongside its
        // parent.
        Long syncThirdAndChargeId = retailTaskService.initRetailTask("",parentTaskId,"","system",RetailTaskTypeEnum.SYNC_THIRD_AND_CHARGE.getKey(),TaskStatusEnum.DOING.getKey(),new Date(),"");


        try{
            //查询渠道下的商家门店信息
            logger.info("拉取渠道数据 开始");
            long start1 = System.currentTimeMillis();
            XxlJobLogger.log("拉取渠道数据 开始");
            // 除美团外
            List<String> channelCodes = ChannelCodeEnum.getAllCode().stream().filter(s -> !s.equals(ChannelCodeEnum.MEI_TUAN_O2O.getCode())).collect(Collectors.toList());
            List<ChannelMerchantPO> channelMerchantPOS = finOuserOrgInfoMapper.listMerchantInfoByChanelCodes(channelCodes, channelCode, merchantId, storeId,null);
            // No matching store counts as success; this return skips the later SUCCESS update, so
            // the status is set here instead.
            if (CollectionUtils.isEmpty(channelMerchantPOS)) {
                retailTaskService.updateRetailTaskStatus(syncThirdAndChargeId,TaskStatusEnum.SUCCESS.getKey(),new Date());
                return;
            }
            // Keyed by store id; two records with the same store id make toMap throw
            // IllegalStateException, which the catch turns into FAIL on both tasks.
            Map<Long, ChannelMerchantPO> merchantInfos = channelMerchantPOS.stream().collect(Collectors.toMap(ChannelMerchantPO::getStoreId, channelMerchantPO -> channelMerchantPO));

            // Both bounds are needed for a range; if only one is given, the else branch runs and
            // that bound is ignored.
            if (!StringUtils.isEmpty(thirdSettlementStart) && !StringUtils.isEmpty(thirdSettlementEnd)) {
                Date thirdSettlementStartD = DateUtils.strToDate(thirdSettlementStart);
                Date thirdSettlementEndD = DateUtils.strToDate(thirdSettlementEnd);
                // Inclusive do-while: a start of the 1st and an end of the 3rd pulls the 1st, 2nd
                // and 3rd. A start after the end still pulls the start day once.
                do {
                    thirdSettlementDate = DateUtil.getFormatDate(thirdSettlementStartD);
                    defaultFinThirdOriginBillPullProcessService.pull(merchantInfos, thirdSettlementStartD);

                    thirdSettlementStartD = DateUtil.getDateAdd(thirdSettlementStartD, 1);
                } while (thirdSettlementStartD.compareTo(thirdSettlementEndD) <= 0);
            } else {
                // 未传结算区间：拉取 thirdSettlementDate 当天，未传则拉取昨天
                Date thirdSettlementD = StringUtils.isEmpty(thirdSettlementDate) ? DateUtils.strToDate(DateUtil.getFormatDate(DateUtil.getDateAdd(new Date(), -1))) : DateUtils.strToDate(thirdSettlementDate);
                // Yesterday is formatted and parsed back, so pull receives it in the same form as
                // a parsed thirdSettlementDate.
                defaultFinThirdOriginBillPullProcessService.pull(merchantInfos, thirdSettlementD);
            }


            logger.info("拉取渠道数据 结束 耗时：{}ms", System.currentTimeMillis() - start1);
            XxlJobLogger.log("拉取渠道数据 结束 耗时：{}ms", System.currentTimeMillis() - start1);

            //1.将三方批次账单拆解成三方明细数据
            long start2 = System.currentTimeMillis();
            logger.info("三方原始批次据拆解为原始明细数据 开始");
            XxlJobLogger.log("三方原始批次据拆解为原始明细数据 开始");
            // The split runs before charge, and both run once after every day has been pulled
            // rather than once per day.
            finThirdOriginBillItemService.dismantle();
            logger.info("三方原始明批次据拆解为原始明细数据 结束 耗时：{}ms", System.currentTimeMillis() - start2);
            XxlJobLogger.log("三方原始明批次据拆解为原始明细数据 结束 耗时：{}ms", System.currentTimeMillis() - start2);

            //2.三方原始明细数据转换为对应的业务数据
            logger.info("三方原始明细数据转换为业务数据 开始");
            XxlJobLogger.log("三方原始明细数据转换为业务数据 开始");
            long start3 = System.currentTimeMillis();
            retailThirdBusinessBillService.charge();
            logger.info("三方原始数据转换为业务数据定时任务 结束 耗时:{}ms", System.currentTimeMillis() - start3);
            XxlJobLogger.log("三方原始数据转换为业务数据定时任务 结束 耗时:{}ms", System.currentTimeMillis() - start3);

        }catch (Exception e){
            logger.error("同步三方账单且计费任务异常",e);
            XxlJobLogger.log("同步三方账单且计费任务异常, message : {}", e.getMessage());
            // The parent is failed too, and the exception is rethrown so the scheduler records the
            // run as failed.
            retailTaskService.updateRetailTaskStatusByIds(new Long[]{parentTaskId,syncThirdAndChargeId},TaskStatusEnum.FAIL.getKey(),new Date());
            throw new RuntimeException(e);
        }


        // Only the child task is closed here; the parent stays DOING on success.
        retailTaskService.updateRetailTaskStatus(syncThirdAndChargeId,TaskStatusEnum.SUCCESS.getKey(),new Date());

        long end = System.currentTimeMillis();
        logger.info("finish, 耗时：{}ms", end - start);
        XxlJobLogger.log("finThirdOriginBillGetTask finish, 耗时：{}ms", end - start);

        logger.info("end ............");
        XxlJobLogger.log("end ............");
    }



    /**
     * @描述：将传字符串转换成map
     * @参数：[param]
     * @返回值：key: value
     */
    public Map<String,String> stringToMap(String param){
        // An empty map comes back for a null or empty param, or for one lacking "=".
        // A single "key=value" with no "&" is read as one option.
        Map<String, String> map = new HashMap<>();

        //如果入参为空或者不符合键值对，返回空map
        if(StringUtils.isEmpty(param) || !param.contains("=")) return map;

        // split drops trailing empty pieces, so "channelCode=X&" yields a single pair.
        String[] split = param.split("&");
        // Walking backwards means an earlier pair overwrites a later one:
        // "merchantId=5&merchantId=7" yields merchantId=5.
        for(int i=split.length-1;i>=0;i--){
            // Only the ends of the whole pair are trimmed, so " merchantId = 5" stores the key
            // "merchantId " with the value " 5", and get("merchantId") misses it.
            String trim = split[i].trim();
            // For "a=b=c" only "b" is kept as the value. A pair with nothing after "=" gets an
            // empty value.
            String[] split1 = trim.split("=", -1);
            // The limit of -1 keeps a trailing empty piece, which is why "storeId=" maps storeId
            // to an empty string.
            map.put(split1[0],split1[1]);
        }

        return map;
    }
}
