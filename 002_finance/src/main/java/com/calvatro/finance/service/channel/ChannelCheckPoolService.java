/*
 * Declares the check pool service, where actual pay bills and ERP bills are merged as pool rows.
 * Both merge methods take a bill list, the original pool row, the check task parameters and a
 * company id. Status processing then takes the final pool row and a last check time. Later
 * operations snapshot the pool, move rows by check time and type, delete rows by status and type,
 * and locate difference reasons, each scoped by a ChannelParamDTO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.channel.ChannelCheckPoolListParamsDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelErpBillPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolVO;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;
import java.util.List;

public interface ChannelCheckPoolService extends IBaseService<Long, ChannelCheckPoolPO, IEntity, ChannelCheckPoolVO, PageQueryArgs, QueryArgs> {

    /**
     * Pairs a list of actual pay bills with the pool row they are merged against and a company id;
     * erpMergeIntoPool below has the same shape for ERP bills.
     */
    void actualMergeIntoPool(List<ChannelActualPayBillPO> billList,ChannelCheckPoolPO originalCheckPoolData,ChannelCheckParamDTO param, Long companyId);

    void erpMergeIntoPool(List<ChannelErpBillPO> billList,ChannelCheckPoolPO originalCheckPoolData,ChannelCheckParamDTO param, Long companyId);

    /**
     * Takes the pool row as it stands after merging, together with the last check time.
     */
    void checkStatusProcess(ChannelCheckPoolPO finalCheckPoolData,Date lastCheckTime);

    void batchUpdateBillCheckInfos(List<ChannelCheckPoolPO> billList);

    List<ChannelCheckPoolPO> listByCheckPoolQueryParam(CheckPoolQueryParam param);

    /**
     * Takes the latest check time, a CheckTypeEnum and a snapshot type string, scoped by the
     * channel parameter.
     */
    void checkPoolSnapshot(Date maxCheckTime, CheckTypeEnum checkType, String snapshotType, ChannelParamDTO channelParamDTO);

    void poolDataProcess(CheckTypeEnum checkType,ChannelCheckParamDTO param);

    void moveToAgreement(Date checkTime,Integer checkType,ChannelParamDTO channelParamDTO);

    /**
     * Status and type are raw Integers here, while poolDataProcess takes CheckTypeEnum, so callers
     * must supply the numeric values themselves.
     */
    void delPoolDataByCheckTypeAndCheckStatus(Integer checkStatus,Integer checkType, ChannelParamDTO channelParamDTO);

    /**
     * The bill month is passed as a String, not a Date, unlike the check-time methods around it.
     */
    void copyRollingDataToSourceData(String billMonth, ChannelParamDTO channelParam);

    void locateDiffReason(ChannelParamDTO channelParamDTO, Date checkTime);

    void batchAddPoolData(List<ChannelCheckPoolPO> addData);

    /**
     * The String array names which fields of each row are written, so columns left out of it are
     * not part of the update.
     */
    void batchUpdatePoolData(List<ChannelCheckPoolPO> addData, String[] updateFieldName);

    /**
     * notOrderQueryList below takes the same request type and returns the same page type, but
     * lists entries that have no order number.
     */
    public PageVO<ChannelCheckPoolVO> queryList(PagerRequestVO<ChannelCheckPoolListParamsDTO> pagerRequestVO);

    /**
     * 分页查询无订单号的回款单边
     */
    PageVO<ChannelCheckPoolVO> notOrderQueryList(PagerRequestVO<ChannelCheckPoolListParamsDTO> pagerRequestVO);
}
