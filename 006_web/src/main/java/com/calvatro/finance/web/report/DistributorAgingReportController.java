/*
 * Returns the company's distributor aging balances in pages and exports them to Excel. The query
 * endpoint requires a logged-in user and an explicit page number and size. It stamps the company
 * id from SystemContext and returns the manage layer's PagerResponseVO bare when isExport equals
 * CommonConst.IS_EXPORT_YES, or wrapped otherwise. The export endpoint parses the JSON query,
 * forces page 1 with 10000 rows in export mode, and reuses the query method. It then writes a
 * streamed workbook whose columns come from a header map looked up by the key
 * distributorAgingExport, or from fixed columns when that lookup yields null.
 */
package com.calvatro.finance.web.report;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.manage.report.ditributor.DistributorAgingReportManage;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.report.RepDistributorAgingDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("distributorAgingReport")
public class DistributorAgingReportController extends BaseAction {

    private static final transient Logger logger = LogUtils.getLogger(DistributorAgingReportController.class);

    @Resource(name = "distributorAgingReportManage")
    private DistributorAgingReportManage distributorAgingReportManage;

    @PostMapping("/queryDistributorAgingList")
    @ResponseBody
    public Object queryDistributorAgingList(@RequestBody RepDistributorAgingDTO requestData) {
        Map<String, Object> map = null;
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        // Paging fields are mandatory here; a request without them gets ILLEGE_PARAM before any
        // query runs.
        if (requestData == null || requestData.getCurrentPage() == null || requestData.getItemsPerPage() == null) {
            return returnFail(FinExceptionEnum.ILLEGE_PARAM);
        }
        try {
            // Any company id sent by the client is overwritten with the one from SystemContext.
            requestData.setCompanyId(SystemContext.getCompanyId());
            PagerResponseVO<RepDistributorAgingDTO> pagerResponseVO = distributorAgingReportManage.queryDistributorAgingList(requestData);
                // requestData is already known to be non-null here. The bare PagerResponseVO
                // returned in export mode is what the export method casts.
                if (requestData !=null && requestData.getIsExport() !=null && CommonConst.IS_EXPORT_YES.equals(requestData.getIsExport())) {
                    return pagerResponseVO;
                }
            return successReturnObject(pagerResponseVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(DistributorAgingReportController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    @GetMapping("/exportDistributorAgingList")
    @ResponseBody
    public void exportDistributorAgingList(HttpServletResponse response, @RequestParam("queryContent") String queryContent){
        // Both are released in finally, so they start as null to let it tell which ones were
        // actually created.
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try {
            //从response中获取outputStream
            out = response.getOutputStream();
            // queryContent holds URL-encoded JSON, which is decoded as UTF-8 and parsed with
            // fastjson into the query DTO.
            String requestStr = URLDecoder.decode(queryContent,"UTF-8");
            RepDistributorAgingDTO requestData = JSONObject.parseObject(requestStr,RepDistributorAgingDTO.class);
            // These settings request one page of 10000 rows in export mode, which makes the call
            // below return the bare PagerResponseVO that it casts.
            requestData.setCurrentPage(1);
            requestData.setItemsPerPage(10000);
            requestData.setIsExport(CommonConst.IS_EXPORT_YES);
            PagerResponseVO<RepDistributorAgingDTO> result = (PagerResponseVO<RepDistributorAgingDTO>) queryDistributorAgingList(requestData);
            // Content type and disposition are set after the stream was obtained; headers still
            // apply as long as nothing has been written or flushed.
            response.setContentType("application/vnd.ms-Excel");
            // filename* carries the report title percent-encoded as UTF-8, so the Chinese name can
            // travel in the header.
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("账龄分析报表",("UTF-8")) + ".xlsx");
            HashMap<String,String> headMap = null;
            // A header map found under distributorAgingExport takes precedence; the fixed columns
            // below are used only when the lookup yields null.
            headMap = ExcelExportUtils.getExportHeadMap("distributorAgingExport");
            if (headMap == null) {
                headMap = new HashMap<>();
                // Keys follow the number|fieldName form, with the column header text as the value.
                headMap.put("0|distributorId", "消费商编码");
                headMap.put("1|distributorName", "消费商姓名");
                headMap.put("2|balanceAmount", "余额");
                headMap.put("3|balanceAmount1", "1年以内");
                headMap.put("4|balanceAmount2", "1-2年");
                headMap.put("5|balanceAmount3", "2-3年");
                headMap.put("6|balanceAmount4", "3年以上");
            }
            workbook = ExcelExportUtils.getWorkbook(headMap , result.getListObj());
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            // Errors are logged. The client receives an error status if the response is not yet committed.
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // dispose runs whether or not writing succeeded, removing SXSSF temporary files; the
            // null check covers failures before the workbook was built.
            if (workbook != null) {
                workbook.dispose();
            }
            // A failure while closing the stream is only logged, since the response can no longer
            // be changed at this point.
            try {
                if(out != null){
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }
}
