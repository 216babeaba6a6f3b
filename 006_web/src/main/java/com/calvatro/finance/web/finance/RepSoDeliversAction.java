/*
 * Order and return synchronization reports: paged lists, counts, an Excel export and a remark
 * import. The query endpoints first check and rewrite args.getFilters() in place. Two-element date
 * lists are parsed as Shanghai time and passed to DateUtil.checkDate, some date or an order code
 * must be present, and orderFinish, orderType and soType are normalized before the args reach
 * RepSoDeliversService. The orderSynchronization endpoints share getObjectBasicResult, while the
 * synchronousReport pair repeat the checks inline for orderCreateTime only. Export and import both
 * hand work to the data framework and return the DataTask or its id taken from the returned
 * context.
 */
package com.calvatro.finance.web.finance;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.fin.RepSoDeliversService;
import com.calvatro.finance.business.manage.fin.exportHandler.OrderSynchronizationExportHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.ReturnSynchronizationExportHandler;
import com.calvatro.finance.business.manage.fin.importHandle.RemarkImportHandler;
import com.calvatro.finance.model.vo.fin.RepSoDeliversSizeVO;
import com.calvatro.finance.model.vo.fin.RepSoDeliversVO;
import com.calvatro.finance.util.BasicResult;
import com.calvatro.finance.web.util.DateUtil;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.util.WebUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Api(description="rep_so_delivers")
@RequestMapping("repSoDelivers")
@RestController
public class RepSoDeliversAction extends BaseController {
    /**
     * Date filters are lists of start and end; the range check runs only when a list has exactly
     * this many elements.
     */
    private static final int TIME_LIST_SIZE = 2;
    private static final int TIME_LIMIT = 90;
    /**
     * An orderFinish filter is kept only when its text equals this value; any other value is
     * replaced by null.
     */
    private static final String FINISHED = "1";
    //查询条件里订单的类型参数
    private static final String ORDER_TYPE = "orderType";
    //表示查询的类型为订单
    private static final String ORDER = "0";
    //表示查询的类型为退货
    private static final String RETURN = "1";
    private static final Logger LOGGER = LoggerFactory.getLogger(RepSoDeliversAction.class);
    @Resource
    private RepSoDeliversService service;
    @Resource
    private DataImporter dataImporter;
    @Resource
    private DataExporter dataExporter;
    /**
     * Same service type as the service field above; every shown endpoint calls through this field.
     */
    @Resource
    RepSoDeliversService repSoDeliversService;
    /**
     * Export uses this handler when orderType is "0" and the returns handler below when it is "1".
     */
    @Resource
    OrderSynchronizationExportHandler orderSynchronizationExportHandler;
    @Resource
    private ReturnSynchronizationExportHandler returnSynchronizationExportHandler;
    @Resource
    private RemarkImportHandler remarkImportHandler;
    /**
     * Returns whole days from ed to bd, positive when bd is later; for example bd 36 hours after
     * ed gives 1.
     */
    public static int diffDay(Date bd, Date ed) {
        long bdl = bd.getTime();
        long edl = ed.getTime();

        // 86,400,000 ms, a fixed 24-hour day.
        long oday = 24*60*60*1000;

        long diff = bdl - edl;
        // Long division truncates toward zero, so a gap of minus 36 hours gives -1, not -2.
        return (int)(diff/oday);
    }
    public static final String DATE_FROMAT2 = "yyyy-MM-dd HH:mm:ss";
    /**
     * Filter dates are read as Asia/Shanghai wall time whatever the server's default zone is.
     */
    public static final TimeZone tz = TimeZone.getTimeZone(("Asia/Shanghai"));
    public static Date getDate(String s){
        Date date;
        try {
            // A fresh formatter is made on each call, so no SimpleDateFormat instance is shared
            // between request threads.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FROMAT2);
            simpleDateFormat.setTimeZone(tz);
            date =simpleDateFormat.parse(s);
        }catch (Exception e){
            // Any parse failure, including a null string, yields the epoch instead of an error,
            // and the range check then runs on that value.
            date = new Date(0);
        }
        return date;
    }

    @ApiOperation(value = "订单同步报表列表", notes="filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/orderSynchronizationByPage")
    public Object orderSynchronizationByPage(@RequestBody PageQueryArgs args){
        // A non-null value is the error response, returned as is; on null, args has already been
        // normalized for the service.
        BasicResult<Object> CHECK_DATE_90 = getObjectBasicResult(args);
        if(CHECK_DATE_90 != null) {
            return CHECK_DATE_90;
        }
        PageVO<RepSoDeliversVO> page = repSoDeliversService.orderSynchronizationByPage(args);
        PageResult<RepSoDeliversVO> result = new PageResult<>();
        result.setTotal(page.getTotal());
        result.setData(page.getList());
        return result;
    }

    // Checks the date ranges and normalizes the order filters; returns an error result, or null when valid
    private BasicResult<Object> getObjectBasicResult(PageQueryArgs args) {
        // The request must carry a filters map, because the lookups below would throw on null.
        Map<String,Object> prams = args.getFilters();
        Object tims = prams.get("orderCreateTime");
        if (tims!=null){
            // The filter value must be a List, or this cast throws ClassCastException.
            List timsArt = (List)tims;
            if (timsArt.size()==TIME_LIST_SIZE){
                Date bd = getDate(timsArt.get(0).toString());
                Date ed = getDate(timsArt.get(1).toString());
                // A true result from checkDate means the range is refused, answered with the
                // 90-day error.
                boolean flag = DateUtil.checkDate(bd,ed);
                if (flag){
                    return BasicResult.fail("050199"," 您选择的时间已超出90天范围！");
                }
            }
        }
        Object orderCompleteDate = prams.get("orderCompleteDate");
        Object orderCode = prams.get("orderCode");
        // At least one of the three keys must be non-null; an empty date list still counts as
        // present here, unlike in synchronousReport.
        if (orderCompleteDate == null && tims == null && orderCode == null){
            return BasicResult.fail("150000"," 时间必填项不能为空！");
        }
        // The completion-date range is checked the same way, and only after the required-field
        // check.
        if (orderCompleteDate!=null){
            List timsArt = (List)orderCompleteDate;
            if (timsArt.size()==TIME_LIST_SIZE){
                Date bd = getDate(timsArt.get(0).toString());
                Date ed = getDate(timsArt.get(1).toString());
                boolean flag = DateUtil.checkDate(bd,ed);
                if (flag){
                    return BasicResult.fail("050199"," 您选择的时间已超出90天范围！");
                }
            }
        }
        Object orderFinish = args.getFilters().get("orderFinish");
        // Compared by text, so 1 and "1" are both kept, while 0, "0" or "" are all replaced by a
        // null entry.
        if(orderFinish!=null && !orderFinish.toString().equals(FINISHED)){
            args.getFilters().put("orderFinish",null);
        }
        Object orderType = args.getFilters().get(ORDER_TYPE);
        // A non-empty orderType is copied to soType so both keys carry one value; a missing or
        // empty one leaves both keys present with null values.
        if(orderType!=null&&!orderType.toString().equals("")){
            args.getFilters().put(ORDER_TYPE,orderType);
            args.getFilters().put("soType",orderType);
        } else {
            args.getFilters().put(ORDER_TYPE,null);
            args.getFilters().put("soType",null);
        }
        return null;
    }


    @ApiOperation(value = "导出订单同步报表")
    @PostMapping("/exportOrderSynchronization")
    @ResponseBody
    public ObjectResult exportOrderSynchronization(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Unlike the list endpoints, export does not call getObjectBasicResult, so its filters
        // reach the handler without date checks and without soType.
        DataExportParam param = new DataExportParam("订单同步报表.xlsx");
        Map<String,Object> maps = new HashMap<>();
        // The handler receives the whole QueryArgs under the key "args".
        maps.put("args",args);
        param.setParameters(maps);
        ExportContext ctx = new ExportContext();
        // orderType is required here and compared by its text, as the list reads it: "0" or 0
        // exports orders, "1" or 1 exports returns. Any other value is answered as an error.
        String orderType = String.valueOf(args.getFilters().get(ORDER_TYPE));
        if(ORDER.equals(orderType)){
            ctx = dataExporter.exportData(orderSynchronizationExportHandler, param);
        }else if(RETURN.equals(orderType)){
            ctx = dataExporter.exportData(returnSynchronizationExportHandler, param);
        }else {
            return ObjectResult.error("orderType must be \"0\" or \"1\"");
        }
        // The export context holds the task it created under "task", and that task object is the
        // response data.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }


    @ApiOperation(value = "数量查询", notes="filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/orderSynchronizationCountAll")
    public Object countOrderSynchronizationAll(@RequestBody PageQueryArgs args){
        // Uses the same checks as the list so the counts match its filters.
        BasicResult<Object> CHECK_DATE_90 = getObjectBasicResult(args);
        if(CHECK_DATE_90 != null) {
            return CHECK_DATE_90;
        }
        RepSoDeliversSizeVO repSoDeliversSizeVO = repSoDeliversService.countOrderSynchronization(args);
        return BasicResult.success(repSoDeliversSizeVO);
    }

    @ApiOperation(value = "数量查询", notes="filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/orderSynchronizationCountDifferent")
    public Object orderSynchronizationCountDifferent(@RequestBody PageQueryArgs args){
        BasicResult<Object> CHECK_DATE_90 = getObjectBasicResult(args);
        if(CHECK_DATE_90 != null) {
            return CHECK_DATE_90;
        }
        RepSoDeliversSizeVO repSoDeliversSizeVO = repSoDeliversService.countOrderSynchronizationDifferent(args);
        return BasicResult.success(repSoDeliversSizeVO);
    }

    @ApiOperation(value = "数量查询", notes="filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/synchronousReport")
    public Object synchronousReport(@RequestBody PageQueryArgs args, HttpServletRequest request, HttpServletResponse response){
        // Only orderCreateTime is considered here; orderCompleteDate is neither required nor
        // range-checked.
        List timsArt = (List) args.getFilters().get("orderCreateTime");
        Object orderCode = args.getFilters().get("orderCode");

        // Dubbo's isEmpty is true for null or an empty list, so an empty date list with no
        // orderCode is refused.
        if (CollectionUtils.isEmpty(timsArt) == true && orderCode == null){
            return BasicResult.fail("150000"," 时间必填项不能为空！");
        }
        if (CollectionUtils.isNotEmpty(timsArt)==true){
            // Lists of any size other than two pass without a range check.
            if(timsArt.size()==TIME_LIST_SIZE){
                Date bd = getDate(timsArt.get(0).toString());
                Date ed = getDate(timsArt.get(1).toString());
                boolean flag = DateUtil.checkDate(bd,ed);
                if (flag){
                    return BasicResult.fail("050199"," 您选择的时间已超出90天范围！");
                }
            }
        }
        // Same orderFinish and orderType/soType normalization as getObjectBasicResult.
        Object orderFinish = args.getFilters().get("orderFinish");
        if(orderFinish!=null && !orderFinish.toString().equals(FINISHED)){
            args.getFilters().put("orderFinish",null);
        }
        Object orderType = args.getFilters().get(ORDER_TYPE);
        if(orderType!=null&&!orderType.toString().equals("")){
            args.getFilters().put(ORDER_TYPE,orderType);
            args.getFilters().put("soType",orderType);
        } else {
            args.getFilters().put(ORDER_TYPE,null);
            args.getFilters().put("soType",null);
        }
        PageVO<RepSoDeliversVO> page = repSoDeliversService.synchronousReport(args);
        PageResult<RepSoDeliversVO> result = new PageResult<>();
        result.setTotal(page.getTotal());
        result.setData(page.getList());
        return result;
    }

    @ApiOperation(value = "数量查询", notes="filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/synchronousReportCount")
    public Object synchronousReportCount(@RequestBody PageQueryArgs args){
        // Repeats synchronousReport's checks and normalization so the total matches that list.
        List timsArt = (List) args.getFilters().get("orderCreateTime");
        Object orderCode = args.getFilters().get("orderCode");

        if (CollectionUtils.isEmpty(timsArt) == true && orderCode == null){
            return BasicResult.fail("150000"," 时间必填项不能为空！");
        }
        if (CollectionUtils.isNotEmpty(timsArt)==true){
            if(timsArt.size()==TIME_LIST_SIZE){
                Date bd = getDate(timsArt.get(0).toString());
                Date ed = getDate(timsArt.get(1).toString());
                boolean flag = DateUtil.checkDate(bd,ed);
                if (flag){
                    return BasicResult.fail("050199"," 您选择的时间已超出90天范围！");
                }
            }
        }
        Object orderFinish = args.getFilters().get("orderFinish");
        if(orderFinish!=null && !orderFinish.toString().equals(FINISHED)){
            args.getFilters().put("orderFinish",null);
        }
        Object orderType = args.getFilters().get(ORDER_TYPE);
        if(orderType!=null&&!orderType.toString().equals("")){
            args.getFilters().put(ORDER_TYPE,orderType);
            args.getFilters().put("soType",orderType);
        } else {
            args.getFilters().put(ORDER_TYPE,null);
            args.getFilters().put("soType",null);
        }
        Long totalSize = repSoDeliversService.synchronousReportCount(args);
        return BasicResult.success(totalSize);
    }

    @ApiOperation(value = "导入备注说明")
    @PostMapping("/importRemark")
    @ResponseBody
    public Result importRemark(MultipartHttpServletRequest request) throws Exception {
        // The upload must use the multipart part named "file"; without it a business exception is
        // thrown instead of an error result being returned.
        MultipartFile multipartFile = request.getFile("file");
        if(multipartFile == null){
            throw OdyExceptionFactory.businessException("070256");
        }
        InputStream stream = multipartFile.getInputStream();
        String filename = multipartFile.getOriginalFilename();
        Map<String,Object> param = WebUtils.getParameterMap(request);
        // The session user's name and id are added after the request parameters, so they replace
        // any parameters of the same names.
        param.put("userName", SessionHelper.getUsername());
        param.put("userId",SessionHelper.getUserId());
        DataImportParam dataImportParam = new DataImportParam(stream,filename,param);

        // The handler's import type selects the import, and only the created task's id is
        // returned.
        ImportContext ctx = dataImporter.importData(remarkImportHandler.getImportType(), dataImportParam);
        DataTask task = (DataTask) ctx.get("task");
        return ObjectResult.ok(task.getId());
    }
}
