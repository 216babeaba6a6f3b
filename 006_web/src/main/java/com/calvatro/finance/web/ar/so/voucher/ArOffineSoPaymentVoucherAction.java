/*
 * Spring MVC controller for offline sales-order payment vouchers. It lists the orders that can
 * take a voucher, lists and prefills vouchers, and creates, updates, audits, rejects and revokes
 * them. It also offers two Excel exports. Most handlers delegate to ArOffineSoPaymentVoucherManage
 * and wrap the outcome with the BaseAction success or failure helpers, so an exception becomes a
 * failure object carrying its message rather than an HTTP error. Both exports take their columns
 * from exportHeader, so the asynchronous task and the streamed file share the same eleven columns
 * in the same order.
 */
package com.calvatro.finance.web.ar.so.voucher;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.ar.so.voucher.ArOffineSoPaymentVoucherManage;
import com.calvatro.finance.business.manage.ar.so.voucher.ArPaymentVoucherExportHandler;
import com.calvatro.finance.model.dto.ar.so.voucher.ArOfflineSoDTO;
import com.calvatro.finance.model.dto.ar.so.voucher.ArPaymentVoucherDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.po.ar.so.voucher.ArPaymentVoucherPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.date.DateUtils;
import com.calvatro.util.excel.exporter.ExcelExportConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("arOffinePaymentVoucher")
public class ArOffineSoPaymentVoucherAction extends BaseAction {

    private final static transient Logger log = LogUtils.getLogger(ArOffineSoPaymentVoucherAction.class);

    /**
     * Holds the voucher business logic; every endpoint except exportData goes through it.
     */
    @Autowired
    private ArOffineSoPaymentVoucherManage arOffineSoPaymentVoucherManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;


    /**
     * 查询可以添加的收款的单据列表
     * @param pageRequestVO
     * @return
     */
    @PostMapping("/queryArOffineOrderList")
    @ResponseBody
    public Object queryArOffineOrderList(@RequestBody PagerRequestVO<ArOfflineSoDTO> pageRequestVO) {
        try {
            // The filter is overwritten with the session's merchant ids only for a logged-in user;
            // otherwise the merchantIds sent in the request are passed on as they are. A request
            // without obj fails here and comes back through the catch block as a failure.
            if (UserContainer.isLogin()){
                pageRequestVO.getObj().setMerchantIds(SessionHelper.getMerchantIds());
            }
            PageResult<ArOfflineSoDTO> result = arOffineSoPaymentVoucherManage.queryArOffineOrderList(pageRequestVO);
            return successReturnObject(result);
        } catch (Exception e) {
            // Each handler logs the exception twice, once through the factory and once through the
            // class logger, then returns the message to the caller instead of rethrowing.
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }


    /**
     * 收款单列表通用分页查询方法
     * @param pageRequestVO
     * @return
     */
    @PostMapping("/queryArPaymentVoucherList")
    @ResponseBody
    public Object queryArPaymentVoucherList(@RequestBody PagerRequestVO<ArPaymentVoucherDTO> pageRequestVO) {
        try {
            if (UserContainer.isLogin()){
                List<Long> authMerchantIds = SessionHelper.getMerchantIds();
                pageRequestVO.getObj().setMerchantIds(authMerchantIds);
            }
            // The synchronous export makes the same manager call with the same false flag, so the
            // on-screen list and the downloaded file are built by one query.
            PageResult<ArPaymentVoucherDTO> result = arOffineSoPaymentVoucherManage.queryArPaymentVoucherList(pageRequestVO, false);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 查询商家账户信息
     * @param inputDTO
     * @return
     */
    @PostMapping("/queryMerchantAccountInfo")
    @ResponseBody
    public Object queryMerchantAccountInfo(@RequestBody ArPaymentVoucherDTO inputDTO) {
        try {
            // The manager supplies the account data, and the controller then overlays request
            // values onto that result to prefill a new voucher form. Nothing is stored here.
            ArPaymentVoucherDTO result = arOffineSoPaymentVoucherManage.queryMerchantAccountInfo(inputDTO);

            //后端默认收款单编码
            String paymentVoucherCode = String.valueOf(DBAspect.getUUID());
            result.setPaymentVoucherCode(paymentVoucherCode);
            result.setBusinessOrderCode(inputDTO.getBusinessOrderCode());
            //默认商家
            result.setMerchantName(inputDTO.getMerchantName());
            result.setPayableAmount(inputDTO.getPayableAmount());
            result.setOrderPayableAmount(inputDTO.getOrderPayableAmount());
            result.setStoreName(inputDTO.getStoreName());
            //默认客户名称 个人名字
            if (StringUtils.isBlank(result.getCustomerName())){
                result.setCustomerName(inputDTO.getCustomerName());
            }
            result.setCurrencyCode(inputDTO.getCurrencyCode());
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 创建收款单,需要时自动审核
     * @param inputDTO
     * @return
     */
    @PostMapping("/insertArPaymentVoucher")
    @ResponseBody
    public Object insertArPaymentVoucher(@RequestBody ArPaymentVoucherDTO inputDTO) {
        try {
            // Insertion runs in its own transaction before any audit. If the later audit throws,
            // the voucher already inserted is not rolled back by this method.
            ArPaymentVoucherPO arPaymentVoucherPO = arOffineSoPaymentVoucherManage.insertArPaymentVoucherWithTx(inputDTO);
            // Boolean.TRUE.equals treats a null autoAudit as false, so an absent flag means create
            // only.
            if (Boolean.TRUE.equals(inputDTO.getAutoAudit())) {
                //先将产生的id和编码设置进去
                if (arPaymentVoucherPO != null) {
                    // copyProperties overwrites the DTO's matching properties with the persisted
                    // values. If the manager returns null, the audit proceeds with the request
                    // values alone.
                    BeanUtils.copyProperties(arPaymentVoucherPO, inputDTO);
                }
                //获取操作人
                UserInfo userCache = UserContainer.getUserInfo();
                // Auditor and time are stamped on the server, replacing anything the client sent
                // in these fields.
                inputDTO.setAuditUsername(userCache.getUsername());
                inputDTO.setAuditTime(new Date());
                //自动审核
                arOffineSoPaymentVoucherManage.auditArPaymentVoucherWithTx(inputDTO);
            }
            // After an auto-audit the response carries the generated id, code and audit fields.
            // Without it, the request is echoed back unchanged, because the PO is copied only on
            // the audit path.
            return successReturnObject(inputDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Creation and update failures share the ERR_VOUCHER_04 prefix, so the caller sees the
            // enum name, a colon and the exception message.
            return failReturnObject(FinExceptionEnum.ERR_VOUCHER_04.getName() + " : " + e.getMessage());
        }
    }


    /**
     * 更新收款单
     * @param updateDTO
     * @return
     */
    @PostMapping("/updateArPaymentVoucher")
    @ResponseBody
    public Object updateArPaymentVoucher(@RequestBody ArPaymentVoucherDTO updateDTO) {
        try {
            arOffineSoPaymentVoucherManage.updateArPaymentVoucherWithTx(updateDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_VOUCHER_04.getName() + " : " + e.getMessage());
        }
    }

    /**
     * 收款单审核
     * @param auditDTO
     * @return
     */
    @PostMapping("/auditArPaymentVoucher")
    @ResponseBody
    public Object auditArPaymentVoucher(@RequestBody ArPaymentVoucherDTO auditDTO) {
        try {
            //获取操作人
            UserInfo userCache = UserContainer.getUserInfo();
            // As on the create path, the audit user and time come from the server session and
            // replace any client values before the manager call.
            auditDTO.setAuditUsername(userCache.getUsername());
            auditDTO.setAuditTime(new Date());
            arOffineSoPaymentVoucherManage.auditArPaymentVoucherWithTx(auditDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_VOUCHER_06.getName() + " : " + e.getMessage());
        }
    }

    /**
     * 收款单审核不通过
     * @param auditDTO
     * @return
     */
    @PostMapping("/auditNotPassArPaymentVoucher")
    @ResponseBody
    public Object auditNotPassArPaymentVoucher(@RequestBody ArPaymentVoucherDTO auditDTO) {
        try {
            //获取操作人
            UserInfo userCache = UserContainer.getUserInfo();
            // Rejection stamps the auditor the same way as approval; only the manager method and
            // the ERR_VOUCHER_07 prefix differ.
            auditDTO.setAuditUsername(userCache.getUsername());
            auditDTO.setAuditTime(new Date());
            arOffineSoPaymentVoucherManage.auditNotPassArPaymentVoucherWithTx(auditDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_VOUCHER_07.getName() + " : " + e.getMessage());
        }
    }


    /**
     * 收款单撤销
     * @param revokeDTO
     * @return
     */
    @PostMapping("/revokeArPaymentVoucher")
    @ResponseBody
    public Object revokeArPaymentVoucher(@RequestBody ArPaymentVoucherDTO revokeDTO) {
        try {
            // Unlike audit and rejection, revocation records no operator or time here; the DTO
            // goes to the manager exactly as received.
            arOffineSoPaymentVoucherManage.revokeArPaymentVoucherWithTx(revokeDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_VOUCHER_08.getName() + " : " + e.getMessage());
        }
    }


    // ~ 导出 BEGIN -------------------------------------------------------------------------------------
    @Resource
    private DataExporter dataExporter;
    /**
     * Handler passed to dataExporter for the asynchronous export.
     */
    @Resource
    private ArPaymentVoucherExportHandler exportHandler;

    /**
     * 导出收款单数据
     */
    @PostMapping("/exportData")
    @ResponseBody
    public ObjectResult<DataTask> exportData(@RequestBody ArPaymentVoucherDTO arPaymentVoucherDTO) throws Exception {

        // An empty body is replaced by a blank DTO, so the export then runs with only the merchant
        // restriction set below.
        if (arPaymentVoucherDTO == null) {
            arPaymentVoucherDTO = new ArPaymentVoucherDTO();
        }

        // Here the merchant ids are set without the login check that the list queries use.
        arPaymentVoucherDTO.setMerchantIds(SessionHelper.getMerchantIds());

        // The file name is the title plus a 14-digit timestamp in yyyyMMddHHmmss format and the
        // xlsx extension.
        DataExportParam param = new DataExportParam("收款单_" + DateUtils.date2Str(new Date(), "yyyyMMddHHmmss") + ".xlsx");

        Map<String, Object> maps = new HashMap<>();
        // The filter is stored under the key "args" in the parameter map handed to the exporter.
        maps.put("args", arPaymentVoucherDTO);
        param.setParameters(maps);

        ExcelExportConfig cfg = new ExcelExportConfig();
        // Caps the asynchronous export at 100000 rows, the same size as the single page the
        // synchronous export fetches.
        cfg.setMaxDataRows(100000);

        // 定义导出列
        exportHeader(cfg::mapColName);

        // 执行导出
        ExportContext ctx = dataExporter.exportData(exportHandler, cfg, param);

        // 获取导出任务信息
        DataTask t = (DataTask) ctx.get("task");

        // Returns the task object rather than the file; the workbook is produced by the export
        // task.
        return ObjectResult.ok(t);
    }

    /**
     * 同步导出
     *
     * @param arPaymentVoucherDTO
     * @param response
     */
    @PostMapping("/exportArPaymentVoucherList")
    public void exportArPaymentVoucherList(@RequestBody ArPaymentVoucherDTO arPaymentVoucherDTO, HttpServletResponse response) {
        arPaymentVoucherDTO.setMerchantIds(SessionHelper.getMerchantIds());
        PagerRequestVO<ArPaymentVoucherDTO> pageRequestVO = new PagerRequestVO<>();
        // Only the first page of 100000 items is fetched, so matching vouchers beyond that count
        // are left out of the file.
        pageRequestVO.setCurrentPage(1);
        pageRequestVO.setItemsPerPage(100000);
        pageRequestVO.setObj(arPaymentVoucherDTO);
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try {
            // The stream is obtained before the query, but headers are set only after the query
            // succeeds, so a failed query leaves the response uncommitted and the catch block can
            // still send a 500.
            out = response.getOutputStream();
            PageResult<ArPaymentVoucherDTO> result = arOffineSoPaymentVoucherManage.queryArPaymentVoucherList(pageRequestVO, false);
            List<ArPaymentVoucherDTO> list = result.getListObj();
            response.setContentType("application/vnd.ms-Excel");
            // Uses the filename* form with a percent-encoded UTF-8 name so the Chinese title
            // survives the header; ".xlsx" is appended after encoding.
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("收款单", "UTF-8") + ".xlsx");
            // A LinkedHashMap keeps the insertion order from exportHeader, which becomes the
            // left-to-right column order.
            Map<String, String> headMap = new LinkedHashMap<>();
            exportHeader(headMap::put);
            workbook = ExcelExportUtils.getWorkbook(headMap, list);
            workbook.write(out);
            out.flush();

        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // Status and headers can change only while nothing has been sent. Once bytes are
            // committed, the client gets a truncated file and the error appears only in the log.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            if (workbook != null) {
                // SXSSF workbooks spill rows to temporary files on disk; dispose removes them
                // whether or not writing succeeded.
                workbook.dispose();
            }
            try {
                // The close sits in its own try so that an IOException on close is logged instead
                // of escaping the finally block.
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                log.error(e.getMessage(), e);
            }
        }
    }


    /**
     * 收款单导出列
     * @param biConsumer
     */
    private void exportHeader(BiConsumer<String, String> biConsumer) {
        // Each call pairs a DTO property name with its column title, and the order of the calls
        // fixes the column order. It registers with cfg.mapColName for the task export and with
        // the map's put for the streamed file.
        biConsumer.accept("paymentVoucherCode", "收款单");
        biConsumer.accept("merchantName", "商家");
        biConsumer.accept("storeName", "店铺");
        biConsumer.accept("businessTypeText", "关联单据类型");
        biConsumer.accept("businessOrderCode", "关联单据");
        biConsumer.accept("currencyCode", "收款币种");
        biConsumer.accept("paymentAmount", "收款金额");
        biConsumer.accept("receiverAccountTypeText", "支付方式");
        biConsumer.accept("payerTransOrderNo", "转账流水");
        biConsumer.accept("remark", "备注");
        biConsumer.accept("createTime", "创建时间");
    }
    // ~ 导出 END -------------------------------------------------------------------------------------
}
