/*
 * A service contract over the merchant actual pay flow entity. A list query and its count take the
 * same ActualPayFlowDTO filter, and pull serves a merchant base-data task.
 */
package com.calvatro.finance.service.merchant;

import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.bill.ActualPayFlowPO;
import com.calvatro.finance.model.vo.merchant.ActualPayFlowVO;
import com.calvatro.finance.process.task.merchant.MerchantBaseDataTaskParamDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 商家实际支付流水 服务类: reconciliation file rows and the pull of a merchant's pay flows.
 */
public interface ActualPayFlowService extends IBaseService<Long, ActualPayFlowPO, IEntity, ActualPayFlowVO, PageQueryArgs, QueryArgs> {

    List<ActualPayFlowPO> queryReconciliationFileList(ActualPayFlowDTO baseParam);

    Integer queryReconciliationFileListCount(ActualPayFlowDTO baseParam);

    /**
     * pull returns a plain Object, so this interface gives callers no type for its result.
     */
    Object pull(MerchantBaseDataTaskParamDTO dto);
}
