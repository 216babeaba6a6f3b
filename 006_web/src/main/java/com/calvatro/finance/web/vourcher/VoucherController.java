/*
 * Serves HTTP endpoints that list, sum, print and export accounting voucher entries for the
 * signed-in user. The JSON endpoints and the export endpoint share one pattern: check the session,
 * check required DTO fields, build an MD5 cache key from the class name, the calling method's name
 * and the DTO's JSON, and call VoucherManage only on a cache miss, storing the result with a
 * lifetime argument of 30. Export then picks a text or spreadsheet writer. Each writer picks a
 * column layout from a per-root-merchant configuration value read through OSCServiceFacade, and
 * falls back to fixed root merchant codes when that value is blank or unrecognised. Layout
 * builders turn each VoucherDTO into a row of strings and hand the rows to ExcelExportUtils or to
 * a GBK writer on the response.
 */
package com.calvatro.finance.web.vourcher;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.MD5Support;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinCacheUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.OSCServiceFacade;
import com.calvatro.finance.business.manage.voucher.VoucherManage;
import com.calvatro.finance.model.dto.voucher.VoucherDTO;
import com.calvatro.finance.model.dto.voucher.VoucherDetailDTO;
import com.calvatro.finance.model.dto.voucher.VoucherPrintDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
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
@RequestMapping("voucher")
public class VoucherController extends BaseAction {
	/**
	 * Class-wide logger used by printVoucher; the export helpers log through
	 * LogUtils.getLogger(this) instead.
	 */
	private static final Logger logger = LogUtils.getLogger(VoucherController.class);

    /**
     * Business layer that runs the voucher queries; it is reached only on a cache miss.
     */
    @Resource(name="voucherManage")
    private VoucherManage voucherManage;
    /**
     * Supplies the per-root-merchant template setting that decides the text and spreadsheet
     * layouts.
     */
    @Autowired
    private OSCServiceFacade oscServiceFacade;

	/**
	 * Returns one page of voucher entries for the current company. The company id from
	 * SystemContext is written into the DTO before the cache key is built, so equal filters from
	 * different companies get different keys and never share a cached page.
	 */
	@PostMapping(value="/getVoucherPageList")
    @ResponseBody
	public Object getVoucherPageList(@RequestBody VoucherDTO voucherDTO){
		UserInfo userCache = UserContainer.getUserInfo();
		// A missing user in the container means the session has ended, so the request is rejected
		// before any query or cache access.
		if (userCache == null) {
			return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
		}
		voucherDTO.setCompanyId(SystemContext.getCompanyId());
		// Current page, page size, voucher type and both dates are all required; any null gives a
		// generic illegal-parameter failure.
		if(voucherDTO.getCurrentPage() == null || voucherDTO.getItemsPerPage() == null || voucherDTO.getVoucherType() == null
				|| voucherDTO.getStartDate() == null || voucherDTO.getEndDate() == null){
		    return failReturnObject("非法参数");
		}
		//按查询条件生成缓存key
		StringBuffer cacheKeyBuf = new StringBuffer().append(this.getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());
		// Element 1 of the stack trace is the running method, so the key prefix is the class
		// simple name plus the endpoint's method name. The DTO JSON that follows includes the page
		// number and size, so each page is cached separately.
		String cacheKey = null;
		cacheKeyBuf.append(JSonUtils.toJsonString(voucherDTO));
		// Hashing keeps the key a fixed length however large the JSON grows.
		cacheKey = MD5Support.MD5(cacheKeyBuf.toString());

        PageResult<VoucherDTO> pageResult=new PageResult<VoucherDTO>();
        pageResult=(PageResult<VoucherDTO>)FinCacheUtils.getCache(cacheKey);
        // On a miss the query runs once and its result is stored under the same key, so identical
        // requests within the cache lifetime skip VoucherManage.
        if(pageResult==null){
			pageResult = voucherManage.getVoucherPageList(voucherDTO);
			FinCacheUtils.addCache(cacheKey,pageResult,30);
		}
		return successReturnObject(pageResult);
	}


	/**
	 * Returns entries summed per subject for the whole filtered range rather than one page. The
	 * method-name part of the key is sumVoucherPageList, so a sum result never collides with a
	 * list result for the same filter.
	 */
	@PostMapping(value="/sumVoucherPageListBySubject")
    @ResponseBody
	public Object sumVoucherPageList(@RequestBody VoucherDTO voucherDTO) {
		UserInfo userCache = UserContainer.getUserInfo();
		if (userCache == null) {
			return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
		}
		// The paging fields must be present to pass this check even though they are overwritten
		// below.
		if(voucherDTO.getCurrentPage() == null || voucherDTO.getItemsPerPage() == null || voucherDTO.getVoucherType() == null
				|| voucherDTO.getStartDate() == null || voucherDTO.getEndDate() == null){
			return failReturnObject("非法参数");
		}

		//按查询条件生成缓存key
		StringBuffer cacheKeyBuf = new StringBuffer().append(this.getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());
		String cacheKey = null;
		// Paging is forced to one large page before the key is built, so requests that differ only
		// in paging share one cache entry; e.g. page 3 of 20 and page 1 of 50 both become page 1
		// of 65535.
		voucherDTO.setCurrentPage(1);
		voucherDTO.setItemsPerPage(65535);
		// The key reflects the overwritten paging values, not the client's.
		cacheKeyBuf.append(JSonUtils.toJsonString(voucherDTO));
		cacheKey = MD5Support.MD5(cacheKeyBuf.toString());

		PageResult<VoucherDTO> pageResult=new PageResult<VoucherDTO>();
		pageResult=(PageResult<VoucherDTO>)FinCacheUtils.getCache(cacheKey);
		if(pageResult==null){
			pageResult = voucherManage.sumVoucherPageListBySubject(voucherDTO);
			FinCacheUtils.addCache(cacheKey,pageResult,30);
		}
		return successReturnObject(pageResult);
	}

	/**
	 * Streams voucher entries as a file download. The filter arrives as URL-encoded JSON in a
	 * query parameter. The query reuses VoucherManage.getVoucherPageList with one page holding
	 * every row, and the result is cached under this method's own key.
	 */
	@GetMapping(value="/exportVoucher")
	@ResponseBody
	public void exportVoucher(HttpServletResponse response , @RequestParam(value="queryContent")String queryContent) {
		// Turns plus signs and percent escapes back into the JSON text before it is parsed into a
		// VoucherDTO.
		String requestStr = URLDecoder.decode(queryContent);
		VoucherDTO voucherDTO = JsonUtils.JsonStringToObject(requestStr, VoucherDTO.class);
		UserInfo userCache = UserContainer.getUserInfo();
		// No error object is written on a missing session or missing filter; the client receives
		// an empty response.
		if (userCache == null) {
			return ;
		}
		// Only the type and the two dates are required here, because the paging values are fixed
		// just below.
		if(voucherDTO.getVoucherType() == null || voucherDTO.getStartDate() == null || voucherDTO.getEndDate() == null){
			return ;
		}
		voucherDTO.setCurrentPage(1);
		// 60*10000 = 600000 rows on a single page, so the whole filtered range comes back in one
		// query.
		voucherDTO.setItemsPerPage(60*10000);
		//按查询条件生成缓存key
		StringBuffer cacheKeyBuf = new StringBuffer().append(this.getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());
		String cacheKey = null;
		cacheKeyBuf.append(JSonUtils.toJsonString(voucherDTO));
		cacheKey = MD5Support.MD5(cacheKeyBuf.toString());

		PageResult<VoucherDTO> pageResult=new PageResult<VoucherDTO>();
		pageResult=(PageResult<VoucherDTO>)FinCacheUtils.getCache(cacheKey);
		if(pageResult==null){
			pageResult = voucherManage.getVoucherPageList(voucherDTO);
			FinCacheUtils.addCache(cacheKey,pageResult,30);
		}
		// Both writers get the same list, and the text templates change fields of these DTOs in
		// place: export date, null amounts set to zero, and for JL the third group.
		List<VoucherDTO> exportDtoList=pageResult.getListObj();
		// Export type 1 gives a text file; 2 and every other value go to the spreadsheet writer.
		if(1 == voucherDTO.getExportType()){
			this.exportTxt(exportDtoList,voucherDTO,response);
		}else if(2 == voucherDTO.getExportType()){
			this.exportExcel(exportDtoList,voucherDTO,response);
		}else{
			this.exportExcel(exportDtoList,voucherDTO,response);
		}
	}

    /**
     * Writes one text line per string from the chosen template as a GBK download. With an empty
     * list nothing is touched, not even the headers. The configuration key is
     * voucherTxtExportTemplate_ plus the root merchant code. The values
     * JL-VoucherTxtExportTemplate and CY-VoucherTxtExportTemplate, compared without case, pick a
     * generator; otherwise root merchant codes 08, 16, 42 and 01 get JL and 55 gets CY. Exceptions
     * are logged and not rethrown.
     */
    private void exportTxt(List<VoucherDTO> voucherDtoList, VoucherDTO voucherDTO,HttpServletResponse response) {
		PrintWriter pw = null;
		try {
			if (CollectionUtils.isNotEmpty(voucherDtoList)) {
				String fileName = DictionaryUtil.getDicValue("voucherType", voucherDTO.getVoucherType());
				// reset discards buffered data and earlier headers so only the download headers
				// set next reach the client; it throws if the response is already committed.
				response.reset();
				response.setCharacterEncoding("GBK");
				// The file name's GBK bytes are re-read as ISO-8859-1 so each byte passes into the
				// header unchanged, and a client that reads the header as GBK sees the original
				// characters.
				response.setHeader("Content-Disposition", "attachment; filename=" + new String(fileName.getBytes("GBK"), "iso-8859-1") + ".txt");
				response.setContentType("text/plain;charset=GBK");
                OutputStream outputStream = response.getOutputStream();
                // The writer encodes with GBK to match the declared content type; closing it in
                // finally also closes the response stream.
                pw = new PrintWriter(new OutputStreamWriter(outputStream, "GBK"));

				String configValue = oscServiceFacade.getOPPConfigValue("voucherTxtExportTemplate_"+voucherDTO.getRootMerchantCode());
				List<String> voucherList=null;
				if(StringUtils.isNotBlank(configValue) && "JL-VoucherTxtExportTemplate".equalsIgnoreCase(configValue)){
                    //JL模板
                    voucherList=this.generateJLTextVoucherStr(voucherDtoList,voucherDTO);
                }else if(StringUtils.isNotBlank(configValue) && "CY-VoucherTxtExportTemplate".equalsIgnoreCase(configValue)){
					//CY模板
					voucherList=this.generateCYTextVoucherStr(voucherDtoList,voucherDTO);
				}else{
					//默认模板
                    if("08".equals(voucherDTO.getRootMerchantCode()) || "16".equals(voucherDTO.getRootMerchantCode()) || "42".equals(voucherDTO.getRootMerchantCode()) ||
							"01".equals(voucherDTO.getRootMerchantCode())){
                        voucherList=this.generateJLTextVoucherStr(voucherDtoList,voucherDTO);
                    }else if("55".equals(voucherDTO.getRootMerchantCode())){
						voucherList=this.generateCYTextVoucherStr(voucherDtoList,voucherDTO);
					}
				}

                // Covers root merchant codes that match no template: no generator runs, the list
                // stays null, and the headers go out with an empty body.
                if(CollectionUtils.isNotEmpty(voucherList)){
                    for(String voucherStr:voucherList){
                        // Every line, including the last one, ends in CRLF.
                        pw.print(voucherStr + "\r\n");
                    }
                }
                pw.flush();
			}
		} catch (Exception e) {
		    // Only logged; headers and part of the body may already have been sent, so the client
		    // can receive a truncated file.
		    OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
		} finally {
            try {
                if (pw != null) {
                    pw.close();
                }
            }catch(Exception e){
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
		}
	}

	//CY模板
	private List<String> generateCYTextVoucherStr(List<VoucherDTO> vourcherList, VoucherDTO queryDTO) {
		// Builds the CY template: one fixed comma-separated header line, then one line per entry.
		// The accounting year and period come from today's calendar, not from the query dates.
		Calendar calendar=Calendar.getInstance();
		calendar.setTime(new Date());
		List<String> voucherList = new ArrayList<String>();
		// 打印头部
		String headStr = "导入日期,V800,凭证号,单据数,摘要,科目,含税总额与税金,本单金额,空数1,空数2,空数3,导单人,空1,验收单号,验收日期,空2,空3,空4,供应商编码,空5,空6,空7,空8,空9,空10,空11,空12,空数4,空13,空数4,空14,空15,空16,空17,空18,空19,空20,空21,空数5,空数6,空数7,空数8,空数9,空22,空数10,空数11,空数12,空数13,账套号,账套名称,账套年度,会计期间,类别序号,空14,空15,空16,记账,空17,F59行号,F60外币名称,F61单价,F62科目名称,F63部门名称,F64个人名称,F65客户简称,F66供应商简称,F67项目名称,F68项目大类编码,F69项目大类名称,F70对方科目,F71银行两清标志,F72往来两清标志,F73银行核销标志,F74外部系统名称,F75外部账套号,F76外部会计年度,F77外部会计期间,F78外部制单日期,F79外部系统版本,F80凭证标识,F81分录自动编号,F82唯一标识,F83主管签字,F84自由项11,F85自由项12,F86自由项13,F87自由项14,F88自由项15,F89自由项16,,";
		voucherList.add(headStr);
		for (VoucherDTO vourcherDTO : vourcherList) {
			// Every entry is stamped with today's date in yyyy-MM-dd, and a null debit or credit
			// becomes zero, so the DTOs passed in are changed.
			vourcherDTO.setExportDate(FinDateUtils.getStrByDateAndFormat(new Date(), "yyyy-MM-dd"));
			if (vourcherDTO.getDebitAmount() == null) {
				vourcherDTO.setDebitAmount(new BigDecimal(0));
			}
			if (vourcherDTO.getCreditAmount() == null) {
				vourcherDTO.setCreditAmount(new BigDecimal(0));
			}
			// Values line up with the header line by position; e.g. the debit sits under 含税总额与税金
			// and the credit under 本单金额. Calendar.MONTH counts from zero, so in March the period
			// field becomes 2+1 = 3.
			String[] fieldArr = new String[] {// 记录字段数据
					vourcherDTO.getExportDate(),
					"记",
					"1",
					"10",
					vourcherDTO.getVoucherSummary(),
					vourcherDTO.getSubjectCode(),
					String.valueOf(vourcherDTO.getDebitAmount()),
					String.valueOf(vourcherDTO.getCreditAmount()),
					"0","0","0",
					null,
					null,
					vourcherDTO.getVoucherGroup1(),
					vourcherDTO.getVoucherGroup2(),
					vourcherDTO.getVoucherGroup3(),
					null,
					null,
					vourcherDTO.getVoucherGroup4(),//供应商编码
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					"0",
					null,
					"0",
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					"0","0","0","0","0",null,"0","0","0","0",
					"21", null,
					calendar.get(Calendar.YEAR)+"", (calendar.get(Calendar.MONTH)+1)+"", "1",//账套年度 会计期间 类别序号
					null,
					null,
					null,
					"1",
					null,
					null,
					null,
					"0",
					vourcherDTO.getVoucherGroup12(),
					vourcherDTO.getVoucherGroup3()+"库",
					null,
					null,
					null,
					null,
					null,
					null,
					vourcherDTO.getVoucherGroup5(),
					vourcherDTO.getVoucherGroup6(),
					"0","0",
					vourcherDTO.getVoucherGroup7(),
					null,
					vourcherDTO.getVoucherGroup8(),
					"0",
					vourcherDTO.getVoucherGroup9(),
					null,null,null,null,null,null,null,null,null,null,
					vourcherDTO.getVoucherGroup10(),
					vourcherDTO.getVoucherGroup11()
			};
			StringBuffer sb = new StringBuffer();
			// StringBuffer.append writes a null String as the four characters null, and each field
			// is followed by a comma.
			for (int i = 0; i < fieldArr.length; i++) {
				sb.append(fieldArr[i]).append(",");
			}
			// Drops the comma after the last field, so n fields are joined by n-1 separators.
			sb = sb.deleteCharAt(sb.length() - 1);
			String retStr = StringUtil.replaceAll(sb.toString(),"","null");
			voucherList.add(retStr);
		}
		return voucherList;
	}

    //JL模板
    private List<String> generateJLTextVoucherStr(List<VoucherDTO> vourcherList,VoucherDTO queryDTO){
        // Builds the JL template: a fixed first line, then one comma-separated line of 34 fields
        // per entry. The export date is the query's end date, and the preparer column holds the
        // identity card name of the current user.
        List<String> voucherList=new ArrayList<String>();
        //打印头部
        voucherList.add("填制凭证,V800");
        // exportVoucher has already returned when there is no user, so the user read here is
        // present.
        UserInfo userInfo = UserContainer.getUserInfo();
        String userName = userInfo.getIdentityCardName();
        //打印内容
        for(VoucherDTO vourcherDTO:vourcherList){
            String[] fieldArr=new String[34];
            vourcherDTO.setExportDate(FinDateUtils.getStrByDateAndFormat(queryDTO.getEndDate(), "yyyy-MM-dd"));
            // When the third group has at least two characters and the entry type is neither 8008
            // nor 8009, the group is rewritten in place as 2 followed by its first two characters;
            // e.g. 4501 becomes 245. The length check keeps substring(0,2) in range.
            if(vourcherDTO.getVoucherGroup3()!=null
                    && vourcherDTO.getVoucherGroup3().length()>1
                    && !vourcherDTO.getVoucherType().equals(new Integer(8008))
                    && !vourcherDTO.getVoucherType().equals(new Integer(8009))){
                vourcherDTO.setVoucherGroup3("2"+vourcherDTO.getVoucherGroup3().substring(0,2));
            }
            if(vourcherDTO.getDebitAmount()==null){
                vourcherDTO.setDebitAmount(new BigDecimal(0));
            }
            if(vourcherDTO.getCreditAmount()==null){
                vourcherDTO.setCreditAmount(new BigDecimal(0));
            }
            //辅助核算code +name
            String[] codeAndName = new String[2];
            // Splits the second group into code and name at colons. indexOf > 0 means a colon in
            // first position leaves the whole string as the code. Limit -1 keeps a trailing empty
            // name, so A01: gives A01 and an empty name; any further colon-separated parts are
            // ignored.
            if(vourcherDTO.getVoucherGroup2()!=null && !vourcherDTO.getVoucherGroup2().isEmpty()){
                if(vourcherDTO.getVoucherGroup2().indexOf(":")>0){
                    codeAndName = vourcherDTO.getVoucherGroup2().split(":", -1);
                }else{
                    codeAndName[0] = vourcherDTO.getVoucherGroup2();
                    codeAndName[1] = null;
                }
            }else{
                codeAndName[0] = null;
                codeAndName[1] = null;
            }

            // The template holds 31 values, so the last three of the 34 slots stay null. The code
            // part of the second group goes in slot 18, and the name part is appended to the
            // fourth group in slot 24.
            String[] top30Arr=new String[]{//记录字段数据
                    vourcherDTO.getExportDate(),
                    "记",
                    "9999",
                    "1",
                    vourcherDTO.getVoucherSummary(),
                    vourcherDTO.getSubjectCode(),
                    String.valueOf(vourcherDTO.getDebitAmount()),
                    String.valueOf(vourcherDTO.getCreditAmount()),
                    "0","0","0",
                    userName,
                    null,
                    null,
                    null,
                    vourcherDTO.getVoucherGroup3(),
                    null,
                    vourcherDTO.getVoucherGroup1(),
                    codeAndName[0],
                    null,
                    null,
                    null,
                    null,
                    null,
                    vourcherDTO.getVoucherGroup4()+codeAndName[1],
                    null,
                    null,
                    null,
                    "0",
                    null,
                    "0"
            };
            // Copying into the fixed 34-slot array gives every line the same field count.
            System.arraycopy(top30Arr,0,fieldArr,0,top30Arr.length);

            StringBuffer sb=new StringBuffer();
            for(int i=0;i<fieldArr.length;i++){
                sb.append(fieldArr[i]).append(",");
            }
            sb = sb.deleteCharAt(sb.length() - 1);
            String retStr = StringUtil.replaceAll(sb.toString(),"","null");
            voucherList.add(retStr);
        }
        return voucherList;
    }

    /**
     * Writes a spreadsheet download. The headers and output stream are obtained before any layout
     * is built. The configuration key voucherExcelExportTemplate_ plus the root merchant code
     * selects the BS, JRD or 41 layout. Without a match, codes 09, 23 and 57 get BS, 06 and 12 get
     * JRD, 41 gets the 41 layout, and any other code gets the common layout.
     */
    private void exportExcel(List<VoucherDTO> voucherDtoList, VoucherDTO voucherDTO, HttpServletResponse response) {

		OutputStream outputStream=null;
		try{
			String fileName = DictionaryUtil.getDicValue("voucherType", voucherDTO.getVoucherType());
			// The dictionary label for the voucher type, fetched just above, becomes the download
			// file name; the returned stream receives the workbook.
			outputStream = this.setResponseHeader(response, fileName);
			SXSSFWorkbook workbook=null;
			//先按配置选择模板，未配置时按rootMerchantCode选择

			String configValue = oscServiceFacade.getOPPConfigValue("voucherExcelExportTemplate_"+voucherDTO.getRootMerchantCode());
			if(StringUtils.isNotBlank(configValue) && "BS-VoucherExcelExportTemplate".equalsIgnoreCase(configValue)){
				workbook = getBSExcelWorkBook(voucherDtoList,voucherDTO);
			}else if(StringUtils.isNotBlank(configValue) && "JRD-VoucherExcelExportTemplate".equalsIgnoreCase(configValue)){
				workbook = getJRDExcelWorkBook(voucherDtoList,voucherDTO);
			}else if(StringUtils.isNotBlank(configValue) && "41-VoucherExcelExportTemplate".equalsIgnoreCase(configValue)){
				workbook = get41ExcelWorkBook(voucherDtoList);
			}else{
				//默认导出
				if("09".equals(voucherDTO.getRootMerchantCode()) || "23".equals(voucherDTO.getRootMerchantCode())
						|| "57".equals(voucherDTO.getRootMerchantCode())){
					workbook = getBSExcelWorkBook(voucherDtoList,voucherDTO);
				}else if("06".equals(voucherDTO.getRootMerchantCode())|| "12".equals(voucherDTO.getRootMerchantCode())){
					workbook = getJRDExcelWorkBook(voucherDtoList,voucherDTO);
				}else if("41".equals(voucherDTO.getRootMerchantCode())){
					workbook = get41ExcelWorkBook(voucherDtoList);
				}else{
					workbook = getCommonExcelWorkBook(voucherDtoList);
				}
			}
			// A null workbook means no body is written. This happens for JRD with an unmatched
			// type, or for BS or the second JRD layout with an empty list.
			if(workbook!=null){
				try{
					workbook.write(outputStream);
				}finally{
					// dispose removes the temporary files SXSSF keeps for flushed rows, and sits
					// in finally so they are removed even when the write fails.
					workbook.dispose();
				}
			}
			if(outputStream!=null) outputStream.flush();
		}catch (Exception e){
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
		}finally{
            try {
                // Closing here ends the response even after a logged failure.
                if (outputStream != null) {
                    outputStream.close();
                }
            }catch (IOException ioException){
                OdyExceptionFactory.log(ioException);
                LogUtils.getLogger(this).error(ioException.getMessage(), ioException);
            }
		}
	}

	/**
	 * JRD导出模板，按凭证类型选择格式
	 * @param voucherDtoList
	 * @param voucherDTO
	 * @return
	 */
	private SXSSFWorkbook getJRDExcelWorkBook(List<VoucherDTO> voucherDtoList,VoucherDTO voucherDTO)  throws Exception {
		SXSSFWorkbook  workBook=null;
		// Types 1, 2, 4 and 10 use the first layout, and 3, 5 to 9 and 11 use the second. The sets
		// do not overlap, so at most one builder runs, and any other type returns null.
		if(voucherDTO.getVoucherType().equals(1)||voucherDTO.getVoucherType().equals(2)
				||voucherDTO.getVoucherType().equals(4)||voucherDTO.getVoucherType().equals(10)){
			workBook=this.getJRDExcelWorkBook01(voucherDtoList,voucherDTO);
		}
		if(voucherDTO.getVoucherType().equals(3)||voucherDTO.getVoucherType().equals(5)
				||voucherDTO.getVoucherType().equals(6)||voucherDTO.getVoucherType().equals(7)
				||voucherDTO.getVoucherType().equals(8)||voucherDTO.getVoucherType().equals(9)
				||voucherDTO.getVoucherType().equals(11)){
			workBook=this.getJRDExcelWorkBook02(voucherDtoList,voucherDTO);
		}
		return workBook;
	}

	/**
	 * Builds one row per entry under 73 fixed titles, one value per title. An empty list still
	 * yields a sheet that holds the titles only.
	 */
	private SXSSFWorkbook getJRDExcelWorkBook01(List<VoucherDTO> voucherDtoList,VoucherDTO voucherDTO)  throws Exception {
		List<String> topInfoList = new ArrayList<>();

		String[] titleList={"会计期间","凭证类别字","凭证类别排序号","凭证编号","行号","制单日期","附单据数","制单人","审核人","记账人","记账标志","出纳人","凭证标志","凭证头自定义项1","凭证头自定义项2","摘要","科目编码","币种","借方金额","贷方金额","外币借方金额","外币贷方金额","汇率","数量借方","数量贷方","结算方式编码","票号","票号发生日期","部门编码","职员编码","客户编码","供应商编码","项目编码","项目大类编码","业务员","对方科目编码","银行帐两清标志","往来帐两清标志","是否核销","外部凭证帐套号","外部凭证会计年度","外部凭证系统名称","外部凭证系统版本号","外部凭证制单日期","外部凭证会计期间","外部凭证业务类型","外部凭证业务号","日期","标志","外部凭证单据号","凭证是否可修改","凭证分录是否可增删","凭证合计金额是否保值","分录数值是否可修改","分录科目是否可修改","分录受控科目可用状态","分录往来项是否可修改","分录部门是否可修改","分录项目是否可修改","分录往来项是否必输","自定义字段1","自定义字段2","自定义字段3","自定义字段4","自定义字段5","自定义字段6","自定义字段7","自定义字段8","自定义字段9","自定义字段10","现金项目编号","现金借方","现金贷方"};
		List<String[]> valueList=new ArrayList<String[]>();
		SXSSFWorkbook workbook=null;
		if(CollectionUtils.isNotEmpty(voucherDtoList)){
			for(int i=0;i<voucherDtoList.size();i++){
				VoucherDTO tmpObj=voucherDtoList.get(i);
				// Rows count from 1; e.g. the third entry gets line number 3. The period is the
				// two-digit month of the query end date, and the entry's group goes under the
				// department code column.
				String[] tmpArr={FinDateUtils.getStrByDateAndFormat(voucherDTO.getEndDate(), "MM"),
						"记","","",String.valueOf(i+1),FinDateUtils.getStrByDateAndFormat(voucherDTO.getEndDate(), "yyyy-MM-dd"),String.valueOf(0),"","","",
						"","","","","",tmpObj.getVoucherSummary(),tmpObj.getSubjectCode(),"",String.valueOf(tmpObj.getDebitAmount()),String.valueOf(tmpObj.getCreditAmount()),"","","",
						"","","","","",tmpObj.getVoucherGroup(),
						"","","","","","","","","","","",
						"","","","","","","","","","","",
						"","","","","","","","","","","",
						"","","","","","","","","","",""
				};
				valueList.add(tmpArr);

			}
		}

		workbook=ExcelExportUtils.getWorkbook(titleList, valueList, topInfoList, null, "Sheet1");
		return workbook;
	}


	/**
	 * Builds an import sheet: a notice block on top, then the main table of entries, a blank row,
	 * and a cash-flow table. The first title cell holds the quoted list of field codes, and the
	 * other cells hold column names. An empty list returns null.
	 */
	private SXSSFWorkbook getJRDExcelWorkBook02(List<VoucherDTO> voucherDtoList,VoucherDTO voucherDTO)  throws Exception {
		//顶部提示信息
		List<String> topInfoList = new ArrayList<>();
		StringBuffer exportNotice = new StringBuffer();
		// Each data row is a 50-slot array placed under these titles by index; slots that are
		// never set stay null.
		String[] titleList = {"\""+"null_$head,main_m_pk_accountingbook,main_m_pk_vouchertype,main_m_num,main_m_attachment,main_pk_prepared,main_m_prepareddate,m_explanation,m_accsubjcode,m_pk_currtype,m_debitamount,m_localdebitamount,m_groupdebitamount,m_globaldebitamount,unitname,m_price,m_debitquantity,m_creditquantity,m_creditamount,m_localcreditamount,m_groupcreditamount,m_globalcreditamount,m_checkno,m_checkdate,verifyno,verifydate,m_bankaccount,billtype,m_checkstyle,vat_pk_vatcountry,vat_pk_receivecountry,vat_businesscode,vat_pk_clientvatcode,vat_pk_suppliervatcode,vat_pk_taxcode,vat_direction,vat_moneyamount,m_excrate2,excrate3,excrate4,ass_1,ass_2,ass_3,ass_4,ass_5,ass_6,ass_7,ass_8,ass_9"+"\"","核算账簿","凭证类别编码","凭证号","附单据数","制单人编码","制单日期","摘要","科目编码","币种","原币借方金额","本币借方金额","集团本币借方金额","全局本币借方金额","业务单元编码","单价","借方数量","贷方数量","原币贷方金额","本币贷方金额","集团本币贷方金额","全局本币贷方金额","结算号","结算日期","核销号","业务日期","银行账户","票据类型","结算方式","报税国家","收货国","交易代码","客户VAT注册码","供应商VAT注册码","税码","VAT方向","计税金额","组织本币汇率","集团本币汇率","全局本币汇率","辅助核算1","辅助核算2","辅助核算3","辅助核算4","辅助核算5","辅助核算6","辅助核算7","辅助核算8","辅助核算9"};
		String[] footArr = {"\""+"cashflow,m_flag,cashflowcurr,m_money,m_moneymain,m_moneygroup,m_moneyglobal,cashflowinnercorp,cashflowName,cashflowCode"+"\"","方向","分析币种","原币","组织本币","集团本币","全局本币","内部单位","现金流量名称","现金流量编码"};

		exportNotice.append("*导入须知:\n")
				.append("1.表格中不能增、删、改列及固有内容\n")
				.append("2.所有内容必须为文本格式;表格中有多个档案名称字段是为了实现多语,如果没有多语只录第一个名称字段即可\n")
				.append("3.枚举项输入错误时，则按默认值处理;勾选框的导入需输入N、Y\n")
				.append("4.导入带有子表的档案时,表格中主表与子表之间必须有一空行,且主、子表对应数据需加上相同的行号\n")
				.append("5.辅助核算字段保存凭证分录的辅助核算信息，格式为“辅助核算值编码：辅助核算项目类型编码” \n")
				.append("  例如：002:0004。前面的002表示辅助核算值编码，后面的0004表示辅助核算项目类型编码\n")
				.append("  如果想导入总账，需按照上述例子中的格式填好辅助核算值编码和辅助核算类型编码");
		// The notice goes above the table as a single entry.
		topInfoList.add(exportNotice.toString());



		List<String[]> valueList=new ArrayList<String[]>();
		SXSSFWorkbook workbook=null;
		if(CollectionUtils.isNotEmpty(voucherDtoList)){
			for(int i=0;i<voucherDtoList.size();i++){
				VoucherDTO tmpObj=voucherDtoList.get(i);
				// Row numbers count from 0 and are repeated in the cash-flow rows, so each sub-row
				// carries the same number as its entry, as the notice's fourth rule asks. Debit
				// and credit each fill both the original and the local currency columns.
				String[] tmpArr = {String.valueOf(i), "3027-0001","01","","0","",FinDateUtils.getStrByDateAndFormat(voucherDTO.getEndDate(), "yyyy-MM-dd"),tmpObj.getVoucherSummary(),tmpObj.getSubjectCode(),"人民币",String.valueOf(tmpObj.getDebitAmount()),String.valueOf(tmpObj.getDebitAmount()),"","","3027","","","",String.valueOf(tmpObj.getCreditAmount()),String.valueOf(tmpObj.getCreditAmount())};
				String[] dataArr = new String[50];
				for(int j=0;j<tmpArr.length;j++){
					dataArr[j]=tmpArr[j];
				}
				// By title order, slot 25 is the business date, slot 37 the organisation currency
				// rate, and slot 40 the first auxiliary column.
				dataArr[25]=FinDateUtils.getStrByDateAndFormat(voucherDTO.getEndDate(), "yyyy-MM-dd");
				dataArr[37]="1";
				// The auxiliary column depends on the subject. Subject 100201 gets fixed values in
				// the first two auxiliary columns, 600115 an empty one, and 1405 under types 5, 7
				// or 8 a fixed department value; every other entry gets its own group.
				if("100201".equals(tmpObj.getSubjectCode())){
					dataArr[40]="1901011009200026935:银行账户";
					dataArr[41]= "01011:银行档案";
				}else if("600115".equals(tmpObj.getSubjectCode())){
					dataArr[40]="";
				}else if((Integer.valueOf(5).equals(voucherDTO.getVoucherType()) || Integer.valueOf(7).equals(voucherDTO.getVoucherType())
						|| Integer.valueOf(8).equals(voucherDTO.getVoucherType())) && "1405".equals(tmpObj.getSubjectCode())){
					dataArr[40]="10:部门";
				}else{
					dataArr[40]=tmpObj.getVoucherGroup();
				}
				valueList.add(dataArr);
			}
			// The empty row separates the main table from the cash-flow table, which the notice's
			// fourth rule requires.
			valueList.add(new String[0]);
			valueList.add(footArr);
			// Cash-flow rows are added only for types 9 and 7. Skipped entries still advance i, so
			// each added row keeps its entry's number; e.g. if under type 7 only the fifth entry
			// has subject 101299, one row numbered 4 is added.
			if(voucherDTO.getVoucherType().equals(9) || voucherDTO.getVoucherType().equals(7)){
				for(int i=0;i<voucherDtoList.size();i++){
					VoucherDTO tmpObj=voucherDtoList.get(i);
					String[] dataArr = new String[50];
					// Type 9 keeps subject 2241020302 with its debit amount and 600115 with its
					// credit amount. Type 7 keeps only 101299, with its debit amount.
					if(voucherDTO.getVoucherType().equals(9)){
						if(!"2241020302".equals(tmpObj.getSubjectCode()) && !"600115".equals(tmpObj.getSubjectCode())){
							continue;
						}
						if("2241020302".equals(tmpObj.getSubjectCode())){
							String[] tmpArr = {String.valueOf(i), "0","人民币",String.valueOf(tmpObj.getDebitAmount()),String.valueOf(tmpObj.getDebitAmount()),"0.00000000","0.00000000","","支付其他与经营活动有关的现金","1124"};
							for(int j=0;j<tmpArr.length;j++){
								dataArr[j]=tmpArr[j];
							}
						}else{
							String[] tmpArr = {String.valueOf(i), "0","人民币",String.valueOf(tmpObj.getCreditAmount()),String.valueOf(tmpObj.getCreditAmount()),"0.00000000","0.00000000","","销售商品、提供劳务收到的现金","1111"};
							for(int j=0;j<tmpArr.length;j++){
								dataArr[j]=tmpArr[j];
							}
						}
					}else if(voucherDTO.getVoucherType().equals(7)){
						if(!"101299".equals(tmpObj.getSubjectCode())){
							continue;
						}
						if("101299".equals(tmpObj.getSubjectCode())){
							String[] tmpArr = {String.valueOf(i), "0","人民币",String.valueOf(tmpObj.getDebitAmount()),String.valueOf(tmpObj.getDebitAmount()),"0.00000000","0.00000000","","收到的其他与经营活动有关的现金","1113"};
							for(int j=0;j<tmpArr.length;j++){
								dataArr[j]=tmpArr[j];
							}
						}
					}

					valueList.add(dataArr);
				}
			}

			workbook=ExcelExportUtils.getWorkbook(titleList, valueList, topInfoList, null, "Sheet1");
		}
		return workbook;
	}

	/**
	 * Keys pair a column position with a VoucherDTO property name, and the values are the header
	 * texts. This layout differs from the 41 layout only in column 1, which reads voucherGroup
	 * here.
	 */
	private SXSSFWorkbook getCommonExcelWorkBook(List<VoucherDTO> voucherDtoList)  throws Exception {
		Map<String, String> headMap = new HashMap<>();
		headMap.put("0|voucherTypeText", "凭证类型");
		headMap.put("1|voucherGroup", "辅助核算");
		headMap.put("2|voucherSummary", "摘要");
		headMap.put("3|subjectCode", "科目编码");
		headMap.put("4|subjectName", "科目名称");
		headMap.put("5|debitAmount", "借方金额");
		headMap.put("6|creditAmount", "贷方金额");
		SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, voucherDtoList);
		return workbook;
	}

	/**
	 * Same columns as the common layout, except that column 1 reads voucherGroup1.
	 */
	private SXSSFWorkbook get41ExcelWorkBook(List<VoucherDTO> voucherDtoList)  throws Exception {
		Map<String, String> headMap = new HashMap<>();
		headMap.put("0|voucherTypeText", "凭证类型");
		headMap.put("1|voucherGroup1", "辅助核算");
		headMap.put("2|voucherSummary", "摘要");
		headMap.put("3|subjectCode", "科目编码");
		headMap.put("4|subjectName", "科目名称");
		headMap.put("5|debitAmount", "借方金额");
		headMap.put("6|creditAmount", "贷方金额");
		SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, voucherDtoList);
		return workbook;
	}


	/**
	 * Uses the same import-sheet shape as the second JRD layout, but its cash-flow heading lacks
	 * the internal-unit column and no cash-flow rows follow it. An empty list returns null.
	 */
	private SXSSFWorkbook getBSExcelWorkBook(List<VoucherDTO> voucherDtoList,VoucherDTO voucherDTO)  throws Exception {
		//顶部提示信息
		List<String> topInfoList = new ArrayList<>();
		StringBuffer exportNotice = new StringBuffer();
		String[] titleList = {"\""+"null_$head,main_m_pk_accountingbook,main_m_pk_vouchertype,main_m_num,main_m_attachment,main_pk_prepared,main_m_prepareddate,m_explanation,m_accsubjcode,m_pk_currtype,m_debitamount,m_localdebitamount,m_groupdebitamount,m_globaldebitamount,unitname,m_price,m_debitquantity,m_creditquantity,m_creditamount,m_localcreditamount,m_groupcreditamount,m_globalcreditamount,m_checkno,m_checkdate,verifyno,verifydate,m_bankaccount,billtype,m_checkstyle,vat_pk_vatcountry,vat_pk_receivecountry,vat_businesscode,vat_pk_clientvatcode,vat_pk_suppliervatcode,vat_pk_taxcode,vat_direction,vat_moneyamount,m_excrate2,excrate3,excrate4,ass_1,ass_2,ass_3,ass_4,ass_5,ass_6,ass_7,ass_8,ass_9"+"\"","核算账簿","凭证类别编码","凭证号","附单据数","制单人编码","制单日期","摘要","科目编码","币种","原币借方金额","本币借方金额","集团本币借方金额","全局本币借方金额","业务单元编码","单价","借方数量","贷方数量","原币贷方金额","本币贷方金额","集团本币贷方金额","全局本币贷方金额","结算号","结算日期","核销号","业务日期","银行账户","票据类型","结算方式","报税国家","收货国","交易代码","客户VAT注册码","供应商VAT注册码","税码","VAT方向","计税金额","组织本币汇率","集团本币汇率","全局本币汇率","辅助核算1","辅助核算2","辅助核算3","辅助核算4","辅助核算5","辅助核算6","辅助核算7","辅助核算8","辅助核算9"};
		String[] footArr = {"\""+"cashflow,m_flag,cashflowcurr,m_money,m_moneymain,m_moneygroup,m_moneyglobal,cashflowName,cashflowCode"+"\"","方向","分析币种","原币","组织本币","集团本币","全局本币","现金流量名称","现金流量编码"};
		exportNotice.append("*导入须知:\n")
				.append("1.表格中不能增、删、改列及固有内容\n")
				.append("2.所有内容必须为文本格式;表格中有多个档案名称字段是为了实现多语,如果没有多语只录第一个名称字段即可\n")
				.append("3.枚举项输入错误时，则按默认值处理;勾选框的导入需输入N、Y\n")
				.append("4.导入带有子表的档案时,表格中主表与子表之间必须有一空行,且主、子表对应数据需加上相同的行号\n")
				.append("5.辅助核算字段保存凭证分录的辅助核算信息，格式为“辅助核算值编码：辅助核算项目类型编码” \n")
				.append("  例如：002:0004。前面的002表示辅助核算值编码，后面的0004表示辅助核算项目类型编码\n")
				.append("  如果想导入总账，需按照上述例子中的格式填好辅助核算值编码和辅助核算类型编码");
		topInfoList.add(exportNotice.toString());

		List<String[]> valueList=new ArrayList<String[]>();
		SXSSFWorkbook workbook=null;
		if(CollectionUtils.isNotEmpty(voucherDtoList)){
			for(int i=0;i<voucherDtoList.size();i++){
				VoucherDTO tmpObj=voucherDtoList.get(i);
				// The accounting book comes from the entry's fourth group and the preparation date
				// is today. Debit and credit each fill both the original and the local currency
				// columns.
				String[] tmpArr = {String.valueOf(i), tmpObj.getVoucherGroup4(),"01","0","0","rtgly",FinDateUtils.getCurrentDateStrByFormat("yyyy-MM-dd"),
						tmpObj.getVoucherSummary(),tmpObj.getSubjectCode(),"人民币",String.valueOf(tmpObj.getDebitAmount()),
						String.valueOf(tmpObj.getDebitAmount()),null,null,
						tmpObj.getVoucherGroup5(),null,null,null,
						String.valueOf(tmpObj.getCreditAmount()),String.valueOf(tmpObj.getCreditAmount())};
				String[] dataArr = new String[50];
				for(int j=0;j<tmpArr.length;j++){
					dataArr[j]=tmpArr[j];
				}
				// Business date from the query end date, default of 1 in slot 31, and groups 1 to
				// 3 in slots 40 to 42. These are set before the per-entry overrides, so the
				// overrides win.
				dataArr[25]= FinDateUtils.getStrByDateAndFormat(voucherDTO.getEndDate(), "yyyy-MM-dd");
				dataArr[31]="1";
				dataArr[40]=tmpObj.getVoucherGroup1();
				dataArr[41]=tmpObj.getVoucherGroup2();
				dataArr[42]=tmpObj.getVoucherGroup3();
				//定制化excel导出内容
				dataArr = this.excelCustomization(dataArr ,tmpObj);
				valueList.add(dataArr);
			}
			valueList.add(new String[0]);
			valueList.add(footArr);
			workbook=ExcelExportUtils.getWorkbook(titleList, valueList, topInfoList, null, "Sheet1");
		}
		return workbook;
	}

	/**
	 * Returns print data for one voucher code over a date range for a merchant. Unlike the list
	 * endpoints, failures in the lookup are caught and answered with a generic system-error
	 * object.
	 */
	@PostMapping(value="/printVoucher")
    @ResponseBody
	public Object printVoucher(@RequestBody VoucherDetailDTO voucherPrintDTO){
		UserInfo userCache = UserContainer.getUserInfo();
		if (userCache == null) {
			return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
		}
		if(voucherPrintDTO.getVoucherCode() == null || voucherPrintDTO.getStartDate() == null || voucherPrintDTO.getEndDate() == null
				|| voucherPrintDTO.getMerchantId() == null){
            return failReturnObject("非法参数");
        }

        // When no store list is given, the merchant id becomes a one-element list before the key
        // is built. A request without the list and one that lists only that id therefore share a
        // cache entry.
        if(CollectionUtils.isEmpty(voucherPrintDTO.getMerchantStoreList())){
            List<Long> merchantStoreList = new ArrayList<>();
            merchantStoreList.add(voucherPrintDTO.getMerchantId());
            voucherPrintDTO.setMerchantStoreList(merchantStoreList);
        }
		// The cache key covers the filled-in store list, and the method-name part keeps it apart
		// from the list endpoints' keys.
		try{
			//按查询条件生成缓存key
            StringBuffer cacheKeyBuf = new StringBuffer().append(this.getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());
            String cacheKey = null;
            cacheKeyBuf.append(JSonUtils.toJsonString(voucherPrintDTO));
            cacheKey = MD5Support.MD5(cacheKeyBuf.toString());

            VoucherPrintDTO resultDTO=new VoucherPrintDTO();
            resultDTO=(VoucherPrintDTO)FinCacheUtils.getCache(cacheKey);
            if(resultDTO==null){
                resultDTO = voucherManage.getVoucherPrintInfoList(voucherPrintDTO);
                FinCacheUtils.addCache(cacheKey,resultDTO,30);
            }
			return successReturnObject(resultDTO);
		}catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * 定制化导单内容
	 * @param dataArr
	 * @param tmpObj
	 * @return
	 */
	private String[] excelCustomization(String[] dataArr ,VoucherDTO tmpObj){
		// Only voucher types 5713 and 5714 on the listed subject codes are changed; the array is
		// modified in place and the same array is returned. E.g. a 5714 entry on subject 1122
		// leaves the BS defaults with slot 31 empty, slot 37 at 1, and slot 4 at 1 instead of 0.
		if((5714 == tmpObj.getVoucherType() || 5713 == tmpObj.getVoucherType())
				&& ("1122".equals(tmpObj.getSubjectCode()) || "6001010101".equals(tmpObj.getSubjectCode()) || "6001010105".equals(tmpObj.getSubjectCode())
				|| "6001010109".equals(tmpObj.getSubjectCode()) || "6001010106".equals(tmpObj.getSubjectCode())|| "6001010108".equals(tmpObj.getSubjectCode())|| "140502".equals(tmpObj.getSubjectCode()) || "64010101".equals(tmpObj.getSubjectCode())) ){
			dataArr[31] = ""; //交易代码
			dataArr[37] = "1"; //组织本币汇率
			dataArr[4] = "1"; //附单据数
		}
		return dataArr;
	}
}
