/*
 * Marks a finished chain's task as successful or failed, then sends a text summary of the run
 * through WxRobotManager. process reads the task id "topId" from the shared DefaultContext and
 * checks whether any earlier executed step failed. It records SUCCESS or FAIL through
 * ICheckNodeService. It then picks one send method by the runtime type of the request data, and
 * nothing is sent for other types. Each send method casts the request data again and builds one
 * string: a header with the chain name and code, optional parameters, optional scope details and
 * optional period dates.
 */
package com.calvatro.finance.process.task.b2c.common;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.model.dto.dhag.GenerateRecordBaseParamDTO;
import com.calvatro.finance.model.dto.erp.SaleOutBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainParamDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.enums.b2b.B2BChainEnum;
import com.calvatro.finance.model.enums.b2b.B2BChannelEnum;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.dhag.DhagSettlementChainEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementChainEnum;
import com.calvatro.finance.model.enums.novo.NovoSettlementChainEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;
import com.yomahub.liteflow.flow.entity.CmpStep;
import com.yomahub.liteflow.flow.executor.DefaultNodeExecutor;
import com.yomahub.liteflow.flow.executor.NodeExecutor;
import com.yomahub.liteflow.slot.DefaultContext;
import com.yomahub.liteflow.slot.Slot;

import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("finishTaskNode")
public class FinishTaskNode extends NodeComponent {

    /**
     * Declared but not used by any method here.
     */
    private static Logger log = LoggerFactory.getLogger(FinishTaskNode.class);

    /**
     * Persists the final status of the task identified by topId.
     */
    @Resource
    private ICheckNodeService iCheckNodeService;

    /**
     * Delivers the finished notification text; every send method ends with one call to it.
     */
    @Resource
    private WxRobotManager wxRobotManager;
    @Override
    public void process() throws Exception {
        // The context is shared across the chain, so an earlier node must have stored "topId"
        // there.
        DefaultContext defaultContext = this.getContextBean(DefaultContext.class);
        // The cast requires a Long; any other stored type throws ClassCastException before any
        // status is written.
        Long topId = (Long)defaultContext.getData("topId");
        Slot slot = this.getSlot();
        // Only steps that did not succeed are kept, and this node's own step is dropped so it
        // cannot affect the result. For example, steps [a ok, b failed, finishTaskNode] leave [b],
        // which gives FAIL.
        List<CmpStep> failStep = slot.getExecuteSteps().stream()
                .filter(o -> (!o.isSuccess()) && (!this.getNodeId().equals(o.getNodeId())))
                .collect(Collectors.toList());
        // The status stays SUCCESS unless at least one earlier step failed.
        TaskStatusEnum taskStatusEnum = TaskStatusEnum.SUCCESS;
        if (CollectionUtil.isNotEmpty(failStep)) {
            taskStatusEnum = TaskStatusEnum.FAIL;
        }

        // Status is written before any message is built, so an exception while sending still
        // leaves this call already made.
        iCheckNodeService.finishNodes(Collections.singletonList(topId), taskStatusEnum);
        //这里逻辑完成后需要微信通知
        //拿到入参dto
        Object requestData = this.getRequestData();
        // The first matching type wins, and the chain types are checked in this fixed order.
        if (requestData instanceof ErpPaymentChainDTO) {
            sendB2cMessage();
        }else if (requestData instanceof ErpOmsChainDTO) {
            sendB2bMessage();
        }else if (requestData instanceof SaleOutSettlementChainDTO) {
            sendErpMessage();
        }else if (requestData instanceof NovoSettlementChainDTO) {
            sendNovoMessage();
        }else if (requestData instanceof ErpPurchaseSettlementChainDTO) {
            sendErpPurchaseMessage();
        } else if(requestData instanceof DhagSettlementChainDTO){
            sendDhMessage();
        }
    }


    /**
     * ERP结算任务正常任务结束通知
     */
    private void sendErpMessage() {
        SaleOutSettlementChainDTO saleOutSettlementChainDTO = (SaleOutSettlementChainDTO)this.getRequestData();
        List<SaleOutBookkeepingConfigDTO> saleOutBookkeepingConfigDTOList = saleOutSettlementChainDTO.getSaleOutBookkeepingConfigDTO();
        // Only the first config is kept, and it is reported only when the list has exactly one
        // entry.
        SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO = null;
        if (ObjectUtil.isNotEmpty(saleOutBookkeepingConfigDTOList)){
            saleOutBookkeepingConfigDTO = saleOutBookkeepingConfigDTOList.get(0);
        }
        String stackMessage = "ERP结算任务正常任务结束" + "\n";
        SaleOutSettlementChainParamDTO saleOutSettlementChainParamDTO = saleOutSettlementChainDTO.getSaleOutSettlementChainParamDTO();
        // Parameters are added only when the param DTO is present and its params are non-null,
        // each on its own line.
        if (ObjectUtil.isNotEmpty(saleOutSettlementChainParamDTO) && null != saleOutSettlementChainParamDTO.getParams()){
            stackMessage = stackMessage + "参数: " + saleOutSettlementChainParamDTO.getParams() + "\n";
        }

        // The business segment appears only for a single config. With one config named X and coded
        // C, the text gets "记账业务:【X（C）】". With two configs, an empty string is added.
        if (ObjectUtil.isNotEmpty(saleOutBookkeepingConfigDTO)){
            stackMessage = stackMessage + (saleOutBookkeepingConfigDTOList.size() == 1? "记账业务:【" + saleOutBookkeepingConfigDTO.getBookkeepingBusinessEnum().getName() + "（"+ saleOutBookkeepingConfigDTO.getBookkeepingBusinessEnum().getCode() +"）】":"");
        }
        // Start and end segments follow on the same line with no separator, each formatted by
        // FinDateUtils.transferDateStr and added only when that date is set.
        if (ObjectUtil.isNotEmpty(saleOutSettlementChainDTO.getStartDate())){
            stackMessage = stackMessage + "账期开始【" + FinDateUtils.transferDateStr(saleOutSettlementChainDTO.getStartDate()) + "】";
        }
        if (ObjectUtil.isNotEmpty(saleOutSettlementChainDTO.getEndDate())){
            stackMessage = stackMessage + "账期结束【" + FinDateUtils.transferDateStr(saleOutSettlementChainDTO.getEndDate()) + "】";
        }
        // The finished text, header line first, is sent as a single message.
        wxRobotManager.sendRobotMessage(stackMessage);
    }


    /**
     * B2B正常任务结束通知
     */
    private void sendB2bMessage() {
        ErpOmsChainDTO erpOmsChainDTO = (ErpOmsChainDTO)this.getRequestData();
        // The header needs the chain enum, because getName and getCode are called on it without a
        // null check.
        B2BChainEnum b2BChainEnum = erpOmsChainDTO.getB2BChainEnum();
        B2BChannelEnum b2BChannelEnum = erpOmsChainDTO.getB2BChannelEnum();
        List<StoreCheckProjectSettingDTO> storeCheckProjectSettingDTOList = erpOmsChainDTO.getStoreCheckProjectSettingDTOList();
        StoreCheckProjectSettingDTO storeCheckProjectSettingDTO = null;
        if (ObjectUtil.isNotEmpty(storeCheckProjectSettingDTOList)){
            storeCheckProjectSettingDTO = storeCheckProjectSettingDTOList.get(0);
        }
        String stackMessage =b2BChainEnum.getName()+ "（" + b2BChainEnum.getCode() + "）正常任务结束" + "\n";
        if (ObjectUtil.isNotEmpty(erpOmsChainDTO.getErpOmsChainParamDTO()) && null != erpOmsChainDTO.getErpOmsChainParamDTO().getParams()){
            stackMessage = stackMessage + "参数: " + erpOmsChainDTO.getErpOmsChainParamDTO().getParams() + "\n";
        }
        // The channel segment is added whenever the channel enum is set, whatever the number of
        // stores.
        if (ObjectUtil.isNotEmpty(b2BChannelEnum)){
            stackMessage = stackMessage + "渠道:【" + b2BChannelEnum.getName() +"（"+ b2BChannelEnum.getCode()+"）】";
        }
        // The store name and id are shown only when exactly one store setting was supplied;
        // several stores add nothing.
        if (ObjectUtil.isNotEmpty(storeCheckProjectSettingDTO)){
            stackMessage = stackMessage + (storeCheckProjectSettingDTOList.size() == 1? "店铺:【" + storeCheckProjectSettingDTO.getName() +"（"+ storeCheckProjectSettingDTO.getId()+"）】":"");
        }
        // Period dates use the same formatter as the other chains, so messages look alike across
        // types.
        if (ObjectUtil.isNotEmpty(erpOmsChainDTO.getStartDate())){
            stackMessage = stackMessage + "账期开始【" + FinDateUtils.transferDateStr(erpOmsChainDTO.getStartDate()) + "】";
        }
        if (ObjectUtil.isNotEmpty(erpOmsChainDTO.getEndDate())){
            stackMessage = stackMessage + "账期结束【" + FinDateUtils.transferDateStr(erpOmsChainDTO.getEndDate()) + "】";
        }
        // The message is sent after all the optional segments have been added.
        wxRobotManager.sendRobotMessage(stackMessage);
    }


    /**
     * B2C正常任务结束通知
     */
    private void sendB2cMessage() {
        ErpPaymentChainDTO erpPaymentChainDTO = (ErpPaymentChainDTO)this.getRequestData();
        // The chain enum feeds the header and must be present, since it is dereferenced directly.
        ChainEnum chainEnum = erpPaymentChainDTO.getChainEnum();
        PlatformCodeEnum platformCodeEnum = erpPaymentChainDTO.getPlatformCodeEnum();
        List<StoreSettingDTO> storeSettingDTOList = erpPaymentChainDTO.getStoreSettingDTOList();
        StoreSettingDTO storeSettingDTO = null;
        if (ObjectUtil.isNotEmpty(storeSettingDTOList)){
            storeSettingDTO = storeSettingDTOList.get(0);
        }
        String stackMessage =chainEnum.getName()+ "（" + chainEnum.getCode() + "）正常任务结束" + "\n";
        if (ObjectUtil.isNotEmpty(erpPaymentChainDTO.getErpPaymentChainParamDTO()) && null != erpPaymentChainDTO.getErpPaymentChainParamDTO().getParams()){
            stackMessage = stackMessage + "参数: " + erpPaymentChainDTO.getErpPaymentChainParamDTO().getParams() + "\n";
        }
        // The platform segment shows the platform's name and code whenever a platform enum is
        // given.
        if (ObjectUtil.isNotEmpty(platformCodeEnum)){
            stackMessage = stackMessage + "平台:【" + platformCodeEnum.getName() +"（"+ platformCodeEnum.getCode()+"）】";
        }
        // A list of size one gives "店铺:【name（id）】". Larger lists contribute an empty string.
        if (ObjectUtil.isNotEmpty(storeSettingDTOList)){
            stackMessage = stackMessage + (storeSettingDTOList.size() == 1? "店铺:【" + storeSettingDTO.getStoreName() +"（"+ storeSettingDTO.getStoreId()+"）】":"");
        }
        if (ObjectUtil.isNotEmpty(erpPaymentChainDTO.getStartDate())){
            stackMessage = stackMessage + "账期开始【" + FinDateUtils.transferDateStr(erpPaymentChainDTO.getStartDate()) + "】";
        }
        if (ObjectUtil.isNotEmpty(erpPaymentChainDTO.getEndDate())){
            stackMessage = stackMessage + "账期结束【" + FinDateUtils.transferDateStr(erpPaymentChainDTO.getEndDate()) + "】";
        }
        // The message is sent after the period segments are added.
        wxRobotManager.sendRobotMessage(stackMessage);
    }
    /**
     * novo正常任务结束通知
     */
    private void sendNovoMessage() {
        NovoSettlementChainDTO novoSettlementChainDTO = (NovoSettlementChainDTO)this.getRequestData();
        // Supplies the header name and code for the Novo chain and is dereferenced without a null
        // check.
        NovoSettlementChainEnum settlementChainEnum = novoSettlementChainDTO.getNovoSettlementChainEnum();
        List<BaseStoreInfoDTO> baseStoreInfoDTOList = novoSettlementChainDTO.getBaseStoreInfoDTOList();
        BaseStoreInfoDTO baseStoreInfoDTO =  null;
        // Unlike the B2C and B2B methods, the store is picked only for a single-entry list, so
        // baseStoreInfoDTO stays null for zero or several stores.
        if (ObjectUtil.isNotEmpty(baseStoreInfoDTOList) && baseStoreInfoDTOList.size() == 1) {
            baseStoreInfoDTO = baseStoreInfoDTOList.get(0);
        }
        String stackMessage =settlementChainEnum.getName()+ "（" + settlementChainEnum.getCode() + "）正常任务结束" + "\n";
        if (ObjectUtil.isNotEmpty(novoSettlementChainDTO.getNovoSettlementChainParamDTO()) && null != novoSettlementChainDTO.getNovoSettlementChainParamDTO().getParams()){
            stackMessage = stackMessage + "参数: " + novoSettlementChainDTO.getNovoSettlementChainParamDTO().getParams() + "\n";
        }
        // Both the channel and store segments come from the single store record, so they appear
        // together or not at all.
        if (ObjectUtil.isNotEmpty(baseStoreInfoDTO)){
            stackMessage = stackMessage + "渠道:【" + baseStoreInfoDTO.getChannelName() +"（"+ baseStoreInfoDTO.getChannelCode()+"）】";
        }
        if (ObjectUtil.isNotEmpty(baseStoreInfoDTO)){
            stackMessage = stackMessage + "店铺:【" + baseStoreInfoDTO.getStoreName() +"（"+ baseStoreInfoDTO.getStoreId()+"）】";
        }
        // Dates come from the top-level DTO, as in the other non-DH chains.
        if (ObjectUtil.isNotEmpty(novoSettlementChainDTO.getStartDate())){
            stackMessage = stackMessage + "账期开始【" + FinDateUtils.transferDateStr(novoSettlementChainDTO.getStartDate()) + "】";
        }
        if (ObjectUtil.isNotEmpty(novoSettlementChainDTO.getEndDate())){
            stackMessage = stackMessage + "账期结束【" + FinDateUtils.transferDateStr(novoSettlementChainDTO.getEndDate()) + "】";
        }
        // Sends the Novo summary.
        wxRobotManager.sendRobotMessage(stackMessage);
    }


    /**
     * dh正常任务结束通知
     */
    private void sendDhMessage() {
        DhagSettlementChainDTO dhagSettlementChainDTO = (DhagSettlementChainDTO)this.getRequestData();
        DhagSettlementChainEnum dhagSettlementChainEnum = dhagSettlementChainDTO.getDhagSettlementChainEnum();
        // For this chain the parameters and the period dates all come from this one DTO.
        GenerateRecordBaseParamDTO generateRecordBaseParamDTO = dhagSettlementChainDTO.getGenerateRecordBaseParamDTO();
        String stackMessage =dhagSettlementChainEnum.getName()+ "（" + dhagSettlementChainEnum.getCode() + "）正常任务结束" + "\n";
        // This pattern formats the bill dates below. The format call means they are java.time
        // values, not the values passed to FinDateUtils in the other methods.
        DateTimeFormatter pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        if (ObjectUtil.isNotEmpty(dhagSettlementChainDTO.getGenerateRecordBaseParamDTO())){
            // Here the whole param DTO is serialized to JSON by fastjson, with any dates written
            // as yyyy-MM-dd and no extra serializer features. The other methods print a params
            // field instead.
            stackMessage = stackMessage + "参数: " + JSONObject.toJSONStringWithDateFormat(dhagSettlementChainDTO.getGenerateRecordBaseParamDTO(), "yyyy-MM-dd", new SerializerFeature[0]) + "\n";
        }
        // Each bill date is added only when the param DTO exists and that date is set. A missing
        // DTO skips both dates.
        if (ObjectUtil.isNotEmpty(generateRecordBaseParamDTO) && ObjectUtil.isNotEmpty(generateRecordBaseParamDTO.getBillStartDate())){
            stackMessage = stackMessage + "账期开始【" + generateRecordBaseParamDTO.getBillStartDate().format(pattern) + "】";
        }
        if (ObjectUtil.isNotEmpty(generateRecordBaseParamDTO) && ObjectUtil.isNotEmpty(generateRecordBaseParamDTO.getBillEndDate())){
            stackMessage = stackMessage + "账期结束【" + generateRecordBaseParamDTO.getBillEndDate().format(pattern) + "】";
        }
        // Sends the DH summary.
        wxRobotManager.sendRobotMessage(stackMessage);
    }


    /**
     * ERP采购正常任务结束通知
     */
    private void sendErpPurchaseMessage() {
        ErpPurchaseSettlementChainDTO purchaseSettlementChainDTO = (ErpPurchaseSettlementChainDTO)this.getRequestData();
        // Supplies the header and is used without a null check.
        ErpPurchaseSettlementChainEnum purchaseSettlementChainEnum = purchaseSettlementChainDTO.getChainEnum();
        ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = null;
        List<ErpPurchaseSettlementCompanyConfigDTO> list = purchaseSettlementChainDTO.getPurchaseSettlementCompanyConfigDTOList();
        // As with Novo, a config is chosen only when exactly one is present. Otherwise every
        // company detail is left out.
        if (ObjectUtil.isNotEmpty(list) && list.size() == 1) {
            companyConfigDTO = list.get(0);
        }


        String stackMessage =purchaseSettlementChainEnum.getName()+ "（" + purchaseSettlementChainEnum.getCode() + "）正常任务结束" + "\n";
        if (ObjectUtil.isNotEmpty(purchaseSettlementChainDTO.getErpPurchaseSettlementChainParamDTO()) && null != purchaseSettlementChainDTO.getErpPurchaseSettlementChainParamDTO().getParams()){
            stackMessage = stackMessage + "参数: " + purchaseSettlementChainDTO.getErpPurchaseSettlementChainParamDTO().getParams() + "\n";
        }
        if (ObjectUtil.isNotEmpty(companyConfigDTO)){
            // The config type must be non-null when a config is present, because getCode is called
            // on it directly.
            ErpPurchaseConfigTypeEnum purchaseConfigType = companyConfigDTO.getPurchaseConfigType();
            // This segment shows the code before the name, the reverse of the other segments.
            stackMessage = stackMessage + "记账类型:【" + purchaseConfigType.getCode() +"（"+ purchaseConfigType.getName()+"）】";
            stackMessage = stackMessage + "业务类型:【" + companyConfigDTO.getBookkeepingBusiness() +"（"+ companyConfigDTO.getBookkeepingBusinessName()+"）】";
            // The company segment shows the bookkeeping company id followed by its name.
            stackMessage = stackMessage + "公司:【" + companyConfigDTO.getBookkeepingCompanyId() +"（"+ companyConfigDTO.getBookkeepingCompanyName()+"）】";
        }
        if (ObjectUtil.isNotEmpty(purchaseSettlementChainDTO.getStartDate())){
            stackMessage = stackMessage + "账期开始【" + FinDateUtils.transferDateStr(purchaseSettlementChainDTO.getStartDate()) + "】";
        }
        if (ObjectUtil.isNotEmpty(purchaseSettlementChainDTO.getEndDate())){
            stackMessage = stackMessage + "账期结束【" + FinDateUtils.transferDateStr(purchaseSettlementChainDTO.getEndDate()) + "】";
        }
        // Sends the purchase summary.
        wxRobotManager.sendRobotMessage(stackMessage);
    }


    /**
     * LiteFlow runs this node through its DefaultNodeExecutor.
     */
    @Override
    public Class<? extends NodeExecutor> getNodeExecutorClass() {
        return DefaultNodeExecutor.class;
    }
}
