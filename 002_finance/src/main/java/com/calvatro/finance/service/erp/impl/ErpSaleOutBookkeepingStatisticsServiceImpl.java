/*
 * Serves paged summary reports of bookkeeping statistics, one method per grouping. Each method
 * first fetches an overall total row, then starts a PageHelper page and runs the grouped page
 * query. It then numbers the rows across pages and appends the total row, labelled "合计" (total),
 * to the end of the page. Every method except billPage stamps a group type code on the caller's
 * DTO before the page query. Row numbering is shared through setSeq, which billPage repeats
 * inline.
 */
package com.calvatro.finance.service.erp.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingStatisticsMapper;
import com.calvatro.finance.model.dto.erp.ErpBookkeepingBillDTO;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingGroupTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingTypeEnum;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingStatisticsPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO.CheckCustomCodeSummaryVO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO.CustomerBillingTypeTaxRateSummaryVO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO.CustomerSummaryVO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO.OrderFlagSummaryVO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO.OrgNameSummaryVO;
import com.calvatro.finance.service.erp.ErpSaleOutBookkeepingStatisticsService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * erp侧账统计表 服务实现类
 * </p>
 *
 */
@Service
public class ErpSaleOutBookkeepingStatisticsServiceImpl extends OdyEntityService<ErpSaleOutBookkeepingStatisticsPO,ErpSaleOutBookkeepingStatisticsPO ,PageQueryArgs,QueryArgs,ErpSaleOutBookkeepingStatisticsMapper>  implements ErpSaleOutBookkeepingStatisticsService {


    /**
     * The base service and every page method use this mapper.
     */
    @Autowired
    private ErpSaleOutBookkeepingStatisticsMapper mapper;

    @Override
    protected ErpSaleOutBookkeepingStatisticsMapper getMapper() {
        return mapper;
    }

    @Override
    public PageVO<ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO> billPage(PagerRequestVO<ErpBookkeepingBillDTO> query) {
        // The total is queried before startPage, because PageHelper pages the next query run on
        // the thread. Called afterwards, the total would be paged, and the grouped query would
        // not.
        ErpBookkeepingBillSummaryVO erpBookkeepingBillSummaryVO = mapper.billPageTotalAmount(query.getObj());
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        Page<ErpBookkeepingBillSummaryVO> data = mapper.billPage(query.getObj());
        // Row numbers continue from earlier pages. For page 3 with 20 rows per page, i starts at
        // 40, so the first row gets seq 41. The cast to long before multiplying keeps a large page
        // product from overflowing int.
        long i = (long) (query.getCurrentPage() - 1) * query.getItemsPerPage();
        for (ErpBookkeepingBillSummaryVO summaryVO : data.getResult()) {
            // Type and business codes are turned into display names by lookup in each enum's full
            // table of values.
            summaryVO.setBookkeepingTypeName(BookkeepingTypeEnum.queryAllEnums().get(summaryVO.getBookkeepingType()));
            summaryVO.setBookkeepingBusinessName(BookkeepingBusinessEnum.queryAllEnums().get(summaryVO.getBookkeepingBusiness()));
            // Pre-increment assigns 41, 42 and so on, so numbering starts at one past the earlier
            // pages.
            summaryVO.setSeq(i += 1);
        }
        if (erpBookkeepingBillSummaryVO != null) {
            erpBookkeepingBillSummaryVO.setBusinessTypeFinalName("合计");
            // The total row is appended after the page query, so it does not count toward
            // data.getTotal() or the page count. It also gets no seq.
            data.getResult().add(erpBookkeepingBillSummaryVO);
        }
        // Total and pages come from PageHelper's count query, and the list holds this page's rows
        // plus any appended total row.
        return new PageVO<>(data.getTotal(), data.getPages(), data.getResult());
    }

    @Override
    public PageVO<ErpBookkeepingBillVO.CustomerSummaryVO> customerPage(PagerRequestVO<ErpBookkeepingBillDTO> query) {
        CustomerSummaryVO customerSummaryVO = mapper.customerPageTotalAmount(query.getObj());
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        // This sets the group type on the caller's DTO, so it stays set after the call returns. It
        // is set after the total query and before the page query, so only the page query sees the
        // CUSTOMER code.
        query.getObj().setGroupType(BookkeepingGroupTypeEnum.CUSTOMER.getCode());
        Page<CustomerSummaryVO> data = mapper.customerPage(query.getObj());
        // A PageHelper Page is itself a List, so it can go straight into setSeq.
        setSeq(data,query.getCurrentPage(),query.getItemsPerPage());
        if (customerSummaryVO != null) {
            // The label goes in customName, so the total row shows "合计" in the customer column.
            customerSummaryVO.setCustomName("合计");
            data.getResult().add(customerSummaryVO);
        }
        return new PageVO<>(data.getTotal(), data.getPages(), data.getResult());
    }

    @Override
    public PageVO<ErpBookkeepingBillVO.CustomerBillingTypeTaxRateSummaryVO> customerBillingTypeTaxRatePage(PagerRequestVO<ErpBookkeepingBillDTO> query) {
        CustomerBillingTypeTaxRateSummaryVO customerBillingTypeTaxRateSummaryVO = mapper.customerBillingTypeTaxRatePageTotalAmount(query.getObj());
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        // The group type for customer, billing type and tax rate is set only for the page query.
        query.getObj().setGroupType(BookkeepingGroupTypeEnum.CUSTOMER_ERPBILLTYPE_ERPRATE.getCode());
        Page<CustomerBillingTypeTaxRateSummaryVO> data = mapper.customerBillingTypeTaxRatePage(query.getObj());
        setSeq(data,query.getCurrentPage(),query.getItemsPerPage());
        if (customerBillingTypeTaxRateSummaryVO != null) {
            // Here the total label goes in the erpBillingType column.
            customerBillingTypeTaxRateSummaryVO.setErpBillingType("合计");
            data.getResult().add(customerBillingTypeTaxRateSummaryVO);
        }
        return new PageVO<>(data.getTotal(), data.getPages(), data.getResult());

    }

    @Override
    public PageVO<ErpBookkeepingBillVO.OrderFlagSummaryVO> orderFlagPage(PagerRequestVO<ErpBookkeepingBillDTO> query) {
        OrderFlagSummaryVO orderFlagSummaryVO = mapper.orderFlagPageTotalAmount(query.getObj());
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        // The same order holds here: total first, then startPage, then the group type, then the
        // paged query.
        query.getObj().setGroupType(BookkeepingGroupTypeEnum.ORDER_FLAG.getCode());
        Page<OrderFlagSummaryVO> data = mapper.orderFlagPage(query.getObj());
        setSeq(data,query.getCurrentPage(),query.getItemsPerPage());
        if (orderFlagSummaryVO != null) {
            // The total row is marked through orderFlag.
            orderFlagSummaryVO.setOrderFlag("合计");
            data.getResult().add(orderFlagSummaryVO);
        }
        return new PageVO<>(data.getTotal(), data.getPages(), data.getResult());
    }

    @Override
    public PageVO<ErpBookkeepingBillVO.BillingTypeTaxRateSummaryVO> billingTypeTaxRatePage(PagerRequestVO<ErpBookkeepingBillDTO> query) {
        BillingTypeTaxRateSummaryVO billingTypeTaxRateSummaryVO = mapper.billingTypeTaxRatePageTotalAmount(query.getObj());
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        // The billing type and tax rate grouping labels its total row through erpBillingType.
        query.getObj().setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
        Page<BillingTypeTaxRateSummaryVO> data = mapper.billingTypeTaxRatePage(query.getObj());
        setSeq(data,query.getCurrentPage(),query.getItemsPerPage());
        if (billingTypeTaxRateSummaryVO != null) {
            billingTypeTaxRateSummaryVO.setErpBillingType("合计");
            data.getResult().add(billingTypeTaxRateSummaryVO);
        }
        return new PageVO<>(data.getTotal(), data.getPages(), data.getResult());
    }

    @Override
    public PageVO<ErpBookkeepingBillVO.CheckCustomCodeSummaryVO> checkCustomCodePage(PagerRequestVO<ErpBookkeepingBillDTO> query) {
        CheckCustomCodeSummaryVO checkCustomCodeSummaryVO = mapper.checkCustomCodePageTotalAmount(query.getObj());
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        // This groups by order flag and customer check code, and the total is labelled in
        // storeCheckCustomName.
        query.getObj().setGroupType(BookkeepingGroupTypeEnum.ORDERFLAG_CUSTOMERCHECKCODE.getCode());
        Page<CheckCustomCodeSummaryVO> data = mapper.checkCustomCodePage(query.getObj());
        setSeq(data,query.getCurrentPage(),query.getItemsPerPage());
        if (checkCustomCodeSummaryVO != null) {
            checkCustomCodeSummaryVO.setStoreCheckCustomName("合计");
            data.getResult().add(checkCustomCodeSummaryVO);
        }
        return new PageVO<>(data.getTotal(), data.getPages(), data.getResult());
    }

    @Override
    public PageVO<ErpBookkeepingBillVO.OrgNameSummaryVO> orgNamePage(PagerRequestVO<ErpBookkeepingBillDTO> query) {
        OrgNameSummaryVO orgNameSummaryVO = mapper.orgNamePageTotalAmount(query.getObj());
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        // This groups by organisation name, and the total row is labelled in orgName.
        query.getObj().setGroupType(BookkeepingGroupTypeEnum.ORGNAME.getCode());
        Page<OrgNameSummaryVO> data = mapper.orgNamePage(query.getObj());
        setSeq(data,query.getCurrentPage(),query.getItemsPerPage());
        if (orgNameSummaryVO != null) {
            orgNameSummaryVO.setOrgName("合计");
            data.getResult().add(orgNameSummaryVO);
        }
        return new PageVO<>(data.getTotal(), data.getPages(), data.getResult());
    }

    /**
     * Works for any SqeBase subtype, giving rows sequential seq values that start after
     * (currentPage - 1) * itemsPerPage. The cast to long keeps the product from overflowing. Null
     * page arguments fail with NullPointerException on unboxing.
     */
    private <T extends ErpBookkeepingBillVO.SqeBase> void setSeq(List<T> list, Integer currentPage, Integer itemsPerPage){
        long i = (long) (currentPage - 1) * itemsPerPage;
        for (T t : list) {
            t.setSeq(i += 1);
        }
    }
}
