/*
 * LiteFlow node that uploads the reconciliation file. It sets the company id in SystemContext,
 * then passes the whole DhagSettlementChainDTO to
 * BaoxianDhagClaimStatisticsMonthlyService.uploadDhReconciliationFile. It logs the parameter
 * before and after the call. Exceptions from the service leave process unchanged.
 */
package com.calvatro.finance.process.task.dhag;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.service.dhag.BaoxianDhagClaimStatisticsMonthlyService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import javax.annotation.Resource;

import ody.soa.util.CommonConstant;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("dhGenerateReconciliationFileNode")
public class DhGenerateReconciliationFileNode extends NodeComponent {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Injected by the container and used only by process; the node keeps no other state.
     */
    @Resource
    private BaoxianDhagClaimStatisticsMonthlyService baoxianDhagClaimStatisticsMonthlyService;

    @Override
    public void process() throws Exception {
        DhagSettlementChainDTO param = this.getRequestData();
        // Set before the service call, so the upload runs with this company id in context.
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        logger.info("dhGenerateReconciliationFileNode 文件上传业务处理开始pram:{}", param);
        baoxianDhagClaimStatisticsMonthlyService.uploadDhReconciliationFile(param);
        // Logged only when the upload returns without throwing, so a start line with no matching
        // end line marks a failed upload.
        logger.info("dhGenerateReconciliationFileNode 文件上传业务处理结束param:{}", param);
    }
}
