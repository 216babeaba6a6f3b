/*
 * Fetches a day's third-party bills for many stores from the POP order-bill interface and stores
 * each fetched page as one raw batch row for later dismantling. pull fans the stores out to a
 * thread pool built per call, copying the caller's context into each task. Each task runs
 * processBatch on the bean for that store's channel. processBatch pages through
 * getFinThirdOriginBillFromPOP and saves each page via convertToFinThirdOriginBillBatch before
 * requesting the next. pull returns once every task has ended.
 */
package com.calvatro.finance.service.retail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jzt.jk.center.odts.api.pop.PopClientApi;
import com.jzt.jk.center.odts.model.dto.client.OdtsReq;
import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.client.PopRes;
import com.jzt.jk.center.odts.model.dto.client.SystemParams;
import com.jzt.jk.center.odts.model.enums.CmdTypeEnum;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillBatchPO;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillBatchVO;
import com.calvatro.finance.model.vo.retail.ThirdOriginBillFromPOPVO;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.finance.utils.SpringBeanUtil;
import com.calvatro.soa.InputDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.skywalking.apm.toolkit.trace.RunnableWrapper;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class DefaultFinThirdOriginBillPullProcessService extends DefaultFinThirdOriginBillProcessService {

    @Resource
    private WxRobotManager wxRobotManager;
    /**
     * Sent as the page size on every request; the loop in processBatch compares each page with the
     * first page's size rather than with this value.
     */
    public static Integer PAGE_SIZE = 2000;
    /**
     * Core size of the pool that pull creates; the pool's maximum is twice this value.
     */
    @Value("${retailCheck.pullThirdMaxPoolSize}")
    private Integer retailPullThirdMaxPoolSize;

    @Resource
    private PopClientApi popClientApi;
    @Resource
    private FinThirdOriginBillBatchService finThirdOriginBillBatchService;

    /**
     * Builds a QUERY_ORDERS_BILL request. The store id goes in merchantShopId as text, and the
     * body carries the platform shop id, the bill date as yyyy-MM-dd, the page number and
     * PAGE_SIZE. The response is returned unchecked; processBatch tests its code and data.
     */
    public OdtsRes<PopRes> getFinThirdOriginBillFromPOP(ThirdOriginBillFromPOPVO thirdOriginBillFromPOPVO) {
        OdtsReq odtsReq = new OdtsReq();

        SystemParams systemParams = new SystemParams();
        systemParams.setCmd(CmdTypeEnum.QUERY_ORDERS_BILL);
        systemParams.setChannelCode(thirdOriginBillFromPOPVO.getChannelCode());
        systemParams.setTimestamp(System.currentTimeMillis());

        odtsReq.setSystemParams(systemParams);
        odtsReq.setMerchantShopId(String.valueOf(thirdOriginBillFromPOPVO.getStoreId()));

        JSONObject body = new JSONObject();
        body.put("platformShopId", thirdOriginBillFromPOPVO.getPlatformShopId());
        body.put("billDate", FinDateUtils.format(thirdOriginBillFromPOPVO.getThirdSettlementDate(), "yyyy-MM-dd"));
        body.put("page", thirdOriginBillFromPOPVO.getCurrentPageNo());
        body.put("pageSize", PAGE_SIZE);

        odtsReq.setBody(body.toJSONString());
        logger.info("getFinThirdOriginBillFromPOP params: {}", JSONObject.toJSON(odtsReq));
        OdtsRes<PopRes> odtsRes = popClientApi.run(odtsReq);
        logger.info("getFinThirdOriginBillFromPOP result: {}, with params: {}", JSONObject.toJSON(odtsRes), JSONObject.toJSON(odtsReq));
        return odtsRes;
    }

    public FinThirdOriginBillBatchPO convertToFinThirdOriginBillBatch(JSONArray json,
                                                                      String channelCode,
                                                                      String batchNo,
                                                                      String batchSeq,
                                                                      Long storeId,
                                                                      Date thirdSettlementDate) {
        FinThirdOriginBillBatchPO finThirdOriginBillBatchPO = new FinThirdOriginBillBatchPO();
        finThirdOriginBillBatchPO.setBatchNo(batchNo);
        finThirdOriginBillBatchPO.setBatchSeq(batchSeq);
        finThirdOriginBillBatchPO.setChannelCode(channelCode);
        finThirdOriginBillBatchPO.setStoreId(storeId);
        finThirdOriginBillBatchPO.setBillDate(thirdSettlementDate);
        finThirdOriginBillBatchPO.setOriginData(json.toJSONString());
        finThirdOriginBillBatchPO.setDismantleStatus(TaskStatusEnum.TODO.getKey());
        finThirdOriginBillBatchPO.setDismantleFailReason("");
        finThirdOriginBillBatchPO.setDismantleCount(0);
        finThirdOriginBillBatchPO.setCompanyId(2915L);
        return finThirdOriginBillBatchPO;
    }

    /**
     * Pages until a page's size differs from the first page's size. For example, pages of 2000,
     * 2000 and 120 rows save three batches and stop. A first page of 120 still asks for page 2,
     * and paging ends when that page has another size, is empty or fails.
     */
    public void processBatch(Date thirdSettlementDate,
                             ChannelMerchantPO channelMerchantPO) {
        logger.info("processBatch开始 thirdSettlementDate:{} , channelMerchantPO:{} ", thirdSettlementDate, JSONObject.toJSON(channelMerchantPO));
        long start = System.currentTimeMillis();
        int currentPageNo = 1;
        int realPageSize = 0;
        int currentPageSize = 0;
        String channelCode = channelMerchantPO.getChannelCode();
        String platformShopId = channelMerchantPO.getThirdStoreCode();
        Long storeId = channelMerchantPO.getStoreId();
        do {
            String batchNo = SequenceUtil.getSeqNo("RETAIL_PULL_CODE", "");
            String batchSeq = generateBatchCode(channelCode, thirdSettlementDate, platformShopId, currentPageNo);
            logger.info("{}.{}处理批次", batchNo, batchSeq);
            OdtsRes<PopRes> popResOdtsRes = null;
            try {
                // Only on page 1 for the two JD O2O channels; the shifted date stays in the local
                // variable, so every later request and stored batch for this store uses the
                // previous day.
                if (currentPageNo == 1 && (channelCode.equals(ChannelCodeEnum.JD_O2O.getCode()) || channelCode.equals(ChannelCodeEnum.JD_O2O_SH.getCode()))) {
                    //京东O2O渠道出账日取前一天
                    thirdSettlementDate = FinDateUtils.getLastDay(thirdSettlementDate);
                }
                ThirdOriginBillFromPOPVO thirdOriginBillFromPOPVO = new ThirdOriginBillFromPOPVO();
                thirdOriginBillFromPOPVO.setCurrentPageNo(currentPageNo);
                thirdOriginBillFromPOPVO.setChannelCode(channelCode);
                thirdOriginBillFromPOPVO.setStoreId(storeId);
                thirdOriginBillFromPOPVO.setPlatformShopId(platformShopId);
                thirdOriginBillFromPOPVO.setThirdSettlementDate(thirdSettlementDate);
                popResOdtsRes = this.getFinThirdOriginBillFromPOP(thirdOriginBillFromPOPVO);
                // A non-200 code or empty data is treated as the end of paging, not as an error.
                if (popResOdtsRes.getCode() != 200 || ObjectUtils.isEmpty(popResOdtsRes.getData())) {
                    logger.warn("调用pop失败：channelCode:{}, storeId:{}. code={}, message={}", channelCode, storeId, popResOdtsRes.getCode(), popResOdtsRes.getMessage());
                    // continue jumps to the while test without advancing currentPageNo. On page 1,
                    // realPageSize is still 0, so the loop ends. On later pages, currentPageSize is
                    // reset so the loop ends as well.
                    currentPageSize = 0;
                    continue;
                }
            } catch (Exception e) {
                logger.error("调用pop失败 error", e);
                throw new RuntimeException(e);
            }
            // The response data is read as a raw Map; an empty map or a blank billListStr ends
            // processBatch at once and skips the timing log.
            Map map = (Map) popResOdtsRes.getData().getData();
            if (CollectionUtils.isEmpty(map)) {
                return;
            }
            String jsonStr = (String) map.get("billListStr");
            if (StringUtil.isBlank(jsonStr)) {
                return;
            }
            JSONArray jsonArray = JSONArray.parseArray(jsonStr);
            int size = jsonArray.size();
            logger.info("处理批次:{} 实际条数 {}", batchNo, size);

            if (currentPageNo == 1) {
                realPageSize = size;
            }
            currentPageSize = size;
            FinThirdOriginBillBatchPO finThirdOriginBillBatchPO = convertToFinThirdOriginBillBatch(jsonArray,
                    channelCode, batchNo, batchSeq,
                    storeId, thirdSettlementDate);
            /**
             * 批次存取到第三方原始批次表
             */
            finThirdOriginBillBatchService.saveOrUpdateByBatchCodeWithTx(finThirdOriginBillBatchPO);

            currentPageNo += 1;
            logger.info("处理批次结束：{}", batchNo);
        } while (realPageSize != 0 && currentPageSize == realPageSize);
        long end = System.currentTimeMillis();
        logger.info(this.getClass().getSimpleName() + " processBatch结束 耗时：" + (end - start) + "ms");
    }

    /**
     * Runs one task per store in a pool built for this call and blocks until all finish. The queue
     * holds as many tasks as there are stores, so none is rejected: with 10 stores and a core size
     * of 4, four run and six wait. Math.max keeps the capacity at least 1, which
     * LinkedBlockingQueue requires.
     */
    @Override
    public void pull(Map<Long, ChannelMerchantPO> storeMap, Date billDate) {
        logger.info("pull 开始 billDate:{}", FinDateUtils.transferDateTimeStr(billDate));
        Date thirdSettlementDateFinal = billDate;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(retailPullThirdMaxPoolSize,
                retailPullThirdMaxPoolSize * 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(Math.max(storeMap.size(), 1))
        );
        // The caller's context maps are captured here and installed in each worker, so code there,
        // such as the mandatory check in computeAmount, sees the caller's values.
        Map<String, String> contextMaps = SystemContext.getContextMap();
        Map<String, List<String>> extContextMap = SystemContext.getExtContextMap();
        for (ChannelMerchantPO channelMerchantPO : storeMap.values()) {
            // RunnableWrapper carries the SkyWalking trace context into the worker thread.
            threadPoolExecutor.execute(RunnableWrapper.of(() -> {
                SystemContext.setExtContextMap(extContextMap);
                SystemContext.setContextMap(contextMaps);
                // Each store is processed by the bean registered for its channel code, which must
                // be this class or a subclass, so channel-specific overrides of processBatch take
                // effect.
                DefaultFinThirdOriginBillPullProcessService processService = (DefaultFinThirdOriginBillPullProcessService) SpringBeanUtil.getBean(ChannelCodeEnum.getBeanName(channelMerchantPO.getChannelCode()));
                processService.processBatch(thirdSettlementDateFinal, channelMerchantPO);
            }));
        }
        threadPoolExecutor.shutdown();
        try {
            // Waiting Long.MAX_VALUE nanoseconds means waiting until every task ends; an interrupt
            // is logged and pull returns without waiting for the rest.
            threadPoolExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
            logger.error("pull error", e);
        }
        logger.info("pull 结束");
    }

    /**
     * Joins the date as yyyyMMdd, the channel code, the platform shop id and the page number with
     * underscores, so the code for page 3 of a store ends in _3.
     */
    public String generateBatchCode(String channelCode, Date thirdSettlementDate, String platformShopId, Integer currentPage) {
        StringBuilder sb = new StringBuilder();
        sb.append(FinDateUtils.format(thirdSettlementDate, "yyyyMMdd")).append("_").append(channelCode).
                append("_").append(platformShopId).append("_").append(currentPage);
        return sb.toString();
    }

    /**
     * Both item builders return null in this class, so the interface's doDismantle also yields
     * null for it.
     */
    @Override
    public List<FinThirdOriginBillItemPO> buildBatchBillItem(FinThirdOriginBillBatchVO batchVO, Map<Long, ChannelMerchantPO> storeMap) {
        return null;
    }

    @Override
    public FinThirdOriginBillItemPO buildOneBillItem(InputDTO inputDTO) {
        return null;
    }
}
