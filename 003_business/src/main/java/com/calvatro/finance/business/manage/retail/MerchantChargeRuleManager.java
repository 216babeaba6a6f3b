package com.calvatro.finance.business.manage.retail;

import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.retail.ChargeSuitMerchant;
import com.calvatro.finance.model.vo.retail.MerchantChargeRuleQueryVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantChargeOperateVO;
import com.calvatro.finance.model.vo.retail.RetailMerchantChargeRuleVO;

import java.util.List;

/**
 * 零售-商家收费规则
 *
 */
public interface MerchantChargeRuleManager {
    
    /**
    *
    * 查询规则列表
    */
    PagerResponseVO<RetailMerchantChargeRuleVO> listRetailMerchantChargeRule(PagerRequestVO<MerchantChargeRuleQueryVO> pageQuery);

    /**
     * 根据id,查询规则详情
     * @param id
     * @return
     */
    RetailMerchantChargeRuleVO getRetailMerchantChargeRuleDetail(Long id);

    /**
     * 根据条件,查询商家列表
     * @param data
     * @return
     */
    PagerResponseVO<ChargeSuitMerchant> listMerchant(PagerRequestVO<MerchantChargeRuleQueryVO> data);

    /**
     * 商家操作日志列表
     * @param data
     * @return
     */
    PagerResponseVO<RetailMerchantChargeOperateVO> listMerchantOperate(PagerRequestVO<Long> data);

    /**
     * 新增规则
     * @param merchantChargeRuleVO
     * @return
     */
    Boolean saveMerchantRule(RetailMerchantChargeRuleVO merchantChargeRuleVO);
    
    /**
     * 修改规则
     * @param merchantChargeRuleVO
     * @return
     */
    Boolean updateMerchantRuleWithTx(RetailMerchantChargeRuleVO merchantChargeRuleVO);

    /**
     * 商家添加
     * @param list
     * @param addType
     * @param fileName
     * @return
     */
    List<String> addMerchantWithTx(List<ChargeSuitMerchant> list, Integer addType, String fileName);

    /**
     * 商家批量删除
     * @param list
     * @return
     */
    Boolean deleteMerchantBatchWithTx(List<ChargeSuitMerchant> list);
}
