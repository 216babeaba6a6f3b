package com.calvatro.finance.service.erp.purchase;

import com.calvatro.finance.model.dto.erp.purchase.PurchaseBookkeepingConfigDeleteDTO;
import com.calvatro.finance.model.dto.erp.purchase.SupplierCheckInfoConfigAddDTO;
import com.calvatro.finance.model.dto.erp.purchase.SupplierCheckInfoConfigEditDTO;
import com.calvatro.finance.model.po.erp.purchase.SupplierCheckInfoConfigPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.erp.purchase.SupplierCheckInfoConfigListVO;
import com.calvatro.finance.model.vo.erp.purchase.SupplierCheckInfoConfigVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * desc: 供应商开票信息 业务类
 *
 */
public interface SupplierCheckInfoConfigService extends IBaseService<Long, SupplierCheckInfoConfigPO, IEntity, SupplierCheckInfoConfigVO, PageQueryArgs, QueryArgs> {
    /**
     * 查询供应商开票信息配置list
     *
     * @param query
     * @return
     */
    PageResult<SupplierCheckInfoConfigListVO> querySupplierCheckInfoConfigList(PagerRequestVO query);

    /**
     * 供应商开票信息配置删除
     * @param dto
     * @return
     */
    Result supplierCheckInfoConfigDelete(PurchaseBookkeepingConfigDeleteDTO dto);

    /**
     * 供应商开票信息配置新增
     * @param dto
     * @return
     */
    Result addSupplierCheckInfoConfig(SupplierCheckInfoConfigAddDTO dto);

    /**
     * 供应商开票信息编辑
     * @param dto
     * @return
     */
    Result editSupplierCheckInfoConfig(SupplierCheckInfoConfigEditDTO dto);
}
