/*
 * Declares the service for ChannelSettlementBillPO records on top of the Long-keyed CRUD from
 * IBaseService, with ChannelSettlementBillVO views. Listing has two paths: PageQueryArgs through
 * queryListPage and queryListPageCount, and a raw parameter map through selectPage. Detail,
 * rebuild and the rebuild check share ChannelSettlementBillDetailDTO, while generation takes
 * ChannelSettlementParamDTO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelSettlementBillDetailDTO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillDetailVO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillVO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Map;

/**
 * 结算单流水
 */
public interface ChannelSettlementBillService extends IBaseService<Long, ChannelSettlementBillPO, IEntity, ChannelSettlementBillVO, PageQueryArgs, QueryArgs> {


    public ChannelSettlementBillDetailVO queryDetail(ChannelSettlementBillDetailDTO channelSettlementBillDetailDTO);

    public List<ChannelSettlementBillVO>  queryListPage(PageQueryArgs queryArgs);

    /**
     * This is the only method here that declares the checked Exception, so callers must catch or
     * rethrow it.
     */
    void generateSettlementBill(ChannelSettlementParamDTO channelParamDTO) throws Exception;

    void updateChannelSettlementBill(ChannelSettlementBillPO channelSettlementBillPO);
    /**
     * 审核渠道结算单
     */
    void reviewBill(Long billNo, String remark,Integer status);

    void againCreate(ChannelSettlementBillDetailDTO channelSettlementBillDetailDTO);

    /**
     * Returns a boxed Boolean and takes the same DTO type that againCreate takes, so the check can
     * be run on the same input the rebuild would get.
     */
    Boolean booleanCanAgainCreate(ChannelSettlementBillDetailDTO channelSettlementBillDetailDTO);

    Integer queryListPageCount(PageQueryArgs pageQueryArgs);

    List<ChannelSettlementBillVO> selectPage(Map<String, Object> paramMap);

    void delData(ChannelParamDTO channelParamDTO,String type);
}
