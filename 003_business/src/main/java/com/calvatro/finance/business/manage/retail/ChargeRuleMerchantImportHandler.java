/*
 * Imports merchant rows from an uploaded sheet into one charge rule. It sets the company and the
 * request's ut and domain_info_key in the thread context, then looks up every distinct merchant
 * code in a single merchant-service call. Each row is checked against that lookup. Every merchant
 * the lookup found is passed in one batch to MerchantChargeRuleManager.addMerchantWithTx, and the
 * codes it reports as already bound become per-row messages. The returned ExcelMsg list holds all
 * row errors, so an empty list means every row was accepted.
 */
package com.calvatro.finance.business.manage.retail;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.model.dto.retail.MerchantImportDTO;
import com.calvatro.finance.model.enums.RetailMerchantChargeOperateEnum;
import com.calvatro.finance.model.vo.retail.ChargeSuitMerchant;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.util.value.ValueUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.MerchantGetMerchantPageRequest;
import ody.soa.merchant.response.MerchantGetMerchantPageResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 零售-商家导入处理
 *
 */
@Service
public class ChargeRuleMerchantImportHandler implements IAsyncDataImportHandler<MerchantImportDTO> {
    @Resource
    private IAsyncDataImportAware<MerchantImportDTO> asyncDataImportAware;
    
    /**
     * Does the persistence and log writing; the code list it returns drives the "already exists"
     * messages.
     */
    @Resource
    private MerchantChargeRuleManager merchantChargeRuleManager;
    
    @Override
    public IAsyncDataImportAware<MerchantImportDTO> getAsyncDataImportAware() {
        return asyncDataImportAware;
    }
    
    @Override
    public List<ExcelMsg> importData(List<MerchantImportDTO> data, DataImportParam dataImportParam) {
        // Set before the try block so the finally clean-up also covers failures while reading
        // parameters; the manager reads this id back and uses the same 2915 only when it is
        // absent.
        SystemContext.setCompanyId(2915L);
        try {
            String ut = ValueUtils.convert(dataImportParam.getParameters().get("ut"),String.class);
            String domainInfoKey = ValueUtils.convert(dataImportParam.getParameters().get("domain_info_key"),String.class);
            EmployeeContainer.setUt(ut);
            SystemContext.put("domain_info_key", domainInfoKey);
            // The lookup runs first because validation needs the map to flag unknown codes.
            Map<String, MerchantGetMerchantPageResponse> merchantMap = this.queryMerchantInfoByCode(data);
            List<ExcelMsg> errors = this.validateMerchant(data, merchantMap);
            // With no merchant found, every row has already been flagged as empty, duplicate or
            // unknown, so nothing is saved.
            if( MapUtils.isEmpty(merchantMap) ){
                return errors;
            }
            // Saves all found merchants even when other rows failed validation, since rows with
            // bad codes have no map entry. The returned codes are those already bound for the
            // company, and none of them were inserted.
            List<String> codeList = this.batchSaveMerchant(dataImportParam, merchantMap);
            // Every row whose code is in that list gets "merchant code already exists", including
            // repeated rows that already carry a duplicate message.
            List<ExcelMsg>  existMsg = data.stream().filter(p -> codeList.contains(p.getCode())).map(k -> new ExcelMsg(k.getRow(), "商家编码已存在")).collect(Collectors.toList());
            errors.addAll(existMsg);
            return errors;
        } finally {
            // Clears the context set at the top on every exit path.
            SystemContext.clean();
        }
    }

    /**
     * All merchants get the same chargeRuleId from the import parameters. The import_merchant
     * operate code makes the manager write a single log entry naming the uploaded file, not one
     * per merchant.
     */
    private List<String> batchSaveMerchant(DataImportParam dataImportParam, Map<String, MerchantGetMerchantPageResponse> merchantMap) {
        Long chargeRuleId = ValueUtils.convert(dataImportParam.getParameters().get("chargeRuleId"),Long.class);
        List<ChargeSuitMerchant> chargeSuitMerchantList = merchantMap.values().stream().map(p -> {
            ChargeSuitMerchant chargeSuitMerchant = new ChargeSuitMerchant();
            chargeSuitMerchant.setMerchantCode(p.getMerchantCode());
            chargeSuitMerchant.setMerchantName(p.getMerchantName());
            chargeSuitMerchant.setMerchantId(p.getMerchantId());
            chargeSuitMerchant.setChargeRuleId(chargeRuleId);
            return chargeSuitMerchant;
        }).collect(Collectors.toList());
        String filename = dataImportParam.getFilename();
        List<String> codeList = merchantChargeRuleManager.addMerchantWithTx(chargeSuitMerchantList, RetailMerchantChargeOperateEnum.import_merchant.getCode(),filename);
        return codeList;
    }

    /**
     * 根据商家编码,批量查询商家信息
     * @param data
     * @return
     */
    private Map<String, MerchantGetMerchantPageResponse> queryMerchantInfoByCode(List<MerchantImportDTO> data) {
        // Codes are de-duplicated and the page size is set to their count, so one request can
        // return every match; for example, rows A, A, B ask for two items.
        List<String> merchantCodes = data.stream().map(MerchantImportDTO::getCode).distinct().collect(Collectors.toList());
        MerchantGetMerchantPageRequest req = new MerchantGetMerchantPageRequest();
        req.setMerchantCodes(merchantCodes);
        Long companyId = ObjectUtils.defaultIfNull(SystemContext.getCompanyId(), 2915L);
        req.setCompanyId(companyId);
        req.setItemsPerPage(merchantCodes.size());
        // Stays an empty immutable map when the service returns null or no data; toMap would throw
        // if the response held the same merchant code twice.
        Map<String, MerchantGetMerchantPageResponse> merchantMap = Collections.emptyMap();
        PageResponse<MerchantGetMerchantPageResponse> merchantInfoRsp = SoaSdk.invoke(req);
        if( merchantInfoRsp != null && CollectionUtils.isNotEmpty(merchantInfoRsp.getData())){
            merchantMap = merchantInfoRsp.getData().stream().collect(Collectors.toMap(MerchantGetMerchantPageResponse::getMerchantCode, Function.identity()));
        }
        return merchantMap;
    }

    /**
     * Walks the rows in order and reports at most one message per row, using codeMap as a
     * seen-set. A code is recorded before the existence check. For rows A, A, B with only A known,
     * the first A passes, the second A is reported as a duplicate and B as nonexistent.
     */
    private List<ExcelMsg>  validateMerchant(List<MerchantImportDTO> data,Map<String, MerchantGetMerchantPageResponse> merchantMap){
        Map<String, String> codeMap = new HashMap<>();
        List<ExcelMsg>  errors = Lists.newArrayList();
        for (MerchantImportDTO p : data) {
            String code = p.getCode();
            if( StringUtils.isEmpty(code) ){
               ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "商家编码为空");
               errors.add(excelMsg);
               continue;
            }
            if( codeMap.containsKey(code)){
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "商家编码重复");
                errors.add(excelMsg);
                continue;
            }
            codeMap.put(code, code);
            if( MapUtils.isEmpty(merchantMap) || !merchantMap.containsKey(code)){
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "商家编码不存在");
                errors.add(excelMsg);
            }
        }
        return errors;
    }
    
    
    
    @Override
    public String getImportType() {
        return "chargeRuleMerchantImport";
    }
}
