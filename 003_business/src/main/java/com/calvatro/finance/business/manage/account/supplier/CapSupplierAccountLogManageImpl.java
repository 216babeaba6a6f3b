/*
 * Serves paged and capped reads of supplier fund-account operation logs from
 * CapSupplierAccountLogMapper. The paged overload first arms PageHelper and then runs the mapper
 * query. It then fills each row's display texts from dictionaries and constants: time, account
 * type, business type, source order type, balance type, direction and signed amount. Rows and
 * total are wrapped in a PageResult. The list overload returns the raw mapper rows, limited to the
 * first 1000.
 */
package com.calvatro.finance.business.manage.account.supplier;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.account.supplier.CapSupplierAccountLogMapper;
import com.calvatro.finance.model.constant.account.BusinessTypeConst;
import com.calvatro.finance.model.constant.account.OrderTypeConst;
import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountLogDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商资金账户和账户操作日志实现类
 */
@Service("capSupplierAccountLogManage")
public class CapSupplierAccountLogManageImpl implements CapSupplierAccountLogManage {

    @Autowired
    private CapSupplierAccountLogMapper capSupplierAccountLogMapper;

    private static final Logger logger = LoggerFactory.getLogger(CapSupplierAccountLogManageImpl.class);

    //************************供应商账户查询方法****************************//
    @Override
    public PageResult<CapSupplierAccountLogDTO> querySupplierAccountLogList(PagerRequestVO<CapSupplierAccountLogDTO> requestVO) throws Exception {

        // A missing request or filter object is rejected with business error 060045 before any
        // paging state is set.
        if (requestVO == null || requestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        CapSupplierAccountLogDTO queryDTO = requestVO.getObj();
        // PageHelper keeps the page request on the current thread and applies it to the next
        // mapper query, so nothing may run between this call and the query. For example, page 2
        // with 10 per page yields rows 11 to 20.
        PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());
        // The cast holds because PageHelper makes the mapper return a Page, which also carries the
        // full match count.
        Page<CapSupplierAccountLogDTO> page = (Page<CapSupplierAccountLogDTO>) capSupplierAccountLogMapper.queryCapSupplierAccountLogList(queryDTO);
        if (page != null && CollectionUtils.isNotEmpty(page.getResult())) {
            for (CapSupplierAccountLogDTO resultDTO : page.getResult()) {
                resultDTO.setTransTimeText(FinDateUtils.transferDateTimeStr(resultDTO.getTransTime()));
                resultDTO.setAccountTypeText(DictionaryUtil.getDicValue("accountType", resultDTO.getAccountType()));
                resultDTO.setBusinessTypeText(BusinessTypeConst.getBusinessTypeText(resultDTO.getBusinessType()));
                resultDTO.setSourceOrderTypeText(OrderTypeConst.getOrderTypeText(resultDTO.getSourceOrderType()));
                resultDTO.setBalanceTypeText(DictionaryUtil.getDicValue("balanceType", resultDTO.getBalanceType()));
                resultDTO.setOperationTypeText(DictionaryUtil.getDicValue("directText", resultDTO.getOperationType()));
                // The dictionary symbol for the operation type is put before the amount rounded
                // half-up to two places, so 12.345 becomes 12.35 after the symbol.
                resultDTO.setTransAmountText(DictionaryUtil.getDicValue("directSymbol", resultDTO.getOperationType()) + resultDTO.getTransAmount().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
        }
        PageResult<CapSupplierAccountLogDTO> pageResult = new PageResult<>();
        pageResult.setListObj(page.getResult());
        // The long total is narrowed to int for PageResult.
        pageResult.setTotal(((Long) page.getTotal()).intValue());
        return pageResult;
    }

    /**
     * 供应商资金账户操作日志
     *
     * @param query
     * @return
     * @throws Exception
     */
    @Override
    public List<CapSupplierAccountLogDTO> querySupplierAccountLogList(CapSupplierAccountLogDTO query) throws Exception {
        // Caps the result at the first 1000 matching rows; rows beyond that are not returned.
        PageHelper.startPage(1, 1000);
        List<CapSupplierAccountLogDTO> result = capSupplierAccountLogMapper.queryCapSupplierAccountLogList(query);
        return result;
    }

    //************************供应商账户查询方法END****************************//

}
