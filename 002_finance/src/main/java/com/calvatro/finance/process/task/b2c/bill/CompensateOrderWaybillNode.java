/*
 * LiteFlow node that starts two order-waybill compensations in parallel for the store of the
 * current loop item and waits for both. One request goes to the check pool with no date range, and
 * a copy goes to the snapshot pool limited to a month derived from the request's start date. Each
 * async task first reinstalls the caller's SystemContext maps, and a failure in either task is
 * rethrown as a RuntimeException.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpOrderWaybillDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.service.b2c.ICheckPoolService;
import com.calvatro.finance.service.b2c.ICheckSnapshotService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import javax.annotation.Resource;

import org.apache.skywalking.apm.toolkit.trace.SupplierWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 平台订单履约兜底
 */
@LiteflowComponent("compensateOrderWaybillNode")
public class CompensateOrderWaybillNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Resource
    private ICheckPoolService checkPoolService;
    @Resource
    private ICheckSnapshotService checkSnapshotService;

    @MethodLog
    @Override
    public void process() throws Exception {
        // Requires the node to run inside a LiteFlow loop; the loop item supplies the store id.
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        logger.info("CompensateOrderWaybillComponent 业务处理");
        ErpPaymentChainDTO dto = this.getRequestData();
        // 校验池
        ErpOrderWaybillDTO compensateCheckPoolDTO = new ErpOrderWaybillDTO();
        BeanCopierUtils.copy(dto, compensateCheckPoolDTO);
        compensateCheckPoolDTO.setStartDate(null);
        compensateCheckPoolDTO.setEndDate(null);
        compensateCheckPoolDTO.setStoreId(checkIteratorDTO.getStoreSettingDTO().getStoreId());

        List<CompletableFuture<Boolean>> listFuture = new ArrayList<>();
        // Captured on this thread and passed into each task, which reinstalls them with
        // FinBeanUtils.setContextMaps before calling its service on a common-pool thread, since
        // supplyAsync is given no executor.
        Map<String, List<String>> extContextMap = SystemContext.getExtContextMap();
        Map<String, String> contextMaps = SystemContext.getContextMap();
        CompletableFuture<Boolean> future0 = CompletableFuture.supplyAsync(SupplierWrapper.of(() -> {
            FinBeanUtils.setContextMaps(extContextMap, contextMaps);
            checkPoolService.compensateOrderWaybill(compensateCheckPoolDTO);
            return true;
        }));
        listFuture.add(future0);
        // 快照池
        ErpOrderWaybillDTO compensateSnapshotDTO = new ErpOrderWaybillDTO();
        // Copied from the check-pool request so it keeps the store id, then given its own range:
        // from the date getPreMonthFistDay derives from the request start date to the last day of
        // that date's month.
        BeanCopierUtils.copy(compensateCheckPoolDTO, compensateSnapshotDTO);
        Date startDate = DateUtils.getPreMonthFistDay(dto.getStartDate());
        compensateSnapshotDTO.setStartDate(startDate);
        compensateSnapshotDTO.setEndDate(FinDateUtils.getLastDayOfMonth(startDate));
        CompletableFuture<Boolean> future1 = CompletableFuture.supplyAsync(SupplierWrapper.of(() -> {
            FinBeanUtils.setContextMaps(extContextMap, contextMaps);
            checkSnapshotService.compensateOrderWaybill(compensateSnapshotDTO);
            return true;
        }));
        listFuture.add(future1);
        // Joins in list order: if the check-pool task fails, the exception is thrown before the
        // snapshot task is joined, and the cause's message and the cause itself are carried into
        // the RuntimeException.
        for (CompletableFuture<Boolean> future : listFuture) {
            try {
                future.join();
            } catch (CompletionException e) {
                String localeErrMessage = "多线程执行compensateOrderWaybill出现异常:" + e.getCause().getMessage();
                throw new RuntimeException(localeErrMessage, e.getCause());
            }
        }
    }
}
