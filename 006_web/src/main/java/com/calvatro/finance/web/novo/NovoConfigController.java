/*
 * Exposes the Novo project's configuration endpoints under /novo/config/. Each request is checked
 * and then routed by config type to one of two services: order-flag and technical-service-fee
 * requests go to NovoBaseConfigService, and bulk-purchase goods and logistics, storage and package
 * fee rules go to NovoBillConfigService. Bean validation runs first through @Valid, and the
 * controller then adds cross-field checks. These include fields that become required only when a
 * matching isLimit flag is set, and a rule that list strings may not start or end with a
 * semicolon. configExport alone uses the exporter: it builds export parameters for one fee type
 * and returns the data task the exporter creates.
 */
package com.calvatro.finance.web.novo;

import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.novo.NovoConfigBulkPurchaseGoodsAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigBulkPurchaseGoodsEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigDeleteParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigLogisticsFeeRuleEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigOrderFlagAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigOrderFlagEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigPackageFeeRuleAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigPackageFeeRuleEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigStorageFeeRuleAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigStorageFeeRuleEditDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigStoreParamDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigTechnicalServiceFeeAddDTO;
import com.calvatro.finance.model.dto.novo.NovoConfigTechnicalServiceFeeEditDTO;
import com.calvatro.finance.model.enums.novo.NovoConfigTypeEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoBaseConfigListVO;
import com.calvatro.finance.model.vo.novo.NovoBaseConfigStoreVO;
import com.calvatro.finance.model.vo.novo.NovoBillConfigBulkPurchaseExcelVO;
import com.calvatro.finance.model.vo.novo.NovoBillConfigListVO;
import com.calvatro.finance.model.vo.novo.NovoBillConfigLogisticsFeeExcelVO;
import com.calvatro.finance.model.vo.novo.NovoBillConfigPackageFeeExcelVO;
import com.calvatro.finance.model.vo.novo.NovoBillConfigStorageFeeExcelVO;
import com.calvatro.finance.service.novo.NovoBaseConfigService;
import com.calvatro.finance.service.novo.NovoBillConfigService;
import com.calvatro.finance.service.novo.export.NovoBillConfigHandler;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/novo/config/")
public class NovoConfigController {

    /**
     * Handles the order-flag and technical-service-fee types, and also the store list and
     * base-config list queries.
     */
    @Resource
    private NovoBaseConfigService novoBaseConfigService;
    /**
     * Handles the fee-rule types, the rule list query and the province list, and it receives
     * deletes for every type not sent to the base service.
     */
    @Resource
    private NovoBillConfigService novoBillConfigService;
    /**
     * Used only by configExport to start an export.
     */
    @Resource
    private DataExporterCustom dataExporterCustom;
    /**
     * Passed to the exporter as the handler for the fee-rule export.
     */
    @Resource
    private NovoBillConfigHandler novoBillConfigHandler;

    //################################## 查询 ##########################################################

    /**
     * 查询诺和项目已配置订单标识的店铺列表
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("查询诺和项目已配置订单标识的店铺列表")
    @PostMapping("/store/list")
    public PageResult<NovoBaseConfigStoreVO> queryStoreList(@RequestBody @Valid PagerRequestVO<NovoConfigStoreParamDTO> requestVO) {
        // Paging and filtering are left to the service; the request is passed on unchanged.
        return novoBaseConfigService.queryStoreList(requestVO);
    }

    /**
     * 查询诺和项目基础配置信息
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("查询诺和项目基础配置信息列表")
    @PostMapping("/base/list")
    public ObjectResult<List<NovoBaseConfigListVO>> queryBaseList(@RequestBody @Valid NovoConfigParamDTO requestVO) {
        // 基础配置类型校验
        if (!NovoConfigTypeEnum.isBaseConfigType(requestVO.getType())) {
            // Any type for which isBaseConfigType is false is rejected here, before the service is
            // called; the message lists 0 and 5 as the accepted codes.
            throw new VisibleException("查询的配置类型不合法，仅支持：0-订单标识 5-技术服务费规则");
        }
        return ObjectResult.ok(novoBaseConfigService.queryBaseList(requestVO));
    }

    /**
     * 查询诺和项目费用规则列表（分页）
     *
     * @return
     */
    @ApiOperation("查询诺和项目费用规则列表（分页）")
    @PostMapping("/rule/list")
    public PageResult<NovoBillConfigListVO> queryRuleList(@RequestBody @Valid PagerRequestVO<NovoConfigParamDTO> requestVO) {
        // ObjectUtils.isEmpty is true for null, so this rejects a missing obj as well as a missing
        // or empty type. It has to come before the type check below, which dereferences getObj().
        if (ObjectUtils.isEmpty(requestVO.getObj()) || ObjectUtils.isEmpty(requestVO.getObj().getType())) {
            throw new VisibleException("type 不能为空");
        }
        // 费用类型校验
        if (NovoConfigTypeEnum.isBillConfigType(requestVO.getObj().getType())) {
            // Only types that isBillConfigType accepts reach the service; the message below lists
            // codes 1 to 4 as the accepted ones.
            return novoBillConfigService.queryRuleList(requestVO);
        }else {
            throw new VisibleException("查询的配置类型不合法，仅支持：1-批采商品/0元商品维护,2-物流费用规则,3-仓储费用规则,4-打包费用规则");
        }
    }

    //################################## 删除 ##########################################################

    /**
     * 删除诺和项目配置项
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("删除诺和项目配置项")
    @PostMapping("/delete")
    public Result configDelete(@RequestBody @Valid NovoConfigDeleteParamDTO requestVO){
        // Only the two base types go to the base service. Every other value, including a null type
        // (equals then returns false), goes to the bill service without a type check in this
        // method.
        if (NovoConfigTypeEnum.ORDER_FLAG.getType().equals(requestVO.getType()) || NovoConfigTypeEnum.TECHNICAL_SERVICE_FEE.getType().equals(requestVO.getType())) {
            return novoBaseConfigService.configDelete(requestVO);
        }else{
            return novoBillConfigService.configDelete(requestVO);
        }
    }



    //################################## 基础配置 ##########################################################

    /**
     * 新增erp订单标识
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("新增erp订单标识")
    @PostMapping("/erp/order/flag/add")
    public Result addOrderFlag(@RequestBody @Valid NovoConfigOrderFlagAddDTO requestVO) {
        // indexOf == 0 catches a leading semicolon and lastIndexOf == length - 1 catches a
        // trailing one, so "A;B" passes while ";A" and "A;" fail. An empty string also fails,
        // because lastIndexOf returns -1 and length - 1 is also -1.
        if (requestVO.getOrderFlag().indexOf(";") == 0 || requestVO.getOrderFlag().lastIndexOf(";") == requestVO.getOrderFlag().length() - 1) {
            throw new VisibleException("orderFlag 订单标识首尾不可有分号");
        }
        return novoBaseConfigService.addOrderFlag(requestVO);
    }

    /**
     * 编辑erp订单标识
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("编辑erp订单标识")
    @PostMapping("/erp/order/flag/edit")
    public Result editOrderFlag(@RequestBody @Valid NovoConfigOrderFlagEditDTO requestVO) {
        // The same semicolon rule as addOrderFlag, applied here as well because edit takes a
        // different DTO type.
        if (requestVO.getOrderFlag().indexOf(";") == 0 || requestVO.getOrderFlag().lastIndexOf(";") == requestVO.getOrderFlag().length() - 1) {
            throw new VisibleException("orderFlag 订单标识首尾不可有分号");
        }
        return novoBaseConfigService.editOrderFlag(requestVO);
    }

    /**
     * 新增技术服务费规则
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("新增技术服务费规则")
    @PostMapping("/technical/service/fee/add")
    public Result addTechnicalServiceFee(@RequestBody @Valid NovoConfigTechnicalServiceFeeAddDTO requestVO){
        // No checks beyond bean validation are made here; the service's Result is returned
        // directly.
        return novoBaseConfigService.addTechnicalServiceFee(requestVO);
    }

    /**
     * 编辑技术服务费规则
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("编辑技术服务费规则")
    @PostMapping("/technical/service/fee/edit")
    public Result editTechnicalServiceFee(@RequestBody @Valid NovoConfigTechnicalServiceFeeEditDTO requestVO){
        return novoBaseConfigService.editTechnicalServiceFee(requestVO);
    }



    //################################## 批采商品 ##########################################################

    /**
     * 新增批采商品/0元商品维护
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("新增批采或0元商品")
    @PostMapping("/bulk/purchase/goods/add")
    public Result addBulkPurchaseGoods(@RequestBody @Valid NovoConfigBulkPurchaseGoodsAddDTO requestVO) {
        // Bulk-purchase goods and zero-price goods share one endpoint and DTO; the request goes to
        // the service with no further checks here.
        return novoBillConfigService.addBulkPurchaseGoods(requestVO);
    }

    /**
     * 编辑批采商品/0元商品维护
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("编辑批采或0元商品")
    @PostMapping("/bulk/purchase/goods/edit")
    public Result editBulkPurchaseGoods(@RequestBody @Valid NovoConfigBulkPurchaseGoodsEditDTO requestVO) {
        return novoBillConfigService.editBulkPurchaseGoods(requestVO);
    }



    //################################## 物流费用规则 ##########################################################

    /**
     * 查询诺和项目销往省份列表
     *
     * @return
     */
    @ApiOperation("查询诺和项目销往省份列表")
    @GetMapping("/province/list")
    public ObjectResult<List<String>> queryProvinceList(){
        // Takes no input and wraps the service's list of province names.
        return ObjectResult.ok(novoBillConfigService.queryProvinceList());
    }

    /**
     * 检查请求参数
     * @param requestVO
     */
    private void checkLogisticsFeeRuleRequest(NovoConfigLogisticsFeeRuleEditDTO requestVO){
        // Shared by the logistics add and edit endpoints. Each isLimit flag makes its related
        // fields required, and because the checks run in order, the first failing one decides the
        // message. The Boolean flags are unboxed, so each one must be set.
        if (requestVO.getIsLimitStoreMp()) {
            if (ObjectUtils.isEmpty(requestVO.getStoreMpId())) {
                throw new VisibleException("storeMpId 不能为空");
            }
            if (StringUtils.isEmpty(requestVO.getStoreMpName())) {
                throw new VisibleException("storeMpName 不能为空");
            }
        }
        if (requestVO.getIsLimitDeliveryTime()) {
            if (ObjectUtils.isEmpty(requestVO.getDeliveryStartTime())) {
                throw new VisibleException("deliveryStartTime 不能为空");
            }
            if (ObjectUtils.isEmpty(requestVO.getDeliveryEndTime())) {
                throw new VisibleException("deliveryEndTime 不能为空");
            }
            // Equal start and end times pass; only an end time before the start time is rejected.
            if (requestVO.getDeliveryStartTime().compareTo(requestVO.getDeliveryEndTime()) > 0) {
                throw new VisibleException("结束时间不能小于开始时间");
            }
            // The end time is replaced with the result of getEndTimeOfDay only after the order
            // check, so the comparison uses the time as sent. Because this changes the DTO itself,
            // the service receives the adjusted value.
            requestVO.setDeliveryEndTime(FinDateUtils.getEndTimeOfDay(requestVO.getDeliveryEndTime()));
        }
        // The company name is checked only when its limit flag is true; with the flag false, an
        // empty name is allowed.
        if (requestVO.getIsLimitLogisticsCompany() && StringUtils.isEmpty(requestVO.getLogisticsCompany())) {
            throw new VisibleException("logisticsCompany 不能为空");
        }
        if (requestVO.getIsLimitSoldProvinces()) {
            if (StringUtils.isEmpty(requestVO.getSoldProvinces())) {
                throw new VisibleException("soldProvinces 不能为空");
            }
            // A string of 400 characters passes; one of 401 fails.
            if (requestVO.getSoldProvinces().length() > 400) {
                throw new VisibleException("销往省份不能超过400字符");
            }
            // The same semicolon rule as for order flags: "X;Y" passes, while ";X" or "X;" fails.
            // An empty string has already been rejected by the check above.
            if (requestVO.getSoldProvinces().indexOf(";") == 0 || requestVO.getSoldProvinces().lastIndexOf(";") == requestVO.getSoldProvinces().length() - 1) {
                throw new VisibleException("soldProvinces 销往省份首尾不可有分号");
            }
        }
    }

    /**
     * 新增物流费用规则
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("新增物流费用规则")
    @PostMapping("/logistics/fee/rule/add")
    public Result addLogisticsFeeRule(@RequestBody @Valid NovoConfigLogisticsFeeRuleEditDTO requestVO) {
        // Add and edit share one DTO type, so the same field checks run before either service
        // call.
        checkLogisticsFeeRuleRequest(requestVO);
        return novoBillConfigService.addLogisticsFeeRule(requestVO);
    }

    /**
     * 编辑物流费用规则
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("编辑物流费用规则")
    @PostMapping("/logistics/fee/rule/edit")
    public Result editLogisticsFeeRule(@RequestBody @Valid NovoConfigLogisticsFeeRuleEditDTO requestVO) {
        // Since add and edit take the same DTO, this id check is what separates edit from add; it
        // runs before the shared checks.
        if (ObjectUtils.isEmpty(requestVO.getId())) {
            throw new VisibleException("id 不能为空");
        }
        checkLogisticsFeeRuleRequest(requestVO);
        return novoBillConfigService.editLogisticsFeeRule(requestVO);
    }



    //################################## 仓储费用规则 ##########################################################

    /**
     * 新增仓储费用规则
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("新增仓储费用规则")
    @PostMapping("/storage/fee/rule/add")
    public Result addStorageFeeRule(@RequestBody @Valid NovoConfigStorageFeeRuleAddDTO requestVO){
        // Storage rules get no cross-field checks in this controller; validation is left to @Valid
        // and the service.
        return novoBillConfigService.addStorageFeeRule(requestVO);
    }

    /**
     * 编辑仓储费用规则
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("编辑仓储费用规则")
    @PostMapping("/storage/fee/rule/edit")
    public Result editStorageFeeRule(@RequestBody @Valid NovoConfigStorageFeeRuleEditDTO requestVO){
        // The edit DTO goes straight to the service, and no id check is made here.
        return novoBillConfigService.editStorageFeeRule(requestVO);
    }



    //################################## 打包费用规则 ##########################################################

    /**
     * 新增打包费用规则
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("新增打包费用规则")
    @PostMapping("/package/fee/rule/add")
    public Result addPackageFeeRule(@RequestBody @Valid NovoConfigPackageFeeRuleAddDTO requestVO){
        // Repeats only the store part of the logistics checks: when the store-limit flag is set,
        // both the store id and the store name are required.
        if (requestVO.getIsLimitStoreMp()) {
            if (ObjectUtils.isEmpty(requestVO.getStoreMpId())) {
                throw new VisibleException("storeMpId 不能为空");
            }
            if (StringUtils.isEmpty(requestVO.getStoreMpName())) {
                throw new VisibleException("storeMpName 不能为空");
            }
        }
        return novoBillConfigService.addPackageFeeRule(requestVO);
    }

    /**
     * 编辑打包费用规则
     *
     * @param requestVO
     * @return
     */
    @ApiOperation("编辑打包费用规则")
    @PostMapping("/package/fee/rule/edit")
    public Result editPackageFeeRule(@RequestBody @Valid NovoConfigPackageFeeRuleEditDTO requestVO){
        // Unlike add, edit makes no store-limit check here before calling the service.
        return novoBillConfigService.editPackageFeeRule(requestVO);
    }



    /**
     * 导出诺和项目费用规则
     *
     * @param novoConfigParamDTO the novo config param dto
     * @return the export task
     */
    @ApiOperation("导出诺和项目费用规则")
    @PostMapping("/export")
    public ObjectResult<DataTask> configExport(@RequestBody @Valid NovoConfigParamDTO novoConfigParamDTO) throws Exception {
        // This default file name is kept when getName finds no name for the type; otherwise a type
        // name N gives "诺和账单N.xlsx".
        String fileName = "诺和账单费用规则.xlsx";
        // Reads the type field directly, while the branches below call getType.
        String novoConfigName = NovoConfigTypeEnum.getName(novoConfigParamDTO.type);
        if (novoConfigName != null) {
            fileName = String.format("诺和账单%s.xlsx", novoConfigName);
        }
        DataExportParamCustom<NovoConfigParamDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(novoConfigParamDTO);
        // Each fee type picks its Excel row class and a task type string, and both are handed to
        // the exporter with the query data. Base types and unknown values fall through to the
        // exception, which comes after the file name is chosen but before any export starts.
        if (NovoConfigTypeEnum.BULK_PURCHASE.getType().equals(novoConfigParamDTO.getType())) {
            param.setClassType(NovoBillConfigBulkPurchaseExcelVO.class);
            param.setTaskType("NovoBillConfigBulkPurchaseExport");
        }else if (NovoConfigTypeEnum.LOGISTICS_FEE.getType().equals(novoConfigParamDTO.getType())) {
            param.setClassType(NovoBillConfigLogisticsFeeExcelVO.class);
            param.setTaskType("NovoBillConfigLogisticsFeeExport");
        }else if (NovoConfigTypeEnum.STORAGE_FEE.getType().equals(novoConfigParamDTO.getType())) {
            param.setClassType(NovoBillConfigStorageFeeExcelVO.class);
            param.setTaskType("NovoBillConfigStorageFeeExport");
        }else if (NovoConfigTypeEnum.PACKAGE_FEE.getType().equals(novoConfigParamDTO.getType())) {
            param.setClassType(NovoBillConfigPackageFeeExcelVO.class);
            param.setTaskType("NovoBillConfigPackageFeeExport");
        }else {
            throw new VisibleException("不存在此type");
        }
        // exportData returns a context, and the task is read from it under the key "task" and cast
        // to DataTask. If that entry is absent, the cast yields null and the response carries
        // null.
        ExportContext ctx = dataExporterCustom.exportData(novoBillConfigHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

}
