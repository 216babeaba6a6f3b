/*
 * Handles offline recharge (transfer) orders: paged queries of orders and their detail lines,
 * single order and detail lookups, audit decisions and xlsx export. Each handler passes its body
 * to SoOfflinePayManage and wraps the result with BaseAction's returnSuccess, or logs an escaping
 * exception and returns failReturnObject. The audit handler chooses the approve or refuse path
 * from auditStatus. The export reuses the paged order query with a single page of 10000 rows.
 */
package com.calvatro.finance.web.cap;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.manage.cap.recharge.SoOfflinePayManage;
import com.calvatro.finance.model.constant.cap.recharge.RechargeEnum;
import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDTO;
import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDetailDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.cap.recharge.CapOfflineRechargeOrderDetailPO;
import com.calvatro.finance.model.po.cap.recharge.CapOfflineRechargeOrderPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.web.BaseAction;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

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
@RequestMapping("soOfflinePayController")
public class SoOfflinePayController extends BaseAction {

    private static final transient Logger log = LogUtils.getLogger(SoOfflinePayController.class);

    /**
     * Injected by type; every handler's data access goes through this manager.
     */
    @Resource
    private SoOfflinePayManage soOfflinePayManage;

    /**
     * 查询线下充值订单的申请单
     */
    @PostMapping("querySoOfflinePayOrderList")
    @ResponseBody
    public Object querySoOfflinePayOrderList(@RequestBody PagerRequestVO<CapOfflineRechargeOrderDTO> requestVO) {
        try {
            PagerResponseVO<CapOfflineRechargeOrderDTO> pagerResponseVO = soOfflinePayManage.querySoOfflinePayOrderList(requestVO);
            return returnSuccess(pagerResponseVO);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * Routes on auditStatus: the AUDIT_PASS value calls the approve path and the AUDIT_REFUSE
     * value calls the refuse path. A null or any other value is logged and answered with the
     * generic failure, and the manager is never called.
     */
    @PostMapping("auditSoOfflinePayOrder")
    @ResponseBody
    public Object auditSoOfflinePayOrder(@RequestBody CapOfflineRechargeOrderDTO capOfflineRechargeOrderDTO) {
        Integer auditStatus = capOfflineRechargeOrderDTO.getAuditStatus();

        try {
            // The null checks keep a missing status from throwing a NullPointerException, so it
            // reaches the else branch instead.
            if (auditStatus != null && auditStatus.equals(RechargeEnum.OfflineRechargeOrderStatus.AUDIT_PASS.getValue())) {
                soOfflinePayManage.auditSoOfflinePayOrderWithTx(capOfflineRechargeOrderDTO);

            } else if (auditStatus != null && auditStatus.equals(RechargeEnum.OfflineRechargeOrderStatus.AUDIT_REFUSE.getValue())) {
                soOfflinePayManage.refuseSoOfflinePayOrderWithTx(capOfflineRechargeOrderDTO);//更新申请单拒绝状态

            } else {
                log.error("审核状态参数错误，auditStatus :" + auditStatus);
                return failReturnObject("系统异常");
            }
            // Both audit paths return success with no data, so the caller must re-query to see the
            // new state.
            return returnSuccess();

        } catch (FinanceException e) {
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 查询线下充值订单详情
     */
    @PostMapping("querySoOfflinePayOrderById")
    @ResponseBody
    public Object querySoOfflinePayOrderById(@RequestBody CapOfflineRechargeOrderDTO capOfflineRechargeOrderDTO) {
        try {
            // Returns the persistence object from the manager as is, not a DTO.
            CapOfflineRechargeOrderPO rechargeOrder = soOfflinePayManage.querySoOfflinePayOrderById(capOfflineRechargeOrderDTO);
            return returnSuccess(rechargeOrder);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 查询线下充值转账明细
     */
    @PostMapping("querySoOfflinePayOrderDetailById")
    @ResponseBody
    public Object querySoOfflinePayOrderDetailById(@RequestBody CapOfflineRechargeOrderDetailDTO capOfflineRechargeOrderDetailDTO) {
        try {
            // Looks up one transfer detail line from the fields set on the DTO.
            CapOfflineRechargeOrderDetailPO rechargeOrderDetail = soOfflinePayManage.querySoOfflinePayOrderDetailById(capOfflineRechargeOrderDetailDTO);
            return returnSuccess(rechargeOrderDetail);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }


    /**
     * 查询线下转账订单的明细
     */
    @PostMapping("querySoOfflinePayOrderDetailList")
    @ResponseBody
    public Object querySoOfflinePayOrderDetailList(@RequestBody PagerRequestVO<CapOfflineRechargeOrderDetailDTO> requestVO) {
        try {
            PagerResponseVO<CapOfflineRechargeOrderDetailDTO> pagerResponseVO = soOfflinePayManage.querySoOfflinePayOrderDetailList(requestVO);
            return returnSuccess(pagerResponseVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * Follows the same flow as the refund export: decode and parse the filter JSON, query page 1
     * with 10000 rows, then write the workbook. Here the rows come from
     * pagerResponseVO.getListObj(), and the header uses plain filename= with a percent-encoded
     * name.
     */
    @GetMapping("exportSoOfflinePayOrder")
    @ResponseBody
    public void exportSoOfflinePayOrder(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            queryContent = URLDecoder.decode(queryContent, "UTF-8");

            CapOfflineRechargeOrderDTO capOfflineRechargeOrderDTO = JsonUtils.JsonStringToObject(queryContent, CapOfflineRechargeOrderDTO.class);
            PagerRequestVO queryVO = new PagerRequestVO();
            queryVO.setObj(capOfflineRechargeOrderDTO);
            // 设置分页
            queryVO.setCurrentPage(1);
            queryVO.setItemsPerPage(10000);
            // sql查询
            PagerResponseVO<CapOfflineRechargeOrderDTO> pagerResponseVO = soOfflinePayManage.querySoOfflinePayOrderList(queryVO);
            // 设置response
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("线下转账申请单", "UTF-8") + ".xlsx");
            // A configured head map for "exportSoOfflinePayOrder" takes precedence; the built-in
            // ten columns are used only when it is null.
            HashMap<String, String> headMap = ExcelExportUtils.getExportHeadMap("exportSoOfflinePayOrder");

            if(headMap == null){
                headMap = new HashMap<String, String>();
                headMap.put("0|rechargeCode", "转账单号");
                headMap.put("1|applicantName", "用户账号");
                headMap.put("2|sourceOrderCode", "订单编码");
                headMap.put("3|rechargeCodeTypeText", "订单类型");
                headMap.put("4|settleRechargeAmount", "订单金额");
                headMap.put("5|payRechargeAmount", "转账金额");
                headMap.put("6|payTime", "提交时间");
                headMap.put("7|auditStatusText", "审核状态");
                headMap.put("8|auditTime", "审核时间");
                headMap.put("9|auditRemark", "审核备注");
            }

            // 根据数据生成excel对象
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pagerResponseVO.getListObj());
            // dispose() in finally frees the SXSSF temporary storage whether or not the write
            // succeeds.
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // The 500 status can be set only while nothing has been committed; after that the
            // client sees a truncated download.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // A failure to close the stream is logged and swallowed, so it does not hide the
            // result already produced.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ioe) {
                OdyExceptionFactory.log(ioe);
                LogUtils.getLogger(this).error(ioe.getMessage(), ioe);
            }
        }
    }


}
