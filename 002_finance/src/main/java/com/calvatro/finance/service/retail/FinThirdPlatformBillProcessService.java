package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.po.retail.RetailThirdExpressionPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillBatchVO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;
import com.calvatro.soa.InputDTO;

import com.calvatro.finance.utils.SpringBeanUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 拆分接口
 */
public interface FinThirdPlatformBillProcessService {
    /**
     * 接口
     * 1.根据批次数据插入到第三方平台原始账单表中
     * 2.根据对应原始账单组装到我方内部业务账单表中，根据渠道名称获取对应的计算规则，根据计算规则计算每一项
     * 3.计算业务的总额，在结合渠道对账，进行处理
     *
     * @param batchVO
     * @param storeMap
     * @return
     */
    List<FinThirdOriginBillItemPO> buildBatchBillItem(FinThirdOriginBillBatchVO batchVO, Map<Long, ChannelMerchantPO> storeMap);

    /**
     * 根据入参,生成一条账单
     */
    FinThirdOriginBillItemPO buildOneBillItem(InputDTO inputDTO);

    /**
     * 根据原始账单更新值和业务账单
     *
     * @param itemPO
     * @return
     */
    RetailThirdBusinessBillPO buildBusinessData(FinThirdOriginBillItemVO itemPO, List<RetailThirdExpressionPO> retailThirdExpressionPOS);

    /**
     * 计算总金额
     *
     * @return 状态
     */
    boolean computeAmount(FinThirdOriginBillItemVO itemPO, RetailThirdBusinessBillPO businessBillPO, List<RetailThirdExpressionPO> retailThirdExpressionPOS);

    /**
     * The base implementation does nothing. The pull subclass runs one task per store, resolving
     * the channel's bean for each. Each task stores every fetched page as a batch row. The call
     * returns only after all tasks finish.
     */
    void pull(Map<Long, ChannelMerchantPO> storeMap,Date billDate);

    /**
     * Single-argument form used by the transfer job: the batch's store details are not loaded
     * there, so the items are built without them.
     */
    default List<FinThirdOriginBillItemPO> doDismantle(FinThirdOriginBillBatchVO batchVO) {
        return buildBatchBillItem(batchVO, Collections.<Long, ChannelMerchantPO>emptyMap());
    }

    /**
     * Form used by the transfer job: charges one item with its channel's available rules and
     * stores the business bill (RetailThirdBusinessBillService.thirdCharge).
     */
    default void doSyncBussinessData(FinThirdOriginBillItemVO item) {
        List<RetailThirdExpressionPO> rules = SpringBeanUtil.getBean(RetailThirdExpressionService.class)
                .listChannelAvailable(Collections.singletonList(item.getChannelCode()));
        SpringBeanUtil.getBean(RetailThirdBusinessBillService.class)
                .thirdCharge(Collections.singletonList(item), Collections.singletonMap(item.getChannelCode(), rules));
    }
}
