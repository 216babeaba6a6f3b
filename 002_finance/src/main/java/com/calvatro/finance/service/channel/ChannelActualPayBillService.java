/*
 * Declares the service for ChannelActualPayBillPO records beyond the generic base operations. Both
 * added methods take a ChannelCheckParamDTO from the channel check task package.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.vo.channel.ChannelActualPayBillVO;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ChannelActualPayBillService extends IBaseService<Long, ChannelActualPayBillPO, IEntity, ChannelActualPayBillVO, PageQueryArgs, QueryArgs> {


    /**
     * Returns nothing, so callers can see its effect only by querying the stored data afterwards.
     */
    void actualBillIntoPool(ChannelCheckParamDTO param);

    /**
     * 获取实际打款流水信息，同步订单编号到支付单号
     */
    void syncOrderCodeToPool(ChannelCheckParamDTO param);
}
