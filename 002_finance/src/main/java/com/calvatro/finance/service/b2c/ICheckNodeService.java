/*
 * Declares service operations on CheckNodePO records: lock attempts, saving top nodes and nodes,
 * finishing nodes by id, checking for a doing top node, paging, and finding a top id. The tryLock
 * pair and the existsDoingTopNode pair each accept either separate fields or a ready CheckNodePO.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.common.CheckNodeQueryDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckNodeVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 */
public interface ICheckNodeService extends IBaseService<Long, CheckNodePO, IEntity, CheckNodeVO, PageQueryArgs, QueryArgs> {

    /**
     * Both tryLock overloads return a boxed Long, so a caller that unboxes the result must guard
     * against null.
     */
    Long tryLock(ErpPaymentChainDTO erpPaymentChainDTO, String topSerialNo);

    Long tryLock(CheckNodePO checkNodePO);

    /**
     * saveTopNode and saveNode below both take a CheckNodePO and return a boxed Long.
     */
    Long saveTopNode(CheckNodePO checkNodePO);

    Long saveNode(CheckNodePO checkNodePO);

    /**
     * Takes one TaskStatusEnum value for the whole list of ids.
     */
    void finishNodes(List<Long> batchIds, TaskStatusEnum successStatus);

    /**
     * Returns a CheckNodePO rather than a boolean, so callers test the returned object itself.
     */
    CheckNodePO existsDoingTopNode(PlatformCodeEnum taskType, Long businessId);

    CheckNodePO existsDoingTopNode(CheckNodePO checkNodePO);

    PageVO<CheckNodeVO> pageList(PageRequestVO<CheckNodeQueryDTO> pageRequestVO);

    /**
     * Single-id counterpart of finishNodes; it takes no status argument.
     */
    void finishNodeById(Long id);

    /**
     * Returns a boxed Long for a CheckNodeQueryDTO, so unboxing a null result would throw.
     */
    Long findTopId(CheckNodeQueryDTO queryDTO);
}
