/*
 * Runs inside the per-date loop. It looks up the settlement bill for the loop item's store and the
 * month of its bill date, and throws VisibleException when no bill exists. When the bill is found,
 * the node returns without reading or changing it.
 */
package com.calvatro.finance.process.task.novo;

import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillMapper;
import com.calvatro.finance.model.dto.novo.NovoSettlementDateIteratorDTO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillPO;
import com.calvatro.finance.service.novo.NovoSettlementBillService;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.text.MessageFormat;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 上传结算单结算文件 节点
 */
@LiteflowComponent("novoUploadSettlementFileNode")
public class NovoUploadSettlementFileNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(getClass());
    @Resource
    private NovoSettlementBillMapper novoSettlementBillMapper;

    @Resource
    private NovoSettlementBillService novoSettlementBillService;

    @Override
    public void process() throws Exception {

        // Assumes it is placed inside a loop whose items are NovoSettlementDateIteratorDTO
        // instances.
        NovoSettlementDateIteratorDTO dto = getCurrLoopObj();
        Long storeId = dto.getBaseStoreInfoDTO().getStoreId();
        Date billDate = dto.getBillDate();

        //查询结算账单
        NovoSettlementBillPO novoSettlementBillPO = novoSettlementBillMapper.get(new Q()
                .eq("storeId", storeId)
                .eq("billMonth", DateUtils.getFirstDayOfMonth(billDate)));
        if(novoSettlementBillPO == null){
            String messageFormat = "店铺:{0}账期:{1}, 结算账单尚未生成";
            // MessageFormat applies locale number grouping to the Long, so a storeId of 12345
            // prints as 12,345. The date shown is the bill date itself, not the first day of the
            // month used in the lookup.
            String errorMessage = MessageFormat.format(messageFormat, storeId, FinDateUtils.transferDateStr(billDate));
            throw new VisibleException(errorMessage);
        }
    }
}
