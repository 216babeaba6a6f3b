/*
 * REST endpoints for manual check tasks: two paged lookups of reconciliation orders and pay bills,
 * and a batch update of task detail rows. Each list endpoint passes the whole paging request to
 * its manager, then copies the returned page's rows and total into a PagerResponseVO wrapped in
 * ObjectResult. The batch endpoint loads each detail by id, overwrites only the operator type and
 * description, and saves it again. The two buildQueryParam overloads each turn a VO's taskId into
 * a single equality condition.
 */
package com.calvatro.finance.web.finance;

import com.github.pagehelper.Page;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.manage.bill.ReconciliationFileManage;
import com.calvatro.finance.business.manage.bill.ReconciliationVueManage;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskDetailService;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.bill.ReconciliationFileVO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "manual_check_task")
@RequestMapping("manualTaskDetail")
@RestController
public class ManualTaskDetailAction {

    @Resource
    private ReconciliationVueManage reconciliationVueManage;

    @Resource
    private ReconciliationFileManage reconciliationFileManage;

    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;

    @PostMapping("otherTaskOrderList")
    @ResponseBody
    public ObjectResult otherTaskOrderList(@RequestBody PagerRequestVO<ReconciliationVueVO> requestVO) {
        Page<ReconciliationVueVO> pageResult = reconciliationVueManage.getOtherTaskOrderList(requestVO);
        PagerResponseVO<ReconciliationVueVO> responseVO = new PagerResponseVO<>();
        responseVO.setListObj(pageResult.getResult());
        // The page total is a long; it is narrowed here to the int total of the response.
        responseVO.setTotal((int)pageResult.getTotal());
        return ObjectResult.ok(responseVO);
    }

    public QueryParam buildQueryParam(ReconciliationVueVO obj) {
        QueryParam queryParam = new QueryParam();
        // ObjectUtils.isEmpty is true for null and for an empty string, so either case returns a
        // QueryParam with no condition at all.
        if (!ObjectUtils.isEmpty(obj.getTaskId())) {
            queryParam.eq("taskId", obj.getTaskId());
        }
        return queryParam;
    }
    @PostMapping("otherTaskPayBillList")
    @ResponseBody
    public ObjectResult otherTaskPayBillList(@RequestBody PagerRequestVO<ReconciliationFileVO> requestVO) {
        Page<ReconciliationFileVO> pageResult = reconciliationFileManage.getOtherTaskPayBillList(requestVO);
        PagerResponseVO<ReconciliationFileVO> responseVO = new PagerResponseVO<>();
        responseVO.setListObj(pageResult.getResult());
        responseVO.setTotal((int)pageResult.getTotal());
        return ObjectResult.ok(responseVO);
    }

    public QueryParam buildQueryParam(ReconciliationFileVO obj) {
        QueryParam queryParam = new QueryParam();
        if (!ObjectUtils.isEmpty(obj.getTaskId())) {
            queryParam.eq("taskId", obj.getTaskId());
        }
        return queryParam;
    }

    @ApiOperation(value = "异常账单处理")
    @PostMapping("abnormalBillHandling")
    @ResponseBody
    public Result abnormalBillHandling(@RequestBody List<ManualCheckTaskDetailVO> requestVO) {
        try {
            // Entries are saved one at a time by separate updateWithTx calls, and this method
            // opens no transaction of its own, so entries before a failing one stay written.
            requestVO.forEach(x -> {
                // If no row has this id, the setter call below throws, and that exception lands in
                // the catch.
                ManualCheckTaskDetailVO byId = manualCheckTaskDetailService.getById(x.getId());
                byId.setOperatorType(x.getOperatorType());
                // A null description is stored as an empty string, while operatorType is copied as
                // is, null included.
                byId.setOperatorDesc(x.getOperatorDesc() == null ? "" : x.getOperatorDesc());
                manualCheckTaskDetailService.updateWithTx(byId);
            });
        } catch (Exception e) {
            // Every failure in the loop gets the same message; the exception itself is neither
            // logged nor passed back.
            return Result.error("异常账单处理失败！");
        }
        return Result.OK;
    }
}
