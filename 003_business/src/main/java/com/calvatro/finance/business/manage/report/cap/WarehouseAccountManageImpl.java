/*
 * Serves warehouse reconciliation summaries from one mapper. The list query first normalises the
 * request's date bounds in place. It then pages the mapper call through PageHelper and copies the
 * rows and total into a PageResult. The lookup throws a business exception instead of returning
 * null when no report matches.
 */
package com.calvatro.finance.business.manage.report.cap;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.report.RepWarehouseAccountMapper;
import com.calvatro.finance.model.dto.report.RepWarehouseAccountReportDTO;
import com.calvatro.page.PageResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("warehouseAccountReportManage")
public class WarehouseAccountManageImpl implements WarehouseAccountManage {

    @Autowired
    private RepWarehouseAccountMapper repWarehouseAccountReportMapper;

    @Override
    public PageResult<RepWarehouseAccountReportDTO> queryWarehouseAccountReportList(RepWarehouseAccountReportDTO requestDTO) throws Exception {

        // This mutates the caller's DTO. The creation bounds are widened to the start and end of
        // their days, so a filter on one date covers that whole day.
        requestDTO.setCreateTimeBegin(FinDateUtils.getStartTimeOfDay(requestDTO.getCreateTimeBegin()));

        requestDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(requestDTO.getCreateTimeEnd()));

        requestDTO.setReportTimeBegin(FinDateUtils.getStartTimeOfDay(requestDTO.getReportTimeBegin()));

        requestDTO.setReportTimeEnd(FinDateUtils.getEndTimeOfDay(requestDTO.getReportTimeEnd()));
        // Report bounds get the day treatment first and, when present, are then widened to whole
        // months. For example, a begin and end inside the same month cover that entire month.
        if (requestDTO.getReportTimeBegin() != null) {
            requestDTO.setReportTimeBegin(FinDateUtils.getStartTimeOfMonth(requestDTO.getReportTimeBegin()));
        }
        if (requestDTO.getReportTimeEnd() != null) {
            requestDTO.setReportTimeEnd(FinDateUtils.getEndTimeOfMonth(requestDTO.getReportTimeEnd()));
        }

        // Must stay directly before the mapper call, because PageHelper pages only the next query
        // on this thread and returns it as a Page carrying the total.
        PageHelper.startPage(requestDTO.getCurrentPage(), requestDTO.getItemsPerPage());
        Page<RepWarehouseAccountReportDTO> page =  (Page<RepWarehouseAccountReportDTO>)repWarehouseAccountReportMapper.queryWarehouseAccountReportList(requestDTO);
        PageResult<RepWarehouseAccountReportDTO> pageResult = new PageResult<>();
        pageResult.setListObj(page.getResult());
        pageResult.setTotal((int)page.getTotal());
        return pageResult;
    }

    @Override
    public RepWarehouseAccountReportDTO queryWarehouseAccountReportById(RepWarehouseAccountReportDTO warehouseAccountReportDTO) throws Exception {

        RepWarehouseAccountReportDTO accountReportDTO = repWarehouseAccountReportMapper.queryWarehouseAccountReportById(warehouseAccountReportDTO);
        // Callers never receive null; a missing report becomes a business exception.
        if (accountReportDTO == null) {
            throw OdyExceptionFactory.businessException("060441");
        }
        return accountReportDTO;
    }

}
