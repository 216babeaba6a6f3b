/*
 * Imports prescription-fee rows from an Excel upload into one batch. It first upserts a batch
 * record of the prescription-fee type, then checks each row in turn and collects the rows that
 * pass as third-party amount details. A row that fails a check gets an ExcelMsg for its row number
 * and a failure record written at once, and the loop moves to the next row. After the loop the
 * batch record is read back by type and batch number and stamped with end time and counts, and
 * then all collected details are saved in one batch call.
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
import com.calvatro.finance.model.po.retail.RetailImportThirdAmountDetailPO;
import com.calvatro.finance.model.po.retail.RetailOmsBusinessBillPO;
import com.calvatro.finance.service.retail.RetailImportBatchService;
import com.calvatro.finance.service.retail.RetailImportFailRecordsService;
import com.calvatro.finance.service.retail.RetailOmsBusinessBillService;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportItem;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * 处方费处理（excel数据导入）
 */
@Component
public class ImportPrescriptionCostHandler implements IAsyncDataImportHandler<DataImportItem> {

	@Resource
	private RetailOmsBusinessBillService retailOmsBusinessBillService;
	@Resource
	private RetailImportBatchService retailImportBatchService;
	@Resource
	private RetailImportFailRecordsService retailImportFailRecordsService;
	@Resource
	private IAsyncDataImportAware<DataImportItem> dataImportAware;


	/**
	 * Delegates all the work to validateWithTx; the returned list holds one ExcelMsg per rejected
	 * row and stays empty when every row passes.
	 */
	@Override
	public List<ExcelMsg> importData(List<DataImportItem> data, DataImportParam param)throws Exception {
		List<ExcelMsg> errors = Lists.newArrayList();
		List<DataImportItem> importList = Lists.newArrayList();
		validateWithTx(data,importList,param,errors);//校验数据

		return errors;
	}
	/**
	 * 校验数据：校验通过的数据写入三方金额明细，失败的记入失败明细表
	 */
	private void validateWithTx(List<DataImportItem> data, List<DataImportItem> importList, DataImportParam param, List<ExcelMsg> errors ){
		List<RetailImportThirdAmountDetailPO> poList = new ArrayList<>();
		int success = 0, failed = 0;
		// These start empty and are overwritten for each row; the batch record is written before
		// the loop, so its channel code stays empty.
		String outOrderCode = "";//第三方订单号
		String channelCode = "";//渠道编码
		Long dataTaskId = 0L;//数据任务id
		// The batch number comes from the import parameters and keys the batch lookup as well as
		// every detail and failure row.
		String batchNo = (String) param.getParameters().get("batchNo");//批次号
		String MD5 = (String) param.getParameters().get("MD5");//MD5
		String orderCode = "";//订单编码

		//数据导入前插入批次表信息（状态：导入中）
		RetailImportBatchPO startBatchPO = new RetailImportBatchPO();
		startBatchPO.setInputType(RetailImportEnum.PRESCRIBE_AMOUNT.getKey()); //导入类型 处方费
		startBatchPO.setAmountType(RetailImportAmountEnum.PRESCRIBE_AMOUNT.getKey()); //金额类型
		startBatchPO.setBatchNo(batchNo);
		startBatchPO.setChannelCode(channelCode);
		startBatchPO.setImportStartTime(new Date());
		startBatchPO.setTotalCount(data.size());
		startBatchPO.setSuccessCount(success);
		startBatchPO.setFailedCount(failed);
		startBatchPO.setDataTaskId(dataTaskId);


		// The company id comes from the shared context; the batch record, every failure record
		// and every detail row read their companyId from it.
		startBatchPO.setCompanyId(SystemContext.getCompanyId());
		// An existing batch with the same type and number is reused: its id is copied so the
		// update overwrites it with a fresh start time, the new total and zero counts, which
		// resets the counts when the same batch is imported again.
		RetailImportBatchPO defaultPO = retailImportBatchService.getPO(new QueryParam().selectAll().eq("inputType",RetailImportEnum.PRESCRIBE_AMOUNT.getKey()).eq("batchNo", batchNo));
		if(ObjectUtil.isEmpty(defaultPO)){
			retailImportBatchService.addWithTx(startBatchPO);
		}else{
			startBatchPO.setId(defaultPO.getId());
			retailImportBatchService.updateWithTx(startBatchPO);
		}


		// Checks run in a fixed order and the first failing one decides the error code: empty
		// channel, both order codes empty, empty fee, malformed fee, then no matching bill.
		for (DataImportItem item : data) {
			Integer row = item.getRow();
			channelCode = item.getString("channelCode");
			orderCode = item.getString("orderCode");//猫超提取码：外部系统订单号，提示：如无猫超订单，则为空
			outOrderCode = item.getString("outOrderCode"); //外部系统订单号 ：提示：如无猫超订单，则为空
			String prescribeAmount = item.getString("prescribeAmount");//处方费

			// The failure record is filled for every row but is saved only when a check fails.
			RetailImportFailRecordsPO recordsPO = new RetailImportFailRecordsPO();//数据导入失败记录表实例化
			recordsPO.setChannelCode(channelCode);
			recordsPO.setBatchNo(batchNo);
			recordsPO.setOutOrderCode(outOrderCode);
			recordsPO.setInputType(RetailImportEnum.PRESCRIBE_AMOUNT.getKey());
			recordsPO.setCompanyId(SystemContext.getCompanyId());


			//数据校验
			//渠道编码为空
			if (StringUtils.isEmpty(channelCode)){
				//错误信息
				errors.add(new ExcelMsg(row, RetailImportFailEnum.error_2.getMsg()));
				failed++;
				//插入导入失败表
				recordsPO.setErrorCode(RetailImportFailEnum.error_2.getCode());//错误码
				recordsPO.setErrorMsg(RetailImportFailEnum.error_2.getMsg());//错误信息
				retailImportFailRecordsService.addWithTx(recordsPO);//插入失败明细表
				continue;
			}
			//订单号与外部订单号均为空
			if (StringUtils.isEmpty(outOrderCode) && StringUtils.isEmpty(orderCode)){
				//错误信息
				errors.add(new ExcelMsg(row, RetailImportFailEnum.error_3.getMsg()));
				failed++;
				//插入导入失败表
				recordsPO.setErrorCode(RetailImportFailEnum.error_3.getCode());//错误码
				recordsPO.setErrorMsg(RetailImportFailEnum.error_3.getMsg());//错误信息
				retailImportFailRecordsService.addWithTx(recordsPO);//插入失败明细表
				continue;
			}
			//处方费为空
			if (StringUtils.isEmpty(prescribeAmount)){
				//错误信息
				errors.add(new ExcelMsg(row, RetailImportFailEnum.error_4.getMsg()));
				failed++;
				//插入导入失败表
				recordsPO.setErrorCode(RetailImportFailEnum.error_4.getCode());//错误码
				recordsPO.setErrorMsg(RetailImportFailEnum.error_4.getMsg());//错误信息
				retailImportFailRecordsService.addWithTx(recordsPO);//插入失败明细表
				continue;
			}
			//判断是否1-2位小数的数字金额
			if (!prescribeAmount.matches("^-?([0-9]+|[0-9]{1,3}(,[0-9]{3})*)(\\.[0-9]{1,2})?$")){
				//错误信息
				errors.add(new ExcelMsg(row, RetailImportFailEnum.error_5.getMsg()));
				failed++;
				//插入导入失败表
				recordsPO.setErrorCode(RetailImportFailEnum.error_5.getCode());//错误码
				recordsPO.setErrorMsg(RetailImportFailEnum.error_5.getMsg());//错误信息
				retailImportFailRecordsService.addWithTx(recordsPO);//插入失败明细表
				continue;
			}
			///通过第三方订单号或订单编码查询零售订单不存在
			RetailOmsBusinessBillPO listByOutOrderCode = retailOmsBusinessBillService.getPO(new QueryParam().selectAll().eq("outOrderCode", outOrderCode).eq("channelCode",channelCode));//通过猫超提货码 获取第三方订单信息
			RetailOmsBusinessBillPO listByOrderCode = retailOmsBusinessBillService.getPO(new QueryParam().selectAll().eq("orderCode", orderCode).eq("channelCode",channelCode));
			if (listByOutOrderCode == null  && listByOrderCode==null){
				//错误信息
				errors.add(new ExcelMsg(row, RetailImportFailEnum.error_6.getMsg()));
				failed++;
				//插入导入失败表
				recordsPO.setErrorCode(RetailImportFailEnum.error_6.getCode());//错误码
				recordsPO.setErrorMsg(RetailImportFailEnum.error_6.getMsg());//错误信息
				retailImportFailRecordsService.addWithTx(recordsPO);
				continue;
			}
			//满足条件时 进行插入
			//插入订单三方金额表 retail_import_third_amount_detail
			item.put("index", row);
			importList.add(item);
			RetailImportThirdAmountDetailPO po = new RetailImportThirdAmountDetailPO();
			po.setBatchNo(batchNo);//批次号
			po.setChannelCode(channelCode); //渠道编码
			po.setOrderCode(orderCode);//订单编码
			po.setOutOrderCode(outOrderCode);//三方订单编码
			po.setAmountType(RetailImportEnum.PRESCRIBE_AMOUNT.getKey());
			// Commas are stripped before parsing, so 1,234.5 becomes 1234.5; the regex check above
			// ensures the rest is a valid decimal.
			po.setAmount(new BigDecimal(prescribeAmount.replace(",", "")));
			po.setCompanyId(SystemContext.getCompanyId());
			po.setReceiveTime(new Date());
			poList.add(po);
		}
		//更新批次表信息
		RetailImportBatchPO batchPO = retailImportBatchService.getPO(new QueryParam().selectAll().eq("inputType",RetailImportEnum.PRESCRIBE_AMOUNT.getKey()).eq("batchNo", batchNo));//查询批次表信息
		batchPO.setImportEndTime(new Date());
		batchPO.setFailedCount(failed);
		batchPO.setSuccessCount(data.size() - failed);
		retailImportBatchService.updateWithTx(batchPO);
		// Passing rows reach the database only through this single call, made after the batch
		// update; the list is empty when every row failed.
		retailOmsBusinessBillService.batchAddWithTx(poList);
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
		return "ImportPrescriptionCostImport";
	}
}
