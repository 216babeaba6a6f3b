/*
 * Exposes retail finance operations as an SOA service: importing third-party returned-payment and
 * fee data, starting asynchronous check and settlement runs, moving check-pool records in bulk,
 * and paging through import batches, settlements, settlement statistics and details, fee rows and
 * checked data. Every public method first compares the request's platform code with
 * platformCodeMdt, then applies its own required-field and size checks, delegates to one injected
 * retail service, and maps the returned VOs onto response objects wrapped by SoaUtil. Methods that
 * start work first ask RetailTaskService or RetailImportBatchService whether a conflicting task or
 * import is in the DOING state, and refuse to start if one is.
 */
package com.calvatro.finance.service.retail.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.retail.RetailBatchTransferDTO;
import com.calvatro.finance.model.dto.retail.RetailImportBatchDTO;
import com.calvatro.finance.model.dto.retail.RetailImportThirdAmountStatisticDTO;
import com.calvatro.finance.model.dto.retail.RetailMerchantSettlementDTO;
import com.calvatro.finance.model.dto.retail.RetailOrderCheckPoolDTO;
import com.calvatro.finance.model.dto.retail.RetailSettlementDetailDTO;
import com.calvatro.finance.model.dto.retail.RetailThirdBusinessBillDTO;
import com.calvatro.finance.model.dto.retail.SettlementStatisticsDTO;
import com.calvatro.finance.model.enums.retail.RetailCheckStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailImportEnum;
import com.calvatro.finance.model.enums.retail.RetailInputTypeEnum;
import com.calvatro.finance.model.enums.retail.RetailMdtCheckStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailTaskTypeEnum;
import com.calvatro.finance.model.enums.retail.RetailTransferEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailImportBatchVO;
import com.calvatro.finance.model.vo.RetailImportThirdAmountStatisticVO;
import com.calvatro.finance.model.vo.RetailOrderCheckPoolVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementItemVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementStatisticsVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantSettlementVO;
import com.calvatro.finance.model.vo.retail.RetailThirdBusinessBillVO;
import com.calvatro.finance.service.retail.RetailImportBatchService;
import com.calvatro.finance.service.retail.RetailImportReturnedOrderDetailService;
import com.calvatro.finance.service.retail.RetailImportThirdAmountStatisticService;
import com.calvatro.finance.service.retail.RetailInstructionsService;
import com.calvatro.finance.service.retail.RetailMerchantSettlementItemService;
import com.calvatro.finance.service.retail.RetailMerchantSettlementService;
import com.calvatro.finance.service.retail.RetailMerchantSettlementStatisticsService;
import com.calvatro.finance.service.retail.RetailOrderCheckPoolService;
import com.calvatro.finance.service.retail.RetailTaskService;
import com.calvatro.finance.service.retail.RetailThirdBusinessBillService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.constant.CommonConstant;
import ody.soa.finance.RetailService;
import ody.soa.finance.request.RetailBatchTransferRequest;
import ody.soa.finance.request.RetailCheckRequest;
import ody.soa.finance.request.RetailImportThirdDataRequest;
import ody.soa.finance.request.RetailQueryBatchReturnedRequest;
import ody.soa.finance.request.RetailQueryCheckTypeRequest;
import ody.soa.finance.request.RetailQueryCheckedDataByModuleRequest;
import ody.soa.finance.request.RetailQueryCheckedDataRequest;
import ody.soa.finance.request.RetailQuerySettlementDetailRequest;
import ody.soa.finance.request.RetailQuerySettlementRequest;
import ody.soa.finance.request.RetailQuerySettlementStatisticsRequest;
import ody.soa.finance.request.RetailQueryThirdAmountRequest;
import ody.soa.finance.request.RetailQueryThirdServiceSettlementFreeRequest;
import ody.soa.finance.request.RetailSettlementRequest;
import ody.soa.finance.response.RetailImportThirdDataResponse;
import ody.soa.finance.response.RetailQueryCheckedDataResponse;
import ody.soa.merchant.response.RetailCheckResponse;
import ody.soa.merchant.response.RetailQueryBatchReturnedResponse;
import ody.soa.merchant.response.RetailQuerySettlementDetailResponse;
import ody.soa.merchant.response.RetailQuerySettlementResponse;
import ody.soa.merchant.response.RetailQuerySettlementStatisticsResponse;
import ody.soa.merchant.response.RetailQueryThirdAmountResponse;
import ody.soa.merchant.response.RetailQueryThirdServiceSettlementFreeResponse;
import ody.soa.merchant.response.RetailSettlementResponse;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 零售 服务实现 类
 * </p>
 *
 */
@Service("retailService")
@SoaServiceRegister(interfaceClass = RetailService.class)
public class RetailServiceImpl implements RetailService {


    /**
     * Read from the platform.code.mdt property. Every public method compares the request's
     * platform code with this value using Objects.equals and returns 平台编码异常 on any mismatch.
     */
    @Value("${platform.code.mdt}")
    private String platformCodeMdt;

    /**
     * Runs the transactional returned and fee imports and pages the imported fee rows.
     */
    @Resource
    private RetailImportThirdAmountStatisticService retailImportThirdAmountStatisticService;

    /**
     * Answers duplicate-batch and in-progress-import questions for importThirdData and check, and
     * pages import batches.
     */
    @Resource
    private RetailImportBatchService retailImportBatchService;

    @Resource
    private RetailOrderCheckPoolService retailOrderCheckPoolService;

    @Resource
    private RetailThirdBusinessBillService retailThirdBusinessBillService;

    @Resource
    private RetailMerchantSettlementService retailMerchantSettlementService;

    @Resource
    private RetailMerchantSettlementStatisticsService retailMerchantSettlementStatisticsService;

    @Resource
    private RetailMerchantSettlementItemService retailMerchantSettlementItemService;

    @Resource
    private RetailInstructionsService retailInstructionsService;

    /**
     * Task lookups used as guards: a DOING PARENT, RETURN_CHECK or SETTLEMENT task blocks fee
     * imports, settlement and check, and a SUCCESS settlement task blocks a repeat settlement of
     * the same month.
     */
    @Resource
    private RetailTaskService retailTaskService;

    @Resource
    private RetailImportReturnedOrderDetailService retailImportReturnedOrderDetailService;


    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Validates a third-party import and routes it by type: RETURNED goes to
     * importReturnDataWithTx and every other supported type goes to importAmountDataWithTx. The
     * checks run in a fixed order (wrapper present, platform, non-empty list, known type, unused
     * batch number, row cap, in-progress guards), so the database existence queries run only for
     * requests that pass the cheap checks. For example, a RETURNED import of 300001 rows fails at
     * the returned cap, and a fee import of 5001 rows fails at the 5000 cap, before any task
     * lookup.
     */
    @Override
    public OutputDTO<RetailImportThirdDataResponse> importThirdData(InputDTO<RetailImportThirdDataRequest> requestInputDTO) {
        if (Objects.isNull(requestInputDTO)) {
            logger.error("importThirdData 请求参数为空");
            return SoaUtil.resultError("请求参数为空");
        }
        RetailImportThirdDataRequest data = requestInputDTO.getData();

        if(!Objects.equals(data.getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }

        // A null or empty list is rejected here, before the log line below calls size() on it.
        if (CollectionUtils.isEmpty(data.getList())) {
            return SoaUtil.resultError("导入数据不能为空");
        }
        logger.info("importThirdData 请求参数: type = {}, list Size = {} ", data.getType(), data.getList().size());
        Integer type = data.getType();

        // The type must be one of the keys returned by RetailImportEnum.getAllEnumKey(). Both the
        // returned and the fee branches depend on this check having passed.
        if (!RetailImportEnum.getAllEnumKey().contains(type)) {
            return SoaUtil.resultError("不支持该导入类型");
        }

        // Any existing batch with the same batchNo blocks the import, whatever its status or input
        // type. A batch number that was used by an earlier failed import therefore cannot be
        // reused.
        boolean exists = retailImportBatchService.exists(new Q().eq("batchNo", data.getBatchNo()));
        if(exists){
            return SoaUtil.resultError("导入的批次号重复");
        }

        // The row cap depends on the type: RETURNED allows up to 300000 rows and every other type
        // allows up to 5000. Because the test is strictly greater-than, exactly 300000 or exactly
        // 5000 rows are still accepted.
        if (Objects.equals(type, RetailImportEnum.RETURNED.getKey()) && data.getList().size() > 300000) {
            return SoaUtil.resultError("回款导入数据不能超过300000条");
        }

        if (!Objects.equals(type, RetailImportEnum.RETURNED.getKey()) && data.getList().size() > 5000) {
            return SoaUtil.resultError("费用导入数据不能超过5000条");
        }

        RetailImportThirdDataResponse response;
        if (Objects.equals(type, RetailImportEnum.RETURNED.getKey())) {
            // A returned import is blocked only by another DOING batch with the same inputType.
            // select("id") limits the existence query to the id column.
            boolean returnedDoing = retailImportBatchService.exists((new QueryParam().select("id")).eq("importStatus",TaskStatusEnum.DOING.getKey()).eq("inputType",type));
            if(returnedDoing){
                return SoaUtil.resultError("已有进行中的导入回款任务，请稍后再试");
            }

            response = retailImportThirdAmountStatisticService.importReturnDataWithTx(data);
        } else {
            // This query has no inputType filter, so a fee import waits for a DOING batch of any
            // type, including a running returned import. A returned import, by contrast, waits
            // only for returned imports.
            boolean feeDoing = retailImportBatchService.exists((new QueryParam().select("id")).eq("importStatus",TaskStatusEnum.DOING.getKey()));
            if(feeDoing){
                return SoaUtil.resultError("已有进行中的导入费用任务，请稍后再试");
            }

            // Fee imports also wait for any DOING PARENT, RETURN_CHECK or SETTLEMENT task.
            // Returned imports skip this task check. isExistTask receives null for its first two
            // parameters, so only the type array and the DOING status are given.
            Boolean isExistTask = retailTaskService.isExistTask(null, null,
                    new Integer[]{RetailTaskTypeEnum.PARENT.getKey(), RetailTaskTypeEnum.RETURN_CHECK.getKey(), RetailTaskTypeEnum.SETTLEMENT.getKey()},
                    TaskStatusEnum.DOING.getKey());
            // isExistTask returns a Boolean, and the if statement unboxes it. A null return would
            // therefore throw here instead of being treated as false.
            if (isExistTask) {
                return SoaUtil.resultError("拉取账单或核对或结算任务在执行");
            }

            response = retailImportThirdAmountStatisticService.importAmountDataWithTx(data);
        }
        return SoaUtil.resultSucess(response);
    }

    /**
     * Pages import batches for the caller, always restricted to the RETURNED input type. The
     * request's pageNum and pageSize become currentPage and itemsPerPage. Unlike querySettlement,
     * this method has no page-size cap.
     */
    @Override
    public OutputDTO<PageResponse<RetailQueryBatchReturnedResponse>> queryBatchReturned(InputDTO<RetailQueryBatchReturnedRequest> requestInputDTO) {
        logger.info("importThirdData 请求参数: {} ", JSONObject.toJSON(requestInputDTO));

        if(!Objects.equals(requestInputDTO.getData().getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }

        PageRequestVO<RetailImportBatchDTO> pageRequestDTO = new PageRequestVO<>();
        RetailImportBatchDTO dto = new RetailImportBatchDTO();
        BeanUtils.copyProperties(requestInputDTO.getData(), dto);
        // This runs after copyProperties, so RETURNED replaces any inputType that the copy may
        // have set from the request.
        dto.setInputType(RetailImportEnum.RETURNED.getKey());
        pageRequestDTO.setObj(dto);
        pageRequestDTO.setCurrentPage(requestInputDTO.getData().getPageNum());
        pageRequestDTO.setItemsPerPage(requestInputDTO.getData().getPageSize());
        PageVO<RetailImportBatchVO> vo = retailImportBatchService.listPage(pageRequestDTO);

        PageResponse<RetailQueryBatchReturnedResponse> re = new PageResponse<>();
        List<RetailQueryBatchReturnedResponse> response = Lists.newArrayList();
        // On an empty page, the list is set to a new empty ArrayList and the total is left at
        // PageResponse's default.
        if (CollectionUtils.isEmpty(vo.getList())) {
            re.setList(new ArrayList<>());
            return SoaUtil.resultSucess(re);
        }
        // Each batch VO is copied onto a response by matching property names and types. Response
        // properties with no matching source property stay unset.
        vo.getList().stream().map(e -> {
            RetailQueryBatchReturnedResponse rs = new RetailQueryBatchReturnedResponse();
            BeanUtils.copyProperties(e, rs);
            return rs;
        }).forEach(response::add);
        re.setList(response);
        re.setTotal(vo.getTotal());
        return SoaUtil.resultSucess(re);
    }

    /**
     * Starts one month's settlement asynchronously and returns at once with the generated task
     * code as batchNo. The response does not report whether the run succeeds. The guards run in
     * this order: platform, month present, operator not blank, no DOING PARENT, RETURN_CHECK or
     * SETTLEMENT task, and no SUCCESS settlement task for the same month.
     */
    @Override
    public OutputDTO<RetailSettlementResponse> settlement(InputDTO<RetailSettlementRequest> inputDTO) {
        logger.info("settlement : {}", JSONObject.toJSON(inputDTO));
        RetailSettlementRequest retailSettlementRequest = inputDTO.getData();
        Integer settlementMoth = inputDTO.getData().getSettlementMoth();
        String thirdOperator = inputDTO.getData().getThirdOperator();

        if(!Objects.equals(inputDTO.getData().getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }

        if (settlementMoth == null) {
            return SoaUtil.resultError("结算月份不能为空");
        }

        if(StringUtil.isBlank(thirdOperator)){
            return SoaUtil.resultError("操作人不能为空");
        }

        Boolean isExistTask = retailTaskService.isExistTask(null, null,
                new Integer[]{RetailTaskTypeEnum.PARENT.getKey(), RetailTaskTypeEnum.RETURN_CHECK.getKey(), RetailTaskTypeEnum.SETTLEMENT.getKey()},
                TaskStatusEnum.DOING.getKey());
        if (isExistTask) {
            return SoaUtil.resultError("已有任务在执行");
        }

        // The month is matched against the task content as its decimal string; for example,
        // settlementMoth 202403 matches content "202403". Only SUCCESS settlement tasks block the
        // request, so a month whose earlier settlement task has any other status can be submitted
        // again.
        QueryParam settlementMothExistParam = new Q().eq("status", TaskStatusEnum.SUCCESS.getKey())
                .eq("content", String.valueOf(settlementMoth))
                .eq("type", RetailTaskTypeEnum.SETTLEMENT.getKey());

        if (retailTaskService.exists(settlementMothExistParam)) {
            return SoaUtil.resultError("已存在此结算月份的结算任务");
        }

        // The task code is generated here, before dispatch, so it can be handed to asyncSettlement
        // and returned to the caller for tracking the run.
        String code = SequenceUtil.getSeqNo("RETAIL_TASK_CODE", "");
        // The company id is set both on the current SystemContext and on the request object. The
        // request object is what asyncSettlement receives.
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        retailSettlementRequest.setCompanyId(CommonConstant.COMPANY_ID);
        retailInstructionsService.asyncSettlement(retailSettlementRequest, code);
        RetailSettlementResponse response = new RetailSettlementResponse();
        response.setBatchNo(code);
        return SoaUtil.resultSucess(response);
    }

    /**
     * Pages merchant settlements with a page size of at most 1000. Most fields map one to one, but
     * productAmount becomes goodsAmount, merchantActivityAmount becomes sellerAmountShareCoupon,
     * and cost becomes fixedAmount. The month and the settlement time are reformatted as strings.
     */
    @Override
    public OutputDTO<PageResponse<RetailQuerySettlementResponse>> querySettlement(InputDTO<RetailQuerySettlementRequest> requestInputDTO) {
        logger.info("settlementList 请求参数:{}", JSONObject.toJSON(requestInputDTO));

        if(!Objects.equals(requestInputDTO.getData().getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }

        // Only sizes above 1000 are rejected, so exactly 1000 is allowed.
        if(requestInputDTO.getData().getPageSize().intValue()>1000){
            return SoaUtil.resultError("分页大小不能超过1000");
        }

        PageRequestVO<RetailMerchantSettlementDTO> pageRequestDTO = new PageRequestVO<>();
        RetailMerchantSettlementDTO dto = new RetailMerchantSettlementDTO();
        // Whatever the request carries is copied into the settlement DTO, so any request property
        // whose name matches a DTO property acts as a filter.
        if(requestInputDTO!=null && requestInputDTO.getData()!=null){
            BeanUtils.copyProperties(requestInputDTO.getData(), dto);
            pageRequestDTO.setObj(dto);
            pageRequestDTO.setCurrentPage(requestInputDTO.getData().getPageNum());
            pageRequestDTO.setItemsPerPage(requestInputDTO.getData().getPageSize());
        }
        PageVO<RetailMerchantSettlementVO> vo = retailMerchantSettlementService.listPage(pageRequestDTO);
        PageResponse<RetailQuerySettlementResponse> re = new PageResponse<RetailQuerySettlementResponse>();
        List<RetailQuerySettlementResponse> response = Lists.newArrayList();
        vo.getList().stream().map(e -> {
            RetailQuerySettlementResponse rs = new RetailQuerySettlementResponse();
            rs.setId(e.getId());
            rs.setCode(e.getCode());
            rs.setMerchantId(e.getMerchantId());
            rs.setThirdOrgCode(e.getThirdOrgCode());
            // The month's decimal text is split after four characters and joined with a hyphen;
            // for example, 202403 becomes "2024-03".
            rs.setSettlementMonth(String.valueOf(e.getSettlementMonth()).substring(0,4)+"-"+String.valueOf(e.getSettlementMonth()).substring(4));
            rs.setGoodsAmount(e.getProductAmount());
            rs.setSellerAmountShareCoupon(e.getMerchantActivityAmount());
            rs.setThirdPlatformServiceAmount(e.getThirdPlatformServiceAmount());
            rs.setTransportAmount(e.getTransportAmount());
            rs.setAgentAmount(e.getAgentAmount());
            rs.setPrescribeAmount(e.getPrescribeAmount());
            rs.setFreight(e.getFreight());
            rs.setOtherAmount(e.getOtherAmount());
            rs.setSettlementAmount(e.getSettlementAmount());
            rs.setFixedAmount(e.getCost());
            // Hutool's formatDateTime renders the time in the yyyy-MM-dd HH:mm:ss pattern.
            rs.setSettlementTime(DateUtil.formatDateTime(e.getSettlementTime()));
            return rs;
        }).forEach(response::add);
        re.setList(response);
        re.setTotal(vo.getTotal());
        return SoaUtil.resultSucess(re);
    }

    /**
     * Returns per-channel statistics for one settlement code as a plain list, with no paging.
     * isAgent is passed through as given, so it may be null.
     */
    @Override
    public OutputDTO<List<RetailQuerySettlementStatisticsResponse>> querySettlementStatistics(InputDTO<RetailQuerySettlementStatisticsRequest> requestInputDTO) {
        logger.info("settlementStatistics 请求参数:{}", JSONObject.toJSON(requestInputDTO));
        if(!Objects.equals(requestInputDTO.getData().getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }
        String code = requestInputDTO.getData().getCode();
        if(StringUtil.isBlank(code)){
            return SoaUtil.resultError("结算单编号不能为空");
        }
        SettlementStatisticsDTO requestDTO = new SettlementStatisticsDTO();
        requestDTO.setCode(requestInputDTO.getData().getCode());
        requestDTO.setIsAgent(requestInputDTO.getData().getIsAgent());
        // Only code and isAgent reach the statistics query; every other request property is
        // ignored.
        List<RetailMerchantSettlementStatisticsVO> vo = retailMerchantSettlementStatisticsService.list(requestDTO);
        List<RetailQuerySettlementStatisticsResponse> response = Lists.newArrayList();
        vo.stream().map(e -> {
            RetailQuerySettlementStatisticsResponse rs = new RetailQuerySettlementStatisticsResponse();
            rs.setChannelCode(e.getChannelCode());
            rs.setChannelName(e.getChannelName());
            rs.setGoodsAmount(e.getProductAmount());
            rs.setSellerAmountShareCoupon(e.getMerchantActivityAmount());
            rs.setAgentAmount(e.getAgentAmount());
            rs.setThirdPlatformServiceAmount(e.getThirdPlatformServiceAmount());
            rs.setPrescribeAmount(e.getPrescribeAmount());
            rs.setTransportAmoun(e.getTransportAmount());
            rs.setOtherAmount(e.getOtherAmount());
            rs.setPayTotal(e.getPayTotal());
            rs.setCost(e.getCost());
            rs.setFreight(e.getFreight());
            // returnedAmount from the VO is exposed as returnAmount, and productAmount and
            // merchantActivityAmount are renamed as in querySettlement.
            rs.setReturnAmount(e.getReturnedAmount());
            return rs;
        }).forEach(response::add);
        return SoaUtil.resultSucess(response);
    }

    /**
     * Pages the item rows of one settlement. The code must not be blank and the page size must be
     * at most 1000. The whole request is copied into the detail DTO, so matching request
     * properties act as further filters. Each item is mapped with the same amount renames as
     * querySettlement; cost and remark pass through.
     */
    @Override
    public OutputDTO<PageResponse<RetailQuerySettlementDetailResponse>> querySettlementDetail(InputDTO<RetailQuerySettlementDetailRequest> requestInputDTO) {
        logger.info("settlementDetail 请求参数:{}", JSONObject.toJSON(requestInputDTO));
        if(!Objects.equals(requestInputDTO.getData().getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }
        String code = requestInputDTO.getData().getCode();
        if(StringUtil.isBlank(code)){
            return SoaUtil.resultError("结算单编号不能为空");
        }
        // Exactly 1000 passes; only larger sizes are rejected.
        if(requestInputDTO.getData().getPageSize().intValue()>1000){
            return SoaUtil.resultError("分页大小不能超过1000");
        }

        PageRequestVO<RetailSettlementDetailDTO> pageRequestDTO = new PageRequestVO<>();
        RetailSettlementDetailDTO dto = new RetailSettlementDetailDTO();
        if(requestInputDTO!=null && requestInputDTO.getData()!=null){
            BeanUtils.copyProperties(requestInputDTO.getData(), dto);
            pageRequestDTO.setObj(dto);
            pageRequestDTO.setCurrentPage(requestInputDTO.getData().getPageNum());
            pageRequestDTO.setItemsPerPage(requestInputDTO.getData().getPageSize());
        }
        PageVO<RetailMerchantSettlementItemVO> vo = retailMerchantSettlementItemService.listPage(pageRequestDTO);

        PageResponse<RetailQuerySettlementDetailResponse> re = new PageResponse<>();
        List<RetailQuerySettlementDetailResponse> response = Lists.newArrayList();
        vo.getList().stream().map(e -> {
            RetailQuerySettlementDetailResponse rs = new RetailQuerySettlementDetailResponse();
            rs.setId(e.getId());
            rs.setCode(e.getCode());
            rs.setChannelCode(e.getChannelCode());
            rs.setChannelName(e.getChannelName());
            rs.setMerchantId(e.getMerchantId());
            rs.setThirdOrgCode(e.getThirdOrgCode());
            rs.setOrderCode(e.getOrderCode());
            rs.setOutOrderCode(e.getOutOrderCode());
            rs.setReturnCode(e.getReturnCode());
            rs.setOutReturnCode(e.getOutReturnCode());
            rs.setOrderType(e.getOrderType());
            rs.setGoodsAmount(e.getProductAmount());
            rs.setSellerAmountShareCoupon(e.getMerchantActivityAmount());
            rs.setThirdPlatformServiceAmount(e.getThirdPlatformServiceAmount());
            rs.setFreight(e.getFreight());
            rs.setTransportAmount(e.getTransportAmount());
            rs.setAgentAmount(e.getAgentAmount());
            rs.setPrescribeAmount(e.getPrescribeAmount());
            rs.setOtherAmount(e.getOtherAmount());
            rs.setSettlementAmount(e.getSettlementAmount());
            rs.setCost(e.getCost());
            rs.setRemark(e.getRemark());
            return rs;
        }).forEach(response::add);
        re.setList(response);
        re.setTotal(vo.getTotal());
        return SoaUtil.resultSucess(re);
    }

    /**
     * 费用查询
     *
     * @param requestInputDTO
     * @return
     */
    @Override
    public OutputDTO<PageResponse<RetailQueryThirdAmountResponse>> queryThirdAmount(InputDTO<RetailQueryThirdAmountRequest> requestInputDTO) {

        // This fee query has no request logging and no page-size cap. Every matching request
        // property is copied into the statistic DTO and used as a filter.
        if(!Objects.equals(requestInputDTO.getData().getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }

        RetailImportThirdAmountStatisticDTO dto = new RetailImportThirdAmountStatisticDTO();
        BeanUtils.copyProperties(requestInputDTO.getData(), dto);
        PageResponse<RetailQueryThirdAmountResponse> re = new PageResponse<>();
        PageRequestVO<RetailImportThirdAmountStatisticDTO> pageRequestDTO = new PageRequestVO<>();
        pageRequestDTO.setObj(dto);
        pageRequestDTO.setCurrentPage(requestInputDTO.getData().getPageNum());
        pageRequestDTO.setItemsPerPage(requestInputDTO.getData().getPageSize());
        PageVO<RetailImportThirdAmountStatisticVO> vo = retailImportThirdAmountStatisticService.listPage(pageRequestDTO);
        List<RetailQueryThirdAmountResponse> response = Lists.newArrayList();
        // On an empty page, re is returned without setting a list or a total, so both keep
        // PageResponse's defaults. queryBatchReturned, by contrast, sets an empty list.
        if (CollectionUtils.isEmpty(vo.getList())) {
            return SoaUtil.resultSucess(re);
        }
        vo.getList().stream().map(e -> {
            RetailQueryThirdAmountResponse rs = new RetailQueryThirdAmountResponse();
            BeanUtils.copyProperties(e, rs);
            return rs;
        }).forEach(response::add);

        re.setList(response);
        re.setTotal(vo.getTotal());
        return SoaUtil.resultSucess(re);
    }


    /**
     * Moves a set of check-pool records in bulk. The type must be a key of
     * RetailTransferEnum.getAllTypes() and codes must not be empty. The request is refused while
     * any listed task type is DOING. Otherwise the request is copied into a DTO and
     * updateBatchTransferWithTx runs. The method returns true once that call returns; its own
     * return value is not inspected.
     */
    @Override
    public OutputDTO<Boolean> batchTransfer(InputDTO<RetailBatchTransferRequest> requestInputDTO) {
        RetailBatchTransferRequest data = requestInputDTO.getData();
        logger.info("batchTransfer : {}", JSONObject.toJSON(requestInputDTO));
        if(!Objects.equals(data.getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }

        if (!RetailTransferEnum.getAllTypes().containsKey(data.getType())) {
            return SoaUtil.resultError("不支持该类型操作");
        }

        if (CollectionUtils.isEmpty(data.getCodes())) {
            return SoaUtil.resultError("code不能为空");
        }

        // This guard includes MATCH_CHECK, which the isExistTask calls in importThirdData,
        // settlement and check do not. A running match check therefore blocks batch transfers but
        // not those operations.
        List<Integer> taskTypeList = Lists.newArrayList(RetailTaskTypeEnum.MATCH_CHECK.getKey(),
                RetailTaskTypeEnum.RETURN_CHECK.getKey(),RetailTaskTypeEnum.SETTLEMENT.getKey(),RetailTaskTypeEnum.PARENT.getKey());
        QueryParam existDoingParam = new Q().eq("status", TaskStatusEnum.DOING.getKey()).in("type", taskTypeList);
        if (retailTaskService.exists(existDoingParam)) {
            return SoaUtil.resultError("已有其他任务在执行");
        }
        RetailBatchTransferDTO retailBatchTransferDTO = new RetailBatchTransferDTO();
        BeanUtils.copyProperties(data,retailBatchTransferDTO);
        retailOrderCheckPoolService.updateBatchTransferWithTx(retailBatchTransferDTO);
        return SoaUtil.resultSucess(true);
    }

    /**
     * 回款发起核对
     *
     * @param requestInputDTO
     * @return
     */
    @Override
    public OutputDTO<List<RetailCheckResponse>> check(InputDTO<RetailCheckRequest> requestInputDTO) {
        // Before dispatching the asynchronous check, the method validates the platform, the batch
        // numbers and the operator, applies the DOING task guard, and then looks for
        // already-checked batches. Batch numbers that match no successfully imported returned
        // batch are neither reported nor rejected here.
        logger.info("check : {}", JSONObject.toJSON(requestInputDTO));
        RetailCheckRequest retailCheckRequest = requestInputDTO.getData();
        String thirdOperator = requestInputDTO.getData().getThirdOperator();
        if(!Objects.equals(requestInputDTO.getData().getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }
        List<String> batchNos = retailCheckRequest.getBatchNos();
        if(batchNos==null || batchNos.isEmpty()){
            return SoaUtil.resultError("批次号不能为空");
        }

        if(StringUtil.isBlank(thirdOperator)){
            return SoaUtil.resultError("操作人不能为空");
        }

        Boolean isExistTask = retailTaskService.isExistTask(null, null,
                new Integer[]{RetailTaskTypeEnum.PARENT.getKey(), RetailTaskTypeEnum.RETURN_CHECK.getKey(), RetailTaskTypeEnum.SETTLEMENT.getKey()},
                TaskStatusEnum.DOING.getKey());
        if (isExistTask) {
            return SoaUtil.resultError("已有任务在执行");
        }

        QueryParam existsQueryParam = new Q()
                .selects("id", "batchNo", "checkStatus")
                .in("batchNo",batchNos)
                .eq("importStatus",TaskStatusEnum.SUCCESS.getKey())
                .neq("checkStatus",TaskStatusEnum.TODO.getKey())
                .eq("inputType", RetailInputTypeEnum.RETURN_ORDER_IMPORT.getKey());
        List<RetailImportBatchVO> retailImportBatchVOS = retailImportBatchService.list(existsQueryParam);
        List<RetailCheckResponse> retailCheckResponses = new ArrayList<>();
        if(!CollectionUtils.isEmpty(retailImportBatchVOS)) {
            retailCheckResponses = retailImportBatchVOS.stream().map(retailImportBatchVO -> {
                RetailCheckResponse retailCheckResponse = new RetailCheckResponse();
                retailCheckResponse.setBatchNo(retailImportBatchVO.getBatchNo());
                retailCheckResponse.setCheckStatus(retailImportBatchVO.getCheckStatus());
                return retailCheckResponse;
            }).collect(Collectors.toList());
            // One blocking batch fails the whole request. The error carries code "1" and the
            // batchNo and checkStatus of every blocking batch, so the caller can see which ones to
            // drop.
            return SoaUtil.resultError("核对失败", "1", retailCheckResponses);
        }

        // As in settlement, the company id goes on both the SystemContext and the request that
        // asyncCheck receives.
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        retailCheckRequest.setCompanyId(CommonConstant.COMPANY_ID);
        retailInstructionsService.asyncCheck(retailCheckRequest);

        // On this path retailCheckResponses is still the empty list created above, so success
        // always returns an empty list.
        return SoaUtil.resultSucess(retailCheckResponses);
    }

    /**
     * 查询核对后展示数据
     *
     * @param requestInputDTO
     * @return
     */
    @Override
    public OutputDTO<PageResponse<RetailQueryCheckedDataResponse>> queryCheckedData(InputDTO<RetailQueryCheckedDataRequest> requestInputDTO) {
        // Pages check-pool rows filtered by the copied request. checkStatus is required:
        // ObjectUtils.isEmpty treats null, and empty strings, arrays, collections and maps, as
        // missing. There is no page-size cap here.
        logger.info("queryCheckedData : {}", JSONObject.toJSON(requestInputDTO));
        if(!Objects.equals(requestInputDTO.getData().getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }
        if (ObjectUtils.isEmpty(requestInputDTO.getData().getCheckStatus())) {
            return SoaUtil.resultError("核对状态异常");
        }
        RetailOrderCheckPoolDTO dto = new RetailOrderCheckPoolDTO();
        PageResponse<RetailQueryCheckedDataResponse> re = new PageResponse<>();
        BeanUtils.copyProperties(requestInputDTO.getData(), dto);
        PageRequestVO<RetailOrderCheckPoolDTO> pageRequestDTO = new PageRequestVO<>();
        pageRequestDTO.setObj(dto);
        pageRequestDTO.setCurrentPage(requestInputDTO.getData().getPageNum());
        pageRequestDTO.setItemsPerPage(requestInputDTO.getData().getPageSize());
        PageVO<RetailOrderCheckPoolVO> vo = retailOrderCheckPoolService.listPage(pageRequestDTO);
        List<RetailQueryCheckedDataResponse> response = Lists.newArrayList();
        vo.getList().stream().map(e -> {
            RetailQueryCheckedDataResponse rs = new RetailQueryCheckedDataResponse();
            BeanUtils.copyProperties(e, rs);
            // billDate is exposed as settlementDate. The copy by matching names does not set it,
            // so it is set explicitly after copyProperties.
            rs.setSettlementDate(e.getBillDate());
            return rs;
        }).forEach(response::add);
        re.setList(response);
        re.setTotal(vo.getTotal());
        return SoaUtil.resultSucess(re);
    }

    /**
     * Pages check-pool rows for one module type. The module type must be present and must be a key
     * of RetailMdtCheckStatusEnum, and the page size must be at most 1000. For the four module
     * types listed below, a bill-date range is also required; all other valid module types skip
     * the date check. Rows come from queryCheckedDataByModuleListPage and are mapped as in
     * queryCheckedData.
     */
    @Override
    public OutputDTO<PageResponse<RetailQueryCheckedDataResponse>> queryCheckedDataByModule(InputDTO<RetailQueryCheckedDataByModuleRequest> requestInputDTO) {
        logger.info("queryCheckedDataByModule : {}", JSONObject.toJSON(requestInputDTO));
        if(!Objects.equals(requestInputDTO.getData().getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }
        if (ObjectUtils.isEmpty(requestInputDTO.getData().getModuleType())) {
            return SoaUtil.resultError("模块类型为空");
        }

        Integer modelType = requestInputDTO.getData().getModuleType();
        if (!RetailMdtCheckStatusEnum.getAllEnumKey().contains(modelType)) {
            return SoaUtil.resultError("模块类型不存在");
        }

        if(requestInputDTO.getData().getPageSize().intValue()>1000){
            return SoaUtil.resultError("分页大小不能超过1000");
        }

        List<Integer> integers = Arrays.asList(RetailMdtCheckStatusEnum.FALSE_SIDE.getKey(),
                RetailMdtCheckStatusEnum.TRUE_SIDE.getKey(),
                RetailMdtCheckStatusEnum.CHECK_TRUE.getKey(),
                RetailMdtCheckStatusEnum.NOT_SETTLEMENT.getKey());
        if (integers.contains(modelType)) {
            // A false result from DateUtils.timeInterval with the limit 180 is reported to the
            // caller as missing dates or a span longer than 180 days.
            if (!DateUtils.timeInterval(requestInputDTO.getData().getBillDateStart(), requestInputDTO.getData().getBillDateEnd(), 180)) {
                return SoaUtil.resultError("时间参数为空或时间间隔超过180天");
            }
        }

        RetailOrderCheckPoolDTO dto = new RetailOrderCheckPoolDTO();
        PageResponse<RetailQueryCheckedDataResponse> re = new PageResponse<>();
        // This method copies the request with BeanCopierUtils.copy instead of Spring's
        // BeanUtils.copyProperties, which the other methods use.
        BeanCopierUtils.copy(requestInputDTO.getData(),dto);
        PageRequestVO<RetailOrderCheckPoolDTO> pageRequestDTO = new PageRequestVO<>();
        pageRequestDTO.setObj(dto);
        pageRequestDTO.setCurrentPage(requestInputDTO.getData().getPageNum());
        pageRequestDTO.setItemsPerPage(requestInputDTO.getData().getPageSize());
        PageVO<RetailOrderCheckPoolVO> vo = retailOrderCheckPoolService.queryCheckedDataByModuleListPage(pageRequestDTO);
        List<RetailQueryCheckedDataResponse> response = Lists.newArrayList();
        vo.getList().stream().map(e -> {
            RetailQueryCheckedDataResponse rs = new RetailQueryCheckedDataResponse();
            BeanUtils.copyProperties(e, rs);
            rs.setSettlementDate(e.getBillDate());
            return rs;
        }).forEach(response::add);
        re.setList(response);
        re.setTotal(vo.getTotal());
        return SoaUtil.resultSucess(re);
    }

    @Override
    public OutputDTO<PageResponse<RetailQueryThirdServiceSettlementFreeResponse>> queryThirdServiceSettlementFreeByOutOrderCode(InputDTO<RetailQueryThirdServiceSettlementFreeRequest> requestInputDTO) {
         logger.info("queryThirdServiceSettlementFreeByOutOrderCode : {}", JSONObject.toJSON(requestInputDTO));
        // This method checks the wrapper and its data for null before reading the platform code.
        if(ObjectUtils.isEmpty(requestInputDTO) || ObjectUtils.isEmpty(requestInputDTO.getData())){
            return SoaUtil.resultError("缺少必填参数");
        }

        if(!Objects.equals(requestInputDTO.getData().getPlatformCode(), platformCodeMdt)){
            return SoaUtil.resultError("平台编码异常");
        }

        if(ObjectUtils.isEmpty(requestInputDTO.getData().getOutOrderCodes())){
            return SoaUtil.resultError("缺少必填参数-外部订单号");
        }

        // Between 1 and 500 outer order codes are accepted; exactly 500 passes.
        if(requestInputDTO.getData().getOutOrderCodes().size()>500){
            return SoaUtil.resultError("外部订单号超过最大数量限制:500");
        }

        RetailThirdBusinessBillDTO dto = new RetailThirdBusinessBillDTO();
        RetailQueryThirdServiceSettlementFreeRequest data = requestInputDTO.getData();
        // Only the outer order codes reach the bill query. The request supplies no paging values,
        // and the response total comes from the PageVO that outOrderCodeQuery returns.
        dto.setOutOrderCodes(data.getOutOrderCodes());
        PageVO<RetailThirdBusinessBillVO> vo = retailThirdBusinessBillService.outOrderCodeQuery(dto);

        PageResponse<RetailQueryThirdServiceSettlementFreeResponse> re = new PageResponse<>();
        // Each bill contributes only outOrderCode, serviceAmount and settlementAmount to the
        // response.
        List<RetailQueryThirdServiceSettlementFreeResponse> response = vo.getList().stream().map(e -> {
            RetailQueryThirdServiceSettlementFreeResponse rs = new RetailQueryThirdServiceSettlementFreeResponse();
            rs.setOutOrderCode(e.getOutOrderCode());
            rs.setServiceAmount(e.getServiceAmount());
            rs.setSettlementAmount(e.getSettlementAmount());
            return rs;
        }).collect(Collectors.toList());
        re.setList(response);
        re.setTotal(vo.getTotal());
        logger.info("queryThirdServiceSettlementFreeByOutOrderCode result : {}", JSONObject.toJSON(response));
        return SoaUtil.resultSucess(re);
    }

    /**
     * Returns the key-to-text map from RetailCheckStatusEnum.toMap(). The platform code is the
     * only check, and there is no database access.
     */
    @Override
    public OutputDTO<Map<Integer, String>> queryCheckType(InputDTO<RetailQueryCheckTypeRequest> requestInputDTO) {
        logger.info("queryCheckType : {}", JSONObject.toJSON(requestInputDTO));
        if (!Objects.equals(requestInputDTO.getData().getPlatformCode(), platformCodeMdt)) {
            return SoaUtil.resultError("平台编码异常");
        }
        Map<Integer, String> integerStringMap = RetailCheckStatusEnum.toMap();
        logger.info("queryCheckType result:{}", JSON.toJSONString(integerStringMap));
        return SoaUtil.resultSucess(integerStringMap);
    }
}
