/*
 * Serves the order module's sale and return reports. Each query method first re-applies the
 * request's date and time range fields through settingDuringDate, then rejects a request without a
 * page number or page size. It then runs one SaleReportMapper query and fills each row's order
 * status text from the soOrderStatus dictionary. Two list methods page by writing an offset and a
 * count onto the request and return no total, which the two count methods supply; the other four
 * let PageHelper page the next mapper call and read the total from the returned Page. Requests are
 * changed in place along the way.
 */
package com.calvatro.finance.business.manage.report.so;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.mapper.report.so.SaleReportMapper;
import com.calvatro.finance.model.dto.report.so.OrderReturnReportDTO;
import com.calvatro.finance.model.dto.report.so.OrderSaleReportDTO;
import com.calvatro.finance.model.dto.report.so.ProductReturnReportDTO;
import com.calvatro.finance.model.dto.report.so.ProductSaleReportDTO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;

import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name SaleReportManage, which name-based injection must use exactly.
 */
@Service("SaleReportManage")
public class SaleReportManageImpl implements SaleReportManage{
    
    /**
     * Each list method runs one statement of this mapper, and each count method runs one count
     * statement.
     */
    @Resource
    private SaleReportMapper saleReportMapper;                 

    /**
     * 查询商品销售明细报表列表
     */
    @Override
    public PageResult<ProductSaleReportDTO> queryProductSaleReportList(ProductSaleReportDTO requestDTO)
        throws Exception {
        // Pushes every date or time start and end value back through its setter before the mapper
        // reads the request.
        settingDuringDate(requestDTO);
        // Both paging fields are required; a missing one aborts with business error 060444 before
        // any query runs.
        if(requestDTO.getItemsPerPage() == null || requestDTO.getCurrentPage() == null){
            throw OdyExceptionFactory.businessException("060444");
        }
        int itemsPerPage = requestDTO.getItemsPerPage();
        // Pagination.getStartItem turns page number and size into the row offset; offset and count
        // reach the SQL on the request itself, not through PageHelper.
        int start = Pagination.getStartItem(requestDTO.getCurrentPage(), itemsPerPage);
        requestDTO.setLimitClauseStartItem(start);
        requestDTO.setLimitClauseCount(itemsPerPage);
        // Only the requested rows come back and no total is set; countProductSaleReportPage
        // returns the count for the same filters.
        List<ProductSaleReportDTO> resultList = saleReportMapper.queryProductSaleDetailReportList(requestDTO);
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (ProductSaleReportDTO saleReportDTO : resultList) {
                // Rows keep their status code and gain the matching display text from the
                // soOrderStatus dictionary alongside it.
                saleReportDTO.setOrderStatusText(DictionaryUtil.getDicValue("soOrderStatus", saleReportDTO.getOrderStatus()));
            }
        }
        PageResult<ProductSaleReportDTO> pageResult = new PageResult<>();
        pageResult.setListObj(resultList);
        return pageResult;
    }

    /**
     * Same offset-and-count paging as the product sale list, on the order-level query; its total
     * comes from countOrderSaleReportPage.
     */
    @Override
    public PageResult<OrderSaleReportDTO> queryOrderSaleReportList(OrderSaleReportDTO requestDTO) throws Exception {
        settingDuringDate(requestDTO);
        if(requestDTO.getItemsPerPage() == null || requestDTO.getCurrentPage() == null){
            throw OdyExceptionFactory.businessException("060444");
        }
        int itemsPerPage = requestDTO.getItemsPerPage();
        int start = Pagination.getStartItem(requestDTO.getCurrentPage(), itemsPerPage);
        requestDTO.setLimitClauseStartItem(start);
        requestDTO.setLimitClauseCount(itemsPerPage);
        List<OrderSaleReportDTO> resultList = saleReportMapper.queryOrderSaleReportList(requestDTO);
        PageResult<OrderSaleReportDTO> pageResult = new PageResult<>();
        if (CollectionUtils.isNotEmpty(resultList)) {
            for (OrderSaleReportDTO saleReportDTO : resultList) {
                saleReportDTO.setOrderStatusText(DictionaryUtil.getDicValue("soOrderStatus", saleReportDTO.getOrderStatus()));
            }
        }
        pageResult.setListObj(resultList);
        return pageResult;
    }

    @Override
    public PageResult<ProductReturnReportDTO> queryProductReturnReportList(ProductReturnReportDTO requestDTO)
        throws Exception {
        settingDuringDate(requestDTO);
        if(requestDTO.getItemsPerPage() == null || requestDTO.getCurrentPage() == null){
            throw OdyExceptionFactory.businessException("060444");
        }
        // PageHelper.startPage binds to the very next MyBatis query on this thread, so nothing may
        // run between it and the mapper call; that query then returns a Page holding rows and
        // total.
        PageHelper.startPage(requestDTO.getCurrentPage(), requestDTO.getItemsPerPage());
        // The cast holds only because PageHelper intercepted this call; without startPage the
        // mapper would return a plain list and the cast would fail.
        Page<ProductReturnReportDTO> page = (Page<ProductReturnReportDTO>) saleReportMapper.queryProductReturnReportList(requestDTO);
        PageResult<ProductReturnReportDTO> pageResult = new PageResult<>();
        List<ProductReturnReportDTO> list = page.getResult();
        if (CollectionUtils.isNotEmpty(list)) {
            for (ProductReturnReportDTO saleReportDTO : list) {
                saleReportDTO.setOrderStatusText(DictionaryUtil.getDicValue("soOrderStatus", saleReportDTO.getOrderStatus()));
            }
        }
        pageResult.setListObj(list);
        // Page.getTotal is a long and PageResult keeps an int, so the total is narrowed here.
        pageResult.setTotal((int)(page.getTotal()));
        return pageResult;
    }

    /**
     * Same PageHelper flow as the product return report, at order level; the page's result list is
     * the one whose status texts were just filled.
     */
    @Override
    public PageResult<OrderReturnReportDTO> queryOrderReturnReportList(OrderReturnReportDTO requestDTO) throws Exception {
        settingDuringDate(requestDTO);
        if(requestDTO.getItemsPerPage() == null || requestDTO.getCurrentPage() == null){
            throw OdyExceptionFactory.businessException("060444");
        }
        PageHelper.startPage(requestDTO.getCurrentPage(), requestDTO.getItemsPerPage());
        Page<OrderReturnReportDTO> page = (Page<OrderReturnReportDTO>) saleReportMapper.queryOrderReturnReportList(requestDTO);
        PageResult<OrderReturnReportDTO> pageResult = new PageResult<>();
        List<OrderReturnReportDTO> list = page.getResult();
        if (CollectionUtils.isNotEmpty(list)) {
            for (OrderReturnReportDTO saleReportDTO : list) {
                saleReportDTO.setOrderStatusText(DictionaryUtil.getDicValue("soOrderStatus", saleReportDTO.getOrderStatus()));
            }
        }
        pageResult.setListObj(page.getResult());
        pageResult.setTotal((int)(page.getTotal()));
        return pageResult;
    }

    /**
     * Summary-level order sales, paged by PageHelper like the return reports.
     */
    @Override
    public PageResult<OrderSaleReportDTO> queryOrderSaleTotalReportList(OrderSaleReportDTO requestDTO) throws Exception {
        settingDuringDate(requestDTO);
        if(requestDTO.getItemsPerPage() == null || requestDTO.getCurrentPage() == null){
            throw OdyExceptionFactory.businessException("060444");
        }
        PageHelper.startPage(requestDTO.getCurrentPage(), requestDTO.getItemsPerPage());
        Page<OrderSaleReportDTO> page = (Page<OrderSaleReportDTO>) saleReportMapper.queryOrderSaleTotalReportList(requestDTO);
        PageResult<OrderSaleReportDTO> pageResult = new PageResult<>();
        List<OrderSaleReportDTO> list = page.getResult();
        if (CollectionUtils.isNotEmpty(list)) {
            for (OrderSaleReportDTO saleReportDTO : list) {
                saleReportDTO.setOrderStatusText(DictionaryUtil.getDicValue("soOrderStatus", saleReportDTO.getOrderStatus()));
            }
        }
        pageResult.setListObj(list);
        pageResult.setTotal((int)(page.getTotal()));
        return pageResult;
    }

    /**
     * Reconciliation view of order sales with the same validation, PageHelper paging and status
     * translation.
     */
    @Override
    public PageResult<OrderSaleReportDTO> queryOrderSaleReconciliationReportList(OrderSaleReportDTO requestDTO)
        throws Exception {
        settingDuringDate(requestDTO);
        if(requestDTO.getItemsPerPage() == null || requestDTO.getCurrentPage() == null){
            throw OdyExceptionFactory.businessException("060444");
        }
        PageHelper.startPage(requestDTO.getCurrentPage(), requestDTO.getItemsPerPage());
        Page<OrderSaleReportDTO> page = (Page<OrderSaleReportDTO>) saleReportMapper.queryOrderSaleReconciliationReportList(requestDTO);
        PageResult<OrderSaleReportDTO> pageResult = new PageResult<>();
        List<OrderSaleReportDTO> list = page.getResult();
        if (CollectionUtils.isNotEmpty(list)) {
            for (OrderSaleReportDTO saleReportDTO : list) {
                saleReportDTO.setOrderStatusText(DictionaryUtil.getDicValue("soOrderStatus", saleReportDTO.getOrderStatus()));
            }
        }
        pageResult.setListObj(list);
        pageResult.setTotal((int)(page.getTotal()));
        return pageResult;
    }

    /**
     * Counts rows matching the product sale filters with no paging check, so it runs without a
     * page number; the result carries only the total and no list.
     */
    @Override
    public PageResult<ProductSaleReportDTO> countProductSaleReportPage(ProductSaleReportDTO requestDTO) throws Exception {
        settingDuringDate(requestDTO);
        Long count = saleReportMapper.countProductSaleDetailReportPage(requestDTO);
        PageResult<ProductSaleReportDTO> pageResult = new PageResult<>();
        // The mapper's Long count is narrowed to the int total.
        pageResult.setTotal(count.intValue());
        return pageResult;
    }

    /**
     * Total for queryOrderSaleReportList, computed after the same date handling of the request.
     */
    @Override
    public PageResult<OrderSaleReportDTO> countOrderSaleReportPage(OrderSaleReportDTO requestDTO) throws Exception {
        settingDuringDate(requestDTO);
        Long count = saleReportMapper.countOrderSaleReportPage(requestDTO);
        PageResult<OrderSaleReportDTO> pageResult = new PageResult<>();
        pageResult.setTotal(count.intValue());
        return pageResult;
    }

    /** 通过反射，用 getter 的值重新调用日期/时间起止字段的 setter */
    private void settingDuringDate(Object obj) {
        // A null argument is left untouched.
        if(obj == null || "".equals(obj)){
            return;
        }
        // getMethods lists public methods including inherited ones, so date fields declared on a
        // DTO superclass are handled too.
        Method[] methods = obj.getClass().getMethods();
        for (Method method : methods) {
            try {
                // A setter qualifies when its name begins with set, ends with Start or End, and
                // contains Date or Time; setCreateTimeStart qualifies, setStartDate does not
                // because it does not end with Start.
                if (method.getName().startsWith("set") && method.getName().endsWith("Start")
                    && (method.getName().contains("Date") || method.getName().contains("Time"))) {
                    // The getter name comes from replacing the first set with get, so
                    // setOrderDateStart reads getOrderDateStart; a missing getter throws
                    // NoSuchMethodException, which the catch below logs.
                    Object o = obj.getClass().getMethod(method.getName().replaceFirst("set", "get"))
                        .invoke(obj, new Object[] {});
                    // Feeding the value back lets whatever the setter does with its argument run
                    // again; a null value goes back in as null.
                    method.invoke(obj, o);
                } else if (method.getName().startsWith("set") && method.getName().endsWith("End")
                    && (method.getName().contains("Date") || method.getName().contains("Time"))) {
                    Object o = obj.getClass().getMethod(method.getName().replaceFirst("set", "get"))
                        .invoke(obj, new Object[] {});
                    method.invoke(obj, o);
                }

            } catch (Exception e) {
                // Failures are logged per method and the loop continues, so one failing property
                // does not stop the others or the query.
                OdyExceptionFactory.log(e);
            }
        }
    }

}
