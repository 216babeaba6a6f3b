/*
 * LiteFlow node that generates online wallet bills from the chain's ErpPaymentChainDTO, but only
 * for one platform. isAccess compares the request's channel code with the KUAISHOU platform code.
 * When they differ, LiteFlow skips process, so the wallet service is not called.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.service.b2c.CheckWalletImportActualFlowService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("generateOnlineWalletBillNode")
public class GenerateOnlineWalletBillNode extends NodeComponent {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Resource
    private CheckWalletImportActualFlowService checkWalletImportActualFlowService;

    @Override
    public boolean isAccess() {
        // The single-element list turns the check into an equality test against one code, so a
        // request for any other channel leaves the node skipped.
        List<String> channelCodeList = Collections.singletonList(PlatformCodeEnum.KUAISHOU.getCode());
        ErpPaymentChainDTO dto = this.getRequestData();
        return channelCodeList.contains(dto.getChannelCode());
    }

    @Override
    public void process() throws Exception {
        logger.info("GenerateActualBillComponent 业务处理");
        ErpPaymentChainDTO dto = this.getRequestData();
        checkWalletImportActualFlowService.generateOnlineWalletBill(dto);
    }

}
