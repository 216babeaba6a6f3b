/*
 * Spring MVC controller for contract records under the "contractInfo" path: paged query, create,
 * update, delete, audit, change-order audit, confirm, pause or restart, renew, delay, change-order
 * creation, lookup by id and Excel export. Most handlers follow one pattern. They check the
 * required request fields, delegate to ContractManage, write an operation log through LogHelper
 * only after that call returns, and wrap the outcome with BaseAction's returnSuccess or
 * returnFail. Most handlers answer a FinanceException with its own code or message and any other
 * exception with a fixed FinExceptionEnum value. Confirmation also reads fee terms through
 * ContractFeeManage, and the export streams an xlsx workbook straight into the servlet response.
 */
package com.calvatro.finance.web.customer;

import com.google.common.collect.Maps;
import com.calvatro.common.utils.date.DateFormat;
import com.calvatro.common.utils.date.DateUtils;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.customer.ContractFeeManage;
import com.calvatro.finance.business.manage.customer.ContractManage;
import com.calvatro.finance.model.dto.customer.ContractAuditDTO;
import com.calvatro.finance.model.dto.customer.ContractDTO;
import com.calvatro.finance.model.dto.customer.ContractFeeDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractPO;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Stateless apart from the three injected collaborators, so one instance serves all requests
 * concurrently.
 */
@Controller
@RequestMapping(value = {"contractInfo"})
public class ContractInfoController extends BaseAction {
    // Injected by bean name; every handler except the export error path depends on it.
    @Resource(name = "contractManage")
    private ContractManage contractManage;
    // Used only by confirmContractInfo to load a contract's fee terms for validation.
    @Resource(name = "contractFeeManage")
    private ContractFeeManage contractFeeManage;
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    // Requires a logged-in user in UserContainer. When there is none it fails with the
    // illegal-parameter name rather than an auth-specific error. The query DTO is passed on as
    // sent; the merchant-id restriction applied in the export is not set here.
    @PostMapping({"/queryContractInfoList"})
    @ResponseBody
    public Object queryContractInfoList(@RequestBody ContractDTO queryDTO) {
        // Stays null only on failure paths, which all return before it is used.
        PageResult<ContractDTO> result = null;
        UserInfo userCache = UserContainer.getUserInfo();
        if (userCache == null) {
            return this.returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        } else {
            try {
                result = this.contractManage.queryContractList(queryDTO);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(e.getMessage());
                return this.returnFail(e.getMessage());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(ContractInfoController.class).error(e.getMessage(), e);
                return this.returnFail(FinExceptionEnum.ERR_CONTRACT);
            }

            return this.returnSuccess(result);
        }
    }

    // Creates a contract, stamps creator and time on the server side, and returns the saved PO,
    // which carries the generated id.
    @PostMapping({"/addContractInfo"})
    @ResponseBody
    public Object addContractInfo(@RequestBody ContractDTO queryDTO) {
        UserInfo userCache = UserContainer.getUserInfo();
        // A missing merchant id is reported by throwing a business exception with code "060516"
        // rather than by returnFail, so it escapes this method to Spring's exception handling.
        if (queryDTO.getMerchantId() == null) {
            throw OdyExceptionFactory.businessException("060516", new Object[0]);
        } else {
            // Overwrites any creator or creation time sent by the client, so these fields always
            // reflect the current session and server clock.
            queryDTO.setCreateUsername(userCache.getUsername());
            queryDTO.setCreateTime(new Date());

            try {
                ContractPO contract = this.contractManage.saveContractInfoWithTx(queryDTO);
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "新增");
                // The saved entity's id, not the request's, identifies the log entry, because a
                // new contract has no id until it is saved.
                LogHelper.logOperation("创建合同", "Contract", contract.getId().toString(), context);
                return this.returnSuccess(contract);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(e.getMessage());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
            }
        }
    }

    // Runs its checks in a fixed order before updating. The contract must exist, the code must not
    // clash with another contract, and the category list must be present.
    @PostMapping({"/updateContractInfo"})
    @ResponseBody
    public Object updateContractInfo(@RequestBody ContractDTO inputVO) {
        // ObjectUtil.isBlank is checked on both the body and its id, so a missing id fails before
        // any lookup.
        if (!ObjectUtil.isBlank(inputVO) && !ObjectUtil.isBlank(inputVO.getId())) {
            try {
                ContractDTO oldVO = this.contractManage.findById(inputVO.getId());
                if (ObjectUtil.isBlank(oldVO)) {
                    return this.returnFail(FinExceptionEnum.NOT_DATA);
                } else {
                    // Any contract that the manage layer reports as having a repeated code makes
                    // the list non-empty, and the update is rejected with ERR_CONTRACT_42.
                    List<ContractPO> contractCodeRepeatList = this.contractManage.queryContractCodeRepeat(inputVO);
                    if (CollectionUtils.isNotEmpty(contractCodeRepeatList)) {
                        return this.returnFail(FinExceptionEnum.ERR_CONTRACT_42);
                    }
                    // Only null is rejected; an empty category list passes this check and reaches
                    // updateContractInfoWithTx.
                    if (inputVO.getContractCategoryDTOS() == null) {
                        return this.returnFail(FinExceptionEnum.ILLEGE_PARAM);
                    }
                    this.contractManage.updateContractInfoWithTx(inputVO);
                    Map<String, Object> context = Maps.newHashMap();
                    context.put("operatorType", "修改");
                    LogHelper.logOperation("更新合同基础信息", "Contract", inputVO.getId().toString(), context);
                    return this.returnSuccess();

                }
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                // The FinanceException's own code and message reach the client unchanged; no stack
                // trace is logged on this path.
                return this.returnFail(e.getCode(), e.getMessage());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(FinExceptionEnum.ERR_CONTRACT_2);
            }
        } else {
            return this.returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        }
    }

    // Only the id is required; every other field of the body is handed to the manage layer as
    // sent.
    @PostMapping({"/deleteContractInfo"})
    @ResponseBody
    public Object deleteContractInfo(@RequestBody ContractDTO contractAuditDTO) {
        if (contractAuditDTO.getId() == null) {
            return this.returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
        } else {
            try {
                this.contractManage.deleteContractInfoWithTx(contractAuditDTO);
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "删除");
                LogHelper.logOperation("删除合同", "Contract", contractAuditDTO.getId().toString(), context);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(e.getCode(), e.getMessage());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION.getName());
            }

            // Reached only when both the delete and its log entry succeed, because each catch
            // returns first.
            return this.returnSuccess();
        }
    }

    // Both id and type must be non-null; type is passed through to the manage layer, which
    // interprets it.
    @PostMapping({"/auditContractInfo"})
    @ResponseBody
    public Object auditContractInfo(@RequestBody ContractAuditDTO contractAuditDTO) {
        if (contractAuditDTO.getId() != null && contractAuditDTO.getType() != null) {
            try {
                this.contractManage.auditContractInfoWithTx(contractAuditDTO);
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "审核");
                LogHelper.logOperation("审核合同", "Contract", contractAuditDTO.getId().toString(), context);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(e.getCode(), e.getMessage());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(FinExceptionEnum.ERR_CONTRACT_5);
            }

            // Returns an empty string as the success payload, where most other handlers return no
            // payload.
            return this.returnSuccess("");
        } else {
            return this.returnFail(FinExceptionEnum.ILLEGE_PARAM);
        }
    }

    // Audits a change order through auditExchangeContractInfo, which, unlike the other manage
    // calls here, has no WithTx suffix.
    @PostMapping({"/auditExchangeContractInfo"})
    @ResponseBody
    public Object auditExchangeContractInfo(@RequestBody ContractAuditDTO contractAuditDTO) {
        if (contractAuditDTO.getId() != null && contractAuditDTO.getType() != null) {
            try {
                this.contractManage.auditExchangeContractInfo(contractAuditDTO);
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "审核合同变更");
                LogHelper.logOperation("审核合同变更单", "Contract", contractAuditDTO.getId().toString(), context);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                // Both branches return ERR_CONTRACT_5, so a FinanceException's own code and
                // message are not passed to the client here.
                return this.returnFail(FinExceptionEnum.ERR_CONTRACT_5);
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(FinExceptionEnum.ERR_CONTRACT_5);
            }

            return this.returnSuccess();
        } else {
            return this.returnFail(FinExceptionEnum.ILLEGE_PARAM);
        }
    }

    // Validates fee terms, then confirms the contract with its stored contract type copied onto
    // the request.
    @PostMapping({"/confirmContractInfo"})
    @ResponseBody
    public Object confirmContractInfo(@RequestBody ContractAuditDTO contractAuditDTO) {
        if (contractAuditDTO.getId() == null) {
            return this.returnFail(FinExceptionEnum.ILLEGE_PARAM);
        } else {
            try {
                // The lookup happens before the fee check, but its null result is tested only
                // afterwards.
                ContractDTO contractDTO = this.contractManage.findById(contractAuditDTO.getId());
                ContractFeeDTO queryVO = new ContractFeeDTO();
                queryVO.setContractId(contractAuditDTO.getId());
                // Loads every fee term for this contract by filtering on contractId alone.
                List<ContractFeeDTO> list = this.contractFeeManage.queryList(queryVO);
                if (!CollectionUtils.isEmpty(list)) {
                    Iterator iterator = list.iterator();

                    // fees with count type 3 must have calculation rules configured
                    while (iterator.hasNext()) {
                        ContractFeeDTO contractFeeTermVO = (ContractFeeDTO) iterator.next();
                        // Only count type 3 needs calculation rules. A term with type 3 and an
                        // empty rule list fails with ERR_CONTRACT_45, while type 3 with one rule
                        // passes and a null or other type is skipped. The first offending term
                        // stops the loop.
                        if (contractFeeTermVO.getCountType() != null && contractFeeTermVO.getCountType().intValue() == 3 && CollectionUtils.isEmpty(contractFeeTermVO.getFeeCalculateRuleList())) {
                            return this.returnFail(FinExceptionEnum.ERR_CONTRACT_45);
                        }
                    }
                }


                // Because the fee check ran first, a missing contract whose fee terms violate the
                // rule reports ERR_CONTRACT_45 instead of NOT_DATA.
                if (contractDTO == null) {
                    return this.returnFail(FinExceptionEnum.NOT_DATA);
                }

                // The stored contract type overrides whatever the client sent, so
                // confirmContractInfoWithTx sees the persisted value.
                contractAuditDTO.setContractType(contractDTO.getContractType());
                this.contractManage.confirmContractInfoWithTx(contractAuditDTO);
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "确认");
                LogHelper.logOperation("确认合同", "Contract", contractAuditDTO.getId().toString(), context);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(e.getCode(), e.getMessage());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(ContractInfoController.class).error(e.getMessage(), e);
                // Unexpected exceptions return ERR_CONTRACT_4's code paired with the raw exception
                // message instead of the enum's own text.
                return this.returnFail(FinExceptionEnum.ERR_CONTRACT_4.getCode(), e.getMessage());
            }

            return this.returnSuccess();
        }
    }

    // One endpoint both pauses and restarts. The request's type chooses the log label after
    // pauseContractInfoWithTx succeeds: value 1 gives the pause label, and any other value gives
    // the restart label.
    @PostMapping({"/pauseContractInfo"})
    @ResponseBody
    public Object pauseContractInfo(@RequestBody ContractAuditDTO contractAudit) {
        if (contractAudit.getId() == null) {
            return this.returnFail(FinExceptionEnum.ILLEGE_PARAM);
        } else {
            try {
                this.contractManage.pauseContractInfoWithTx(contractAudit);
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", contractAudit.getType().intValue() == 1 ? "暂停合同" : "重启合同");
                LogHelper.logOperation(contractAudit.getType().intValue() == 1 ? "暂停合同" : "重启合同", "Contract", contractAudit.getId().toString(), context);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(e.getCode(), e.getMessage());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                // The failure text is the enum constant's string form followed directly by the
                // exception message.
                return this.returnFail(FinExceptionEnum.ERR_CONTRACT_6 + e.getMessage());
            }

            return this.returnSuccess();
        }
    }

    // Renewal needs an id plus non-blank effective and expiry time strings; their format is
    // checked, if at all, by renewContractInfoWithTx.
    @PostMapping({"/renewContractInfo"})
    @ResponseBody
    public Object renewContractInfo(@RequestBody ContractAuditDTO contractAudit) {
        if (contractAudit.getId() != null && !StringUtils.isBlank(contractAudit.getExpireTime()) && !StringUtils.isBlank(contractAudit.getEffectiveTime())) {
            try {
                ContractPO result = this.contractManage.renewContractInfoWithTx(contractAudit);
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "续签");
                LogHelper.logOperation("续签合同", "Contract", contractAudit.getId().toString(), context);
                // Returns the PO produced by the renewal rather than the request, so the client
                // gets the renewed record.
                return this.returnSuccess(result);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(e.getCode(), e.getMessage());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(ContractInfoController.class).error(e.getMessage(), e);
                return this.returnFail(FinExceptionEnum.ERR_CONTRACT_7);
            }
        } else {
            return this.returnFail(FinExceptionEnum.ILLEGE_PARAM);
        }
    }

    // Extending a contract needs only the id and a non-blank new expiry time string.
    @PostMapping({"/delayContractInfo"})
    @ResponseBody
    public Object delayContractInfo(@RequestBody ContractAuditDTO contractAudit) {
        if (contractAudit.getId() != null && !StringUtils.isBlank(contractAudit.getExpireTime())) {
            try {
                this.contractManage.delayContractInfoWithTx(contractAudit);
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "延期");
                LogHelper.logOperation("延期合同", "Contract", contractAudit.getId().toString(), context);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(e.getCode(), e.getMessage());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(e.getMessage());
                return this.returnFail(FinExceptionEnum.ERR_CONTRACT_8);
            }

            return this.returnSuccess();
        } else {
            return this.returnFail(FinExceptionEnum.ILLEGE_PARAM);
        }
    }

    // Only FinanceException is caught. Any other exception leaves through the declared throws
    // clause to Spring, so no fixed ERR_CONTRACT value is returned.
    @PostMapping({"/exchangeContractInfo"})
    @ResponseBody
    public Object exchangeContractInfo(@RequestBody ContractAuditDTO contractAuditDTO) throws Exception {
        if (contractAuditDTO.getId() == null) {
            return this.returnFail(FinExceptionEnum.ILLEGE_PARAM);
        } else {
            try {
                ContractPO contract = this.contractManage.exchangeContractInfoWithTx(contractAuditDTO);
                Map<String, Object> context = Maps.newHashMap();
                context.put("operatorType", "合同变更单");
                LogHelper.logOperation("生成合同变更单", "Contract", contractAuditDTO.getId().toString(), context);
                // Returns the change-order contract built by the manage layer, whose id may differ
                // from the request id used in the log entry.
                return this.returnSuccess(contract);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(e.getCode(), e.getMessage());
            }
        }
    }

    // Returns exactly what findById yields. No null check is made, so a missing contract comes
    // back as a success with an empty payload.
    @PostMapping({"/findById"})
    @ResponseBody
    public Object findContractInfoById(@RequestBody ContractDTO queryVO) {
        if (!ObjectUtil.isBlank(queryVO) && !ObjectUtil.isBlank(queryVO.getId())) {
            try {
                ContractDTO byId = this.contractManage.findById(queryVO.getId());
                return this.returnSuccess(byId);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this.getClass()).error(e.getMessage(), e);
                return this.returnFail(e.getCode(), e.getMessage());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(e.getMessage());
                return this.returnFail(FinExceptionEnum.ERR_CONTRACT);
            }
        } else {
            return this.returnFail(FinExceptionEnum.ILLEGE_PARAM);
        }
    }

    // Streams the contract list as an xlsx download. queryContent is URL-encoded JSON of a
    // ContractDTO, and the handler writes to the response directly instead of returning a body.
    @GetMapping({"exportContractInfoList"})
    @ResponseBody
    public void exportContractInfoList(HttpServletResponse response, @RequestParam(value = "queryContent") String queryContent) {
        OutputStream out = null;

        try {
            out = response.getOutputStream();
            // The one-argument URLDecoder.decode uses the platform default charset, so the
            // client's encoding must match it.
            String requestStr = URLDecoder.decode(queryContent);
            ContractDTO requestVo = JsonUtils.JsonStringToObject(requestStr, ContractDTO.class);
            PageResult<ContractDTO> pageResult = null;
            // Requests only page 1 with 10000 items per page, so an export holds at most that many
            // rows of one query.
            requestVo.setCurrentPage(1);
            requestVo.setItemsPerPage(10000);
            // Restricts the export to the merchant ids held in the session, overriding any
            // merchant ids in the decoded query.
            List<Long> authMerchantIds = SessionHelper.getMerchantIds();
            requestVo.setMerchantIds(authMerchantIds);
            pageResult = this.contractManage.queryContractList(requestVo);
            response.setContentType("application/vnd.ms-Excel");
            // The filename is URL-encoded as UTF-8 so non-ASCII characters survive in the header.
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("合同列表", "UTF-8") + ".xlsx");
            // A LinkedHashMap keeps insertion order, which fixes the column order. Each key is a
            // ContractDTO property name and each value is its header text, so reordering these
            // lines reorders the columns.
            Map<String, String> headMap = new LinkedHashMap();
            headMap.put("contractCode", "合同编码");
            headMap.put("isValidText", "是否有效");
            headMap.put("customerCode", "经销商编码");
            headMap.put("customerName", "经销商名称");
            headMap.put("effectiveTime", "合同生效日期");
            headMap.put("expireTime", "合同失效日期");
            headMap.put("isChangeText", "合同变更类型");
            headMap.put("performStatusText", "履行状态");
            headMap.put("createUsername", "制单人");
            // date columns are written as formatted text
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj(), (field, value, cell) -> {
                // Returning true tells ExcelExportUtils the cell is already written. Only non-null
                // Date values of the two date fields are formatted here, and everything else
                // returns false for default handling.
                if (value != null && ("effectiveTime".equals(field) || "expireTime".equals(field)) && value instanceof Date) {
                    cell.setCellValue(DateUtils.convertDate2String((Date) value, DateFormat.Date));
                    return true;
                }
                return false;
            });
            try {
                // The workbook is written to the response stream and flushed before dispose runs,
                // so no rows are lost.
                workbook.write(out);
                out.flush();
            } finally {
                // dispose runs in a finally block so the temporary files behind the SXSSF
                // streaming workbook are deleted even if writing fails.
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Status and headers can change only while nothing has been committed. Once bytes have
            // reached the client, the error is just logged and the download ends truncated.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // The stream is closed on every path, and a failing close is logged instead of
            // rethrown, so it cannot mask an earlier error.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }

        }

    }
}
