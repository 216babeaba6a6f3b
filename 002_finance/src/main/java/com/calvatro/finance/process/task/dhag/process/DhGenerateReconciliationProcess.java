/*
 * Builds monthly claim statistics and per-order monthly bill rows from frozen insurance payment
 * records in one bill window. The constructor's query selects the records, and innerBatchProcess
 * handles each batch it receives. For each batch, mergerOrderCode reloads the freeze records in
 * the window and the unfreeze records up to the next bill date, then nets them per order code. The
 * surviving orders are grouped by merge key. Each group yields one statistics record, reused when
 * one already exists for that bill month, plus one order row per order; all rows are then saved.
 * New statistics records take numbers from a claim month counter held in the shared parameter
 * object.
 */
package com.calvatro.finance.process.task.dhag.process;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagClaimStatisticsMonthlyMapper;
import com.calvatro.finance.business.mapper.dhag.BaoxianPaymentRecordMapper;
import com.calvatro.finance.config.dhag.DhagConstantConfiguration;
import com.calvatro.finance.model.dto.dhag.GenerateRecordBaseParamDTO;
import com.calvatro.finance.model.dto.dhag.InsuranceInsuredDTO;
import com.calvatro.finance.model.enums.dhag.PayStatusEnums;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimStatisticsMonthlyPO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagInsuredOrderMonthlyPO;
import com.calvatro.finance.model.po.dhag.BaoxianPaymentRecordPO;
import com.calvatro.finance.process.task.AbstractCustomerKeyBatchProcess;
import com.calvatro.finance.service.dhag.BaoxianDhagClaimStatisticsMonthlyService;
import com.calvatro.finance.service.dhag.BaoxianDhagInsuredOrderMonthlyService;
import com.calvatro.finance.service.dhag.BaoxianInsuranceInsuredService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.experimental.Accessors;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static java.util.stream.Collectors.toList;

public class DhGenerateReconciliationProcess extends AbstractCustomerKeyBatchProcess<BaoxianPaymentRecordPO, BaoxianDhagClaimStatisticsMonthlyPO, String> {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    private final BaoxianInsuranceInsuredService baoxianInsuranceInsuredService;

    /**
     * Holds the bill window (start, end, next bill date), the bill month and the claim month
     * counter. The counter is advanced in place, so numbering continues across every batch that
     * shares this object.
     */
    private final GenerateRecordBaseParamDTO generateRecordBaseParamDTO;

    private final DhagConstantConfiguration dhagConstantConfiguration;

    private final BaoxianDhagInsuredOrderMonthlyService baoxianDhagInsuredOrderMonthlyService;

    private final BaoxianDhagClaimStatisticsMonthlyService baoxianDhagClaimStatisticsMonthlyService;


    /**
     * The selection query returns distinct orderCode, groupPolicyCode and insuredCustomerNo values
     * of FREEZE records whose creation time lies in the inclusive range from bill start to bill
     * end. "orderCode" is also stored as the key field.
     */
    public DhGenerateReconciliationProcess(GenerateRecordBaseParamDTO generateRecordQueryDTO) {
        this.generateRecordBaseParamDTO = generateRecordQueryDTO;
        this.key = "orderCode";
        this.dhagConstantConfiguration = SpringApplicationContext.getBean(DhagConstantConfiguration.class);
        this.selectMapper = (BaseMapper<BaoxianPaymentRecordPO, Long>) SpringApplicationContext.getBean(BaoxianPaymentRecordMapper.class);
        this.resultMapper = (BaseMapper<BaoxianDhagClaimStatisticsMonthlyPO, Long>) SpringApplicationContext.getBean(BaoxianDhagClaimStatisticsMonthlyMapper.class);
        this.baoxianInsuranceInsuredService = SpringApplicationContext.getBean(BaoxianInsuranceInsuredService.class);
        this.baoxianDhagClaimStatisticsMonthlyService = SpringApplicationContext.getBean(BaoxianDhagClaimStatisticsMonthlyService.class);
        this.baoxianDhagInsuredOrderMonthlyService = SpringApplicationContext.getBean(BaoxianDhagInsuredOrderMonthlyService.class);
        this.queryParam = new Q().distinct().selects(key, "groupPolicyCode", "insuredCustomerNo")
                .eq("payType", PayStatusEnums.FREEZE.getCode())
                .gte("create_time", generateRecordQueryDTO.getBillStartDate())
                .lte("create_time", generateRecordQueryDTO.getBillEndDate());
    }

    @Override
    protected String[] getUpdateFields() {
        return new String[]{"logisticsFee"};
    }

    @Override
    protected void innerBatchProcess(List<BaoxianPaymentRecordPO> toProcessList) {
        // The netted order list has to exist before the statistics lookup, because the lookup is
        // keyed by the merge keys of the surviving orders. The insured map, by contrast, is built
        // from the raw batch.
        List<BaoxianPaymentRecordPO> freezeOrderList = mergerOrderCode(toProcessList);
        Map<String, BaoxianDhagClaimStatisticsMonthlyPO> existBaoxianDhagClaimStatisticsMonthlyMap = listBaoxianDhagClaimStatisticsMonthly(freezeOrderList);
        Map<String, InsuranceInsuredDTO> insuredMap = baoxianInsuranceInsuredService.listInsuranceInsured(toProcessList);
        logger.info("DhGenerateReconciliationProcess开始构建月统计账单和月账单param:{}", JSONObject.toJSON(generateRecordBaseParamDTO));

        // One entry per merge key. Inside each group the statistics record is built first because
        // every order row copies its id and claim month number.
        Map<String, PaymentReconciliationDTO> paymentReconciliationDTOMap = freezeOrderList.stream()
                .collect(Collectors.groupingBy(BaoxianPaymentRecordPO::getMergerKey,
                        Collectors.collectingAndThen(toList(), groupList -> {
                            PaymentReconciliationDTO paymentReconciliationDTO = new PaymentReconciliationDTO();
                            BaoxianDhagClaimStatisticsMonthlyPO baoxianDhagClaimStatisticsMonthlyPO = buildBaoxianDhagClaimStatisticsMonthly(groupList, existBaoxianDhagClaimStatisticsMonthlyMap, insuredMap);
                            paymentReconciliationDTO.setBaoxianDhagClaimStatisticsMonthlyPO(baoxianDhagClaimStatisticsMonthlyPO);

                            List<BaoxianDhagInsuredOrderMonthlyPO> orderList = groupList.stream()
                                            .map(p -> buildDhagInsuredOrderMonthly(p, baoxianDhagClaimStatisticsMonthlyPO, insuredMap))
                                            .collect(toList());
                            paymentReconciliationDTO.setAccountList(orderList);
                            return paymentReconciliationDTO;
                        }))
                );

        logger.info("DhGenerateReconciliationProcess开始保存月账单param:{}", JSONObject.toJSON(generateRecordBaseParamDTO));
        // Everything for this batch is written in one call, after all groups have been built.
        batchSaveTDhagClaimStatistics(paymentReconciliationDTOMap);
        logger.info("DhGenerateReconciliationProcess月账单生成结束param:{}", JSONObject.toJSON(generateRecordBaseParamDTO));
    }

    /**
     * Finds statistics records already stored for these merge keys in the current bill month. If
     * two share a merge key, the first one is kept, so a rerun of the same month updates those
     * rows instead of creating new ones.
     */
    public Map<String, BaoxianDhagClaimStatisticsMonthlyPO> listBaoxianDhagClaimStatisticsMonthly(List<BaoxianPaymentRecordPO> freezeOrderList) {
        Set<String> mergerKeyList =  freezeOrderList.stream().map(BaoxianPaymentRecordPO::getMergerKey).collect(Collectors.toSet());
        return resultMapper.list(new Q()
                        .in("mergeKey" , mergerKeyList)
                        .eq("billMonth" , generateRecordBaseParamDTO.getBillMonth())
                ).stream()
                .collect(Collectors.toMap(BaoxianDhagClaimStatisticsMonthlyPO::getMergeKey, item -> item, (o1, o2)->o1));
    }

    /**
     * Nets each order's amounts: freeze amounts count positive and unfreeze amounts negative. For
     * example, freeze 100 with unfreeze 30 gives 70 and FREEZE; freeze 100 with unfreeze 100 gives
     * 0 and AGREEMENT. A negative net such as freeze 50 with unfreeze 80 is logged and the order
     * is dropped.
     */
    private List<BaoxianPaymentRecordPO> mergerOrderCode(List<BaoxianPaymentRecordPO> list) {
        logger.info("DhGenerateReconciliationProcess查询示例保险消费记录表param:{}", JSONObject.toJSON(generateRecordBaseParamDTO));
        List<BaoxianPaymentRecordPO> unFreezeOrderList = listAllBaoxianPaymentRecords(list);

        //根据订单号分类求和
        Map<String, BaoxianPaymentRecordPO> orderCodeMap = unFreezeOrderList.stream()
                .collect(Collectors.groupingBy(BaoxianPaymentRecordPO::getOrderCode,
                        Collectors.collectingAndThen(toList(), groupList -> {
                            BigDecimal payAmount = groupList.stream()
                                    .map(p -> PayStatusEnums.UN_FREEZE.getCode().equals(p.getPayType()) ? p.getPayAmount().negate() : p.getPayAmount())
                                    .reduce(BigDecimal.ZERO, BigDecimal::add);
                            // The group's first record is reused and mutated in place to carry the
                            // net amount and type. Freeze rows are listed before unfreeze rows, so
                            // this is a freeze record whenever the order has one in the window.
                            BaoxianPaymentRecordPO paymentReconciliation = groupList.get(0);
                            paymentReconciliation.setPayAmount(payAmount);

                            if(payAmount.compareTo(BigDecimal.ZERO) > 0){
                                paymentReconciliation.setPayType(PayStatusEnums.FREEZE.getCode());
                            }else if(payAmount.compareTo(BigDecimal.ZERO) == 0){
                                paymentReconciliation.setPayType(PayStatusEnums.AGREEMENT.getCode());
                            }else{
                                logger.warn("DhGenerateReconciliationProcess数据不合法param:{},result:{}", JSONObject.toJSON(generateRecordBaseParamDTO), JSONObject.toJSON(paymentReconciliation));
                                // A null result leaves the order code in the map with no value;
                                // the filter below removes it.
                                return null;
                            }
                            return paymentReconciliation;
                        })));

       return orderCodeMap.values().stream().filter(Objects::nonNull).collect(toList());
    }

    /**
     * Freeze records are limited to the bill window, but unfreeze records may run up to the next
     * bill date. A release made after the period ends but before the next bill therefore still
     * offsets this period's freeze.
     */
    private List<BaoxianPaymentRecordPO> listAllBaoxianPaymentRecords(List<BaoxianPaymentRecordPO> list) {
        Set<String> orderCodeList = list.stream().map(BaoxianPaymentRecordPO::getOrderCode).collect(Collectors.toSet());
        //查找下个账单周期前解冻记录
        QueryParam orderQuery = new Q()
                .eq("payType", PayStatusEnums.FREEZE.getCode())
                .gte("createTime", generateRecordBaseParamDTO.getBillStartDate())
                .lte("createTime", generateRecordBaseParamDTO.getBillEndDate())
                .in("orderCode", orderCodeList);

        List<BaoxianPaymentRecordPO> unFreezeOrderList = selectMapper.list(orderQuery);

        QueryParam orderQuery2 = new Q()
                .eq("payType", PayStatusEnums.UN_FREEZE.getCode())
                .gte("createTime", generateRecordBaseParamDTO.getBillStartDate())
                .lte("createTime", generateRecordBaseParamDTO.getNextBillDate())
                .in("orderCode", orderCodeList);

        // Unfreeze rows are appended after the freeze rows. The netting step relies on this order
        // to pick a freeze record as each group's representative.
        unFreezeOrderList.addAll(selectMapper.list(orderQuery2));
        return unFreezeOrderList;
    }


    /**
     * Order rows are saved before statistics rows, each list in its own saveOrUpdateBatchWithTx
     * call.
     */
    private void batchSaveTDhagClaimStatistics(Map<String, PaymentReconciliationDTO> paymentReconciliationDTOMap) {
        List<BaoxianDhagClaimStatisticsMonthlyPO> monthlyTDhagClaimList = paymentReconciliationDTOMap.values().stream().map(PaymentReconciliationDTO::getBaoxianDhagClaimStatisticsMonthlyPO).collect(toList());
        List<BaoxianDhagInsuredOrderMonthlyPO> orderMonthlyList = paymentReconciliationDTOMap.values().stream().flatMap(p -> p.getAccountList().stream()).collect(toList());
        baoxianDhagInsuredOrderMonthlyService.saveOrUpdateBatchWithTx(orderMonthlyList);
        baoxianDhagClaimStatisticsMonthlyService.saveOrUpdateBatchWithTx(monthlyTDhagClaimList);
    }

    /**
     * Builds one bill row for a netted order and links it to its statistics record through the
     * claim id and claim month number. Insured details are looked up by the statistics record's
     * merge key.
     */
    private BaoxianDhagInsuredOrderMonthlyPO buildDhagInsuredOrderMonthly(BaoxianPaymentRecordPO p, BaoxianDhagClaimStatisticsMonthlyPO claimStatisticsMonthly, Map<String, InsuranceInsuredDTO> insuredMap) {
        BaoxianDhagInsuredOrderMonthlyPO baoxianDhagInsuredOrderMonthlyPO = new BaoxianDhagInsuredOrderMonthlyPO();
        baoxianDhagInsuredOrderMonthlyPO.setId(getId());
        baoxianDhagInsuredOrderMonthlyPO.setClaimId(claimStatisticsMonthly.getId());
        baoxianDhagInsuredOrderMonthlyPO.setClaimMonthNo(claimStatisticsMonthly.getClaimMonthNo());
        String mergeKey = claimStatisticsMonthly.getMergeKey();
        InsuranceInsuredDTO insuranceInsuredDTO = insuredMap.get(mergeKey);
        // The configured codes are defaults. A matching insured entry with a non-empty riskCode
        // replaces both the insurance code and the benefit liability code, while the company name
        // is taken whenever an entry exists.
        baoxianDhagInsuredOrderMonthlyPO.setInsuranceCode(dhagConstantConfiguration.getInsuranceCode());
        baoxianDhagInsuredOrderMonthlyPO.setBenefitLiabilityCode(dhagConstantConfiguration.getBenefitLiabilityCode());
        if(insuranceInsuredDTO != null){
            if(StringUtils.isNotEmpty(insuranceInsuredDTO.getRiskCode())){
                baoxianDhagInsuredOrderMonthlyPO.setInsuranceCode(insuranceInsuredDTO.getRiskCode());
                baoxianDhagInsuredOrderMonthlyPO.setBenefitLiabilityCode(insuranceInsuredDTO.getGetDutyCode());
            }
            baoxianDhagInsuredOrderMonthlyPO.setInsuredCompanyName(insuranceInsuredDTO.getInsuredCompanyName());
        }
        // A net-zero order gets claim month number 0 even when its statistics record carries a
        // real number.
        if(p.getPayType().equals(PayStatusEnums.AGREEMENT.getCode())){
            baoxianDhagInsuredOrderMonthlyPO.setClaimMonthNo(0);
        }
        baoxianDhagInsuredOrderMonthlyPO.setOrderCode(p.getOrderCode());
        baoxianDhagInsuredOrderMonthlyPO.setPayAmount(p.getPayAmount());
        baoxianDhagInsuredOrderMonthlyPO.setBillMonth(generateRecordBaseParamDTO.getBillMonth());
        baoxianDhagInsuredOrderMonthlyPO.setBillDate(p.getCreateTime());

        baoxianDhagInsuredOrderMonthlyPO.setBillType(dhagConstantConfiguration.getBillType());
        baoxianDhagInsuredOrderMonthlyPO.setBillNumber(dhagConstantConfiguration.getBillNumber());
        // Only the date part of the window bounds is kept, set to midnight in the JVM's default
        // time zone. An end bound late in the day therefore becomes the start of that same day.
        Date billStartTime = Date.from(generateRecordBaseParamDTO.getBillStartDate().toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant());
        Date billEndTime = Date.from(generateRecordBaseParamDTO.getBillEndDate().toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant());

        baoxianDhagInsuredOrderMonthlyPO.setBillStartTime(billStartTime);
        baoxianDhagInsuredOrderMonthlyPO.setBillEndTime(billEndTime);
        baoxianDhagInsuredOrderMonthlyPO.setBillFeeType(dhagConstantConfiguration.getBillFeeType());
        // Original fee, settlement and adjustment amounts all equal the net amount, and the
        // deduction is zero.
        baoxianDhagInsuredOrderMonthlyPO.setBillOriginFeeAmount(p.getPayAmount());

        baoxianDhagInsuredOrderMonthlyPO.setBillDeductionAmount(BigDecimal.ZERO);
        baoxianDhagInsuredOrderMonthlyPO.setSettlementAmount(p.getPayAmount());

        baoxianDhagInsuredOrderMonthlyPO.setAdjustmentAmount(p.getPayAmount());
        baoxianDhagInsuredOrderMonthlyPO.setPaymentType(dhagConstantConfiguration.getPaymentType());
        baoxianDhagInsuredOrderMonthlyPO.setBankCode(dhagConstantConfiguration.getBankCode());
        baoxianDhagInsuredOrderMonthlyPO.setBankName(dhagConstantConfiguration.getBankName());
        baoxianDhagInsuredOrderMonthlyPO.setBankAccountNumber(dhagConstantConfiguration.getBankAccountNumber());
        baoxianDhagInsuredOrderMonthlyPO.setBankAccountHolderName(dhagConstantConfiguration.getBankAccountHolderName());
        baoxianDhagInsuredOrderMonthlyPO.setPublicPrivateIndicator(dhagConstantConfiguration.getPublicPrivateIndicator());
        baoxianDhagInsuredOrderMonthlyPO.setSocialSecurityThirdPartyPaymentAmount(new BigDecimal(dhagConstantConfiguration.getSocialSecurityThirdPartyPaymentAmount()));
        return baoxianDhagInsuredOrderMonthlyPO;
    }

    /**
     * Returns the existing record for the group's merge key when one exists, so that reused record
     * only has its claim date checked. Otherwise it builds a new record.
     */
    private BaoxianDhagClaimStatisticsMonthlyPO buildBaoxianDhagClaimStatisticsMonthly(List<BaoxianPaymentRecordPO> groupList, Map<String, BaoxianDhagClaimStatisticsMonthlyPO> existClaimStatisticsMonthlyMap, Map<String, InsuranceInsuredDTO> insuredMap) {
        String mergerKey = groupList.get(0).getMergerKey();
        // Groups produced by groupingBy are never empty, so the empty fallback here is never
        // taken.
        BaoxianPaymentRecordPO minDate = groupList.stream().min(Comparator.comparing(BasePO::getCreateTime)).orElse(new BaoxianPaymentRecordPO());
        BaoxianDhagClaimStatisticsMonthlyPO baoxianDhagClaimStatisticsMonthlyPO = existClaimStatisticsMonthlyMap.get(mergerKey);
        BaoxianPaymentRecordPO paymentReconciliation = groupList.get(0);
        if (baoxianDhagClaimStatisticsMonthlyPO == null) {
            InsuranceInsuredDTO insuranceInsured = insuredMap.get(mergerKey);
            baoxianDhagClaimStatisticsMonthlyPO = new BaoxianDhagClaimStatisticsMonthlyPO();
            baoxianDhagClaimStatisticsMonthlyPO.setId(getId());
            baoxianDhagClaimStatisticsMonthlyPO.setBillMonth(generateRecordBaseParamDTO.getBillMonth());
            // The shared counter is advanced only when at least one order in the group is not net
            // zero. For example, with the counter at 5, two such new groups get 6 and 7, while a
            // group of only net-zero orders gets 0 and consumes no number.
            boolean anyMatch = groupList.stream().anyMatch(p -> !PayStatusEnums.AGREEMENT.getCode().equals(p.getPayType()));
            if (anyMatch) {
                baoxianDhagClaimStatisticsMonthlyPO.setClaimMonthNo(generateRecordBaseParamDTO.getClaimMonthNo().incrementAndGet());
            }else{
                baoxianDhagClaimStatisticsMonthlyPO.setClaimMonthNo(0);
            }
            baoxianDhagClaimStatisticsMonthlyPO.setPolicyCode(paymentReconciliation.getPolicyCode());
            baoxianDhagClaimStatisticsMonthlyPO.setGroupPolicyCode(paymentReconciliation.getGroupPolicyCode());
            baoxianDhagClaimStatisticsMonthlyPO.setInsuredCustomerNo(paymentReconciliation.getInsuredCustomerNo());

            // Insured identity fields, claim type and reason, and the mergerKey() call all happen
            // only when the insured map has an entry for this merge key.
            if (insuranceInsured != null) {
                baoxianDhagClaimStatisticsMonthlyPO.setInsuredName(insuranceInsured.getInsuredName());
                baoxianDhagClaimStatisticsMonthlyPO.setInsuredGender(insuranceInsured.getInsuredGender());
                baoxianDhagClaimStatisticsMonthlyPO.setInsuredCertType(insuranceInsured.getInsuredCertType());
                baoxianDhagClaimStatisticsMonthlyPO.setInsuredCertNo(insuranceInsured.getInsuredCertNo());
                baoxianDhagClaimStatisticsMonthlyPO.setInsuredPhone(insuranceInsured.getInsuredPhone());

                baoxianDhagClaimStatisticsMonthlyPO.setClaimType(dhagConstantConfiguration.getClaimType());
                baoxianDhagClaimStatisticsMonthlyPO.setClaimReason(dhagConstantConfiguration.getClaimReason());
                baoxianDhagClaimStatisticsMonthlyPO.mergerKey();
            }
        }

        // The claim date only ever moves earlier. An existing record dated later than this group's
        // earliest record takes that record's time and order code, while an earlier or equal date
        // is kept.
        if (baoxianDhagClaimStatisticsMonthlyPO.getClaimDate() == null || baoxianDhagClaimStatisticsMonthlyPO.getClaimDate().after(minDate.getCreateTime())) {
            baoxianDhagClaimStatisticsMonthlyPO.setClaimDate(minDate.getCreateTime());
            baoxianDhagClaimStatisticsMonthlyPO.setMinOrderCode(minDate.getOrderCode());
        }
        return baoxianDhagClaimStatisticsMonthlyPO;
    }

    /**
     * Pairs one statistics record with the order rows that belong to it, one instance per merge
     * key.
     */
    @Data
    @Accessors(chain = true)
    public static class PaymentReconciliationDTO {
        private BaoxianDhagClaimStatisticsMonthlyPO baoxianDhagClaimStatisticsMonthlyPO;
        private List<BaoxianDhagInsuredOrderMonthlyPO> accountList;
    }



    /**
     * Ids for both statistics and order rows come from SEQUtil.getUUID. Anything thrown propagates
     * to the caller unchanged.
     */
    public Long getId(){
        try {
            return SEQUtil.getUUID();
        }catch (Throwable ex){
            throw ex;
        }
    }

}
