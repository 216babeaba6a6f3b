/*
 * Turns OMS sales orders and return orders from a time window into origin bills waiting for charge
 * calculation. saveBussBillWithtx builds the query from a parameter map, where the default window
 * is yesterday. It loads the merchant charge rules once, keyed by merchant org id, and the
 * store-level merchant info once, keyed by store id. It then pages through orders first and
 * returns second. For each page it loads the item lines (and, for returns, the original orders)
 * and builds one bill per row. Rows lacking store info or a merchant number are dropped, and a
 * bill is inserted only if its refId isn't already stored for that order type.
 */
package com.calvatro.finance.process.task.retail;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.retail.FinOmsSoItemMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoReturnMapper;
import com.calvatro.finance.business.mapper.retail.FinOuserOrgInfoMapper;
import com.calvatro.finance.business.mapper.retail.RetailMerchantChargeRuleMapper;
import com.calvatro.finance.business.mapper.retail.RetailOmsOriginBillMapper;
import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinOmsSoItemPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.po.retail.FinOmsSoReturnPO;
import com.calvatro.finance.model.po.retail.FinOuserOrgInfoPO;
import com.calvatro.finance.model.po.retail.RetailMerchantChargeRuleConfigPO;
import com.calvatro.finance.model.po.retail.RetailOmsOriginBillPO;
import com.calvatro.finance.model.vo.retail.FinOmsSoQueryVO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.retail.RetailInstructionsService;
import com.calvatro.finance.service.retail.RetailOmsOriginBillService;
import com.calvatro.finance.service.retail.RetailTaskService;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.util.ObjectUtils;

/**  
 * @Description: 订单数据订阅
 */
public class BaseOmsTask extends FinanceBaseJob {

    /**
     * Source of every charge rule; getMerchantChargeRule re-keys them by merchant org id.
     */
    @Resource
    private RetailMerchantChargeRuleMapper retailMerchantChargeRuleMapper;

    @Resource
    private FinOmsSoMapper finOmsSoMapper;

    @Resource
    private FinOmsSoItemMapper finOmsSoItemMapper;

    /**
     * Used both to read refIds already stored, for the duplicate check, and to batch-insert new
     * bills.
     */
    @Resource
    private RetailOmsOriginBillMapper retailOmsOriginBillMapper;

    @Resource
    private FinOmsSoReturnMapper finOmsSoReturnMapper;

    /**
     * Resolves store-level merchant info for the channel lookup, and merchant codes to org ids for
     * the charge rules.
     */
    @Resource
    private FinOuserOrgInfoMapper finOuserOrgInfoMapper;

    @Resource
    private RetailTaskService retailTaskService;

    @Resource
    RetailInstructionsService retailInstructionsService;

    @Resource
    RetailOmsOriginBillService retailOmsOriginBillService;


    /**
     * Job entry point: the raw parameter is written to both the application log and the XXL-Job
     * log before being parsed into the local values below.
     */
    @Override
    protected void doExecute(String param) throws Exception {

        logger.info("----> param：{}", param);

        long begin = System.currentTimeMillis();

        XxlJobLogger.log("----> param：{}", param);

        // Parses "key=value&key=value"; a parameter without "=" gives an empty map, which leaves
        // every default below in place.
        Map<String, String> paramMap = stringToMap(param);
        String thirdSettlementDate = "";
        String thirdSettlementStart = "";
        String thirdSettlementEnd = "";
        String channelCode = null;

        Long merchantId = null;

        Long storeId = null;

        // Keys missing from the map leave their variables null; a merchantId or storeId that isn't
        // a valid long makes Long.valueOf throw NumberFormatException.
        if (!ObjectUtils.isEmpty(paramMap)) {
            thirdSettlementDate = paramMap.get("thirdSettlementDate");
            channelCode = paramMap.get("channelCode");
            String merchantIdStr = paramMap.get("merchantId");
            if (!StringUtils.isEmpty(merchantIdStr)) {
                merchantId = Long.valueOf(merchantIdStr);
            }
            String storeIdStr = paramMap.get("storeId");
            if (!StringUtils.isEmpty(storeIdStr)) {
                storeId = Long.valueOf(storeIdStr);
            }
            thirdSettlementStart = paramMap.get("thirdSettlementStart");
            thirdSettlementEnd = paramMap.get("thirdSettlementEnd");

        }

    }

    /**
     * Orders are saved before returns, and both passes share the charge-rule map and the store
     * map, which are built only once per run.
     */
    public void saveBussBillWithtx(Map<String, String> paramMap) {

        FinOmsSoQueryVO finOmsSoQueryVO = buildFinOmsSoQueryVO(paramMap);

        Map<Long, RetailMerchantChargeRuleConfigPO> merchantRateRuleMap = getMerchantChargeRule();
        //获取订单数据,分页获取

        List<String> channelCodes = ChannelCodeEnum.getAllCode();

        // JD_JK is left out of the channel list passed to the store lookup, although
        // buildFinOmsSoQueryVO still puts every code into the query's channelCodeList.
        channelCodes = channelCodes.stream().filter(s -> !s.equals(ChannelCodeEnum.JD_JK.getCode())).collect(Collectors.toList());

        String channelCode = finOmsSoQueryVO.getChannelCode();
        Long merchantId = finOmsSoQueryVO.getMerchantId();
        Long storeId = finOmsSoQueryVO.getStoreId();


        // The optional channelCode, merchantId and storeId taken from the parameters narrow the
        // store lookup the same way they narrow the order query.
        List<ChannelMerchantPO> channelMerchantPOS = finOuserOrgInfoMapper.listMerchantInfoByChanelCodes(channelCodes, channelCode, merchantId, storeId, null);
        // Keyed by storeId so that each builder can find the store of its row; Collectors.toMap
        // without a merge function throws IllegalStateException if two rows share a storeId.
        Map<Long, ChannelMerchantPO> merchantInfos = channelMerchantPOS.stream().collect(Collectors.toMap(ChannelMerchantPO::getStoreId, ChannelMerchantPO -> ChannelMerchantPO));

        //订单
        saveOmsBill(merchantRateRuleMap, finOmsSoQueryVO, merchantInfos);
        //退单
        saveOmsReturnBill(merchantRateRuleMap, finOmsSoQueryVO, merchantInfos);

    }

    /**
     * Both the begin and end dates default to the same day, yesterday, so a run without parameters
     * covers one day, from getStartTime of that date to getEndTime of it.
     */
    public FinOmsSoQueryVO buildFinOmsSoQueryVO(Map<String, String> paramMap) {
        Date date = DateUtils.addDays(new Date(), -1);
        Date beginTime = date;
        Date endTime = date;

        String channelCode = null;

        Long merchantId = null;

        Long storeId = null;

        if (!ObjectUtil.isEmpty(paramMap)) {
            channelCode = paramMap.get("channelCode");
            String merchantIdStr = paramMap.get("merchantId");
            if (!org.apache.commons.lang.StringUtils.isEmpty(merchantIdStr)) {
                merchantId = Long.valueOf(merchantIdStr);
            }
            String storeIdStr = paramMap.get("storeId");
            if (!org.apache.commons.lang.StringUtils.isEmpty(storeIdStr)) {
                storeId = Long.valueOf(storeIdStr);
            }
            // The window is overridden only when both beginTime and endTime are present; supplying
            // just one of them keeps yesterday for both ends.
            if (!ObjectUtil.isEmpty(paramMap.get("beginTime")) && !ObjectUtil.isEmpty(paramMap.get("endTime"))) {
                beginTime = DateUtil.string2DateTime(paramMap.get("beginTime"));
                endTime = DateUtil.string2DateTime(paramMap.get("endTime"));
            }

        }


        FinOmsSoQueryVO finOmsSoQueryVO = new FinOmsSoQueryVO();
        finOmsSoQueryVO.setBeginTime(FinDateTimeUtils.getStartTime(beginTime));
        finOmsSoQueryVO.setEndTime(FinDateTimeUtils.getEndTime(endTime));
        // This page size is only an initial value; saveOmsBill and saveOmsReturnBill set it to
        // 1000 before every fetch.
        finOmsSoQueryVO.setPageSize(4000);
        finOmsSoQueryVO.setChannelCodeList(ChannelCodeEnum.getAllCode());

        finOmsSoQueryVO.setStoreId(storeId);
        finOmsSoQueryVO.setMerchantId(merchantId);
        finOmsSoQueryVO.setChannelCode(channelCode);
        return finOmsSoQueryVO;
    }

    /**
     * @Description: 保存退单数据
     */
    public void saveOmsReturnBill(Map<Long, RetailMerchantChargeRuleConfigPO> merchantRateRuleMap, FinOmsSoQueryVO finOmsSoQueryVO, Map<Long, ChannelMerchantPO> merchantInfos) {
        // The loop stops on an empty page, or after a page holding fewer than 1000 rows; the same
        // query object is passed to the mapper on every pass.
        int currentSize;
        do {
            //分页获取数据
            finOmsSoQueryVO.setPageSize(1000);
            List<FinOmsSoReturnPO> finOmsSoReturnList = finOmsSoReturnMapper.listFinOmsSoReturn(finOmsSoQueryVO);
            if (CollectionUtils.isEmpty(finOmsSoReturnList)) {
                return;
            }
            currentSize = finOmsSoReturnList.size();
            List<String> orderList = finOmsSoReturnList.stream().map(FinOmsSoReturnPO::getReturnCode).collect(Collectors.toList());
            // Item lines are fetched by return code and grouped by it; groupingBy throws
            // NullPointerException if any fetched line has a null return code.
            List<FinOmsSoItemPO> finOmsSoItemList = finOmsSoItemMapper.listFinOmsItemByReturnCodes(orderList);
            Map<String, List<FinOmsSoItemPO>> itemMap = finOmsSoItemList.stream().collect(Collectors.groupingBy(FinOmsSoItemPO::getReturnCode, Collectors.toList()));

            //组装订单
            List<String> orderCodes = finOmsSoReturnList.stream().map(e -> e.getOrderCode()).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList())
                    ;
            // The original orders are loaded only to copy their logistics time; codes are
            // de-duplicated first, and toMap throws if two fetched orders share an order code.
            List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOrderCodes(orderCodes);
            Map<String, FinOmsSoPO> finOmsSoPOMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOrderCode, FinOmsSoPO -> FinOmsSoPO));

            // The builders return null for rows whose store is unknown or has no merchant number,
            // and the filter drops those nulls before insertion.
            List<RetailOmsOriginBillPO> insertBillList = finOmsSoReturnList.stream()
                    .map(p -> buildRetailOmsBusinessBillPOReturn(p, itemMap, merchantRateRuleMap, merchantInfos, finOmsSoPOMap))
                    .filter(retailOmsOriginBillPO -> !ObjectUtil.isEmpty(retailOmsOriginBillPO))
                    .collect(Collectors.toList());

            insertBillOmsBusiness(insertBillList, CommonConst.AFTER_SALE_ORDER_TYPE);
        } while ((currentSize >= 1000));
    }

    /**
     * @Description: 保存订单数据
     */
    public void saveOmsBill(Map<Long, RetailMerchantChargeRuleConfigPO> merchantRateRuleMap, FinOmsSoQueryVO finOmsSoQueryVO, Map<Long, ChannelMerchantPO> merchantInfos) {
        // Same paging rule as the return pass: a full page of 1000 orders triggers another fetch,
        // while a page of 999 ends the loop once it has been inserted.
        int currentSize;
        do {
            //分页获取数据
            finOmsSoQueryVO.setPageSize(1000);
            List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSo(finOmsSoQueryVO);

            if (CollectionUtils.isEmpty(finOmsSoPOList)) {
                return;
            }
            currentSize = finOmsSoPOList.size();
            //查询所有明细
            List<String> ids = finOmsSoPOList.stream().map(FinOmsSoPO::getOrderCode).collect(Collectors.toList());
            List<FinOmsSoItemPO> finOmsSoItemList = finOmsSoItemMapper.listFinOmsItemByOrderCodes(ids);
            // Items are grouped by order code so each builder can pick out its own lines; an order
            // with no lines gets no entry and is costed at zero.
            Map<String, List<FinOmsSoItemPO>> itemMap = finOmsSoItemList.stream().collect(Collectors.groupingBy(FinOmsSoItemPO::getOrderCode, Collectors.toList()));

            List<RetailOmsOriginBillPO> insertBillList = finOmsSoPOList.stream()
                    .map(p -> buildRetailOmsBusinessBillPO(p, itemMap, merchantRateRuleMap, merchantInfos))
                    .filter(retailOmsOriginBillPO -> !ObjectUtil.isEmpty(retailOmsOriginBillPO))
                    .collect(Collectors.toList());

            insertBillOmsBusiness(insertBillList, CommonConst.ORDER_TYPE);
        } while ((currentSize >= 1000));
    }

    /**
     * Only the refId matters for de-duplication, and it is checked against stored bills of the
     * same orderType. For example, if the list has refIds 1, 2 and 3 and 2 is already stored, only
     * 1 and 3 are inserted.
     */
    private void insertBillOmsBusiness(List<RetailOmsOriginBillPO> insertBillList, Integer orderType) {
        if (CollectionUtils.isEmpty(insertBillList)) {
            return;
        }
        List<Long> idList = insertBillList.stream().map(RetailOmsOriginBillPO::getRefId).collect(Collectors.toList());
        Set<Long> refIds = retailOmsOriginBillMapper.listRefIds(idList, orderType).stream().collect(Collectors.toSet());
        insertBillList = insertBillList.stream()
                .filter(p -> !refIds.contains(p.getRefId()))
                .collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(insertBillList)) {
            retailOmsOriginBillMapper.batchAdd(new BatchInsertParam(insertBillList));
        }
    }

    /**
     * @Description: 商户维度的 费用配置策略
     */
    public Map<Long, RetailMerchantChargeRuleConfigPO> getMerchantChargeRule() {
        // Rules are re-keyed by the org id of their merchant number. Rules whose number has no org
        // match share key 0L, and the first of them becomes the fallback rule used by both
        // builders.
        List<RetailMerchantChargeRuleConfigPO> retailMerchantList = retailMerchantChargeRuleMapper.queryAllChargeRule();
        List<String> merchantCodeList = retailMerchantList.stream().map(RetailMerchantChargeRuleConfigPO::getMerchantNO).distinct().collect(Collectors.toList());
        List<FinOuserOrgInfoPO> finOuserOrgInfo = finOuserOrgInfoMapper.listMerchantByCodes(merchantCodeList);
        // When two org rows share a code, the first one's id is kept.
        Map<String, Long> merchantMap = finOuserOrgInfo.stream().collect(Collectors.toMap(FinOuserOrgInfoPO::getOrgCode, FinOuserOrgInfoPO::getId, (o1, o2) -> o1));
        // Example: rules for M1 (org id 10) and MX (no match) give {10: rule M1, 0: rule MX}; a
        // second rule for M1 would be discarded by the merge function.
        return retailMerchantList.stream().collect(Collectors.toMap(p -> org.apache.commons.lang3.ObjectUtils.defaultIfNull(merchantMap.get(p.getMerchantNO()), 0L), Function.identity(), (o1, o2) -> o1));
    }


    public RetailOmsOriginBillPO buildRetailOmsBusinessBillPO(FinOmsSoPO finOmsSo, Map<String, List<FinOmsSoItemPO>> itemMap, Map<Long, RetailMerchantChargeRuleConfigPO> merchantMap, Map<Long, ChannelMerchantPO> merchantInfos) {
        String orderCode = finOmsSo.getOrderCode();
        // Falls back to the rule under key 0L when the order's merchant has no rule of its own;
        // that fallback may itself be null if every rule matched an org.
        RetailMerchantChargeRuleConfigPO config = org.apache.commons.lang3.ObjectUtils.defaultIfNull(merchantMap.get(finOmsSo.getMerchantId()), merchantMap.get(0L));
        List<FinOmsSoItemPO> finOmsSoItemList = itemMap.get(orderCode);
        RetailOmsOriginBillPO bill = new RetailOmsOriginBillPO();
        bill.setRefId(finOmsSo.getId());
        bill.setChannelCode(finOmsSo.getSysSource());
        bill.setChannelName(ChannelCodeEnum.getName(finOmsSo.getSysSource()));
        bill.setOrderType(CommonConst.ORDER_TYPE);
        bill.setOrderCode(finOmsSo.getOrderCode());
        bill.setOutOrderCode(finOmsSo.getOutOrderCode());
        bill.setMerchantId(finOmsSo.getMerchantId());
        ChannelMerchantPO channelMerchantPO = merchantInfos.get(finOmsSo.getStoreId());
        // A bill is built only for orders whose store appears in merchantInfos with a non-empty
        // merchant number; otherwise null is returned and the caller filters it out.
        if (!ObjectUtil.isEmpty(channelMerchantPO)) {
            if (ObjectUtil.isEmpty(channelMerchantPO.getMerchantNo())) {
                return null;
            }
            bill.setMerchantNo(channelMerchantPO.getMerchantNo());
            // The merchant name comes from the order here, whereas the return builder takes it
            // from the store info.
            bill.setMerchantName(finOmsSo.getMerchantName());
            bill.setStoreId(finOmsSo.getStoreId());
            bill.setThirdOrgCode(channelMerchantPO.getThirdOrgCode());
            bill.setReceiveTime(new Date());
            bill.setOrderCreateTime(finOmsSo.getOrderCreateTime());
            bill.setOrderLogisticsTime(finOmsSo.getOrderLogisticsTime());
            bill.setCompletionTime(finOmsSo.getOrderCompleteDate());
            // A null item list takes this branch, since ofNullable below skips null; an empty but
            // non-null list reaches the reduce, which also yields zero.
            if (CollectionUtils.isEmpty(finOmsSoItemList)) {
                bill.setCost(BigDecimal.ZERO);
            }
            Optional.ofNullable(finOmsSoItemList).ifPresent(k -> {
                BigDecimal cost = finOmsSoItemList.stream().map(p -> bigDecimalMultiply(p.getPurchasePrice(), p.getProductItemNum()))
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                bill.setCost(cost);
            });
            bill.setChargeStatus(TaskStatusEnum.TODO.getKey());
            // The chosen rule is frozen into the bill as JSON, so later rule changes don't alter
            // bills that are already stored.
            bill.setChargeRule(JSONObject.toJSONString(config));
        } else {
            return null;
        }
        return bill;
    }


    public RetailOmsOriginBillPO buildRetailOmsBusinessBillPOReturn(FinOmsSoReturnPO finOmsSoReturnPO, Map<String, List<FinOmsSoItemPO>> itemMap, Map<Long, RetailMerchantChargeRuleConfigPO> merchantChargeRuleConfigMap, Map<Long, ChannelMerchantPO> merchantInfos, Map<String, FinOmsSoPO> finOmsSoPOMap) {
        String returnCode = finOmsSoReturnPO.getReturnCode();
        RetailMerchantChargeRuleConfigPO config = org.apache.commons.lang3.ObjectUtils.defaultIfNull(merchantChargeRuleConfigMap.get(finOmsSoReturnPO.getMerchantId()), merchantChargeRuleConfigMap.get(0L));
        List<FinOmsSoItemPO> finOmsSoItemList = itemMap.get(returnCode);
        RetailOmsOriginBillPO bill = new RetailOmsOriginBillPO();
        bill.setRefId(finOmsSoReturnPO.getId());
        bill.setChannelCode(finOmsSoReturnPO.getSysSource());
        bill.setChannelName(ChannelCodeEnum.getName(finOmsSoReturnPO.getSysSource()));
        bill.setOrderType(CommonConst.AFTER_SALE_ORDER_TYPE);
        bill.setOrderCode(finOmsSoReturnPO.getOrderCode());
        // A missing external order code is stored as "0" for returns, whereas orders keep it as it
        // is.
        String outOrderCode = org.apache.commons.lang3.ObjectUtils.defaultIfNull(finOmsSoReturnPO.getOutOrderCode(), "0");
        bill.setOutOrderCode(outOrderCode);
        bill.setReturnCode(finOmsSoReturnPO.getReturnCode());
        bill.setOutReturnCode(finOmsSoReturnPO.getOutReturnCode());
        bill.setMerchantId(finOmsSoReturnPO.getMerchantId());
        ChannelMerchantPO channelMerchantPO = merchantInfos.get(finOmsSoReturnPO.getStoreId());
        if (!ObjectUtil.isEmpty(channelMerchantPO)) {
            if (ObjectUtil.isEmpty(channelMerchantPO.getMerchantNo())) {
                return null;
            }
            bill.setMerchantNo(channelMerchantPO.getMerchantNo());
            bill.setMerchantName(channelMerchantPO.getMerchantName());
            // Store id and merchant name are taken from the matched store info, not from the
            // return row.
            bill.setStoreId(channelMerchantPO.getStoreId());
            bill.setThirdOrgCode(channelMerchantPO.getThirdOrgCode());
            bill.setReceiveTime(new Date());
            bill.setOrderCreateTime(finOmsSoReturnPO.getCreateTime());
            FinOmsSoPO finOmsSoPO = finOmsSoPOMap.get(finOmsSoReturnPO.getOrderCode());
            // The logistics time is copied only when the original order was found in this page's
            // lookup; otherwise it stays unset.
            if (finOmsSoPO != null) {
                bill.setOrderLogisticsTime(finOmsSoPO.getOrderLogisticsTime());
            }
            bill.setCompletionTime(finOmsSoReturnPO.getCompletionTime());
            if (CollectionUtils.isEmpty(finOmsSoItemList)) {
                bill.setCost(BigDecimal.ZERO);
            }
            Optional.ofNullable(finOmsSoItemList).ifPresent(k -> {
                BigDecimal cost = finOmsSoItemList.stream().map(p -> bigDecimalMultiply(p.getPurchasePrice(), p.getProductItemNum())).reduce(BigDecimal.ZERO, BigDecimal::add).negate();
                bill.setCost(cost);
            });
            bill.setChargeStatus(TaskStatusEnum.TODO.getKey());
            bill.setChargeRule(JSONObject.toJSONString(config));
            return bill;
        } else {
            return null;
        }

    }

    /**
     * A null factor counts as zero, so a line missing its price or quantity adds nothing. The
     * product is rounded HALF_UP to two places: 2.345 × 3 = 7.035 becomes 7.04.
     */
    private BigDecimal bigDecimalMultiply(BigDecimal left, BigDecimal right) {
        left = org.apache.commons.lang3.ObjectUtils.defaultIfNull(left, BigDecimal.ZERO);
        right = org.apache.commons.lang3.ObjectUtils.defaultIfNull(right, BigDecimal.ZERO);
        return left.multiply(right).setScale(2, RoundingMode.HALF_UP);
    }


    /**
     * @param param channelCode=JD&channelTransTime=20211127163302
     * @return java.util.Map<java.lang.String, java.lang.String>
     * @Description: 一个入参, 工具方法
     */
    public Map<String, String> stringToMap(String param) {
        Map<String, String> map = new HashMap<>();
        // Only a string containing "=" is parsed; a single pair such as "channelCode=JD" is
        // accepted. Every segment must then be key=value with a
        // non-empty value, or indexing split1[1] throws.
        if (!org.apache.commons.lang.StringUtils.isEmpty(param) && param.contains("=")) {
            String[] split = param.split("&");
            // Segments are read from last to first, so for a repeated key the first occurrence is
            // written last and wins: "a=1&a=2" gives a=1.
            for (int i = split.length - 1; i >= 0; i--) {
                String trim = split[i].trim();
                // A segment such as "k=v=w" splits into three parts, and only "k" and "v" are
                // used.
                String[] split1 = trim.split("=");
                map.put(split1[0], split1[1]);
            }
            return map;
        }
        return map;
    }


}
