/*
 * Declares the company-level bookkeeping configuration service over
 * ErpPurchaseBookkeepingCompanyConfigPO, extending the generic Long-keyed IBaseService. Beyond the
 * generic operations it offers a tax rate list, a company config list filtered by accounting type,
 * and add, edit and delete calls that each report through a Result rather than a typed value.
 */
package com.calvatro.finance.service.erp.purchase;

import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingCompanyConfigAddDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingCompanyConfigEditDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingConfigDeleteDTO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingCompanyConfigPO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingCompanyConfigListVO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingCompanyConfigVO;
import com.calvatro.finance.model.vo.erp.purchase.TaxRateVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface PurchaseBookkeepingCompanyConfigService extends
        IBaseService<Long, ErpPurchaseBookkeepingCompanyConfigPO, IEntity, PurchaseBookkeepingCompanyConfigVO, PageQueryArgs, QueryArgs> {
    List<TaxRateVO> getTaxRateList();

    List<PurchaseBookkeepingCompanyConfigListVO> getCompanyConfigList(Integer accountingType);

    /**
     * Deletion takes the shared PurchaseBookkeepingConfigDeleteDTO, the same type the range and
     * supplier check-info config deletes accept.
     */
    Result companyConfigDelete(PurchaseBookkeepingConfigDeleteDTO dto);

    Result addCompanyConfig(PurchaseBookkeepingCompanyConfigAddDTO dto);

    Result editCompanyConfig(PurchaseBookkeepingCompanyConfigEditDTO dto);
}
