/*
 * Declares the operations for a distributor's withdrawal receipt channels: listing the current
 * user's channels, fetching the default one, adding a channel, switching the default and removing
 * a channel, plus reading the channel types the settlement rule allows. The methods ending in
 * WithTx are the ones that write, and each declares throws Exception.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.finance.model.dto.DistributorReceiptChannelOperatorDTO;
import com.calvatro.finance.model.po.DistributorReceiptChannelPO;
import com.calvatro.finance.model.vo.DistributorReceiptChannelVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * Inherits the generic Long-keyed operations of IBaseService, typed to the channel PO and VO with
 * the stock page and query argument types.
 */
public interface DistributorReceiptChannelManage extends IBaseService<Long, DistributorReceiptChannelPO, IEntity, DistributorReceiptChannelVO, PageQueryArgs, QueryArgs> {
    /**
     * 查询收款渠道
     * @return
     */
    List<DistributorReceiptChannelVO> getReceiptChannel();

    /**
     * 获取默认渠道收款
     * @return
     */
    DistributorReceiptChannelVO getDefaultReceiptChannel();

    /**
     * 添加收款渠道
     * @param param
     * @throws Exception
     */
    void addReceiptChannelWithTx(DistributorReceiptChannelVO param) throws Exception;

    /**
     * 设置默认收款渠道
     * @param param
     * @throws Exception
     */
    void setDefaultReceiptChannelWithTx(DistributorReceiptChannelOperatorDTO param) throws Exception;
    /**
     * 删除收款渠道
     * @param param
     * @throws Exception
     */
    void delReceiptChannelWithTx(DistributorReceiptChannelOperatorDTO param) throws Exception;

    /**
     * 获取规则
     * @return
     */
    List<Integer> getChannelTypes();
}
