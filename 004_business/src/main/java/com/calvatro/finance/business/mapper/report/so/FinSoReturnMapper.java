/*
 * Handles sales-order returns through DTO and PO filtered lists, detail rows by a code string, and
 * CRUD by a Long primary key. It also offers a single-order lookup and SoBaseVO return lists for
 * general and merchant orders built from a SoBaseParam.
 */
package com.calvatro.finance.business.mapper.report.so;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.dto.report.so.FinSoReturnDTO;
import com.calvatro.finance.model.dto.report.so.FinSoReturnInfoDTO;
import com.calvatro.finance.model.po.report.so.FinSoReturnPO;
import com.calvatro.finance.model.vo.report.SoBaseVO;

import java.util.List;

public interface FinSoReturnMapper {

    List<FinSoReturnPO> queryFinSoReturnList(FinSoReturnDTO param);

    List<FinSoReturnPO> queryFinSoReturn(FinSoReturnPO param);

    List<FinSoReturnInfoDTO> queryFinSoReturnInfoList(String code);

    int deleteByPrimaryKey(Long id);

    int insert(FinSoReturnPO record);

    int insertSelective(FinSoReturnPO record);

    FinSoReturnPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FinSoReturnPO record);

    int updateByPrimaryKey(FinSoReturnPO record);

    /**
     * Returns one PO, so a filter that matches several rows makes MyBatis fail the call rather
     * than pick one row.
     */
    FinSoReturnPO queryOrder(FinSoReturnPO param);

    List<SoBaseVO> getSoReturnBasePage(SoBaseParam soBaseParam);

    List<SoBaseVO> getMerchantSoReturnBasePage(SoBaseParam param);
}
