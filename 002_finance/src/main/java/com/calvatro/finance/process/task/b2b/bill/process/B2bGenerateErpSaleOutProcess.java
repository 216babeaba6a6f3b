package com.calvatro.finance.process.task.b2b.bill.process;

import cn.hutool.core.collection.ListUtil;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.CheckOmsBillMapper;
import com.calvatro.finance.business.mapper.b2b.B2bErpBillItemMapper;
import com.calvatro.finance.business.mapper.b2b.B2bErpBillMapper;
import com.calvatro.finance.business.mapper.b2b.B2bErpSaleoutdtMapper;
import com.calvatro.finance.business.mapper.b2b.B2bErpSaleoutmtMapper;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.ErpSaleoutdtDTO;
import com.calvatro.finance.model.dto.b2b.ErpSaleoutmtDTO;
import com.calvatro.finance.model.dto.b2b.ProjectInfoDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.enums.b2b.GoodsBusinessLineEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ErpRuleTypeEnum;
import com.calvatro.finance.model.po.b2b.B2bErpBillItemPO;
import com.calvatro.finance.model.po.b2b.B2bErpBillPO;
import com.calvatro.finance.model.po.b2c.CheckOmsBillPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.BeanUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class B2bGenerateErpSaleOutProcess extends AbstractBatchProcess<ErpSaleoutmtDTO, CheckOmsBillPO> {

    private final StoreCheckProjectSettingDTO storeCheckProjectSettingDTO;
    private final B2BCheckProjectEnum b2bCheckProjectEnum;
    private B2bErpSaleoutmtMapper b2bErpSaleoutmtMapper;
    private B2bErpSaleoutdtMapper b2bErpSaleoutdtMapper;
    private static B2bErpBillMapper b2bErpBillMapper;
    private static B2bErpBillItemMapper b2bErpBillItemMapper;
    private Map<String, Object> params;

    public B2bGenerateErpSaleOutProcess(ErpOmsChainDTO erpOmsChainDTO, StoreCheckProjectSettingDTO storeCheckProjectSettingDTO, B2BCheckProjectEnum b2bCheckProjectEnum) {
        this.storeCheckProjectSettingDTO = storeCheckProjectSettingDTO;
        this.b2bCheckProjectEnum = b2bCheckProjectEnum;
        this.b2bErpSaleoutmtMapper = SpringApplicationContext.getBean(B2bErpSaleoutmtMapper.class);
        this.b2bErpSaleoutdtMapper = SpringApplicationContext.getBean(B2bErpSaleoutdtMapper.class);
        this.resultMapper = SpringApplicationContext.getBean(CheckOmsBillMapper.class);
        this.b2bErpBillMapper = SpringApplicationContext.getBean(B2bErpBillMapper.class);
        this.b2bErpBillItemMapper = SpringApplicationContext.getBean(B2bErpBillItemMapper.class);
        boolean isPurchase = Objects.equals(b2bCheckProjectEnum.getCode(), B2BCheckProjectEnum.PURCHASE.getCode());
        ProjectInfoDTO projectInfoDTO = isPurchase ? storeCheckProjectSettingDTO.getPurchaseProjectInfo() : storeCheckProjectSettingDTO.getReturnedProjectInfo();
        this.params = new HashMap<>(8);
        params.put("updateTimeDbStart", FinDateUtils.transferDateStr(erpOmsChainDTO.getStartDate()));
        params.put("updateTimeDbEnd", FinDateUtils.transferDateStr(erpOmsChainDTO.getEndDate()));
        params.put("ruleId", isPurchase ? ErpRuleTypeEnum.SALE_OUT.getRuleId() : ErpRuleTypeEnum.SALE_RETURN.getRuleId());
        params.put("orderFlags", projectInfoDTO.getOrderFlagList());
        params.put("clientIds", projectInfoDTO.getCustomIdList());
        params.put("checkStartDate", FinDateUtils.transferDateStr(storeCheckProjectSettingDTO.getCheckStartDate()));
        params.put("channelCode", storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
    }

    @Override
    protected Long getMaxId() {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前", this.getClass().getSimpleName(), "getMaxId");
        Long maxId = this.b2bErpSaleoutmtMapper.getMaxId(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "getMaxId",
                FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    @Override
    protected List<ErpSaleoutmtDTO> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", this.getClass().getSimpleName(), "selectList", maxId);
        params.put("maxId", maxId);
        params.put("count", 4000);
        List<ErpSaleoutmtDTO> list = this.b2bErpSaleoutmtMapper.erpSaleoutmtList(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "selectList",
                FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }


    @Override
    protected String[] getUpdateFields() {
        return new String[]{};
    }

    @Override
    protected void innerBatchProcess(List<ErpSaleoutmtDTO> toProcessList) {
        if (CollectionUtil.isEmpty(toProcessList)) {
            return;
        }
        List<B2bErpBillPO> b2bErpBillPOList = Lists.newArrayList();
        List<B2bErpBillItemPO> b2bErpBillItemPOList = Lists.newArrayList();

        Set<Long> billNoSet = toProcessList.stream().map(ErpSaleoutmtDTO::getBillno).collect(Collectors.toSet());
        Q mtQ = new Q("id", "billNo");
        mtQ.eq("channelCode",storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        mtQ.in("billNo", billNoSet);
        Set<Long> b2bErpBillNoSet = b2bErpBillMapper.list(mtQ).stream().map(B2bErpBillPO::getBillNo).collect(Collectors.toSet());

        List<ErpSaleoutdtDTO> erpSaleoutmtDTOList = b2bErpSaleoutdtMapper.erpSaleoutdtList(storeCheckProjectSettingDTO.getB2BChannelEnum().getCode(), billNoSet);
        Map<Long, List<ErpSaleoutdtDTO>> erpSaleoutdtDTOMap = CollectionUtil.isNotEmpty(erpSaleoutmtDTOList) ?
                erpSaleoutmtDTOList.stream().collect(Collectors.groupingBy(ErpSaleoutdtDTO::getBillno)) : Maps.newHashMap();
        Set<Long> dtIds = erpSaleoutmtDTOList.stream().map(ErpSaleoutdtDTO::getId).collect(Collectors.toSet());
        Q dtQ = new Q("id", "dtId", "billNo");
        dtQ.eq("channelCode", storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        dtQ.in("dtId", dtIds);
        List<B2bErpBillItemPO> b2bErpBillItemPOS = b2bErpBillItemMapper.list(dtQ);
        Map<Long, Set<Long>> erpBillItemMap = Maps.newHashMap();
        if (CollectionUtil.isNotEmpty(b2bErpBillItemPOS)) {
            erpBillItemMap = b2bErpBillItemPOS.stream().collect(Collectors.groupingBy(B2bErpBillItemPO::getBillNo, Collectors.collectingAndThen(Collectors.toList(), i->i.stream().map(B2bErpBillItemPO::getDtId).collect(Collectors.toSet()))));
        }

        for (ErpSaleoutmtDTO erpSaleoutmtDTO : toProcessList) {
            List<ErpSaleoutdtDTO> erpSaleoutdtDTOS = erpSaleoutdtDTOMap.getOrDefault(erpSaleoutmtDTO.getBillno(), Lists.newArrayList());
            String kkYwtxfl = CollectionUtil.isEmpty(erpSaleoutdtDTOS) ? null : erpSaleoutdtDTOS.get(0).getKkYwtxfl();
            B2bErpBillPO b2bErpBillPO = assemblyB2bErpBillPO(erpSaleoutmtDTO, kkYwtxfl);
            if (!b2bErpBillNoSet.contains(erpSaleoutmtDTO.getBillno())) {
                b2bErpBillPOList.add(b2bErpBillPO);
            }
            // 组装明细数据
            for (ErpSaleoutdtDTO erpSaleoutdtDTO : erpSaleoutdtDTOS) {
                if(!erpBillItemMap.getOrDefault(erpSaleoutdtDTO.getBillno(), Sets.newHashSet()).contains(erpSaleoutdtDTO.getId())) {
                    b2bErpBillItemPOList.add(assemblyB2bErpBillItemPO(erpSaleoutdtDTO, b2bErpBillPO));
                }
            }
        }
        batchAdd(b2bErpBillPOList, b2bErpBillItemPOList);
    }

    private void batchAdd(List<B2bErpBillPO> b2bErpBillPOList, List<B2bErpBillItemPO> b2bErpBillItemPOList) {
        if (CollectionUtil.isNotEmpty(b2bErpBillPOList)) {
            List<List<B2bErpBillPO>> insertTemp = ListUtil.split(b2bErpBillPOList, 1000);
            for (List<B2bErpBillPO> insertList : insertTemp) {
                logger.info("批量插入 list.size= {}", insertList.size());
                Long batchAddStartTime = System.nanoTime();
                BatchInsertParam param = new BatchInsertParam(insertList);
                logger.info("批量插入构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
                b2bErpBillMapper.batchAdd(param);
                logger.info("批量插入 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            }
            b2bErpBillPOList.clear();
        }
        if (CollectionUtil.isNotEmpty(b2bErpBillItemPOList)) {
            List<List<B2bErpBillItemPO>> insertTemp = ListUtil.split(b2bErpBillItemPOList, 1000);
            for (List<B2bErpBillItemPO> insertList : insertTemp) {
                logger.info("批量插入 list.size= {}", insertList.size());
                Long batchAddStartTime = System.nanoTime();
                BatchInsertParam param = new BatchInsertParam(insertList);
                logger.info("批量插入构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
                b2bErpBillItemMapper.batchAdd(param);
                logger.info("批量插入 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            }
            b2bErpBillItemPOList.clear();
        }
    }

    private B2bErpBillItemPO assemblyB2bErpBillItemPO(ErpSaleoutdtDTO erpSaleoutdtDTO, B2bErpBillPO b2bErpBillPO) {
        B2bErpBillItemPO b2bErpBillItemPO = new B2bErpBillItemPO();
        BeanUtils.copyProperties(b2bErpBillPO, b2bErpBillItemPO);
        b2bErpBillItemPO.setNum(erpSaleoutdtDTO.getNum().abs());
        b2bErpBillItemPO.setDtId(erpSaleoutdtDTO.getId());
        b2bErpBillItemPO.setTaxPrice(erpSaleoutdtDTO.getTaxprice());
        Optional.ofNullable(erpSaleoutdtDTO.getTaxamount()).ifPresent(x->b2bErpBillItemPO.setTaxAmount(x.setScale(2, RoundingMode.HALF_UP).abs()));
        b2bErpBillItemPO.setDtRemark(erpSaleoutdtDTO.getDtRemark());
        b2bErpBillItemPO.setGoodsId(erpSaleoutdtDTO.getGoodsid());
        b2bErpBillItemPO.setGoodsCode(erpSaleoutdtDTO.getGoodscode());
        b2bErpBillItemPO.setGoodsName(erpSaleoutdtDTO.getGoodsname());
        b2bErpBillItemPO.setGoodsSpec(erpSaleoutdtDTO.getGoodsspec());
        return b2bErpBillItemPO;
    }


    private B2bErpBillPO assemblyB2bErpBillPO(ErpSaleoutmtDTO erpSaleoutdtDTO, String kkYwtxfl) {
        boolean isPurchase = Objects.equals(b2bCheckProjectEnum.getCode(), B2BCheckProjectEnum.PURCHASE.getCode());
        ProjectInfoDTO projectInfoDTO = isPurchase ? storeCheckProjectSettingDTO.getPurchaseProjectInfo() : storeCheckProjectSettingDTO.getReturnedProjectInfo();
        B2bErpBillPO b2bErpBillPO = new B2bErpBillPO();
        b2bErpBillPO.setCheckProjectId(projectInfoDTO.getId());
        b2bErpBillPO.setCheckProjectName(projectInfoDTO.getName());
        b2bErpBillPO.setStoreCheckProjectId(storeCheckProjectSettingDTO.getId());
        b2bErpBillPO.setStoreCheckProjectName(storeCheckProjectSettingDTO.getName());
        b2bErpBillPO.setCheckProjectType(isPurchase? B2BCheckProjectEnum.PURCHASE.getCode() : B2BCheckProjectEnum.RETURNED.getCode());
        b2bErpBillPO.setBillType(isPurchase? ErpRuleTypeEnum.SALE_OUT.getType() : ErpRuleTypeEnum.SALE_RETURN.getType());
        b2bErpBillPO.setBillTypeName(isPurchase? ErpRuleTypeEnum.SALE_OUT.getRuleName() : ErpRuleTypeEnum.SALE_RETURN.getRuleName());
        b2bErpBillPO.setChannelCode(storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        b2bErpBillPO.setChannelName(storeCheckProjectSettingDTO.getB2BChannelEnum().getName());
        b2bErpBillPO.setBillCode(erpSaleoutdtDTO.getBillcode());
        b2bErpBillPO.setBillNo(erpSaleoutdtDTO.getBillno());
        b2bErpBillPO.setBillDate(FinDateUtils.string2Date(erpSaleoutdtDTO.getDates()));
        b2bErpBillPO.setCheckBillDate(FinDateUtils.string2Date(erpSaleoutdtDTO.getDates()));
        b2bErpBillPO.setOrderNumber(erpSaleoutdtDTO.getOrderNumber());
        b2bErpBillPO.setOrderFlag(erpSaleoutdtDTO.getOrderFlag());
        b2bErpBillPO.setBusinessId(erpSaleoutdtDTO.getBusinessId());
        b2bErpBillPO.setBusinessCode(erpSaleoutdtDTO.getBusinesscode());
        b2bErpBillPO.setBusinessName(erpSaleoutdtDTO.getBusinessname());
        b2bErpBillPO.setGoodsBusinessLine(GoodsBusinessLineEnum.getByCode(kkYwtxfl).getValue());
        b2bErpBillPO.setGoodsBusinessLineName(kkYwtxfl);
        b2bErpBillPO.setPlatformPurchaseCode(erpSaleoutdtDTO.getKkJdbillcode());
        b2bErpBillPO.setPlatformReturnedCode(erpSaleoutdtDTO.getKkJdthdjbh());
        b2bErpBillPO.setPlatformStockOutCode(erpSaleoutdtDTO.getKkJdckdjbh());
        Optional.ofNullable(erpSaleoutdtDTO.getTaxamount()).ifPresent(x->b2bErpBillPO.setTaxAmount(x.setScale(2, RoundingMode.HALF_UP).abs()));
        b2bErpBillPO.setRemark(erpSaleoutdtDTO.getMtRemark());
        b2bErpBillPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        return b2bErpBillPO;
    }


}
