/*
 * Validates an uploaded sheet of freight amounts and stores the rows that pass. importData passes
 * the rows to validate, which first writes a batch row keyed by the freight input type and the
 * batchNo parameter, then checks each row in turn. A failing row adds one message to the returned
 * list and saves one failure record at once, while a passing row becomes a detail entry held in
 * memory. After the loop the batch row is read back and given its end time and counts, and only
 * then are the detail entries saved in one batch call.
 */
package com.calvatro.finance.service.retail.impl.importInterface;

import cn.hutool.core.util.ObjectUtil;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.retail.RetailImportThirdAmountDetailMapper;
import com.calvatro.finance.model.enums.retail.RetailImportAmountEnum;
import com.calvatro.finance.model.enums.retail.RetailImportEnum;
import com.calvatro.finance.model.enums.retail.RetailImportFailEnum;
import com.calvatro.finance.model.po.retail.RetailImportBatchPO;
import com.calvatro.finance.model.po.retail.RetailImportFailRecordsPO;
import com.calvatro.finance.model.po.retail.RetailImportThirdAmountDetailPO;
import com.calvatro.finance.model.po.retail.RetailOmsBusinessBillPO;
import com.calvatro.finance.service.retail.RetailImportBatchService;
import com.calvatro.finance.service.retail.RetailImportFailRecordsService;
import com.calvatro.finance.service.retail.RetailImportThirdAmountDetailService;
import com.calvatro.finance.service.retail.RetailOmsBusinessBillService;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportItem;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class ImportLogisticsCostHandler implements IAsyncDataImportHandler<DataImportItem> {


   @Resource
    private RetailImportThirdAmountDetailMapper mapper;

    @Resource
    private RetailOmsBusinessBillService retailOmsBusinessBillService;

    @Resource
    private RetailImportThirdAmountDetailService retailImportThirdAmountDetailService;

    @Resource
    private RetailImportBatchService retailImportBatchService;

    @Resource
    private RetailImportFailRecordsService retailImportFailRecordsService;


    @Resource
    private IAsyncDataImportAware<DataImportItem> dataImportAware;

    @Override
    public List<ExcelMsg> importData(List<DataImportItem> data, DataImportParam param) throws Exception {

        List<ExcelMsg> errors = Lists.newArrayList();
        List<DataImportItem> importList = Lists.newArrayList();

        // Only the messages are returned, so a sheet where every row passes gives an empty list.
        validate(data, importList, param, errors);
        return errors;
    }

    private void validate(List<DataImportItem> data, List<DataImportItem> importList, DataImportParam param, List<ExcelMsg> errors) {

        List<RetailImportThirdAmountDetailPO> list = Lists.newArrayList();
        int success = 0;
        int failed = 0;
        String outOrderCode = "";
        String orderCode = "";
        // batchNo comes from the caller's parameters and ties together the batch row, each failure
        // record and each detail row of this import.
        String batchNo = (String) param.getParameters().get("batchNo");
        String MD5 = (String) param.getParameters().get("MD5");


        RetailImportBatchPO startBatchPO = new RetailImportBatchPO();
        startBatchPO.setInputType(RetailImportEnum.FREIGHT.getKey());
        startBatchPO.setAmountType(RetailImportAmountEnum.FREIGHT.getKey());
        startBatchPO.setBatchNo(batchNo);
        startBatchPO.setImportStartTime(new Date());
        // The batch starts with the full row count and zero successes and failures; the real
        // counts are written after the loop.
        startBatchPO.setTotalCount(data.size());
        startBatchPO.setSuccessCount(success);
        startBatchPO.setFailedCount(failed);
        // The company id in the context is read back for the batch, every failure record
        // and every detail row.
        startBatchPO.setCompanyId(SystemContext.getCompanyId());

        // Looking up by input type and batchNo first means a rerun of the same batch overwrites
        // its existing row, by copying that row's id, instead of adding a second one. Hutool's
        // isEmpty treats null as empty.
        RetailImportBatchPO defaultPO = retailImportBatchService.getPO(new QueryParam().selectAll().eq("inputType", RetailImportEnum.FREIGHT.getKey()).eq("batchNo", batchNo));
        if(ObjectUtil.isEmpty(defaultPO)){
            retailImportBatchService.addWithTx(startBatchPO);
        }else {
            startBatchPO.setId(defaultPO.getId());
            retailImportBatchService.updateWithTx(startBatchPO);
        }



        // 校验
        for (DataImportItem item : data) {
            // Checks run in a fixed order and only the first failing one is reported, so a row
            // missing both its channel and its order codes is logged only as a missing channel.
            Integer row = item.getRow();
            String channelCode = item.getString("channelCode");
            orderCode = item.getString("orderCode");
            outOrderCode = item.getString("outOrderCode");
            String freight =  item.getString("freight");

            // A failure record is built for every row but saved only in a failing branch; it holds
            // the row's channel and external order code, not its order code.
            RetailImportFailRecordsPO recordsPO = new RetailImportFailRecordsPO();
            recordsPO.setChannelCode(channelCode);
            recordsPO.setBatchNo(batchNo);
            recordsPO.setOutOrderCode(outOrderCode);
            recordsPO.setInputType(RetailImportEnum.FREIGHT.getKey());
            recordsPO.setCompanyId(SystemContext.getCompanyId());
            // 渠道编码不能为空
            if (StringUtils.isEmpty(channelCode)) {
                errors.add(new ExcelMsg(row, RetailImportFailEnum.error_2.getMsg()));
                failed ++;
                recordsPO.setErrorCode(RetailImportFailEnum.error_2.getCode());
                recordsPO.setErrorMsg(RetailImportFailEnum.error_2.getMsg());
                // Failure records are saved one at a time inside the loop, before any detail row
                // is saved.
                retailImportFailRecordsService.addWithTx(recordsPO);
                // 订单号和外部订单号必须填一个
            } else if (StringUtils.isEmpty(outOrderCode) && StringUtils.isEmpty(orderCode)) {
                errors.add(new ExcelMsg(row, RetailImportFailEnum.error_3.getMsg()));
                failed ++;
                recordsPO.setErrorCode(RetailImportFailEnum.error_3.getCode());
                recordsPO.setErrorMsg(RetailImportFailEnum.error_3.getMsg());
                retailImportFailRecordsService.addWithTx(recordsPO);
                //运费不能为空
            }else if(StringUtils.isEmpty(freight)) {
                errors.add(new ExcelMsg(row, RetailImportFailEnum.error_4.getMsg()));
                failed ++;
                recordsPO.setErrorCode(RetailImportFailEnum.error_4.getCode());
                recordsPO.setErrorMsg(RetailImportFailEnum.error_4.getMsg());
                retailImportFailRecordsService.addWithTx(recordsPO);
                // 运费必须是数字
            }else if (!freight.matches("^-?([0-9]+|[0-9]{1,3}(,[0-9]{3})*)(\\.[0-9]{1,2})?$")) {
                // The pattern above accepts an optional minus sign, then either plain digits or
                // digits grouped in threes by commas, then at most two decimals. For example,
                // 1,234.50 and -80 pass, while 1234,5, 12.345, .5 and 1e3 fail with this error.
                errors.add(new ExcelMsg(row, RetailImportFailEnum.error_5.getMsg()));
                failed ++;
                recordsPO.setErrorCode(RetailImportFailEnum.error_5.getCode());
                recordsPO.setErrorMsg(RetailImportFailEnum.error_5.getMsg());
                retailImportFailRecordsService.addWithTx(recordsPO);
                // 订单号不存在则记为失败
            }else {
                // Both lookups run even when one code is empty, and each is limited to the row's
                // channel; the row passes if either finds a bill. Example: channel A with order
                // code O1 and an external code that matches nothing still passes when O1 exists in
                // channel A.
                RetailOmsBusinessBillPO listByOutOrderCode = retailOmsBusinessBillService.getPO(new QueryParam().selectAll().eq("outOrderCode", outOrderCode).eq("channelCode", channelCode));
                RetailOmsBusinessBillPO listByOrderCode = retailOmsBusinessBillService.getPO(new QueryParam().selectAll().eq("orderCode", orderCode).eq("channelCode", channelCode));

                if (listByOutOrderCode == null && listByOrderCode == null) {
                    errors.add(new ExcelMsg(row, RetailImportFailEnum.error_6.getMsg()));
                    failed ++;
                    recordsPO.setErrorCode(RetailImportFailEnum.error_6.getCode());
                    recordsPO.setErrorMsg(RetailImportFailEnum.error_6.getMsg());
                    retailImportFailRecordsService.addWithTx(recordsPO);
                } else if(StringUtils.isEmpty(outOrderCode) && StringUtils.isEmpty(orderCode)){
                    errors.add(new ExcelMsg(row, "订单号和外部订单号字段不能都为空"));
                    failed ++;
                    recordsPO.setErrorCode(RetailImportFailEnum.error_12.getCode());
                    recordsPO.setErrorMsg(RetailImportFailEnum.error_12.getMsg());
                    retailImportFailRecordsService.addWithTx(recordsPO);
                }
                else {
                    item.put("index", row);
                    importList.add(item);

                    RetailImportThirdAmountDetailPO po = new RetailImportThirdAmountDetailPO();
                    po.setBatchNo(batchNo);
                    po.setChannelCode(channelCode);
                    po.setOrderCode(orderCode);
                    po.setOutOrderCode(outOrderCode);
                    po.setAmountType(RetailImportEnum.FREIGHT.getKey());
                    // Commas are stripped before parsing, which the pattern check allows: 1,234.50
                    // becomes 1234.50, and BigDecimal keeps its scale of two.
                    po.setAmount(new BigDecimal(freight.replace(",", "")));
                    po.setCompanyId(SystemContext.getCompanyId());
                    po.setReceiveTime(new Date());
                    list.add(po);
                }
            }
        }

        // The batch row is read back by the same key used before the loop, so this step relies on
        // that earlier add or update having stored it.
        RetailImportBatchPO batchPO = retailImportBatchService.getPO(new QueryParam().selectAll().eq("inputType", RetailImportEnum.FREIGHT.getKey()).eq("batchNo", batchNo));
        batchPO.setImportEndTime(new Date());
        batchPO.setFailedCount(failed);
        // Success is derived from the total rather than counted: 10 rows with 3 failures store 7
        // successes and 3 failures.
        batchPO.setSuccessCount(data.size() - failed);
        retailImportBatchService.updateWithTx(batchPO);
        // Passing rows are saved together only after the batch counts are updated; an empty list
        // is passed when every row failed.
        retailImportThirdAmountDetailService.batchAddWithTx(list);
    }

    @Override
    public IAsyncDataImportAware<DataImportItem> getAsyncDataImportAware() {
        return dataImportAware;
    }

    @Override
    public String getImportType() {
        return "ImportLogisticsCostImport";
    }

}
