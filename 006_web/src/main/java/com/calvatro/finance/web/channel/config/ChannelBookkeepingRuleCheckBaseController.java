/*
 * Serves base bookkeeping rules tied to a company rule: reads that combine payment and check
 * rules, create, update and delete for check and payment base rules, an export job and a company
 * lookup. Check base rules are split by ruleType into an inventory list and a tax list, so one
 * query feeds both. Write endpoints hand the request body to the services' WithTx methods and
 * return a fixed OK result, leaving validation and transactions to the services. The export
 * endpoint runs the exporter with ErpBaseRuleExportHandler and returns the task the exporter
 * places in its context.
 */
package com.calvatro.finance.web.channel.config;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.b2c.ChannelBookkeepingRuleCheckBaseDTO;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRulePaymentBaseDTO;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;
import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingRuleCheckBaseVO;
import com.calvatro.finance.model.vo.channel.CompanyBookkeepingBaseRuleVo;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckBaseService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRulePaymentBaseService;
import com.calvatro.finance.service.channel.config.CompanyBookkeepingBaseRuleService;
import com.calvatro.finance.service.erp.export.ErpBaseRuleExportHandler;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("baseAccountingRuleConfig")
public class ChannelBookkeepingRuleCheckBaseController {

    private static final Logger log = LoggerFactory.getLogger(ChannelBookkeepingRuleCheckBaseController.class);
    @Resource
    ChannelBookkeepingRuleCheckBaseService channelBookkeepingRuleCheckBaseService;
    @Resource
    ChannelBookkeepingRulePaymentBaseService channelBookkeepingRulePaymentBaseService;
    @Resource
    CompanyBookkeepingBaseRuleService companyBookkeepingBaseRuleService;
    @Resource
    private DataExporterCustom dataExporterCustom;
    @Resource
    private ErpBaseRuleExportHandler erpBaseRuleExportHandler;


    /**
     * Returns a map with the keys baseList (payment base rules), inventoryList and taxList, all
     * filtered on the body's id as companyRuleId and ordered by ascending id. Check rules whose
     * ruleType is neither NEW_FINANCE_TYPE nor TAX_RATE appear in neither list. All three keys are
     * put even when the lists are empty.
     */
    @PostMapping("base/list")
    public Object queryBastList(@RequestBody CompanyBookkeepingBaseRulePO dto){
        HashMap<String ,Object> returnMap=new HashMap<>();
        returnMap.put("baseList",channelBookkeepingRulePaymentBaseService
                .list(new Q()
                        .eq("companyRuleId",dto.getId())
                        .asc("id")));

        List<ChannelBookkeepingRuleCheckBasePO> list = channelBookkeepingRuleCheckBaseService
                .list(new Q()
                .eq("companyRuleId",dto.getId())
                .asc("id"));

        // Both filters scan the same fetched list, so one query fills both groups; for example,
        // rules of types NEW_FINANCE_TYPE, TAX_RATE and TAX_RATE give an inventory list of 1 and a
        // tax list of 2.
        List<ChannelBookkeepingRuleCheckBasePO> inventoryList = list.stream().filter(s -> BaseConfigEnum.BaseConfig.NEW_FINANCE_TYPE.equals(s.getRuleType())).collect(Collectors.toList());
        List<ChannelBookkeepingRuleCheckBasePO> taxList = list.stream().filter(s -> BaseConfigEnum.BaseConfig.TAX_RATE.equals(s.getRuleType())).collect(Collectors.toList());

        returnMap.put("inventoryList",inventoryList);
        returnMap.put("taxList",taxList);
        return ObjectResult.ok(returnMap);
    }

    /**
     * The request parameter is named by the string in the annotation and falls back to a fixed
     * company name when it is absent. Only inventoryList and taxList are built here, with no
     * payment baseList.
     */
    @GetMapping("base/listByCompanyName")
    public ObjectResult<HashMap<String, Object>> listByCompanyName(@RequestParam(value = "公司参数名",required = false,defaultValue = "北京好药师") String companyName){
        HashMap<String ,Object> returnMap=new HashMap<>();
        CompanyBookkeepingBaseRuleVo baseRuleVO = companyBookkeepingBaseRuleService.getOneByCompanyName(companyName);
        // When no company rule matches the name, the map stays empty, so callers get no keys at
        // all rather than empty lists.
        if(Objects.nonNull(baseRuleVO)){
            List<ChannelBookkeepingRuleCheckBasePO> list = channelBookkeepingRuleCheckBaseService.list(new Q().eq("companyRuleId", baseRuleVO.getId()).asc("id"));
            List<ChannelBookkeepingRuleCheckBasePO> inventoryList = list.stream().filter(s -> BaseConfigEnum.BaseConfig.NEW_FINANCE_TYPE.equals(s.getRuleType())).collect(Collectors.toList());
            List<ChannelBookkeepingRuleCheckBasePO> taxList = list.stream().filter(s -> BaseConfigEnum.BaseConfig.TAX_RATE.equals(s.getRuleType())).collect(Collectors.toList());

            returnMap.put("inventoryList",inventoryList);
            returnMap.put("taxList",taxList);
        }
        return ObjectResult.ok(returnMap);
    }

    @MethodLog
    @PostMapping("base/check/list")
    public ListResult<ChannelBookkeepingRuleCheckBaseVO> baseList(@RequestBody QueryArgs args) {

        // Descending createTime is set on the arguments before the query, so the newest check
        // rules come first.
        args.withSort(Sort.desc("createTime"));
        return ListResult.ok(channelBookkeepingRuleCheckBaseService.listCheckRule(args));
    }


    @MethodLog
    @PostMapping("base/check/listPage")
    public PageResult<ChannelBookkeepingRuleCheckBaseVO> baseListPage(@RequestBody PageQueryArgs args) {

        args.withSort(Sort.desc("createTime"));
        return PageResult.ok(channelBookkeepingRuleCheckBaseService.listPageCheckRule(args));
    }


    @MethodLog
    @PostMapping("export")
    public ObjectResult<DataTask> export(@RequestBody QueryArgs args) throws Exception {
        // 文件名称
        String fileName = "店铺标识对应核算公司配置导出.xlsx";
        // The file name goes into the export parameter, and the request filters become its
        // parameters, which reach the handler through the exporter.
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporterCustom.exportData(erpBaseRuleExportHandler, param);
        // The exporter returns its context, and the task is read under the key "task" and cast. A
        // missing entry therefore yields a null task inside an OK result.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @MethodLog
    @PostMapping("base/check/edit")
    public Result baseListEdit(@RequestBody ChannelBookkeepingRuleCheckBaseDTO dto) {

        // addOrUpdateWithTx receives the whole DTO, so the service decides whether to insert or
        // update.
        channelBookkeepingRuleCheckBaseService.addOrUpdateWithTx(dto);
        return Result.OK;
    }

    @MethodLog
    @PostMapping("base/check/delete")
    public Result baseListDelete(@RequestBody ChannelBookkeepingRuleCheckBasePO dto) {

        // Only the id of the posted PO is used; every other field in the body is ignored.
        channelBookkeepingRuleCheckBaseService.deleteWithTx(dto.getId());
        return Result.OK;
    }



    @MethodLog
    @PostMapping("base/payment/list")
    public ListResult<ChannelBookkeepingRulePaymentBasePO> basePaymentList(@RequestBody QueryArgs args) {

        // The sort list is replaced with a single createTime sort, so sorts sent by the client are
        // not used.
        args.setSorts(Lists.newArrayList(
                new Sort("createTime",false)
        ));
        return ListResult.ok(channelBookkeepingRulePaymentBaseService.list(args));
    }

    @MethodLog
    @PostMapping("base/payment/edit")
    public Result ruleConfigStoreList(@RequestBody ChannelBookkeepingRulePaymentBaseDTO dto) {

        channelBookkeepingRulePaymentBaseService.addOrUpdateWithTx(dto);
        return Result.OK;
    }


    @MethodLog
    @PostMapping("base/payment/delete")
    public Result ruleConfigChannelPaymentDelete(@RequestBody ChannelBookkeepingRulePaymentBaseDTO dto) {
        // Only the DTO's id reaches the service.
        channelBookkeepingRulePaymentBaseService.deleteWithTx(dto.getId());
        return Result.OK;
    }

    /**
     * 查询全部ESA公司
     */
    @GetMapping("list/all/esa/company")
    public ObjectResult<List<CompanyBookkeepingBaseRuleVo>> listAllEsaCompany(@RequestParam(value = "isExcludeJkjt",required = false) Boolean isExcludeJkjt) {
        log.info("listAllEsaCompany isExcludeJkjt={}",isExcludeJkjt);

        QueryParam queryParam = new Q();
        // isEmpty is true for null, so the exclusion applies only when the flag is explicitly
        // true; null or false lists every company rule.
        if (!ObjectUtils.isEmpty(isExcludeJkjt) && isExcludeJkjt) {
            // 排除JKJT对应的公司
            queryParam.neq("id", CommonConst.JKJT_ID);
        }

        List<CompanyBookkeepingBaseRuleVo> list = companyBookkeepingBaseRuleService.list(queryParam);
        return ObjectResult.ok(list);
    }

}
