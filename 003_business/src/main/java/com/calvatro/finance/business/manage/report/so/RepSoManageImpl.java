/*
 * Serves the finance sales-order reports through four paged list queries (orders, order items,
 * returns, return items) and several unpaged base-data pass-throughs. Each paged query first
 * rejects a missing request or filter. It then calls PageHelper.startPage so that the next mapper
 * call on this thread is paged, and wraps the resulting Page in a PageResult. Order and return
 * rows get dictionary text for their status and type codes. Item rows get store code and name from
 * getStoreInfo, which looks up every store ID on the page in one facade call.
 */
package com.calvatro.finance.business.manage.report.so;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.facade.facade.MerchantStoreServiceFacade;
import com.calvatro.finance.business.mapper.fin.so.FinSoItemMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoReturnItemMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoReturnMapper;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.dto.report.so.FinSoDTO;
import com.calvatro.finance.model.dto.report.so.FinSoItemDTO;
import com.calvatro.finance.model.dto.report.so.FinSoReturnDTO;
import com.calvatro.finance.model.dto.report.so.FinSoReturnItemDTO;
import com.calvatro.finance.model.po.report.so.FinSoPO;
import com.calvatro.finance.model.po.report.so.FinSoReturnPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.page.PageResult;
import com.calvatro.util.date.DateFormat;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean "repSoManage"; the mappers and the store facade are
 * field-injected, and the class keeps no other state between calls.
 */
@Service("repSoManage")
public class RepSoManageImpl implements RepSoManage {

    /**
     * The logger is keyed on the interface RepSoManage rather than this class, so its entries
     * appear under that name; only getStoreInfo writes to it.
     */
    private static final transient Logger log = LogUtils.getLogger(RepSoManage.class);

    @Autowired
    private FinSoMapper finSoMapper;
    @Autowired
    private FinSoItemMapper finSoItemMapper;
    @Autowired
    private FinSoReturnMapper finSoReturnMapper;
    @Autowired
    private FinSoReturnItemMapper finSoReturnItemMapper;

    @Autowired
    private MerchantStoreServiceFacade merchantStoreServiceFacade;

    /**
     * Normalizes the order-creation date bounds with FinDateUtils.getStartTimeOfDay and runs the
     * paged mapper query. It then copies the POs into DTOs and fills display text for payment
     * type, payment status, order status and order type from the dictionary.
     */
    @Override
    public PageResult<FinSoDTO> queryRepSoList(PagerRequestVO<FinSoDTO> pagerRequestVO) throws Exception {

        if(pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");//分页请求对象为空
        }

        FinSoDTO queryDTO = pagerRequestVO.getObj();

        if(queryDTO != null) {
            queryDTO.setOrderCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderCreateTimeStart()));
            queryDTO.setOrderCreateTimeEnd(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderCreateTimeEnd()));
        }

        // startPage must come directly before the mapper call, because PageHelper pages only the
        // next query on this thread. That query then returns a Page carrying the total, which is
        // why the cast on the next line holds.
        PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
        Page<FinSoPO> page = (Page<FinSoPO>)finSoMapper.queryFinSoList(queryDTO);
        List<FinSoDTO> resultList = FinBeanUtils.transferObjectList(page.getResult(), FinSoDTO.class);

        if(CollectionUtils.isNotEmpty(resultList)) {
            for (FinSoDTO finSoDTO : resultList) {
                finSoDTO.setOrderPaymentTypeText(DictionaryUtil.getDicValue("fin.so.PayMethod", finSoDTO.getOrderPaymentType()));
                finSoDTO.setOrderPaymentStatusText(DictionaryUtil.getDicValue("fin.so.orderPaymentStatus", finSoDTO.getOrderPaymentStatus()));
                finSoDTO.setOrderStatusText(DictionaryUtil.getDicValue("fin.so.orderStatus", finSoDTO.getOrderStatus()));
                finSoDTO.setOrderTypeText(DictionaryUtil.getDicValue("ar.offine.so.orderType", finSoDTO.getOrderType()));

                /*金额 = 订单金额+配送费*/
                if(finSoDTO.getOrderAmount() != null && finSoDTO.getOrderDeliveryFee() != null) {
                    // orderAmount is overwritten in place, so 100.00 with a delivery fee of 8.00
                    // becomes 108.00; if either value is null, the stored amount is left as the
                    // mapper returned it.
                    finSoDTO.setOrderAmount(finSoDTO.getOrderAmount().add(finSoDTO.getOrderDeliveryFee()));
                }
            }
        }

        PageResult<FinSoDTO> pageResult = new PageResult<FinSoDTO>();
        pageResult.setListObj(resultList);
        // Page holds the total as a long, and it is narrowed to int for PageResult.
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * Validates and pages like queryRepSoList, but the mapper already returns FinSoItemDTO rows,
     * so they are enriched in place and returned without copying. Store code and name come from
     * one batched store lookup.
     */
    @Override
    public PageResult<FinSoItemDTO> queryRepSoItemList(PagerRequestVO<FinSoItemDTO> pagerRequestVO) throws Exception {

        if(pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");//分页请求对象为空
        }

        FinSoItemDTO queryDTO = pagerRequestVO.getObj();

        PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
        Page<FinSoItemDTO> page = (Page<FinSoItemDTO>)finSoItemMapper.queryFinSoItemList(queryDTO);

        List<FinSoItemDTO> resultList = page.getResult();
        if(CollectionUtils.isNotEmpty(resultList)) {

            // Collects the non-null store IDs of the current page; repeated IDs are kept, and an
            // empty list is still passed to getStoreInfo.
            List<Long> storeIdList = resultList.stream().filter(o -> o.getStoreId()!=null)
                    .map(o ->  o.getStoreId()).collect(Collectors.toList());
            Map<Long, StoreQueryStoreOrgPageByParamsResponse> storeMap = getStoreInfo(storeIdList);

            for (FinSoItemDTO finSoItemDTO : resultList) {
                finSoItemDTO.setOrderStatusText(DictionaryUtil.getDicValue("fin.so.orderStatus", finSoItemDTO.getOrderStatus()));
                finSoItemDTO.setProductSaleTypeText(DictionaryUtil.getDicValue("fin.so.productSaleType", finSoItemDTO.getProductSaleType()));
                finSoItemDTO.setBuyTypeText(DictionaryUtil.getDicValue("fin.so.buyType", finSoItemDTO.getBuyType()));

                /*门店信息*/
                if(finSoItemDTO.getStoreId() != null) {
                    StoreQueryStoreOrgPageByParamsResponse storeInfoDTO = storeMap.get(finSoItemDTO.getStoreId());
                    // If a store is missing from the lookup or the lookup failed, the row keeps
                    // whatever store code and name the mapper set.
                    if(storeInfoDTO != null) {
                        finSoItemDTO.setStoreCode(storeInfoDTO.getStoreCode());
                        finSoItemDTO.setStoreName(storeInfoDTO.getStoreName());
                    }
                }
            }
        }

        PageResult<FinSoItemDTO> pageResult = new PageResult<FinSoItemDTO>();
        pageResult.setListObj(resultList);
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * Normalizes the refund-time bounds the same way as the order query does its creation-time
     * bounds. Rows are copied from POs, given dictionary text for return and refund status, and
     * given a formatted refund time.
     */
    @Override
    public PageResult<FinSoReturnDTO> queryRepSoReturnList(PagerRequestVO<FinSoReturnDTO> pagerRequestVO) throws Exception {
        if(pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");//分页请求对象为空
        }

        FinSoReturnDTO queryDTO = pagerRequestVO.getObj();

        if(queryDTO != null) {
            queryDTO.setRefundTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getRefundTimeStart()));
            queryDTO.setRefundTimeEnd(FinDateUtils.getStartTimeOfDay(queryDTO.getRefundTimeEnd()));
        }


        PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
        Page<FinSoReturnPO> page = (Page<FinSoReturnPO>)finSoReturnMapper.queryFinSoReturnList(queryDTO);

        List<FinSoReturnDTO> resultList = FinBeanUtils.transferObjectList(page.getResult(), FinSoReturnDTO.class);
        if(CollectionUtils.isNotEmpty(resultList)) {
            for (FinSoReturnDTO finSoReturnDTO : resultList) {
                finSoReturnDTO.setReturnStatusText(DictionaryUtil.getDicValue("fin.so.returnStatus", finSoReturnDTO.getReturnStatus()));
                finSoReturnDTO.setRefundStatusText(DictionaryUtil.getDicValue("fin.so.refundStatus", finSoReturnDTO.getRefundStatus()));
                // returnReason is replaced by its dictionary text, so callers receive the text and
                // no longer see the code.
                finSoReturnDTO.setReturnReason(DictionaryUtil.getDicValue("fin.so.returnReason", finSoReturnDTO.getReturnReason()));


                // Only rows that have a refund time get refundTimeText; on the other rows it stays
                // unset.
                if(finSoReturnDTO.getRefundTime() != null) {
                    finSoReturnDTO.setRefundTimeText(DateFormat.DATE_DASH_TIME_COLON.format(finSoReturnDTO.getRefundTime()));
                }
            }
        }

        PageResult<FinSoReturnDTO> pageResult = new PageResult<FinSoReturnDTO>();
        pageResult.setListObj(resultList);
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * Works like queryRepSoItemList, but sets no dictionary text. The rows in page.getResult()
     * gain store code and name in place, and that same list becomes the result.
     */
    @Override
    public PageResult<FinSoReturnItemDTO> queryRepSoReturnItemList(PagerRequestVO<FinSoReturnItemDTO> pagerRequestVO) throws Exception {
        if(pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");//分页请求对象为空
        }
        FinSoReturnItemDTO queryDTO = pagerRequestVO.getObj();

        PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
        Page<FinSoReturnItemDTO> page = (Page<FinSoReturnItemDTO>)finSoReturnItemMapper.queryFinSoReturnItemList(queryDTO);

        if(CollectionUtils.isNotEmpty(page.getResult())) {

            List<Long> storeIdList = page.getResult().stream().filter(o -> o.getStoreId()!=null)
                    .map(o ->  o.getStoreId()).collect(Collectors.toList());
            Map<Long, StoreQueryStoreOrgPageByParamsResponse> storeMap = getStoreInfo(storeIdList);

            for (FinSoReturnItemDTO finSoReturnItemDTO : page.getResult()) {
                /*门店信息*/
                if(finSoReturnItemDTO.getStoreId() != null) {
                    StoreQueryStoreOrgPageByParamsResponse storeInfoDTO = storeMap.get(finSoReturnItemDTO.getStoreId());
                    if(storeInfoDTO != null) {
                        finSoReturnItemDTO.setStoreCode(storeInfoDTO.getStoreCode());
                        finSoReturnItemDTO.setStoreName(storeInfoDTO.getStoreName());
                    }
                }
            }
        }

        PageResult<FinSoReturnItemDTO> pageResult = new PageResult<FinSoReturnItemDTO>();
        pageResult.setListObj(page.getResult());
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * 按门店ID获取门店信息
     */
    private Map<Long, StoreQueryStoreOrgPageByParamsResponse> getStoreInfo(List<Long> storeIdList) {
        // Starts as an empty map so that callers always get a non-null map, even when the lookup
        // fails or finds nothing.
        Map<Long, StoreQueryStoreOrgPageByParamsResponse> storeMap = Maps.newHashMap();
        /*门店信息*/
        StoreQueryStoreOrgPageByParamsRequest storeDTO = new StoreQueryStoreOrgPageByParamsRequest();
        storeDTO.setStoreIds(storeIdList);
        // Every ID is requested on a single page of up to 65535 entries; stores beyond that page
        // size would not come back.
        storeDTO.setItemsPerPage(65535);
        storeDTO.setCurrentPage(1);

        PageResponse<StoreQueryStoreOrgPageByParamsResponse> pageResult = null;

        // Any exception from the facade is logged and swallowed, so a store-service failure leaves
        // rows without store data instead of failing the report query.
        try {
            pageResult = merchantStoreServiceFacade.queryStorePage(storeDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }

        if(pageResult != null && CollectionUtils.isNotEmpty(pageResult.getListObj())) {
            // Keys the map by store ID. Collectors.toMap raises IllegalStateException if the
            // response repeats a store ID, and this line sits outside the try block.
            storeMap = pageResult.getListObj().stream().collect(Collectors.toMap(StoreQueryStoreOrgPageByParamsResponse::getStoreId, store -> store));
        }

        return storeMap;
    }

    /**
     * This and the base-data methods below pass the parameter straight to a mapper. They call no
     * PageHelper.startPage and add no dictionary or store data, returning the mapper's list
     * unchanged.
     */
    @Override
    public List<SoBaseVO> getSoBasePage(SoBaseParam baseParam) {
        List<SoBaseVO> resultList = finSoMapper.getSoBasePage(baseParam);
        return resultList;
    }

    @Override
    public List<SoBaseVO> getHdhekqSoBasePage(SoBaseParam baseParam) {
        List<SoBaseVO> resultList = finSoMapper.getHdhekqSoBasePage(baseParam);
        return resultList;
    }

    @Override
    public List<SoBaseVO> getZyySoBasePage(SoBaseParam baseParam) {
        List<SoBaseVO> resultList = finSoMapper.getZyySoBasePage(baseParam);
        return resultList;
    }

    @Override
    public List<SoBaseVO> getSoReturnBasePage(SoBaseParam baseParam) {
        List<SoBaseVO> resultList = finSoReturnMapper.getSoReturnBasePage(baseParam);
        return resultList;
    }

    /**
     * 商户订单基础数据（实物）
     */
    @Override
    public List<SoBaseVO> getMerchantSoRealBasePage(SoBaseParam baseParam) {
        return finSoMapper.getMerchantSoRealBasePage(baseParam);
    }

    /**
     * 商户订单基础数据（虚拟）
     */
    @Override
    public List<SoBaseVO> getMerchantSoVirtualBasePage(SoBaseParam baseParam) {
        return finSoMapper.getMerchantSoVirtualBasePage(baseParam);
    }

    /**
     * 商户订单基础数据（退货）
     */
    @Override
    public List<SoBaseVO> getMerchantSoReturnBasePage(SoBaseParam baseParam) {
        return finSoReturnMapper.getMerchantSoReturnBasePage(baseParam);
    }
}
