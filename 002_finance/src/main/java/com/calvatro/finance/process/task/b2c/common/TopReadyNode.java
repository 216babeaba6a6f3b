/*
 * Records a "top" check node at the start of a LiteFlow chain, so that later nodes have a parent
 * record to refer to. The component reads the chain id and the chain's request DTO, and picks one
 * of six builders by the DTO's runtime type. Each builder fills platform, channel, store, bill
 * date, node code, node name and a text copy of the DTO. The built record is saved through the
 * check-node service, and the returned id is published in the flow's DefaultContext under "topId".
 */
package com.calvatro.finance.process.task.b2c.common;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.SaleOutBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.b2b.B2BChainEnum;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.CheckSettlementNodeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.b2c.SettingTypeEnum;
import com.calvatro.finance.model.enums.dhag.DhagSettlementChainEnum;
import com.calvatro.finance.model.enums.erp.SaleOutSettlementChainEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementChainEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementNodeEnum;
import com.calvatro.finance.model.enums.novo.NovoSettlementChainEnum;
import com.calvatro.finance.model.enums.novo.NovoSettlementNodeEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;
import com.yomahub.liteflow.flow.executor.DefaultNodeExecutor;
import com.yomahub.liteflow.flow.executor.NodeExecutor;
import com.yomahub.liteflow.slot.DefaultContext;

import java.util.Collection;
import java.util.List;

import javax.annotation.Resource;

/**
 * Registered under the id "topReadyNode", which is the name flow definitions use to place this
 * component in a chain.
 */
@LiteflowComponent("topReadyNode")
public class TopReadyNode extends NodeComponent {
    /**
     * Injected service that persists the top node and returns its generated id.
     */
    @Resource
    private ICheckNodeService iCheckNodeService;

    /**
     * Runs once per chain execution and stores exactly one top node, whatever the request type is.
     */
    @Override
    public void process() throws Exception {
        //请求参数
        String chainId = getChainId();
        // Stays an empty record if the request data matches none of the six DTO types below, and
        // that empty record is still saved.
        CheckNodePO checkNodePO = new CheckNodePO();
        Object requestData = getRequestData();
        // Each instanceof branch casts the request and delegates to its builder, passing the chain
        // id so the builder can resolve a node name.
        if (requestData instanceof ErpPaymentChainDTO) {
            ErpPaymentChainDTO erpPaymentChainDTO = (ErpPaymentChainDTO) requestData;
            checkNodePO = this.buildB2cCheckNode(erpPaymentChainDTO, chainId);
        } else if (requestData instanceof ErpOmsChainDTO) {
            ErpOmsChainDTO erpOmsChainDTO = (ErpOmsChainDTO) requestData;
            checkNodePO = this.buildB2bCheckNode(erpOmsChainDTO, chainId);
        } else if (requestData instanceof SaleOutSettlementChainDTO) {
            SaleOutSettlementChainDTO saleOutSettlementChainDTO = (SaleOutSettlementChainDTO) requestData;
            checkNodePO = this.buildErpCheckNode(saleOutSettlementChainDTO, chainId);
        }else if(requestData instanceof NovoSettlementChainDTO){
            NovoSettlementChainDTO novoSettlementChainDTO = (NovoSettlementChainDTO) requestData;
            checkNodePO = this.buildNovoSettlementNode(novoSettlementChainDTO, chainId);
        } else if (requestData instanceof ErpPurchaseSettlementChainDTO) {
            ErpPurchaseSettlementChainDTO chainDTO = (ErpPurchaseSettlementChainDTO) requestData;
            checkNodePO = buildErpPurchaseSettlementNode(chainDTO,chainId);
        } else if (requestData instanceof DhagSettlementChainDTO) {
            DhagSettlementChainDTO chainDTO = (DhagSettlementChainDTO) requestData;
            checkNodePO = buildDhSettlementNode(chainDTO,chainId);
        }
        DefaultContext defaultContext = this.getContextBean(DefaultContext.class);
        // The save must come first, because the id it returns is what gets exposed to the rest of
        // the flow.
        Long topId = iCheckNodeService.saveTopNode(checkNodePO);
        // Later components in the same flow read the parent id from the shared context under the
        // key "topId".
        defaultContext.setData("topId", topId);
    }

    /**
     * Builds the sale-out settlement node: platform from the DTO's check-node enum, channel from
     * the company, and store from a bookkeeping config when exactly one is present.
     */
    private CheckNodePO buildErpCheckNode(SaleOutSettlementChainDTO saleOutSettlementChainDTO, String chainId) {
        SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO = null;
        List<SaleOutBookkeepingConfigDTO> saleOutBookkeepingConfigDTOList = saleOutSettlementChainDTO.getSaleOutBookkeepingConfigDTO();
        // The store is only filled when the list has exactly one entry; with zero or two or more
        // configs, the store fields are left unset.
        if (ObjectUtil.isNotEmpty(saleOutBookkeepingConfigDTOList) && saleOutBookkeepingConfigDTOList.size() == 1) {
            saleOutBookkeepingConfigDTO = saleOutBookkeepingConfigDTOList.get(0);
        }

        CheckNodePO checkNodePO = new CheckNodePO();
        // Type and platform code both come from the same enum key; the platform code is just that
        // key turned into a string.
        checkNodePO.setType(saleOutSettlementChainDTO.getCheckNodeEnum().getKey());
        checkNodePO.setPlatformCode(String.valueOf(saleOutSettlementChainDTO.getCheckNodeEnum().getKey()));
        checkNodePO.setPlatformName(saleOutSettlementChainDTO.getCheckNodeEnum().getValue());
        // The company id becomes the channel code through String.valueOf.
        checkNodePO.setChannelCode(String.valueOf(saleOutSettlementChainDTO.getCompanyId()));
        checkNodePO.setChannelName(saleOutSettlementChainDTO.getCompanyName());
        if (ObjectUtil.isNotEmpty(saleOutBookkeepingConfigDTO)) {
            // The bookkeeping business enum's numeric code is widened to a long and stored as the
            // store id, so the "store" here is a business line, not a shop.
            checkNodePO.setStoreId((long) saleOutBookkeepingConfigDTO.getBookkeepingBusinessEnum().getCode());
            checkNodePO.setStoreName(saleOutBookkeepingConfigDTO.getBookkeepingBusinessEnum().getName());
        }
        checkNodePO.setBillDate(saleOutSettlementChainDTO.getStartDate());
        // The node code comes from the DTO's own chain enum, not from the chainId argument, unlike
        // the B2C, DHAG, Novo and purchase builders.
        checkNodePO.setNodeCode(saleOutSettlementChainDTO.getChainEnum().getCode());
        // Node-name lookup: try the sale-out chain enum first, and if the chain id is not found
        // there, fall back to the settlement-node enum's name lookup.
        SaleOutSettlementChainEnum saleOutSettlementChainEnum = SaleOutSettlementChainEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(saleOutSettlementChainEnum)) {
            checkNodePO.setNodeName(saleOutSettlementChainEnum.getName());
        } else {
            checkNodePO.setNodeName(CheckSettlementNodeEnum.getNameByCode(chainId));
        }
        // The DTO's toString output is stored as the node parameters.
        checkNodePO.setNodeParam(saleOutSettlementChainDTO.toString());
        return checkNodePO;
    }

    /**
     * Builds the B2B node; platform and channel both come from the DTO's B2B channel enum, so the
     * two code/name pairs are identical.
     */
    private CheckNodePO buildB2bCheckNode(ErpOmsChainDTO erpOmsChainDTO, String chainId) {
        //店铺
        StoreCheckProjectSettingDTO storeCheckProjectSettingDTO = null;
        List<StoreCheckProjectSettingDTO> storeCheckProjectSettingDTOList = erpOmsChainDTO.getStoreCheckProjectSettingDTOList();
        // As in the other builders, a store setting is only used when exactly one is configured.
        if (ObjectUtil.isNotEmpty(storeCheckProjectSettingDTOList)
                && storeCheckProjectSettingDTOList.size() == 1) {
            storeCheckProjectSettingDTO = storeCheckProjectSettingDTOList.get(0);
        }

        CheckNodePO checkNodePO = new CheckNodePO();
        checkNodePO.setType(CheckNodeEnum.B2B.getKey());
        //平台
        checkNodePO.setPlatformCode(erpOmsChainDTO.getB2BChannelEnum().getCode());
        // Channel code and name repeat the platform values, because B2B has no separate channel
        // level here.
        checkNodePO.setPlatformName(erpOmsChainDTO.getB2BChannelEnum().getName());
        checkNodePO.setChannelCode(erpOmsChainDTO.getB2BChannelEnum().getCode());
        checkNodePO.setChannelName(erpOmsChainDTO.getB2BChannelEnum().getName());
        if (ObjectUtil.isNotEmpty(storeCheckProjectSettingDTO)) {
            checkNodePO.setStoreId(storeCheckProjectSettingDTO.getId());
            checkNodePO.setStoreName(storeCheckProjectSettingDTO.getName());
        }
        checkNodePO.setBillDate(erpOmsChainDTO.getStartDate());
        // The node code comes from the DTO's B2B chain enum; chainId is only used below to resolve
        // the name.
        checkNodePO.setNodeCode(erpOmsChainDTO.getB2BChainEnum().getCode());
        B2BChainEnum b2BChainEnum = B2BChainEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(b2BChainEnum)) {
            checkNodePO.setNodeName(b2BChainEnum.getName());
        } else {
            checkNodePO.setNodeName(CheckSettlementNodeEnum.getNameByCode(chainId));
        }
        checkNodePO.setNodeParam(erpOmsChainDTO.toString());
        return checkNodePO;
    }

    /**
     * Builds the B2C payment node, where platform, channel and store are each set only when their
     * source is present.
     */
    private CheckNodePO buildB2cCheckNode(ErpPaymentChainDTO erpPaymentChainDTO, String chainId) {
        CheckNodePO checkNodePO = new CheckNodePO();
        checkNodePO.setType(CheckNodeEnum.B2C.getKey());
        //店铺
        StoreSettingDTO storeSettingDTO = null;
        // A single store setting supplies store id, code and name; an empty list or several
        // entries leave all three unset.
        List<StoreSettingDTO> storeSettingDTOList = erpPaymentChainDTO.getStoreSettingDTOList();
        if (ObjectUtil.isNotEmpty(storeSettingDTOList)
                && storeSettingDTOList.size() == 1) {
            storeSettingDTO = storeSettingDTOList.get(0);
        }

        //平台
        PlatformCodeEnum platformCodeEnum = erpPaymentChainDTO.getPlatformCodeEnum();
        // A missing platform enum leaves both the platform and the channel fields empty.
        if (ObjectUtil.isNotEmpty(platformCodeEnum)) {
            checkNodePO.setPlatformCode(platformCodeEnum.getCode());
            checkNodePO.setPlatformName(platformCodeEnum.getName());
        }
        // Channel code and name are copied only when the platform enum reports that it is not a
        // platform, so for true platforms the channel stays unset.
        if (ObjectUtil.isNotEmpty(platformCodeEnum)
                && !platformCodeEnum.getIsPlatform()) {
            checkNodePO.setChannelCode(erpPaymentChainDTO.getChannelCode());
            checkNodePO.setChannelName(erpPaymentChainDTO.getChannelName());
        }
        if (ObjectUtil.isNotEmpty(storeSettingDTO)) {
            checkNodePO.setStoreId(storeSettingDTO.getStoreId());
            checkNodePO.setStoreCode(storeSettingDTO.getStoreCode());
            checkNodePO.setStoreName(storeSettingDTO.getStoreName());
        }
        checkNodePO.setBillDate(erpPaymentChainDTO.getStartDate());
        // The raw chain id is the node code; ChainEnum gives the name, with the settlement-node
        // enum as a fallback.
        checkNodePO.setNodeCode(chainId);
        ChainEnum chainEnum = ChainEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(chainEnum)) {
            checkNodePO.setNodeName(chainEnum.getName());
        }else {
            checkNodePO.setNodeName(CheckSettlementNodeEnum.getNameByCode(chainId));
        }
        checkNodePO.setNodeParam(erpPaymentChainDTO.toString());
        return checkNodePO;
    }

    /**
     * Builds the DHAG settlement node with fixed PLATFORM values for platform and channel, since
     * this DTO carries no store or channel data.
     */
    public CheckNodePO buildDhSettlementNode(DhagSettlementChainDTO dto, String chainId) {
        CheckNodePO checkNodePO = new CheckNodePO();
        checkNodePO.setType(CheckNodeEnum.DHAG_SETTLEMENT.getKey());
        //平台
        checkNodePO.setPlatformCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setPlatformName(SettingTypeEnum.PLATFORM.getName());
        //渠道
        checkNodePO.setChannelCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setChannelName(SettingTypeEnum.PLATFORM.getName());
        //日期
        checkNodePO.setBillDate(dto.getGenerateRecordBaseParamDTO().getBillMonth());
        // The bill date comes from the bill month in the nested generate-record parameters.
        checkNodePO.setNodeCode(chainId);
        // The name lookup first tries the Novo settlement-node enum and then falls back to the
        // DHAG chain enum.
        NovoSettlementNodeEnum nodeEnum = NovoSettlementNodeEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(nodeEnum)) {
            checkNodePO.setNodeName(nodeEnum.getName());
        } else {
            checkNodePO.setNodeName(DhagSettlementChainEnum.getNameByCode(chainId));
        }
        // Unlike the other builders, this one stores the DTO as JSON using fastjson instead of its
        // toString output.
        checkNodePO.setNodeParam(JSONObject.toJSONString(dto));
        return checkNodePO;
    }
    /**
     * Builds the Novo settlement node: PLATFORM defaults, then store and channel taken from the
     * store map when that map holds exactly one value.
     */
    private CheckNodePO buildNovoSettlementNode(NovoSettlementChainDTO novoSettlementChainDTO, String chainId) {
        CheckNodePO checkNodePO = new CheckNodePO();
        checkNodePO.setType(CheckNodeEnum.NOVO_SETTLEMENT.getKey());
        //平台
        checkNodePO.setPlatformCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setPlatformName(SettingTypeEnum.PLATFORM.getName());
        //渠道
        checkNodePO.setChannelCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setChannelName(SettingTypeEnum.PLATFORM.getName());
        // The start date is used as the bill date, the same as in the B2C, B2B, sale-out and
        // purchase builders.
        checkNodePO.setBillDate(novoSettlementChainDTO.getStartDate());
        BaseStoreInfoDTO baseStoreInfoDTO = null;
        // Only the map's values matter; the single entry is taken through the iterator, because a
        // Collection has no index access.
        Collection<BaseStoreInfoDTO> values = novoSettlementChainDTO.getBaseStoreInfoDTOMap().values();
        if (ObjectUtil.isNotEmpty(values) && values.size()==1){
            baseStoreInfoDTO  = values.iterator().next();
        }
        // When one store is found, its channel code and name replace the PLATFORM defaults set
        // above; otherwise those defaults stay.
        if (ObjectUtil.isNotEmpty(baseStoreInfoDTO)) {
            checkNodePO.setStoreId(baseStoreInfoDTO.getStoreId());
            checkNodePO.setStoreName(baseStoreInfoDTO.getStoreName());
            checkNodePO.setChannelCode(baseStoreInfoDTO.getChannelCode());
            checkNodePO.setChannelName(baseStoreInfoDTO.getChannelName());
        }
        checkNodePO.setNodeCode(chainId);
        NovoSettlementNodeEnum nodeEnum = NovoSettlementNodeEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(nodeEnum)) {
            checkNodePO.setNodeName(nodeEnum.getName());
        } else {
            checkNodePO.setNodeName(NovoSettlementChainEnum.getNameByCode(chainId));
        }
        checkNodePO.setNodeParam(novoSettlementChainDTO.toString());
        return checkNodePO;
    }

    /**
     * Builds the ERP purchase settlement node, starting from PLATFORM defaults and refining them
     * from a single company config.
     */
    private CheckNodePO buildErpPurchaseSettlementNode(ErpPurchaseSettlementChainDTO chainDTO, String chainId) {
        CheckNodePO checkNodePO = new CheckNodePO();
        checkNodePO.setType(CheckNodeEnum.ERP_PURCHASE.getKey());
        //平台
        checkNodePO.setPlatformCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setPlatformName(SettingTypeEnum.PLATFORM.getName());
        //渠道
        checkNodePO.setChannelCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setChannelName(SettingTypeEnum.PLATFORM.getName());
        // The config is used only when the list has exactly one entry; with none or several, the
        // PLATFORM defaults and an empty store remain.
        ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = null;
        List<ErpPurchaseSettlementCompanyConfigDTO> list = chainDTO.getPurchaseSettlementCompanyConfigDTOList();
        if (ObjectUtil.isNotEmpty(list) && list.size()==1){
            companyConfigDTO = list.get(0);
        }
        if (ObjectUtil.isNotEmpty(companyConfigDTO)) {
            // The bookkeeping business value is turned into a string and used as both the platform
            // code and the channel code, with its name used for both names.
            checkNodePO.setPlatformCode(String.valueOf(companyConfigDTO.getBookkeepingBusiness()));
            checkNodePO.setPlatformName(companyConfigDTO.getBookkeepingBusinessName());
            checkNodePO.setChannelCode(String.valueOf(companyConfigDTO.getBookkeepingBusiness()));
            checkNodePO.setChannelName(companyConfigDTO.getBookkeepingBusinessName());
            // The bookkeeping company fills the store id and store name.
            checkNodePO.setStoreId(companyConfigDTO.getBookkeepingCompanyId());
            checkNodePO.setStoreName(companyConfigDTO.getBookkeepingCompanyName());
        }
        checkNodePO.setBillDate(chainDTO.getStartDate());
        checkNodePO.setNodeCode(chainId);
        ErpPurchaseSettlementChainEnum nodeEnum = ErpPurchaseSettlementChainEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(nodeEnum)) {
            checkNodePO.setNodeName(nodeEnum.getName());
        } else {
            checkNodePO.setNodeName(ErpPurchaseSettlementNodeEnum.getNameByCode(chainId));
        }
        checkNodePO.setNodeParam(chainDTO.toString());
        return checkNodePO;
    }
    /**
     * Returns LiteFlow's DefaultNodeExecutor, so the framework runs this component with its
     * standard executor.
     */
    @Override
    public Class<? extends NodeExecutor> getNodeExecutorClass() {
        return DefaultNodeExecutor.class;
    }

}
