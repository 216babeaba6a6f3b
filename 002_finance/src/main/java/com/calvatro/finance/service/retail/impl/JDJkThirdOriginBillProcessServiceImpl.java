/*
 * Pulls JD bill data from the POP service store by store and turns it into bill records.
 * processBatch pages through the store's not-yet-pulled orders 100 at a time and passes each
 * page's order codes to getFinThirdOriginBillFromPOP, which wraps them in a QUERY_ORDERS_BILL
 * request to PopClientApi. The returned billListStr is converted into a batch record and saved by
 * batch number. buildBatchBillItem parses a batch's originData into one item per order, treating
 * every item as an ordinary order. It takes each item's settlement date from the matching OMS
 * order row, because the bill data carries none.
 */
package com.calvatro.finance.service.retail.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jzt.jk.center.odts.api.pop.PopClientApi;
import com.jzt.jk.center.odts.model.dto.client.OdtsReq;
import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.client.PopRes;
import com.jzt.jk.center.odts.model.dto.client.SystemParams;
import com.jzt.jk.center.odts.model.enums.CmdTypeEnum;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillBatchPO;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillBatchVO;
import com.calvatro.finance.model.vo.retail.RetailOmsOriginBillVO;
import com.calvatro.finance.model.vo.retail.ThirdOriginBillFromPOPVO;
import com.calvatro.finance.service.retail.DefaultFinThirdOriginBillPullProcessService;
import com.calvatro.finance.service.retail.FinThirdOriginBillBatchService;
import com.calvatro.finance.service.retail.RetailOmsOriginBillService;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.soa.InputDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service("jDJkThirdOriginBillProcessService")
public class JDJkThirdOriginBillProcessServiceImpl extends DefaultFinThirdOriginBillPullProcessService {

    @Resource
    private FinThirdOriginBillBatchService finThirdOriginBillBatchService;

    @Resource
    private PopClientApi popClientApi;

    /**
     * Supplies the pending orders whose codes drive the paging in processBatch.
     */
    @Resource
    private RetailOmsOriginBillService retailOmsOriginBillService;

    /**
     * Looks up OMS order rows by out order code so their update time can serve as settlement date.
     */
    @Resource
    private FinOmsSoMapper finOmsSoMapper;

    @Resource
    private WxRobotManager wxRobotManager;

    /**
     * Returns null for any input; items here come only from buildBatchBillItem.
     */
    @Override
    public FinThirdOriginBillItemPO buildOneBillItem(InputDTO inputDTO) {
        return null;
    }

    @Override
    public List<FinThirdOriginBillItemPO> buildBatchBillItem(FinThirdOriginBillBatchVO finThirdOriginBillBatchVO, Map<Long, ChannelMerchantPO> storeMap) {
        String originJsonStr = finThirdOriginBillBatchVO.getOriginData();
        JSONArray originJsonArray = JSONArray.parseArray(originJsonStr);

        // All orderIds are gathered first so the OMS rows come back in one query instead of one
        // per element.
        List<String> outOrderCodes = originJsonArray.stream().map(o -> ((JSONObject) o).getString("orderId")).collect(Collectors.toList());
        List<FinOmsSoPO> finOmsSoPOS = finOmsSoMapper.listFinOmsSoByOutOrderCodes(outOrderCodes);
        // Keyed by out order code; two rows with the same code make Collectors.toMap throw
        // IllegalStateException.
        Map<String, FinOmsSoPO> finOmsSoPOMap = finOmsSoPOS.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, FinOmsSoPO -> FinOmsSoPO));

        List<FinThirdOriginBillItemPO> itemPOS = new ArrayList<>();
        for (Object originObj : originJsonArray) {
            JSONObject jsonObject = (JSONObject) originObj;
            FinThirdOriginBillItemPO finThirdOriginBillItemPO = new FinThirdOriginBillItemPO();
            finThirdOriginBillItemPO.setBatchNo(finThirdOriginBillBatchVO.getBatchNo());
            finThirdOriginBillItemPO.setChannelCode(finThirdOriginBillBatchVO.getChannelCode());
            finThirdOriginBillItemPO.setChannelName(ChannelCodeEnum.getName(finThirdOriginBillBatchVO.getChannelCode()));
            // The key is channel code and orderId joined by an underscore, e.g. channel X with
            // order 500 gives X_500; every record is typed as a normal order with no return code.
            finThirdOriginBillItemPO.setThirdUniqueCode(finThirdOriginBillBatchVO.getChannelCode() + "_" + jsonObject.getString("orderId"));
            finThirdOriginBillItemPO.setOrderType(CommonConst.ORDER_TYPE);
            finThirdOriginBillItemPO.setOutReturnCode(null);
            finThirdOriginBillItemPO.setOutOrderCode(jsonObject.getString("orderId"));
            ChannelMerchantPO channelMerchantPO = storeMap.get(finThirdOriginBillBatchVO.getStoreId());
            if (channelMerchantPO != null) {
                finThirdOriginBillItemPO.setMerchantId(channelMerchantPO.getMerchantId());
                finThirdOriginBillItemPO.setMerchantNo(channelMerchantPO.getMerchantNo());
                finThirdOriginBillItemPO.setMerchantName(channelMerchantPO.getMerchantName());
                finThirdOriginBillItemPO.setStoreId(channelMerchantPO.getStoreId());
                finThirdOriginBillItemPO.setThirdOrgCode(channelMerchantPO.getThirdOrgCode());
                finThirdOriginBillItemPO.setThirdStoreCode(channelMerchantPO.getThirdStoreCode());
            }
            // 缺失第3方结算日期，设置为订单更新时间
            finThirdOriginBillItemPO.setThirdSettlementDate(finOmsSoPOMap.get(jsonObject.getString("orderId")).getUpdateTimeDb());
            finThirdOriginBillItemPO.setSettlementAmount(jsonObject.getBigDecimal("expectedRevenueAmount"));
            finThirdOriginBillItemPO.setOriginData(jsonObject.toJSONString());
            finThirdOriginBillItemPO.setSyncStatus(TaskStatusEnum.TODO.getKey());
            finThirdOriginBillItemPO.setSyncCount(0);
            finThirdOriginBillItemPO.setSyncFailReason("");
            finThirdOriginBillItemPO.setChargeStatus(TaskStatusEnum.TODO.getKey());
            finThirdOriginBillItemPO.setChargeAmount(BigDecimal.ZERO);

            itemPOS.add(finThirdOriginBillItemPO);
        }

        return itemPOS;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void processBatch(Date thirdSettlementDate, ChannelMerchantPO channelMerchantPO) {
        // 从京东pop拉取账单数据
        logger.info("JDJkThirdOriginBillProcessServiceImpl processBatch开始 thirdSettlementDate:{} , channelMerchantPO:{} ",
                thirdSettlementDate, JSONObject.toJSON(channelMerchantPO));
        // The start time feeds the elapsed-time log at the end, which runs only when the loop ends
        // on a short page, not on the early returns.
        long start = System.currentTimeMillis();
        String channelCode = channelMerchantPO.getChannelCode();
        String platformShopId = channelMerchantPO.getThirdStoreCode();
        Long storeId = channelMerchantPO.getStoreId();
        // currentSize holds the last page's row count and decides whether another page is fetched;
        // page stays 1 for every request.
        int currentSize = 0;
        int page = 1;
        // 每次查询100条
        long minId = 0L;
        // For the JD_O2O and JD_O2O_SH channels the date is replaced by FinDateUtils.getLastDay
        // before any query, so both the POP request and the saved batch use the shifted date.
        if (channelCode.equals(ChannelCodeEnum.JD_O2O.getCode()) || channelCode.equals(ChannelCodeEnum.JD_O2O_SH.getCode())) {
            thirdSettlementDate = FinDateUtils.getLastDay(thirdSettlementDate);
        }
        do {
            // 查询未拉取成功的订单
            Map<String, Object> queryParam = new HashMap<>();
            queryParam.put("channelCode", channelCode);
            queryParam.put("platformShopId", platformShopId);
            queryParam.put("storeId", storeId);
            queryParam.put("minId", minId);
            // The count of 100 must match the loop's while test: only a full page of 100 leads to
            // another query.
            queryParam.put("count", 100);
            logger.info("JDJkThirdOriginBillProcessServiceImpl 查询未拉取成功的订单 params:{}", JSONObject.toJSON(queryParam));
            List<RetailOmsOriginBillVO> list = retailOmsOriginBillService.listNotPullData(queryParam);
            // When no pending orders are left, the method ends at once.
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            currentSize = list.size();
            // The last row's id is passed as minId in the next query, so the next round does not
            // start again from 0.
            minId = list.get(list.size() - 1).getId();

            // 构造批次号
            String batchNo = SequenceUtil.getSeqNo("RETAIL_PULL_CODE", "");
            // The same sequence number serves as both batch number and batch sequence.
            String batchSeq = batchNo;
            // 构造orderIds列表
            List<String> outOrderCodes = list.stream().map(RetailOmsOriginBillVO::getOutOrderCode).collect(Collectors.toList());
            logger.info("JDJkThirdOriginBillProcessServiceImpl 处理批次{}：{} minId:{}", batchNo, batchSeq, minId);

            OdtsRes<PopRes> popResOdtsRes;
            try {
                ThirdOriginBillFromPOPVO thirdOriginBillFromPOPVO = new ThirdOriginBillFromPOPVO();
                thirdOriginBillFromPOPVO.setCurrentPageNo(page);
                thirdOriginBillFromPOPVO.setChannelCode(channelCode);
                thirdOriginBillFromPOPVO.setStoreId(storeId);
                thirdOriginBillFromPOPVO.setPlatformShopId(platformShopId);
                thirdOriginBillFromPOPVO.setThirdSettlementDate(thirdSettlementDate);
                thirdOriginBillFromPOPVO.setOutOrderCodes(outOrderCodes);

                popResOdtsRes = getFinThirdOriginBillFromPOP(thirdOriginBillFromPOPVO);
                // A non-200 code or empty data skips saving. continue goes to the while test,
                // where a full page of 100 still leads on to the next page (minId has already
                // moved), and a shorter page ends the loop.
                if (popResOdtsRes.getCode() != 200 || ObjectUtils.isEmpty(popResOdtsRes.getData())) {
                    logger.warn("调用pop失败：channelCode:{}, storeId:{}. code={}, message={}", channelCode,
                            storeId, popResOdtsRes.getCode(), popResOdtsRes.getMessage());
                    continue;
                }
            } catch (Exception e) {
                logger.error("JDJkThirdOriginBillProcessServiceImpl 调用pop失败 error", e);
                // Any exception from the call stops the whole run; batches saved in earlier rounds
                // remain.
                throw new RuntimeException(e);
            }
            Map<String, Object> data = (Map<String, Object>) popResOdtsRes.getData().getData();
            // Missing data or a blank billListStr ends the method without looking at further
            // pages.
            if (CollectionUtils.isEmpty(data)) {
                return;
            }
            String jsonStr = (String) data.get("billListStr");
            if (StringUtil.isBlank(jsonStr)) {
                return;
            }
            JSONArray jsonArray = JSONArray.parseArray(jsonStr);
            // 记录实际拉取数据量大小
            int size = jsonArray.size();
            logger.info("JDJkThirdOriginBillProcessServiceImpl 处理批次:{} 实际条数 {}", batchNo, size);

            // The parsed array, batch number, store and possibly shifted settlement date go into
            // one batch record, which is then saved or updated by batch number.
            FinThirdOriginBillBatchPO po = convertToFinThirdOriginBillBatch(jsonArray, channelCode, batchNo, batchSeq, storeId, thirdSettlementDate);
            // 按批次号保存或更新批次数据
            finThirdOriginBillBatchService.saveOrUpdateByBatchCodeWithTx(po);
            logger.info("JDJkThirdOriginBillProcessServiceImpl 处理批次结束：{}", batchNo);
        } while (currentSize == 100);
        long end = System.currentTimeMillis();
        logger.info("JDJkThirdOriginBillProcessServiceImpl processBatch结束 耗时：" + (end - start) + "ms");
    }


    @Override
    public OdtsRes<PopRes> getFinThirdOriginBillFromPOP(ThirdOriginBillFromPOPVO thirdOriginBillFromPOPVO) {
        OdtsReq odtsReq = new OdtsReq();
        SystemParams systemParams = new SystemParams();
        // The request is built for QUERY_ORDERS_BILL on the given channel, with the current time
        // as timestamp and the store id as merchant shop id.
        systemParams.setCmd(CmdTypeEnum.QUERY_ORDERS_BILL);
        systemParams.setChannelCode(thirdOriginBillFromPOPVO.getChannelCode());
        systemParams.setTimestamp(System.currentTimeMillis());
        odtsReq.setSystemParams(systemParams);
        odtsReq.setMerchantShopId(String.valueOf(thirdOriginBillFromPOPVO.getStoreId()));
        JSONObject body = new JSONObject();
        body.put("platformShopId", thirdOriginBillFromPOPVO.getPlatformShopId());
        // The body carries the platform shop id, the settlement date formatted as yyyy-MM-dd, and
        // the order codes of the current page.
        body.put("billDate", FinDateUtils.format(thirdOriginBillFromPOPVO.getThirdSettlementDate(), "yyyy-MM-dd"));
        body.put("outOrderCodes", thirdOriginBillFromPOPVO.getOutOrderCodes());
        odtsReq.setBody(body.toJSONString());
        logger.info("JDJkThirdOriginBillProcessServiceImpl getFinThirdOriginBillFromPOP params: {}", JSONObject.toJSON(odtsReq));
        // The response is returned unchecked; processBatch inspects its code and data.
        OdtsRes<PopRes> odtsRes = popClientApi.run(odtsReq);
        logger.info("JDJkThirdOriginBillProcessServiceImpl getFinThirdOriginBillFromPOP result: {}, with params: {}", JSONObject.toJSON(odtsRes), JSONObject.toJSON(odtsReq));
        return odtsRes;
    }
}
