/*
 * Declares service operations on CheckPoolPO records: a waybill compensation from an
 * ErpOrderWaybillDTO, a paged list query, and a save driven by a CheckDiffOperationLogDTO.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.CheckDiffOperationLogDTO;
import com.calvatro.finance.model.dto.b2c.CheckPoolQueryDTO;
import com.calvatro.finance.model.dto.b2c.ErpOrderWaybillDTO;
import com.calvatro.finance.model.po.b2c.CheckPoolPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 * 差异订单池 服务类
 * </p>
 */
public interface ICheckPoolService extends IBaseService<Long, CheckPoolPO, IEntity, CheckPoolVO, PageQueryArgs, QueryArgs>{

    /**
     * ICheckSnapshotService declares the same compensateOrderWaybill signature on
     * ErpOrderWaybillDTO, so one DTO can be passed to both services.
     */
    void compensateOrderWaybill(ErpOrderWaybillDTO erpOrderWaybillDTO);

    /**
     * Takes a PageRequestVO wrapping a CheckPoolQueryDTO and returns a PageVO of CheckPoolVO.
     */
    PageVO<CheckPoolVO> pageList(PageRequestVO<CheckPoolQueryDTO> queryDTO);

    /**
     * Takes a CheckDiffOperationLogDTO rather than a CheckPoolPO and returns nothing.
     */
    void saveResponsibleDept(CheckDiffOperationLogDTO checkDiffOperationLogDTO);
}
