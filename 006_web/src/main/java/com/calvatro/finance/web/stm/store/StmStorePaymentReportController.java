/*
 * Backs the store payment daily report with a paged list, a sum of payment amounts and an Excel
 * export, each computed by StmStorePaymentReportManage. Every endpoint first requires a logged-in
 * user. It then overwrites the query's merchant ids with the ones held in the session, so results
 * cover only those merchants. The export reuses the list query for the first page of up to 10000
 * rows and writes an xlsx workbook to the response stream.
 */
package com.calvatro.finance.web.stm.store;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.stm.store.paymentDailyReport.StmStorePaymentReportManage;
import com.calvatro.finance.model.dto.stm.store.StmStorePaymentDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("storePaymentDayReport")
public class StmStorePaymentReportController extends BaseAction {

    private static final transient Logger log = LogUtils.getLogger(StmStorePaymentReportController.class);

    @Autowired
    private StmStorePaymentReportManage stmStorePaymentReportManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    @PostMapping("/queryStorePaymentList")
    @ResponseBody
    public Object queryStorePaymentList(@RequestBody PagerRequestVO<StmStorePaymentDTO> pagerRequestDTO) throws Exception {
        // When no user is logged in, a business exception with code 060517 is thrown to the
        // framework instead of being returned as a failure object.
        if (!UserContainer.isLogin()) {
            throw OdyExceptionFactory.businessException("060517");
        }
        //商家Id
        List<Long> authMerchantIds = SessionHelper.getMerchantIds();
        // Any merchant ids sent in the request are replaced, and the request must carry obj or
        // this line fails.
        pagerRequestDTO.getObj().setMerchantIds(authMerchantIds);
        return successReturnObject(stmStorePaymentReportManage.queryStorePaymentList(pagerRequestDTO));
    }

    @PostMapping(value = "/sumPaymentAmt")
    @ResponseBody
    public Object sumPaymentAmt(@RequestBody StmStorePaymentDTO stmStorePaymentDTO) throws Exception {
        if (!UserContainer.isLogin()) {
            throw OdyExceptionFactory.businessException("060517");
        }
        //商家Id
        List<Long> authMerchantIds = SessionHelper.getMerchantIds();
        stmStorePaymentDTO.setMerchantIds(authMerchantIds);
        return successReturnObject(stmStorePaymentReportManage.sumPaymentAmt(stmStorePaymentDTO));
    }

    @GetMapping("exportStorePaymentList")
    @ResponseBody
    public void exportStorePaymentList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            if (!UserContainer.isLogin()) {
                throw OdyExceptionFactory.businessException("060517");
            }
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent);
            StmStorePaymentDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, StmStorePaymentDTO.class);
            PagerRequestVO<StmStorePaymentDTO> pageRequestVO = new PagerRequestVO();
            // Only the first page is fetched, so rows past the 10000th are left out of the file.
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            //商家Id
            List<Long> authMerchantIds = SessionHelper.getMerchantIds();
            pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            PageResult<StmStorePaymentDTO> result = stmStorePaymentReportManage.queryStorePaymentList(pageRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            // The filename* form carries the UTF-8 percent-encoded report name, and .xlsx is
            // appended unencoded.
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("店铺应缴款日报表", "UTF-8") + ".xlsx");
            HashMap<String, String> headMap = null;
            // A head map configured under storePaymentListExport takes precedence, and the
            // defaults below are built only when none is found.
            headMap = ExcelExportUtils.getExportHeadMap("storePaymentListExport");
            if (headMap == null) {
                // LinkedHashMap keeps the columns in the order they are put.
                headMap = new LinkedHashMap<>();
                //商家超过1家才显示商家名称
                if (authMerchantIds!=null && authMerchantIds.size()>1) {
                    headMap.put("merchantName", "商家名称");
                }
                headMap.put("storeName", "店铺名称");
                if(pageRequestVO.getObj().getIsDetailTab()!=null&&pageRequestVO.getObj().getIsDetailTab()==1){
                    headMap.put("equipCode", "pos终端号");
                }

                // The key pairs the payDate field with a yyyy-MM-dd pattern for ExcelExportUtils
                // to read.
                headMap.put("payDate|yyyy-MM-dd", "缴款日期");
                headMap.put("cashAmt", "现金缴款金额");
                headMap.put("alipayAmt", "支付宝缴款金额");
                headMap.put("wechatAmt", "微信缴款金额");
                headMap.put("totalAmt", "缴款金额");
            }
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                // dispose runs even when writing fails, releasing the temporary files
                // SXSSFWorkbook keeps for flushed rows.
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);

            log.error(e.getMessage(), e);
        } finally {
            try {
                // out stays null when the login check fails, because the stream is only fetched
                // after that check.
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);

                log.error(e.getMessage(), e);
            }
        }
    }
}
