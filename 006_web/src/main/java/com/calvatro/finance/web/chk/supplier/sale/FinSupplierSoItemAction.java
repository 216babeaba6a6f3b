/*
 * Backs the supplier sales order item screens with a paged item query, an amount total and an
 * Excel export, all delegating to FinSupplierSoItemManage. The two JSON endpoints reject missing
 * input with "query.parameter.missing" and otherwise wrap the manager's result with BaseAction's
 * success or failure helpers. The export decodes a JSON filter from the query string and fetches
 * one page of up to 10000 items through the same manager query as the list endpoint. It then
 * streams those items as an .xlsx attachment. Exceptions are logged through OdyExceptionFactory
 * and the class logger: JSON endpoints answer "系统异常:" plus the message, and the export answers 500
 * while the response is still uncommitted.
 */
package com.calvatro.finance.web.chk.supplier.sale;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.manage.chk.supplier.sale.FinSupplierSoItemManage;
import com.calvatro.finance.model.dto.chk.supplier.sale.FinSupplierSoItemDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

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

/**
 * 供应商订单明细控制层
 */
@Controller
@RequestMapping("/finSupplierSoItemAction")
public class FinSupplierSoItemAction extends BaseAction{
    private static final transient Logger log = LogUtils.getLogger(FinSupplierSoItemAction.class);

    @Autowired
    private FinSupplierSoItemManage finSupplierSoItemManage;

    /**
     * 查询供应商订单明细
     * @param pageRequestVO 查询内容
     * @return Object
     */
    @PostMapping("queryFinSupplierSoItemList")
    @ResponseBody
    public Object queryFinSupplierSoItemList(@RequestBody PagerRequestVO<FinSupplierSoItemDTO>  pageRequestVO){
        // Both the paging wrapper and its filter object must be present. An empty filter object
        // still passes this check, and the paging values are passed on unchecked.
        if(pageRequestVO == null || pageRequestVO.getObj() == null){
            return failReturnObject("query.parameter.missing");
        }
        try{
            PageResult<FinSupplierSoItemDTO> pageResult = finSupplierSoItemManage.queryFinSupplierSoItemList(pageRequestVO);
            return successReturnObject(pageResult);
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(),e);
            return failReturnObject("系统异常:"+e.getMessage());
        }
    }


    /**
     * 供应商订单明细金额合计
     * @param queryDTO 查询内容
     * @return Object
     */
    @PostMapping("querySumSoItemAmount")
    @ResponseBody
    public Object sumFinSupplierSoItemAmount(@RequestBody FinSupplierSoItemDTO queryDTO){
        // Only a null body is rejected; an empty DTO is handed to the manager as it is.
        if(queryDTO == null){
            return failReturnObject("query.parameter.missing");
        }
        try{
            // The manager returns its totals as a FinSupplierSoItemDTO, which is sent back
            // unchanged inside the success object.
            FinSupplierSoItemDTO sumResult = finSupplierSoItemManage.sumFinSupplierSoItemAmount(queryDTO);
            return successReturnObject(sumResult);
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(),e);
            return failReturnObject("系统异常:"+e.getMessage());
        }
    }


    /**
     * 导出供应商订单明细
     * @param response 响应
     * @param queryContent 查询内容
     */
    @GetMapping("exportFinSupplierSoItemList")
    @ResponseBody
    public void exportFinSupplierSoItemList(HttpServletResponse response,@RequestParam("queryContent")String queryContent){
        // Declared before the try so the finally block can close the stream on both success and
        // failure.
        OutputStream out = null;
        try{
            out = response.getOutputStream();
            // The GET parameter holds URL-encoded JSON. After UTF-8 decoding it is parsed into the
            // same DTO the list endpoint takes as its filter.
            String requestStr = URLDecoder.decode(queryContent,"UTF-8");
            FinSupplierSoItemDTO requestDTO = JsonUtils.JsonStringToObject(requestStr,FinSupplierSoItemDTO.class);
            PagerRequestVO<FinSupplierSoItemDTO> pageRequestVO = new PagerRequestVO<>();
            // Page 1 of 10000 rows is requested, so the file carries only the first page of that
            // size. No session merchant ids are added here, so the filter is exactly what the JSON
            // supplies.
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            PageResult<FinSupplierSoItemDTO> result = finSupplierSoItemManage.queryFinSupplierSoItemList(pageRequestVO);
            // Content type and attachment header must be set before the workbook writes to the
            // stream, since headers cannot change after the body starts.
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("供应商销售订单明细", "UTF-8") + ".xlsx");
            HashMap<String, String> headMap = null;
            // A configured header map for "finSupplierSoItemExport" wins, and the 60 defaults
            // below are used only when it returns null.
            headMap = ExcelExportUtils.getExportHeadMap("finSupplierSoItemExport");
            if (headMap == null) {
                // key格式: 排序id|字段名
                headMap = new HashMap<>();
                headMap.put("0|orderCode", "订单编号");
                headMap.put("1|returnOrderCode", "售后单编号");
                headMap.put("2|orderTypeText", "单据类型");
                headMap.put("3|channelCode", "渠道编码");
                headMap.put("4|storeCode", "门店编码");
                headMap.put("5|storeName", "门店名称");
                headMap.put("6|supplierCode", "供应商编码");
                headMap.put("7|supplierName", "供应商名称");
                headMap.put("8|merchantCode", "商家编码");
                headMap.put("9|merchantName", "商家名称");
                headMap.put("10|mpCode", "商品编号");
                headMap.put("11|mpBarcode", "商品条码");
                headMap.put("12|mpName", "商品名称");
                headMap.put("13|mpSpec", "商品规格");
                headMap.put("14|mpBrandId", "商品品牌id");
                headMap.put("15|mpBrandName", "商品品牌名称");
                headMap.put("16|mpMeasureUnit", "商品单位");
                headMap.put("17|mpConversionRate", "转换率");
                headMap.put("18|categoryCode", "类目编码");
                headMap.put("19|categoryName", "类目名称");
                headMap.put("20|contractCode", "合同编码");
                headMap.put("21|contractTypeText","合同类型");
                headMap.put("22|saleNum","销售数量");
                headMap.put("23|saleUnitTaxedAmt","商品销售含税单价");
                headMap.put("24|saleUnitUnTaxedAmt","商品销售未税单价");
                headMap.put("25|saleUnitTaxAmt","商品销售税额");
                headMap.put("26|saleWithTaxAmt","商品销售含税金额");
                headMap.put("27|saleWithoutTaxAmt","商品销售未税金额");
                headMap.put("28|saleTaxAmt","商品销售税额");
                headMap.put("29|saleTaxRate","商品销项税率");
                headMap.put("30|saleCurrencyCode","销售币种");
                headMap.put("31|saleDate","销售时间");
                headMap.put("32|costNum","成本数量");
                headMap.put("33|costUnitTaxedAmt","成本含税单价");
                headMap.put("34|costUnitUnTaxedAmt","成本未税单价");
                headMap.put("35|costUnitTaxAmt","成本税额");
                headMap.put("36|costWithTaxAmt","成本含税金额");
                headMap.put("37|costWithoutTaxAmt","成本未税金额");
                headMap.put("38|costTaxAmt","成本税额");
                headMap.put("39|costTaxRate","成本税率");
                headMap.put("40|costReducePoint","成本扣点");
                headMap.put("41|settleRuleTypeText","结算计算规则类型");
                headMap.put("42|inventoryBatchNo","库存批次号");
                headMap.put("43|inventoryTurnoverId","库存异动流水ID");
                headMap.put("44|inventoryTurnoverTypeText","库存出入库类型");
                headMap.put("45|inventoryBusinessTypeText","库存异动业务类型");
                headMap.put("46|inventoryTurnoverDate","库存异动时间");
                headMap.put("47|warehouseCode","仓库编码");
                headMap.put("48|warehouseName","仓库名称");
                headMap.put("49|chkBillCode","对账单编码");
                headMap.put("50|chkStatusText","对账状态");
                headMap.put("51|chkTime","对账时间");
                headMap.put("52|settleOrderCode","结算单号");
                headMap.put("53|settleStatusText","结算状态");
                headMap.put("54|settleTime","结算时间");
                headMap.put("55|apDate","应付款日期");
                headMap.put("56|apDays","应付帐款天数");
                headMap.put("57|payOrderCode","付款单号");
                headMap.put("58|payStatusText","付款状态");
                headMap.put("59|payTime","付款时间");
            }
            // The workbook is disposed in finally so its temporary files are released even when
            // writing to the client fails.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        }catch (Exception ex){
            OdyExceptionFactory.log(ex);
            log.error(ex.getMessage(), ex);
            // If the response is already committed, part of the file may be on the wire and the
            // status is fixed. Only an uncommitted response is reset, clearing the attachment
            // headers, and set to 500.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }finally {
            // A failure while closing is only logged, so it never replaces the outcome already
            // written to the client.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                OdyExceptionFactory.log(ex);
                log.error(ex.getMessage(), ex);
            }
        }
    }

}
