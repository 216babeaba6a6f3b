package com.calvatro.finance.business.manage.report.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepCategoryInvoicingDayDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

/***
 *
 *  商家类目进销存报表 - manage 层接口
 */
public interface RepMerchantCategoryInvoicingManage {

    /**
     *  类目进销存统计 - 根据查询条件分页查询汇总列表
     * @param dto 条件查询对象
     * @return
     * @throws Exception
     */
    PageResult<RepCategoryInvoicingDayDTO> selectCategoryInvoicingTotalList(PagerRequestVO<RepCategoryInvoicingDayDTO> dto) throws Exception;

    /**
     *  类目进销存统计 - 根据查询条件分页查询明细列表
     * @param dto 条件查询对象
     * @return
     * @throws Exception
     */
    public PageResult<RepCategoryInvoicingDayDTO> selectCategoryInvoicingDetailList(PagerRequestVO<RepCategoryInvoicingDayDTO> dto) throws Exception;

    /**
     *  类目进销存统计 - 合计
     * @param record
     * @return
     * @throws Exception
     */
    RepCategoryInvoicingDayDTO sumCategoryInvoicing(RepCategoryInvoicingDayDTO record) throws Exception;
}
