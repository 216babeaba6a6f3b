package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.trace.utils.TraceIdUtil;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingBusinessStaticsMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingMapper;
import com.calvatro.finance.business.mapper.channel.ChannelSettlementBillMapper;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.dto.kingdee.ChannelBookkeepingImportDTO;
import com.calvatro.finance.model.dto.kingdee.ChannelSettlementImportDTO;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.ChanelSettleBillOperate;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingBusinessStaticsPO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.vo.channel.BookkeepingRecordVO;
import com.calvatro.finance.model.vo.channel.BusinessStaticsRecordVO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillDetailVO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillVO;
import com.calvatro.finance.model.vo.channel.MainBusinessTable;
import com.calvatro.finance.model.vo.channel.TaxSplitRecordVO;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.ChannelSettlement;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.DetailPageConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementStaticsRule;
import com.calvatro.finance.process.task.channel.instruction.ChannelSettlementInstruction;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.channel.ChannelSettlementBillService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleBusinessChannelService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.kingdee.VoucherImportService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.U;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.constant.CommonConstant;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
* 渠道结算账单
*/
@Service
public class ChannelSettlementBillServiceImpl extends OdyEntityService<ChannelSettlementBillPO, ChannelSettlementBillVO, PageQueryArgs, QueryArgs, ChannelSettlementBillMapper> implements ChannelSettlementBillService {

    /**
     * Base voucher number used by getLastVoucherNo when neither Redis nor the database has one for
     * the month. It is parsed as an int and incremented, so the default "0500" yields "0501" for a
     * month's first voucher.
     */
    @Value("${kingdee.voucherNo:0500}")
    private String voucherNo;

    @Resource
    private ChannelSettlementBillMapper channelSettlementBillMapper;

    @Resource
    private ChannelBookkeepingMapper channelBookkeepingMapper;

    @Resource
    private ChannelBookkeepingBusinessStaticsMapper channelBookkeepingBusinessStaticsMapper;

    @Resource
    private ChannelPayFlowServiceImpl channelPayFlowService;

    @Resource
    private ChannelActualPayFlowImportServiceImpl channelActualPayFlowImportService;

    @Resource
    private SysConfigLogService sysConfigLogService;

    @Resource
    private TaskLogService taskLogService;

    @Lazy // @Async bean in an injection cycle: a lazy proxy instead of the raw instance
    @Resource
    private ChannelSettlementInstruction channelSettlementInstruction;

    @Resource
    private ChannelBeanFactory channelBeanFactory;

    @Resource
    private VoucherImportService voucherImportService;

    @Resource
    private RedisCacheProxy redisCacheProxy;

    /**
     * Supplies, per channel payment type, the business-channel configs that getMainBusinessTables
     * turns into one table each.
     */
    @Resource
    private ChannelBookkeepingRuleBusinessChannelService channelBookkeepingRuleBusinessChannelService;



    @Override
    protected ChannelSettlementBillMapper getMapper() {
        return channelSettlementBillMapper;
    }

    /**
     * Fails with a visible message if no bill matches code and channel, or if its generation has
     * not reached SUCCESS, so details are never built from a half-generated bill.
     */
    @Override
    public ChannelSettlementBillDetailVO queryDetail(ChannelSettlementBillDetailDTO detailDTO) {
        QueryParam queryParam = new Q();
        queryParam.eq("code", detailDTO.getCode());
        queryParam.eq("channelCode", detailDTO.getChannelCode());
        ChannelSettlementBillPO billPO = channelSettlementBillMapper.get(queryParam);

        if(ObjectUtil.isEmpty(billPO)){
            throw new VisibleException("未查到详情");
        }

        if(!TaskStatusEnum.SUCCESS.getKey().equals(billPO.getGenerateStatus())){
            throw new VisibleException("详情未生成");
        }

        // One query object serves both row lists, so bookkeeping and statistics rows are filtered
        // by the same bill code and channel.
        QueryParam q = new Q();
        q.eq("settlementBillCode", detailDTO.getCode());
        q.eq("channelCode", detailDTO.getChannelCode());

        List<ChannelBookkeepingPO> bookkeepingList = channelBookkeepingMapper.list(q);

        List<ChannelBookkeepingBusinessStaticsPO> businessStaticsList = channelBookkeepingBusinessStaticsMapper.list(q);

        ChannelSettlementBillDetailVO billDetail = buildSettlementBillDetail(billPO, bookkeepingList, businessStaticsList);

        return billDetail;
    }

    /**
     * Assembles the detail in sections: header fields, bookkeeping lines, business statistics,
     * then tax-split tables. The two-level split always groups by ERP billing type over the two
     * freight payment types. The three-level split is either one table per business type or a
     * single table, depending on the channel's DetailPageConfig. The four-level table is filled
     * only when its flag is set, and otherwise stays unset on the VO.
     */
    private ChannelSettlementBillDetailVO buildSettlementBillDetail(ChannelSettlementBillPO billPO, List<ChannelBookkeepingPO> bookkeepingList, List<ChannelBookkeepingBusinessStaticsPO> businessStaticsList) {
        String channelCode = billPO.getChannelCode();
        ChannelSettlementBillDetailVO channelSettlementBillDetailVO = buildBaseBillDetail(billPO);

        // 核算记录列表
        List<BookkeepingRecordVO> bookkeepingRecords = buildBookkeepingRecords(bookkeepingList);
        channelSettlementBillDetailVO.setBookkeepingRecords(bookkeepingRecords);


        // 业务统计
        List<BusinessStaticsRecordVO> businessStaticsRecords = buildBusinessStaticsRecordVOS(billPO.getChannelCode(), billPO, businessStaticsList);
        channelSettlementBillDetailVO.setBusinessStaticsRecords(businessStaticsRecords);
        // 二级税率拆分
        List<TaxSplitRecordVO> twoTaxSplitRecords = buildTaxSplitRecordVOS(bookkeepingList, Arrays.asList(ChannelPaymentTypeEnum.INCLUDING_TAX_FREIGHT_INCOME.getKey(),ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.getKey()), null, true);
        channelSettlementBillDetailVO.setTwoTaxSplitRecords(twoTaxSplitRecords);

        // 三级税率拆分
        ChannelSettlement channelSettlement = channelBeanFactory.createChannelSettlement(channelCode);
        SettlementConfig settlementConfig = channelSettlement.getSettlementConfig();

        DetailPageConfig detailPageConfig = settlementConfig.getDetailPageConfig();
        List<Integer> mainBusinessChannelPaymentTypes = settlementConfig.getMainBusinessChannelPaymentTypes();

        if (detailPageConfig.getBusinessSplitShowFlag()) {
            List<MainBusinessTable> threeTaxSplitRecords = getMainBusinessTables(bookkeepingList, channelCode,
                    mainBusinessChannelPaymentTypes, detailPageConfig);
            channelSettlementBillDetailVO.setMainBusinessSplitTableFlag(true);
            channelSettlementBillDetailVO.setThreeTaxSplitRecords(threeTaxSplitRecords);
        } else {
            channelSettlementBillDetailVO.setMainBusinessSplitTableFlag(false);
            // The single table has no name and no business type, applies no business-type filter,
            // and groups by the row's business type (flag false) rather than the ERP billing type.
            channelSettlementBillDetailVO.setThreeTaxSplitRecord(new MainBusinessTable(null, null, buildTaxSplitRecordVOS(bookkeepingList, mainBusinessChannelPaymentTypes, null, false)));
        }

        if(detailPageConfig.getFourMainBusinessSplitTableFlag()){
            channelSettlementBillDetailVO.setFourMainBusinessSplitTableFlag(detailPageConfig.getFourMainBusinessSplitTableFlag());
            channelSettlementBillDetailVO.setFourTaxSplitRecord(new MainBusinessTable(null, null, buildTaxSplitRecordVOS(bookkeepingList, settlementConfig.getFourBusinessChannelPaymentTypes(), null, false)));
        }
        return channelSettlementBillDetailVO;
    }

    /**
     * Produces tables in config order: for each main payment type, one table per business-channel
     * config of that type, holding only rows of that payment type and business type enum. A
     * payment type with no configs adds no table, so an empty result is possible.
     */
    private List<MainBusinessTable> getMainBusinessTables(List<ChannelBookkeepingPO> bookkeepingList, String channelCode, List<Integer> mainBusinessChannelPaymentTypes, DetailPageConfig detailPageConfig) {
        Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup =
                channelBookkeepingRuleBusinessChannelService.getChannelPaymentTypeCfgs(channelCode);
        List<MainBusinessTable> threeTaxSplitRecords = new ArrayList<>();
        mainBusinessChannelPaymentTypes.forEach(channelPaymentType -> {
            List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOS =
                    businessChannelGroup.get(channelPaymentType);
            if (CollectionUtil.isEmpty(businessChannelPOS)) {
                return;
            }
            businessChannelPOS.forEach(channelBookkeepingRuleBusinessChannelPO -> {
                Integer businessTypeEnum = channelBookkeepingRuleBusinessChannelPO.getBusinessTypeEnum();
                String subTableName = channelBookkeepingRuleBusinessChannelPO.getBusinessType();
                // 部分子表名称取配置的
                Map<Integer, String> fixSubTableNameMapping = detailPageConfig.getFixSubTableNameMapping();
                // The configured fixed name replaces the config's business type only when the
                // mapping has a non-empty entry for this enum; otherwise the config's own text is
                // the table name.
                if (ObjectUtil.isNotEmpty(fixSubTableNameMapping) && ObjectUtil.isNotEmpty(fixSubTableNameMapping.get(businessTypeEnum))) {
                    subTableName = fixSubTableNameMapping.get(businessTypeEnum);
                }

                threeTaxSplitRecords.add(new MainBusinessTable(subTableName, businessTypeEnum,
                        buildTaxSplitRecordVOS(bookkeepingList, Collections.singletonList(channelPaymentType),
                                businessTypeEnum, true)));
            });

        });
        return threeTaxSplitRecords;
    }

    /**
     * Keeps only rows whose payment type is in the given list and whose amount type is
     * NOT_INCLUDE_TAX or TAX, narrowed further by business type when one is given. It groups them
     * by billing type plus tax rate in first-seen order. Example: A at 13 with net 100, A at 13
     * with tax 13, and B at 6 with net 50 give A {100, 13, 113} and B {50, 0, 50}, a total row
     * {150, 13, 163}, and seqs 1 and 2.
     */
    private List<TaxSplitRecordVO> buildTaxSplitRecordVOS(List<ChannelBookkeepingPO> bookkeepingList, List<Integer> channelPaymentType, Integer businessTypeEnum, boolean erpNewBillingTypeFlag) {
        List<TaxSplitRecordVO> twoTaxSplitRecords = new LinkedList<>();
        // 类型+销项税率
        Map<String, TaxSplitRecordVO> twoTaxSplits = new LinkedHashMap<>();

        BigDecimal notIncludeTaxAmountTotal = BigDecimal.ZERO;
        BigDecimal taxAmountTotal = BigDecimal.ZERO;

        // A null or empty list returns an empty list with no total row. A non-empty list where
        // nothing passes the filters still returns a single zero total row.
        if (CollectionUtil.isEmpty(bookkeepingList)) {
            return twoTaxSplitRecords;
        }
        for (ChannelBookkeepingPO bookkeeping : bookkeepingList) {
            // The flag picks which column names the group: the ERP billing type for the two- and
            // three-level split tables, the plain business type for the single main table and the
            // four-level table.
            String billingType = erpNewBillingTypeFlag ? bookkeeping.getErpNewBillingType():bookkeeping.getBusinessType();
            BigDecimal tax = bookkeeping.getTaxRate();
            // Rows of any other amount type, such as tax-inclusive amounts, are skipped, so the
            // inclusive figure is always derived as net plus tax rather than read.
            if (!channelPaymentType.contains(bookkeeping.getChannelPaymentType()) || (!AmountTypeEnum.NOT_INCLUDE_TAX.getKey().equals(bookkeeping.getAmountType()) && !AmountTypeEnum.TAX.getKey().equals(bookkeeping.getAmountType()))) {
                continue;
            }
            if (ObjectUtil.isNotEmpty(businessTypeEnum) && !businessTypeEnum.equals(bookkeeping.getBusinessTypeEnum())) {
                continue;
            }
            // The key concatenates the type with BigDecimal.toString. Rates equal in value but
            // different in scale, such as 0.13 and 0.130, become separate groups, and a null type
            // or rate becomes the text "null".
            String key = billingType + "_" + tax;
            TaxSplitRecordVO taxSplitRecord = twoTaxSplits.containsKey(key) ? twoTaxSplits.get(key) : new TaxSplitRecordVO();
            // The add calls below call methods on the record's net and tax amounts, so this call
            // must leave them non-null for a freshly created record.
            BigDecimalUtils.bigDecimalNullToZero(taxSplitRecord);
            if (!twoTaxSplits.containsKey(key)) {
                taxSplitRecord.setTypeName(billingType);
                taxSplitRecord.setTaxRate(bookkeeping.getTaxRate());
            }

            if (AmountTypeEnum.NOT_INCLUDE_TAX.getKey().equals(bookkeeping.getAmountType())) {
                taxSplitRecord.setNotIncludeTaxAmount(taxSplitRecord.getNotIncludeTaxAmount().add(bookkeeping.getAmount()));
                notIncludeTaxAmountTotal = notIncludeTaxAmountTotal.add(bookkeeping.getAmount());
            } else if (AmountTypeEnum.TAX.getKey().equals(bookkeeping.getAmountType())) {
                taxSplitRecord.setTaxAmount(taxSplitRecord.getTaxAmount().add(bookkeeping.getAmount()));
                taxAmountTotal = taxAmountTotal.add(bookkeeping.getAmount());
            }
            // Recomputed after every row, so the inclusive amount of a group always equals its
            // current net plus tax.
            taxSplitRecord.setIncludeTaxAmount(taxSplitRecord.getNotIncludeTaxAmount().add(taxSplitRecord.getTaxAmount()));

            // Putting an existing key again keeps its original position in the LinkedHashMap, so
            // output order is the order in which each group first appeared.
            twoTaxSplits.put(key, taxSplitRecord);

        }

        twoTaxSplitRecords.addAll(new ArrayList<>(twoTaxSplits.values()));

        // 写合计
        TaxSplitRecordVO total = new TaxSplitRecordVO();
        total.setTypeName("合计");
        total.setNotIncludeTaxAmount(notIncludeTaxAmountTotal);
        total.setTaxAmount(taxAmountTotal);
        total.setIncludeTaxAmount(notIncludeTaxAmountTotal.add(taxAmountTotal));
        twoTaxSplitRecords.add(total);

        // Numbering skips the total row, which therefore has no seq, while the groups get 1, 2, 3
        // in list order.
        Integer seq = 1;
        for (TaxSplitRecordVO recordVO : twoTaxSplitRecords) {
            if ("合计".equals(recordVO.getTypeName())) {
                continue;
            }
            recordVO.setSeq(String.valueOf(seq));
            seq ++;
        }
        return twoTaxSplitRecords;
    }

    /**
     * Builds five fixed rows numbered 一 to 五: previous balance, merchant inner transfer, merchant
     * cash-out, transaction total, and current balance. The two balance rows carry only a total,
     * taken from the bill. For the three group rows, the statistics row of the matching group is
     * copied over with set, not added, so if several rows share a group the last one wins. Rows
     * with a group key other than the four handled are ignored.
     */
    private List<BusinessStaticsRecordVO> buildBusinessStaticsRecordVOS(String channelCode, ChannelSettlementBillPO billPO, List<ChannelBookkeepingBusinessStaticsPO> businessStaticsList) {
        ChannelSettlement channelSettlement = channelBeanFactory.createChannelSettlement(channelCode);
        SettlementConfig settlementConfig = channelSettlement.getSettlementConfig();
        SettlementStaticsRule settlementStaticsRule = settlementConfig.getSettlementStaticsRule();

        List<BusinessStaticsRecordVO> businessStaticsRecords = new LinkedList<>();

        // 上期余额
        BusinessStaticsRecordVO lastBalanceRecord = new BusinessStaticsRecordVO();
        lastBalanceRecord.setSeq("一");
        lastBalanceRecord.setBusinessType("上期余额");
        lastBalanceRecord.setTotalAmount(billPO.getPreBalanceAmount());

        // 商家内转
        BusinessStaticsRecordVO merchantInnerTransRecord = initBusinessStaticsRecordVO("二"
                , settlementStaticsRule.getMerchantInnerTransName());

        // 商家提现
        BusinessStaticsRecordVO merchantCashOutRecord = initBusinessStaticsRecordVO("三"
                , settlementStaticsRule.getMerchantCashOutName());

        BusinessStaticsRecordVO transTotalRecord = initBusinessStaticsRecordVO("四"
                , BusinessTypeGroupEnum.TRANS_TOTAL.getValue());

        // 商家内转、商家提现以外的交易总计
        Map<String, BusinessStaticsRecordVO> transTotalDetail = new LinkedHashMap<>();

        // Counter for child seqs of the transaction total. It increases only when a new business
        // type appears, giving children 1, 2, 3 in first-seen order.
        int maxDetailSeq = 0;

        for (ChannelBookkeepingBusinessStaticsPO businessStatics : businessStaticsList) {
            BigDecimal incomeAmount = businessStatics.getIncomeAmount();
            BigDecimal payAmount = businessStatics.getPayAmount();
            BigDecimal totalAmount = businessStatics.getTotalAmount();

            // Rows of this group also set the record's income, pay and total to the row's values,
            // possibly null, replacing the zeros from initBusinessStaticsRecordVO.
            if (BusinessTypeGroupEnum.MERCHANT_INNER_TRANS.getKey().equals(businessStatics.getBusinessTypeGroupEnum())) {
                merchantInnerTransRecord.setIncomeAmount(incomeAmount);
                merchantInnerTransRecord.setPayAmount(payAmount);
                merchantInnerTransRecord.setTotalAmount(totalAmount);

            } else if (BusinessTypeGroupEnum.MERCHANT_CASH_OUT.getKey().equals(businessStatics.getBusinessTypeGroupEnum())) {
                merchantCashOutRecord.setIncomeAmount(incomeAmount);
                merchantCashOutRecord.setPayAmount(payAmount);
                merchantCashOutRecord.setTotalAmount(totalAmount);
            } else if (BusinessTypeGroupEnum.TRANS_TOTAL.getKey().equals(businessStatics.getBusinessTypeGroupEnum())) {
                transTotalRecord.setIncomeAmount(incomeAmount);
                transTotalRecord.setPayAmount(payAmount);
                transTotalRecord.setTotalAmount(totalAmount);
            } else if (BusinessTypeGroupEnum.TRANS_TOTAL_CLASS.getKey().equals(businessStatics.getBusinessTypeGroupEnum())) {
                String businessType = businessStatics.getBusinessType();
                // On first sight of a business type, the plain new record from the ternary is
                // replaced by one from initBusinessStaticsRecordVO, so its amounts start at zero
                // before the adds. Example: X(10, -3, 7), Y(4, 0, 4), then X(5, 0, 5) give
                // children X seq 1 {15, -3, 12} and Y seq 2 {4, 0, 4}.
                BusinessStaticsRecordVO detailRecord = transTotalDetail.containsKey(businessType) ? transTotalDetail.get(businessType) : new BusinessStaticsRecordVO();
                if (!transTotalDetail.containsKey(businessType)) {
                    maxDetailSeq++;
                    detailRecord = initBusinessStaticsRecordVO(String.valueOf(maxDetailSeq), businessType);
                }

                // Income, pay and total on TRANS_TOTAL_CLASS rows must be non-null, because
                // BigDecimal.add throws on a null argument.
                detailRecord.setIncomeAmount(detailRecord.getIncomeAmount().add(incomeAmount));
                detailRecord.setPayAmount(detailRecord.getPayAmount().add(payAmount));
                detailRecord.setTotalAmount(detailRecord.getTotalAmount().add(totalAmount));
                transTotalDetail.put(businessType, detailRecord);
            }
        }
        // Children are attached even when none were found, giving an empty list rather than null.
        transTotalRecord.setChildren(new ArrayList<>(transTotalDetail.values()));

        // 本期余额
        BusinessStaticsRecordVO currBalanceRecord = new BusinessStaticsRecordVO();
        currBalanceRecord.setSeq("五");
        currBalanceRecord.setBusinessType("本期余额");
        currBalanceRecord.setTotalAmount(billPO.getCurrentBalanceAmount());

        businessStaticsRecords.add(lastBalanceRecord);
        businessStaticsRecords.add(merchantInnerTransRecord);
        businessStaticsRecords.add(merchantCashOutRecord);
        businessStaticsRecords.add(transTotalRecord);
        businessStaticsRecords.add(currBalanceRecord);

        return businessStaticsRecords;
    }

    private BusinessStaticsRecordVO initBusinessStaticsRecordVO(String seq, String businessType) {
        BusinessStaticsRecordVO businessStaticsRecordVO = new BusinessStaticsRecordVO();
        businessStaticsRecordVO.setSeq(seq);
        businessStaticsRecordVO.setBusinessType(businessType);
        businessStaticsRecordVO.setPayAmount(BigDecimal.ZERO);
        businessStaticsRecordVO.setIncomeAmount(BigDecimal.ZERO);
        businessStaticsRecordVO.setTotalAmount(BigDecimal.ZERO);
        return businessStaticsRecordVO;
    }

    /**
     * Lists the bookkeeping lines ordered by business type group with seqs from 1, then appends a
     * total row carrying only the debit and credit sums.
     */
    private List<BookkeepingRecordVO> buildBookkeepingRecords(List<ChannelBookkeepingPO> bookkeepingList) {
        // The stream collects into a new list, so the caller's list keeps its original order for
        // the tax-split builders. The sort is stable, keeping database order within a group. A
        // null group value makes Comparator.comparing throw.
        bookkeepingList = bookkeepingList.stream().sorted(Comparator.comparing(ChannelBookkeepingPO::getBusinessTypeGroupEnum)).collect(Collectors.toList());
        BigDecimal totalDebitAmount = BigDecimal.ZERO;
        BigDecimal totalCreditAmount = BigDecimal.ZERO;

        List<BookkeepingRecordVO> bookkeepingRecords = new ArrayList<>();
        int i = 0;
        for (ChannelBookkeepingPO bookkeeping : bookkeepingList) {
            BookkeepingRecordVO bookkeepingRecordVO = new BookkeepingRecordVO();
            bookkeepingRecordVO.setSeq(String.valueOf(i + 1));
            bookkeepingRecordVO.setBusinessTypeFinalName(bookkeeping.getBusinessTypeFinalName());
            bookkeepingRecordVO.setBookkeepingSubjectCode(bookkeeping.getBookkeepingSubjectCode());
            bookkeepingRecordVO.setSubjectName(bookkeeping.getSubjectName());
            bookkeepingRecordVO.setAmount(bookkeeping.getAmount());
            bookkeepingRecordVO.setDebitAmount(bookkeeping.getDebitAmount());
            // A null debit or credit counts as zero in the totals, while the line itself keeps the
            // null, so a line may show blank where the total counted nothing.
            totalDebitAmount = totalDebitAmount.add(ObjectUtil.defaultIfNull(bookkeeping.getDebitAmount(), BigDecimal.ZERO));
            bookkeepingRecordVO.setCreditAmount(bookkeeping.getCreditAmount());
            totalCreditAmount = totalCreditAmount.add(ObjectUtil.defaultIfNull(bookkeeping.getCreditAmount(), BigDecimal.ZERO));
            bookkeepingRecordVO.setCheckProjectText(bookkeeping.getCheckProjectText());

            bookkeepingRecords.add(bookkeepingRecordVO);
            i++;
        }
        // 写合计
        BookkeepingRecordVO bookkeepingRecordVO = new BookkeepingRecordVO();
        // The total row has no seq, subject or amount, only the summed debit and credit.
        bookkeepingRecordVO.setBusinessTypeFinalName("合计");
        bookkeepingRecordVO.setDebitAmount(totalDebitAmount);
        bookkeepingRecordVO.setCreditAmount(totalCreditAmount);
        bookkeepingRecords.add(bookkeepingRecordVO);

        return bookkeepingRecords;
    }

    /**
     * Copies only identity and status fields; the bill's amounts reach the detail view through the
     * business-statistics rows instead.
     */
    private ChannelSettlementBillDetailVO buildBaseBillDetail(ChannelSettlementBillPO billPO) {
        ChannelSettlementBillDetailVO channelSettlementBillDetailVO = new ChannelSettlementBillDetailVO();
        channelSettlementBillDetailVO.setBillMonth(billPO.getBillMonth());
        channelSettlementBillDetailVO.setChannelCode(billPO.getChannelCode());
        channelSettlementBillDetailVO.setChannelName(billPO.getChannelName());
        channelSettlementBillDetailVO.setMerchantId(billPO.getMerchantId());
        channelSettlementBillDetailVO.setMerchantNo(billPO.getMerchantNo());
        channelSettlementBillDetailVO.setMerchantName(billPO.getMerchantName());
        channelSettlementBillDetailVO.setMerchantAccountNo(billPO.getMerchantAccountNo());
        channelSettlementBillDetailVO.setStoreId(billPO.getStoreId());
        channelSettlementBillDetailVO.setStoreCode(billPO.getStoreCode());
        channelSettlementBillDetailVO.setStoreName(billPO.getStoreName());
        channelSettlementBillDetailVO.setCheckStatus(billPO.getCheckStatus());
        return channelSettlementBillDetailVO;
    }

    /**
     * Writes the paging values into the caller's filter map itself, and the mapper reads paging
     * and conditions from that one map.
     */
    @Override
    public List<ChannelSettlementBillVO> queryListPage(PageQueryArgs args) {
        logger.info("listPage queryListPage:{}", JSON.toJSONString(args));
        Map<String, Object> filters = args.getFilters();
        filters.put("currentPage", args.getPage());
        filters.put("itemsPerPage", args.getLimit());
        return channelSettlementBillMapper.selectPage(filters);
    }

    /**
     * Passes the same filter map, so the count is taken over the same conditions as the page
     * query.
     */
    @Override
    public Integer queryListPageCount(PageQueryArgs args) {
        logger.info("listPage queryListPageCount:{}", JSON.toJSONString(args));
        Map<String, Object> filters = args.getFilters();
        return channelSettlementBillMapper.selectPageCount(filters);
    }


    /**
     * Each call takes a new code from the SETTLEMENT_BILL sequence. If a bill already exists for
     * that store and month, generateStoreSettlementBill updates it and replaces its code with this
     * new one.
     */
    @Override
    public void generateSettlementBill(ChannelSettlementParamDTO settlementParamDTO) throws Exception{
        String settlementCode = SequenceUtil.getSeqNo("SETTLEMENT_BILL","");
        settlementParamDTO.setSettlementBillCode(settlementCode);
        this.generateStoreSettlementBill(settlementParamDTO);
    }

    /**
     * 编辑账单信息
     * @param channelSettlementBillPO
     */
    @Override
    public void updateChannelSettlementBill(ChannelSettlementBillPO channelSettlementBillPO) {
        // Matches on code alone, so channelCode on the PO is not part of the condition. In
        // againCreate only the fields set on the partial PO are meant to change.
        UpdateParam updateParam = new U(channelSettlementBillPO, true).eqField("code");
        channelSettlementBillMapper.update(updateParam);
    }

    /**
     * 真正审评账单状态
     * @param id    账单ID
     * @param channelCode   渠道编码
     * @param checkType     审核结果 reviewed：审核通过 notReviewed：审评未复核
     */
    @Override
    public void reviewBill(Long id, String channelCode, Integer checkType) {

        // Any checkType other than REVIEWED is handled as a cancellation, in the else branch.
        QueryParam queryParam = new Q();
        queryParam.eq("id",id);
        queryParam.eq("channelCode",channelCode);
        ChannelSettlementBillPO channelSettlementBillPO = channelSettlementBillMapper.get(queryParam);
        if (channelSettlementBillPO == null){
            throw new VisibleException("账单不存在");
        }
        if(!TaskStatusEnum.SUCCESS.getKey().equals(channelSettlementBillPO.getGenerateStatus())){
            throw new VisibleException("账单尚未生成成功，请稍后再试");
        }

        // The snapshot is taken before any change. buildSysConfigLog also serialises the bill as
        // its after content at this point; it is set again once the status fields below are set.
        String operateBefore  = JSON.toJSONString(channelSettlementBillPO);
        // The review result is passed as the log's operate value, and buildSysConfigLog adds its
        // display name to the before-content.
        SysConfigLogPO sysConfigLogPO = this.buildSysConfigLog(channelSettlementBillPO, operateBefore, checkType);

        if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(checkType)){
            // Approval is refused only while the bill is REVIEWING or already REVIEWED, so a bill
            // in any other check status, such as a failed review, can be approved again.
            if (ChannelReviewStatusEnum.REVIEWING.getKey().equals(channelSettlementBillPO.getCheckStatus())
                    || ChannelReviewStatusEnum.REVIEWED.getKey().equals(channelSettlementBillPO.getCheckStatus())){
                throw new VisibleException("该账单复核中或已复核");
            }
            //复核写金蝶逻辑方法
            //1.变更任务状态 为异步导入
            String username = EmployeeContainer.getUserInfo().getUsername();
            channelSettlementBillPO.setCheckUser(username);
            channelSettlementBillPO.setCheckTime(new Date());
            // REVIEWING is stored before the voucher push, so a second approve request for the
            // same bill fails the check above while this one is in progress.
            channelSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEWING.getKey());
            channelSettlementBillMapper.update(new UpdateParam(channelSettlementBillPO).eqField("id"));

            //2.异步写入金蝶
            sysConfigLogPO.setAfterContent(JSON.toJSONString(channelSettlementBillPO));
            // The approval log is saved with a doing status because its outcome depends on the
            // voucher import that follows. The cancel branch saves its log directly as SUCCESS.
            sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);

            writeVoucherToKingdee(channelSettlementBillPO);
        }else{
            // Cancellation is refused only when the bill is already NOT_REVIEWED, so bills that
            // are REVIEWING or REVIEWED can both be set back.
            if (ChannelReviewStatusEnum.NOT_REVIEWED.getKey().equals(channelSettlementBillPO.getCheckStatus())) {
                throw new VisibleException("该账单已取消复核");
            }
            // 1.日志改成成功  2.账单改成未复核
            channelSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
            sysConfigLogPO.setAfterContent(JSON.toJSONString(channelSettlementBillPO));
            sysConfigLogService.saveSysConfig(sysConfigLogPO, TaskStatusEnum.SUCCESS.getKey());
            channelSettlementBillMapper.update(new UpdateParam(channelSettlementBillPO).eqField("id"));
        }
    }

    /**
     * 复核成功后写入金蝶
     * @param channelSettlementBillPO
     */
    void writeVoucherToKingdee(ChannelSettlementBillPO channelSettlementBillPO) {
        // Builds a Redis key from the check task type, the channel code, the bill month as yyyyMM
        // and the suffix lastVoucherNo. It takes the next voucher number under that key, loads the
        // bill's bookkeeping rows, and hands the assembled import data together with the current
        // context map to the voucher import service.
        String channelCode = channelSettlementBillPO.getChannelCode();
        Date billMonth = channelSettlementBillPO.getBillMonth();
        if (null!=billMonth){

            StringBuffer key = new StringBuffer();
            String billMonthStr = DateUtils.dateToStr(billMonth, "yyyyMM");
            key.append(TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey()).append("_")
                    .append(channelCode).append("_")
                    .append(billMonthStr).append("_")
                    .append("lastVoucherNo");
            String lastVoucherNo = getLastVoucherNo(billMonth, channelCode, key.toString());
            //查询核算数据并导入
            QueryParam q = new Q();
            q.eq("settlementBillCode", channelSettlementBillPO.getCode());
            q.eq("channelCode", channelCode);
            List<ChannelBookkeepingPO> bookkeepingList = channelBookkeepingMapper.list(q);


            ChannelSettlementImportDTO channelSettlementImportDTO = assemblyKingdeeImportData(channelSettlementBillPO, lastVoucherNo, bookkeepingList);

            //异步写入金蝶
            voucherImportService.importVoucherToKingdee(channelSettlementImportDTO, channelSettlementBillPO, null, SystemContext.getContextMap());

        }else{
            String errorMsg = "账期(月份账期)不能为空";
            channelSettlementBillPO.setErrorMsg(errorMsg);
            channelSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
            channelSettlementBillMapper.update(new UpdateParam(channelSettlementBillPO).eqField("id"));

            voucherImportService.updateSysConfigLog(channelSettlementBillPO, null, errorMsg);
        }
    }

    /**
     * 获取凭证号，每个渠道每个账期月内自增
     * @param billMonth
     * @param channelCode
     * @param key
     * @return
     */
    private synchronized String getLastVoucherNo(Date billMonth, String channelCode, String key) {
        //key值：billMonth+channelCode
        String lastDayOfMonthString = FinDateUtils.transferDateStr(DateUtils.getLastDayOfMonth(billMonth));
        // The highest voucher number comes from Redis first, then from the database within the
        // bill month's first and last day, then from the configured base. It is incremented and
        // zero-padded to four digits, so a cached "0007" becomes "0008". The synchronized modifier
        // serialises calls only within this one instance in one JVM.
        String firstDayOfMonthString = FinDateUtils.transferDateStr(DateUtils.getFirstDayOfMonth(billMonth));
        String maxVoucherNo = redisCacheProxy.get(key);
        if (StringUtils.isEmpty(maxVoucherNo)){
            maxVoucherNo = channelSettlementBillMapper.getMaxVoucherNo(channelCode, firstDayOfMonthString, lastDayOfMonthString);
        }
        maxVoucherNo = ObjectUtil.defaultIfBlank(maxVoucherNo, this.voucherNo);
        // A non-numeric stored value makes Integer.parseInt throw. Values past 9999 simply grow
        // wider, so "9999" becomes "10000".
        maxVoucherNo = String.format("%04d", (Integer.parseInt(maxVoucherNo)+1));
        redisCacheProxy.putWithSecond(key, maxVoucherNo, 30L); //过期时间设置成30S，确保当次任务内不存在重复
        return maxVoucherNo;
    }

    /**
     * Logs under the channel-settlement-bill model with the bill's channel code as the sub-model.
     */
    private SysConfigLogPO buildSysConfigLog(ChannelSettlementBillPO channelSettlementBillPO, String operateBefore, Integer operate) {
        return buildSysConfigLog(channelSettlementBillPO,channelSettlementBillPO.getChannelCode(),
                operateBefore,operate, SysConfigEnum.CHANNEL_SETTLEMENT_BILL.getName());
    }

    /**
     * The before-content is the supplied JSON snapshot with operate and operateName added. The
     * after-content is the object's current serialisation, except for REGENERATE, where it stays
     * unset. A snapshot that is not a JSON object fails at parseObject or at the put that follows.
     */
    public static SysConfigLogPO buildSysConfigLog(BasePO channelSettlementBillPO,String subModel, String operateBefore, Integer operate, String model) {
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setSubModel(subModel);
        sysConfigLogPO.setRefId(channelSettlementBillPO.getId());
        sysConfigLogPO.setModel(model);
        JSONObject jsonObject = JSONObject.parseObject(operateBefore);
        jsonObject.put("operate",operate);
        String operateName = ChanelSettleBillOperate.getOperateName(operate);
        jsonObject.put("operateName",operateName);
        sysConfigLogPO.setBeforeContent(JSON.toJSONString(jsonObject));
        // For regeneration the new bill state does not exist yet, so againCreate saves this log as
        // doing with no after-content.
        if (!ChanelSettleBillOperate.REGENERATE.getKey().equals(operate)){
            sysConfigLogPO.setAfterContent(JSON.toJSONString(channelSettlementBillPO));
        }
        return sysConfigLogPO;
    }

    /**
     * 写入金蝶组装数据
     * @param channelSettlementBillPO
     * @param lastVoucherNo
     * @param bookkeepingList
     * @return
     */
    private ChannelSettlementImportDTO assemblyKingdeeImportData(ChannelSettlementBillPO channelSettlementBillPO, String lastVoucherNo, List<ChannelBookkeepingPO> bookkeepingList) {

        // The payment base type is fixed to BASE for every settlement import built here.
        ChannelSettlementImportDTO channelSettlementImportDTO = new ChannelSettlementImportDTO();
        channelSettlementImportDTO.setPaymentBaseType(BaseConfigEnum.PaymentBaseConfig.BASE);

        List<ChannelBookkeepingImportDTO> channelBookkeepingImportDTOS = new ArrayList<>();
        BeanUtils.copyProperties(channelSettlementBillPO,channelSettlementImportDTO);
        // Set after copyProperties, so the freshly taken number overrides any same-named property
        // copied from the bill.
        channelSettlementImportDTO.setVoucherNo(lastVoucherNo);
        //组装数据
        if (CollectionUtil.isNotEmpty(bookkeepingList)){
            // Each bookkeeping row is copied by matching property names into its own import row. A
            // null or empty list leaves an empty row list rather than null.
            for (ChannelBookkeepingPO channelBookkeepingPO : bookkeepingList) {
                ChannelBookkeepingImportDTO channelBookkeepingImportDTO = new ChannelBookkeepingImportDTO();
                BeanUtils.copyProperties(channelBookkeepingPO,channelBookkeepingImportDTO);
                channelBookkeepingImportDTOS.add(channelBookkeepingImportDTO);
            }
        }
        channelSettlementImportDTO.setChannelBookkeepingImportDTOS(channelBookkeepingImportDTOS);
        return channelSettlementImportDTO;
    }


    /**
     * 重新生成账单
     * 同时创建账单日志 入参需要channelCode
     * @param detailDTO
     */
    @MethodLog
    @Override
    public void againCreate(ChannelSettlementBillDetailDTO detailDTO) {
        // The user token and company id are put into the current context first, and that context
        // is later handed to the asynchronous regeneration. This method runs none of the checks in
        // booleanCanAgainCreate. The bill is matched on id and/or code when given, always with the
        // channel code.
        EmployeeContainer.setUt(detailDTO.getUt());
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        Long id = detailDTO.getId();
        String code = detailDTO.getCode();
        QueryParam queryParam = new Q();
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
        }
        if (ObjectUtil.isNotEmpty(code)) {
            queryParam.eq("code", code);
        }
        queryParam.eq("channelCode", detailDTO.getChannelCode());
        ChannelSettlementBillPO channelSettlementBillPO = channelSettlementBillMapper.get(queryParam);
        // Snapshot taken before the generate status changes, so the log's before-content shows the
        // bill as it was.
        String operateBefore  = JSON.toJSONString(channelSettlementBillPO);
        // A partial PO that carries only code, channel and the DOING status, so the update marks
        // the bill as generating without touching its amounts.
        ChannelSettlementBillPO update = new ChannelSettlementBillPO();
        update.setCode(channelSettlementBillPO.getCode());
        update.setChannelCode(channelSettlementBillPO.getChannelCode());
        update.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        this.updateChannelSettlementBill(update);

        // A new task log code identifies this regeneration run and is passed both to the task log
        // and to the asynchronous call.
        String logCode = SequenceUtil.getSeqNo("TASK_LOG_CODE", "");
        JsonObject content = new JsonObject();
        content.addProperty("channelCode", channelSettlementBillPO.getChannelCode());
        content.addProperty("billMonth", FinDateUtils.transferDateStr(channelSettlementBillPO.getBillMonth()));
        content.addProperty("storeId", channelSettlementBillPO.getStoreId());
        content.addProperty("traceId", TraceIdUtil.getTraceId());

        // Built from the same type, channel and store triple that booleanCanAgainCreate passes to
        // exists, so a running regeneration makes later eligibility checks for that store fail.
        String taskKey = taskLogService.buildKey(
                new TaskLogKeyDTO(
                        TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey(),
                        channelSettlementBillPO.getChannelCode(),
                        channelSettlementBillPO.getStoreId()
                )
        );

        taskLogService.initTaskLog(
                logCode,
                logCode,
                TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey(),
                TaskStatusEnum.DOING.getKey(),
                taskKey,
                "againCreate",
                content.toString(),
                new Date(),
                SessionHelper.getUsername(),
                ""
        );

        //异步生成账单操作日志 参等待
        SysConfigLogPO sysConfigLogPO = this.buildSysConfigLog(channelSettlementBillPO, operateBefore, ChanelSettleBillOperate.REGENERATE.getKey());
        // Saved as doing; its after-content is left unset by buildSysConfigLog for REGENERATE.
        sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);

        // Runs through the lazy proxy and receives the bill, the log code, the request and the
        // current context map.
        channelSettlementInstruction.reSettlementAsync(channelSettlementBillPO, logCode,detailDTO, SystemContext.getContextMap());
    }

    @DataAuth(disableNamespace = "com.calvatro.finance.business.mapper.TaskLogMapper")
    @Override
    public Boolean booleanCanAgainCreate(ChannelSettlementBillDetailDTO detailDTO) {
        Long id = detailDTO.getId();
        String code = detailDTO.getCode();
        QueryParam queryParam = new Q();
        if(ObjectUtil.isNotEmpty(id)){
            queryParam.eq("id",id);
        }
        if(ObjectUtil.isNotEmpty(code)){
            queryParam.eq("code",code);
        }
        queryParam.eq("channelCode",detailDTO.getChannelCode());
        ChannelSettlementBillPO current = channelSettlementBillMapper.get(queryParam);

        if(ObjectUtil.isEmpty(current)){
            throw new VisibleException("详情不存在");
        }

        //判断账单校验
        if (TaskStatusEnum.DOING.getKey().equals(current.getGenerateStatus())) {
            throw new VisibleException("账单还未生成,稍后再试");
        }

        // Only the most recent bill of this channel and store may be regenerated, because
        // regeneration feeds that bill's balance into later periods.
        ChannelSettlementBillVO last = channelSettlementBillMapper.selectLastOne(detailDTO.getChannelCode(), current.getStoreId());
        if(!current.getId().equals(last.getId())){
            throw new VisibleException("非最新账期不能重新生成账单");
        }

        // Only REVIEWED blocks here; a bill still REVIEWING passes this check.
        if(ChannelReviewStatusEnum.REVIEWED.getKey().equals(current.getCheckStatus())){
            throw new VisibleException("已复核状态不允许重新生成");
        }

        //校验任务日志是否生成中
        TaskLogKeyDTO taskLogKeyDTO = new TaskLogKeyDTO(TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey(),current.getChannelCode(),current.getStoreId());
        Boolean isStoreExistTask = taskLogService.exists(taskLogKeyDTO);
        if (isStoreExistTask) {
            throw new VisibleException("存在正在生成的账单");
        }

        return true;
    }

    /**
     * 处理结算账单
     * @param settlementParamDTO
     * @throws Exception
     */
    @MethodLog
    public void generateStoreSettlementBill(ChannelSettlementParamDTO settlementParamDTO) throws Exception {
        // Settles the store for the whole calendar month of billDate. The month window is from its
        // first day up to, but not including, the first day of the next month. The same window is
        // used for the bill lookup and the flow sums.
        ChannelParamDTO paramDTO = settlementParamDTO.getChannelParamDTO();
        Date billMonth = settlementParamDTO.getBillDate();
        String code = settlementParamDTO.getSettlementBillCode();
        //账期为账单月的整个自然月
        Date lastMonthFistDay = DateUtils.getFirstDayOfMonth(billMonth);
        // The first-of-month date computed above is also what gets stored as the bill's billMonth,
        // so bills always carry day one of their month.
        Date nextMonthFistDay = DateUtils.getNextMonthFistDay(billMonth);

        QueryParam queryParam = new Q();
        String channelCode = paramDTO.getChannelCode();
        Long storeId = paramDTO.getStoreId();
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("storeId", storeId);
        queryParam.gte("billMonth",lastMonthFistDay);
        queryParam.lt("billMonth",nextMonthFistDay);
        ChannelBaseParamDTO dto = new ChannelBaseParamDTO();
        dto.setStartDate(lastMonthFistDay);
        dto.setEndDate(nextMonthFistDay);
        // An existing bill for this channel, store and month is reused. Its id keeps it on the
        // update path in saveChannelSettleBillWithTx, so the same store and month get no second
        // row.
        ChannelSettlementBillPO billPO =channelSettlementBillMapper.get(queryParam);
        // A REVIEWED bill is never regenerated; the plain Exception carries channel, store and
        // month details in its message.
        if(ObjectUtil.isNotEmpty(billPO)
                && ChannelReviewStatusEnum.REVIEWED.getKey().equals(billPO.getCheckStatus())){
            String messageFormat = "渠道{0}({1}),店铺{2}({3}),账期:{4}, 账单状态为已复核";
            String content = MessageFormat.format(messageFormat, paramDTO.getChannelName(),
                    paramDTO.getChannelCode(), paramDTO.getStoreName(), String.valueOf(paramDTO.getStoreId()), billMonth);
            logger.info(content);
            throw new Exception(content);
        }

        //构建生成逻辑
        billPO =  initSettlementBillPO(billPO, paramDTO, dto);

        // The online sums come from the pay flows summed in initSettlementBillPO; the channels
        // listed below also add their imported actual-flow sums.
        BigDecimal incomeAmount = billPO.getOnlineIncomeAmount();
        BigDecimal payAmount = billPO.getOnlinePayAmount();
        List<String> channelCodeList = Arrays.asList(ChannelEnum.JD.getCode(), ChannelEnum.KUAISHOU.getCode());
        // Example: online income 1000 and pay -300, plus imported income 200 and pay -50, give
        // income 1200 and pay -350. Both sums must be non-null, as they are used in add calls.
        if(channelCodeList.contains(channelCode)){
            ChannelSettlementBillPO channelSettlementBillPO  = channelActualPayFlowImportService.sumFlowAmount(dto, paramDTO);
            BigDecimal incomeAmountSum = channelSettlementBillPO.getIncomeAmount();
            BigDecimal payAmountSum = channelSettlementBillPO.getPayAmount();
            incomeAmount = incomeAmount.add(incomeAmountSum);
            payAmount = payAmount.add(payAmountSum);
        }
        // The code from the caller replaces any code an existing bill had.
        billPO.setCode(code);
        billPO.setIncomeAmount(incomeAmount);
        billPO.setPayAmount(payAmount);
        billPO.setTotalAmount(incomeAmount.add(payAmount));
        billPO.setBillMonth(lastMonthFistDay);
        billPO.setStoreId(paramDTO.getStoreId());
        billPO.setStoreName(paramDTO.getStoreName());
        billPO.setStoreCode(paramDTO.getStoreCode());
        billPO.setChannelCode(paramDTO.getChannelCode());
        billPO.setChannelName(paramDTO.getChannelName());
        billPO.setCheckStatus(TaskStatusEnum.TODO.getKey());
        billPO.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        // The current balance is previous balance plus income plus pay with no subtraction, so pay
        // must carry its own sign. With the numbers above and a previous balance of 100, total is
        // 850 and the current balance is 950.
        BigDecimal currentBalanceAmount = incomeAmount.add(payAmount).add(billPO.getPreBalanceAmount());
        billPO.setCurrentBalanceAmount(currentBalanceAmount);
        billPO.setRemark("");
        // Defaults to ABNORMAL only when no value is present, so an existing bill keeps its
        // earlier value.
        if (ObjectUtil.isEmpty(billPO.getHasCheckStatus())){
            billPO.setHasCheckStatus(FinCommonEnum.ABNORMAL.getKey());
        }
        // Saved with generate status DOING.
        saveChannelSettleBillWithTx(billPO);
    }


    /**
     * Fills the online flow sums and the previous balance, creating a new PO when none exists. The
     * previous balance is the stored balance before the month's first day; if there is none, it is
     * initBalance from the channel's init JSON; otherwise it is zero. Example: no earlier bill and
     * init JSON with initBalance 500 give a previous balance of 500.
     */
    private ChannelSettlementBillPO initSettlementBillPO(ChannelSettlementBillPO billPO, ChannelParamDTO paramDTO, ChannelBaseParamDTO dto) {
        if (billPO == null){
            billPO = new ChannelSettlementBillPO();
        }
        // The bill month's first day is passed as the cut-off for the previous-period balance
        // lookup.
        Date endDate = dto.getStartDate();
        BigDecimal previousPeriodBalance = channelSettlementBillMapper.getPreviousPeriodBalance(paramDTO.getChannelCode(), paramDTO.getStoreId(),
                endDate);
        // The init JSON is consulted only when no earlier balance is found; if that JSON is absent
        // or empty, the default below gives zero.
        if (ObjectUtil.isEmpty(previousPeriodBalance)) {
            JSONObject jsonObject = JSONObject.parseObject(paramDTO.getInitJson());
            if (ObjectUtil.isNotEmpty(jsonObject)) {
                previousPeriodBalance = jsonObject.getBigDecimal("initBalance");
            }
        }

        previousPeriodBalance = ObjectUtils.defaultIfNull(previousPeriodBalance, BigDecimal.ZERO);
        // The pay-flow sums are stored as the online amounts, and generateStoreSettlementBill adds
        // to them, so both must be non-null.
        ChannelSettlementBillPO channelSettlementBillPO  = channelPayFlowService.sumFlowAmount(dto, paramDTO);

        BigDecimal incomeAmountSum = channelSettlementBillPO.getIncomeAmount();
        BigDecimal payAmountSum = channelSettlementBillPO.getPayAmount();
        billPO.setOnlineIncomeAmount(incomeAmountSum);
        billPO.setOnlinePayAmount(payAmountSum);
        billPO.setPreBalanceAmount(previousPeriodBalance);
        // Order flags are filled only when the bill has none, so a reused bill keeps its earlier
        // flags.
        if (StringUtils.isEmpty(billPO.getOrderFlag())){
            String orderFlag = StringUtils.join(paramDTO.getOrderFlagList(), ",");
            billPO.setOrderFlag(orderFlag);
        }
        // Filled only when blank. The merchant account numbers, joined with commas, take
        // precedence; otherwise the app ids are used. Example: no accounts and app ids a and b
        // give "a,b".
        if (StringUtils.isEmpty(billPO.getMerchantAccountNo())){
            List<String> merchantAccountNoList = paramDTO.getChannelRuleDetailDTO().getMerchantAccountNoList();
            List<String> appIdList = paramDTO.getChannelRuleDetailDTO().getAppIdList();
            String appId = StringUtils.join(appIdList, ",");
            billPO.setMerchantAccountNo(appId);
            if (CollectionUtil.isNotEmpty(merchantAccountNoList)){
                String merchantAccountNo = StringUtils.join(merchantAccountNoList, ",");
                billPO.setMerchantAccountNo(merchantAccountNo);
            }
        }
        return billPO;
    }

    //保存账单，更新账期最大标记字段
    private void saveChannelSettleBillWithTx(ChannelSettlementBillPO billPO) {
        // A PO with an id was loaded from the database, so it is updated in place by id.
        if(billPO.getId()!=null) {
            UpdateParam updateParam = new UpdateParam(billPO).eqField("id");
            channelSettlementBillMapper.update(updateParam);
        }else {
            // 最后一个账期的账单
            billPO.setMaxMonth(true);
            // The PO is cast to IBaseId for the insert, so the cast fails if the bill class does
            // not implement it.
            InsertParam insertParam = new InsertParam((IBaseId) billPO);
            // 把上一个账期的所有账单标记为非最后期账单
            channelSettlementBillMapper.updateMaxMonth(billPO);
            //新增账单
            channelSettlementBillMapper.add(insertParam);
        }
    }

    @MethodLog
    @Override
    public List<ChannelSettlementBillVO> selectPage(Map<String, Object> map) {
        // The map is passed through unchanged, so the caller must supply the paging keys that
        // queryListPage would otherwise add.
        return channelSettlementBillMapper.selectPage(map);
    }

    // 根据参数分批清空数据
    @MethodLog
    @Override
    public void delData(ChannelParamDTO paramDTO,String settlementBillCode) {
        // Deletes the bill's data by code and channel in batches of up to 40000, repeating while a
        // batch came back full. Example: 90000 rows take three calls (40000, 40000, 10000), and
        // exactly 80000 also take three, the last deleting 0.
        int count = 0;
        do {
            Map<String, Object> params = new HashMap<>();
            params.put("code", settlementBillCode);
            params.put("channelCode",paramDTO.getChannelCode());
            // The loop ends only on a batch of fewer than 40000 deletions, so the mapper must cap
            // each call at this count or the loop stops after the first call.
            params.put("count", 40000);
            count = channelSettlementBillMapper.delByParams(params);
        }while (count == 40000);
    }
}
