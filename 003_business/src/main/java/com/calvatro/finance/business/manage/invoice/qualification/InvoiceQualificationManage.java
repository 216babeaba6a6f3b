package com.calvatro.finance.business.manage.invoice.qualification;

import com.calvatro.finance.model.dto.invoice.InvoiceQualificationDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface InvoiceQualificationManage {

    /**
     * 根据条件查询出符合条件的发票资质
     *
     * @param pagerRequest
     * @param authMerchantIds
     * @return
     * @throws Exception
     */
    PageResult<InvoiceQualificationDTO> queryQualificationWithPage(PagerRequestVO<InvoiceQualificationDTO> pagerRequest, List<Long> authMerchantIds) throws Exception;

    /**
     * 根据条件查询出符合条件的发票资质
     *
     * @param queryQualification
     * @return
     * @throws Exception
     */
    List<InvoiceQualificationDTO> queryQualificationList(InvoiceQualificationDTO queryQualification) throws Exception;

    /**
     * 审核通过（有审核流程）否则不通过（请输入原因）
     *
     * @param request
     * @throws Exception
     */
    void auditQualificationWithTx(InvoiceQualificationDTO request) throws Exception;

    /**
     * 更新发票资质信息
     *
     * @param request
     * @throws Exception
     */
    void updateQualificationWithTx(InvoiceQualificationDTO request) throws Exception;

    /**
     * 根据条件查询出单个发票资质信息
     *
     * @param queryQualification
     * @return
     * @throws Exception
     */
    InvoiceQualificationDTO getQualificationInfo(InvoiceQualificationDTO queryQualification) throws Exception;

    /**
     * 增加发票资质
     *
     * @param request
     * @throws Exception
     */
    Long addQualificationWithTx(InvoiceQualificationDTO request) throws Exception;

    /**
     * 删除发票资质
     *
     * @param request
     * @throws Exception
     */
    void deleteQualificationWithTx(InvoiceQualificationDTO request) throws Exception;


}
