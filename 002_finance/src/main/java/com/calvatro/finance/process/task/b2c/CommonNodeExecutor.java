/*
 * Records each step of several settlement and check flows as a CheckNodePO row around the LiteFlow
 * component that does the work, and alerts through WxRobotManager when that component throws.
 * execute picks a branch from the runtime type of the request data. Each branch works out the
 * store, company or bookkeeping config for the current run, either from the loop object or from a
 * one-entry list. It then reads topId from the shared DefaultContext, saves the record and builds
 * the failure text. executeAndFinish then runs the component, marks the record SUCCESS or FAIL,
 * and on failure sends the text before rethrowing.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.model.dto.dhag.GenerateRecordBaseParamDTO;
import com.calvatro.finance.model.dto.erp.SaleOutBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementElementDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementDateIteratorDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementDateIteratorDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.b2b.B2BChainEnum;
import com.calvatro.finance.model.enums.b2b.B2BChannelEnum;
import com.calvatro.finance.model.enums.b2b.B2bCheckSettlementNodeEnum;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.CheckSettlementNodeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.b2c.SettingTypeEnum;
import com.calvatro.finance.model.enums.erp.SaleOutSettlementChainEnum;
import com.calvatro.finance.model.enums.erp.SaleOutSettlementNodeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementChainEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementNodeEnum;
import com.calvatro.finance.model.enums.novo.NovoSettlementChainEnum;
import com.calvatro.finance.model.enums.novo.NovoSettlementNodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.util.spring.SpringApplicationContext;
import com.yomahub.liteflow.core.NodeComponent;
import com.yomahub.liteflow.flow.executor.NodeExecutor;
import com.yomahub.liteflow.slot.DefaultContext;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Holds no fields, so each call works only on the NodeComponent passed in and on beans looked up
 * from the Spring application context.
 */
public class CommonNodeExecutor extends NodeExecutor {

    @Override
    public void execute(NodeComponent instance) throws Exception {
        // The service is looked up once per call and passed to every branch, so the save and the
        // finishing update go through the same bean.
        ICheckNodeService iCheckNodeService = SpringApplicationContext.getBean(ICheckNodeService.class);
        Object requestData = instance.getRequestData();
        // The branches are tried in order and the first matching type wins. Each branch casts the
        // request data back to the type tested here, so its cast cannot fail.
        if(requestData instanceof ErpPaymentChainDTO){
            executeB2C(instance, iCheckNodeService);
        }else if(requestData instanceof ErpOmsChainDTO){
            executeB2b(instance, iCheckNodeService);
        } else if(requestData instanceof SaleOutSettlementChainDTO){
            executeErp(instance, iCheckNodeService);
        } else if(requestData instanceof NovoSettlementChainDTO){
            executeNovo(instance, iCheckNodeService);
        } else if(requestData instanceof ErpPurchaseSettlementChainDTO){
            // erp采购
            executeErpPurchase(instance, iCheckNodeService);
        } else if (requestData instanceof DhagSettlementChainDTO){
            executeDhFlow(instance, iCheckNodeService);
        } else{
            // Any other request type, including null request data (instanceof is false for null),
            // runs the component directly. No check record is saved and no alert is sent.
            instance.execute();
        }
    }

    /**
     * billDate starts as the chain's start date. The company config starts as the only list entry
     * when the list has exactly one. A loop object then overrides both, or only the company when
     * the loop object is itself a company config.
     */
    private void executeErpPurchase(NodeComponent instance, ICheckNodeService iCheckNodeService) throws Exception {
        ErpPurchaseSettlementChainDTO chainDTO = (ErpPurchaseSettlementChainDTO)instance.getRequestData();
        ErpPurchaseSettlementDateIteratorDTO erpPurchaseSettlementDateIteratorDTO = null;
        Date billDate = chainDTO.getStartDate();
        // 不为批量,校验只有一个结算公司
        ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = null;
        // 为批量，当前循环主体
        Object currLoopObj = instance.getCurrLoopObj();
        List<ErpPurchaseSettlementCompanyConfigDTO> companyConfigDTOList = chainDTO.getPurchaseSettlementCompanyConfigDTOList();
        // With two or more configs and no loop object, companyConfigDTO stays null. The record
        // then keeps the platform defaults, and the message leaves out the channel and store
        // segments.
        if(CollectionUtils.isNotEmpty(companyConfigDTOList) && 1==companyConfigDTOList.size()){
            companyConfigDTO = companyConfigDTOList.get(0);
        }
        // For a plain DTO, ObjectUtil.isNotEmpty is a null test. The loop object is non-null only
        // while the component runs inside an iteration.
        if(ObjectUtil.isNotEmpty(currLoopObj)){
            // 为批量，当前循环主体
            if(currLoopObj instanceof ErpPurchaseSettlementCompanyConfigDTO){
                companyConfigDTO = (ErpPurchaseSettlementCompanyConfigDTO)currLoopObj;
            }else {
                // Any loop object that is not a company config is cast to the date iterator.
                // Another type throws ClassCastException here, before any record is saved.
                erpPurchaseSettlementDateIteratorDTO = (ErpPurchaseSettlementDateIteratorDTO)currLoopObj;
                companyConfigDTO = erpPurchaseSettlementDateIteratorDTO.getErpPurchaseSettlementCompanyConfigDTO();
                billDate = erpPurchaseSettlementDateIteratorDTO.getBillDate();
            }
        }
        String nodeId = instance.getNodeId();
        DefaultContext defaultContext = instance.getContextBean(DefaultContext.class);
        // topId links this step's record to its parent and comes from the DefaultContext shared by
        // the whole chain. It must be stored there as a Long before this node runs, or the cast
        // throws.
        Long topId = (Long)defaultContext.getData("topId");
        CheckNodePO checkNodePO = buildErpPurchaseSettlementNode(chainDTO, nodeId, topId, companyConfigDTO, billDate);
        // The record is saved before the component runs so that its id exists for the SUCCESS or
        // FAIL update whichever way execution ends.
        Long id = iCheckNodeService.saveNode(checkNodePO);
        // The failure text is fixed here, before execution, so it shows the inputs as they were
        // when the node started.
        String stackMessage = buildErpPurchaseErrorMessage(nodeId, companyConfigDTO, chainDTO, erpPurchaseSettlementDateIteratorDTO);
        executeAndFinish(instance, iCheckNodeService, id, stackMessage);
    }

    /**
     * Follows the same save, build and execute order as the other branches. Here the loop object
     * is examined first, and the store map is used only when no store came from the loop.
     */
    private void executeNovo(NodeComponent instance, ICheckNodeService iCheckNodeService) throws Exception {
        NovoSettlementChainDTO novoSettlementChainDTO = (NovoSettlementChainDTO)instance.getRequestData();
        //为批量，当前循环主体
        Object currLoopObj = instance.getCurrLoopObj();
        NovoSettlementDateIteratorDTO novoSettlementDateIteratorDTO = null;
        // This default comes from getStartTime, while the failure message reads getStartDate and
        // getEndDate for its range.
        Date billDate = novoSettlementChainDTO.getStartTime();
        // 不为批量,校验只有一个店铺

        BaseStoreInfoDTO baseStoreInfoDTO = null;
        if(ObjectUtil.isNotEmpty(currLoopObj)){
            // 为批量，当前循环主体
            if(currLoopObj instanceof BaseStoreInfoDTO){
                baseStoreInfoDTO = (BaseStoreInfoDTO) currLoopObj;
            }else {
                novoSettlementDateIteratorDTO = (NovoSettlementDateIteratorDTO)currLoopObj;
                baseStoreInfoDTO =  novoSettlementDateIteratorDTO.getBaseStoreInfoDTO();
                billDate = novoSettlementDateIteratorDTO.getBillDate();
            }
        }
        // Example: with no loop object and a map holding one store, that store is used; with three
        // stores it stays null and the record keeps the platform defaults. values() is called on
        // the map whenever no store came from the loop, so the map must be non-null then.
        if(baseStoreInfoDTO == null){
            Collection<BaseStoreInfoDTO> values = novoSettlementChainDTO.getBaseStoreInfoDTOMap().values();
            if(ObjectUtil.isNotEmpty(values) && values.size() == 1){
                baseStoreInfoDTO = values.iterator().next();
            }
        }

        String nodeId = instance.getNodeId();
        DefaultContext defaultContext = instance.getContextBean(DefaultContext.class);
        Long topId = (Long)defaultContext.getData("topId");
        CheckNodePO checkNodePO = buildNovoSettlementNode(novoSettlementChainDTO, nodeId, topId, baseStoreInfoDTO, billDate );
        Long id = iCheckNodeService.saveNode(checkNodePO);
        String stackMessage = this.buildNovaErrorMessage(nodeId, baseStoreInfoDTO,  novoSettlementChainDTO,novoSettlementDateIteratorDTO);
        executeAndFinish(instance, iCheckNodeService, id, stackMessage);
    }

    /**
     * Has no loop handling. The record and the message are both built only from the
     * GenerateRecordBaseParamDTO inside the chain DTO.
     */
    private void executeDhFlow(NodeComponent instance, ICheckNodeService iCheckNodeService) throws Exception {
        DhagSettlementChainDTO dhagSettlementChainDTO = (DhagSettlementChainDTO) instance.getRequestData();
        String nodeId = instance.getNodeId();
        DefaultContext defaultContext = instance.getContextBean(DefaultContext.class);
        Long topId = (Long)defaultContext.getData("topId");
        CheckNodePO checkNodePO = buildDhSettlementNode(dhagSettlementChainDTO, nodeId, topId);
        Long id = iCheckNodeService.saveNode(checkNodePO);
        String stackMessage = this.buildDhErrorMessage(nodeId,dhagSettlementChainDTO);
        executeAndFinish(instance, iCheckNodeService, id, stackMessage);
    }

    /**
     * Builds a header naming the node, then an optional parameters line, then channel and store
     * when a store is known. It ends with one bill date for per-date runs or the chain's start and
     * end dates otherwise. The enum lookup result is joined by string concatenation, so a null
     * result shows as the text null.
     */
    private String buildNovaErrorMessage(String nodeId,
                                         BaseStoreInfoDTO baseStoreInfoDTO,
                                         NovoSettlementChainDTO novoSettlementChainDTO,
                                         NovoSettlementDateIteratorDTO novoSettlementDateIteratorDTO) {

        String stackMessage = NovoSettlementChainEnum.getByCode(nodeId)+"（"+nodeId+"）"+"节点失败"+"\n";
        // The parameters line is added only when the param DTO exists and its params are non-null;
        // otherwise the message goes straight to the channel or period segments.
        if( ObjectUtil.isNotEmpty( novoSettlementChainDTO.getNovoSettlementChainParamDTO() )
                && null!=novoSettlementChainDTO.getNovoSettlementChainParamDTO().getParams()  ){
            stackMessage += "参数: "+novoSettlementChainDTO.getNovoSettlementChainParamDTO().getParams()+"\n";
        }
        if(ObjectUtil.isNotEmpty(baseStoreInfoDTO)){
            stackMessage += "渠道:"+"【"+baseStoreInfoDTO.getChannelCode()+"（"+baseStoreInfoDTO.getChannelName()+"）】";
            stackMessage += "店铺:"+"【"+baseStoreInfoDTO.getStoreId()+"（"+baseStoreInfoDTO.getStoreName()+"）】";
        }
        // The date iterator is non-null only when the loop object was one, so this test separates
        // runs for one bill date from runs over the whole range.
        if(ObjectUtil.isNotEmpty(novoSettlementDateIteratorDTO)){
            stackMessage += "账期:"+"【"+ FinDateUtils.transferDateStr(novoSettlementDateIteratorDTO.getBillDate())+"】";
        }else {
            stackMessage += "账期开始:"+"【"+FinDateUtils.transferDateStr(novoSettlementChainDTO.getStartDate())+"】,账期结束"+"【"+FinDateUtils.transferDateStr(novoSettlementChainDTO.getEndDate())+"】";
        }
        return stackMessage;
    }

    /**
     * The header comes from the same lookup as the Novo message. The params are written as JSON,
     * and the bill start and end are appended only when each is present.
     */
    private String buildDhErrorMessage(String nodeId, DhagSettlementChainDTO dhagSettlementChainDTO) {
        GenerateRecordBaseParamDTO generateRecordBaseParamDTO = dhagSettlementChainDTO.getGenerateRecordBaseParamDTO();
        String stackMessage = NovoSettlementChainEnum.getByCode(nodeId)+"（"+nodeId+"）"+"节点失败"+"\n";
        // The JSON date format and this formatter use the same pattern, so dates inside the params
        // and the period labels read alike, as a four-digit year followed by two-digit month and
        // day.
        String timeFormat = "yyyy-MM-dd";
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(timeFormat);
        if( ObjectUtil.isNotEmpty( generateRecordBaseParamDTO )){
            // An empty SerializerFeature array adds no features, so the date format is the only
            // change from fastjson's default output.
            stackMessage += "参数: "+ JSONObject.toJSONStringWithDateFormat(generateRecordBaseParamDTO,"yyyy-MM-dd", new SerializerFeature[0]) +"\n";
        }
        // Both period checks call methods on the param DTO directly, so this method expects that
        // DTO to be present even though the params line above is guarded.
        if(ObjectUtil.isNotEmpty(generateRecordBaseParamDTO.getBillStartDate())){
            stackMessage += "账期开始【"+generateRecordBaseParamDTO.getBillStartDate().format(dateTimeFormatter)+"】";
        }
        if(ObjectUtil.isNotEmpty(generateRecordBaseParamDTO.getBillEndDate())){
            stackMessage += "账期结束【"+generateRecordBaseParamDTO.getBillEndDate().format(dateTimeFormatter)+"】";
        }
        return stackMessage;
    }

    /**
     * First sets type, bill date, topId and the PLATFORM defaults for platform and channel. When a
     * company config is given, both platform and channel take the bookkeeping business code and
     * name, and the store takes the bookkeeping company.
     */
    private CheckNodePO buildErpPurchaseSettlementNode(ErpPurchaseSettlementChainDTO chainDTO, String chainId, Long topId,
                                                       ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO,Date billDate) {
        CheckNodePO checkNodePO = new CheckNodePO();
        //设置默认值
        checkNodePO.setType(CheckNodeEnum.ERP_PURCHASE.getKey());
        checkNodePO.setBillDate(billDate);
        checkNodePO.setTopId(topId);
        checkNodePO.setPlatformCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setPlatformName(SettingTypeEnum.PLATFORM.getName());
        checkNodePO.setChannelCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setChannelName(SettingTypeEnum.PLATFORM.getName());
        // 设置实际值
        if(companyConfigDTO!=null){
            // String.valueOf gives the text form of the business value, because the platform and
            // channel code fields take strings.
            checkNodePO.setPlatformCode(String.valueOf(companyConfigDTO.getBookkeepingBusiness()));
            checkNodePO.setPlatformName(companyConfigDTO.getBookkeepingBusinessName());
            checkNodePO.setChannelCode(String.valueOf(companyConfigDTO.getBookkeepingBusiness()));
            checkNodePO.setChannelName(companyConfigDTO.getBookkeepingBusinessName());
            checkNodePO.setStoreId(companyConfigDTO.getBookkeepingCompanyId());
            checkNodePO.setStoreName(companyConfigDTO.getBookkeepingCompanyName());
        }
        // 节点信息
        checkNodePO.setNodeCode(chainId);
        // A node id may name a whole chain or a single node. The chain enum is tried first and the
        // node enum's name is the fallback.
        ErpPurchaseSettlementChainEnum nodeEnum = ErpPurchaseSettlementChainEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(nodeEnum)) {
            checkNodePO.setNodeName(nodeEnum.getName());
        }else {
            checkNodePO.setNodeName(ErpPurchaseSettlementNodeEnum.getNameByCode(chainId));
        }
        // nodeParam keeps the chain DTO's toString output, so what is stored depends on how that
        // DTO renders itself.
        checkNodePO.setNodeParam(chainDTO.toString());
        return checkNodePO;
    }

    /**
     * Unlike the saved record, the channel segment here comes from the company config's purchase
     * config type, not from its bookkeeping business. The store segment shows the bookkeeping
     * company id and name.
     */
    private String buildErpPurchaseErrorMessage(String nodeId,
                                                ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO,
                                                ErpPurchaseSettlementChainDTO chainDTO,
                                                ErpPurchaseSettlementDateIteratorDTO erpPurchaseSettlementDateIteratorDTO) {
        String stackMessage = NovoSettlementChainEnum.getByCode(nodeId)+"（"+nodeId+"）"+"节点失败"+"\n";
        if(ObjectUtil.isNotEmpty( chainDTO.getErpPurchaseSettlementChainParamDTO() )
                && null!=chainDTO.getErpPurchaseSettlementChainParamDTO().getParams()  ){
            stackMessage += "参数: "+chainDTO.getErpPurchaseSettlementChainParamDTO().getParams()+"\n";
        }
        if(ObjectUtil.isNotEmpty(companyConfigDTO)){
            // 获取渠道信息
            ErpPurchaseConfigTypeEnum purchaseConfigType = companyConfigDTO.getPurchaseConfigType();
            // getCode() is followed by toString(), so when a company config is present its
            // purchase config type and that type's code must both be non-null.
            String channelCode = purchaseConfigType.getCode().toString();
            String channelName = purchaseConfigType.getName();
            // 获取店铺信息
            Long storeId = companyConfigDTO.getBookkeepingCompanyId();
            String storeName = companyConfigDTO.getBookkeepingCompanyName();

            stackMessage += "渠道:"+"【"+channelCode+"（"+channelName+"）】";
            stackMessage += "店铺:"+"【"+storeId+"（"+storeName+"）】";
        }
        // Per-date runs show the iterator's single bill date; company-level and non-loop runs show
        // the chain's start and end dates.
        if(ObjectUtil.isNotEmpty(erpPurchaseSettlementDateIteratorDTO)){
            stackMessage += "账期:"+"【"+ FinDateUtils.transferDateStr(erpPurchaseSettlementDateIteratorDTO.getBillDate())+"】";
        }else {
            stackMessage += "账期开始:"+"【"+FinDateUtils.transferDateStr(chainDTO.getStartDate())+"】,账期结束"+"【"+FinDateUtils.transferDateStr(chainDTO.getEndDate())+"】";
        }
        return stackMessage;
    }

    /**
     * Always keeps the PLATFORM defaults for platform and channel and sets no store. The node name
     * is looked up in the Novo node enum first and the Novo chain enum second.
     */
    private CheckNodePO buildDhSettlementNode(DhagSettlementChainDTO dhagSettlementChainDTO, String chainId, Long topId) {
        CheckNodePO checkNodePO = new CheckNodePO();
        //设置默认值
        checkNodePO.setType(CheckNodeEnum.DHAG_SETTLEMENT.getKey());
        GenerateRecordBaseParamDTO generateRecordBaseParamDTO = dhagSettlementChainDTO.getGenerateRecordBaseParamDTO();
        // The bill start must be non-null. toLocalDate drops the time, so any time on one day maps
        // to midnight of that day in the JVM's default zone. Example: a start at 15:30 is stored
        // as 00:00 of the same day, and the stored instant shifts with the server's zone setting.
        Date billDate = Date.from(generateRecordBaseParamDTO.getBillStartDate().toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant());
        checkNodePO.setBillDate(billDate);
        checkNodePO.setTopId(topId);
        // 设置默认值
        checkNodePO.setPlatformCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setPlatformName(SettingTypeEnum.PLATFORM.getName());
        checkNodePO.setChannelCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setChannelName(SettingTypeEnum.PLATFORM.getName());
        // 节点信息
        checkNodePO.setNodeCode(chainId);
        NovoSettlementNodeEnum nodeEnum = NovoSettlementNodeEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(nodeEnum)) {
            checkNodePO.setNodeName(nodeEnum.getName());
        }else {
            checkNodePO.setNodeName(NovoSettlementChainEnum.getNameByCode(chainId));
        }
        // Only the param DTO's text is stored here, not the whole chain DTO as the other builders
        // do.
        checkNodePO.setNodeParam(generateRecordBaseParamDTO.toString());
        return checkNodePO;
    }

    /**
     * Platform always stays at the PLATFORM default. With a store, only the channel and store
     * fields are overwritten, with values from BaseStoreInfoDTO.
     */
    private CheckNodePO buildNovoSettlementNode(NovoSettlementChainDTO novoSettlementChainDTO, String chainId, Long topId,
                                                BaseStoreInfoDTO baseStoreInfoDTO, Date billDate) {
        CheckNodePO checkNodePO = new CheckNodePO();
        //设置默认值
        checkNodePO.setType(CheckNodeEnum.NOVO_SETTLEMENT.getKey());
        // billDate is the chain's start time unless a date iterator supplied a specific day.
        checkNodePO.setBillDate(billDate);
        checkNodePO.setTopId(topId);
        checkNodePO.setPlatformCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setPlatformName(SettingTypeEnum.PLATFORM.getName());
        checkNodePO.setChannelCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setChannelName(SettingTypeEnum.PLATFORM.getName());
        // 设置实际值
        if(baseStoreInfoDTO!=null){
            checkNodePO.setChannelCode(baseStoreInfoDTO.getChannelCode());
            checkNodePO.setChannelName(baseStoreInfoDTO.getChannelName());
            checkNodePO.setStoreId(baseStoreInfoDTO.getStoreId());
            checkNodePO.setStoreName(baseStoreInfoDTO.getStoreName());
        }
        // 节点信息
        checkNodePO.setNodeCode(chainId);
        // Uses the same node-then-chain lookup order as the Dhag builder, which shares these
        // enums.
        NovoSettlementNodeEnum nodeEnum = NovoSettlementNodeEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(nodeEnum)) {
            checkNodePO.setNodeName(nodeEnum.getName());
        }else {
            checkNodePO.setNodeName(NovoSettlementChainEnum.getNameByCode(chainId));
        }
        checkNodePO.setNodeParam(novoSettlementChainDTO.toString());
        return checkNodePO;
    }

    /**
     * Unlike the purchase and Novo branches, billDate starts null. Only loops over settlement
     * elements give the record a bill date.
     */
    private void executeErp(NodeComponent instance, ICheckNodeService iCheckNodeService) throws Exception {
        // 获取erp请求体
        SaleOutSettlementChainDTO saleOutSettlementChainDTO = (SaleOutSettlementChainDTO)instance.getRequestData();
        List<SaleOutBookkeepingConfigDTO> saleOutBookkeepingConfigDTOList = saleOutSettlementChainDTO.getSaleOutBookkeepingConfigDTO();
        SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO = null;
        // 不为批量,校验只有一个记账项目
        if(ObjectUtil.isNotEmpty(saleOutBookkeepingConfigDTOList) && saleOutBookkeepingConfigDTOList.size() == 1){
            saleOutBookkeepingConfigDTO = saleOutBookkeepingConfigDTOList.get(0);
        }

        String nodeId = instance.getNodeId();
        DefaultContext defaultContext = instance.getContextBean(DefaultContext.class);
        Long topId = (Long)defaultContext.getData("topId");

        Object currLoopObj = instance.getCurrLoopObj();
        SaleOutSettlementElementDTO saleOutSettlementElementDTO = null;
        Date billDate = null;
        // 为批量，当前循环主体
        if(ObjectUtil.isNotEmpty(currLoopObj)){
            // A config loop object keeps billDate null. Any other loop object is cast to
            // SaleOutSettlementElementDTO, which supplies both the config and the date; a
            // different type throws here.
            if(currLoopObj instanceof SaleOutBookkeepingConfigDTO){
                // 当前循环主体为记账项目
                saleOutBookkeepingConfigDTO = (SaleOutBookkeepingConfigDTO)currLoopObj;
            } else {
                // 如果是元素,获取所有信息
                saleOutSettlementElementDTO = (SaleOutSettlementElementDTO)currLoopObj;
                saleOutBookkeepingConfigDTO = saleOutSettlementElementDTO.getSaleOutBookkeepingConfigDTO();
                billDate = saleOutSettlementElementDTO.getBillDate();
            }
        }



        CheckNodePO checkNodePO = buildErpCheckNode(saleOutSettlementChainDTO, nodeId, topId, saleOutBookkeepingConfigDTO, billDate);
        Long id = iCheckNodeService.saveNode(checkNodePO);
        // The loop object and the list are passed on so the message can choose which segments to
        // show with the same tests used above.
        String stackMessage = this.getErpErrorMsg(nodeId,saleOutBookkeepingConfigDTO,currLoopObj,saleOutBookkeepingConfigDTOList,saleOutSettlementElementDTO,saleOutSettlementChainDTO);
        this.executeAndFinish(instance, iCheckNodeService, id, stackMessage);
    }

    /**
     * Runs the wrapped component and always closes the record saved by the caller. On an exception
     * it marks the record FAIL, appends the stack text and sends it, then rethrows the same
     * exception so the chain still sees the failure. An exception thrown while marking or sending
     * replaces the original one.
     */
    private void executeAndFinish(NodeComponent instance, ICheckNodeService iCheckNodeService, Long id, String stackMessage) throws Exception {
        try {
            instance.execute();
        }catch (Exception e){
            // finishNodes takes a list, so the single id is wrapped. The record is marked before
            // the alert is sent, so a sending failure does not leave it open.
            iCheckNodeService.finishNodes(Collections.singletonList(id),TaskStatusEnum.FAIL);
            WxRobotManager wxRobotManager = SpringApplicationContext.getBean(WxRobotManager.class);
            stackMessage += wxRobotManager.getStackMessage(e);
            wxRobotManager.sendRobotMessage(stackMessage);
            // Without this rethrow, LiteFlow would treat the node as passed and the chain would go
            // on after a failed step.
            throw e;
        }
        // Reached only when execute returned normally. Because the catch always rethrows, a failed
        // node is never also marked SUCCESS.
        iCheckNodeService.finishNodes(Collections.singletonList(id),TaskStatusEnum.SUCCESS);
    }

    /**
     * Appends a parameters line, the bookkeeping business when a config is known, and then the
     * bill period. The period is one date for element loops and the chain's range otherwise.
     */
    private String getErpErrorMsg(String nodeId,
                                  SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO,
                                  Object currLoopObj,
                                  List<SaleOutBookkeepingConfigDTO> saleOutBookkeepingConfigDTOList,
                                  SaleOutSettlementElementDTO saleOutSettlementElementDTO,
                                  SaleOutSettlementChainDTO saleOutSettlementChainDTO){
        String stackMessage = B2bCheckSettlementNodeEnum.getNameByCode(nodeId)+"（"+nodeId+"）"+"节点失败"+"\n";
        if( ObjectUtil.isNotEmpty( saleOutSettlementChainDTO.getSaleOutSettlementChainParamDTO() )
                && null!=saleOutSettlementChainDTO.getSaleOutSettlementChainParamDTO().getParams()  ){
            stackMessage += "参数: "+saleOutSettlementChainDTO.getSaleOutSettlementChainParamDTO().getParams()+"\n";
        }

        // With no loop object, a non-null config can only have come from a one-entry list in
        // executeErp, so the empty branch is never taken here. The business segment is appended
        // whenever a config is present.
        if(ObjectUtil.isNotEmpty(saleOutBookkeepingConfigDTO)){
            // 如果非批量，或者是单点模式
            stackMessage +=  (!(ObjectUtil.isNotEmpty(currLoopObj)) && saleOutBookkeepingConfigDTOList.size() != 1  ) ? "":
                    ("记账业务:"+"【"+ saleOutBookkeepingConfigDTO.getBookkeepingBusinessEnum().getName()+"（"+ saleOutBookkeepingConfigDTO.getBookkeepingBusinessEnum().getCode()+"）】");
        }

        // The chain DTO is already dereferenced above, so this condition always holds and a period
        // segment is always appended. The ternary picks the single element date only when the loop
        // object is a settlement element.
        if(  (ObjectUtil.isNotEmpty(saleOutSettlementElementDTO) || ObjectUtil.isNotEmpty(saleOutSettlementChainDTO))){
            // 如果是批量,或者在单点模式
            stackMessage +=  ( ObjectUtil.isNotEmpty(currLoopObj) && currLoopObj instanceof SaleOutSettlementElementDTO )?
                    ("账期:"+"【"+FinDateUtils.transferDateStr(saleOutSettlementElementDTO.getBillDate())):
                    ("】,账期开始"+"【"+FinDateUtils.transferDateStr(saleOutSettlementChainDTO.getStartDate())+ "】,账期结束"+"【"+FinDateUtils.transferDateStr(saleOutSettlementChainDTO.getEndDate())+"】");
        }
        return stackMessage;
    }

    /**
     * The channel comes from the chain's B2BChannelEnum. The store project setting comes from a
     * one-entry list or from the loop object, and billDate is set only by a B2bCheckIteratorDTO
     * loop object.
     */
    private void executeB2b(NodeComponent instance, ICheckNodeService iCheckNodeService) throws Exception {
        ErpOmsChainDTO erpOmsChainDTO = (ErpOmsChainDTO)instance.getRequestData();
        //获取渠道信息 b2b
        B2BChannelEnum platformCodeEnum = erpOmsChainDTO.getB2BChannelEnum();
        // 获取店铺信息
        List<StoreCheckProjectSettingDTO> storeCheckProjectSettingDTOList = erpOmsChainDTO.getStoreCheckProjectSettingDTOList();
        StoreCheckProjectSettingDTO storeCheckProjectSettingDTO = null;
        // 不为批量,校验只有一个店铺
        if(ObjectUtil.isNotEmpty(storeCheckProjectSettingDTOList) && storeCheckProjectSettingDTOList.size() == 1){
            storeCheckProjectSettingDTO = storeCheckProjectSettingDTOList.get(0);
        }

        String nodeId = instance.getNodeId();
        DefaultContext defaultContext = instance.getContextBean(DefaultContext.class);
        Long topId = (Long)defaultContext.getData("topId");

        Object currLoopObj = instance.getCurrLoopObj();
        B2bCheckIteratorDTO b2bCheckIteratorDTO = null;
        Date billDate = null;
        // 为批量，当前循环主体
        if(ObjectUtil.isNotEmpty(currLoopObj)){
            // A store setting loop object keeps billDate null. Any other loop object is cast to
            // B2bCheckIteratorDTO, which supplies both the store setting and the date.
            if(currLoopObj instanceof StoreCheckProjectSettingDTO){
                storeCheckProjectSettingDTO = (StoreCheckProjectSettingDTO) currLoopObj;
            } else {
                b2bCheckIteratorDTO = (B2bCheckIteratorDTO)currLoopObj;
                storeCheckProjectSettingDTO =  b2bCheckIteratorDTO.getStoreCheckProjectSettingDTO();
                billDate = b2bCheckIteratorDTO.getBillDate();
            }
        }
        // The store setting may be null here when several stores were given without a loop, and
        // buildB2bCheckNode then leaves the store fields unset.
        CheckNodePO checkNodePO = buildB2bCheckNode(erpOmsChainDTO, nodeId, topId, storeCheckProjectSettingDTO, billDate);
        Long id = iCheckNodeService.saveNode(checkNodePO);
        String stackMessage = this.getB2bErrorMsg(nodeId, platformCodeEnum, storeCheckProjectSettingDTO, currLoopObj, storeCheckProjectSettingDTOList, b2bCheckIteratorDTO,erpOmsChainDTO);
        this.executeAndFinish(instance, iCheckNodeService, id, stackMessage);
    }

    /**
     * Appends a parameters line, the channel from B2BChannelEnum, the store project setting and
     * then the bill period. It uses the same segment and ternary tests as the ERP message.
     */
    private String getB2bErrorMsg(String nodeId, B2BChannelEnum platformCodeEnum, StoreCheckProjectSettingDTO storeCheckProjectSettingDTO, Object currLoopObj, List<StoreCheckProjectSettingDTO> storeCheckProjectSettingDTOList, B2bCheckIteratorDTO b2bCheckIteratorDTO, ErpOmsChainDTO erpOmsChainDTO) {
        String stackMessage = B2bCheckSettlementNodeEnum.getNameByCode(nodeId)+"（"+nodeId+"）"+"节点失败"+"\n";
        if( ObjectUtil.isNotEmpty(erpOmsChainDTO.getErpOmsChainParamDTO())
                && null!=erpOmsChainDTO.getErpOmsChainParamDTO().getParams()  ){
            stackMessage += "参数: "+erpOmsChainDTO.getErpOmsChainParamDTO().getParams()+"\n";
        }

        if(ObjectUtil.isNotEmpty(platformCodeEnum)){
            stackMessage += "渠道:"+"【"+platformCodeEnum.getName()+"（"+platformCodeEnum.getCode()+"）】";
        }
        // As in the ERP message, a non-null setting without a loop object can only come from a
        // one-entry list, so the store segment is appended whenever a setting is present.
        if(ObjectUtil.isNotEmpty(storeCheckProjectSettingDTO)){
            // 如果非批量，或者是单点模式
            stackMessage +=  (!(ObjectUtil.isNotEmpty(currLoopObj)) && storeCheckProjectSettingDTOList.size() != 1  ) ? "":
                    ("店铺:"+"【"+storeCheckProjectSettingDTO.getName()+"（"+storeCheckProjectSettingDTO.getId()+"）】");
        }

        // The chain DTO is dereferenced at the start of this method, so this test always passes.
        // Only an iterator loop object switches the segment to a single bill date.
        if(  (ObjectUtil.isNotEmpty(b2bCheckIteratorDTO) || ObjectUtil.isNotEmpty(erpOmsChainDTO))){
            // 如果是批量,或者在单点模式
            stackMessage +=  ( ObjectUtil.isNotEmpty(currLoopObj) && currLoopObj instanceof B2bCheckIteratorDTO )?
                    ("账期:"+"【"+FinDateUtils.transferDateStr(b2bCheckIteratorDTO.getBillDate())):
                    ("】,账期开始"+"【"+FinDateUtils.transferDateStr(erpOmsChainDTO.getStartDate())+ "】,账期结束"+"【"+FinDateUtils.transferDateStr(erpOmsChainDTO.getEndDate())+"】");
        }
        return stackMessage;
    }

    /**
     * The platform enum and store list come from the chain DTO. A loop object that is a
     * StoreSettingDTO replaces the store, and any other loop object is taken as a CheckIteratorDTO
     * giving both the store and the bill date.
     */
    private void executeB2C(NodeComponent instance, ICheckNodeService iCheckNodeService) throws Exception {
        ErpPaymentChainDTO erpPaymentChainDTO = (ErpPaymentChainDTO)instance.getRequestData();
        //获取渠道信息 b2c
        PlatformCodeEnum platformCodeEnum = erpPaymentChainDTO.getPlatformCodeEnum();
        // 获取店铺信息
        List<StoreSettingDTO> storeSettingDTOList = erpPaymentChainDTO.getStoreSettingDTOList();
        StoreSettingDTO storeSettingDTO = null;
        // 不为批量,校验只有一个店铺
        if(ObjectUtil.isNotEmpty(storeSettingDTOList) && storeSettingDTOList.size() == 1){
            storeSettingDTO = storeSettingDTOList.get(0);
        }

        String nodeId = instance.getNodeId();
        DefaultContext defaultContext = instance.getContextBean(DefaultContext.class);
        Long topId = (Long)defaultContext.getData("topId");

        Object currLoopObj = instance.getCurrLoopObj();
        CheckIteratorDTO checkIteratorDTO = null;
        Date billDate = null;
        // 为批量，当前循环主体
        if(ObjectUtil.isNotEmpty(currLoopObj)){
            if(currLoopObj instanceof StoreSettingDTO){
                storeSettingDTO = (StoreSettingDTO) currLoopObj;
            } else {
                checkIteratorDTO = (CheckIteratorDTO)currLoopObj;
                storeSettingDTO =  checkIteratorDTO.getStoreSettingDTO();
                billDate = checkIteratorDTO.getBillDate();
            }
        }
        CheckNodePO checkNodePO = buildB2cCheckNode(erpPaymentChainDTO, nodeId, topId, storeSettingDTO, billDate);
        Long id = iCheckNodeService.saveNode(checkNodePO);
        // The list and loop object are passed so the message repeats executeB2C's one-store and
        // loop tests when deciding whether to name the store.
        String stackMessage = this.getB2cErrorMsg(nodeId, platformCodeEnum, storeSettingDTO, storeSettingDTOList, currLoopObj, checkIteratorDTO,erpPaymentChainDTO);
        this.executeAndFinish(instance, iCheckNodeService, id, stackMessage);
    }

    /**
     * Appends the platform from PlatformCodeEnum, then the channel from the store setting, then
     * the store and period segments. Unlike the B2B message, the store segment is guarded by the
     * list, not by the setting.
     */
    private String getB2cErrorMsg(String nodeId, PlatformCodeEnum platformCodeEnum, StoreSettingDTO storeSettingDTO, List<StoreSettingDTO> storeSettingDTOList, Object currLoopObj, CheckIteratorDTO checkIteratorDTO, ErpPaymentChainDTO erpPaymentChainDTO) {
        String stackMessage = CheckSettlementNodeEnum.getNameByCode(nodeId)+"（"+nodeId+"）"+"节点失败"+"\n";
        if( ObjectUtil.isNotEmpty(erpPaymentChainDTO.getErpPaymentChainParamDTO())
                && null!=erpPaymentChainDTO.getErpPaymentChainParamDTO().getParams()  ){
            stackMessage += "参数: "+erpPaymentChainDTO.getErpPaymentChainParamDTO().getParams()+"\n";
        }

        if(ObjectUtil.isNotEmpty(platformCodeEnum)){
            stackMessage += "平台:"+"【"+platformCodeEnum.getName()+"（"+platformCodeEnum.getCode()+"）】";
        }
        if(ObjectUtil.isNotEmpty(storeSettingDTO)){
            stackMessage += "渠道:"+"【"+storeSettingDTO.getChannelName()+"（"+storeSettingDTO.getChannelCode()+"）】";
        }
        // Example: no loop object and three stores gives an empty store segment; one store or any
        // loop gives that store's name and id. With a non-empty list and a loop object,
        // storeSettingDTO is read directly, so it must be non-null then.
        if(ObjectUtil.isNotEmpty(storeSettingDTOList)){
            // 如果非批量，或者是单点模式
            stackMessage +=  (!(ObjectUtil.isNotEmpty(currLoopObj)) && storeSettingDTOList.size() != 1  ) ? "":
                    ("店铺:"+"【"+storeSettingDTO.getStoreName()+"（"+storeSettingDTO.getStoreId()+"）】");
        }

        // Always true, because the chain DTO was already dereferenced for the params line. A
        // CheckIteratorDTO loop object selects the single bill date; every other case shows the
        // chain's start and end.
        if(  (ObjectUtil.isNotEmpty(checkIteratorDTO) || ObjectUtil.isNotEmpty(erpPaymentChainDTO))){
            // 如果是批量,或者在单点模式
            stackMessage +=  ( ObjectUtil.isNotEmpty(currLoopObj) && currLoopObj instanceof CheckIteratorDTO )?
                    ("账期:"+"【"+FinDateUtils.transferDateStr(checkIteratorDTO.getBillDate())):
                    ("】,账期开始"+"【"+FinDateUtils.transferDateStr(erpPaymentChainDTO.getStartDate())+ "】,账期结束"+"【"+FinDateUtils.transferDateStr(erpPaymentChainDTO.getEndDate())+"】");
        }
        return stackMessage;
    }


    /**
     * Platform holds the chain's CheckNodeEnum key and value. Channel holds the chain's company id
     * and name. Store holds the bookkeeping business code and name when a config is known.
     */
    private CheckNodePO buildErpCheckNode(SaleOutSettlementChainDTO saleOutSettlementChainDTO, String chainId,
                                   Long topId,
                                   SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO, Date billDate) {
        CheckNodePO checkNodePO = new CheckNodePO();
        //设置默认值
        checkNodePO.setTopId(topId);
        checkNodePO.setType(CheckNodeEnum.ERP.getKey());
        checkNodePO.setBillDate(billDate);
        checkNodePO.setPlatformCode(String.valueOf(saleOutSettlementChainDTO.getCheckNodeEnum().getKey()));
        checkNodePO.setPlatformName(saleOutSettlementChainDTO.getCheckNodeEnum().getValue());
        checkNodePO.setChannelCode(String.valueOf(saleOutSettlementChainDTO.getCompanyId()));
        checkNodePO.setChannelName(saleOutSettlementChainDTO.getCompanyName());
        // 设置实际值
        if(ObjectUtil.isNotEmpty(saleOutBookkeepingConfigDTO)){
            // The business enum's code is converted to long because the store id field takes a
            // long value.
            checkNodePO.setStoreId((long) saleOutBookkeepingConfigDTO.getBookkeepingBusinessEnum().getCode());
            checkNodePO.setStoreName(saleOutBookkeepingConfigDTO.getBookkeepingBusinessEnum().getName());
        }
        // 节点信息
        checkNodePO.setNodeCode(chainId);
        // When the chain enum has no match, the node enum result is dereferenced without a check,
        // so every node id reaching this builder must match one of the two enums.
        SaleOutSettlementChainEnum chainEnum = SaleOutSettlementChainEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(chainEnum)) {
            checkNodePO.setNodeName(chainEnum.getName());
        }else {
            checkNodePO.setNodeName(SaleOutSettlementNodeEnum.getByCode(chainId).getName());
        }
        checkNodePO.setNodeParam(saleOutSettlementChainDTO.toString());
        return checkNodePO;
    }

    /**
     * Platform and channel both take the same B2BChannelEnum code and name, so that enum must be
     * non-null. Store id and name come from the project setting when one is known.
     */
    private CheckNodePO buildB2bCheckNode(ErpOmsChainDTO erpOmsChainDTO,
                                          String chainId,
                                          Long topId,
                                          StoreCheckProjectSettingDTO storeCheckProjectSettingDTO, Date billDate) {
        CheckNodePO checkNodePO = new CheckNodePO();
        //设置默认值
        checkNodePO.setTopId(topId);
        checkNodePO.setType(CheckNodeEnum.B2B.getKey());
        checkNodePO.setBillDate(billDate);
        checkNodePO.setPlatformCode(erpOmsChainDTO.getB2BChannelEnum().getCode());
        checkNodePO.setPlatformName(erpOmsChainDTO.getB2BChannelEnum().getName());
        checkNodePO.setChannelCode(erpOmsChainDTO.getB2BChannelEnum().getCode());
        checkNodePO.setChannelName(erpOmsChainDTO.getB2BChannelEnum().getName());
        // 设置实际值
        if(ObjectUtil.isNotEmpty(storeCheckProjectSettingDTO)){
            checkNodePO.setStoreId(storeCheckProjectSettingDTO.getId());
            checkNodePO.setStoreName(storeCheckProjectSettingDTO.getName());
        }
        // 节点信息
        checkNodePO.setNodeCode(chainId);
        // The chain-level name is tried first and B2bCheckSettlementNodeEnum is the fallback for
        // single-node ids.
        B2BChainEnum b2BChainEnum = B2BChainEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(b2BChainEnum)) {
            checkNodePO.setNodeName(b2BChainEnum.getName());
        }else {
            checkNodePO.setNodeName(B2bCheckSettlementNodeEnum.getNameByCode(chainId));
        }
        checkNodePO.setNodeParam(erpOmsChainDTO.toString());
        return checkNodePO;
    }

    /**
     * Sets no PLATFORM defaults, so platform, channel and store fields stay unset when their
     * sources are absent. Store code is set here in addition to id and name, which the other
     * builders do not set.
     */
    private CheckNodePO buildB2cCheckNode(ErpPaymentChainDTO erpPaymentChainDTO,
                                   String chainId,
                                   Long topId,
                                   StoreSettingDTO storeSettingDTO, Date billDate) {
        CheckNodePO checkNodePO = new CheckNodePO();
        //设置默认值
        checkNodePO.setTopId(topId);
        checkNodePO.setType(CheckNodeEnum.B2C.getKey());
        checkNodePO.setBillDate(billDate);
        // 设置实际值
        PlatformCodeEnum platformCodeEnum = erpPaymentChainDTO.getPlatformCodeEnum();
        if(ObjectUtil.isNotEmpty(platformCodeEnum)){
            checkNodePO.setPlatformCode(platformCodeEnum.getCode());
            checkNodePO.setPlatformName(platformCodeEnum.getName());
        }
        // Channel is copied from the chain DTO only for non-platform enums. Example: an enum whose
        // getIsPlatform is true leaves the channel unset, while one returning false takes the
        // chain's channel code and name.
        if(ObjectUtil.isNotEmpty(platformCodeEnum) && !platformCodeEnum.getIsPlatform()){
            checkNodePO.setChannelCode(erpPaymentChainDTO.getChannelCode());
            checkNodePO.setChannelName(erpPaymentChainDTO.getChannelName());
        }
        if(ObjectUtil.isNotEmpty(storeSettingDTO)){
            checkNodePO.setStoreId(storeSettingDTO.getStoreId());
            checkNodePO.setStoreCode(storeSettingDTO.getStoreCode());
            checkNodePO.setStoreName(storeSettingDTO.getStoreName());
        }
        // 节点信息
        checkNodePO.setNodeCode(chainId);
        // ChainEnum covers chain-level ids and is tried first; CheckSettlementNodeEnum supplies
        // the name for single-node ids.
        ChainEnum chainEnum = ChainEnum.getByCode(chainId);
        if (ObjectUtil.isNotEmpty(chainEnum)) {
            checkNodePO.setNodeName(chainEnum.getName());
        }else {
            checkNodePO.setNodeName(CheckSettlementNodeEnum.getNameByCode(chainId));
        }
        // Stores the whole payment chain DTO's toString output as the node parameters.
        checkNodePO.setNodeParam(erpPaymentChainDTO.toString());
        return checkNodePO;
    }

}
