/*
 * Serves the merchant charge rule HTTP endpoints under "merchantChargeRule". Each endpoint checks
 * its request with Spring Assert, which throws IllegalArgumentException on a null or empty value,
 * and then hands the call to MerchantChargeRuleManager. The manager's result is wrapped in
 * ObjectResult.ok. Merchant import files instead go through DataImporter together with
 * ChargeRuleMerchantImportHandler, and the caller gets back the DataTask created for the import.
 * Two GET endpoints start OmsOrderChargeTask and ChannelBaseTask directly, each with a fixed
 * argument string.
 */
package com.calvatro.finance.web.retail;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.retail.ChargeRuleMerchantImportHandler;
import com.calvatro.finance.business.manage.retail.MerchantChargeRuleManager;
import com.calvatro.finance.business.mapper.retail.RetailOmsOriginBillMapper;
import com.calvatro.finance.model.enums.RetailMerchantChargeOperateEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.retail.ChargeSuitMerchant;
import com.calvatro.finance.model.vo.retail.MerchantChargeRuleQueryVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantChargeOperateVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantChargeRuleVO;
import com.calvatro.finance.process.task.channel.ChannelBaseTask;
import com.calvatro.finance.process.task.retail.OmsOrderChargeTask;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.data.impt.DataImportHelper;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.util.WebUtils;
import com.calvatro.user.client.api.EmployeeContainer;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RestController
@RequestMapping("merchantChargeRule")
@Api(value = "商家计费规则", tags = "商家计费规则")
public class RetailMerchantChargeRuleController extends BaseAction {
    @Resource
    private MerchantChargeRuleManager merchantChargeRuleManager;
    /**
     * Used only by importMerchant, which pairs it with chargeRuleMerchantImportHandler to run the
     * merchant import.
     */
    @Resource
    protected DataImporter dataImporter;
    @Resource
    private ChargeRuleMerchantImportHandler chargeRuleMerchantImportHandler;

    @Resource
    private OmsOrderChargeTask omsOrderChargeTask;

    @Resource
    private RetailOmsOriginBillMapper retailOmsOriginBillMapper;

    @Resource
    private ChannelBaseTask channelBaseTask;

    /**
     * Only the page number and page size are required here; the query object inside the pager may
     * be null and is passed to the manager as is. A failed Assert stops the request before the
     * manager is called.
     */
    @PostMapping("list")
    @ApiOperation("查询商家计费规则")
    public ObjectResult<PagerResponseVO<RetailMerchantChargeRuleVO>> listRetailMerchantChargeRule(@RequestBody PagerRequestVO<MerchantChargeRuleQueryVO> data){
        Assert.notNull(data, "参数为空");
        Assert.notNull(data.getCurrentPage(),"当前页码为空");
        Assert.notNull(data.getItemsPerPage(),"页面pageSize为空");
        return ObjectResult.ok(merchantChargeRuleManager.listRetailMerchantChargeRule(data));
    }

    @ApiOperation("查询计费规则详情")
    @PostMapping("detail/{id}")
    public ObjectResult<RetailMerchantChargeRuleVO> getRetailMerchantChargeRuleDetail(@PathVariable("id") Long id){
        Assert.notNull(id, "id为空");
        return ObjectResult.ok(merchantChargeRuleManager.getRetailMerchantChargeRuleDetail(id));
    }
    /**
     * Uses the same pager checks as the rule list, but pages through the merchants a rule applies
     * to.
     */
    @PostMapping("listMerchant")
    @ApiOperation("适用商家")
    public ObjectResult<PagerResponseVO<ChargeSuitMerchant>> listMerchant(@RequestBody PagerRequestVO<MerchantChargeRuleQueryVO> data){
        Assert.notNull(data, "参数为空");
        Assert.notNull(data.getCurrentPage(),"当前页码为空");
        Assert.notNull(data.getItemsPerPage(),"页面pageSize为空");
        return ObjectResult.ok(merchantChargeRuleManager.listMerchant(data));
    }

    /**
     * Unlike the other paged queries, the pager's obj is required here, because it carries the
     * charge rule id whose operation log is paged.
     */
    @PostMapping("listOperate")
    @ApiOperation("分页查询获取操作日志")
    public ObjectResult<PagerResponseVO<RetailMerchantChargeOperateVO>> listMerchantOperate(@RequestBody PagerRequestVO<Long> data){
        Assert.notNull(data, "参数为空");
        Assert.notNull(data.getCurrentPage(),"当前页码为空");
        Assert.notNull(data.getItemsPerPage(),"页面pageSize为空");
        Assert.notNull(data.getObj(),"商家计费规则id为空");
        return ObjectResult.ok(merchantChargeRuleManager.listMerchantOperate(data));
    }

    /**
     * Requires only ruleName and feeUnit. The Boolean from the manager is returned unchanged, so a
     * false result still arrives inside an ok wrapper.
     */
    @PostMapping("save")
    @ApiOperation("分页查询获取操作日志")
    public ObjectResult<Boolean> saveMerchantRule(@RequestBody RetailMerchantChargeRuleVO merchantChargeRuleVO){
        Assert.notNull(merchantChargeRuleVO, "参数为空");
        Assert.notNull(merchantChargeRuleVO.getRuleName(),"规则名称为空");
        Assert.notNull(merchantChargeRuleVO.getFeeUnit(),"费率为空");
        return ObjectResult.ok(merchantChargeRuleManager.saveMerchantRule(merchantChargeRuleVO));
    }

    /**
     * Checks the same fields as save plus id, because the update has to target an existing rule.
     */
    @PostMapping("update")
    @ApiOperation("修改商家规则")
    public ObjectResult<Boolean> updateMerchantRule(@RequestBody RetailMerchantChargeRuleVO merchantChargeRuleVO){
        Assert.notNull(merchantChargeRuleVO, "参数为空");
        Assert.notNull(merchantChargeRuleVO.getRuleName(),"规则名称为空");
        Assert.notNull(merchantChargeRuleVO.getId(),"规则名称为空");
        Assert.notNull(merchantChargeRuleVO.getFeeUnit(),"费率为空");
        return ObjectResult.ok(merchantChargeRuleManager.updateMerchantRuleWithTx(merchantChargeRuleVO));
    }

    @PostMapping("addMerchant")
    @ApiOperation("分页查询获取操作日志")
    public ObjectResult<Boolean> addMerchant(@RequestBody List<ChargeSuitMerchant> list){
        Assert.notEmpty(list, "商家集合为空为空");
        // The manager is called with the add_merchant operation code and a null third argument. It
        // returns the merchant codes that already have a rule.
        List<String> existCode =merchantChargeRuleManager.addMerchantWithTx(list, RetailMerchantChargeOperateEnum.add_merchant.getCode(),null);
        // CollectionUtils.isNotEmpty treats both null and an empty list as success. Any returned
        // code turns the whole response into business error 150000 instead of true.
        if(CollectionUtils.isNotEmpty(existCode)){
            throw OdyExceptionFactory.businessException("150000", "商家已有结算规则，请勿重复创建！");
        }
        return ObjectResult.ok(true);
    }

    @PostMapping("deleteMerchantBatch")
    @ApiOperation("批量删除商家")
    public ObjectResult<Boolean> deleteMerchantBatch(@RequestBody List<ChargeSuitMerchant> list){
        Assert.notEmpty(list, "商家为空");
        // Every element must carry an id. The first null id aborts the request before any delete
        // reaches the manager.
        list.forEach(p->{
            Assert.notNull(p.getId(), "适用商家id为空");
        });
        return ObjectResult.ok(merchantChargeRuleManager.deleteMerchantBatchWithTx(list));

    }

    @PostMapping("/importMerchant")
    @ApiOperation("导入商家")
    public ObjectResult<DataTask> importMerchant(MultipartHttpServletRequest request) throws Exception {
        // The upload must be sent as the multipart part named "file"; without it the request fails
        // with business error 102013.
        MultipartFile multipartFile = request.getFile("file");
        if(multipartFile == null){
            throw OdyExceptionFactory.businessException("102013");
        }
        Map<String, Object> param = WebUtils.getParameterMap(request);
        DataImportParam dataImportParam = DataImportHelper.createDataImportParam(multipartFile, param);
        // Adds the current user's ut and the domain_info_key from SystemContext to the import
        // parameters, so the handler can read both from there alongside the request parameters.
        dataImportParam.getParameters().put("ut", EmployeeContainer.getUt());
        dataImportParam.getParameters().put("domain_info_key", SystemContext.get("domain_info_key"));
        ImportContext ctx = dataImporter.importData(chargeRuleMerchantImportHandler, dataImportParam);
        // The import context holds the created task under the key "task". If another type is
        // stored there, the cast throws ClassCastException.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }
    @GetMapping("/omsOrderCharge")
    public void omsOrderCharge(){
        // The argument is a JSON-style string with unquoted keys that gives the task a beginTime
        // to endTime range.
        String data = "{beginTime:\"2021-12-01\",endTime:\"2022-07-05\"}";
        omsOrderChargeTask.doExecute(data);
    }




    @GetMapping("/doTask")
    public void test(String param) throws Exception {
        String startDate = "2023-02-08";
        String endtDate = "2023-02-09";
         // This task takes its arguments in query-string form: startDate, endDate, channelCode and
         // the instruction that selects the work to run.
         String data = "startDate="+startDate+"&endDate="+endtDate+"&channelCode=210008&instruction=pullChannelPayFlowBill";
        channelBaseTask.doExecute(data);
    }
}
