/*
 * Scheduled job that pays out pending transfers for the current namespace through the remote
 * fund-transfer service and records each outcome. doExecute uses TaskLogService to stop when a
 * DOING task log already exists for today's transfer-payment key; otherwise it opens a new log and
 * sets taskStarted. It loads the to-be-transferred rows for env, marks each one in-transfer, calls
 * payUniFundTransfer, and saves a success or failure status with the message and transfer number.
 * It then notifies customer service. The finally block closes the task log and logs the elapsed
 * time.
 */
package com.calvatro.finance.process.task.transfer;

import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.transfer.TransferMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.enums.trade.transfer.TransferStatusEnum;
import com.calvatro.finance.model.po.transfer.TransferPO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.transfer.TransferWebService;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.opay.request.PayUniFundTransferRequest;
import ody.soa.opay.response.PayUniFundTransferResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@JobHandler(value = "transferPaymentTask")
@Service
public class TransferPaymentTask extends FinanceBaseJob {

    private static final Logger logger = LoggerFactory.getLogger(TransferPaymentTask.class);

    @Resource
    private TransferMapper transferMapper;
    @Resource
    private TaskLogService taskLogService;
    @Resource
    private TransferWebService transferWebService;

    /**
     * Read once when the bean is created. Only transfer rows whose env column equals this value
     * are loaded.
     */
    final String env = OccPropertiesLoaderUtils.getNamespace();

    @Override
    @MethodLog
    protected void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............TransferPaymentTask start ............");
        long beginTime = System.currentTimeMillis();
        // Normalised date from FinDateUtils.getStartTime. The same value feeds the existence
        // check, the task log's date string and finishTask, so all three refer to one day.
        Date currentDate = FinDateUtils.getStartTime(new Date());

        XxlJobLogger.log("param：{}", param);
        logger.info("TransferPaymentTask param：{}", param);
        boolean taskStarted = false;

        try {
            // 判断是否存在正在执行的任务
            String taskKey = taskLogService.buildKey(new TaskLogKeyDTO(TaskLogTypeEnum.TRANSFER_PAYMENT.getKey()));
            Boolean isExistTask = taskLogService.exists(currentDate, null, TaskLogTypeEnum.TRANSFER_PAYMENT.getKey(),
                    TaskStatusEnum.DOING.getKey(), taskKey);
            // Refusing here throws into the outer catch. The finally block then leaves the running
            // task's log open.
            if (isExistTask) {
                logger.warn("存在执行中的任务，请等候执行中任务执行完毕后再执行");
                throw new OdyBusinessException("100005", new Object[]{"存在执行中的任务，请等候执行中任务执行完毕后再执行"});
            }
            // 初始化taskLog
            String code = SequenceUtil.getSeqNo("TASK_LOG_CODE", "");
            taskLogService.initTaskLog(code, code, TaskLogTypeEnum.TRANSFER_PAYMENT.getKey(),
                    TaskStatusEnum.DOING.getKey(), taskKey, "transferPayment", FinDateUtils.transferDateStr(currentDate), new Date(), "system", "");
            // Set only after initTaskLog returns, so if initTaskLog throws, the finally block
            // skips finishTask.
            taskStarted = true;
            List<TransferPO> list = transferMapper.list(new Q()
                    .eq("env", env)
                    .eq("status", TransferStatusEnum.TOBETRANSFERRED.getValue())
            );
            list.forEach(item -> {
                logger.info("开始处理转账数据:" + item.getBusinessNo());
                TransferPO transferPO = new TransferPO();
                transferPO.setId(item.getId());
                transferPO.setStatus(TransferStatusEnum.INTRANSFER.getValue());
                // The row leaves the to-be-transferred status before the remote call. If the run
                // stops mid-call, a later run's query no longer selects it, so it is not paid
                // twice.
                transferMapper.updateByPrimaryKeySelective(transferPO);
                // These defaults make a thrown call end as a failed transfer. resultFlag stays
                // false, the exception text becomes the message, and the empty response object
                // supplies the transfer number saved below.
                Boolean resultFlag = Boolean.FALSE;
                PayUniFundTransferResponse response = new PayUniFundTransferResponse();
                String transferMessage = "";
                try {
                    response = this.payUniFundTransfer(item);
                    resultFlag = response.getStatus();
                    transferMessage = response.getMsg();
                } catch (Exception e) {
                    transferMessage = e.getMessage();
                    logger.error("TransferPaymentTask payUniFundTransfer exception", e);
                }
                TransferPO resultPO = new TransferPO();
                resultPO.setId(item.getId());
                resultPO.setBusinessNo(item.getBusinessNo());
                resultPO.setTransferMessage(transferMessage);
                // Each outcome is written as a selective update keyed by id, so only the fields
                // set here change.
                resultPO.setTransferNo(response.getThirdTransactionNo());
                resultPO.setTransferTime(new Date());

                if (!resultFlag){
                    resultPO.setStatus(TransferStatusEnum.TRANSFERFAILED.getValue());
                } else {
                    resultPO.setStatus(TransferStatusEnum.TRANSFERSUCCEEDED.getValue());
                }
                // If this update or the notification throws, forEach stops. The current row stays
                // in-transfer and later rows stay to-be-transferred. The outer catch logs the
                // error and finally still closes the task log.
                transferMapper.updateByPrimaryKeySelective(resultPO);
                transferWebService.notifyCustomerService(resultPO);
            });
        } catch (Exception e) {
            XxlJobLogger.log(" ............TransferPaymentTask error,耗时:{} ............", System.currentTimeMillis() - beginTime);
            logger.error("TransferPaymentTask doExecute exception", e);
        } finally {
            // Once this run has opened its task log, this closes today's task log for this key,
            // even after a failed run.
            if (taskStarted) {
                // The key is rebuilt from the same transfer-payment type key, because the taskKey
                // from the try block is out of scope here.
                String taskKey = taskLogService.buildKey(new TaskLogKeyDTO(TaskLogTypeEnum.TRANSFER_PAYMENT.getKey()));
                int count = taskLogService.finishTask(currentDate,
                        TaskLogTypeEnum.TRANSFER_PAYMENT.getKey(), taskKey);
                logger.info("finishTask done {} 条", count);
            }
            XxlJobLogger.log(" ............TransferPaymentTask end,耗时:{} ............", System.currentTimeMillis() - beginTime);
            logger.info("TransferPaymentTask end,耗时:{}", System.currentTimeMillis() - beginTime);
        }
    }

    /**
     * Maps a transfer row onto the pay request: collection account and payee become the payee,
     * paymentConfigId becomes the gateway, and businessNo becomes the transfer code. It then calls
     * the service through SoaSdk. Exceptions reach the caller's per-row catch, which records them
     * as failures.
     */
    private PayUniFundTransferResponse payUniFundTransfer(TransferPO transferPO){
        PayUniFundTransferRequest request = new PayUniFundTransferRequest();
        request.setPayeeAccount(transferPO.getCollectionAccount());
        request.setPayeeName(transferPO.getCollectionPayee());
        request.setPaymentGatewayId(transferPO.getPaymentConfigId());
        request.setTransferAmount(transferPO.getAmount());
        request.setTransferCode(transferPO.getBusinessNo());
        request.setTransferRemark(transferPO.getBusinessDescription());
        PayUniFundTransferResponse response = SoaSdk.invoke(request);
        return response;
    }

}
