/*
 * Declares the sales-order report operations: four paged queries for orders, order items, returns
 * and return items, each taking a PagerRequestVO of its DTO type, returning a PageResult and
 * declared to throw Exception, plus seven queries that take a SoBaseParam and return SoBaseVO
 * lists.
 */
package com.calvatro.finance.business.manage.report.so;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.dto.report.so.FinSoDTO;
import com.calvatro.finance.model.dto.report.so.FinSoItemDTO;
import com.calvatro.finance.model.dto.report.so.FinSoReturnDTO;
import com.calvatro.finance.model.dto.report.so.FinSoReturnItemDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface RepSoManage {

    PageResult<FinSoDTO> queryRepSoList(PagerRequestVO<FinSoDTO> param) throws Exception;

    PageResult<FinSoItemDTO> queryRepSoItemList(PagerRequestVO<FinSoItemDTO> param) throws Exception;

    PageResult<FinSoReturnDTO> queryRepSoReturnList(PagerRequestVO<FinSoReturnDTO> param) throws Exception;

    PageResult<FinSoReturnItemDTO> queryRepSoReturnItemList(PagerRequestVO<FinSoReturnItemDTO> param) throws Exception;

    /**
     * Despite the Page suffix, these seven methods return a plain List, so callers get no total
     * count or page metadata as they do from the PageResult queries above.
     */
    List<SoBaseVO> getSoBasePage(SoBaseParam soBaseparam);

    List<SoBaseVO> getHdhekqSoBasePage(SoBaseParam soBaseparam);

    List<SoBaseVO> getZyySoBasePage(SoBaseParam soBaseparam);

    List<SoBaseVO> getSoReturnBasePage(SoBaseParam soBaseparam);

    List<SoBaseVO> getMerchantSoRealBasePage(SoBaseParam soBaseparam);

    List<SoBaseVO> getMerchantSoVirtualBasePage(SoBaseParam soBaseparam);

    List<SoBaseVO> getMerchantSoReturnBasePage(SoBaseParam soBaseparam);

}
