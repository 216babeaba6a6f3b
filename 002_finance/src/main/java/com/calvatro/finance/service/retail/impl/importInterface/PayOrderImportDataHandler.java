/*
 * Imports returned-order rows from an Excel upload. Each row carries only a third-party order
 * code, while channel code, batch number and MD5 come from the import parameters. The batch record
 * of the returned type is upserted first. Each row is then checked for an empty code and for
 * duplicates: failures become an ExcelMsg plus a saved failure record, and passing rows become
 * returned-order details. At the end the batch record is read again to store end time and counts,
 * and all details are saved in one batch call.
 */
package com.calvatro.finance.service.retail.impl.importInterface;

import cn.hutool.core.util.ObjectUtil;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.model.enums.retail.RetailImportAmountEnum;
import com.calvatro.finance.model.enums.retail.RetailImportEnum;
import com.calvatro.finance.model.enums.retail.RetailImportFailEnum;
import com.calvatro.finance.model.po.retail.RetailImportBatchPO;
import com.calvatro.finance.model.po.retail.RetailImportFailRecordsPO;
import com.calvatro.finance.model.po.retail.RetailImportReturnedOrderDetailPO;
import com.calvatro.finance.model.vo.RetailImportReturnedOrderDetailVO;
import com.calvatro.finance.service.retail.RetailImportBatchService;
import com.calvatro.finance.service.retail.RetailImportFailRecordsService;
import com.calvatro.finance.service.retail.RetailImportReturnedOrderDetailService;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportItem;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 退单导入（excel数据导入）
 */
@Component
public class PayOrderImportDataHandler implements IAsyncDataImportHandler<DataImportItem> {

	@Resource
	private RetailImportReturnedOrderDetailService retailImportReturnedOrderDetailService;
	@Resource
	private RetailImportFailRecordsService retailImportFailRecordsService;
	@Resource
	private RetailImportBatchService retailImportBatchService;
	@Resource
	private IAsyncDataImportAware<DataImportItem> dataImportAware;

	private static final Logger LOGGER = LoggerFactory.getLogger(PayOrderImportDataHandler.class);


	/**
	 * Returns only the errors collected during validation; an empty list means every row passed.
	 */
	@Override
	public List<ExcelMsg> importData(List<DataImportItem> data, DataImportParam param)throws Exception {
		List<ExcelMsg> errors = Lists.newArrayList();
		List<DataImportItem> importList = Lists.newArrayList();
			validateWithTx(data,importList,param,errors);//校验数据

		return errors;
	}
	/**
	 * 校验数据：校验通过的数据写入退单明细，失败的记入失败明细表
	 */
	private void validateWithTx(List<DataImportItem> data, List<DataImportItem> importList, DataImportParam param,  List<ExcelMsg> errors ){
		ArrayList<RetailImportReturnedOrderDetailPO> list = Lists.newArrayList();
		// Details are saved only after the loop, so the database check cannot see codes from this
		// same file; this set catches a code repeated within the upload.
		Set<String> seenOutOrderCodes = new HashSet<>();
		int success = 0, failed = 0;
		String outOrderCode = "";//第三方订单号
		// The channel code comes from the parameters, so the batch record and every row share one
		// channel.
		String channelCode =  (String) param.getParameters().get("channelCode");//渠道编码
		Long dataTaskId = 0L;//数据任务id
		String batchNo = (String) param.getParameters().get("batchNo");;//批次号
		String MD5 = (String) param.getParameters().get("MD5");;//MD5

		RetailImportBatchPO startBatchPO = new RetailImportBatchPO();
		startBatchPO.setInputType(RetailImportEnum.RETURNED.getKey()); //导入类型 退单
		startBatchPO.setAmountType(RetailImportAmountEnum.DEFAULT.getKey()); //金额类型 默认
		startBatchPO.setBatchNo(batchNo);
		startBatchPO.setChannelCode(channelCode);
		startBatchPO.setImportStartTime(new Date());
		startBatchPO.setTotalCount(data.size());
		startBatchPO.setSuccessCount(success);
		startBatchPO.setFailedCount(failed);
		startBatchPO.setDataTaskId(dataTaskId);

		// The company id comes from the shared context; the batch, failure and detail records
		// all read their companyId from it.
		startBatchPO.setCompanyId(SystemContext.getCompanyId());
		// An existing batch with the same type and number is reused: its id is copied so the
		// update resets its start time, total and counts.
		RetailImportBatchPO defaultPO = retailImportBatchService.getPO(new QueryParam().selectAll().eq("inputType",RetailImportEnum.RETURNED.getKey()).eq("batchNo", batchNo));
		if(ObjectUtil.isEmpty(defaultPO)){
			retailImportBatchService.addWithTx(startBatchPO);
		}else{
			startBatchPO.setId(defaultPO.getId());
			retailImportBatchService.updateWithTx(startBatchPO);
		}
		System.out.println("新增批次表成功");

		for (DataImportItem item : data) {
			Integer row = item.getRow();
			outOrderCode = item.getString("outOrderCode");
			// These reads repeat on each row and return the same parameter values read before the
			// loop.
			channelCode = (String) param.getParameters().get("channelCode");
			batchNo = (String) param.getParameters().get("batchNo");
			MD5 = (String) param.getParameters().get("MD5");

			RetailImportFailRecordsPO recordsPO = new RetailImportFailRecordsPO();//数据导入失败记录表实例化
			recordsPO.setChannelCode(channelCode);
			recordsPO.setBatchNo(batchNo);
			recordsPO.setOutOrderCode(outOrderCode);
			recordsPO.setInputType(RetailImportEnum.RETURNED.getKey());
			recordsPO.setCompanyId(SystemContext.getCompanyId());

			//数据校验
			//第三方订单号为空
			if (StringUtils.isEmpty(outOrderCode)){
				//错误信息
				errors.add(new ExcelMsg(row,RetailImportFailEnum.error_12.getMsg()));
				failed++;
				//插入导入失败表
				recordsPO.setErrorCode(RetailImportFailEnum.error_12.getCode());//错误码
				recordsPO.setErrorMsg(RetailImportFailEnum.error_12.getMsg());//错误信息
				retailImportFailRecordsService.addWithTx(recordsPO);//插入失败明细表
				continue;
			}
			//该批次中订单已导入
			List<RetailImportReturnedOrderDetailVO> retailImportReturnedOrderDetailVOList = retailImportReturnedOrderDetailService.list(new QueryParam().selectAll().eq("outOrderCode", outOrderCode).eq("batchNo", batchNo));
			// A row is a duplicate when the batch already stores this code or the code appeared
			// earlier in the file. With no stored rows, codes A, B, A give error_13 on the third
			// row, and only the first two rows are saved.
			if (StringUtils.isNotEmpty(outOrderCode) && ((retailImportReturnedOrderDetailVOList!=null && retailImportReturnedOrderDetailVOList.size()>0) || !seenOutOrderCodes.add(outOrderCode))){
				//错误信息
				errors.add(new ExcelMsg(row, RetailImportFailEnum.error_13.getMsg()));
				failed++;
				//插入导入失败表
				recordsPO.setErrorCode(RetailImportFailEnum.error_13.getCode());//错误码
				recordsPO.setErrorMsg(RetailImportFailEnum.error_13.getMsg());//错误信息
				retailImportFailRecordsService.addWithTx(recordsPO);//插入失败明细表
				continue;
			}
			//满足条件时 进行插入
			//插入文件导入明细表 retail_import_returned_order_detail
			item.put("index", row);
			importList.add(item);
			RetailImportReturnedOrderDetailPO po = new RetailImportReturnedOrderDetailPO();
			po.setOutOrderCode(outOrderCode);
			po.setReceiveTime(new Date());//导入时间
			po.setBatchNo(batchNo); //批次号
			po.setChannelCode(channelCode);
			po.setCompanyId(SystemContext.getCompanyId());
			list.add(po);
		}
		//更新批次表信息
		RetailImportBatchPO batchPO = retailImportBatchService.getPO(new QueryParam().selectAll().eq("inputType",RetailImportEnum.RETURNED.getKey()).eq("batchNo", batchNo));
		batchPO.setImportEndTime(new Date());
		batchPO.setFailedCount(failed);
		batchPO.setSuccessCount(data.size() - failed);
		retailImportBatchService.updateWithTx(batchPO);
		// All accepted rows are written in this one call, after the batch counts are updated.
		retailImportReturnedOrderDetailService.batchAddWithTx(list);
	}


	/**
	 * Returns the injected aware bean that goes with this handler.
	 */
	@Override
	public IAsyncDataImportAware<DataImportItem> getAsyncDataImportAware() {
		return dataImportAware;
	}
	
	/**
	 * Import type key that identifies this handler.
	 */
	@Override
	public String getImportType() {
		return "PayOrderImportDataImport";
	}
}
