/*
 * Serves HTTP endpoints under finSo to page through, fetch by id, delete and export FinSoVO
 * records, wrapping each reply in PageResult, ObjectResult or Result. Every endpoint except export
 * delegates straight to FinSoService. Export instead hands FinSoExportHandler and a parameter
 * object to DataExporter. That parameter object holds a timestamped xlsx name and the client's
 * query under the key "args". The endpoint then returns the DataTask the exporter leaves in its
 * context under "task".
 */
package com.calvatro.finance.web.report.so;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.report.so.FinSoExportHandler;
import com.calvatro.finance.business.manage.report.so.FinSoService;
import com.calvatro.finance.model.vo.report.so.FinSoVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.util.date.DateUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "原始订单表")
@RequestMapping("finSo")
@RestController
public class FinSoAction extends BaseController {

    /**
     * Injected by the container; listing, lookup and delete all go through this service.
     */
    @Resource
    private FinSoService service;
    /**
     * Only the export endpoint uses this exporter, always paired with the handler below.
     */
    @Resource
    private DataExporter dataExporter;
    @Resource
    private FinSoExportHandler exportHandler;

    @ApiOperation(value = "分页查询",notes = "{filters:{\"key1\":value1, \"key2\":[value2]},sort:[{field:\"createTime\",asc:false}],page:1,limit:10}")
    @PostMapping("/listPage")
    public PageResult<FinSoVO> listPage(@RequestBody PageQueryArgs args){
        // The filters, sort, page and limit from the body (shaped as in the notes example) go to
        // the service unchanged.
        PageVO<FinSoVO> vo = service.listFinSoPage(args);
        return PageResult.ok(vo);
    }


    @ApiOperation(value = "查询")
    @GetMapping("/getById")
    public ObjectResult<FinSoVO> getById(@RequestParam("id") Long id){
        FinSoVO vo = service.getById(id);
        return ObjectResult.ok(vo);
    }

    @ApiOperation(value = "删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        // The inherited notNull check comes before the transactional delete. Result.OK is returned
        // only once deletesWithTx returns without throwing.
        notNull(ids);
        service.deletesWithTx(ids);
        return Result.OK;
    }

    @ApiOperation(value = "导出")
    @PostMapping("/exportData")
    public ObjectResult<DataTask> exportData(@RequestBody QueryArgs args,HttpServletRequest request,HttpServletResponse response) throws Exception {
        // The timestamp is fourteen digits from year to second, so a request at 09:05:03 gives a
        // name whose last six digits before ".xlsx" are 090503.
        DataExportParam param = new DataExportParam("销售报表_"+ DateUtils.date2Str(new Date(), "yyyyMMddHHmmss")+".xlsx");
        Map<String, Object> maps = new HashMap<>();
        // 查询条件
        maps.put("args", args);
        param.setParameters(maps);
        ExportContext ctx = dataExporter.exportData(exportHandler, param);
        // The reply is the task object read back from the exporter's context under "task" and cast
        // to DataTask, not the spreadsheet itself.
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }
}
