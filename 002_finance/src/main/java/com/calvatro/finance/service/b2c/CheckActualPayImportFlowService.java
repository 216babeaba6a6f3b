/*
 * Declares the service contract for CheckImportActualFlowPO records on top of the shared base
 * service, which is typed on Long, that PO, IEntity, CheckActualPayFlowImportVO and the two query
 * argument types. It adds one list query and one bill-generation call.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowDTO;
import com.calvatro.finance.model.po.b2c.CheckImportActualFlowPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckActualPayFlowImportVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * <p>
 * 渠道导入实际财务流水 服务类
 * </p>
 */
public interface CheckActualPayImportFlowService extends IBaseService<Long, CheckImportActualFlowPO, IEntity, CheckActualPayFlowImportVO, PageQueryArgs, QueryArgs> {
    /**
     * Takes a PagerRequestVO wrapping a ChannelImportActualFlowDTO but returns a plain List, not a
     * PageVO, so this call gives the caller no page total.
     */
    List<CheckActualPayFlowImportVO> queryChannelActualPayImportFlowList(PagerRequestVO<ChannelImportActualFlowDTO> pageDTO);

    /**
     * Returns nothing, so a caller sees the outcome only through side effects or a thrown
     * exception.
     */
    void generateActualImportBill(ErpPaymentChainDTO erpPaymentChainDTO);
}
