/*
 * Spring REST controller for doctor commission rules, passing every read and write to
 * StmDoctorRulesService. A rule row is tied to a doctorCode and organName. Rows with
 * placeOnFileFlag 0 and isDeleted 0 are the live set, and rows set to placeOnFileFlag 1 are
 * archived. The insert endpoint turns one request into one row per bill business type. The update
 * endpoint first archives the doctor's live rows, then adds new rows built from the request.
 */
package com.calvatro.finance.web.practitioner;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.vo.StmDoctorRulesVO;
import com.calvatro.finance.practitioner.StmDoctorRulesService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "stm_doctor_rules")
@RequestMapping("stmDoctorRules")
@RestController
public class StmDoctorRulesAction extends BaseController {

    /**
     * Injected by name; the endpoints below hold no state of their own and rely on this service
     * for all queries and writes.
     */
    @Resource
    private StmDoctorRulesService stmDoctorRulesService;


    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping(value = "/listPage")
    public PageResult<StmDoctorRulesVO> listPage(@RequestBody PageQueryArgs args) {
        // Paging and the filters map in args are applied by the service; the page is wrapped
        // unchanged by PageResult.ok.
        PageVO<StmDoctorRulesVO> vo =  stmDoctorRulesService.listPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "通用佣金规则配置查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping(value = "/getDoctorCommissionRuleConfiguration")
    public Object getDoctorCommissionRuleConfiguration(@RequestBody PageQueryArgs args) {
        // This endpoint returns a com.calvatro.page.PageResult wrapped in ObjectResult, not the
        // project PageResult that listPage uses.
        com.calvatro.page.PageResult<StmDoctorRulesVO> result = stmDoctorRulesService.getDoctorCommissionRuleConfiguration(args);
        return ObjectResult.ok(result);
    }

    @PostMapping(value = "insertOrUpdateDoctorCommissionRuleConfiguration")
    @ResponseBody
    public ObjectResult insertOrUpdateDoctorCommissionRuleConfigurationWithTx(@RequestBody StmDoctorRulesVO voObj) {
        ObjectResult result = new ObjectResult();
        // Checks run in this order and the first failure decides the error code. For example, a
        // body that lacks both listBillBizType and id fails with 866718, not 105175.
        if (CollectionUtils.isEmpty(voObj.getListBillBizType())) {
            throw OdyExceptionFactory.businessException("866718");
        }
        if(null==voObj.getId()){
            throw OdyExceptionFactory.businessException("105175");
        }
        if(null==voObj.getRuleName()){
            throw OdyExceptionFactory.businessException("866715");
        }
        if(null==voObj.getRuleType()){
            throw OdyExceptionFactory.businessException("866716");
        }
        if(null==voObj.getCommissionRatio()){
            throw OdyExceptionFactory.businessException("866717");
        }
        // Reached only when all five checks pass; the response echoes the request object rather
        // than reloading the stored row.
        stmDoctorRulesService.updateRules(voObj);
        return  ObjectResult.ok(voObj);
    }

    @PostMapping(value = "insertDoctorCommissionRuleConfigurationWithTx")
    @ResponseBody
    public ObjectResult insertDoctorCommissionRuleConfigurationWithTx(@RequestBody StmDoctorRulesVO voObj) {
        // Duplicate guard: any live row for the same doctorCode and organName rejects the request
        // with 866714, before ruleType is even checked.
        List<StmDoctorRulesVO> rateVOS = stmDoctorRulesService.list(new Q().eq("doctorCode", voObj.getDoctorCode())
                .eq("organName",voObj.getOrganName()).eq("placeOnFileFlag",0).eq("isDeleted",0));
        if(!CollectionUtils.isEmpty(rateVOS)){
            throw OdyExceptionFactory.businessException("866714");
        }
        List<StmDoctorRulesVO> insertList = new ArrayList<>();
        // Must come before the comparison below, because comparing a null Integer ruleType with 1
        // would throw on unboxing.
        if(null==voObj.getRuleType()){
            throw OdyExceptionFactory.businessException("866716");
        }
        // For ruleType 1 with no listBillBizType, the request is inserted as a single row without
        // createUsername or placeOnFileFlag being set here.
        if(voObj.getRuleType() == 1){
            if (CollectionUtils.isEmpty(voObj.getListBillBizType())) {
                insertList.add(voObj);
            }else {
                // This second guard is not limited to the doctor. Any live ruleType 1 row whose
                // billBizType is in the requested list rejects the whole request with 866714.
                List<StmDoctorRulesVO> list = stmDoctorRulesService.list(new Q().eq("placeOnFileFlag",0)
                        .eq("isDeleted",0).eq("ruleType", 1).in("billBizType", voObj.getListBillBizType()));
                if(!CollectionUtils.isEmpty(list)){
                    throw OdyExceptionFactory.businessException("866714");
                }
                // Each copy gets every request field, including commissionRatio, and differs only
                // in billBizType. For example, listBillBizType [1, 3] gives two rows with
                // billBizType 1 and 3.
                for (int i = 0; i< voObj.getListBillBizType().size(); i++){
                    StmDoctorRulesVO insertPO = new StmDoctorRulesVO();
                    //复制属性
                    BeanUtils.copyProperties(voObj,insertPO);
                    insertPO.setBillBizType(voObj.getListBillBizType().get(i));
                    insertPO.setCreateUsername(SessionHelper.getUsername());
                    insertPO.setPlaceOnFileFlag(0);
                    insertList.add(insertPO);
                }
            }
        }else {
            // Any ruleType other than 1 always yields exactly three rows, for billBizType 1, 2 and
            // 3. Each row's commissionRatio comes from the request's billBizType1, billBizType2 or
            // billBizType3 field in turn.
            for (int i=1; i<=3; i++){
                StmDoctorRulesVO insertPO = new StmDoctorRulesVO();
                //复制属性
                BeanUtils.copyProperties(voObj,insertPO);
                if(i==1){
                    insertPO.setBillBizType(1);
                    insertPO.setCommissionRatio(insertPO.getBillBizType1());
                }else if (i==2){
                     insertPO.setBillBizType(2);
                     insertPO.setCommissionRatio(insertPO.getBillBizType2());
                 }else if (i==3){
                     insertPO.setBillBizType(3);
                     insertPO.setCommissionRatio(insertPO.getBillBizType3());
                }
                insertPO.setCreateUsername(SessionHelper.getUsername());
                insertPO.setPlaceOnFileFlag(0);
                insertList.add(insertPO);
            }
        }

        // All built rows go to the service in one batch call; the response returns the request,
        // not the inserted rows.
        stmDoctorRulesService.batchAddWithTx(insertList);
        return  ObjectResult.ok(voObj);
    }

    @ApiOperation("查询")
    @GetMapping(value = "/getById")
    public ObjectResult<StmDoctorRulesVO> getById(@RequestParam(value = "id") Long id) {
        return ObjectResult.ok(stmDoctorRulesService.getById(id));
    }

    @ApiOperation("修改")
    @PostMapping(value = "/update")
    public ObjectResult<Long> add(@RequestBody StmDoctorRulesVO u) throws Exception {
        notNull(u);
        // Checked before use, since the ruleType == 2 comparison below unboxes it.
        if(null==u.getRuleType()){
            throw OdyExceptionFactory.businessException("866716");
        }
        //反写原有数据 存档完
        List<StmDoctorRulesVO> voList = stmDoctorRulesService.list(new Q().eq("doctorCode", u.getDoctorCode())
                .eq("organName", u.getOrganName()).eq("placeOnFileFlag", 0).eq("isDeleted",0));
        // mobile stays null when the doctor has no live rows for this organName. In that case the new rows keep the
        // mobile copied from the request.
        String mobile = null;
        // Every live row is flagged 1 and saved through batchUpdateWithTx before the new rows are
        // added. The first live row's mobile is kept for reuse.
        if(!CollectionUtils.isEmpty(voList)){
            voList.forEach(item->{
                item.setPlaceOnFileFlag(1);
            });
            mobile = voList.get(0).getMobile();
            stmDoctorRulesService.batchUpdateWithTx(voList);
        }
        List<StmDoctorRulesVO> insertList = new ArrayList<>();
        // Here only ruleType 2 is split into three rows (billBizType 1, 2, 3 with ratios from
        // billBizType1, billBizType2 and billBizType3). Every other ruleType inserts the request
        // as one row. placeOnFileFlag is not set in this method, so new rows keep whatever value
        // the request carries.
        if(u.getRuleType()==2){
            for (int i=1; i<=3; i++){
                StmDoctorRulesVO insertPO = new StmDoctorRulesVO();
                //复制属性
                BeanUtils.copyProperties(u,insertPO);
                if(i==1){
                    insertPO.setBillBizType(1);
                    insertPO.setCommissionRatio(insertPO.getBillBizType1());
                }else if (i==2){
                    insertPO.setBillBizType(2);
                    insertPO.setCommissionRatio(insertPO.getBillBizType2());
                }else if (i==3){
                    insertPO.setBillBizType(3);
                    insertPO.setCommissionRatio(insertPO.getBillBizType3());
                }
                // An empty or null archived mobile leaves the mobile copied from the request in
                // place.
                if(!StringUtils.isEmpty(mobile)){
                    insertPO.setMobile(mobile);
                }
                insertPO.setCreateUsername(SessionHelper.getUsername());
                insertList.add(insertPO);
            }
            stmDoctorRulesService.batchAddWithTx(insertList);
        }else {
            insertList.add(u);
            stmDoctorRulesService.batchAddWithTx(insertList);
        }
        // Always returns 0, whatever rows were written.
        return ObjectResult.ok(0l);
    }

    @ApiOperation("获取医生科室信息")
    @PostMapping(value = "/queryDoctorDepartment")
    public PageResult<StmDoctorRulesVO.OrgName> queryDoctorDepartment() {
        // Wraps each organ name in an OrgName whose index is its list position. For example, ["A",
        // "B"] gives indexes 0 and 1 with total 2. An empty or null list gives total 0 and empty
        // data.
        PageResult<StmDoctorRulesVO.OrgName> result = new PageResult<>();
        List<String> organNames = stmDoctorRulesService.queryDoctorDepartment();
        List<StmDoctorRulesVO.OrgName>  orgNamelist = new ArrayList<>();
        if(!CollectionUtils.isEmpty(organNames)){
            for (int i=0; i<organNames.size();i++){
                StmDoctorRulesVO.OrgName orgName = new StmDoctorRulesVO.OrgName();
                orgName.setIndex(i);
                orgName.setOrgName(organNames.get(i));
                orgNamelist.add(orgName);
            }
            result.setTotal(orgNamelist.size());
        }else {
            result.setTotal(0l);
        }
        result.setData(orgNamelist);
        return  result;
    }

}
