/*
 * Uploads one accounting voucher to a remote SOAP web service through Apache Axis. doImport runs
 * login, import and logout in order. Login opens a session and stores the Call and returned
 * context in static fields. importVoucher turns the voucher DTO into rows, gzips and
 * Base64-encodes their JSON, and sends them with the session id in a SOAP header. Logout then ends
 * the session. importVoucher and logout both read the state that login leaves behind, so they must
 * run after it.
 */
package com.calvatro.finance.utils;

import cn.hutool.core.util.ZipUtil;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.kingdee.CashFlowDTO;
import com.calvatro.finance.model.dto.kingdee.KingdeeVoucherDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherEntryDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherSupportDTO;
import com.calvatro.finance.process.task.channel.eas.VoucherConverter;
import com.calvatro.finance.process.task.channel.eas.WSContext;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.message.SOAPHeaderElement;
import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/*
 * @description  金蝶凭证上传
 */
@Component
public class VoucherUtils
{
	private final Logger logger = LogUtils.getLogger(getClass());

	////金蝶服务地址 ,结尾不要"/"
	@Value("${kingdee.api.url}")
	private String KingdeeApiUrl;

	///当前（EAS系统）账套名
	@Value("${kingdee.api.dc}")
	private String DC;
	//应用用户名
	@Value("${kingdee.api.username}")
	private String USERNAME;
	//应用密码
	@Value("${kingdee.api.password:}")
	private String PASSWORD;
	//语言ID
	@Value("${kingdee.api.lang}")
	private String LANG;

	/**
	 * These are static, so every instance shares them: each login replaces both, and importVoucher
	 * and logout use whatever the last login stored. ctx is null before any login and after a
	 * login that failed remotely.
	 */
	private static Call call = null;
	private static WSContext ctx = null;

	public Map<String, Object> importVoucher(KingdeeVoucherDTO kingdeeVoucherDTO) throws Exception
	{

		// Clears the operation settings left by login before the same Call is set up for the
		// import.
		call.clearOperation();
		call.setOperationName("nImportVoucher");
		call.setTargetEndpointAddress(KingdeeApiUrl + "/WSWSVoucher"); //called web service
		call.addParameter("rows", new QName("http://www.w3.org/2001/XMLSchema", "string"),
				int.class, ParameterMode.IN);
		call.addParameter("params", new QName("http://www.w3.org/2001/XMLSchema", "string"),
				int.class, ParameterMode.IN);
		call.setReturnClass(String.class);
		call.setReturnQName(new QName("", "nImportVoucherReturn"));
		// 4 × 3600 × 1000 = 14,400,000 ms, a four-hour timeout, as in login.
		call.setTimeout(4 * 3600 * 1000);
		call.setMaintainSession(true); //发送cookie
		//设置登陆返回的sessionid
		SOAPHeaderElement header = new
				SOAPHeaderElement("http://login.webservice.bos.kingdee.com", "SessionId", ctx.getSessionId());
		call.addHeader(header);

		Map<String, Object> params = new HashMap<>();
		// The options flag cash-flow import and compression; isCompress has to agree with the gzip
		// step applied to the rows below.
		params.put("isImpCashflow", "true");
		final boolean isCompress = true;
		params.put("isCompress", String.valueOf(isCompress));
		String jsonParams = JSON.toJSONString(params);

		List<List<String>> rows = buildDatas(kingdeeVoucherDTO);
		String jsonRows = JSON.toJSONString(rows);
		logger.info("请求eas压缩前参数jsonRows:{}", jsonRows);
		// Rows go out as Base64 of the gzipped UTF-8 JSON, and the reply is taken in the same
		// form: Base64-decoded, gunzipped, then parsed into a map.
		jsonRows = Base64.getEncoder().encodeToString(ZipUtil.gzip(jsonRows, "UTF-8"));
		logger.info("请求eas参数,jsonRows:{},jsonParams:{}", jsonRows, jsonParams);
		String jsonResult = (String) call.invoke(new Object[] { jsonRows, jsonParams});
		jsonResult = ZipUtil.unGzip(Base64.getDecoder().decode(jsonResult), "UTF-8");
		return JSON.parseObject(jsonResult, Map.class);
	}

	public  boolean login() throws ServiceException//登陆
	{
		boolean loginFlag=true;
			Service service = new Service();
			// Each login builds a fresh Service and Call and replaces the shared one.
			call = (Call) service.createCall();
			call.setOperationName("login");
			call.setTargetEndpointAddress(KingdeeApiUrl + "/EASLogin");
			call.setReturnType(new QName("urn:client", "WSContext"));

			call.setReturnClass(WSContext.class);
			call.setReturnQName(new QName("", "loginReturn"));
			call.setTimeout(4 * 3600 * 1000); //设置超时时间为4小时
			call.setMaintainSession(true); //发送cookie
			try
			{
				// The arguments are user name, password, the fixed "eas" value, DC, language and
				// 0, in that order.
				ctx = (WSContext) call.invoke(new Object[] { USERNAME, PASSWORD, "eas", DC, LANG, new Integer("0") });
				// A context with no session id returns false but leaves ctx set; logout still
				// skips it, because it checks the session id.
				if (ctx.getSessionId() == null)
				{
					logger.warn("登陆失败");
					return false;
				}
			}catch (RemoteException e){
				logger.error("登陆失败", e);
				ctx = null;
				loginFlag=false;
			}
		return loginFlag;
	}

	public  void logout() throws ServiceException, RemoteException//退出登录
	{
		// There is nothing to log out of when login never created a Call, a context or a session id.
		if(call==null||ctx==null||ctx.getSessionId()==null){
			return;
		}
		call.clearOperation();
		// Reuses the same Call, again with the session id header, and sends user name, "eas", DC
		// and language without the password.
		call.setOperationName("logout");
		call.setTargetEndpointAddress(KingdeeApiUrl + "/EASLogin");
		//设置登陆返回的sessionid
		SOAPHeaderElement header = new
				SOAPHeaderElement("http://login.webservice.bos.kingdee.com", "SessionId", ctx.getSessionId());
		call.addHeader(header);
		call.invoke(new Object[] { USERNAME,"eas", DC,
				LANG });
	}

	/**
	 * synchronized makes uploads through this instance take turns, so one login, import and logout
	 * sequence completes before the next begins on the shared Call and context.
	 */
	@MethodLog
	public synchronized Map<String, Object> doImport(KingdeeVoucherDTO kingdeeVoucherDTO) throws Exception{
		Exception failure = null;
		try{
			// A failed login comes back as data, not as an exception: a map shaped {errs: {msg:
			// {msg: text}}}. The finally block still calls logout, which returns early because no
			// session id exists.
			if(!login()){
				Map<String, Object> result = new HashMap<>();
				Map<String, Object> err = new HashMap<>();
				Map<String, String> errorMsg = new HashMap<>();
				errorMsg.put("msg", "登录金蝶系统失败");
				err.put("msg", errorMsg);
				result.put("errs", err);
				return result;
			}
			return importVoucher(kingdeeVoucherDTO);
		}catch (Exception e){
			failure = e;
			throw e;
		}finally {
			// Runs after success, failure and exceptions alike. An exception thrown here replaces
			// the earlier return value; an earlier exception is kept and this one added to it.
			try {
				logout();
			} catch (Exception e) {
				if (failure == null) {
					throw e;
				}
				failure.addSuppressed(e);
			}
		}
	}

	/**
	 * Always builds exactly one voucher map and passes a one-element list to VoucherConverter,
	 * which turns it into the rows that are sent. Null amounts become empty strings, while a null
	 * object passed through String.valueOf, such as bizStatus, becomes the text "null".
	 */
	private static List<List<String>> buildDatas(KingdeeVoucherDTO kingdeeVoucherDTO)
	{
		List<Map<String, Object>> vouchers = new ArrayList<>();
		Map<String, Object> map = new HashMap<>();
		map.put("companyNumber", kingdeeVoucherDTO.getCompanyNumber());
		map.put("voucherNumber", kingdeeVoucherDTO.getVoucherNumber());
		map.put("periodNumber", kingdeeVoucherDTO.getPeriodNumber());
		map.put("bookedDate", kingdeeVoucherDTO.getBookedDate());
		map.put("bizDate", kingdeeVoucherDTO.getBizDate());
		map.put("voucherType", kingdeeVoucherDTO.getVoucherType());
		map.put("bizStatus", String.valueOf(kingdeeVoucherDTO.getBizStatus()));
		map.put("creator", kingdeeVoucherDTO.getCreator());

		List<Map<String, Object>> entries = new ArrayList<>();
		List<VoucherEntryDTO> voucherEntriesDTOS = kingdeeVoucherDTO.getVoucherEntriesDTOS();
		// The entries key is set only when at least one entry exists, and an entry gets a records
		// key only when it has support items.
		if (CollectionUtils.isNotEmpty(voucherEntriesDTOS))
		{
			for (VoucherEntryDTO voucherEntryDTO : voucherEntriesDTOS)
			{
				Map<String, Object> entry = new HashMap<>();
				entry.put("voucherAbstract", voucherEntryDTO.getVoucherAbstract());
				entry.put("entrySeq", voucherEntryDTO.getEntrySeq());
				entry.put("accountNumber", voucherEntryDTO.getAccountNumber());
				entry.put("currencyNumber", voucherEntryDTO.getCurrencyNumber());
				entry.put("entryDC", String.valueOf(voucherEntryDTO.getEntryDC()));
				entry.put("originalAmount", null == voucherEntryDTO.getOriginalAmount() ? "" : voucherEntryDTO.getOriginalAmount().toString());
				entry.put("debitAmount", null == voucherEntryDTO.getDebitAmount() ? "" : voucherEntryDTO.getDebitAmount().toString());
				entry.put("creditAmount", null == voucherEntryDTO.getCreditAmount() ? "" : voucherEntryDTO.getCreditAmount().toString());
				List<VoucherSupportDTO> voucherSupportDTOList = voucherEntryDTO.getVoucherSupportDTOList();
				List<Map<String, Object>> records = new ArrayList<>();
				if (CollectionUtils.isNotEmpty(voucherSupportDTOList))
				{
					// All support items of one entry share one record map, with keys numbered from
					// 1. Two items give asstActType1, asstActName1, asstActNumber1, then
					// asstActType2, asstActName2, asstActNumber2, so records holds a single map.
					Map<String, Object> record = new HashMap<>();
					for (int i = 1; i <= voucherSupportDTOList.size(); i++)
					{
						VoucherSupportDTO voucherSupportDTO = voucherSupportDTOList.get(i - 1);
						record.put("asstActType" + i, voucherSupportDTO.getAsstActType());
						record.put("asstActName" + i, voucherSupportDTO.getAsstActName());
						record.put("asstActNumber" + i, voucherSupportDTO.getAsstActNumber());
					}
					records.add(record);
					entry.put("records", records);
				}
				entries.add(entry);
			}
			map.put("entries", entries);
		}
		List<CashFlowDTO> cashFlowDTOS = kingdeeVoucherDTO.getCashFlowDTOS();
		// cashflows is set only for a non-empty list; its amount keys are spelled cashflowAmount
		// with a lowercase f, unlike the DTO getters.
		if (CollectionUtils.isNotEmpty(cashFlowDTOS))
		{
			List<Map<String, Object>> cashFlows = new ArrayList<>();
			for (CashFlowDTO cashFlowDTO : cashFlowDTOS)
			{
				Map<String, Object> cashFlow = new HashMap<>();
				cashFlow.put("entrySeq", cashFlowDTO.getEntrySeq());
				cashFlow.put("itemFlag", String.valueOf(cashFlowDTO.getItemFlag()));
				cashFlow.put("oppAccountSeq", cashFlowDTO.getOppAccountSeq());
				cashFlow.put("primaryItem", cashFlowDTO.getPrimaryItem());
				cashFlow.put("type", String.valueOf(cashFlowDTO.getType()));
				cashFlow.put("cashflowAmountOriginal", null == cashFlowDTO.getCashFlowAmountOriginal() ? "" : cashFlowDTO.getCashFlowAmountOriginal().toString());
				cashFlow.put("cashflowAmountLocal", null == cashFlowDTO.getCashFlowAmountLocal() ? "" : cashFlowDTO.getCashFlowAmountLocal().toString());
				cashFlows.add(cashFlow);
			}
			map.put("cashflows", cashFlows);
		}
		vouchers.add(map);
		List<List<String>> lists = new VoucherConverter().toRows(vouchers);
		return lists;
	}

}
