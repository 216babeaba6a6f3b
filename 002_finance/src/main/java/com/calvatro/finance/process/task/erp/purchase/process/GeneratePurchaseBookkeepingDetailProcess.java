/*
 * Turns the ERP purchase lines for one bill date and one company configuration into purchase
 * bookkeeping detail rows, working in batches. The constructor fills a shared query map from the
 * configuration, and it scales the configured zero-tax rates to percentages. getMaxId and
 * selectList read that same map to fetch pages of 4000 lines, and selectList overwrites maxId and
 * count in it on every call. innerBatchProcess drops lines that already have a detail row, loads
 * goods data for the rest, converts each line with convertToDetail and appends the result to the
 * inherited toAddResultList.
 */
package com.calvatro.finance.process.task.erp.purchase.process;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingDetailMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.erp.ErpOrgDoc;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseInfoDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementDateIteratorDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseRefundTypeEnum;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingDetailPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * @Description 生成采购结算明细
 **/
public class GeneratePurchaseBookkeepingDetailProcess extends AbstractBatchProcess<ErpPurchaseInfoDTO, ErpPurchaseBookkeepingDetailPO>{

    /**
     * Taken from the Spring context in the constructor, and the same mapper type is also assigned
     * to the inherited resultMapper.
     */
    private final ErpPurchaseBookkeepingDetailMapper erpPurchaseBookkeepingDetailMapper;

    /**
     * Query parameters shared by every mapper call: the constructor writes the fixed keys once,
     * and selectList replaces maxId and count on each page.
     */
    private final Map<String,Object> params = new HashMap<>();

    private final ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO;

    final ErpPurchaseSettlementCompanyConfigDTO erpPurchaseSettlementCompanyConfigDTO;

    /**
     * Rates, as percentages at scale 2, whose tax is computed as zero; the set stays empty when
     * the configuration lists none. Scale 2 matters because HashSet compares BigDecimal with
     * equals, which counts scale, and getRealRate also returns scale 2.
     */
    Set<BigDecimal> zeroTaxRateSet = new HashSet<>(4);

    @Override
    protected String[] getUpdateFields() {
        // No update fields are given, because this process only collects new rows in
        // toAddResultList.
        return new String[0];
    }

    public GeneratePurchaseBookkeepingDetailProcess(ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO) {
        this.purchaseSettlementDateIteratorDTO = purchaseSettlementDateIteratorDTO;
        this.erpPurchaseBookkeepingDetailMapper = SpringApplicationContext.getBean(ErpPurchaseBookkeepingDetailMapper.class);
        this.resultMapper = SpringApplicationContext.getBean(ErpPurchaseBookkeepingDetailMapper.class);

        Date billDate = purchaseSettlementDateIteratorDTO.getBillDate();
        this.erpPurchaseSettlementCompanyConfigDTO = purchaseSettlementDateIteratorDTO.getErpPurchaseSettlementCompanyConfigDTO();
        // A configuration whose org list is null makes stream() throw here.
        List<String> orgidList = erpPurchaseSettlementCompanyConfigDTO.getOrgList().stream().map(ErpOrgDoc::getOrgId).collect(Collectors.toList());
        params.put("ruleId",erpPurchaseSettlementCompanyConfigDTO.getPurchaseConfigType().getRuleType().getCode());
        params.put("billDate", FinDateTimeUtils.transferDateStr(billDate));
        params.put("refundPriceTypeName",erpPurchaseSettlementCompanyConfigDTO.getRefundPriceTypeName());
        params.put("orgIds",orgidList);
        params.put("supplierType",erpPurchaseSettlementCompanyConfigDTO.getSupplierType());

        List<BigDecimal> zeroTaxRateList = erpPurchaseSettlementCompanyConfigDTO.getZeroTaxRateList();
        if (CollectionUtils.isNotEmpty(zeroTaxRateList)) {
            // A configured rate of 0.03 becomes 3.00, which matches a line rate of 3 after
            // getRealRate.
            zeroTaxRateSet = zeroTaxRateList.stream().map(p -> p.multiply(CommonConst.BIG_DECIMAL_HUNDRED).setScale(2, RoundingMode.HALF_UP))
                    .collect(Collectors.toSet());
        }
    }

    @Override
    protected Long getMaxId() {
        // The start time is taken only so the elapsed time can be logged with the result.
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前", getClass().getSimpleName(), "getMaxId");
        // The value from getErpPurchaseMinId, queried with the shared params, is returned
        // unchanged as this process's starting id.
        Long maxId = erpPurchaseBookkeepingDetailMapper.getErpPurchaseMinId(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    @Override
    protected List<ErpPurchaseInfoDTO> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", getClass().getSimpleName(), "selectList", maxId);
        // These two entries overwrite the previous page's values in the shared map, so each query
        // sees only the current position and a fixed page size of 4000.
        this.params.put("maxId", maxId);
        this.params.put("count", 4000);
        List<ErpPurchaseInfoDTO> list = erpPurchaseBookkeepingDetailMapper.queryErpPurchaseInfos(this.params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "selectList", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }

    @Override
    protected void innerBatchProcess(List<ErpPurchaseInfoDTO> toProcessList) {
        // Loads the existing detail rows whose erpDtId matches any purchase line in this batch.
        QueryParam detailQ = new Q("erpDtId");
        detailQ.in("erpDtId",toProcessList.stream().map(ErpPurchaseInfoDTO::getId).collect(Collectors.toList()));
        List<ErpPurchaseBookkeepingDetailPO> detailPOS = resultMapper.list(detailQ);
        Set<Long> detailIdSet = detailPOS.stream().map(ErpPurchaseBookkeepingDetailPO::getErpDtId).collect(Collectors.toSet());
        // For example, with batch ids 1, 2 and 3 and a detail row already present for 2, only 1
        // and 3 are converted, so running the same date again does not add rows for lines already
        // recorded.
        List<ErpPurchaseInfoDTO> resultDetailPOS = toProcessList.stream().filter(o->!detailIdSet.contains(o.getId())).collect(Collectors.toList());
        if(ObjectUtil.isNotEmpty(resultDetailPOS)){
            // Goods are looked up once per distinct goodsId; if a goodsId comes back twice, the
            // merge keeps the first row.
            Map<String, ErpPurchaseInfoDTO> erpGoodsMap = erpPurchaseBookkeepingDetailMapper.queryGoodsList(resultDetailPOS.stream().map(ErpPurchaseInfoDTO::getGoodsId).collect(Collectors.toSet()))
                    .stream().collect(Collectors.toMap(ErpPurchaseInfoDTO::getGoodsId, Function.identity(), (k1,k2)->k1));
            List<ErpPurchaseBookkeepingDetailPO> toAddList = new ArrayList<>();
            for(ErpPurchaseInfoDTO p : resultDetailPOS){
                ErpPurchaseBookkeepingDetailPO detailPO = convertToDetail(p,erpGoodsMap);
                toAddList.add(detailPO);
            }

            toAddResultList.addAll(toAddList);
        }
    }

    /**
     * Builds one detail row: company fields come from the configuration, line fields from the DTO,
     * goods fields from erpGoodsMap, and the tax split from the normalized rate.
     */
    private ErpPurchaseBookkeepingDetailPO convertToDetail(ErpPurchaseInfoDTO erpPurchaseInfoDTO, Map<String, ErpPurchaseInfoDTO> erpGoodsMap) {
        Date billDate = purchaseSettlementDateIteratorDTO.getBillDate();
        ErpPurchaseBookkeepingDetailPO detailPO = new ErpPurchaseBookkeepingDetailPO();
        detailPO.setBookkeepingCompanyId(erpPurchaseSettlementCompanyConfigDTO.getBookkeepingCompanyId());
        detailPO.setBookkeepingCompanyName(erpPurchaseSettlementCompanyConfigDTO.getBookkeepingCompanyName());
        detailPO.setBookkeepingType(erpPurchaseSettlementCompanyConfigDTO.getPurchaseConfigType().getCode());
        detailPO.setBookkeepingBusiness(erpPurchaseSettlementCompanyConfigDTO.getBookkeepingBusiness());

        detailPO.setErpDtId(erpPurchaseInfoDTO.getId());
        detailPO.setBillDate(billDate);
        // billMonth holds the first day of the bill date's month.
        detailPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        detailPO.setOrgName(erpPurchaseInfoDTO.getOrgName());
        detailPO.setSupplierNo(erpPurchaseInfoDTO.getSupplierNo());
        detailPO.setSupplierName(erpPurchaseInfoDTO.getSupplierName());
        detailPO.setBillCode(erpPurchaseInfoDTO.getBillCode());
        String refundPriceTypeName = erpPurchaseInfoDTO.getKkTbjtype();
        // A refund type name that is null or not known to the enum leaves refundPriceType unset.
        ErpPurchaseRefundTypeEnum refundPriceTypeEnum = ErpPurchaseRefundTypeEnum.getByName(refundPriceTypeName);
        if(refundPriceTypeEnum!=null){
            detailPO.setRefundPriceType(refundPriceTypeEnum.getCode());
        }

        // KK_NEWCWFL的值末尾不该是重复出现X的，比如：1403034X
        // 接下来的处理：去掉末尾重复出现的X只留一个X
        String kkNewcwfl = removeDuplicateEnd(erpPurchaseInfoDTO.getKkNewcwfl());

        detailPO.setErpBillingType(kkNewcwfl);
        // This is the gross amount for now; the tax line at the end of the method overwrites it
        // with the computed tax.
        detailPO.setTaxAmount(erpPurchaseInfoDTO.getTaxAmount());
        detailPO.setCostAmount(erpPurchaseInfoDTO.getCostAmount());

        String goodsId = erpPurchaseInfoDTO.getGoodsId();
        ErpPurchaseInfoDTO goodsDTO = erpGoodsMap.get(goodsId);
        // When no goods row matches, the goods code, name and spec stay null.
        if(ObjectUtil.isNotEmpty(goodsDTO)){
            detailPO.setGoodsCode(goodsDTO.getGoodsCode());
            detailPO.setGoodsName(goodsDTO.getGoodsName());
            detailPO.setGoodsSpec(goodsDTO.getGoodsSpec());
        }

        // The rate is parsed from a string, so a null or non-numeric KK_SHLV throws here.
        BigDecimal taxRate = new BigDecimal(erpPurchaseInfoDTO.getKkShlv());
        taxRate = getRealRate(taxRate);
        detailPO.setTaxRate(taxRate);
        BigDecimal computeRate = taxRate;
        // A rate listed in zeroTaxRateSet is still stored as taxRate, but computeRate becomes 0,
        // so the net amount equals the gross amount and the tax is 0.
        if(zeroTaxRateSet.contains(computeRate)){
            computeRate = BigDecimal.ZERO;
        }
        detailPO.setComputeRate(computeRate);

        // 含税金额
        BigDecimal includeTaxAmount = ObjectUtil.defaultIfNull(erpPurchaseInfoDTO.getTaxAmount(),BigDecimal.ZERO);
        detailPO.setIncludeTaxAmount(includeTaxAmount);

        // 不含税金额
        BigDecimal notIncludeTaxAmount = includeTaxAmount.divide(BigDecimal.ONE.add(computeRate.divide(CommonConst.BIG_DECIMAL_HUNDRED,4,RoundingMode.HALF_UP)), 2, RoundingMode.HALF_UP);
        detailPO.setNotIncludeTaxAmount(notIncludeTaxAmount);

        // 税额
        detailPO.setTaxAmount(includeTaxAmount.subtract(detailPO.getNotIncludeTaxAmount()));

        return detailPO;
    }

    /**
     * 税率保留两位小数；大于100时视为放大了100倍，除以100还原
     */
    private BigDecimal getRealRate(BigDecimal dtoRate) {
        // For example, 13 becomes 13.00, 1300 becomes 13.00, and 100 stays 100.00 because only
        // values above 100 are divided.
        BigDecimal hundred = CommonConst.BIG_DECIMAL_HUNDRED;
        dtoRate = dtoRate.setScale(2,RoundingMode.HALF_UP);
        if (dtoRate.compareTo(hundred) > 0) {
            dtoRate = dtoRate.divide(hundred, 2,RoundingMode.HALF_UP);
        }
        return dtoRate;
    }

    private String removeDuplicateEnd(String str) {
        // 字符串长度小于2，不用处理，直接返回
        if (str.length() <= 1) {
            return str;
        }

        // lastChar为末尾字符
        char lastChar = str.charAt(str.length() - 1);
        // 末尾字符非X，则直接返回
        if (lastChar != 'X') {
            return str;
        }

        // 从末尾向前查找重复的X
        int i = str.length() - 2; // 从倒数第二个字符开始
        // For "1403034XXX" the index stops at the '4' at position 6, so substring(0, 7) plus one X
        // gives "1403034X"; an all-X string such as "XXX" ends with the index at -1 and returns
        // "X".
        while (i >= 0 && str.charAt(i) == lastChar) {
            i--;
        }

        // 保留末尾重复的X只留一个
        return str.substring(0, i + 1) + lastChar;
    }

}
