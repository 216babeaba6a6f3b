/*
 * Answers contract price queries and runs an automatic refund sweep over SOA. Both query methods
 * take the company id from the envelope (or SystemContext), validate the request and flatten it
 * with combineParam into one ContractProductDTO. ContractManage then returns contract rows, and
 * changeResultParam fills any gap with category and brand relation prices scaled by a discount
 * rate. autoRefund groups its configs by trigger minutes and pages refund detail rows for each
 * group. It then checks each order's source channel through an OMS SOA call and batch-updates the
 * matching rows' statuses.
 */
package com.calvatro.finance.service.cap;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.ContractCategoryBrandRelationService;
import com.calvatro.finance.business.manage.cap.refund.RefundManage;
import com.calvatro.finance.business.manage.customer.ContractManage;
import com.calvatro.finance.model.dto.customer.ContractDTO;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.po.cap.refund.CapRefundDetailPO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.page.Pagination;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.finance.ContractService;
import ody.soa.finance.request.ContractQueryContractByParamRequest;
import ody.soa.finance.request.ContractQueryContractPriceRequest;
import ody.soa.finance.request.RefundAutoRefundRequest;
import ody.soa.finance.response.ContractQueryContractByParamResponse;
import ody.soa.finance.response.ContractQueryContractPriceResponse;
import ody.soa.oms.request.OrderQueryGetOrderRequest;
import ody.soa.oms.response.OrderQueryGetOrderResponse;
import ody.soa.util.DeepCopier;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractService")
@SoaServiceRegister(interfaceClass = ContractService.class)
public class ContractServiceImpl implements ContractService {

    private static final Logger logger = LogUtils.getLogger(ContractServiceImpl.class);

    private final static Integer REQ_MAX_SIZE = 500;

    /**
     * Applied by combineParam when the request carries no currency code; it is written back onto
     * the passed ContractDTO.
     */
    private static final String DEFAULT_CURRENCY_CODE = "CNY";

    @Autowired
    private ContractManage contractManage;

    @Autowired
    private ContractCategoryBrandRelationService contractCategoryBrandRelationService;

    @Resource(name = "refundManage")
    private RefundManage refundManage;

    @Override
    public OutputDTO<List<ContractQueryContractByParamResponse>> queryContractByParam(InputDTO<ContractQueryContractByParamRequest> param) {
        // The envelope's company id wins: it is filled from SystemContext only when absent, then
        // copied over whatever company id the request data holds.
        if (param.getCompanyId() == null) {
            param.setCompanyId(SystemContext.getCompanyId());
        }
        ContractQueryContractByParamRequest contract = param.getData();
        if (contract != null) {
            contract.setCompanyId(param.getCompanyId());
        }
        logger.info("入参：{}", JSON.toJSONString(param));
        // Each validation failure returns an error output with code "-1" and stops before any
        // query runs.
        if (contract == null) {
            return SoaUtil.resultError("查询参数为空", "-1");
        }
        if (contract.getMerchantId() == null) {
            return SoaUtil.resultError("merchantId为空", "-1");
        }
        // Either the customer id or the customer code is enough to identify the customer.
        if (contract.getCustomerId() == null && contract.getCustomerCode() == null) {
            return SoaUtil.resultError("客户信息为空", "-1");
        }
        if (CollectionUtils.isEmpty(contract.getContractProducts())) {
            return SoaUtil.resultError("查询商品参数为空", "-1");
        }
        // One product without an mpId rejects the whole request; no partial lookup is attempted.
        for (ContractQueryContractByParamRequest.ContractProductDTO contractProduct:contract.getContractProducts()) {
            if (contractProduct.getMpId() == null) {
                return SoaUtil.resultError("查询商品id为空", "-1");
            }
        }
        List<ContractQueryContractByParamRequest.ContractProductDTO> merchantProductInfoList = contract.getContractProducts();

        // Unlike queryContractPrice, this path does not derive categoryId from fullIdPath, so the
        // category fallback only sees category ids the caller already supplied.
        ContractProductDTO contractProduct = combineParam(contract.copyTo(ContractDTO.class));
        List<ContractProductDTO> productList = contractManage.queryContractList(contractProduct);
        // The request's product entries are deep-copied into ContractProductDTO because
        // changeResultParam reads mpId, categoryId, brandId and prices from that type.
        List<ContractProductDTO> resultList = changeResultParam(productList, DeepCopier.copy(merchantProductInfoList, ContractProductDTO.class), contractProduct);

        logger.info("出参：{}", JSON.toJSONString(resultList));
        return SoaUtil.resultSucess(DeepCopier.copy(resultList, ContractQueryContractByParamResponse.class));
    }

    @Override
    public OutputDTO<List<ContractQueryContractPriceResponse>> queryContractPrice(InputDTO<ContractQueryContractPriceRequest> param) {
        if (param.getCompanyId() == null) {
            param.setCompanyId(SystemContext.getCompanyId());
        }
        // A null payload yields a null contractPrice, which is rejected just below after the input
        // is logged.
        ContractDTO contractPrice = param.getData() == null ? null : param.getData().copyTo(ContractDTO.class);
        if (contractPrice != null) {
            contractPrice.setCompanyId(param.getCompanyId());
        }
        logger.info("入参：{}", JSON.toJSONString(param));
        if (contractPrice == null) {
            return SoaUtil.resultError("查询参数为空", "-1");
        }
        if (contractPrice.getMerchantId() == null) {
            return SoaUtil.resultError("merchantId为空", "-1");
        }
        if (contractPrice.getCustomerId() == null && contractPrice.getCustomerCode() == null) {
            return SoaUtil.resultError("客户信息为空", "-1");
        }
        if (CollectionUtils.isEmpty(contractPrice.getContractProducts())) {
            return SoaUtil.resultError("查询商品参数为空", "-1");
        }
        for (ContractProductDTO contractProduct:contractPrice.getContractProducts()) {
            if (contractProduct.getMpId() == null) {
                return SoaUtil.resultError("查询商品id为空", "-1");
            }
            // The second '>'-separated segment becomes the categoryId and replaces any given one.
            // For example, "10>205>3071" gives 205. StringUtils.split drops empty tokens, so
            // ">205" yields one element and is left unchanged. A non-numeric segment makes
            // Long.parseLong throw NumberFormatException out of the method.
            if(StringUtils.isNotBlank(contractProduct.getFullIdPath())){
                String [] categoryIdArray  = StringUtils.split(contractProduct.getFullIdPath(),">");
                if(categoryIdArray.length > 1 && categoryIdArray[1] != null){
                    contractProduct.setCategoryId(Long.parseLong(categoryIdArray[1]));
                }
            }
        }
        // Read after the loop above, so these product objects already carry the derived category
        // ids that both combineParam and the fallback use.
        List<ContractProductDTO> merchantProductInfoList = contractPrice.getContractProducts();
        ContractProductDTO contractProduct = combineParam(contractPrice);
        List<ContractProductDTO> productList = contractManage.queryContractList(contractProduct);
        List<ContractProductDTO> resultList = changeResultParam(productList, merchantProductInfoList, contractProduct);
        logger.info("出参：{}", JSON.toJSONString(resultList));
        return SoaUtil.resultSucess(DeepCopier.copy(resultList, ContractQueryContractPriceResponse.class));
    }

    /**
     *
     * @Description: 转换出参
     * @Param productList 服务出参
     * @Param merchantProductInfoList 服务入参 商品信息
     * @Param contractProductDTO 服务出参 中间参数
     **/
    private List<ContractProductDTO> changeResultParam(List<ContractProductDTO> productList, List<ContractProductDTO> merchantProductInfoList, ContractProductDTO contractProductDTO){
        // The contract rows are returned as they are when their count equals the number of
        // requested mpIds. Otherwise relation prices are added. Only counts are compared, not ids:
        // with two requested mpIds, two rows for the first one count as a full hit.
        List<ContractProductDTO> resultList = Lists.newArrayList();
        int mpIdSize = contractProductDTO.getMpIdList().size();
        int resultListSize = productList.size();
        // Collectors.toMap throws IllegalStateException if two requested products share an mpId.
        Map<Long, ContractProductDTO> merchantProductMap = merchantProductInfoList.stream().collect(Collectors.toMap(ContractProductDTO::getMpId, Function.identity()));
        //全部命中时直接返回；部分命中或未命中时用类目品牌关系表补充
        if(mpIdSize != resultListSize){
            // On a partial hit the relation query is narrowed to the missed products' category and
            // brand ids. On no hit at all, resultList stays a fresh empty list and the query keeps
            // the full id lists from combineParam.
            if(resultListSize != 0){
                List<ContractProductDTO> merchantProductRequestList = Lists.newArrayList();
                Set<Long>  existsMpIdSet = productList.stream().map(ContractProductDTO::getMpId).distinct().collect(Collectors.toSet());
                for (ContractProductDTO contractProductResultDTO:  merchantProductInfoList){
                    if(!existsMpIdSet.contains(contractProductResultDTO.getMpId())){
                        merchantProductRequestList.add(merchantProductMap.get(contractProductResultDTO.getMpId()));
                    }
                }
                // This mutates the shared query object, so the relation lookup below sees only the
                // ids of products that had no contract row. Products without a category or brand
                // id add nothing here.
                contractProductDTO.setCategoryIdList(merchantProductRequestList.stream().filter(it -> it.getCategoryId() != null).map(ContractProductDTO::getCategoryId).collect(Collectors.toList()));
                contractProductDTO.setBrandIdList(merchantProductRequestList.stream().filter(it -> it.getBrandId() != null).map(ContractProductDTO::getBrandId).collect(Collectors.toList()));
                // resultList now points to the list returned by ContractManage, so the relation
                // entries below are appended to that same list.
                resultList = productList;
            }
            List<ContractProductDTO> categoryBrandRelationList =  contractCategoryBrandRelationService.queryContractCategoryBrandRelationList(contractProductDTO);
            if(CollectionUtils.isNotEmpty(categoryBrandRelationList)){
                Map<String, ContractProductDTO> relationMap = Maps.newHashMap();
                for(ContractProductDTO categoryBrandRelationDTO: categoryBrandRelationList){
                    // The key joins category and brand ids as text; for example, 12 and 345 give
                    // "12345". A later relation with the same key replaces an earlier one.
                    relationMap.put(categoryBrandRelationDTO.getCategoryId()+ "" + categoryBrandRelationDTO.getBrandId(), categoryBrandRelationDTO);
                }
                // Every requested product is checked, not just the missed ones. Any product whose
                // category and brand pair is among the returned relations gets a relation entry,
                // and one missing either id is skipped.
                for(ContractProductDTO resultContractProductDTO: merchantProductInfoList){
                    if(resultContractProductDTO.getCategoryId() != null && resultContractProductDTO.getBrandId() != null){
                        ContractProductDTO addContractProductDTO = relationMap.get(resultContractProductDTO.getCategoryId() + "" + resultContractProductDTO.getBrandId());
                        if (addContractProductDTO != null){
                            addContractProductDTO.setMpId(resultContractProductDTO.getMpId());
                            // discountRate holds a percentage. For example, 85 becomes 0.85, and a
                            // 200.00 unit price turns into 170.0000. Dividing by 100 always
                            // terminates, so BigDecimal.divide without a scale does not throw
                            // here.
                            BigDecimal discountRate = addContractProductDTO.getDiscountRate().divide(new BigDecimal(100));
                            // A price is replaced only when the request supplied it; otherwise the
                            // relation's own value stays on the entry.
                            if(resultContractProductDTO.getSaleWithTaxUnitAmt() != null){
                                addContractProductDTO.setSaleWithTaxUnitAmt(resultContractProductDTO.getSaleWithTaxUnitAmt().multiply(discountRate));
                            }
                            if(resultContractProductDTO.getSaleWithoutTaxUnitAmt() != null){
                                addContractProductDTO.setSaleWithoutTaxUnitAmt(resultContractProductDTO.getSaleWithoutTaxUnitAmt().multiply(discountRate));
                            }
                            resultList.add(addContractProductDTO);
                        }

                    }
                }
            }
        }else{
            // On a full hit the contract rows go back without any relation lookup.
            resultList = productList;
        }
        return resultList;
    }
    /**
     *
     * @Description: 合并参数
     * @Param contractDTO 协议
     **/
    private ContractProductDTO combineParam(ContractDTO contractDTO){
        // The default currency is set on the input ContractDTO itself, so the caller's object
        // changes too.
        if(contractDTO.getCurrencyCode() == null){
            contractDTO.setCurrencyCode(DEFAULT_CURRENCY_CODE);
        }
        ContractProductDTO contractProductDTO = new ContractProductDTO();
        contractProductDTO.setContractCode(contractDTO.getContractCode());
        contractProductDTO.setMerchantId(contractDTO.getMerchantId());
        contractProductDTO.setCustomerId(contractDTO.getCustomerId());
        contractProductDTO.setCustomerCode(contractDTO.getCustomerCode());
        contractProductDTO.setCurrencyCode(contractDTO.getCurrencyCode());
        contractProductDTO.setCompanyId(contractDTO.getCompanyId());
        // One mpId per product, duplicates included; the size of this list is what
        // changeResultParam compares against the number of contract rows.
        contractProductDTO.setMpIdList(contractDTO.getContractProducts().stream().map(ContractProductDTO::getMpId).collect(Collectors.toList()));
        // Null category and brand ids are dropped, so these lists can be shorter than mpIdList and
        // are not aligned with it by index.
        contractProductDTO.setCategoryIdList(contractDTO.getContractProducts().stream().filter(it -> it.getCategoryId() != null).map(ContractProductDTO::getCategoryId).collect(Collectors.toList()));
        contractProductDTO.setBrandIdList(contractDTO.getContractProducts().stream().filter(it -> it.getBrandId() != null).map(ContractProductDTO::getBrandId).collect(Collectors.toList()));
        return contractProductDTO;
    }

    @Override
    public OutputDTO<?> autoRefund(InputDTO<RefundAutoRefundRequest> inputDTO) {
        logger.info("审核退款进入：{}", JSON.toJSONString(inputDTO));
        // 创建响应信息
        OutputDTO resultOutputDTO =SoaUtil.resultSucess(null);
        // A missing payload or an empty config list is treated as nothing to do, not as an error.
        if (Objects.isNull(inputDTO.getData()) || org.apache.commons.collections4.CollectionUtils.isEmpty(inputDTO.getData().getSoAutoConfigVOS())) {
            return resultOutputDTO;
        }
        RefundAutoRefundRequest data = inputDTO.getData().copyTo(RefundAutoRefundRequest.class);
        // One query object is reused for every group, and each pass overwrites all the fields it
        // sets.
        CapRefundDetailPO refundManageDetailQuery = new CapRefundDetailPO();
        List<CapRefundDetailPO> refundManageDetailList = null;
        // Declared outside the group loop and never cleared, so each update call also resubmits
        // the rows collected for earlier groups.
        List<CapRefundDetailPO> updateCapRefundDetailList = new ArrayList<>();
        Map<String, String> configMap = new HashMap<>();
        //按触发时间分组，一个时间对应多个渠道
        for (RefundAutoRefundRequest.SoAutoConfigVO vo : data.getSoAutoConfigVOS()) {
            // Configs without a trigger time are ignored. Channels sharing a trimmed trigger time
            // are joined with commas; for example, ("30","APP"), (" 30 ","H5") and ("60","WX")
            // give "30" → "APP,H5" and "60" → "WX".
            if (StringUtils.isEmpty(vo.getTriggerAfterMinutes())) {
                continue;
            }
            String key = vo.getTriggerAfterMinutes().trim();
            if (configMap.containsKey(key)) {
                String appChannels = configMap.get(key);
                appChannels = appChannels + "," + vo.getAppChannels();
                configMap.put(key, appChannels);
            } else {
                configMap.put(key, vo.getAppChannels());
            }
        }
        logger.info("分组后配置：{}", configMap);
        // configMap is a HashMap, so the order in which the groups are processed is not defined.
        for (Map.Entry<String, String> config : configMap.entrySet()) {
            String triggerAfterMinutes = config.getKey();
            logger.info("触发时间：{}", triggerAfterMinutes);
            String appChannels = config.getValue();
            logger.info("触发渠道：{}", appChannels);
            // The page index is read only once, so each group fetches a single page of at most
            // 1000 rows per call.
            int pageCount = 1000;
            AtomicInteger pageIndex = new AtomicInteger(1);
            //分页查询：筛选申请时间：当前时间-申请退款时间 >配置时间的数据
            refundManageDetailQuery.setLimitClauseStart((long) Pagination.getStartItem(pageIndex.getAndIncrement(), pageCount));
            refundManageDetailQuery.setLimitClauseCount((long) pageCount);
            // Only rows applied at least the trigger time ago qualify. For example, a trigger of
            // 30 evaluated at 10:00 sets the end bound to 09:30, while the start bound comes from
            // DateUtils.addNDay with -7.
            refundManageDetailQuery.setApplyTimeStart(DateUtils.addNDay(new Date(), -7));
            refundManageDetailQuery.setCompanyId(SystemContext.getCompanyId());
            refundManageDetailQuery.setRefundSubStatus(1);
            refundManageDetailQuery.setRefundAutoStatus(1);
            Calendar nowTime = Calendar.getInstance();
            // The trimmed group key is parsed as a minute count and subtracted from the current
            // time.
            nowTime.add(Calendar.MINUTE, Integer.valueOf(triggerAfterMinutes) * -1);
            Date subTime = nowTime.getTime();
            refundManageDetailQuery.setApplyTimeEnd(subTime);
            try {
                refundManageDetailList = refundManage.queryRefundManageDetailList(refundManageDetailQuery);
            } catch (SQLException e) {
                logger.info(e.getMessage());
                return SoaUtil.resultError(e.getMessage());
            }
            if (org.apache.commons.collections4.CollectionUtils.isEmpty(refundManageDetailList)) {
                continue;
            }
            logger.info("查询的数据条数：{}", refundManageDetailList.size());
            for (CapRefundDetailPO po : refundManageDetailList) {
                logger.info("满足时间条件的订单号：{}", po.getOrderCode());
                OrderQueryGetOrderRequest request = new OrderQueryGetOrderRequest();
                request.setOrderCode(po.getOrderCode());
                // Each qualifying row costs one OMS order lookup.
                OrderQueryGetOrderResponse orderResponse = SoaSdk.invoke(request);
                // The comma-joined channel text is split into channel codes and compared exactly
                // with the order's source. A null source skips the row.
                if (orderResponse != null && orderResponse.getSysSource() != null
                        && Arrays.asList(StringUtils.split(appChannels, ", ;|")).contains(orderResponse.getSysSource())) {
                    logger.info("满足渠道条件的订单号：{}", po.getOrderCode());
                    // The update carries only the id and the two status fields, so the batch
                    // update sets nothing else. The auto status 0 differs from the 1 the query
                    // filters on.
                    CapRefundDetailPO update = new CapRefundDetailPO();
                    update.setId(po.getId());
                    update.setRefundAutoStatus(0);
                    update.setRefundSubStatus(1);
                    updateCapRefundDetailList.add(update);
                }
            }
            try {
                // Called even when no row matched the channel check in this group, in which case
                // it receives only earlier groups' rows or an empty list.
                refundManage.updateRefundManageDetailListWithTx(updateCapRefundDetailList);
            } catch (SQLException e) {
                logger.error(e.getMessage(), e);
                return SoaUtil.resultError(e.getMessage());
            }
        }
        logger.info("程序走完：{}", resultOutputDTO);
        return resultOutputDTO;
    }
}
