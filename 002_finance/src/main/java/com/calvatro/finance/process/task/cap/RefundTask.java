/*
 * A scheduled job handler that makes two passes over refund sub-records for the current company
 * and configuration namespace. The first pass fetches up to 1000 records applied within the last
 * seven days with auto status 0 and sub status 1, and books each one through applyRefundWithTx.
 * The second pass fetches up to 1000 records with auto status 1 and sub status 2 and notifies the
 * order, customer-service or DDJK side according to each record's source. Records notified without
 * an exception are set to auto status 3 and saved in one batch update. Any exception outside the
 * per-record catch is logged and not rethrown.
 */
package com.calvatro.finance.process.task.cap;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.cap.refund.RefundManage;
import com.calvatro.finance.business.manage.jzt.JztMessageChannelService;
import com.calvatro.finance.model.enums.RefundSourceEnum;
import com.calvatro.finance.model.po.cap.refund.CapRefundDetailPO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.ddjk.DdjkSoReturnService;
import com.calvatro.page.Pagination;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.calvatro.third.sms.service.writer.message.MessageWriteService;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import ody.soa.oms.OrderQueryService;
import ody.soa.oms.OrderReturnService;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 退款Job
 */
@JobHandler("refundTask")
@Service
public class RefundTask extends FinanceBaseJob {


    private static Logger log = LoggerFactory.getLogger(RefundTask.class);

    @Resource(name = "refundManage")
    private RefundManage refundManage;

    @Resource
    MessageWriteService messageWriteService;

    @Resource
    OrderReturnService orderReturnService;

    @Resource
    OrderQueryService orderQueryService;

    @Resource
    DdjkSoReturnService ddjkSoReturnService;

    @Resource
    private JztMessageChannelService jztMessageChannelService;

    @Override
    protected void doExecute(String param) throws Exception {

        // The namespace is set on both queries, so each environment only handles its own records.
        String env = OccPropertiesLoaderUtils.getNamespace();

        logger.info("RefundTask env:{}", env);

        // The page size caps each pass at 1000 records per run.
        Integer pageCount = 1000;

        try {

            // Both counters are created fresh on each run, and getAndIncrement hands 1 to
            // getStartItem. So every run reads the first page of each query, and records left
            // unprocessed are picked up in later runs once earlier ones change status.
            AtomicInteger pageIndex = new AtomicInteger(1);
            AtomicInteger pageOrderIndex = new AtomicInteger(1);

            //获取当前时间向前7天
            Calendar calendar = Calendar.getInstance();
            // Lower bound for the apply time: now minus seven days, so older records that await
            // booking are not fetched by this pass.
            calendar.add(Calendar.DAY_OF_YEAR, -7);

            CapRefundDetailPO refundManageDetailQuery = new CapRefundDetailPO();
            // Offset for page 1 at 1000 records per page.
            refundManageDetailQuery.setLimitClauseStart((long) Pagination.getStartItem(pageIndex.getAndIncrement(), pageCount));
            refundManageDetailQuery.setLimitClauseCount(Long.valueOf(pageCount));
            refundManageDetailQuery.setRefundAutoStatus(0);   //查询待记账
            refundManageDetailQuery.setRefundSubStatus(1);    //已开启子退款单才去查询
            refundManageDetailQuery.setApplyTimeStart(calendar.getTime());
            refundManageDetailQuery.setCompanyId(SystemContext.getCompanyId());      //默认公司ID
            refundManageDetailQuery.setEnv(env);

            List<CapRefundDetailPO> refundManageDetailList = refundManage.queryRefundManageDetailList(refundManageDetailQuery);

            log.info("RefundTask refundManageDetailList1 " + JSONObject.toJSONString(refundManageDetailList));
            if (CollectionUtils.isEmpty(refundManageDetailList)) {
                pageIndex = new AtomicInteger(1);
            }
            else {
                // Exceptions from applyRefundWithTx are not caught per record. One failure stops
                // the rest of this loop and skips the whole notification pass, going to the outer
                // catch.
                for (CapRefundDetailPO refundManageDetail : refundManageDetailList) {
                    log.info("RefundTask refundManageDetaiInfo :{}", JSONObject.toJSONString(refundManageDetail));
                    //根据子退款单进行账务记账
                    refundManage.applyRefundWithTx(refundManageDetail);
                }
            }

            // Unlike the first query this one has no apply-time bound, so closed, booked records
            // of any age are fetched.
            CapRefundDetailPO orderQuery = new CapRefundDetailPO();
            orderQuery.setLimitClauseStart((long) Pagination.getStartItem(pageOrderIndex.getAndIncrement(), pageCount));
            orderQuery.setLimitClauseCount(Long.valueOf(pageCount));
            orderQuery.setRefundAutoStatus(1);   //以账务记账
            orderQuery.setRefundSubStatus(2);    //已关闭子退款单才能去全量通知
            orderQuery.setCompanyId(SystemContext.getCompanyId());      //默认公司ID
            orderQuery.setEnv(env);

            List<CapRefundDetailPO> orderResultList = refundManage.queryRefundManageDetailList(orderQuery);

            if (CollectionUtils.isEmpty(orderResultList)) {
                pageOrderIndex = new AtomicInteger(1);
            }
            else  {
                List<CapRefundDetailPO> updateOrderList = new ArrayList<>();
                for (CapRefundDetailPO updateOrder : orderResultList) {
                    try {
                        log.info("RefundTask updateOrder {}",JSONObject.toJSONString(updateOrder));
                        //执行订单通知成功后修改订单的自动账务记账状态
                        // 来源于OMS或者来源为空的通知订单中心老方法
                        if(ObjectUtils.isEmpty(updateOrder.getSource()) || RefundSourceEnum.OMS.getValue().equals(updateOrder.getSource())){
                            refundManage.notifyOrder(updateOrder);
                        } else if (RefundSourceEnum.SERVICE.getValue().equals(updateOrder.getSource())) {
                            //调用新客服，更新售后单状态
                            refundManage.notifyCustomerService(updateOrder);
                        } else if (RefundSourceEnum.DDJK.getValue().equals(updateOrder.getSource())) {
                            refundManage.notifyDdjkService(updateOrder);
                        }

                        //更新订单的自动账务记账状态
                        updateOrder.setRefundAutoStatus(3);
                        // A record reaches the update list only when its notify call returned
                        // normally. If the notify call throws, the record keeps status 1 and is
                        // fetched again on a later run.
                        updateOrderList.add(updateOrder);
                        // The refund success message is sent only for OMS or empty-source records
                        // that have an aftersale code. If it throws, the record is already in the
                        // update list and is still saved with status 3.
                        if((ObjectUtils.isEmpty(updateOrder.getSource()) || RefundSourceEnum.OMS.getValue().equals(updateOrder.getSource()))
                            && StringUtils.isNotEmpty(updateOrder.getAftersaleCode())) {
                            //发送退款成功消息
                            jztMessageChannelService.onRefundSuccessMessage(updateOrder.getAftersaleCode(), updateOrder.getOrderCode(), BigDecimal.valueOf(updateOrder.getRefundSubAmount().longValue()));
                        }
                    } catch (Exception e) {
                        // The per-record catch logs the order code and moves on, so one bad record
                        // does not block the others in this page.
                        OdyExceptionFactory.log(e);
                        log.error("RefundTask: orderCode=" + updateOrder.getOrderCode() + e.getMessage());
                        log.info("updateOrderError " + JSONObject.toJSONString(updateOrder));
                        continue;
                    }

                }

                log.info("updateOrderList " + JSONObject.toJSONString(updateOrderList));

                // One batch update runs after the loop; if every record failed, the list passed is
                // empty.
                refundManage.updateRefundManageDetailListWithTx(updateOrderList);

            }


        } catch (Exception e) {
            // Logged and swallowed, so the job returns normally even when a pass was aborted.
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            log.info("updateOrderListError " + e);
        }

    }

}
