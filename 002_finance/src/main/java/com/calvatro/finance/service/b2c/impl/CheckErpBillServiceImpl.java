/*
 * Turns ERP stock-out records into check ERP bill rows and drives the offline ERP import batches.
 * On the online path, each store setting that has ERP order flags is handled on its own. Its ERP
 * sale-out rows are read in id-ordered pages of 4000, and rows already stored are skipped. The
 * rest are enriched with goods names, organisation names and waybill details, then inserted in
 * chunks of 1000. On the offline path, each store's pending or failed import batches are processed
 * by ErpOfflineImportData, and every batch is marked as succeeded or failed. Both entry points
 * reach their per-store overloads through the Spring AOP proxy.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.BeanCopierUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckImportBatchMapper;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.b2c.ErpBillDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.channel.ErpOrgDTO;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.LevelEnum;
import com.calvatro.finance.model.enums.b2c.ErpSourceTypeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ErpRuleTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.CheckImportBatchPO;
import com.calvatro.finance.model.po.b2c.CheckErpBillPO;
import com.calvatro.finance.model.vo.b2c.CheckErpBillVO;
import com.calvatro.finance.process.task.b2c.bill.ErpOfflineImportData;
import com.calvatro.finance.service.b2c.CheckImportBatchService;
import com.calvatro.finance.service.b2c.ICheckErpBillService;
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

import org.apache.commons.collections4.MapUtils;
import org.springframework.aop.framework.AopContext;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * erp流水表 服务实现类
 * </p>
 *
 */
@Service
 public class CheckErpBillServiceImpl extends OdyEntityService<CheckErpBillPO, CheckErpBillVO, PageQueryArgs, QueryArgs, CheckErpBillMapper> implements ICheckErpBillService {

     /**
      * Serves every ERP query, the duplicate lookup and the batch inserts, and is also handed to
      * the base class by getMapper.
      */
     @Resource
     private CheckErpBillMapper checkErpBillMapper;

     /**
      * Used only to read the import batches that the offline path should turn into bills.
      */
     @Resource
     private CheckImportBatchMapper checkImportBatchMapper;

     /**
      * Creates and closes the status record for each offline import batch that is processed.
      */
     @Resource
     private CheckImportBatchService checkImportBatchService;

     /**
      * Supplies the injected mapper to the OdyEntityService base class for its inherited entity
      * operations.
      */
     @Override
     protected CheckErpBillMapper getMapper() {
          return checkErpBillMapper;
     }

    @Override
    public void generateErpBill(ErpPaymentChainDTO erpPaymentChainDTO) {

    }

    /**
     * 根据ERP出库记录生成ERP账单
     * @param erpPaymentChainDTO
     */
    @Override
    @MethodLog
    public void generateOnlineErpBill(ErpPaymentChainDTO erpPaymentChainDTO) {
        //拉取渠道存在的erp出库和销退记录
        //必要参数：订单标志 平台编码
        //其他查询：订单日期

        //拉取所有的机构
        List<ErpOrgDTO> list = checkErpBillMapper.queryAllErpOrg();
        // Maps orgId to orgName for the whole run; if two rows share an orgId, the first one is
        // kept.
        Map<String, String> allErpOrgMap = list.stream().collect(Collectors.toMap(ErpOrgDTO::getOrgId, ErpOrgDTO::getOrgName, (o1, o2) -> o1));
        List<StoreSettingDTO> storeSettingDTOList = erpPaymentChainDTO.getStoreSettingDTOList();

        // AopContext.currentProxy() throws IllegalStateException unless the proxy is exposed;
        // calling through the proxy rather than this keeps the @ErrorMessage advice on the
        // per-store overload, which a self-call would bypass.
        CheckErpBillServiceImpl service = (CheckErpBillServiceImpl) AopContext.currentProxy();

        for (StoreSettingDTO storeSettingDTO : storeSettingDTOList) {
            List<String> erpFlagList = storeSettingDTO.getErpFlagList();
            // A store with no ERP order flags has nothing to match, so it is logged and skipped
            // instead of being queried.
            if (CollectionUtils.isEmpty(erpFlagList)) {
                logger.warn("需要拉取的店铺erp flag 为空");
                continue;
            }
            // Each store is handled in a separate proxied call, so a failure is reported with that
            // store's details.
            service.generateOnlineErpBill(erpPaymentChainDTO, storeSettingDTO, allErpOrgMap);
        }
    }

    @Override
    public void generateOfflineErpBill(ErpPaymentChainDTO dto) throws Exception{

        // Same proxy pattern as the online path, so the @ErrorMessage on the three-argument
        // overload is applied to each store.
        CheckErpBillServiceImpl service = (CheckErpBillServiceImpl) AopContext.currentProxy();
        for (StoreSettingDTO settingDTO : dto.getStoreSettingDTOList()) {
            // The offline path here always processes the ERP_ACTUAL_FLOW batch type.
            service.generateOfflineErpBill(dto, settingDTO, ImportBatchFlowTypeEnum.ERP_ACTUAL_FLOW);
        }
    }


    @ErrorMessage(messageTemplate = "流水进账单失败，渠道【[channelName]】：【[channelCode]】，店铺【[storeName]】：，[e.toString]", sendRobot = true, throwException = false)
    public void generateOfflineErpBill(ErpPaymentChainDTO dto, StoreSettingDTO storeSettingDTO, ImportBatchFlowTypeEnum typeEnum)throws Exception {
        Date startTime = dto.getStartDate();

        List<QueryChannelImportFlowDetailByBatchDTO> list = this.queryChannelImportFlowDetailByBatch(storeSettingDTO, startTime, typeEnum);
        if (CollectionUtils.isEmpty(list)){
            logger.warn("no {} data syncOfflineDataToBill",  typeEnum.getValue());
            return;
        }

        list.forEach( p ->{
            // The status starts as SUCCESS and is changed only when deepPagination throws.
            Integer status = TaskStatusEnum.SUCCESS.getKey();
            CheckImportBatchPO checkImportBatchPO = checkImportBatchService.initChannelImportBatchPO(p);
            try {
                ErpOfflineImportData importFlowData = new ErpOfflineImportData(storeSettingDTO);
                importFlowData.deepPagination(p);
            }catch (Exception e){
                logger.error("ErpOfflineImportData deepPagination error", e);
                // The return only ends this batch's lambda, so the remaining batches still run,
                // and the finally block still records FAIL.
                status = TaskStatusEnum.FAIL.getKey();
                return;
            }finally {
                // Runs on both paths, so a batch record opened by initChannelImportBatchPO is
                // always closed with the final status.
                checkImportBatchService.finishChannelImportBatchPO(checkImportBatchPO, status);
            }
        });
    }

    @Override
    public List<QueryChannelImportFlowDetailByBatchDTO> queryChannelImportFlowDetailByBatch(StoreSettingDTO storeSettingDTO, Date startDate, ImportBatchFlowTypeEnum typeEnum) {
        List<QueryChannelImportFlowDetailByBatchDTO> result = new ArrayList<>();
        QueryParam queryParam = new Q("id", "channelCode", "platformCode");
        // The platform code in the filter is derived from the store's channel code, not taken from
        // the store setting.
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(storeSettingDTO.getChannelCode());
        queryParam.eq("channelCode", storeSettingDTO.getChannelCode());
        queryParam.eq("platformCode", tableFlagByChannelCode.getCode());
        queryParam.eq("storeId", storeSettingDTO.getStoreId());
        queryParam.eq("importStatus", TaskStatusEnum.SUCCESS.getKey());
        queryParam.in("generateBillStatus", new Integer[]{TaskStatusEnum.TODO.getKey(), TaskStatusEnum.FAIL.getKey()});
        // Only batches whose import started on or after startDate are included.
        queryParam.gte("importStartTime", startDate);
        queryParam.eq("level", LevelEnum.TWO.getKey());
        queryParam.eq("inputType", typeEnum.getKey());
        // PageHelper applies to the next query only, so it must stay directly before the list
        // call; it caps the result at the first 1000 rows by ascending id and skips the count
        // query.
        PageHelper.startPage(1, 1000, false);
        PageHelper.orderBy("id asc");
        List<CheckImportBatchPO> list = checkImportBatchMapper.list(queryParam);
        if (CollectionUtils.isEmpty(list)){
            return result;
        }
        // Each batch becomes one query DTO that carries the store's identity and the batch id.
        result = list.stream().map(p -> this.buildQueryDetailDTO(p, storeSettingDTO)).collect(Collectors.toList());
        return result;

    }

    /**
     * Copies the channel and store fields from the setting and the id from the batch; no other
     * batch fields are carried over.
     */
    private QueryChannelImportFlowDetailByBatchDTO buildQueryDetailDTO(CheckImportBatchPO checkImportBatchPO, StoreSettingDTO storeSettingDTO) {
        QueryChannelImportFlowDetailByBatchDTO queryDTO = new QueryChannelImportFlowDetailByBatchDTO();
        queryDTO.setChannelCode(storeSettingDTO.getChannelCode());
        queryDTO.setChannelName(storeSettingDTO.getChannelName());
        queryDTO.setStoreId(storeSettingDTO.getStoreId());
        queryDTO.setStoreName(storeSettingDTO.getStoreName());
        queryDTO.setStoreCode(storeSettingDTO.getStoreCode());
        queryDTO.setBatchId(checkImportBatchPO.getId());
        return queryDTO;
    }


    @ErrorMessage(messageTemplate = "生成ErpBill出错，平台[platformName]：【[platformCode]】," +
            "渠道[channelName]：【[channelCode]】, 日期：【[startDate]】~【[endDate]】，店铺[storeName]：【[storeId]】，[e.toString]")
    public void generateOnlineErpBill(ErpPaymentChainDTO erpPaymentChainDTO, StoreSettingDTO storeSettingDTO, Map<String, String> allErpOrgMap) {
        String platformCode = erpPaymentChainDTO.getPlatformCodeEnum().getCode();

        //参数
        Map<String, Object> params = new HashMap<>(8);
        // Dates are passed to the mapper as strings formatted by FinDateUtils.
        params.put("startDate", FinDateUtils.transferDateStr(erpPaymentChainDTO.getStartDate()));
        params.put("endDate", FinDateUtils.transferDateStr(erpPaymentChainDTO.getEndDate()));
        params.put("orderFlags", storeSettingDTO.getErpFlagList());
        params.put("platformCode", platformCode);

        // 拉取当前的最小主键
        Long maxId = checkErpBillMapper.queryErpSaleOutMinDtId(params);
        params.put("count", 4000);
        if(maxId == null){
            logger.warn("没有符合条件的erp出库和销退记录 storeSettingDTO:{}", JSONObject.toJSONString(storeSettingDTO));
            return;
        }

        //循环拉取所有的数据
        params.put("count", 4000);
        // The cursor starts one below the smallest id so that the smallest row itself falls inside
        // the first page.
        maxId = maxId - 1;
        int currentSize;
        // The loop reads pages of up to 4000 rows. For example, 9000 matching rows come back as
        // 4000, 4000 and 1000, and the short page stops the loop. With exactly 8000 rows, the
        // third query is empty and the method returns there.
        do {
            //查询所有的erp记录信息
            params.put("maxId", maxId);
            List<ErpBillDTO> erpBillDTOList = checkErpBillMapper.queryErpSaleOut(params);

            if(CollectionUtils.isEmpty(erpBillDTOList)){
                logger.warn("queryErpSaleOut result is empty");
                return;
            }
            currentSize = erpBillDTOList.size();
            // The last row's erpDtId becomes the next cursor, so each page carries on from where
            // the previous page ended.
            maxId = erpBillDTOList.get(currentSize - 1).getErpDtId();
            logger.info("ChannelErpBillServiceImpl pullDateByDate size {}, maxId = {}", currentSize, maxId);

            //查询已入库的单据
            Set<Long> dbErpDtIdSet = getDbErpDtIds(erpBillDTOList, platformCode);

            //拉取相关的产品和商品，组装成数据Map
            Map<String, ErpBillDTO> erpGoodsMap = queryErpGoodsMap(erpBillDTOList);

            //拉取相关的运单
            Map<String, ErpBillDTO> erpOrderWaybillMap = queryErpOrderWaybillMap(erpBillDTOList, platformCode);

            //组装数据，批量插入
            List<CheckErpBillPO> erpBillPOList = erpBillDTOList.stream()

                    //过滤已入库的单据
                    .filter(x -> !dbErpDtIdSet.contains(x.getErpDtId()))

                    .map(x -> generatePOByDTO(x, storeSettingDTO, allErpOrgMap, erpGoodsMap, erpOrderWaybillMap))

                    .filter(p -> !ObjectUtils.isEmpty(p))

                    .collect(Collectors.toList());

            // A full page of 4000 new rows becomes four batchAdd calls of 1000 rows each; an empty
            // list makes no calls.
            List<List<CheckErpBillPO>> insertTemp = ListUtil.split(erpBillPOList, 1000);
            for(List<CheckErpBillPO> doList:insertTemp) {
                BatchInsertParam param = new BatchInsertParam(doList);
                checkErpBillMapper.batchAdd(param);
            }

        } while(currentSize == 4000);
    }


    /**
     * Looks up which erpDtIds already exist as refId among ONLINE_ERP bills of this platform; it
     * returns an empty set when the page has no ids.
     */
    private Set<Long> getDbErpDtIds(List<ErpBillDTO> erpBillDTOList, String platformCode) {
        Set<Long> dbErpDtIdSet = new HashSet<>();
        List<Long> erpDtIdList = erpBillDTOList.stream().map(ErpBillDTO::getErpDtId).filter(p -> !ObjectUtils.isEmpty(p)).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(erpDtIdList)){
            QueryParam queryParam = new Q().select("refId").eq("platformCode",platformCode).eq("sourceType", ErpSourceTypeEnum.ONLINE_ERP.getValue()).in("refId",erpDtIdList);
            List<CheckErpBillPO> dbErpDtIdList = checkErpBillMapper.list(queryParam);
            dbErpDtIdSet = dbErpDtIdList.stream().map(CheckErpBillPO::getRefId).collect(Collectors.toSet());
        }
        return dbErpDtIdSet;
    }

    /**
     * Loads goods rows for the page's goodsIds and keys them by goodsId, keeping the first row for
     * duplicates; it returns an empty map when there are no ids.
     */
    private Map<String, ErpBillDTO> queryErpGoodsMap(List<ErpBillDTO> erpBillDTOList) {
        Map<String, ErpBillDTO> erpGoodsMap = new HashMap<>();
        List<String> goodsIdList = erpBillDTOList.stream().map(ErpBillDTO::getGoodsId)
                .filter(p -> !ObjectUtils.isEmpty(p))
                .collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(goodsIdList)){
            erpGoodsMap = checkErpBillMapper.queryErpGoodsInfo(goodsIdList).stream().collect(Collectors.toMap(ErpBillDTO::getGoodsId, Function.identity(), (o1, o2) -> o1));
        }
        return erpGoodsMap;
    }


    /**
     * Collecting the order codes into a set sends each code only once; waybill rows that are empty
     * or have no id are dropped, and the first row per order code wins.
     */
    private Map<String, ErpBillDTO> queryErpOrderWaybillMap(List<ErpBillDTO> erpBillDTOList, String platformCode) {
        Map<String, ErpBillDTO> erpOrderWaybillMap = new HashMap<>();
        Set<String> orderCodeList = erpBillDTOList.stream().map(ErpBillDTO::getErpOrderCode)
                .filter(p -> !ObjectUtils.isEmpty(p))
                .collect(Collectors.toSet());
        if (CollectionUtil.isNotEmpty(orderCodeList)){
            erpOrderWaybillMap = checkErpBillMapper.queryErpOrderWaybill(orderCodeList, platformCode).stream()
                    .filter(p -> !ObjectUtils.isEmpty(p) && !ObjectUtils.isEmpty(p.getId()))
                    .collect(Collectors.toMap(ErpBillDTO::getErpOrderCode,Function.identity(), (o1, o2) -> o1));
        }
        return erpOrderWaybillMap;
    }



    /**
     * Returns null when the DTO, its ruleId or its billDate is missing, or when the rule type is
     * unknown or SALE_REFUND. The caller drops these nulls, so such records are never inserted.
     */
    private CheckErpBillPO generatePOByDTO(ErpBillDTO dto, StoreSettingDTO storeSettingDTO,
                                           Map<String, String> allErpOrgMap, Map<String, ErpBillDTO> erpGoodsMap,
                                           Map<String, ErpBillDTO> erpOrderWaybillMap) {
        if(dto != null && dto.getRuleId() != null && dto.getBillDate() != null) {
            //转换类型
            ErpRuleTypeEnum erpRuleTypeEnum = ErpRuleTypeEnum.getEnumById(dto.getRuleId());
            //单据类型为空和销退的erp单据暂时不管
            if(erpRuleTypeEnum == null || erpRuleTypeEnum.equals(ErpRuleTypeEnum.SALE_REFUND)) {
                return null;
            }

            //转化po类
            CheckErpBillPO po = new CheckErpBillPO();
            // Fields with matching names are copied first, and the setters below then set or
            // overwrite specific fields.
            BeanCopierUtils.copy(dto, po);

            //补充相关的字段
            po.setRefId(dto.getErpDtId());
            //数据来源类型  平台 / 线上erp / 线下erp
            po.setSourceType(ErpSourceTypeEnum.ONLINE_ERP.getValue());
            po.setSourceTypeName(ErpSourceTypeEnum.ONLINE_ERP.getName());
            //出库/ 销退
            po.setBillType(erpRuleTypeEnum.getType());
            po.setBillTypeName(erpRuleTypeEnum.getRuleName());
            //订单标志：平台
            po.setOrderFlag(dto.getOrderFlag());
            //账单日期
            po.setBillDate(dto.getBillDate());
            //账单月份
            po.setBillMonth(FinDateUtils.getStartTimeOfMonth(dto.getBillDate()));

            //订单编号
            po.setOrderCode(dto.getOrderCode());
            //来源订单编号
            po.setOutOfStockOrderNo(dto.getErpOrderCode());
            //出库时间
            po.setOutOfStockTime(dto.getBillDate());
            //平台订单号
            if(ObjectUtil.isEmpty(po.getPlatformOrderNumber())){
                // Platform order number fallback: the copied value is kept if present, otherwise
                // erpOrderCode is used, and if that is also empty, mtBillCode is used.
                po.setPlatformOrderNumber(dto.getErpOrderCode());
            }
            if(ObjectUtil.isEmpty(po.getPlatformOrderNumber())){
                po.setPlatformOrderNumber(dto.getMtBillCode());
            }

            //商品名
            if(MapUtils.isNotEmpty(erpGoodsMap) && dto.getGoodsId() != null) {
                ErpBillDTO erpGoodsDTO = erpGoodsMap.get(dto.getGoodsId());
                if(erpGoodsDTO != null) {
                    po.setGoodsName(erpGoodsDTO.getGoodsName());
                }
            }

            //商品数量
            po.setGoodsNum(dto.getSoldNum());
            //账单总额
            po.setBillAmount(dto.getBillAmount());

            //机构名
            if(MapUtils.isNotEmpty(allErpOrgMap) && dto.getOrgId() != null) {
                // The org name stays null when the orgId is not in the map.
                po.setSaleOrgName(allErpOrgMap.get(dto.getOrgId()));
            }

            //物流公司和出库公司
            if(MapUtils.isNotEmpty(erpOrderWaybillMap) && dto.getErpOrderCode() != null) {
                ErpBillDTO orderWaybillDTO = erpOrderWaybillMap.get(dto.getErpOrderCode());
                if(orderWaybillDTO != null) {
                    // All three logistics fields come from the waybill row for the same ERP order
                    // code.
                    po.setLogisticsCompany(orderWaybillDTO.getLogisticsCompany());
                    po.setOutCompany(orderWaybillDTO.getSendOrg());
                    po.setFreightNo(orderWaybillDTO.getWaybill());
                }
            }

            //平台 渠道 店铺等信息
            po.setPlatformCode(storeSettingDTO.getPlatformCode());
            po.setPlatformName(storeSettingDTO.getPlatformName());
            po.setChannelCode(storeSettingDTO.getChannelCode());
            po.setChannelName(storeSettingDTO.getChannelName());
            po.setStoreId(storeSettingDTO.getStoreId());
            po.setStoreCode(storeSettingDTO.getStoreCode());
            po.setStoreName(storeSettingDTO.getStoreName());

            //初始状态
            po.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());

            // Every new bill starts as TO_CHECK.
            return po;
        } else {
            return null;
        }
    }
}
