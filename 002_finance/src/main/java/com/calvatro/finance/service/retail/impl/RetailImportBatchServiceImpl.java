/*
 * Paged search over retail import batches for the admin list views. Each method builds a
 * QueryParam from the filters in the request's obj, sorts newest first, and then starts PageHelper
 * paging just before the inherited list() call. The Page that list() returns carries both the rows
 * and the total count, which are copied into a PageVO. getMapper hands the injected mapper to the
 * OdyEntityService base, which list() relies on.
 */
package com.calvatro.finance.service.retail.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.retail.RetailImportBatchMapper;
import com.calvatro.finance.model.dto.retail.RetailImportBatchDTO;
import com.calvatro.finance.model.dto.retail.RetailImportThirdAmountStatisticDTO;
import com.calvatro.finance.model.enums.retail.RetailImportEnum;
import com.calvatro.finance.model.po.retail.RetailImportBatchPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailImportBatchVO;
import com.calvatro.finance.service.retail.RetailImportBatchService;
import com.calvatro.monitor.util.DateUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class RetailImportBatchServiceImpl extends OdyEntityService<RetailImportBatchPO, RetailImportBatchVO, PageQueryArgs, QueryArgs, RetailImportBatchMapper> implements RetailImportBatchService {

    @Resource
    private RetailImportBatchMapper mapper;

    @Override
    public PageVO<RetailImportBatchVO> listPage(PageRequestVO<RetailImportBatchDTO> pageRequestDTO) {
        logger.info("listPage pageRequestDTO:{}", JSON.toJSONString(pageRequestDTO));
        QueryParam queryParam = new QueryParam();
        RetailImportBatchDTO obj = pageRequestDTO.getObj();
        if (!ObjectUtils.isEmpty(obj.getImportTimeStart())) {
            // Dates are formatted as "yyyy-MM-dd HH:mm:ss" strings, and gte/lte make both ends
            // inclusive. A start of 10:00:00 and an end of 12:00:00 match rows created at exactly
            // either time.
            queryParam.gte("createTime", DateUtil.getFormatDateTime(obj.getImportTimeStart(), "yyyy-MM-dd HH:mm:ss"));
        }
        if (!ObjectUtils.isEmpty(obj.getImportTimeEnd())) {
            queryParam.lte("createTime", DateUtil.getFormatDateTime(obj.getImportTimeEnd(), "yyyy-MM-dd HH:mm:ss"));
        }
        if (!ObjectUtils.isEmpty(obj.getTaskCode())) {
            queryParam.eq("taskCode", obj.getTaskCode());
        }
        if (!ObjectUtils.isEmpty(obj.getBatchNo())) {
            queryParam.eq("batchNo", obj.getBatchNo());
        }
        if (!ObjectUtils.isEmpty(obj.getCreateUsername())) {
            queryParam.eq("createUsername", obj.getCreateUsername());
        }
        if (!ObjectUtils.isEmpty(obj.getChannelCode())) {
            queryParam.eq("channelCode", obj.getChannelCode());
        }
        if (!ObjectUtils.isEmpty(obj.getCheckStatus())) {
            queryParam.eq("checkStatus", obj.getCheckStatus());
        }
        if (!ObjectUtils.isEmpty(obj.getBatchNos())) {
            // batchNo can be filtered both by equality and by the batchNos list; when both are
            // given the conditions are combined on the same query.
            queryParam.in("batchNo", obj.getBatchNos());
        }
        if (!ObjectUtils.isEmpty(obj.getInputType())) {
            queryParam.eq("inputType", obj.getInputType());
        }
        queryParam.desc("createTime");
        // startPage applies to the next query run on this thread, so it must stay directly before
        // list() with no other query in between.
        PageHelper.startPage(pageRequestDTO.getCurrentPage(), pageRequestDTO.getItemsPerPage());
        // The cast holds only because PageHelper wraps the paged result in a Page; without
        // startPage above, the cast would fail.
        Page<RetailImportBatchVO> dbs = (Page<RetailImportBatchVO>)list(queryParam);
        PageVO<RetailImportBatchVO> result = new PageVO<>();
        result.setList(dbs.getResult());
        result.setTotal(dbs.getTotal());
        return result;
    }

    @Override
    public PageVO<RetailImportBatchVO> listPageRecord(PageRequestVO<RetailImportThirdAmountStatisticDTO> pageRequestDTO) {
        QueryParam queryParam = new QueryParam();
        RetailImportThirdAmountStatisticDTO obj = pageRequestDTO.getObj();
        if (!ObjectUtils.isEmpty(obj.getImportTimeStart())) {
            queryParam.gte("createTime", DateUtil.getFormatDateTime(obj.getImportTimeStart(), "yyyy-MM-dd HH:mm:ss"));
        }
        if (!ObjectUtils.isEmpty(obj.getImportTimeEnd())) {
            queryParam.lte("createTime", DateUtil.getFormatDateTime(obj.getImportTimeEnd(), "yyyy-MM-dd HH:mm:ss"));
        }
        queryParam.neq("inputType", RetailImportEnum.RETURNED.getKey());
        queryParam.desc("createTime");
        PageHelper.startPage(pageRequestDTO.getCurrentPage(), pageRequestDTO.getItemsPerPage());
        Page<RetailImportBatchVO> dbs = (Page<RetailImportBatchVO>)list(queryParam);
        PageVO<RetailImportBatchVO> result = new PageVO<>();
        result.setList(dbs.getResult());
        result.setTotal(dbs.getTotal());
        return result;
    }

    @Override
    protected RetailImportBatchMapper getMapper() {
        return this.mapper;
    }
}
