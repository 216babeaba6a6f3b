/*
 * Moves ERP sale-out and return details into the channel ERP bill table, and later from that table
 * into the channel check pool. pull walks each configured channel and date and calls
 * pullDataByDate through the Spring proxy. That method pages the ERP source by detail id in blocks
 * of 4000, skips details already stored for the channel, converts the rest into bill rows enriched
 * with org and goods names, and inserts them in chunks of 1000. erpBillIntoPool pages the stored
 * to-check bills of one channel and store by id, and batchErpBillIntoPool merges each page into
 * existing or new pool rows grouped by the check field that the ChannelCheck strategy picks. Both
 * paging loops keep the last id seen as a cursor and stop when a page holds fewer than 4000 rows.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.BeanCopierUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelErpBillMapper;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelErpBillDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.ErpOrgDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.ErpRuleTypeEnum;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelErpBillPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;
import com.calvatro.finance.model.vo.channel.ChannelErpBillVO;
import com.calvatro.finance.process.task.channel.ChannelCheck;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;
import com.calvatro.finance.service.channel.ChannelErpBillService;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.aop.framework.AopContext;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Generic entity operations come from the base service; the methods below add ERP import and
 * check-pool merging on top of them.
 */
@Service
public class ChannelErpBillServiceImpl extends OdyEntityService<ChannelErpBillPO, ChannelErpBillVO, PageQueryArgs, QueryArgs, ChannelErpBillMapper> implements ChannelErpBillService {

    @Resource
    private ChannelErpBillMapper channelErpBillMapper;

    @Resource
    private ChannelCheckPoolService channelCheckPoolService;

    @Override
    protected ChannelErpBillMapper getMapper() {
        return channelErpBillMapper;
    }

    /**
     * Pages the to-check bills of the given bill date, channel and store into the check pool. It
     * returns at once when the minimum-id query finds no row.
     */
    @Override
    @MethodLog
    public void erpBillIntoPool(ChannelCheckParamDTO channelCheckParamDTO) {
        Date billDate = channelCheckParamDTO.getBillDate();
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();

        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();

        Map<String, Object> params = new HashMap<>();
        params.put("billDate", billDate);
        params.put("checkStatus", ChannelCheckStatusEnum.TO_CHECK.getKey());

        // Despite its name, maxId starts as the smallest matching id and then serves as the
        // exclusive lower bound of each page.
        Long maxId = getMinId(channelCode, storeId, params);
        if (ObjectUtil.isEmpty(maxId)) {
            return;
        }
        // Stepping back by one makes the strict gt filter include the smallest row itself: a
        // minimum id of 101 becomes 100, so the first page starts at 101.
        maxId = maxId - 1;
        int currentSize;
        do {
            QueryParam queryParam= new Q().eq("billDate", billDate).eq("checkStatus", MerchantCheckStatusEnum.TO_CHECK.getKey())
                    .gt("id",maxId);
            this.addMustParam(channelCode, storeId, queryParam);

            // PageHelper applies only to the next mapper query, so it must be set immediately
            // before list. Passing false skips the count query, and the ascending order ensures
            // the last row holds the highest id.
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<ChannelErpBillPO> list = channelErpBillMapper.list(queryParam);

            if (CollectionUtil.isEmpty(list)) {
                logger.info("ChannelErpBillServiceImpl erpBillIntoPool list empty, maxId:{}", maxId);
                break;
            }

            // A full page of 4000 means more rows may follow. A shorter page ends the loop, and an
            // empty page is handled by the break above.
            currentSize = list.size();

            // The last row's id becomes the cursor: if a page ends at id 4100, the next page asks
            // for id > 4100.
            maxId = list.get(currentSize - 1).getId();
            logger.info("ChannelErpBillServiceImpl erpBillIntoPool list size:{}, maxId:{}", currentSize, maxId);
            this.batchErpBillIntoPool(channelCheckParamDTO, list);

        } while ((currentSize == 4000));
    }
    /**
     * Merges one page of bills into the check pool, so that all bills sharing a check field value
     * end up in a single pool row.
     */
    @MethodLog
    private void batchErpBillIntoPool(ChannelCheckParamDTO channelCheckParamDTO, List<ChannelErpBillPO> channelErpBillPOS) {
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();

        ChannelCheck channelCheck = channelCheckParamDTO.getChannelCheck();

        // groupingBy rejects a null key with a NullPointerException, so every bill must yield a
        // non-null check field value from the strategy.
        Map<String, List<ChannelErpBillPO>> erpBillPOSGroup = channelErpBillPOS.stream().collect(Collectors.groupingBy(channelCheck::getErpBillCheckFieldValue));

        logger.info("ChannelErpBillServiceImpl batchErpBillIntoPool erpBillPOSGroup size = {} ", erpBillPOSGroup.size());

        List<String> checkFieldValues = new ArrayList<>(erpBillPOSGroup.keySet());

        CheckPoolQueryParam checkPoolQueryParam = new CheckPoolQueryParam();
        checkPoolQueryParam.setStoreId(storeId);
        checkPoolQueryParam.setChannelCode(channelCode);
        // Only pool rows of the current check type for this store and channel are candidates; the
        // strategy then narrows the query to the collected check field values.
        checkPoolQueryParam.setCheckType(CheckTypeEnum.CURRENT.getKey());

        channelCheck.checkPoolCheckFieldQryParam(checkPoolQueryParam, checkFieldValues);

        List<ChannelCheckPoolPO> checkPoolPOS = channelCheckPoolService.listByCheckPoolQueryParam(checkPoolQueryParam);
        logger.info("ChannelErpBillServiceImpl batchErpBillIntoPool checkPoolPOS size = {} ", checkPoolPOS.size());

        // toMap throws an IllegalStateException if two returned pool rows share a check field
        // value, so that value must be unique among them.
        Map<String, ChannelCheckPoolPO> channelCheckPoolPOSMap = checkPoolPOS.stream().collect(Collectors.toMap(channelCheck::getCheckPoolCheckFieldValue, Function.identity()));

        logger.info("ChannelErpBillServiceImpl batchErpBillIntoPool channelCheckPoolPOSMap size = {} ", channelCheckPoolPOSMap.size());

        List<ChannelCheckPoolPO> checkPoolPOSToAdd = new ArrayList<>();
        List<ChannelCheckPoolPO> checkPoolPOSToUpdate = new ArrayList<>();
        // 批量生成序列
        int count = erpBillPOSGroup.size();
        Long step = Long.valueOf(count);
        // One sequence reservation covers every group in the page. With 3 groups and a returned
        // maxSeq of 1003, initSeq starts at 1000. Because initSeq is incremented before it is
        // passed on, the three merge calls receive 1001, 1002 and 1003.
        Long maxSeq = SequenceUtil.batchGenerateSeq("CHANNEL_POOL_CODE", step);
        Long initSeq = maxSeq - step;
        for (Map.Entry<String, List<ChannelErpBillPO>> entry : erpBillPOSGroup.entrySet()) {
            Long seq = initSeq++;
            List<ChannelErpBillPO> channelErpBillPOList = entry.getValue();
            String checkFieldValue = entry.getKey();

            // An existing pool row is merged in place and queued for update; otherwise a fresh row
            // is filled by the same merge call and queued for insert.
            if (channelCheckPoolPOSMap.containsKey(checkFieldValue)) {
                ChannelCheckPoolPO checkPoolPO = channelCheckPoolPOSMap.get(checkFieldValue);
                channelCheckPoolService.erpMergeIntoPool(channelErpBillPOList, checkPoolPO, channelCheckParamDTO, initSeq);

                checkPoolPOSToUpdate.add(checkPoolPO);
            }else {
                ChannelCheckPoolPO checkPoolPO = new ChannelCheckPoolPO();

                channelCheckPoolService.erpMergeIntoPool(channelErpBillPOList, checkPoolPO, channelCheckParamDTO, initSeq);
                checkPoolPOSToAdd.add(checkPoolPO);
            }
        }

        List<ChannelCheckPoolPO> checkPoolPOSTotal = new ArrayList<>();
        checkPoolPOSTotal.addAll(checkPoolPOSToAdd);
        checkPoolPOSTotal.addAll(checkPoolPOSToUpdate);

        // New rows are inserted before existing ones are updated, and the update writes only the
        // listed columns. batchUpdateBillCheckInfos then receives the added and updated rows
        // together.
        channelCheckPoolService.batchAddPoolData(checkPoolPOSToAdd);
        channelCheckPoolService.batchUpdatePoolData(checkPoolPOSToUpdate, new String[]{"poolCode","erpBills","orderCode","originalOrderNo", "outOfStockOrderNo", "minSaleOutDate", "orderFlag", "erpSaleAmount","erpRefundAmount","erpSettlementAmount","billDate", "billMonth", "diffErpActualAmount", "checkCode", "checkStatus", "checkTime", "checkAgreementTime", "updateTime"});
        channelCheckPoolService.batchUpdateBillCheckInfos(checkPoolPOSTotal);
    }
    /**
     * Pulls ERP data for every channel in the request and every date in dto.getDates(). Channels
     * without order flags are skipped with a warning, and an empty channel list returns at once.
     */
    @Override
    public void pull(ChannelBaseParamDTO dto) throws RuntimeException{
        List<ChannelParamDTO> channelParamDTOS = dto.getChannelParamList();
        if(CollectionUtils.isEmpty(channelParamDTOS)){
            logger.warn("需要拉取的erp渠道为空");
            return;
        }
        List<ErpOrgDTO> list = channelErpBillMapper.queryAllErpOrg();
        // 存在重复数据，需要去重
        Map<String, String> allErpOrgMap = list.stream().collect(Collectors.toMap(ErpOrgDTO::getOrgId,ErpOrgDTO::getOrgName,(o1,o2) -> o1));
        for(ChannelParamDTO channelParamDTO : channelParamDTOS){
            List<String> orderFlags = channelParamDTO.getOrderFlagList();
            if(CollectionUtils.isEmpty(orderFlags)){
                logger.warn("需要拉取的erp flag 为空");
                continue;
            }
            List<Date> dates = dto.getDates();
            // Calling through the current AOP proxy rather than this lets the aspect behind
            // @ErrorMessage wrap each pullDataByDate call. Spring's AopContext throws an
            // IllegalStateException here unless proxy exposure is enabled.
            ChannelErpBillServiceImpl service = (ChannelErpBillServiceImpl)(AopContext.currentProxy());
            for(Date date : dates){
                service.pullDataByDate(date, channelParamDTO, allErpOrgMap);
            }
        }
    }

    /**
     * Imports one day of ERP sale-out and return details for one channel, paging by ERP detail id.
     * The error template names the channel, date, store and exception for a failed call.
     */
    @ErrorMessage(messageTemplate = "拉取ERP数据出错，渠道[channelName]：【[channelCode]】, 日期：【[date]】，店铺[storeName]：【[storeId]】，[e.toString]")
    public void pullDataByDate(Date date, ChannelParamDTO channelParamDTO, Map<String, String> allErpOrgMap) throws RuntimeException{
        logger.info("pullDataByDate params date:{}, channelParamDTO:{}", FinDateUtils.transferDateStr(date), JSONObject.toJSONString(channelParamDTO));
        String channelCode = channelParamDTO.getChannelCode();
        List<String> orderFlags = channelParamDTO.getOrderFlagList();
        String dateStr = FinDateUtils.transferDateStr(date);
        // The same map is reused for every page, with only maxId changing between queries. The
        // count of 4000 passed to the query matches the loop's full-page test.
        Map<String, Object> params = new HashMap<>(8);
        params.put("date",dateStr);
        params.put("orderFlags",orderFlags);
        params.put("count", 4000);
        params.put("channelCode", channelCode);
        Long maxId = channelErpBillMapper.queryErpSaleOutMinDtId(params);

        if(maxId == null){
            logger.warn("没有符合条件的erp出库和销退记录 dateStr:{}", dateStr);
            return;
        }
        // As in erpBillIntoPool, the minimum id minus one lets the first page include that row.
        maxId = maxId - 1;

        int currentSize;
        do{
            params.put("maxId",maxId);
            List<ChannelErpBillDTO> channelErpBillDTOList = channelErpBillMapper.queryErpSaleOut(params);
            // An empty page ends the whole import with a return instead of a break.
            if(CollectionUtils.isEmpty(channelErpBillDTOList)){
                logger.warn("queryErpSaleOut result is empty");
                return;
            }
            currentSize = channelErpBillDTOList.size();
            maxId = channelErpBillDTOList.get(currentSize - 1).getErpDtId();
            logger.info("ChannelErpBillServiceImpl pullDateByDate size {}, maxId = {}", currentSize,maxId);

            // Details already stored and undeleted for this channel are filtered out, so
            // re-running a date inserts only details not yet present.
            Set<Long> dbErpDtIdSet = getDbErpDtIds(channelErpBillDTOList, channelCode);
            Map<String, ChannelErpBillDTO> erpGoodsMap = getErpGoodsMap(channelErpBillDTOList);

            // Details that generatePOByDTO rejects come back as null and are dropped here.
            List<ChannelErpBillPO> erpBillPOList = channelErpBillDTOList.stream()
                    .filter(x -> !dbErpDtIdSet.contains(x.getErpDtId()))
                    .map( x -> this.generatePOByDTO(x, channelParamDTO, allErpOrgMap, erpGoodsMap)).filter(p -> !ObjectUtils.isEmpty(p)).collect(Collectors.toList());
            // 批量插入
            List<List<ChannelErpBillPO>> insertTemp = ListUtil.split(erpBillPOList, 1000);
            // Inserts go out in chunks of at most 1000 rows, so a page yielding 4000 new rows
            // becomes four batch inserts.
            for (List<ChannelErpBillPO> doList :insertTemp){
                BatchInsertParam param = new BatchInsertParam(doList);
                channelErpBillMapper.batchAdd(param);
            }
        }while (currentSize == 4000);
    }

    /**
     * Looks up goods names and codes for the page's goods ids in one query. Blank ids are skipped,
     * a page with no ids gives an empty map, and a duplicate goods id keeps its first row.
     */
    private Map<String, ChannelErpBillDTO> getErpGoodsMap(List<ChannelErpBillDTO> channelErpBillDTOList) {
        Map<String, ChannelErpBillDTO> erpGoodsMap = new HashMap<>();
        List<String> goodsIdList = channelErpBillDTOList.stream().map(ChannelErpBillDTO::getGoodsId).filter(p -> !ObjectUtils.isEmpty(p)).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(goodsIdList)) {
            erpGoodsMap = channelErpBillMapper.queryErpGoodsInfo(goodsIdList).stream().filter(p -> !ObjectUtils.isEmpty(p.getGoodsId())).collect(Collectors.toMap(ChannelErpBillDTO::getGoodsId, Function.identity(), (o1,o2) -> o1));
        }
        return erpGoodsMap;
    }

    /**
     * Returns those ERP detail ids from the list that already exist, undeleted, for the channel.
     * Only the erpDtId column is selected, since nothing else is read.
     */
    private Set<Long> getDbErpDtIds(List<ChannelErpBillDTO> channelErpBillDTOList, String channelCode) {
        Set<Long> dbErpDtIdSet = new HashSet<>();
        List<Long> erpDtIdList = channelErpBillDTOList.stream().map(ChannelErpBillDTO::getErpDtId).filter(p -> !ObjectUtils.isEmpty(p)).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(erpDtIdList)) {
            QueryParam queryParam = new QueryParam().select("erpDtId").eq("channelCode", channelCode)
                    .in("erpDtId", erpDtIdList).eq("isDeleted", 0);
            List<ChannelErpBillPO> dbErpDtIdList = channelErpBillMapper.list(queryParam);
            dbErpDtIdSet = dbErpDtIdList.stream().map(ChannelErpBillPO::getErpDtId).collect(Collectors.toSet());
        }
        return dbErpDtIdSet;
    }

    /**
     * Builds one bill row from an ERP detail. It returns null when the detail is empty, when its
     * rule id maps to no ErpRuleTypeEnum, or when it has no bill date.
     */
    private ChannelErpBillPO generatePOByDTO(ChannelErpBillDTO dto,ChannelParamDTO channelParamDTO,Map<String, String> allErpOrgMap,  Map<String, ChannelErpBillDTO> erpGoodsMap){
        if(ObjectUtils.isEmpty(dto)){
            return null;
        }
        ErpRuleTypeEnum erpRuleTypeEnum = ErpRuleTypeEnum.getEnumById(dto.getRuleId());
        if(ObjectUtils.isEmpty(erpRuleTypeEnum)|| ObjectUtils.isEmpty(dto.getBillDate())){
            return null;
        }
        ChannelErpBillPO po = new ChannelErpBillPO();
        BeanCopierUtils.copy(dto,po);
        po.setBillDate(FinDateUtils.formatDate(dto.getBillDate()));
        // The real order number is the part before the first hyphen of the out-of-stock order
        // number, so SO123-2 gives SO123; it stays null when that number is empty.
        String realOrderNo = StringUtils.isNotEmpty(po.getOutOfStockOrderNo()) ? po.getOutOfStockOrderNo().split("-")[0] : null;
        // Only an empty original order number is filled in from the real order number.
        if (StringUtils.isEmpty(po.getOriginalOrderNo()) && StringUtils.isNotEmpty(po.getOutOfStockOrderNo())) {
            po.setOriginalOrderNo(realOrderNo);
        }
        ChannelEnum channelEnum = ChannelEnum.getByCode(channelParamDTO.getChannelCode());

        String buyOffline = "线下购买";
        // Empty values and the offline-purchase placeholder are replaced by the real order number:
        // in the order code for MYBX_B2C, and in the platform order number for JD, TMALL and PDD.
        // Other channels keep the copied values. A switch on a null enum throws a
        // NullPointerException, so the channel code must resolve to a ChannelEnum.
        switch (channelEnum) {
            case MYBX_B2C:
                if (StringUtils.isEmpty(po.getOrderCode()) || buyOffline.equals(po.getOrderCode())) {
                    po.setOrderCode(realOrderNo);
                }
                break;
            case JD:
            case TMALL:
            case PDD:
                if (StringUtils.isEmpty(po.getPlatformOrderNumber()) || buyOffline.equals(po.getPlatformOrderNumber())) {
                    po.setPlatformOrderNumber(realOrderNo);
                }
                break;
        }

        po.setBillType(erpRuleTypeEnum.getType());
        // The org name is null when the detail's org id is not in the org map.
        po.setSoldOrgName(allErpOrgMap.get(dto.getOrgId()));
        // Goods name and code are set only when the goods lookup found the detail's goods id.
        ChannelErpBillDTO erpGoods = erpGoodsMap.get(dto.getGoodsId());
        if(!ObjectUtils.isEmpty(erpGoods)){
            po.setSoldGoodName(erpGoods.getGoodsName());
            po.setSoldGoodCode(erpGoods.getGoodsCode());
        }
        // Channel and store identity come from the request parameters, overriding anything copied
        // from the detail.
        po.setChannelCode(channelParamDTO.getChannelCode());
        po.setChannelName(channelParamDTO.getChannelName());
        po.setStoreId(channelParamDTO.getStoreId());
        po.setStoreCode(channelParamDTO.getStoreCode());
        po.setStoreName(channelParamDTO.getStoreName());
        return po;
    }

    /**
     * Adds the channel code and store id to the caller's map, changing params in place, then
     * returns the smallest matching id. An empty result makes erpBillIntoPool stop.
     */
    private Long getMinId(String channelCode, Long storeId, Map<String, Object> params) {
        params.put("channelCode", channelCode);
        params.put("storeId", storeId);

        return channelErpBillMapper.selectMinIdByParams(params);
    }

    /**
     * Adds the channel and store filters that each page query in erpBillIntoPool needs alongside
     * its date, status and id filters.
     */
    private void addMustParam(String channelCode, Long storeId, QueryParam queryParam) {
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("storeId", storeId);
    }
}
