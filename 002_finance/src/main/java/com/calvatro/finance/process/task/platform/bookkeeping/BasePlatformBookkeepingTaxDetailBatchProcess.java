/*
 * Splits each merged platform order of one bill month into tax-detail rows, one per ERP order line
 * or a single fallback row. initSelfField must run first: it fetches the two mappers and copies
 * the bill date, the merchant and platform settings, the order flags and the rule-check map into
 * fields that every later step reads. Paging then goes through selectMaxId and selectList, which
 * share one parameter map. Each page reaches innerBatchProcess, which loads ERP lines and sums
 * their tax-inclusive amounts per order. The subclass's buildTaxDetailList can use
 * buildInnerTaxDetailList, splitTaxAmount and buildOrderTaxDetailPO to make the rows that batchAdd
 * inserts.
 */
package com.calvatro.finance.process.task.platform.bookkeeping;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingOrderMergeMapper;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingOrderTaxDetailMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.channel.ChannelTaxSplitDTO;
import com.calvatro.finance.model.dto.platform.PlatformErpOrderInfoDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderMergePO;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderTaxDetailPO;
import com.calvatro.finance.process.task.channel.AbstractChannelCommonBatchProcess;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.util.DateUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Type arguments are the run parameters, the merged order rows read page by page, and the
 * tax-detail rows produced.
 */
public abstract class BasePlatformBookkeepingTaxDetailBatchProcess extends AbstractChannelCommonBatchProcess<PlatformSettlementParamDTO, PlatformBookkeepingOrderMergePO, PlatformBookkeepingOrderTaxDetailPO> {

    protected PlatformBookkeepingOrderTaxDetailMapper platformBookkeepingOrderTaxDetailMapper;
    protected PlatformBookkeepingOrderMergeMapper platformBookkeepingOrderMergeMapper;
    protected PlatformPaymentTypeEnum platformPaymentTypeEnum;
    protected Date billDate;
    protected Integer paymentPlatformType;
    protected String paymentPlatformName;
    protected String merchantAccountNo;
    protected Integer accountMain;
    protected String accountMainName;
    protected List<String> orderFlag;

    public BasePlatformBookkeepingTaxDetailBatchProcess(PlatformPaymentTypeEnum platformPaymentTypeEnum) {
        this.platformPaymentTypeEnum = platformPaymentTypeEnum;
    }

    /**
     * Keyed by check project type key; the TAX_RATE entry's check name supplies the fallback tax
     * rate for orders without usable ERP lines.
     */
    public Map<Integer, ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOMap;

    @Override
    public void initSelfField(PlatformSettlementParamDTO dto) {
        this.platformBookkeepingOrderTaxDetailMapper = SpringApplicationContext.getBean(PlatformBookkeepingOrderTaxDetailMapper.class);
        this.platformBookkeepingOrderMergeMapper = SpringApplicationContext.getBean(PlatformBookkeepingOrderMergeMapper.class);
        this.billDate = dto.getBillDate();
        PlatformParamDTO platformParamDTO = dto.getPlatformParamDTO();
        this.paymentPlatformType = platformParamDTO.getPaymentPlatformType();
        this.paymentPlatformName = platformParamDTO.getPaymentPlatformName();
        this.merchantAccountNo = platformParamDTO.getMerchantAccountNo();
        this.accountMain = platformParamDTO.getAccountMain();
        this.accountMainName = platformParamDTO.getAccountMainName();
        this.orderFlag = platformParamDTO.getErpFlag();
        this.ruleCheckStorePOMap = platformParamDTO.getRuleCheckStorePOMap();

    }

    /**
     * Query filter shared by the paging methods; it lives for the whole instance, so values put on
     * one call stay for later calls.
     */
    private final Map<String, Object> params = new HashMap<>(8);

    /**
     * Fills the shared filter with the bill month's first day, merchant account, platform type,
     * payment type key and a 4000 page size, and returns what selectMinIdByParams gives back for
     * it. It reads fields set in initSelfField.
     */
    @Override
    public Long selectMaxId() {
        params.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        params.put("merchantAccountNo", merchantAccountNo);
        params.put("paymentPlatformType", paymentPlatformType);
        params.put("platformPaymentType", platformPaymentTypeEnum.getKey());
        params.put("limit", 4000);
        return platformBookkeepingOrderMergeMapper.selectMinIdByParams(params);
    }

    /**
     * Only the page cursor is added here; every other filter key comes from selectMaxId, so that
     * method must have run on this instance first.
     */
    @Override
    public List<PlatformBookkeepingOrderMergePO> selectList(Long maxId) {
        params.put("maxId", maxId);
        return platformBookkeepingOrderMergeMapper.listByParams(params);
    }

    /**
     * No update fields, in line with the empty batchUpdate: tax-detail rows are only inserted.
     */
    @Override
    public String[] getUpdateFields() {
        return new String[0];
    }

    @Override
    public void innerBatchProcess(PlatformSettlementParamDTO settlementParamDTO, List<PlatformBookkeepingOrderMergePO> toProcessList) {
        if (CollectionUtil.isEmpty(toProcessList)) {
            return;
        }
        List<String> orders =
                toProcessList.stream().map(PlatformBookkeepingOrderMergePO::getOrderCode).collect(Collectors.toList());
        // ERP lines are searched from six months before the first day of the bill month up to the
        // bill date itself.
        String beginDate = FinDateUtils.transferDateStr(DateUtil.addMonths(FinDateUtils.getStartTimeOfMonth(billDate), -6));
        String endDate = FinDateUtils.transferDateStr(billDate);

        List<PlatformErpOrderInfoDTO> erpOrderInfoDTOS = platformBookkeepingOrderTaxDetailMapper.getErpOrderInfoByOutOrderCodes(orders, beginDate,  endDate);
        // Groups ERP lines by order code and stamps the order's summed tax-inclusive amount on
        // every line, so buildInnerTaxDetailList can read the sum from any single line. For
        // example, lines of 30 and 70 both get 100.
        Map<String, List<PlatformErpOrderInfoDTO>> erpOrderInfoGroup = erpOrderInfoDTOS.stream().collect(Collectors.groupingBy(PlatformErpOrderInfoDTO::getOrderCode));
        erpOrderInfoGroup.forEach((s, platformErpOrderInfoDTOS) -> {
            BigDecimal totalTaxAmount = platformErpOrderInfoDTOS.stream().map(PlatformErpOrderInfoDTO::getTaxamount).reduce(BigDecimal.ZERO, BigDecimal::add);
            platformErpOrderInfoDTOS.forEach(p-> p.setOrderTaxAmountSum(totalTaxAmount));
        });

        // Rows are queued on the inherited result list rather than written here.
        toAddResultList.addAll(buildTaxDetailList(toProcessList, erpOrderInfoGroup));
    }

    /**
     * Receives the whole page together with the ERP lines grouped by order, each line already
     * carrying its order's sum.
     */
    abstract public List<PlatformBookkeepingOrderTaxDetailPO> buildTaxDetailList(List<PlatformBookkeepingOrderMergePO> mergePOList, Map<String, List<PlatformErpOrderInfoDTO>> erpOrderInfoGroup);

    /**
     * Returns one row per ERP line of the order, or a single fallback row when the order has no
     * lines. Every line of an order carries the same sum, so an order whose lines sum to zero
     * takes the fallback row as well.
     */
    public List<PlatformBookkeepingOrderTaxDetailPO> buildInnerTaxDetailList(BigDecimal totalAmount, PlatformBookkeepingOrderMergePO mergePO, Map<String, List<PlatformErpOrderInfoDTO>> erpOrderInfoGroup) {
        String orderCode = mergePO.getOrderCode();
        List<PlatformBookkeepingOrderTaxDetailPO> saveList = new ArrayList<>();
        if (erpOrderInfoGroup.containsKey(orderCode)
                && BigDecimal.ZERO.compareTo(erpOrderInfoGroup.get(orderCode).get(0).getOrderTaxAmountSum()) != 0) {
            List<PlatformErpOrderInfoDTO> erpOrderInfos = erpOrderInfoGroup.get(orderCode);
            BigDecimal totalAmountAdd = BigDecimal.ZERO;
            for (int i=0; i<erpOrderInfos.size(); i++) {
                PlatformErpOrderInfoDTO erpOrderInfo = erpOrderInfos.get(i);
                BigDecimal kkShlv = erpOrderInfo.getKkShlv();
                BigDecimal taxamount = erpOrderInfo.getTaxamount();
                BigDecimal orderPrice = erpOrderInfo.getOrderTaxAmountSum();
                //ERP含税金额总和为0情况跳过
                if (BigDecimal.ZERO.compareTo(orderPrice) == 0) {
                    continue;
                }
                //按ERP含税金额占比均摊，最后一条取差额
                BigDecimal totalAmountCurr;
                if (i < erpOrderInfos.size() - 1) {
                    totalAmountCurr = taxamount.multiply(totalAmount).divide(orderPrice, CommonConst.CHANNEL_SETTLEMENT_ACCURACY_2.intValue(), RoundingMode.HALF_UP);
                    totalAmountAdd = totalAmountAdd.add(totalAmountCurr);
                } else {
                    totalAmountCurr = totalAmount.subtract(totalAmountAdd);
                }
                //按计算得出的金额拆分含税金额
                ChannelTaxSplitDTO channelTaxSplitDTO = splitTaxAmount(totalAmountCurr, CommonConst.CHANNEL_SETTLEMENT_ACCURACY_12, kkShlv);
                // The full order amount, not this line's share, is passed as the last argument and
                // ends up as the row's preferential amount.
                PlatformBookkeepingOrderTaxDetailPO orderTaxDetailPO = buildOrderTaxDetailPO(mergePO, erpOrderInfo, channelTaxSplitDTO, totalAmount);
                saveList.add(orderTaxDetailPO);
            }
        } else {
            // The rule's check name has its percent sign removed, so a value of "13%" becomes a
            // rate of 13.
            ChannelTaxSplitDTO channelTaxSplitDTO =
                    splitTaxAmount(totalAmount, CommonConst.CHANNEL_SETTLEMENT_ACCURACY_12, new BigDecimal(ruleCheckStorePOMap.get(CheckProjectTypeEnum.TAX_RATE.getKey()).getCheckName().replace("%", "")));
            PlatformBookkeepingOrderTaxDetailPO orderTaxDetailPO = buildOrderTaxDetailPO(mergePO, null, channelTaxSplitDTO, totalAmount);
            saveList.add(orderTaxDetailPO);
        }

        return saveList;
    }

    /**
     * Treats kkShlv as a percentage. The rate is divided by 100 at the
     * CHANNEL_SETTLEMENT_ACCURACY_4 scale and 1 is added, and the tax-inclusive amount is divided
     * by the result at the given scale. For example, 113 at rate 13 gives 113 / 1.13 = 100 net and
     * 13 tax. A rate of 0 leaves the whole amount as net and the tax as zero.
     */
    public ChannelTaxSplitDTO splitTaxAmount(BigDecimal includeTaxAmount, int scale, BigDecimal kkShlv) {
        // 不含税金额
        BigDecimal notIncludeTaxAmount = includeTaxAmount.divide(kkShlv.divide(new BigDecimal(100), CommonConst.CHANNEL_SETTLEMENT_ACCURACY_4.intValue(), RoundingMode.HALF_UP).add(new BigDecimal(1)), scale, RoundingMode.HALF_UP);
        // 税额 = 含税金额 - 不含税金额(避免拆分后总和不等于含税金额)
        BigDecimal taxAmount = includeTaxAmount.subtract(notIncludeTaxAmount);

        ChannelTaxSplitDTO channelTaxSplitDTO = new ChannelTaxSplitDTO();
        channelTaxSplitDTO.setIncludeTaxAmount(includeTaxAmount);
        channelTaxSplitDTO.setNotIncludeTaxAmount(notIncludeTaxAmount);
        channelTaxSplitDTO.setTaxAmount(taxAmount);
        return channelTaxSplitDTO;
    }

    /**
     * Fills the row from the merge row and from the run-wide fields set in initSelfField. When an
     * ERP line is given, it adds that line's goods, billing and tax-rate data. Without one, the
     * ERP amount is zero and the tax rate is the configured fallback.
     */
    protected PlatformBookkeepingOrderTaxDetailPO buildOrderTaxDetailPO(PlatformBookkeepingOrderMergePO mergePO, PlatformErpOrderInfoDTO erpOrderInfo, ChannelTaxSplitDTO channelTaxSplitDTO, BigDecimal freightAmount) {
        BigDecimal totalAmount = ObjectUtil.defaultIfNull(mergePO.getTotalAmount(), BigDecimal.ZERO);
        Date billMonth = DateUtils.getFirstDayOfMonth(billDate);
        PlatformBookkeepingOrderTaxDetailPO orderTaxDetailPO = new PlatformBookkeepingOrderTaxDetailPO();
        orderTaxDetailPO.setBillMonth(billMonth);
        orderTaxDetailPO.setMergeId(mergePO.getId());
        orderTaxDetailPO.setChannelCode(mergePO.getChannelCode());
        orderTaxDetailPO.setChannelName(mergePO.getChannelName());
        orderTaxDetailPO.setStoreId(mergePO.getStoreId());
        orderTaxDetailPO.setStoreCode(mergePO.getStoreCode());
        orderTaxDetailPO.setStoreName(mergePO.getStoreName());
        orderTaxDetailPO.setPlatformPaymentType(mergePO.getPlatformPaymentType());
        // The display name is looked up in the enum's key-to-name map by the merge row's payment
        // type.
        orderTaxDetailPO.setPlatformPaymentTypeName(PlatformPaymentTypeEnum.getAllTypes().get(mergePO.getPlatformPaymentType()));
        orderTaxDetailPO.setMerchantAccountNo(merchantAccountNo);
        orderTaxDetailPO.setAccountMain(accountMain);
        orderTaxDetailPO.setAccountMainName(accountMainName);
        orderTaxDetailPO.setPaymentPlatformType(paymentPlatformType);
        orderTaxDetailPO.setPaymentPlatformName(paymentPlatformName);
        orderTaxDetailPO.setBusinessTypeEnum(mergePO.getBusinessTypeEnum());
        orderTaxDetailPO.setBusinessType(mergePO.getBusinessType());
        // Order flags are stored as one comma-joined string, so ["A","B"] becomes "A,B".
        orderTaxDetailPO.setOrderFlag(StringUtils.join(orderFlag, ","));
        if (ObjectUtil.isNotEmpty(erpOrderInfo)) {
            orderTaxDetailPO.setErpBillingType(erpOrderInfo.getKkCwfl());
            orderTaxDetailPO.setErpKOrderdtId(erpOrderInfo.getErpKOrderdtId());
            // An empty new billing type is replaced by a fixed placeholder label.
            orderTaxDetailPO.setErpNewBillingType(ObjectUtil.isEmpty(erpOrderInfo.getKkNewcwfl()) ? "未知" : erpOrderInfo.getKkNewcwfl());
            orderTaxDetailPO.setDate(erpOrderInfo.getDates());
            orderTaxDetailPO.setGoodsCode(erpOrderInfo.getGoodscode());
            orderTaxDetailPO.setGoodsName(erpOrderInfo.getGoodsname());
            orderTaxDetailPO.setTaxRate(erpOrderInfo.getKkShlv());
            orderTaxDetailPO.setErpIncludeTaxAmount(erpOrderInfo.getTaxamount());
            orderTaxDetailPO.setIsThird(erpOrderInfo.getKkIssf());
            orderTaxDetailPO.setSupportUser(erpOrderInfo.getKkZcg());
        } else {
            orderTaxDetailPO.setErpIncludeTaxAmount(BigDecimal.ZERO);
            if (ObjectUtil.isEmpty(ruleCheckStorePOMap)) {
                logger.warn("未配置兜底核算项目配置税率税额");
            }
            orderTaxDetailPO.setErpNewBillingType(erpOrderInfo == null ? null : erpOrderInfo.getOrderFlag());
            orderTaxDetailPO.setTaxRate(new BigDecimal(ruleCheckStorePOMap.get(CheckProjectTypeEnum.TAX_RATE.getKey()).getCheckName().replace("%", "")));
        }
        orderTaxDetailPO.setOrderCode(mergePO.getOrderCode());
        // Gets the value passed as freightAmount, which here is the whole order amount being
        // split.
        orderTaxDetailPO.setPreferentialAmount(freightAmount);
        orderTaxDetailPO.setIncludeTaxAmount(channelTaxSplitDTO.getIncludeTaxAmount());
        orderTaxDetailPO.setNotIncludeTaxAmount(channelTaxSplitDTO.getNotIncludeTaxAmount());
        orderTaxDetailPO.setTaxAmount(channelTaxSplitDTO.getTaxAmount());
        orderTaxDetailPO.setRemark("");
        return orderTaxDetailPO;
    }

    @Override
    public void batchUpdate(BatchUpdateParam batchUpdateParam) {
    }

    /**
     * Inserts the queued rows through the tax-detail mapper; the update path does nothing.
     */
    @Override
    @MethodLog
    public void batchAdd(BatchInsertParam batchInsertParam) {
        platformBookkeepingOrderTaxDetailMapper.batchAdd(batchInsertParam);
    }
}
