/*
 * Implements the manual check task service, mostly as thin calls to ManualCheckTaskMapper. The
 * import path creates the task and reads order codes from the second column of the uploaded
 * workbook's first sheet. It then batch-inserts one detail per code and stores the code count on
 * the task. Some calls go through the injected manualCheckTaskService bean rather than a direct
 * call on this object.
 */
package com.calvatro.finance.business.manage.fin;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskMapper;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskCreateDTO;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskDTO;
import com.calvatro.finance.model.dto.fin.TaskMapDTO;
import com.calvatro.finance.model.po.fin.ManualCheckTaskPO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.data.task.DataTask;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.OLE2NotOfficeXmlFileException;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;

@Service
public class ManualCheckTaskServiceImpl extends OdyEntityService<ManualCheckTaskPO, ManualCheckTaskVO, PageQueryArgs, QueryArgs, ManualCheckTaskMapper> implements ManualCheckTaskService {

    @Resource
    private ManualCheckTaskMapper manualCheckTaskMapper;
    @Resource
    ManualCheckTaskDetailService manualCheckTaskDetailService;
    /**
     * Self-reference, used for insertTask, get and updateWithTx within the import flow.
     */
    @Resource
    ManualCheckTaskService manualCheckTaskService;
    @Override
    protected ManualCheckTaskMapper getMapper() {
        return manualCheckTaskMapper;
    }

    @Override
    public void update(ManualCheckTaskDTO manualCheckTaskDTO) {
         // Makes the same mapper call as updateTaskStatus.
         manualCheckTaskMapper.updateTaskStatusWithTx(manualCheckTaskDTO);
    }

    @Override
    public List<TaskMapDTO> queryTaskMap(ManualCheckTaskDTO manualCheckTaskDTO) {
        // Uses the same mapper query as queryTaskMapWithTx.
        return manualCheckTaskMapper.queryTaskMapWithTx(manualCheckTaskDTO);
    }

    @Override
    public PageVO<ManualCheckTaskVO> queryTaskList(PageQueryArgs pageQueryArgs) {
        // PageHelper applies the page to the next query on this thread, so the mapper call must
        // follow it directly. That is also why the result can be cast to Page.
        PageHelper.startPage(pageQueryArgs.getPage(), pageQueryArgs.getLimit());
        Page<ManualCheckTaskVO> manualCheckTaskVOPageVO = (Page<ManualCheckTaskVO>) manualCheckTaskMapper.queryTaskList(pageQueryArgs.getFilters());
        PageVO<ManualCheckTaskVO> pageVO = new PageVO<ManualCheckTaskVO>();
        // A blank result yields a PageVO with neither list nor total set.
        if(ObjectUtil.isBlank(manualCheckTaskVOPageVO)){
            return pageVO;
        }
        pageVO.setList(manualCheckTaskVOPageVO.getResult());
        pageVO.setTotal(manualCheckTaskVOPageVO.getTotal());
        return pageVO;
    }

    @Override
    public Long insertTask(ManualCheckTaskCreateDTO manualCheckTaskCreateDTO) {
        return manualCheckTaskMapper.insertTaskWithTx(manualCheckTaskCreateDTO);
    }

    @Override
    public void updateTaskByImport(DataTask dataTask, Long taskId) {
         manualCheckTaskMapper.updateTaskByImportWithTx(dataTask,taskId);
    }

    @Override
    public void updateTaskStatus(ManualCheckTaskDTO manualCheckTaskDTO) {
        manualCheckTaskMapper.updateTaskStatusWithTx(manualCheckTaskDTO);
    }

    @Override
    public List<TaskMapDTO> queryTaskMapWithTx(ManualCheckTaskDTO manualCheckTaskDTO) {
        return manualCheckTaskMapper.queryTaskMapWithTx(manualCheckTaskDTO);
    }

    @Override
    public void insertTaskDetailByImport(ManualCheckTaskCreateDTO reconciliationTaskCreateDTO) throws Exception {
        //构建对象
        manualCheckTaskService.insertTask(reconciliationTaskCreateDTO);
        // The task id is read from the DTO after insertTask, not taken from the method's return
        // value.
        Long taskId = reconciliationTaskCreateDTO.getId();
        //获取Excel内容，构造List实体
        Workbook xwb = null;
        InputStream inputStream = reconciliationTaskCreateDTO.getMultipartFile().getInputStream();
        List<ManualCheckTaskDetailVO> insertVos;
        try {
            // Tries the .xlsx parser first. OLE2NotOfficeXmlFileException means an older .xls
            // file, so the partly read stream is closed and reopened from the upload before it is
            // parsed with HSSFWorkbook.
            try {//用WORKBOOK去接POI解析Excel文件的对象，XSSFWORKBOOK解析.xlsx格式
                xwb = new XSSFWorkbook(inputStream);
            } catch (OLE2NotOfficeXmlFileException e) {
                logger.error("文件`{}`不是office类型，{}", reconciliationTaskCreateDTO.getMultipartFile().getOriginalFilename(), e);
                inputStream.close();
                inputStream = reconciliationTaskCreateDTO.getMultipartFile().getInputStream();
                xwb = new HSSFWorkbook(inputStream);
            }
            Sheet sheet = xwb.getSheetAt(0);
            Row row;

            int physicalNumberOfRows = sheet.getPhysicalNumberOfRows();

            // Capacity is only a hint; rows without an order code are skipped below.
            insertVos = new ArrayList<>(physicalNumberOfRows);
            DataFormatter dataFormatter = new DataFormatter();

            // Row 0 is treated as a header. getLastRowNum is inclusive: with a header plus three
            // data rows it returns 3, so numRow runs 1 to 3. Missing rows come back null and are
            // skipped.
            for (int numRow = 1; numRow <= sheet.getLastRowNum(); numRow++) {
                row = sheet.getRow(numRow);
                if (row != null && row.getCell(1) != null && !row.getCell(1).toString().equals("")) {//订单号存在才加入
                    ManualCheckTaskDetailVO vo = new ManualCheckTaskDetailVO();
                    vo.setTaskId(taskId);
                    // DataFormatter returns the cell's displayed text, not the raw value that
                    // toString would give.
                    vo.setOrderCode(dataFormatter.formatCellValue(row.getCell(1)));
                    insertVos.add(vo);
                }
            }
        } finally {
            // Both the workbook and the stream are closed whether parsing succeeds or throws.
            if (xwb != null) {
                xwb.close();
            }
            inputStream.close();
        }
        // The task is re-read after insertion. rowNumber is set only when codes were found, but
        // updateWithTx runs in both cases.
        ManualCheckTaskVO taskMsg = manualCheckTaskService.get(new Q().eq("id",taskId));
        if(CollectionUtil.isNotEmpty(insertVos)){
            manualCheckTaskDetailService.batchAddWithTx(insertVos);
            taskMsg.setRowNumber(Long.valueOf(insertVos.size()));
        }
        manualCheckTaskService.updateWithTx(taskMsg);
    }

    @Override
    public void insertTaskDetailByQuery(List<ManualCheckTaskDetailVO> manualCheckTaskDetailVOS) {
        manualCheckTaskDetailService.batchAddWithTx(manualCheckTaskDetailVOS);
    }
}
