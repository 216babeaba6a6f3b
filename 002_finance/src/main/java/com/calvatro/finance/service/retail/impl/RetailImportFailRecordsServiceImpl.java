/*
 * Paged listing of failed import records, optionally narrowed to one batchNo and sorted newest
 * first. Paging starts with PageHelper right before the inherited list() call, and the resulting
 * Page supplies both the rows and the total for the returned PageVO.
 */
package com.calvatro.finance.service.retail.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.retail.RetailImportFailRecordsMapper;
import com.calvatro.finance.model.dto.retail.RetailImportFailRecordsDTO;
import com.calvatro.finance.model.po.retail.RetailImportFailRecordsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailImportFailRecordsVO;
import com.calvatro.finance.service.retail.RetailImportFailRecordsService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class RetailImportFailRecordsServiceImpl extends OdyEntityService<RetailImportFailRecordsPO, RetailImportFailRecordsVO, PageQueryArgs, QueryArgs, RetailImportFailRecordsMapper> implements RetailImportFailRecordsService {
    @Resource
    private RetailImportFailRecordsMapper mapper;

    @Override
    protected RetailImportFailRecordsMapper getMapper() {
        return this.mapper;
    }

    @Override
    public PageVO<RetailImportFailRecordsVO> listPage(PageRequestVO<RetailImportFailRecordsDTO> pageRequestDTO) {
        logger.info("listPage pageRequestDTO:{}", JSON.toJSONString(pageRequestDTO));
        QueryParam queryParam = new QueryParam();
        // Requires a non-null obj. A null or empty batchNo adds no filter, so failures from every
        // batch are listed.
        RetailImportFailRecordsDTO obj = pageRequestDTO.getObj();
        if (!ObjectUtils.isEmpty(obj.getBatchNo())) {
            queryParam.eq("batchNo", obj.getBatchNo());
        }
        queryParam.desc("createTime");
        // Must directly precede list(); PageHelper pages only the next query on this thread, and
        // the Page cast depends on it.
        PageHelper.startPage(pageRequestDTO.getCurrentPage(), pageRequestDTO.getItemsPerPage());
        Page<RetailImportFailRecordsVO> dbs = (Page<RetailImportFailRecordsVO>)list(queryParam);
        PageVO<RetailImportFailRecordsVO> result = new PageVO<>();
        result.setList(dbs.getResult());
        result.setTotal(dbs.getTotal());
        return result;
    }
}
