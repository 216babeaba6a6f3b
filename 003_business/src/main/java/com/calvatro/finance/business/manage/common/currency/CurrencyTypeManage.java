package com.calvatro.finance.business.manage.common.currency;

import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;
import java.util.Map;

/**
 * 租户币种
 *
 */
public interface CurrencyTypeManage {

    /**
     * 插入币种信息
     *
     * @param currencyTypeDTO 币种信息
     */
    CurrencyTypePO insertWithTx(CurrencyTypeDTO currencyTypeDTO) throws Exception;


    /**
     * 更新币种信息
     *
     * @param currencyTypeDTO 币种信息
     */
    int updateWithTx(CurrencyTypeDTO currencyTypeDTO) throws Exception;

    /**
     * 更新币种启停用状态
     *
     * @param currencyTypeDTO 币种信息
     */
    int updateStatusWithTx(CurrencyTypeDTO currencyTypeDTO)throws Exception;
    /**
     * 逻辑删除币种
     *
     * @param currencyTypeDTO 币种信息
     */
    int deleteWithTx(CurrencyTypeDTO currencyTypeDTO)throws Exception;

    /**
     * 根据ID查询币种信息
     *
     * @param id 币种ID
     * @return 币种
     */
    CurrencyTypePO getCurrencyTypeById(Long id)throws Exception;

    /**
     * Pages currency types from the request wrapper. Unlike the other lookups here, it returns
     * DTOs rather than persistence objects.
     */
    PageResult<CurrencyTypeDTO> getCurrencyTypePageListByParam(PagerRequestVO<CurrencyTypeDTO> pagerRequestVO) throws Exception;
    /**
     * 查询所有币种
     *
     * @param currencyTypeDTO 查询条件
     * @return 币种列表
     */
    List<CurrencyTypePO> getCurrencyTypeAllList(CurrencyTypeDTO currencyTypeDTO) throws Exception;

    /**
     * 查询币种参数
     */
    Map<String,String>  getCurrencyTypeMap() throws Exception;

    /**
     *
     * 根据币种查询
     * @param currencyCode 币种
     * @return 结果
     */
    CurrencyTypePO getCurrencyTypeByCode(String currencyCode) throws Exception;

    /**
     * 查询本位币
     */
    CurrencyTypePO getBaseCurrencyType(CurrencyTypeDTO currencyTypeDTO) throws Exception;
}
