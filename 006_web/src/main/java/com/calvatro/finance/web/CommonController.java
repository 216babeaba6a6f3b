/*
 * Serves the lookup data and task operations for a finance settlement front end under the "common"
 * path. Most GET endpoints turn enum constants or service results into code-to-name maps, and two
 * of them narrow the channels to those the current employee is authorized for through
 * EmployeeContainer. The task endpoints pick one of five chain services by type: they call
 * generate on the param, and the task endpoint also runs executeChain on each result. The paging
 * endpoints delegate to their services, and the config-log listing rewrites the content and remark
 * of each entry from its JSON before and after snapshots. queryDictionary builds enum maps by
 * reflection and keeps them in a static cache shared by all requests.
 */
package com.calvatro.finance.web;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.manage.pop.TmallEnumParseServiceImpl;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2c.ChannelSelectDTO;
import com.calvatro.finance.model.dto.b2c.CheckFileRecordQueryDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.SyncLogQueryDTO;
import com.calvatro.finance.model.dto.common.CheckNodeQueryDTO;
import com.calvatro.finance.model.dto.common.DeleteCheckSettlementDataDTO;
import com.calvatro.finance.model.dto.common.log.SysConfigLogDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.DataxWebGroupEnum;
import com.calvatro.finance.model.enums.DataxWebJobEnum;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.SysConfigSubModelEnum;
import com.calvatro.finance.model.enums.b2b.GoodsBusinessLineEnum;
import com.calvatro.finance.model.enums.b2c.BusinessLineEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.b2c.ResponsibleDepartmentEnum;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.channel.CheckPaymentPlatformTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.enums.channel.DiffReasonEnum;
import com.calvatro.finance.model.enums.channel.ErpRuleTypeEnum;
import com.calvatro.finance.model.enums.channel.ImportActualBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingTypeEnum;
import com.calvatro.finance.model.enums.erp.LineLevelDepartment;
import com.calvatro.finance.model.enums.erp.LineThreeDepartment;
import com.calvatro.finance.model.enums.erp.LineTwoDepartment;
import com.calvatro.finance.model.enums.erp.PlatformEnum;
import com.calvatro.finance.model.enums.novo.NovoBillTypeEnum;
import com.calvatro.finance.model.enums.platform.PlatformBusinessAliPayEnum;
import com.calvatro.finance.model.enums.platform.PlatformBusinessWxEnum;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.RetailCheckStatusEnum;
import com.calvatro.finance.model.enums.trade.transfer.TransferStatusEnum;
import com.calvatro.finance.model.po.novo.NovoMonthSurplusStockPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.ActualFileRecordVO;
import com.calvatro.finance.model.vo.b2c.CheckNodeVO;
import com.calvatro.finance.model.vo.b2c.SyncLogVO;
import com.calvatro.finance.model.vo.common.SysConfigLogVO;
import com.calvatro.finance.model.vo.novo.NovoErpSaleOutMtListVO;
import com.calvatro.finance.service.b2b.ErpOmsChainService;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.finance.service.b2c.ICheckActualFileRecordService;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.b2c.ICheckSyncLogService;
import com.calvatro.finance.service.b2c.SettingStoreRuleService;
import com.calvatro.finance.service.channel.ChannelCheckRuleService;
import com.calvatro.finance.service.channel.ChannelTypeService;
import com.calvatro.finance.service.common.CommonService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.erp.SaleOutSettlementChainService;
import com.calvatro.finance.service.erp.purchase.ErpPurchaseSettlementChainService;
import com.calvatro.finance.service.novo.NovoSettlementChainService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.ChannelInfoOutDTO;

import io.swagger.annotations.ApiOperation;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 通用
 *
 */
@RequestMapping("common")
@RestController
public class CommonController {

    public static final Logger log = LogUtils.getLogger(CommonController.class);

    @Resource
    private ChannelCheckRuleService channelCheckRuleService;
    @Resource
    private TmallEnumParseServiceImpl tmallEnumParseService;
    @Resource
    private ChannelTypeService channelTypeService;
    @Resource
    private ErpPaymentChainService erpPaymentChainService;
    @Resource
    private ErpOmsChainService erpOmsChainService;
    @Resource
    private SettingStoreRuleService settingStoreRuleService;
    @Resource
    private ICheckNodeService checkNodeService;
    @Resource
    private SaleOutSettlementChainService saleOutSettlementChainService;
    @Resource
    private ErpPurchaseSettlementChainService erpPurchaseSettlementChainService;
    @Resource
    private ICheckActualFileRecordService iCheckActualFileRecordService;
    @Resource
    private ICheckSyncLogService iCheckSyncLogService;
    @Resource
    private NovoSettlementChainService novoSettlementChainService;
    @Resource
    private SysConfigLogService sysConfigLogService;

    @Resource
    private CommonService commonService;

    /**
     * Cache shared by every request, keyed by fully qualified enum class name, holding that enum's
     * code-to-name map. Only queryDictionary fills it, through computeIfAbsent, and nothing here
     * removes entries, so each class is reflected once per JVM. A failed build stores nothing, so
     * the same request is tried again next time.
     */
    private static Map<String, Map<Object, Object>> dict = new ConcurrentHashMap<>();

    /**
     * 委托结算-retl
     * @return
     */
    @GetMapping("/retail/channel")
    public ObjectResult queryRetailAllowChannels() {
        return new ObjectResult(ChannelCodeEnum.getAllChannels());
    }

    /**
     * 渠道结算-erp
     * @return
     */
    @GetMapping("/erp/channel")
    public ObjectResult queryErpAllowChannels(String model) {
        // Reads the enums for the model, then keeps only those whose code is in the employee's
        // authorized channel set. The LinkedHashMap keeps the order of the enum list. If two enums
        // share a code, the later name wins. For example, with enums A and B and only B
        // authorized, the result is {B: name of B}.
        List<ChannelEnum> channelEnums = ChannelEnum.queryChannelEnumByModel(model);
        Set<String> authChannelSet = EmployeeContainer.getChannelInfo().getAuthChannelList().stream().map(ChannelInfoOutDTO::getChannelCode).collect(Collectors.toSet());
        Map<String, String> channelCodeMap = channelEnums.stream().filter(p -> authChannelSet.contains(p.getCode())).collect(Collectors.toMap(ChannelEnum::getCode, ChannelEnum::getName, (o1, o2) -> o2, LinkedHashMap::new));
        return new ObjectResult(channelCodeMap);
    }

    /**
     * 渠道结算-b2c
     * @return
     */
    @GetMapping("/b2c/channel")
    public ObjectResult queryErpAllowChannels(Boolean isPlatform) {
        // Same shape as the ERP variant but without the authorization filter, so every platform
        // code for the isPlatform flag is returned in list order.
        List<PlatformCodeEnum> channelEnums = PlatformCodeEnum.queryByIsPlatform(isPlatform);
        Map<String, String> channelCodeMap = channelEnums.stream().collect(Collectors.toMap(PlatformCodeEnum::getCode, PlatformCodeEnum::getName, (o1, o2) -> o2, LinkedHashMap::new));
        return new ObjectResult(channelCodeMap);
    }

    /**
     * 渠道结算-b2c
     * @return 根据model或取枚举
     */
    @GetMapping("/b2c/businessLine")
    public ObjectResult queryBusinessLine(String model) {
        // Only the B2B value switches to the goods business lines. Any other model, null included,
        // falls through to BusinessLineEnum, because equals is called on the constant.
        if (CheckNodeEnum.B2B.getValue().equals(model)) {
            return new ObjectResult(GoodsBusinessLineEnum.queryAllBusinessLine());
        }
        Map<Integer, String> channelEnums = BusinessLineEnum.queryAllBusinessLine();
        return new ObjectResult(channelEnums);
    }

    /**
     * 渠道结算-b2c
     *
     * @return 根据model或取枚举
     */
    @GetMapping("/b2c/lineDepartment")
    public ObjectResult queryBusinessLine(Integer model) {
        // The level is chosen by comparing the CommonConst constants with the Integer. A null or
        // unknown level falls through to the third-level departments.
        if (CommonConst.ONE_DEPARTMENT.equals(model)) {
            return new ObjectResult(LineLevelDepartment.queryAllEnums());
        }
        if (CommonConst.TWO_DEPARTMENT.equals(model)) {
            return new ObjectResult(LineTwoDepartment.queryAllEnums());
        }
        Map<Integer, String> channelEnums = LineThreeDepartment.queryAllEnums();
        return new ObjectResult(channelEnums);
    }

    /**
     * 渠道对账 b2c 记账业务枚举
     */
    @GetMapping("/b2c/bookkeepingBusiness")
    public ObjectResult queryBookkeepingBusiness() {
        Map<Integer, String> channelEnums = BookkeepingBusinessEnum.queryShowEnums();
        return new ObjectResult(channelEnums);
    }

    /**
     * 渠道对账 b2c 记账类型 枚举
     */
    @GetMapping("/b2c/bookkeepingType")
    public ObjectResult queryBookkeepingType() {
        Map<Integer, String> channelEnums = BookkeepingTypeEnum.queryAllEnums();
        return new ObjectResult(channelEnums);
    }

    @GetMapping("/b2c/platform")
    public ObjectResult queryPlatform() {
        Map<Integer, String> channelEnums = PlatformEnum.queryAllEnums();
        return new ObjectResult(channelEnums);
    }

    @GetMapping("/b2c/queryAllResponsibleDept")
    public ObjectResult queryAllResponsibleDept() {
        Map<Integer, String> channelEnums = ResponsibleDepartmentEnum.queryAllResponsibleDept();
        return new ObjectResult(channelEnums);
    }


    /**
     * 渠道结算-b2c
     * @return
     */
    @GetMapping("/b2c/allChannel")
    public ObjectResult queryB2cAllowChannels() {
        // The channel list comes from the store-rule service and is returned as is, with no
        // employee filter here.
        List<ChannelSelectDTO> channelSelectList = settingStoreRuleService.queryB2cAllowChannels();
        return new ObjectResult(channelSelectList);
    }

    /**
     * 渠道对账-b2c 根据channel获取店铺
     * @return
     */
    @GetMapping("/b2c/store")
    public ObjectResult queryStoreByChannelCode(String channelCode) {
        return new ObjectResult(settingStoreRuleService.selectStoreList(channelCode));
    }

    /**
     * 获取已授权的全渠道信息，排除部分渠道
     * @return
     */
    @GetMapping("/bookkeeping/channel")
    public ObjectResult queryErpAllowExcludeChannels(String channelCode) {
        // Unlike the ERP channel query, this starts from every ChannelEnum constant, filtered by
        // the authorized codes, and collects into a plain HashMap, so the order is not kept. toMap
        // here has no merge function, so a duplicate code throws IllegalStateException.
        List<String> authChannelList = EmployeeContainer.getChannelInfo().getAuthChannelList().stream().map(ChannelInfoOutDTO::getChannelCode).collect(Collectors.toList());
        Map<String, String> map = Arrays.stream(ChannelEnum.values()).filter(p -> authChannelList.contains(p.getCode())).collect(Collectors.toMap(ChannelEnum::getCode, ChannelEnum::getName));
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        // Drops the single entry whose key equals the excluded channelCode. A channelCode that is
        // null, unknown or not authorized leaves the map as it was.
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (Objects.equals(channelCode, entry.getKey())) {
                iterator.remove();
            }
        }
        return new ObjectResult(map);
    }
    /**
     * 渠道结算-erp
     * @return
     */
    @GetMapping("/erp/access/platform")
    public ObjectResult queryAccessPlatform(){
        return new ObjectResult(PaymentTypeEnum.getAllTypesMap());
    }

    /**
     * 渠道结算-erp
     * @return
     */
    @GetMapping("/erp/store")
    public ObjectResult queryErpAllowStores(String channelCode){
        // The store list is read through the channel check rule service, not the store-rule
        // service that the b2c store endpoint uses.
        return new ObjectResult(channelCheckRuleService.selectStoreList(channelCode));
    }

    /**
     * 渠道结算-erp
     * @return
     */
    @GetMapping("/erp/store/info")
    public ObjectResult queryErpAllowStoreInfos(Long storeId){
        return new ObjectResult(channelCheckRuleService.selectStoreInfo(storeId));
    }


    /**
     * 委托结算-核对状态类型
     * @return
     */
    @GetMapping("/retail/checkTypeList")
    public ObjectResult queryCheckTypeList() {
        return new ObjectResult(RetailCheckStatusEnum.toMap());
    }

    /**
     * 渠道结算-查询渠道对账
     *
     * @return
     */
    @GetMapping("/channel/finance/types")
    public ObjectResult queryChannelAlipayFinanceTypes(Integer online) {
        Map<String, Map<String, Integer>> paramMap = channelTypeService.queryChannelFianceType(online);
        return new ObjectResult(paramMap);
    }

    /**
     * 渠道结算-查询平台结算费用类型
     *
     * @return
     */
    @GetMapping("/platform/finance/types")
    public ObjectResult queryPlatformAlipayFinanceTypes(Integer online) {
        Map<Integer, Map<String, Integer>> paramMap = channelTypeService.queryPlatformFianceType();
        return new ObjectResult(paramMap);
    }

    /**
     * 渠道结算-查询平台结算业务类型
     *
     * @return
     */
    @GetMapping("/platform/business/types")
    public ObjectResult queryPlatformAlipayBusinessTypes(Integer online) {
        Map<Integer, Map<String, Integer>> paramMap = channelTypeService.queryPlatformBusinessType();
        return new ObjectResult(paramMap);
    }

    /**
     * 渠道结算-获取自定义佣金类型枚举
     *
     * @return
     */
    @GetMapping("/channel/finance/customCommissionType")
    public ObjectResult queryAllCustomCommissionType(Integer online) {
        // Only the Tmall channel has custom commission types, so the map always holds exactly one
        // key.
        Map<String, Map<String, Integer>> paramMap = new HashMap<>();
        paramMap.put(ChannelEnum.TMALL.getCode(), tmallEnumParseService.getAllCustomCommissionType());
        return new ObjectResult(paramMap);
    }

    /**
     * 渠道结算-查询渠道对账业务类型
     *
     * @return
     */
    @GetMapping("/channel/business/types")
    public ObjectResult queryChannelAlipayBusinessTypes(Integer online) {
        Map<String, Map<String, Integer>> paramMap = channelTypeService.queryChannelBusinessType(online);
        return new ObjectResult(paramMap);
    }

    /**
     * 委托结算-差异原因
     * @return
     */
    @GetMapping("/retail/diff")
    public ObjectResult queryRetailAllowDiffs(){
        return new ObjectResult(DiffReasonEnum.getAllDiffs());
    }

    /**
     * 委托结算-流转状态
     * @return
     */
    @GetMapping("/transfer/status/type")
    public ObjectResult queryTransferStatusTypes(){
        return new ObjectResult(TransferStatusEnum.getAllStatus());
    }

    /**
     * 委托结算-获取导出项目类型
     * @return
     */
    @GetMapping("/check/project/type")
    public ObjectResult queryCheckProjectTypes(){
        return new ObjectResult(CheckProjectTypeEnum.getAllStatus());
    }

    /**
     * 委托结算-获取导出项目类型
     * @return
     */
    @GetMapping("/check/payment/type")
    public ObjectResult queryCheckPaymentTypes(){
        return new ObjectResult(CheckPaymentTypeEnum.getAllStatus());
    }

    /**
     * 委托结算-获取导出项目类型
     * @return
     */
    @GetMapping("/check/platform/payment/type")
    public ObjectResult queryCheckPlatformPaymentTypes(){
        return new ObjectResult(CheckPaymentPlatformTypeEnum.getAllStatus());
    }

    /**
     * 委托结算-获取导出项目类型
     * @return
     */
    @GetMapping("/channel/payment/type")
    public ObjectResult queryChannelPaymentTypes(){
        return new ObjectResult(ChannelPaymentTypeEnum.getAllStatus());
    }

    /**
     * 渠道对账-获取渠道对账类型
     * @return
     */
    @GetMapping("/channel/check/type")
    public ObjectResult queryCheckTypes(){
        return new ObjectResult(ChannelReviewStatusEnum.getAllTypes());
    }

    /**
     * 诺和-业务流水类型
     * @return
     */
    @GetMapping("/novo/bill/type")
    public ObjectResult queryNovoBillTypes(){
        // Keys are the numeric bill types. If two constants share a type, the first name is kept.
        Map<Integer, String> billTypeMap = Arrays.stream(NovoBillTypeEnum.values()).collect(Collectors.toMap(NovoBillTypeEnum::getType, NovoBillTypeEnum::getName, (o1, o2) -> o1));
        return new ObjectResult(billTypeMap);
    }

    /**
     * 获取平台业务类型
     *
     * @return
     */
    @GetMapping("/platform/business/type")
    public ObjectResult platformBusinessTypes() {
        // The outer keys are the ALIPAY and WX pay config constants, each mapped to that
        // platform's business-type map.
        Map<Integer, Map<String, Integer>> paramMap = new HashMap<>();
        paramMap.put(BaseConfigEnum.PlatformPayConfig.ALIPAY, PlatformBusinessAliPayEnum.getAllTypes());
        paramMap.put(BaseConfigEnum.PlatformPayConfig.WX, PlatformBusinessWxEnum.getAllTypes());
        return new ObjectResult(paramMap);
    }

    /**
     * 获取平台支付类型
     *
     * @return
     */
    @GetMapping("/platform/payment/type")
    public static ObjectResult platformPaymentTypes() {
        return new ObjectResult(PlatformPaymentTypeEnum.getAllTypes());
    }

    /**
     * 获取渠道实际到账导入业务类型
     * @return
     */
    @GetMapping("/actual/business/type")
    public ObjectResult channelImportActualFlowBusinessTypes() {
        return new ObjectResult(ImportActualBusinessTypeEnum.getAllTypes());
    }

    /**
     * 渠道结算——查询erp规则
     * @return
     */
    @GetMapping("/erp/rule/type")
    public ObjectResult erpRuleTypes() {
        return new ObjectResult(ErpRuleTypeEnum.getAllTypes());
    }

    /**
     * 任务接口
     * @return
     */
    @GetMapping("/channel/task")
    public ObjectResult task(Integer type, String param) {
        log.info("channel/task");
        // A missing param fails with IllegalArgumentException before any service is called.
        Assert.notNull(param, "参数不能为空");
        // Every failure is logged and rethrown, so the endpoint does not return ok for it. Chains
        // executed before the failing one keep their effects, and the
        // ones after it are skipped because forEach stops at the exception.
        try {
            // type is matched against the CheckNodeEnum keys in a fixed order. A null or unmatched
            // type runs nothing and still returns ok. In each branch, generate turns param into a
            // list of chain DTOs, and executeChain then runs them one by one in list order.
            if (CheckNodeEnum.B2C.getKey().equals(type)) {
                List<ErpPaymentChainDTO> erpPaymentChainDTOList = erpPaymentChainService.generate(param);
                erpPaymentChainDTOList.forEach(p -> erpPaymentChainService.executeChain(p));
            } else if (CheckNodeEnum.B2B.getKey().equals(type)){
                List<ErpOmsChainDTO> ErpOmsChainDTOList = erpOmsChainService.generate(param);
                ErpOmsChainDTOList.forEach(p -> erpOmsChainService.executeChain(p));
            } else if (CheckNodeEnum.ERP.getKey().equals(type)){
                List<SaleOutSettlementChainDTO> saleOutSettlementChainDTOS = saleOutSettlementChainService.generate(param);
                saleOutSettlementChainDTOS.forEach(p -> saleOutSettlementChainService.executeChain(p));
            }
            else if (CheckNodeEnum.NOVO_SETTLEMENT.getKey().equals(type)){
                List<NovoSettlementChainDTO> saleOutSettlementChainDTOS = novoSettlementChainService.generate(param);
                saleOutSettlementChainDTOS.forEach(p -> novoSettlementChainService.executeChain(p));
            } else if (CheckNodeEnum.ERP_PURCHASE.getKey().equals(type)){
                List<ErpPurchaseSettlementChainDTO> erpPurchaseSettlementChainDTOS = erpPurchaseSettlementChainService.generate(param);
                erpPurchaseSettlementChainDTOS.forEach(p -> erpPurchaseSettlementChainService.executeChain(p));
            }
        } catch (Exception e) {
            log.error("do task error", e);
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return ObjectResult.ok(null);
    }

    /**
     * 任务接口-返回消息任务列表
     * @return
     */
    @GetMapping("/channel/task/info")
    public ObjectResult taskInfo(Integer type, String param) {
        log.info("channel/task/info");
        Assert.notNull(param, "参数不能为空");
        // Stays null when type matches no branch, which is returned as ok with a null body. A
        // failure in generate is logged and rethrown.
        List result = null;
        try {
            if (CheckNodeEnum.B2C.getKey().equals(type)) {
                // Each branch calls the same generate as /channel/task but never executes the
                // result, so the caller sees which chain DTOs that type and param would run.
                result = erpPaymentChainService.generate(param);
            } else if (CheckNodeEnum.B2B.getKey().equals(type)){
                result = erpOmsChainService.generate(param);
            } else if (CheckNodeEnum.ERP.getKey().equals(type)){
                result = saleOutSettlementChainService.generate(param);
            }
            else if (CheckNodeEnum.NOVO_SETTLEMENT.getKey().equals(type)){
                result = novoSettlementChainService.generate(param);
            } else if (CheckNodeEnum.ERP_PURCHASE.getKey().equals(type)){
                result = erpPurchaseSettlementChainService.generate(param);
            }
        } catch (Exception e) {
            log.error("handle task info error", e);
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return ObjectResult.ok(result);
    }

    @ApiOperation(value = "任务分页查询")
    @PostMapping("/task/logs")
    public PageResult<CheckNodeVO> taskLogList(@RequestBody PageRequestVO<CheckNodeQueryDTO> pageRequestVO) {
        log.info("task/logs");
        CheckNodeQueryDTO checkNodeQueryDTO = pageRequestVO.getObj();
        // A missing topId is set to 0, so the page query always filters on a parent id.
        // taskLogDetail passes a real topId to list the entries under one task.
        if (null == checkNodeQueryDTO.getTopId()) {
            checkNodeQueryDTO.setTopId(0l);
        }
        // The platform code is derived from the channel code only when the caller gave a channel
        // but no platform. A platform code that was sent is never overwritten.
        if (ObjectUtil.isEmpty(checkNodeQueryDTO.getPlatformCode()) && ObjectUtil.isNotEmpty(checkNodeQueryDTO.getChannelCode())){
            String channelCode = checkNodeQueryDTO.getChannelCode();
            String platformCoder = PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode();
            checkNodeQueryDTO.setPlatformCode(platformCoder);
        }
        return PageResult.ok(checkNodeService.pageList(pageRequestVO));
    }

    @ApiOperation(value = "任务分页查询")
    @PostMapping("/queryDictionary")
    public static ObjectResult queryDictionary(String packageName, String className) {
        // The class name is always built under the enums root package. For example, packageName
        // "b2c" and className "BusinessLineEnum" give
        // "com.calvatro.finance.model.enums.b2c.BusinessLineEnum". Both parts are used exactly as
        // sent.
        StringBuffer buffer = new StringBuffer("com.calvatro.finance.model.enums");
        buffer.append(".").append(packageName).append(".").append(className);
        // A new function is built on each call, but computeIfAbsent invokes it only when the class
        // name is not cached yet.
        Function<String, Map<Object, Object>> dictionaryFunction = buildDictionaryFunction();
        // Runs the build for a key at most once at a time. A missing class surfaces as a
        // RuntimeException, and a class that is not an enum as an IllegalArgumentException. Both
        // reach the caller and leave the cache unchanged.
        Map<Object, Object> dictionary = dict.computeIfAbsent(buffer.toString(), dictionaryFunction);
        return ObjectResult.ok(dictionary);
    }

    private static Function<String, Map<Object, Object>> buildDictionaryFunction() {
        return k -> {
            try {
                // Passing false loads the class without running its static initializer. The enum
                // check then rejects ordinary classes before any constants are read.
                Class<?> aClass = Class.forName(k, false, CommonController.class.getClassLoader());
                if (!aClass.isEnum()) {
                    throw new IllegalArgumentException("Not an enum type: " + k);
                }
                return enumToMap(aClass);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        };
    }

    /**
     * 将枚举类型转换为Map
     * @param enumClass 枚举类的Class对象
     * @return Map<Object, Object> 枚举值与对应的值的Map集合
     */
    public static Map<Object, Object> enumToMap(Class<?> enumClass) {
        // Precondition: enumClass must be an enum, otherwise getEnumConstants yields null and
        // streaming it throws NullPointerException. Keys come from the constant's code field and
        // values from its name field. toMap throws IllegalStateException on a duplicate code and
        // NullPointerException on a null name.
        return Stream.of(enumClass.getEnumConstants())
                .collect(Collectors.toMap(e -> getField(e, "code"), e -> getField(e, "name")));
    }

    /**
     * 获取枚举类型字段值
     * @param obj 枚举类的对象
     * @param fieldName 字段名称
     * @return Object 字段的值
     */
    private static Object getField(Object obj, String fieldName) {
        try {
            // getDeclaredField looks only at fields declared on the constant's runtime class. A
            // constant with its own body is an anonymous subclass that declares neither field, and
            // an enum without its own name field does not get the one in java.lang.Enum. Both
            // cases end in the RuntimeException below.
            Field field = obj.getClass().getDeclaredField(fieldName);
            // Needed because enum fields are usually private, and reading them without it would
            // throw IllegalAccessException.
            field.setAccessible(true);
            return field.get(obj);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException("Failed to access field: " + fieldName, e);
        }
    }

    @ApiOperation(value = "子任务分页查询")
    @PostMapping("/task/logs/detail/{topId}")
    public PageResult<CheckNodeVO> taskLogDetail(@PathVariable("topId") Long topId) {
        log.info("task/logs/detail/{}", topId);
        // Builds a query that carries only topId, so any other filter fields stay unset.
        CheckNodeQueryDTO checkNodeQueryDTO = new CheckNodeQueryDTO();
        checkNodeQueryDTO.setTopId(topId);
        PageRequestVO<CheckNodeQueryDTO> pageRequestVO = new PageRequestVO<>();
        pageRequestVO.setObj(checkNodeQueryDTO);
        // The children come back as a single page of at most 1000 rows. Anything past the 1000th
        // child is not returned by this call.
        pageRequestVO.setItemsPerPage(1000);
        pageRequestVO.setCurrentPage(1);
        return PageResult.ok(checkNodeService.pageList(pageRequestVO));
    }

    @ApiOperation(value = "支付流水文件列表")
    @PostMapping("/actual/file/record/list")
    public PageResult<ActualFileRecordVO> actualRecordList(@RequestBody PageRequestVO<CheckFileRecordQueryDTO> dtoParam) {
        // Passes the page request straight to the file-record service and wraps the page.
        return PageResult.ok(iCheckActualFileRecordService.pageList(dtoParam));
    }

    @ApiOperation(value = "结束任务")
    @PostMapping("/task/logs/finish/{id}")
    public ObjectResult finishNode(@PathVariable("id") Long id) {
        log.info("task/logs/finish/{}", id);
        // Marking the node finished is left to the check node service. The endpoint only logs the
        // id and returns ok.
        checkNodeService.finishNodeById(id);
        return ObjectResult.ok(null);
    }

    @GetMapping("/datax/group")
    public ObjectResult queryDataxWebGroups() {
        return new ObjectResult(DataxWebGroupEnum.getAllTypes());
    }

    @GetMapping("/datax/group/job")
    public ObjectResult queryJobByGroupCode() {
        return new ObjectResult(DataxWebJobEnum.queryJobByGroupCode());
    }

    @ApiOperation(value = "支付流水文件列表")
    @PostMapping("/sync/log/list")
    public PageResult<SyncLogVO> syncLogList(@RequestBody PageRequestVO<SyncLogQueryDTO> dtoParam) {
        // Pages sync log records, the same records that /datax/monitor saves.
        return PageResult.ok(iCheckSyncLogService.pageList(dtoParam));
    }

    //供datax调用的接口
    @PostMapping("/datax/monitor")
    public ObjectResult dataxMonitor(@RequestBody SyncLogQueryDTO syncLogQueryDTO) {
        // Stores whatever the sync job posts as a sync log entry and always answers ok unless the
        // save throws.
        iCheckSyncLogService.saveSyncLog(syncLogQueryDTO);
        return ObjectResult.ok(null);
    }

    @ApiOperation(value = "修改诺和ERP出库单列表日志查询")
    @PostMapping("/sys/config/log/list")
    public PageResult<SysConfigLogVO> LogList(@RequestBody PageRequestVO<SysConfigLogDTO> pageRequestVO) {
        // Pages the raw log rows, then rewrites the content and remark of the listed entries in
        // place. The same page object is returned, so the response carries the rewritten text.
        PageVO<SysConfigLogVO> sysConfigLogVOPageResult = sysConfigLogService.pageQuery(pageRequestVO);
        List<SysConfigLogVO> list = sysConfigLogVOPageResult.getList();
        SysConfigLogDTO dto = pageRequestVO.getObj();
        setSysConfigLogVOList(list, dto);
        return PageResult.ok(sysConfigLogVOPageResult);
    }

    private void setSysConfigLogVOList(List<SysConfigLogVO> list, SysConfigLogDTO dto) {
        // The model name picks the rewrite. A null or unknown model leaves the entries as stored,
        // and only the two Novo models are rewritten.
        String model = dto.getModel();
        SysConfigEnum sysConfigEnum = SysConfigEnum.getByName(model);
        if (sysConfigEnum == null) {
            return;
        }
        switch (sysConfigEnum) {
            case NOVO_STOCK_LOG:
                handleNovoStockLog(list);
                break;
            case NOVO_SALEOUT_LOG:
                handleNovoSaleOutLog(list);
                break;
            default:
                break;
        }
    }

    private void handleNovoStockLog(List<SysConfigLogVO> list) {
        list.forEach(vo -> {
            // The after snapshot is parsed for every entry, whatever its sub-model, because the
            // remark is always taken from it.
            NovoMonthSurplusStockPO afterObj = JSON.parseObject(vo.getAfterContent(), NovoMonthSurplusStockPO.class);
            // An add entry gets fixed text, and an update entry gets the quantity change from the
            // before and after snapshots. Any other sub-model keeps its stored content and only
            // has its remark replaced.
            if (SysConfigSubModelEnum.NOVO_STOCK_ADD.equals(SysConfigSubModelEnum.getByName(vo.getSubModel()))) {
                vo.setContent("新增库存数量");
            } else if (SysConfigSubModelEnum.NOVO_STOCK_UPDATE.equals(SysConfigSubModelEnum.getByName(vo.getSubModel()))) {
                NovoMonthSurplusStockPO beforeObj = JSON.parseObject(vo.getBeforeContent(), NovoMonthSurplusStockPO.class);
                // For example, a num of 10 before and 12 after gives "库存数量从10修改为12。".
                // MessageFormat applies locale grouping to numbers, so 1200 would show as 1,200 in
                // an English locale.
                vo.setContent(MessageFormat.format("库存数量从{0}修改为{1}。", beforeObj.getNum(), afterObj.getNum()));
            }
            vo.setRemark(afterObj.getRemark());
        });
    }

    private void handleNovoSaleOutLog(List<SysConfigLogVO> list) {
        list.forEach(vo -> {
            try {
                // Both snapshots are parsed and both sale-out months go through
                // FinDateTimeUtils.transferDateStr before formatting. Any failure, such as bad
                // JSON or a null snapshot, becomes an IllegalArgumentException. It stops the loop
                // at that entry, and the entries before it stay rewritten.
                NovoErpSaleOutMtListVO beforeObj = JSON.parseObject(vo.getBeforeContent(), NovoErpSaleOutMtListVO.class);
                NovoErpSaleOutMtListVO afterObj = JSON.parseObject(vo.getAfterContent(), NovoErpSaleOutMtListVO.class);
                vo.setContent(MessageFormat.format("计入账单月份从{0}修改为{1}。",
                                FinDateTimeUtils.transferDateStr(beforeObj.getSaleOutMonth()),
                                FinDateTimeUtils.transferDateStr(afterObj.getSaleOutMonth())));
                vo.setRemark(afterObj.getRemark());
            } catch (Exception e) {
                throw new IllegalArgumentException("Invalid JSON content for NovoErpSaleOutMtListVO", e);
            }
        });
    }

    @ApiOperation(value = "强制终止")
    @PostMapping("/stop")
    public ObjectResult stop(@RequestBody SysConfigLogDTO dto) {
        String model = dto.getModel();
        // The model must name a known SysConfigEnum, or a business exception is thrown before
        // anything is stopped. The whole dto, not the resolved enum, goes to the service.
        SysConfigEnum sysConfigEnum = SysConfigEnum.getByName(model);
        if (sysConfigEnum == null) {
            throw new OdyBusinessException("未找到对应的配置项");
        }
        commonService.stop(dto);
        return ObjectResult.ok(null);
    }

    @ApiOperation(value = "删除数据查询")
    @PostMapping("/delete/task")
    public PageResult<DeleteCheckSettlementDataDTO> queryDeleteDataTask(@RequestBody PageRequestVO<DeleteCheckSettlementDataDTO> pageRequestVO) {
        // Paging of delete-data tasks is left to CommonService, and the result is wrapped as is.
        PageVO<DeleteCheckSettlementDataDTO> pageVO = commonService.pageQueryDeleteData(pageRequestVO);
        return PageResult.ok(pageVO);
    }

    @ApiOperation(value = "删除数据新增")
    @PostMapping("/delete/task/add")
    public ObjectResult<Boolean> addDeleteDataTask(@RequestBody DeleteCheckSettlementDataDTO dto) {
        // Registers a delete-data task and returns the service's boolean unchanged as an ok
        // result.
        return ObjectResult.ok(commonService.addDeleteDataTask(dto));
    }

    @ApiOperation(value = "执行删除数据")
    @PostMapping("/delete/task/do/{id}")
    public ObjectResult<Boolean> doDeleteDataTask(@PathVariable("id") Long id) {
        // The service's boolean picks the response: true gives ok(true), and false gives an error
        // result carrying false.
        if (commonService.doDeleteDataTask(id)) {
            return ObjectResult.ok(true);
        }
        return ObjectResult.error(false);
    }
}
