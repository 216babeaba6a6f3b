/*
 * Builds report rows for sales order items by joining each item to its parent order on order code,
 * for paged listing and for export. Both list paths take the query rows, then batch-load three
 * things: order user names through FinSoService, channel display names, and per-item share
 * amounts. Each row is filled in place from these maps, and every share field falls back to zero
 * when an item has no share record. The add and update hooks keep the order row in step with the
 * nested order data carried on a saved item.
 */
package com.calvatro.finance.business.manage.report.so;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.mapper.fin.so.FinSoShareAmountMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoItemNewMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoNewMapper;
import com.calvatro.finance.model.dto.report.FinSoDTO;
import com.calvatro.finance.model.dto.report.FinSoItemDTO;
import com.calvatro.finance.model.po.fin.so.FinSoShareAmount;
import com.calvatro.finance.model.po.report.FinSoItemPO;
import com.calvatro.finance.model.po.report.FinSoPO;
import com.calvatro.finance.model.vo.report.so.FinSoItemExportVO;
import com.calvatro.finance.model.vo.report.so.FinSoItemVO;
import com.calvatro.finance.model.vo.report.so.FinSoVO;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.U;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Binds the generic entity service to the item PO, item VO, both query-argument types and the item
 * mapper; getMapper and both toQueryFilterParam overloads override hooks of that base class.
 */
@Service
public class FinSoItemServiceImpl extends OdyEntityService<FinSoItemPO, FinSoItemVO, PageQueryArgs,
        QueryArgs, FinSoItemNewMapper> implements FinSoItemService {
    /**
     * Item table mapper, returned by getMapper and used directly by the export query.
     */
    @Resource
    private FinSoItemNewMapper mapper;
    /**
     * Order table mapper, read by getFinSo and written by the add and update hooks.
     */
    @Resource
    private FinSoNewMapper finSoNewMapper;
    /**
     * Loads share-amount records in one batch keyed by sales order item id.
     */
    @Resource
    private FinSoShareAmountMapper finSoShareAmountMapper;
    /**
     * Provides a map from channel code to display name.
     */
    @Resource
    private SysChannelService sysChannelService;
    /**
     * Used only to fetch user names for the order codes on a result page.
     */
    @Resource
    private FinSoService finSoService;

    @Override
    protected FinSoItemNewMapper getMapper() {
        return mapper;
    }

    @Override
    public List<FinSoItemExportVO> listForExport(QueryArgs args) {
        // The QueryArgs overload below always returns an EntityQueryParam, so this cast holds.
        EntityQueryParam main = (EntityQueryParam) this.toQueryFilterParam(args);
        // The joined item and order columns are mapped straight onto the export VO.
        List<FinSoItemExportVO> resultList = mapper.listForEntity(main.withResultClass(FinSoItemExportVO.class));
        // An empty result is returned as is, with no order, channel or share lookups.
        if(CollectionUtils.isNotEmpty(resultList)) {
            // One query selects only userName and orderCode for all order codes in the result.
            List<FinSoVO> soVOS = finSoService.list(new Q("userName", "orderCode").in("orderCode", resultList.stream().map(FinSoItemExportVO::getOrderCode).collect(Collectors.toList())));
            // Collectors.toMap throws IllegalStateException if two returned orders share an order
            // code.
            Map<String, FinSoVO> soVOMap = soVOS.stream().collect(Collectors.toMap(FinSoVO::getOrderCode, Function.identity()));
            //系统渠道
            Map<String, String> sysMap = sysChannelService.mapAll();
            // so分摊金额
            List<FinSoShareAmount> finSoShareAmounts = finSoShareAmountMapper.listSoShareAmountBySoItemIds(resultList.stream().map(BaseVO::getId).collect(Collectors.toList()));
            // Keyed by item id, so there must be at most one share record per item, or toMap
            // throws.
            Map<Long, FinSoShareAmount> soShareAmountMap = finSoShareAmounts.stream().collect(Collectors.toMap(FinSoShareAmount::getSoItemId, Function.identity()));
            for(FinSoItemExportVO itemVO : resultList) {
                itemVO.setAmountShareCoupon(itemVO.getAmountShareCoupon() == null ? BigDecimal.ZERO : itemVO.getAmountShareCoupon().add(itemVO.getOrderReferralAmount() == null ? BigDecimal.ZERO :itemVO.getOrderReferralAmount()));
                itemVO.setUserName(soVOMap.get(itemVO.getOrderCode()).getUserName());
                // Turns the order type code into its label from the dictionary entry for this
                // order type.
                itemVO.setOrderTypeStr(DictionaryUtil.getDicValue("ar.offine.so.orderType", itemVO.getOrderType()));
                String sysStr = sysMap.get(itemVO.getSysSource());
                // An unknown channel code leaves sysSourceStr as it was.
                if(sysStr != null) {
                    itemVO.setSysSourceStr(sysStr);
                }
                FinSoShareAmount soShareAmount = soShareAmountMap.get(itemVO.getId());
                // For example, item 7 with a share record copies its seven share amounts, while
                // item 8 without one gets zero in all seven.
                if(soShareAmount != null) {
                    itemVO.setOrderReferralAmount(soShareAmount.getOrderReferralAmount());
                    itemVO.setAmountShareDeliveryFee(soShareAmount.getAmountShareDeliveryFee());
                    itemVO.setPmGiftCardAmount(soShareAmount.getPmGiftCardAmount());
                    itemVO.setPmPaidByAccount(soShareAmount.getPmPaidByAccount());
                    itemVO.setPmUsedMoney(soShareAmount.getPmUsedMoney());
                    itemVO.setAmountShareCoupon(soShareAmount.getAmountShareCoupon());
                    itemVO.setAmountSharePromotion(soShareAmount.getAmountSharePromotion());
                } else {
                    // Zeros keep the exported amount columns non-null when no share record exists.
                    logger.debug("商品:{}未查询到对应的分摊信息", itemVO.getId());
                    itemVO.setOrderReferralAmount(BigDecimal.ZERO);
                    itemVO.setAmountShareDeliveryFee(BigDecimal.ZERO);
                    itemVO.setPmGiftCardAmount(BigDecimal.ZERO);
                    itemVO.setPmPaidByAccount(BigDecimal.ZERO);
                    itemVO.setPmUsedMoney(BigDecimal.ZERO);
                    itemVO.setAmountShareCoupon(BigDecimal.ZERO);
                    itemVO.setAmountSharePromotion(BigDecimal.ZERO);
                }
            }
        }
        return resultList;
    }
    /**
     * Builds the unpaged item query: item columns under alias "main", joined to order columns
     * under alias "finSo".
     */
    @Override
    protected AbstractQueryFilterParam<?> toQueryFilterParam(QueryArgs args) {
        // Filter names taken from args for the item side of the query.
        String[] mainSearchFields = {"merchantId", "storeId", "orderCode", "code"};
        EntityQueryParam main = new QueryParamBuilder(args, mainSearchFields).buildParam(new EQ(FinSoItemVO.class, "main"));
        main
                .select("id")
                .select("orderCode")
                .select("productItemCurrencyName")
                .select("productItemCurrency")
                .select("code")
                .select("productCname")
                .select("standard")
                .select("unit")
                .select("barCode")
                .select("artNo")
                .select("productPriceFinal")
                .select("productPriceSale")
                .select("productItemNum")
                .select("productItemAmount")
                .select("productPriceOriginal");
        // Order-side filters, including start and end bounds for creation time and payment
        // confirmation date.
        String[] finSoSearchFields = {"orderType", "orderStatus", "orderPaymentType", "orderPaymentStatus", "startOrderCreateTime", "endOrderCreateTime", "startOrderPaymentConfirmDate", "endOrderPaymentConfirmDate"};
        EntityQueryParam finSoParam = new QueryParamBuilder(args, finSoSearchFields).buildParam(new EQ(FinSoPO.class, "finSo"));
        // Only sysSource is selected here with an explicit alias.
        finSoParam
                .select("currencyName")
                .select("orderType")
                .select("merchantName")
                .select("storeName")
                .select("orderPaymentType")
                .select("orderPaymentStatus")
                .select("orderStatus")
                .select("orderCreateTime")
                .select("orderPaymentConfirmDate")
                .select("sysSource", "sysSource");
        if(finSoParam != null) {
            // The join on orderCode puts each item row next to its order's fields, so a filter on
            // the order side also narrows the items.
            main.join(finSoParam).on("orderCode", "orderCode");
        }
        return main;
    }

    /**
     * Paged counterpart of the QueryArgs overload, with the same filters and columns.
     */
    @Override
    protected AbstractQueryFilterParam<?> toQueryFilterParam(PageQueryArgs args) {
        String[] mainSearchFields = {"merchantId", "storeId", "orderCode", "code"};
        EntityQueryParam main = new QueryParamBuilder(args, mainSearchFields).buildParam(new EQ(FinSoItemVO.class, "main"));
        // Unlike the unpaged overload, almost every column gets an alias equal to its field name.
        main
                .select("id")
                .select("orderCode", "orderCode")
                .select("productItemCurrencyName", "productItemCurrencyName")
                .select("productItemCurrency", "productItemCurrency")
                .select("code", "code")
                .select("productCname", "productCname")
                .select("standard", "standard")
                .select("unit", "unit")
                .select("barCode", "barCode")
                .select("artNo", "artNo")
                .select("productPriceFinal", "productPriceFinal")
                .select("productPriceSale", "productPriceSale")
                .select("productItemNum", "productItemNum")
                .select("productItemAmount", "productItemAmount")
                .select("productPriceOriginal", "productPriceOriginal");
        String[] finSoSearchFields = {"orderType", "orderStatus", "orderPaymentType", "orderPaymentStatus", "startOrderCreateTime", "endOrderCreateTime", "startOrderPaymentConfirmDate", "endOrderPaymentConfirmDate"};
        EntityQueryParam finSoParam = new QueryParamBuilder(args, finSoSearchFields).buildParam(new EQ(FinSoPO.class, "finSo"));
        finSoParam
                .select("currencyName")
                .select("orderType", "orderType")
                .select("merchantName", "merchantName")
                .select("storeName", "storeName")
                .select("orderPaymentType", "orderPaymentType")
                .select("orderPaymentStatus", "orderPaymentStatus")
                .select("orderStatus", "orderStatus")
                .select("orderCreateTime", "orderCreateTime")
                .select("orderPaymentConfirmDate", "orderPaymentConfirmDate")
                .select("sysSource", "sysSource");
        if(finSoParam != null) {
            main.join(finSoParam).on("orderCode", "orderCode");
        }
        return main;
    }

    /**
     * Returns the single order row whose order code matches, with all its columns.
     */
    @Override
    public FinSoVO getFinSo(String orderCode) {
        return finSoNewMapper.getForEntity(new EQ(FinSoVO.class)
                .selectAll()
                .eq("orderCode", orderCode)
        );
    }

    /**
     * Loads one page of items, then fills each item's user name, order type label, channel name
     * and share amounts, as the export path does.
     */
    @Override
    public PageVO<FinSoItemVO> listFinSoItemPage(PageQueryArgs args) {
        // listPage returns the page with its paging data; only the list part is enriched below.
        PageVO<FinSoItemVO> result = this.listPage(args);
        List<FinSoItemVO> soItemVOList = result.getList();
        // An empty page skips all lookups.
        if(CollectionUtils.isNotEmpty(soItemVOList)) {
            Map<String, String> sysMap = sysChannelService.mapAll();
            List<FinSoShareAmount> finSoShareAmounts = finSoShareAmountMapper.listSoShareAmountBySoItemIds(soItemVOList.stream().map(BaseVO::getId).collect(Collectors.toList()));
            // Order codes can repeat across items of the same order; the map below still holds one
            // entry per order.
            List<FinSoVO> soVOS = finSoService.list(new Q("userName", "orderCode").in("orderCode", soItemVOList.stream().map(FinSoItemVO::getOrderCode).collect(Collectors.toList())));
            Map<String, FinSoVO> soVOMap = soVOS.stream().collect(Collectors.toMap(FinSoVO::getOrderCode, Function.identity()));
            Map<Long, FinSoShareAmount> soShareAmountMap = finSoShareAmounts.stream().collect(Collectors.toMap(FinSoShareAmount::getSoItemId, Function.identity()));
            for(FinSoItemVO itemVO : soItemVOList) {
                // The item's order code is used to look up the user name among the orders loaded
                // above.
                itemVO.setUserName(soVOMap.get(itemVO.getOrderCode()).getUserName());
                itemVO.setOrderTypeStr(DictionaryUtil.getDicValue("ar.offine.so.orderType", itemVO.getOrderType()));
                String sysStr = sysMap.get(itemVO.getSysSource());
                if(sysStr != null) {
                    itemVO.setSysSourceStr(sysStr);
                }
                // Share records are matched by item id, not by order code.
                FinSoShareAmount soShareAmount = soShareAmountMap.get(itemVO.getId());
                if(soShareAmount != null) {
                    itemVO.setOrderReferralAmount(soShareAmount.getOrderReferralAmount());
                    itemVO.setAmountShareDeliveryFee(soShareAmount.getAmountShareDeliveryFee());
                    itemVO.setPmGiftCardAmount(soShareAmount.getPmGiftCardAmount());
                    itemVO.setPmPaidByAccount(soShareAmount.getPmPaidByAccount());
                    itemVO.setPmUsedMoney(soShareAmount.getPmUsedMoney());
                    itemVO.setAmountShareCoupon(soShareAmount.getAmountShareCoupon());
                    itemVO.setAmountSharePromotion(soShareAmount.getAmountSharePromotion());
                } else {
                    // Without a share record, every share amount is set to zero.
                    logger.debug("商品:{}未查询到对应的分摊信息", itemVO.getId());
                    itemVO.setOrderReferralAmount(BigDecimal.ZERO);
                    itemVO.setAmountShareDeliveryFee(BigDecimal.ZERO);
                    itemVO.setPmGiftCardAmount(BigDecimal.ZERO);
                    itemVO.setPmPaidByAccount(BigDecimal.ZERO);
                    itemVO.setPmUsedMoney(BigDecimal.ZERO);
                    itemVO.setAmountShareCoupon(BigDecimal.ZERO);
                    itemVO.setAmountSharePromotion(BigDecimal.ZERO);
                }
            }
        }
        // The items were changed in place, so this puts the same list back on the page.
        result.setList(soItemVOList);
        return result;
    }

    /**
     * Runs after the base add; if the saved entity carries nested order data, an order row is
     * inserted too.
     */
    @Override
    protected void afterAdd(FinSoItemPO po, IEntity iEntity) throws Exception {
        super.afterAdd(po, iEntity);
        FinSoItemDTO dto = iEntity.convertTo(FinSoItemDTO.class);
        FinSoDTO finSoDTO = dto.getFinSo();
        if(finSoDTO != null) {
            // The order row takes the item's order code so the join in toQueryFilterParam can find
            // it.
            finSoDTO.setOrderCode(dto.getOrderCode());
            finSoNewMapper.add(new InsertParam(finSoDTO.convertTo(FinSoPO.class)));
        }
    }

    /**
     * Runs after the base update and then inserts, updates or soft-deletes the order row,
     * depending on the nested order data.
     */
    @Override
    protected void afterUpdate(FinSoItemPO po, IEntity iEntity) throws Exception {
        super.afterUpdate(po, iEntity);
        FinSoItemDTO dto = iEntity.convertTo(FinSoItemDTO.class);
        FinSoDTO finSoDTO = dto.getFinSo();
        if(finSoDTO != null) {
            // An order with an id is updated in place; one without an id is taken as new.
            if(finSoDTO.getId() != null) {
                finSoNewMapper.update(new U(finSoDTO.convertTo(FinSoPO.class)));
            } else {
                // A new order row gets the item's order code, as in afterAdd.
                finSoDTO.setOrderCode(dto.getOrderCode());
                finSoNewMapper.add(new InsertParam(finSoDTO.convertTo(FinSoPO.class)));
            }
        } else {
            // With no nested order, every order row with this order code is flagged isDeleted = 1
            // and not removed.
            finSoNewMapper.updateField(new UF("isDeleted", 1).eq("orderCode", dto.getOrderCode()));
        }
    }

}
