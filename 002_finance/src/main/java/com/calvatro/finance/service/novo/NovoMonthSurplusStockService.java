/*
 * Declares the service contract for month surplus stock: a plain and a paged stock query, a task
 * entry that pulls ERP sale-out data into stock records, two ways to change stock numbers, and a
 * paged query and update for sale-out headers with their details. It extends IBaseService keyed by
 * Long over NovoMonthSurplusStockPO and NovoMonthSurplusStockVO.
 */
package com.calvatro.finance.service.novo;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.novo.NovoAddStockParamDTO;
import com.calvatro.finance.model.dto.novo.NovoErpSaleoutDtDTO;
import com.calvatro.finance.model.dto.novo.NovoModifyErpSaleOutMtParamDTO;
import com.calvatro.finance.model.dto.novo.NovoMonthSurplusStockPageParamDTO;
import com.calvatro.finance.model.dto.novo.NovoMonthSurplusStockParamDTO;
import com.calvatro.finance.model.dto.novo.NovoMonthSurplusStockTaskParamDTO;
import com.calvatro.finance.model.po.novo.NovoMonthSurplusStockPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoErpSaleOutMtListVO;
import com.calvatro.finance.model.vo.novo.NovoMonthSurplusStockListVO;
import com.calvatro.finance.model.vo.novo.NovoMonthSurplusStockVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * Every write method returns void, so callers get no status value back. addStockNumWithTx and
 * updateStockNumWithTx take the same NovoAddStockParamDTO. The stock page comes back as a
 * PageResult, while the sale-out page uses the database layer's PageVO.
 */
public interface NovoMonthSurplusStockService extends IBaseService<Long, NovoMonthSurplusStockPO,
        IEntity, NovoMonthSurplusStockVO, PageQueryArgs, QueryArgs>{
    /** 查询库存信息 */
    List<NovoMonthSurplusStockVO> queryStockInfo(NovoMonthSurplusStockParamDTO platformOrderParamDTO);

    /** 查询库存信息分页 */
    PageResult<NovoMonthSurplusStockListVO> queryStockInfoPage(PagerRequestVO<NovoMonthSurplusStockPageParamDTO> platformOrderParamDTO);

    /** 抓取erp出库信息入库 */
    void queryAndSaveStockInfoWithTx(NovoMonthSurplusStockTaskParamDTO platformOrderParamDTO);

    /** 新品妥投补数 */
    void addStockNumWithTx(NovoAddStockParamDTO addStockParamDTO);

    /** 月剩余库存直接修改 */
    void updateStockNumWithTx(NovoAddStockParamDTO addStockParamDTO);

    /**
     * 查询出库信息分页
     */
    PageVO<NovoErpSaleOutMtListVO> queryErpSaleOutMtPage(PagerRequestVO<NovoErpSaleoutDtDTO> platformOrderParamDTO);

    /**
     * 修改出库主表和明细信息
     */
    void updateErpSaleOutMtWithTx(NovoModifyErpSaleOutMtParamDTO modifyErpSaleOutMtParamDTO);
}
