/*
 * Validates an uploaded sheet of other-cost amounts and stores the rows that pass, under the
 * other-amount input type. validate writes or overwrites the batch row for the batchNo parameter,
 * checks each row in turn, saves a failure record for most failing rows and collects passing rows
 * as detail entries. A row that passes every field check must also name a third-party org code
 * that a lookup finds. After the loop the batch row gets its end time and counts, then the detail
 * entries are saved in one call.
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
import com.calvatro.finance.model.po.retail.FinOuserOrgInfoPO;
import com.calvatro.finance.model.po.retail.RetailImportBatchPO;
import com.calvatro.finance.model.po.retail.RetailImportFailRecordsPO;
import com.calvatro.finance.model.po.retail.RetailImportThirdAmountDetailPO;
import com.calvatro.finance.service.retail.FinOuserOrgInfoService;
import com.calvatro.finance.service.retail.RetailImportBatchService;
import com.calvatro.finance.service.retail.RetailImportFailRecordsService;
import com.calvatro.finance.service.retail.RetailImportThirdAmountDetailService;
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
import org.springframework.util.ObjectUtils;

@Component
public class ImportOtherCostHandler implements IAsyncDataImportHandler<DataImportItem> {

   @Resource
    private FinOuserOrgInfoService finOuserOrgInfoService;

    @Resource
    private RetailImportThirdAmountDetailMapper mapper;
    @Resource
    private IAsyncDataImportAware<DataImportItem> dataImportAware;

    @Resource
    private RetailImportThirdAmountDetailService retailImportThirdAmountDetailService;

    @Resource
    private RetailImportBatchService retailImportBatchService;

    @Resource
    private RetailImportFailRecordsService retailImportFailRecordsService;

    @Override
    public List<ExcelMsg> importData(List<DataImportItem> data, DataImportParam param) throws Exception {

        List<ExcelMsg> errors = Lists.newArrayList();
        List<DataImportItem> importList = Lists.newArrayList();

        // The returned list holds one message per failing row; passing rows add nothing to it.
        validate(data, importList, param, errors);

        return errors;
    }

    private void validate(List<DataImportItem> data, List<DataImportItem> importList, DataImportParam param, List<ExcelMsg> errors) {
        List<RetailImportThirdAmountDetailPO> listPO = Lists.newArrayList();
        int success = 0;
        int failed = 0;
        String outOrderCode = "";
        // channelCode and outOrderCode are reassigned for each row inside the loop. The batch
        // row's channel is set before the loop, so it never takes a row's channel.
        String channelCode = "";
        Long dataTaskId = 0L;
        String batchNo = (String) param.getParameters().get("batchNo");
        String MD5 = (String) param.getParameters().get("MD5");

        RetailImportBatchPO startBatchPO = new RetailImportBatchPO();
        startBatchPO.setInputType(RetailImportEnum.OTHER_AMOUNT.getKey());
        startBatchPO.setAmountType(RetailImportAmountEnum.OTHER_AMOUNT.getKey());
        startBatchPO.setBatchNo(batchNo);
        startBatchPO.setChannelCode(channelCode);
        startBatchPO.setImportStartTime(new Date());
        startBatchPO.setTotalCount(data.size());
        startBatchPO.setSuccessCount(success);
        startBatchPO.setFailedCount(failed);
        // The batch row starts with the full row count, zero counts and a dataTaskId of 0; the
        // counts are rewritten after the loop.
        startBatchPO.setDataTaskId(dataTaskId);
        // The company id in the context is read back for the batch, every failure record
        // and every detail row. It must be set before any of them is built.
        startBatchPO.setCompanyId(SystemContext.getCompanyId());

        // Looking up by input type and batchNo lets a rerun of the same batch overwrite its
        // existing row, by taking that row's id, instead of adding another.
        RetailImportBatchPO defaultPO = retailImportBatchService.getPO(new QueryParam().selectAll().eq("inputType", RetailImportEnum.OTHER_AMOUNT.getKey()).eq("batchNo", batchNo));
        if(ObjectUtil.isEmpty(defaultPO)){
            retailImportBatchService.addWithTx(startBatchPO);
        }else {
            startBatchPO.setId(defaultPO.getId());
            retailImportBatchService.updateWithTx(startBatchPO);
        }

        // 校验
        for (DataImportItem item : data) {
            // Checks run in a fixed order and only the first failing one is reported: both order
            // codes missing, then channel, cost, cost format, third-party org code and
            // description.
            Integer row = item.getRow();
            channelCode = item.getString("channelCode");
            String orderCode = item.getString("orderCode");
            outOrderCode = item.getString("outOrderCode");
            String thirdOrgCode = item.getString("thirdOrgCode");
            String desc = item.getString("desc");
            String otherCost = item.getString("otherCost");


            // A failure record is built for every row but saved only in the failing branches that
            // call addWithTx.
            RetailImportFailRecordsPO recordsPO = new RetailImportFailRecordsPO();
            recordsPO.setChannelCode(channelCode);
            recordsPO.setBatchNo(batchNo);
            recordsPO.setOutOrderCode(outOrderCode);
            recordsPO.setInputType(RetailImportEnum.OTHER_AMOUNT.getKey());
            recordsPO.setCompanyId(SystemContext.getCompanyId());

            if (StringUtils.isEmpty(outOrderCode) && StringUtils.isEmpty(orderCode)) {
                errors.add(new ExcelMsg(row, RetailImportFailEnum.error_3.getMsg()));
                failed ++;
                recordsPO.setErrorCode(RetailImportFailEnum.error_3.getCode());
                recordsPO.setErrorMsg(RetailImportFailEnum.error_3.getMsg());
                retailImportFailRecordsService.addWithTx(recordsPO);

            } else if(StringUtils.isEmpty(channelCode)) {
                errors.add(new ExcelMsg(row, RetailImportFailEnum.error_2.getMsg()));
                failed ++;
                recordsPO.setErrorCode(RetailImportFailEnum.error_2.getCode());
                recordsPO.setErrorMsg(RetailImportFailEnum.error_2.getMsg());
                retailImportFailRecordsService.addWithTx(recordsPO);

            }else if(StringUtils.isEmpty(otherCost)) {
                // For the empty-cost, empty-org-code and empty-description checks, the row message
                // uses its own enum entry while the stored record carries the error_2 code and
                // message.
                errors.add(new ExcelMsg(row, RetailImportFailEnum.error_16.getMsg()));
                failed ++;
                recordsPO.setErrorCode(RetailImportFailEnum.error_2.getCode());
                recordsPO.setErrorMsg(RetailImportFailEnum.error_2.getMsg());
                retailImportFailRecordsService.addWithTx(recordsPO);

            }else if(!isDecimal(otherCost)) {
                // isDecimal accepts anything BigDecimal can parse, so 12.50, -3 and 1E3 pass,
                // while 1,000 and values with spaces fail here.
                errors.add(new ExcelMsg(row, RetailImportFailEnum.error_5.getMsg()));
                failed ++;
                recordsPO.setErrorCode(RetailImportFailEnum.error_5.getCode());
                recordsPO.setErrorMsg(RetailImportFailEnum.error_5.getMsg());
                retailImportFailRecordsService.addWithTx(recordsPO);

            }else if (StringUtils.isEmpty(thirdOrgCode)) {
                errors.add(new ExcelMsg(row, RetailImportFailEnum.error_14.getMsg()));
                failed ++;
                recordsPO.setErrorCode(RetailImportFailEnum.error_2.getCode());
                recordsPO.setErrorMsg(RetailImportFailEnum.error_2.getMsg());
                retailImportFailRecordsService.addWithTx(recordsPO);

            } else if (StringUtils.isEmpty(desc)) {
                errors.add(new ExcelMsg(row, RetailImportFailEnum.error_11.getMsg()));
                failed ++;
                recordsPO.setErrorCode(RetailImportFailEnum.error_2.getCode());
                recordsPO.setErrorMsg(RetailImportFailEnum.error_2.getMsg());
                retailImportFailRecordsService.addWithTx(recordsPO);
            }else {
                // The third-party org code must match an org info row; this lookup is the only
                // gate left for a row that passed every field check.
                FinOuserOrgInfoPO mdtCode  = finOuserOrgInfoService.getPO(new QueryParam().selectAll().eq("thirdOrgCode", thirdOrgCode));
                if (ObjectUtils.isEmpty(mdtCode)) {
                    // A failed lookup is counted and reported, but unlike the other failures no
                    // failure record is saved for it.
                    errors.add(new ExcelMsg(row, RetailImportFailEnum.error_14.getMsg()));
                    failed ++;
                } else {
                    item.put("index", row);
                    importList.add(item);

                    RetailImportThirdAmountDetailPO po = new RetailImportThirdAmountDetailPO();
                    po.setBatchNo(batchNo);
                    po.setChannelCode(channelCode);
                    po.setOrderCode(orderCode);
                    po.setOutOrderCode(outOrderCode);
                    po.setAmountType(RetailImportEnum.OTHER_AMOUNT.getKey());
                    // The cost is parsed as written, keeping its scale and form: 12.50 stays 12.50
                    // and 1E3 becomes 1E+3.
                    po.setAmount(new BigDecimal(otherCost));
                    po.setCompanyId(SystemContext.getCompanyId());
                    po.setReceiveTime(new Date());
                    listPO.add(po);
                }
            }
        }
        // The batch row is read back by the same key used before the loop, relying on the row
        // stored there.
        RetailImportBatchPO batchPO = retailImportBatchService.getPO(new QueryParam().selectAll().eq("inputType",RetailImportEnum.OTHER_AMOUNT.getKey()).eq("batchNo", batchNo));
        batchPO.setImportEndTime(new Date());
        batchPO.setFailedCount(failed);
        // Success is total minus failed: 20 rows with 5 failures, including failed org lookups,
        // store 15 successes.
        batchPO.setSuccessCount(data.size() - failed);
        retailImportBatchService.updateWithTx(batchPO);
        // Passing rows are saved in one batch call after the batch counts are updated.
        retailImportThirdAmountDetailService.batchAddWithTx(listPO);
    }

    /**
     * Called only after the empty check, so value is never null here; a null would make BigDecimal
     * throw NullPointerException, which this catch does not handle.
     */
    private static boolean isDecimal(String value) {
        try {
            new BigDecimal(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public IAsyncDataImportAware<DataImportItem> getAsyncDataImportAware() {
        return dataImportAware;
    }

    @Override
    public String getImportType() {
        return "ImportOtherCostImport";
    }

}
