/*
 * Pages the actual file records through the inherited OdyEntityService. getMapper supplies the
 * injected mapper, and pageList turns the optional query DTO into equality and range conditions on
 * a Q before calling the inherited listPage.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ActualFileRecordMapper;
import com.calvatro.finance.model.dto.b2c.CheckFileRecordQueryDTO;
import com.calvatro.finance.model.po.channel.ActualFileRecordPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.ActualFileRecordVO;
import com.calvatro.finance.service.b2c.ICheckActualFileRecordService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 支付流水文件记录 服务实现: the pay flow statement files fetched per channel store, paged newest
 * first.
 */
@Service
public class CheckActualFileRecordServiceImpl extends OdyEntityService<ActualFileRecordPO, ActualFileRecordVO, PageQueryArgs, QueryArgs,
        ActualFileRecordMapper> implements ICheckActualFileRecordService {

    @Resource
    private ActualFileRecordMapper actualFileRecordMapper;

    @Override
    protected ActualFileRecordMapper getMapper() {
        return actualFileRecordMapper;
    }

    /**
     * Filters by channel, store, platform, merchant account and the bill date range (whole days);
     * unset filters are left out.
     */
    @Override
    public PageVO<ActualFileRecordVO> pageList(PageRequestVO<CheckFileRecordQueryDTO> pageRequestVO) {
        QueryParam queryParam = new Q();
        CheckFileRecordQueryDTO dto = pageRequestVO.getObj();
        // A null obj means no filters: the query then returns every record, still sorted by id
        // descending and paged.
        if (dto != null) {
            // Empty strings count as unset for channel and merchant account, while storeId and
            // platformCode are skipped only when null.
            if (StringUtils.isNotEmpty(dto.getChannelCode())) {
                queryParam.eq("channelCode", dto.getChannelCode());
            }
            if (dto.getStoreId() != null) {
                queryParam.eq("storeId", dto.getStoreId());
            }
            if (dto.getPlatformCode() != null) {
                queryParam.eq("platformCode", dto.getPlatformCode());
            }
            if (StringUtils.isNotEmpty(dto.getMerchantAccountNo())) {
                queryParam.eq("merchantAccountNo", dto.getMerchantAccountNo());
            }
            // The start is widened to the start of its day and the end to the end of its day, so
            // both bounds are inclusive; a start and end on the same day match every record billed
            // on that day.
            if (dto.getBillDateStart() != null) {
                queryParam.gte("billDate", FinDateUtils.getStartTime(dto.getBillDateStart()));
            }
            if (dto.getBillDateEnd() != null) {
                queryParam.lte("billDate", FinDateUtils.getEndTime(dto.getBillDateEnd()));
            }
        }
        // The order is newest first by id, and paging uses the request's currentPage and
        // itemsPerPage unchanged.
        queryParam.desc("id");
        return this.listPage(queryParam, pageRequestVO.getCurrentPage(), pageRequestVO.getItemsPerPage());
    }
}
