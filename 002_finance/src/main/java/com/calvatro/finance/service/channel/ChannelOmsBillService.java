/*
 * Declares the service for ChannelOmsBillPO records, adding a single pull operation driven by
 * ChannelBaseParamDTO to the Long-keyed CRUD from IBaseService.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.po.channel.ChannelOmsBillPO;
import com.calvatro.finance.model.vo.channel.ChannelOmsBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * The pull declares RuntimeException, which puts no checked-exception duty on callers, so its
 * failures surface unchecked.
 */
public interface ChannelOmsBillService extends IBaseService<Long, ChannelOmsBillPO, IEntity, ChannelOmsBillVO, PageQueryArgs, QueryArgs> {

    /**
     * 拉取oms理论订单
     */
    public void pull(ChannelBaseParamDTO baseParamDTO) throws RuntimeException;

}
