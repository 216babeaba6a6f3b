/*
 * Declares the service for third-party fee expressions on the shared base service and adds one
 * lookup by channel.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.RetailThirdExpressionPO;
import com.calvatro.finance.model.vo.retail.RetailThirdExpressionVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface RetailThirdExpressionService
        extends IBaseService<Long, RetailThirdExpressionPO, IEntity, RetailThirdExpressionVO, PageQueryArgs, QueryArgs> {
    /**
     * Takes a list of channel codes and returns expression POs, not VOs, for the given channels in
     * one call.
     */
    List<RetailThirdExpressionPO> listChannelAvailable(List<String> channelCodeList);
}
