/*
 * Service contract on FinanceBaseService over payment record POs; its one extra method takes a
 * list of payment records and returns insured details in a map keyed by String.
 */
package com.calvatro.finance.service.dhag;

import com.calvatro.finance.model.dto.dhag.InsuranceInsuredDTO;
import com.calvatro.finance.model.po.dhag.BaoxianPaymentRecordPO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutBookkeepingDetailVO;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Map;

/**
 *  服务类
 *
 */
public interface BaoxianInsuranceInsuredService extends FinanceBaseService<Long, BaoxianPaymentRecordPO, IEntity, ErpSaleOutBookkeepingDetailVO, PageQueryArgs, QueryArgs> {
    Map<String, InsuranceInsuredDTO> listInsuranceInsured(List<BaoxianPaymentRecordPO> paymentRecordPOS);
}
