/*
 * Declares the service contract for settlement bills: a paged query, review with a status code,
 * regeneration from a detail DTO and a check for it, a list lookup driven by an external request
 * type, and resolving a detail file name to a URL. It extends IBaseService keyed by Long over
 * NovoSettlementBillPO and NovoSettlementBillVO.
 */
package com.calvatro.finance.service.novo;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.novo.SettlementBillDTO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

import ody.soa.finance.request.NovoSettlementBillRequest;

/**
 * edt 结算单
 */
public interface NovoSettlementBillService extends IBaseService<Long, NovoSettlementBillPO,
    IEntity, NovoSettlementBillVO, PageQueryArgs, QueryArgs> {
    /**
     * edt 分页查询
     */
    PageVO<NovoSettlementBillVO> queryListPage(PagerRequestVO<NovoBillCommonQueryDTO> pagerReqDTO);

    /**
     * 复核
     * @param [id, reviewStatus]
     * @return void
     */
    void reviewBill(Long id, Integer reviewStatus);

    /**
     * 再次生成
     * @param [dto]
     * @return void
     */
    void againCreate(NovoSettlementBillDetailDTO dto);

    /**
     * Takes the same NovoSettlementBillDetailDTO as againCreate and answers with a Boolean.
     */
    Boolean booleanCanAgainCreate(NovoSettlementBillDetailDTO dto);

    /**
     * Maps an external NovoSettlementBillRequest to a list of SettlementBillDTO rather than this
     * service's VO type.
     */
    List<SettlementBillDTO> list(NovoSettlementBillRequest request);

    /**
     * 根据文件名获取URL
     * @param [fileName]
     * @return java.lang.String
     */
    String queryDetailFileUrl(String fileName);
}
