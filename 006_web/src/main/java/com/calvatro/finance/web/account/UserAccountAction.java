/*
 * Spring MVC controller under "userAccountInfo" that serves two areas through
 * CapUserAccountManage. The first is member user accounts: list, single lookup, balance change and
 * Excel export. The second is virtual-product recharge offers: query, max sort, save, change
 * record, audit, delete and putting on or off sale. When FinSaasUtils.isMerchantPlatform() is
 * true, the account queries clear the merchantId filter before calling the manager. Four offer
 * endpoints read the operator from UserContainer and fail with SESSION_TIMEOUT when none is
 * present; audit and put-on/off also stamp that operator onto the DTO. The offer endpoints declare
 * throws Exception and let errors escape, while the account endpoints convert them into failure
 * objects.
 */
package com.calvatro.finance.web.account;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinSaasUtils;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.manage.account.user.UserAccountBusiness;
import com.calvatro.finance.model.dto.account.offer.CapAccountRechargeOfferDTO;
import com.calvatro.finance.model.dto.account.user.CapUserAccountDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="userAccountInfo")
public class UserAccountAction extends BaseAction {
    private final static transient Logger log = LogUtils.getLogger(UserAccountAction.class);

    /**
     * Backs every endpoint in this class, both the account queries and all recharge-offer
     * operations.
     */
    @Resource(name = "capUserAccountManage")
    private CapUserAccountManage capUserAccountManage;

    @Resource(name = "userAccountBusiness")
    private UserAccountBusiness userAccountBusiness;

    /**
     * @description 根据设定的条件，查询账户列表数据
     */
    @PostMapping(value = "queryUserAccountList")
    @ResponseBody
    public Object queryAcctList(@RequestBody PagerRequestVO<CapUserAccountDTO> requestVO) {
        // Paging fields are required up front; a missing page number or page size is rejected with
        // a message key rather than defaulted.
        if (requestVO == null || requestVO.getCurrentPage() == null || requestVO.getItemsPerPage() == null) {
            return failReturnObject("query.parameter.missing");
        }
        CapUserAccountDTO queryDTO = requestVO.getObj();
        //controller层进行封装查询参数
        if (FinSaasUtils.isMerchantPlatform() && queryDTO != null){
            queryDTO.setMerchantId(null);
        }

        try {
            // Any error from the query becomes the generic "系统异常" failure; details reach only the
            // log.
            PagerResponseVO<CapUserAccountDTO> result = capUserAccountManage.queryUserAccountList(requestVO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * @description 根据条件获取某个账户的基本信息
     */
    @PostMapping(value="queryUserAccountInfo")
    @ResponseBody
    public Object queryUserAccountInfo(@RequestBody CapUserAccountDTO queryDTO){
        try {
            if (queryDTO == null) {
                return failReturnObject("query.parameter.missing");
            }
            // On the merchant platform the caller's merchantId is dropped, so the lookup is not
            // narrowed by merchant.
            if (FinSaasUtils.isMerchantPlatform() ){
                queryDTO.setMerchantId(null);
            }
            // The result, null included, is handed to successReturnObject without a check.
            CapUserAccountDTO userAccountInfo = capUserAccountManage.queryUserAccount(queryDTO);
            return successReturnObject(userAccountInfo);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }


    /**
     * Applies the balance change described by the DTO through updateAccountWithTx, with no
     * merchant or session handling at this layer.
     */
    @PostMapping(value="balanceChange")
    @ResponseBody
    public Object balanceChange(@RequestBody CapUserAccountDTO capUserAccountDTO){
        try {
            if (capUserAccountDTO == null) {
                return failReturnObject("query.parameter.missing");
            }
            capUserAccountManage.updateAccountWithTx(capUserAccountDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Unlike the other account endpoints, the exception message itself is returned, so
            // errors raised by the update reach the caller as text.
            return failReturnObject(e.getMessage());
        }
    }

    /**
     *@description 导出会员账户列表
     */
    @GetMapping(value = "exportAccountList")
    @ResponseBody
    public void exportAccountList(HttpServletResponse response, @RequestParam(value = "queryContent") String queryContent ){
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            CapUserAccountDTO capUserAccountDTO = JsonUtils.JsonStringToObject(requestStr,CapUserAccountDTO.class);
            // The company scope is always taken from SystemContext and overrides any companyId in
            // the query JSON; if parsing yields null, this line throws and the catch below sends a
            // 500.
            capUserAccountDTO.setCompanyId(SystemContext.getCompanyId());

            if (FinSaasUtils.isMerchantPlatform() ){
                capUserAccountDTO.setMerchantId(null);
            }
            PagerRequestVO<CapUserAccountDTO> requestVO = new PagerRequestVO<>();
            requestVO.setCurrentPage(1);
            // Only page 1 with 10000 rows is read, so matches beyond that are left out of the
            // file.
            requestVO.setItemsPerPage(10000);
            requestVO.setObj(capUserAccountDTO);
            PagerResponseVO<CapUserAccountDTO> resultVO = capUserAccountManage.queryUserAccountList(requestVO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition",
                    "attachment;filename=" + URLEncoder.encode("会员账户列表", "UTF-8") + ".xlsx");

            Map<String,String> headMap = null;

            // A header map configured under "userAccountListExport" wins; the six hard-coded
            // columns are used only when it is null.
            headMap = ExcelExportUtils.getExportHeadMap("userAccountListExport");

            if(headMap == null){
                headMap = new HashMap<String,String>();
                // Each key has the form index|CapUserAccountDTO field name, and each value is the
                // column title.
                headMap.put("0|userId", "会员编号");
                headMap.put("1|loginName", "登录账号");
                headMap.put("2|userName", "会员名称");
                headMap.put("3|currencyCode", "结算币种");
                headMap.put("4|balanceAmount", "账户余额");
                headMap.put("5|withdrawingAmount", "提现中金额");

            }
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap,resultVO.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                // Releases SXSSF's temporary spill files whether or not the write succeeded.
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Only an uncommitted response can be reset to a bare 500; once bytes are flushed, the
            // client receives a truncated file.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                if (out != null) {
                    // Close failures are only logged and do not alter the response.
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }

    /**
     * 虚拟产品售卖充值设置查询
     */
    @PostMapping("/queryRechargeOffers")
    @ResponseBody
    public Object queryRechargeOffers(@RequestBody PagerRequestVO<CapAccountRechargeOfferDTO> requestVO) throws Exception{
        // Paging and filters are passed through untouched, and no session check is made here,
        // unlike the neighbouring offer endpoints.
        PageResult<CapAccountRechargeOfferDTO> resultOffers = capUserAccountManage.queryVirtualRechargeOffers(requestVO);
        return successReturnObject(resultOffers);
    }

    /**
     * 查询最大指数
     */
    @PostMapping("/queryRechargeOffersMaxSort")
    @ResponseBody
    public Object queryRechargeOffersMaxSort(@RequestBody CapAccountRechargeOfferDTO requestVO) throws Exception{
        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null){
            // A missing user is reported as SESSION_TIMEOUT; beyond that check, the user is not
            // used here.
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }
        return successReturnObject(capUserAccountManage.queryVirtualRechargeOffersMaxSort(requestVO));
    }

    /**
     * 新增或编辑售卖设置
     */
    @PostMapping("/saveRechargeOffer")
    @ResponseBody
    public Object addRechargeOffer(@RequestBody CapAccountRechargeOfferDTO requestDTO) throws Exception {
        // A null id means a new offer and any id means an edit of the existing one; the result of
        // either manager call is returned.
        if(requestDTO.getId() == null ){
            return successReturnObject(capUserAccountManage.addVirtualRechargeOfferWithTx(requestDTO));
        }else {
            return successReturnObject(capUserAccountManage.editVirtualRechargeOfferWithTx(requestDTO));
        }
    }

    /**
     * 保存操作记录设置
     */
    @PostMapping("/saveRechargeChangeOffer")
    @ResponseBody
    public Object saveRechargeChangeOffer(@RequestBody CapAccountRechargeOfferDTO requestDTO) throws Exception {
        // An id is mandatory; without it, business exception "060474" is thrown. With it, the
        // change record is deleted first and a new offer is then added from the same DTO, as two
        // separate manager calls.
        if(requestDTO.getId() == null ){
            throw OdyExceptionFactory.businessException("060474");
        }else {
            //删除变更记录
            capUserAccountManage.deleteVirtualChangeOfferWithTx(requestDTO);
            //新增记录
            return successReturnObject(capUserAccountManage.addVirtualRechargeOfferWithTx(requestDTO));
        }
    }

    /**
     * 审核虚拟产品售卖设置
     */
    @PostMapping("/auditRechargeOffer")
    @ResponseBody
    public Object auditRechargeOffer(@RequestBody CapAccountRechargeOfferDTO requestDTO) throws Exception {
        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null){
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }
        // The auditor's name, id and the current time come from the session user, replacing any
        // values the client sent.
        requestDTO.setAuditUsername(userCache.getUsername());
        requestDTO.setAuditTime(new Date());
        requestDTO.setAuditUserid(userCache.getUserId());
        capUserAccountManage.auditVirtualRechargeOfferWithTx(requestDTO);
        return successReturnObject();
    }


    /**
     * 删除
     */
    @PostMapping("/deleteRechargeOffer")
    @ResponseBody
    public Object deleteRechargeOffer(@RequestBody CapAccountRechargeOfferDTO requestDTO) throws Exception {
        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null){
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }
        // Deletion needs a live session, but the operator is not recorded on the DTO.
        capUserAccountManage.deleteVirtualRechargeOfferWithTx(requestDTO);
        return successReturnObject();
    }

    /**
     * 上下架
     */
    @PostMapping("/putSaleRechargeOffer")
    @ResponseBody
    public Object putSaleRechargeOffer(@RequestBody CapAccountRechargeOfferDTO requestDTO) throws Exception {
        UserInfo userCache = UserContainer.getUserInfo();
        if(userCache == null){
            return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
        }
        // 上架为0
        if(requestDTO.getEffectStatus() == 0){
            // An effectStatus of 0 stamps the put-on fields; any other value is treated as put-off
            // and stamps those fields instead. Both branches use the session user and the current
            // time.
            requestDTO.setPutOnUsername(userCache.getUsername());
            requestDTO.setPutOnTime(new Date());
            requestDTO.setPutOnUserid(userCache.getUserId());
        }else{
            requestDTO.setPutOffUsername(userCache.getUsername());
            requestDTO.setPutOffTime(new Date());
            requestDTO.setPutOffUserid(userCache.getUserId());
        }
        capUserAccountManage.putSaleVirtualRechargeOfferWithTx(requestDTO);
        return successReturnObject();
    }

}
