/*
 * Lists imported returned-order batches one page at a time. listPage turns each non-empty field of
 * the request's filter object into a condition on a QueryParam. It then starts PageHelper paging
 * and runs the inherited list query through the injected mapper, which getMapper hands to the
 * OdyEntityService base class. The paging call must come directly before list, because PageHelper
 * applies it to the next query on the same thread.
 */
package com.calvatro.finance.service.retail.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.retail.RetailImportReturnedOrderBatchMapper;
import com.calvatro.finance.model.dto.RetailImportReturnedOrderBatchDTO;
import com.calvatro.finance.model.po.retail.RetailImportReturnedOrderBatchPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailImportReturnedOrderBatchVO;
import com.calvatro.finance.service.retail.RetailImportReturnedOrderBatchService;
import com.calvatro.monitor.util.DateUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class RetailImportReturnedOrderBatchServiceImpl extends OdyEntityService<RetailImportReturnedOrderBatchPO, RetailImportReturnedOrderBatchVO, PageQueryArgs, QueryArgs, RetailImportReturnedOrderBatchMapper> implements RetailImportReturnedOrderBatchService {

    @Resource
    private RetailImportReturnedOrderBatchMapper mapper;
    @Override
    protected RetailImportReturnedOrderBatchMapper getMapper() {
        return mapper;
    }

    @Override
    public PageVO<RetailImportReturnedOrderBatchVO> listPage(PageRequestVO<RetailImportReturnedOrderBatchDTO> pageRequestDTO) {
        QueryParam queryParam=new QueryParam();
        // The filter object must be non-null, since its getters are called without a check.
        RetailImportReturnedOrderBatchDTO obj=  pageRequestDTO.getObj();

        // Null or empty-string fields are skipped, so an empty filter lists every batch. The
        // import-time bounds are formatted as yyyy-MM-dd HH:mm:ss and compared with the cycle
        // start and end columns.
        if(!ObjectUtils.isEmpty(obj.getImportTimeStart())){
            queryParam.gte("cycleStartTime", DateUtil.getFormatDateTime(obj.getImportTimeStart(),"yyyy-MM-dd HH:mm:ss"));
        }
        if(!ObjectUtils.isEmpty(obj.getImportTimeEnd())){
            queryParam.lte("cycleEndTime",DateUtil.getFormatDateTime(obj.getImportTimeEnd(),"yyyy-MM-dd HH:mm:ss"));
        }

        if(!ObjectUtils.isEmpty(obj.getTaskCode())){
            queryParam.eq("taskCode",obj.getTaskCode());
        }

        if(!ObjectUtils.isEmpty(obj.getUpdateUsername())){
            queryParam.eq("updateUsername",obj.getUpdateUsername());
        }

        // Channel and check type use like matching rather than equality.
        if(!ObjectUtils.isEmpty(obj.getChannelCode())){
            queryParam.like("channelCode",obj.getChannelCode());
        }


        if(!ObjectUtils.isEmpty(obj.getCheckType())){
            queryParam.like("checkType",obj.getCheckType());
        }
        queryParam.desc("createTime");

        // PageHelper page numbers start at 1, so currentPage 2 with itemsPerPage 20 yields rows 21
        // to 40.
        PageHelper.startPage(pageRequestDTO.getCurrentPage(), pageRequestDTO.getItemsPerPage());

        // The cast holds because the pending PageHelper page makes the query return a Page that
        // also carries the total count.
        Page<RetailImportReturnedOrderBatchVO> dbs= (Page<RetailImportReturnedOrderBatchVO>)list(queryParam);
        PageVO<RetailImportReturnedOrderBatchVO> result= new PageVO<>();


        result.setList(dbs.getResult());
        result.setTotal(dbs.getTotal());
        return result;
    }
}
