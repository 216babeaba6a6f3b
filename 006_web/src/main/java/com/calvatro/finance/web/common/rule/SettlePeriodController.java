/*
 * Handles settlement-period rules: paged listing in two request shapes, due-date calculation,
 * detail lookup, update, logical expiry, duplicate-checked insert and Excel export, all through
 * RuleSettlePeriodManage. Apart from the date calculation, each handler reads the current user
 * from UserContainer and answers SESSION_TIMEOUT (or 401 for the export) when there is none.
 * Listing and export replace any merchant ids in the filter with the session's ones from
 * SessionHelper. FinanceException messages are passed back to the caller, while other exceptions
 * mostly become the generic 系统异常 text; the insert path returns raw messages in both cases.
 */
package com.calvatro.finance.web.common.rule;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.common.period.RuleSettlePeriodManage;
import com.calvatro.finance.model.dto.common.rule.ComSettlePeriodRuleDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 账期设置Controller
 *
 */
@Controller
@RequestMapping("settlePeriod")
public class SettlePeriodController extends BaseAction {
    private static final Logger logger = LogUtils.getLogger(SettlePeriodController.class);

    @Resource(name = "ruleSettlePeriodManage")
    private RuleSettlePeriodManage ruleSettlePeriodManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * 分页查询账期设置列表
     * @param pagerRequestVO  分页查询参数
     * @return object
     */
    @PostMapping("queryComSettlePeriodList")
    @ResponseBody
    public Object queryComSettlePeriodList(@RequestBody PagerRequestVO<ComSettlePeriodRuleDTO> pagerRequestVO){
        try {
            // The user is looked up before validation so that the merchant filter below can be
            // applied first.
            UserInfo userCache = UserContainer.getUserInfo();
            // Merchant ids are written only when both a user and a filter object exist; the
            // session list replaces whatever the client sent.
            if(userCache != null && pagerRequestVO != null && pagerRequestVO.getObj() != null){
                List<Long> authMerchantIds= SessionHelper.getMerchantIds();
                pagerRequestVO.getObj().setMerchantIds(authMerchantIds);
            }
            // Validation runs after the merchant stamping: filter object, current page and page
            // size must all be present, otherwise the fixed text query.parameter.missing is
            // returned.
            if (pagerRequestVO==null||pagerRequestVO.getObj()==null||pagerRequestVO.getCurrentPage()==null||pagerRequestVO.getItemsPerPage()==null){
                return failReturnObject("query.parameter.missing");
            }
            // Checked after the parameters, so a request that is both incomplete and sessionless
            // reports the missing parameters.
            if (userCache == null) {
                return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
            }
            PageResult<ComSettlePeriodRuleDTO> pageResult = ruleSettlePeriodManage.querySettleAccountPeriodRule(pagerRequestVO);
            return successReturnObject(pageResult);
        }catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 查询账期设置方案列表
     */
    @RequestMapping("selectComSettlePeriodList")
    @ResponseBody
    public Object selectComSettlePeriodList(@RequestBody ComSettlePeriodRuleDTO comSettlePeriodRuleDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        // Runs only when both limit and offset are given; if either is null the method falls
        // through to the missing-parameter reply at the end.
        if (!(comSettlePeriodRuleDTO.getLimit() == null || comSettlePeriodRuleDTO.getOffset() == null)) {
            if (userCache == null) {
                return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
            }
            // The session's merchant ids overwrite the client's before the query is built.
            comSettlePeriodRuleDTO.setMerchantIds(SessionHelper.getMerchantIds());
            try {
                PagerRequestVO<ComSettlePeriodRuleDTO> pagerRequestVO = new PagerRequestVO<>();
                // Offset and limit become a 1-based page by integer division: offset 20 with limit
                // 10 gives page 3, and offset 25 with limit 10 also gives page 3. A limit of 0
                // throws ArithmeticException, which the generic catch turns into 系统异常.
                pagerRequestVO.setCurrentPage(comSettlePeriodRuleDTO.getOffset() / comSettlePeriodRuleDTO.getLimit() + 1);
                pagerRequestVO.setItemsPerPage(comSettlePeriodRuleDTO.getLimit());
                pagerRequestVO.setObj(comSettlePeriodRuleDTO);
                PageResult<ComSettlePeriodRuleDTO> pageResult = ruleSettlePeriodManage.querySettleAccountPeriodRule(pagerRequestVO);
                return successReturnObject(pageResult);
            }catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(), e);
                return failReturnObject(e.getMessage());
            } catch (Exception e){
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(), e);
                return failReturnObject("系统异常");
            }
        }
        return failReturnObject("query.parameter.missing");
    }

    /**
     * 根据账期规则和到期日计算日期
     * @param comSettlePeriodRuleDTO
     * @return
     */
    @PostMapping("calculationDateByPeriod")
    @ResponseBody
    public Object calculationDateByPeriod(@RequestBody ComSettlePeriodRuleDTO comSettlePeriodRuleDTO) {
        // 参数校验
        if (comSettlePeriodRuleDTO == null || comSettlePeriodRuleDTO.getSettlePeriodType() == null || comSettlePeriodRuleDTO.getExpireDay() == null||comSettlePeriodRuleDTO.getPreliminaryDate()==null ) {
            // All four inputs are required: the DTO itself, the period type, the expiry day and
            // the preliminary date; no session check is made on this endpoint.
            return failReturnObject("计算参数缺失");
        }
        try {
            // The computed date is returned as the success payload; how it is derived from the
            // period type and expiry day lies in the manage layer.
            Date resultDate = ruleSettlePeriodManage.calculationDateByPeriod(comSettlePeriodRuleDTO);
            return successReturnObject(resultDate);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 根据ID查询编辑详情
     */
    @PostMapping("queryComSettlePeriodInfo")
    @ResponseBody
    public Object queryComSettlePeriodInfo(@RequestBody ComSettlePeriodRuleDTO requestDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        // The id is required and is checked before the session, so a missing id takes precedence
        // over an expired session.
        if (requestDTO == null || requestDTO.getId() == null) {
            return failReturnObject("query.parameter.missing");
        }
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            // The result is a list even though one id is requested; it is returned as-is.
            List<ComSettlePeriodRuleDTO> resultList = ruleSettlePeriodManage.selectSettleAccountPeriodInfoWithTx(requestDTO);
            return successReturnObject(resultList);
        }catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 更新账期信息
     */
    @PostMapping("updateComSettlePeriodRule")
    @ResponseBody
    public Object updateComSettlePeriodRule(@RequestBody ComSettlePeriodRuleDTO requestDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        // Only a null body is rejected here; no individual fields are checked before
        // updateSettleAccountPeriodRuleWithTx is called.
        if (requestDTO == null) {
            return failReturnObject("query.parameter.missing");
        }
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            ruleSettlePeriodManage.updateSettleAccountPeriodRuleWithTx(requestDTO);
            return successReturnObject();
        }catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     *逻辑删除账期（更新状态为失效状态）
     */
    @PostMapping("expireComSettlePeriodRule")
    @ResponseBody
    public Object expireComSettlePeriodRule(@RequestBody ComSettlePeriodRuleDTO requestDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        if (requestDTO == null) {
            return failReturnObject("query.parameter.missing");
        }
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            // Success carries no payload; the client learns only that the call did not throw.
            ruleSettlePeriodManage.expireSettleAccountPeriodInfoWithTx(requestDTO);
            return successReturnObject();
        }catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     *新增配置时查重复并保存数据
     */
    @PostMapping("insertComSettlePeriodRule")
    @ResponseBody
    public Object insertComSettlePeriodRule(@RequestBody ComSettlePeriodRuleDTO requestDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        if (requestDTO == null) {
            // Unlike the other handlers, a null body yields the literal 参数缺失 rather than the
            // query.parameter.missing text.
            return failReturnObject("参数缺失");
        }
        if (userCache == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        Integer res;
        try {
            // The duplicate lookup is a separate call made before the insert; its count decides
            // whether insertion is attempted at all.
            res = ruleSettlePeriodManage.selectSettleAccountPeriodInfoWithParam(requestDTO);
        } catch (Exception e) {
            // A failing duplicate lookup returns its raw message, and no insert is tried.
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        }
        // Any count above zero is treated as an existing matching record and rejected as 记录重复.
        if (res > 0) {
            return failReturnObject("记录重复");
        }
        try {
            Long id = ruleSettlePeriodManage.insertSettleAccountPeriodRuleWithTx(requestDTO);
            // A null id from the insert is reported as a failure even though no exception was
            // raised.
            if (id == null) {
                return failReturnObject("系统异常");
            }
            return successReturnObject(id);
        }catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return failReturnObject(e.getMessage());
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            // Generic exceptions here return their own message rather than the 系统异常 text used
            // elsewhere in this class.
            return failReturnObject(e.getMessage());
        }
    }

    /**
     * 导出账期设置方案列表
     * @param response
     * @param queryContent
     */
    @GetMapping("exportComSettlePeriodList")
    @ResponseBody
    public void exportComSettlePeriodList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // The session is checked before the output stream is opened, so an anonymous request gets
        // a bare 401 with no body.
        if (UserContainer.getUserInfo() == null) {
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            return;
        }
        OutputStream out = null;

        try {
            // 1.查询参数
            out = response.getOutputStream();
            // The JSON filter arrives URL-encoded in the query string and is decoded as UTF-8
            // before parsing.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            ComSettlePeriodRuleDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, ComSettlePeriodRuleDTO.class);
            // Merchant scope comes from the session, replacing any ids in the decoded filter.
            requestDTO.setMerchantIds(SessionHelper.getMerchantIds());
            PagerRequestVO<ComSettlePeriodRuleDTO> pagerRequestVO = new PagerRequestVO<>();

            pagerRequestVO.setCurrentPage(1);
            // Only page 1 with at most 65535 rows is requested, so rows past the first 65535 are
            // not fetched for the export.
            pagerRequestVO.setItemsPerPage(65535);
            pagerRequestVO.setObj(requestDTO);

            PageResult<ComSettlePeriodRuleDTO> pageResult = ruleSettlePeriodManage.querySettleAccountPeriodRule(pagerRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("账期设置列表", "UTF-8") + ".xlsx");
            Map<String, String> headMap = new HashMap<String, String>();
            headMap = ExcelExportUtils.getExportHeadMap("");
            if (headMap == null) {
                headMap = new HashMap<String, String>();
                // Twelve columns, numbered 0 to 11; each key joins a sequence number and a
                // ComSettlePeriodRuleDTO property with a bar, and each value is its caption.
                headMap.put("0|ruleName", "账期名称");
                headMap.put("1|businessTypeText", "收付账期");
                headMap.put("2|settlePeriodTypeText", "周期类型");
                headMap.put("3|cycleDay", "周期天数");
                headMap.put("4|expireDay", "收付款日");
                headMap.put("5|ruleEffectiveTimeStr", "生效日期");
                headMap.put("6|ruleExpireTimeStr", "失效日期");
                headMap.put("7|isValidText", "是否失效");
                headMap.put("8|createUsername", "创建人");
                headMap.put("9|createTimeStr", "创建时间");
                headMap.put("10|updateUsername", "编辑人");
                headMap.put("11|updateTimeStr", "编辑时间");
            }
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            try {
                workbook.write(out);
                // Here the flush sits inside the inner try, so it happens before dispose and is
                // skipped if the write throws.
                out.flush();
            } finally {
                // Disposing in finally removes the streaming workbook's temporary files on both
                // success and failure.
                workbook.dispose();
            }
        } catch (Exception e) {
            // Failures are logged. If the response is not yet committed, it is reset and given an
            // error status; otherwise the client gets an incomplete file.
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            if (!response.isCommitted()) {
                // reset also clears the attachment header and content type set above, so the 500
                // is not delivered as a file.
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally{
            // A failing close is logged here and not rethrown, leaving the earlier outcome in
            // place.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(),e);
            }
        }
    }

}
