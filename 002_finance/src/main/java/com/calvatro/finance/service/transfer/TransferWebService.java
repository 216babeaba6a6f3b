package com.calvatro.finance.service.transfer;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.transfer.OfflineTransferDTO;
import com.calvatro.finance.model.dto.transfer.ToExamineDTO;
import com.calvatro.finance.model.dto.transfer.ToExamineSettingDTO;
import com.calvatro.finance.model.dto.transfer.TransferListParamsDTO;
import com.calvatro.finance.model.po.transfer.TransferConfigPO;
import com.calvatro.finance.model.po.transfer.TransferPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.transfer.TransferVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 出纳转账服务
 *
 */
public interface TransferWebService extends IBaseService<Long, TransferPO, IEntity, TransferVO, PageQueryArgs, QueryArgs> {

    /**
     * 根据参数分页查询转账列表
     *
     * @return
     */
    PageVO<TransferVO> listByParams(PagerRequestVO<TransferListParamsDTO> pagerRequestVO);

    /**
     * 查询转账审核配置
     *
     * @return
     */
    List<TransferConfigPO> queryToExamineSetting();

    /**
     * 转账审核设置
     *
     * @param obj
     * @return
     */
    Integer toExamineSetting(ToExamineSettingDTO obj);

    /**
     * 转账审核
     *
     * @param toExamine
     * @return
     */
    Integer toExamine(ToExamineDTO toExamine);

    /**
     * 线下转账
     *
     * @param offlineTransfer
     * @return
     */
    Integer offlineTransfer(OfflineTransferDTO offlineTransfer);

    /**
     * 失败转账重试
     *
     * @param toExamine
     * @return
     */
    Integer transferRetry(ToExamineDTO toExamine);

    /**
     * 通知客服
     *
     * @param transfer
     */
    void notifyCustomerService(TransferPO transfer);
}
