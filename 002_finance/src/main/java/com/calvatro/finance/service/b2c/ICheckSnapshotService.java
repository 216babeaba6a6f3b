/*
 * Declares service operations on CheckSnapshotPO records and adds one waybill compensation call to
 * the shared base service.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.dto.b2c.ErpOrderWaybillDTO;
import com.calvatro.finance.model.po.b2c.CheckSnapshotPO;
import com.calvatro.finance.model.vo.b2c.CheckSnapshotVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/*
 订单（商户、渠道或卡券）差异 快照表 服务类
 */
public interface ICheckSnapshotService extends IBaseService<Long, CheckSnapshotPO, IEntity, CheckSnapshotVO, PageQueryArgs, QueryArgs>{
    /**
     * Has the same signature as the compensateOrderWaybill in ICheckPoolService, and takes an
     * ErpOrderWaybillDTO.
     */
    void compensateOrderWaybill(ErpOrderWaybillDTO erpOrderWaybillDTO);
}
