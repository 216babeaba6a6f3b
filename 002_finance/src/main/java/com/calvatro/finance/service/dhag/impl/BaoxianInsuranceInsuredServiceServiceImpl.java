/*
 * Looks up insured-person data for a list of payment records and indexes it by group policy and
 * insured customer. Records are first de-duplicated by merger key, so the mapper receives each key
 * once.
 */
package com.calvatro.finance.service.dhag.impl;

import com.calvatro.finance.business.mapper.dhag.BaoxianInsuranceInsuredMapper;
import com.calvatro.finance.model.dto.dhag.InsuranceInsuredDTO;
import com.calvatro.finance.model.po.dhag.BaoxianPaymentRecordPO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutBookkeepingDetailVO;
import com.calvatro.finance.service.dhag.BaoxianInsuranceInsuredService;
import com.calvatro.finance.service.dhag.FinanceBaseServiceImpl;
import com.calvatro.finance.utils.FilterUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BaoxianInsuranceInsuredServiceServiceImpl extends
        FinanceBaseServiceImpl<BaoxianPaymentRecordPO, ErpSaleOutBookkeepingDetailVO, PageQueryArgs, QueryArgs, BaoxianInsuranceInsuredMapper>
        implements BaoxianInsuranceInsuredService {

    @Resource
    private BaoxianInsuranceInsuredMapper baoxianInsuranceInsuredMapper;

    @Override
    protected BaoxianInsuranceInsuredMapper getMapper() {
        return baoxianInsuranceInsuredMapper;
    }

    @Override
    public Map<String, InsuranceInsuredDTO> listInsuranceInsured(List<BaoxianPaymentRecordPO> paymentReconciliations) {
        // Duplicates by getMergerKey are dropped before the query, which keeps the mapper's input
        // free of repeated keys.
        paymentReconciliations = FilterUtils.distinctList(paymentReconciliations, BaoxianPaymentRecordPO::getMergerKey);
        // When two rows share the same key, the merge function keeps the first, so toMap does not
        // throw on duplicates.
        return baoxianInsuranceInsuredMapper.listInsuranceInsured(paymentReconciliations).stream().collect(Collectors.toMap(p -> p.getGroupPolicyCode() + "#" + p.getInsuredCustomerNo(), Function.identity(), (o1, o2) -> o1));
    }
}
