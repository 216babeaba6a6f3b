/*
 * Declares the bookkeeping range configuration service over ErpPurchaseBookkeepingRangeConfigPO on
 * top of the generic Long-keyed IBaseService. It groups four option lookups that return
 * PurchaseBookkeepingTypeVO lists, two queryRangeConfigList overloads, and add, edit and delete
 * calls that report through Result.
 */
package com.calvatro.finance.service.erp.purchase;

import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingConfigDeleteDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingRangeConfigAddDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingRangeConfigEditDTO;
import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingRangeConfigListDTO;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseBusinessTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingRangeConfigPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingRangeConfigListVO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingRangeConfigVO;
import com.calvatro.finance.model.vo.erp.purchase.PurchaseBookkeepingTypeVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface PurchaseBookkeepingRangeConfigService extends IBaseService<Long, ErpPurchaseBookkeepingRangeConfigPO, IEntity, PurchaseBookkeepingRangeConfigVO, PageQueryArgs, QueryArgs> {
    List<PurchaseBookkeepingTypeVO> getBusinessList(Integer accountingType);

    List<PurchaseBookkeepingTypeVO> getSupplierTypeList();

    /**
     * Only this lookup is narrowed by a Long businessMode; getBusinessList takes an Integer
     * accounting type and the other two take nothing.
     */
    List<PurchaseBookkeepingTypeVO> getPaymentTypeList(Long businessMode);

    List<PurchaseBookkeepingTypeVO> getRefundPriceTypeList();

    /**
     * Paged overload: takes a PagerRequestVO filter and returns a PageResult of
     * PurchaseBookkeepingRangeConfigListVO rows.
     */
    PageResult<PurchaseBookkeepingRangeConfigListVO> queryRangeConfigList(PagerRequestVO<PurchaseBookkeepingRangeConfigListDTO> dto);

    /**
     * Unpaged overload keyed by two enums and a list of supplier ids, returning
     * PurchaseBookkeepingRangeConfigVO rows rather than list rows. Because the parameter types
     * differ, a call resolves to one overload or the other by its arguments.
     */
    List<PurchaseBookkeepingRangeConfigVO> queryRangeConfigList(ErpPurchaseConfigTypeEnum configType, ErpPurchaseBusinessTypeEnum businessType,List<Long> supplierId);

    /**
     * 删除记账范围配置
     * @param dto
     * @return
     */
    Result rangeConfigDelete(PurchaseBookkeepingConfigDeleteDTO dto);

    Result addRangeConfig(PurchaseBookkeepingRangeConfigAddDTO dto);

    Result editRangeConfig(PurchaseBookkeepingRangeConfigEditDTO dto);
}
