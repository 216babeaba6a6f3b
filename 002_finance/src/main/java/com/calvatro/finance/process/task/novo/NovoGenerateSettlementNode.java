/*
 * Builds or regenerates one store's monthly Novo settlement bill for the current iterator item.
 * process() moves the bill date back to the first day of its month and loads any existing bill for
 * that store and month, refusing if it is already reviewed. It then sets the identity and status
 * fields. fillAmount sums the pending detail amounts, reads the technical service fee and storage
 * fee configs, and computes the total. Finally the bill is updated by id or inserted, and the
 * detail mapper's updateSettlementCode receives the saved bill.
 */
package com.calvatro.finance.process.task.novo;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.mapper.novo.NovoBaseConfigMapper;
import com.calvatro.finance.business.mapper.novo.NovoBillConfigMapper;
import com.calvatro.finance.business.mapper.novo.NovoMonthSurplusStockMapper;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillDetailMapper;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillMapper;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementDateIteratorDTO;
import com.calvatro.finance.model.dto.novo.StoreStorageDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.novo.NovoConfigTypeEnum;
import com.calvatro.finance.model.enums.novo.SettlementStrategy;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.novo.NovoBaseConfigPO;
import com.calvatro.finance.model.po.novo.NovoBillConfigPO;
import com.calvatro.finance.model.po.novo.NovoMonthSurplusStockPO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillPO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: Novo生成账单
 */
@LiteflowComponent("novoGenerateSettlementNode")
public class NovoGenerateSettlementNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Mappers are Spring-injected. The bill, detail, config, base config and month stock tables
     * are each read or written only through these.
     */
    @Resource
    private NovoSettlementBillMapper novoSettlementBillMapper;

    @Resource
    private NovoSettlementBillDetailMapper novoSettlementBillDetailMapper;

    @Resource
    private NovoBillConfigMapper novoBillConfigMapper;

    @Resource
    private NovoMonthSurplusStockMapper novoMonthSurplusStockMapper;

    @Resource
    private NovoBaseConfigMapper novoBaseConfigMapper;

    @Override
    public void process() throws Exception {
        // Must run inside an iterator loop whose items are NovoSettlementDateIteratorDTO, and the
        // item must carry a non-null BaseStoreInfoDTO.
        NovoSettlementDateIteratorDTO param = this.getCurrLoopObj();
        logger.info("NovoGenerateSettlementBillNode开始生成Novo账单param={}", JSONObject.toJSON(param));
        //周期账单日期
        Date billDate = param.getBillDate();
        //目前只做月账单,因此账期是月第一天
        Date currMonthFistDay = DateUtils.getFirstDayOfMonth(param.getBillDate());
        BaseStoreInfoDTO baseStoreInfoDTO = param.getBaseStoreInfoDTO();
        Long storeId = baseStoreInfoDTO.getStoreId();
        //查找当前店铺与账单日期的账单信息,用于回写
        NovoSettlementBillPO billPO = buildNovoSettlementBillPO(currMonthFistDay, baseStoreInfoDTO);
        // Channel and store fields are overwritten from the loop item even when an existing bill
        // was loaded.
        billPO.setChannelCode(baseStoreInfoDTO.getChannelCode());
        billPO.setChannelName(baseStoreInfoDTO.getChannelName());
        billPO.setStoreId(storeId);
        billPO.setStoreName(baseStoreInfoDTO.getStoreName());
        // A new settlement code is drawn on every run, including a regeneration, so an existing
        // bill gets a new code, and the billPO later passed to updateSettlementCode carries it.
        String settlementCode = SequenceUtil.getSeqNo("NOVO_SETTLEMENT_BILL", "");
        billPO.setSettlementCode(settlementCode);
        // billMonth must be set before fillAmount, because the storage fee month and the day
        // multiplier are derived from billPO.getBillMonth().
        billPO.setBillMonth(currMonthFistDay);
        billPO.setCheckStatus(TaskStatusEnum.TODO.getKey());
        billPO.setGenerateStatus(TaskStatusEnum.DOING.getKey());

        //金额回填
        fillAmount(currMonthFistDay, storeId, billPO, billDate);
        //存账单信息
        this.saveChannelSettleBillWithTx(billPO);
        //修改账单详情待生成数据状态
        novoSettlementBillDetailMapper.updateSettlementCode(billPO);

        // The end log is written only on success, since any exception above propagates out of
        // process().
        logger.info("NovoGenerateSettlementBillNode账单生成结束param={}", JSONObject.toJSON(param));
    }

    /**
     * 金额回填
     * @param currMonthFistDay
     * @param storeId
     * @param billPO
     * @param billDate
     */
    private void fillAmount(Date currMonthFistDay, Long storeId, NovoSettlementBillPO billPO, Date billDate) {
        //获取账单详情待生成数据金额汇总信息
        NovoBillCommonQueryDTO queryDTO = new NovoBillCommonQueryDTO();
        queryDTO.setStartDate(currMonthFistDay);
        queryDTO.setStoreId(storeId);
        // Totals the pending detail amounts for the store from the month's first day. The result
        // is dereferenced directly, so a null return would raise NullPointerException.
        NovoSettlementBillPO sumAmount = novoSettlementBillDetailMapper.sumAmount(queryDTO);
        billPO.setProductSettlementFee(sumAmount.getProductSettlementFee());
        billPO.setLogisticsFee(sumAmount.getLogisticsFee());
        billPO.setPackageFee(sumAmount.getPackageFee());
        //从费用配置赋值仓储费配置
        List<NovoBillConfigPO> configPOS =
                novoBillConfigMapper.list(new Q().eq("storeId", storeId));

        //技术服务费配置
        List<NovoBaseConfigPO> novoBaseConfigPOS =
                novoBaseConfigMapper.list(new Q().eq("storeId", storeId));
        // Only TECHNICAL_SERVICE_FEE rows count. If one store has several, the first in list order
        // wins.
        Map<Long, BigDecimal> technicalServiceFeeMap =
                novoBaseConfigPOS.stream().filter(p -> NovoConfigTypeEnum.TECHNICAL_SERVICE_FEE.getType().equals(p.getType()))
                        .collect(Collectors.toMap(NovoBaseConfigPO::getStoreId, NovoBaseConfigPO::getTechnicalServiceFee, (o1, o2) -> o1));


        // A store with no technical service fee config is billed zero for it.
        billPO.setTechnicalServiceFee(ObjectUtils.defaultIfNull(technicalServiceFeeMap.get(storeId), BigDecimal.ZERO));
        // Storage fee is the sum of the per-product amounts, e.g. 600.00 and 500.00 give 1100.00.
        // No storage configs give zero.
        Map<Long, StoreStorageDTO> storeStorageFeeMap = buildStoreStorageFeeMap(configPOS, billPO.getBillMonth());
        BigDecimal storageFee = storeStorageFeeMap.values().stream().
                map(StoreStorageDTO::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);

        // The remark joins "name:tradeRemark" per product with ";", e.g.
        // "A:200*0.10*30=600.00元;B:500.00元". It follows HashMap iteration order, not config order.
        String storageFeeRemark = storeStorageFeeMap.values().stream().
                map(storeStorageDTO -> storeStorageDTO.getStoreMpName() + ":" + storeStorageDTO.getTradeRemark()).
                collect(Collectors.joining(";"));

        billPO.setStorageFee(storageFee);
        billPO.setStorageFeeRemark(storageFeeRemark);
        //总应结金额 = 商品结算费+物流费用+仓储费用+包材费用+技术服务费
        BigDecimal totalFee = FinNumUtils.bigDecimalAdd(billPO.getProductSettlementFee(), billPO.getLogisticsFee(), billPO.getStorageFee(), billPO.getPackageFee(), billPO.getTechnicalServiceFee());
        // The total is recomputed from the five components on every run, so a regenerated bill
        // never keeps an old total.
        billPO.setTotalFee(totalFee);
    }

    /***
     * 待生成账单信息查询
     * @param currMonthFistDay
     * @param baseStoreInfoDTO
     * @return
     */
    private NovoSettlementBillPO buildNovoSettlementBillPO(Date currMonthFistDay, BaseStoreInfoDTO baseStoreInfoDTO) {
        // The lookup key is billMonth plus storeId, so each store has at most one bill per month
        // that this node will find and reuse.
        QueryParam queryParam = new Q();
        queryParam.eq("billMonth", currMonthFistDay);
        queryParam.eq("storeId", baseStoreInfoDTO.getStoreId());
        // When no bill exists, a blank PO with a null id is returned, which later sends the save
        // down the insert path.
        NovoSettlementBillPO billPO = ObjectUtils.defaultIfNull(novoSettlementBillMapper.get(queryParam), new NovoSettlementBillPO());
        // A REVIEWED bill is never regenerated. The VisibleException message names the store and
        // the formatted month.
        if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(billPO.getCheckStatus())) {
            String messageFormat = "店铺:{0},账期:{1}, 账单状态为已复核,不允许重新生成";
            String errorMessage = MessageFormat.format(messageFormat, baseStoreInfoDTO.getStoreName(), FinDateUtils.transferDateStr(currMonthFistDay));
            throw new VisibleException(errorMessage);
        }
        return billPO;
    }

    /***
     * 仓储费配置map构造
     * @param configPOS 仓储费配置信息
     * @param billDate 账单日期
     * @return
     */
    private Map<Long, StoreStorageDTO> buildStoreStorageFeeMap(List<NovoBillConfigPO> configPOS, Date billDate) {
        //上月第一天
        Date preMonthFistDay = DateUtils.getPreMonthFistDay(billDate);
        // Only STORAGE_FEE configs produce storage amounts. A duplicate storeMpId keeps the first
        // config.
        List<NovoBillConfigPO> storeStorageFeeList = configPOS.stream().filter(p -> NovoConfigTypeEnum.STORAGE_FEE.getType().equals(p.getType())).collect(Collectors.toList());
        //按照商品数量*单价*当前月天数计算的店铺商品
        Set<Long> storeMpIdSet = configPOS.stream().filter(p -> NovoConfigTypeEnum.STORAGE_FEE.getType().equals(p.getType()) &&
                SettlementStrategy.QUANTITY_PRICE_MONTH.getCode().equals(p.getCalculationType()))
                .map(NovoBillConfigPO::getStoreMpId).collect(Collectors.toSet());
        // Stock is queried only when some config uses QUANTITY_PRICE_MONTH. Otherwise the map
        // stays empty and no query runs.
        Map<Long, Long> storeNumMap = new HashMap<>();
        // Stock rows come from the snapshot dated the first day of the previous month, reading
        // only storeMpId and num. Duplicate rows keep the first.
        if (CollectionUtils.isNotEmpty(storeMpIdSet)) {
            //店铺商品在上月账期的库存数量
            storeNumMap =
                    novoMonthSurplusStockMapper.list(new Q(new String[]{"storeMpId", "num"}).eq("billDate", preMonthFistDay).
                            in("storeMpId", storeMpIdSet)).stream().collect(Collectors.toMap(NovoMonthSurplusStockPO::getStoreMpId, NovoMonthSurplusStockPO::getNum, (o1, o2) -> o1));
        }
        Integer monthDay = DateUtils.getMonthDay(billDate);
        Map<Long, Long> finalStoreNumMap = storeNumMap;
        // Worked case at price 0.10 with a monthDay of 30. The default strategy gives
        // 1*30*0.10=3.00, remark "0.10*30=3.00元". QUANTITY_PRICE_MONTH with stock 200 gives
        // 200*0.10*30=600.00. MONTHLY_SETTLEMENT at price 500 gives 500*1*1=500.00, remark
        // "500.00元".
        return storeStorageFeeList.stream().collect(Collectors.toMap(NovoBillConfigPO::getStoreMpId, novoBillConfigPO -> {
            StoreStorageDTO storeStorageDTO = new StoreStorageDTO();
            BigDecimal monthDayBigDecimalDecimal = new BigDecimal(monthDay.intValue());
            String tradeMark = "";
            tradeMark = novoBillConfigPO.getPrice() + "*" + monthDayBigDecimalDecimal + "=";
            BigDecimal stock = BigDecimal.ONE;
            if (SettlementStrategy.QUANTITY_PRICE_MONTH.getCode().equals(novoBillConfigPO.getCalculationType())) {
                //安全的Get库存避免NPE
                Long num = ObjectUtils.defaultIfNull(finalStoreNumMap.get(novoBillConfigPO.getStoreMpId()), 0l);
                stock = new BigDecimal(num);
                tradeMark = num + "*" + novoBillConfigPO.getPrice() + "*" + monthDayBigDecimalDecimal + "=";
            } else if (SettlementStrategy.MONTHLY_SETTLEMENT.getCode().equals(novoBillConfigPO.getCalculationType())) {
                //按月结算: 金额 = 单价 * 1
                monthDayBigDecimalDecimal = BigDecimal.ONE;
                tradeMark = "";
            }

            // Amounts are rounded to 2 decimals HALF_UP per product before summing, so the bill
            // total is a sum of rounded values.
            BigDecimal amount = FinNumUtils.bigDecimalMultiply(stock, monthDayBigDecimalDecimal, novoBillConfigPO.getPrice()).setScale(2, RoundingMode.HALF_UP);
            tradeMark = tradeMark + amount + "元";
            storeStorageDTO.setAmount(amount);
            storeStorageDTO.setStoreMpName(novoBillConfigPO.getStoreMpName());
            storeStorageDTO.setTradeRemark(tradeMark);
            return storeStorageDTO;
        }, (o1, o2) -> o1));
    }

    /**
     * Novo保存渠道账单信息
     */
    private void saveChannelSettleBillWithTx(NovoSettlementBillPO billPO) {
        // An id is present only when the lookup found an existing bill. That row is updated by id;
        // otherwise a new row is inserted.
        if (billPO.getId() != null) {//已存在,更新
            UpdateParam updateParam = new UpdateParam(billPO).eqField("id");
            novoSettlementBillMapper.update(updateParam);
        } else {//不存在新增
            InsertParam insertParam = new InsertParam(billPO);
            novoSettlementBillMapper.add(insertParam);
        }
    }
}
