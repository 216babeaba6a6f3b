package com.calvatro.finance.business.mapper;

import com.calvatro.finance.model.dto.common.rule.SaleRebateRuleDateRangeDTO;
import com.calvatro.finance.model.po.common.rule.SaleRebateRuleDateperiodPO;
import com.calvatro.finance.model.po.common.rule.SaleRebateRuleGoodsPO;
import com.calvatro.finance.model.po.common.rule.SaleRebateRulePO;
import com.calvatro.finance.model.po.common.rule.SaleRebateRuleRoyaltyRatePO;

import java.sql.SQLException;
import java.util.List;

/**
 * Plain MyBatis interface covering rules, date periods, goods and royalty rates. Every method
 * declares the checked SQLException. Single-object lookups return null when no row matches. count
 * and selectSaleRebateRules take the same PO type, so a page and its total agree only when both
 * get the same filter. The delete-by-rule-id and status-update methods return void, so callers
 * cannot see how many rows changed.
 */
public interface SaleRebateRuleMapper {

    /***********添加start************/
    /**
     * 保存 SaleRebateRulePO 对象
     *
     * @param saleRebateRulePO 对象
     * @return 返回新增的ID
     * @throws SQLException 异常信息
     */
    Long insertSaleRebateRule(SaleRebateRulePO saleRebateRulePO) throws SQLException;

    /**
     * 更新 SaleRebateRulePO 对象
     *
     * @param saleRebateRulePO 对象
     * @return 影响行数
     * @throws SQLException 异常信息
     */
    int updateSaleRebateRuleById(SaleRebateRulePO saleRebateRulePO) throws SQLException;


    /**
     * 获取某个 SaleRebateRuleDateperiodPO
     *
     * @param id
     * @return
     * @throws SQLException
     */
    SaleRebateRuleDateperiodPO findSaleRebateRuleDateperiodById(Long id) throws SQLException;

    /**
     * 按条件查询时间周期
     *
     * @param dateRangeDTO 查询参数
     * @return 返回查询列表
     * @throws SQLException 异常信息
     */
    List<SaleRebateRuleDateRangeDTO> findDateperiodByTypeDate(SaleRebateRuleDateRangeDTO dateRangeDTO) throws SQLException;

    /**
     * 保存 SaleRebateRuleDateperiodPO 对象
     *
     * @param saleRebateRuleDateperiodPO 对象
     * @return 返回新增的ID
     * @throws SQLException 异常信息
     */
    Long insertSaleRebateRuleDateperiod(SaleRebateRuleDateperiodPO saleRebateRuleDateperiodPO) throws SQLException;

    /**
     * 更新时间周期信息
     *
     * @param saleRebateRuleDateperiodPO 对象
     * @return 影响行数
     * @throws SQLException 异常信息
     */
    int updateDateperiodById(SaleRebateRuleDateperiodPO saleRebateRuleDateperiodPO) throws SQLException;

    /**
     * 保存 SaleRebateRuleGoodsPO 对象
     *
     * @param saleRebateRuleGoodsPO 对象
     * @return 返回新增的ID
     * @throws SQLException 异常信息
     */
    Long insertSaleRebateRuleGoods(SaleRebateRuleGoodsPO saleRebateRuleGoodsPO) throws SQLException;

    /**
     * 更新 SaleRebateRuleGoodsPO 对象
     *
     * @param saleRebateRuleGoodsPO 对象
     * @return 影响行数
     * @throws SQLException 异常信息
     */
    int updateRebateRuleGoodsById(SaleRebateRuleGoodsPO saleRebateRuleGoodsPO) throws SQLException;

    /**
     * 保存 SaleRebateRuleRoyaltyratePO 对象
     *
     * @param saleRebateRuleRoyaltyRatePO 对象
     * @return 返回新增的ID
     * @throws SQLException 异常信息
     */
    Long insertSaleRebateRuleRoyaltyRates(SaleRebateRuleRoyaltyRatePO saleRebateRuleRoyaltyRatePO) throws SQLException;

    /**
     * 更新 SaleRebateRuleRoyaltyratePO
     *
     * @param saleRebateRuleRoyaltyRatePO 对象
     * @return 影响行数
     * @throws SQLException 异常信息
     */
    int updateRuleRoyaltyrateById(SaleRebateRuleRoyaltyRatePO saleRebateRuleRoyaltyRatePO) throws SQLException;

    /***********添加end************/

    /**
     * 统计列表数据
     *
     * @param saleRebateRuleVO 查询参数
     * @return 统计的数据
     * @throws SQLException 异常信息
     */
    int count(SaleRebateRulePO saleRebateRuleVO) throws SQLException;

    /**
     * 查询列表数据
     *
     * @param saleRebateRuleVO 查询参数
     * @return 返回查询列表数据
     * @throws SQLException 异常信息
     */
    List<SaleRebateRulePO> selectSaleRebateRules(SaleRebateRulePO saleRebateRuleVO) throws SQLException;

    /**
     * 根据条件查询返利政策的时间范围
     *
     * @param saleRebateRuleId 查询参数
     * @return 返回查询列表
     * @throws SQLException 异常信息
     */
    List<SaleRebateRuleDateperiodPO> selectSaleRebateRuleDateperiods(SaleRebateRuleDateperiodPO saleRebateRuleId) throws SQLException;

    /**
     * 根据条件查询返利政策商品数据
     *
     * @param goodsId 查询参数
     * @return 返回查询列表
     * @throws SQLException 异常信息
     */
    List<SaleRebateRuleGoodsPO> selectSaleRebateRuleGoods(SaleRebateRuleGoodsPO goodsId) throws SQLException;

    /**
     * 根据条件查询返利政策提成比例
     *
     * @param ruleRoyaltyratePO 查询参数
     * @return 返回查询列表
     * @throws SQLException 异常信息
     */
    List<SaleRebateRuleRoyaltyRatePO> selectSaleRebateRuleRoyaltyRates(SaleRebateRuleRoyaltyRatePO ruleRoyaltyratePO) throws SQLException;

    /**
     * 查询单个SaleRebateRuleVO 对象
     *
     * @param id 对象ID
     * @return 返回操作的对象
     * @throws SQLException 异常信息
     */
    SaleRebateRulePO selectSaleRebateRuleById(Long id) throws SQLException;

    /**
     * 根据返利政策id删除提成比例
     *
     * @param ruleId 返利政策id
     * @throws SQLException 异常信息
     */
    void deleteSaleRebateRuleRoyaltyByRuleId(Long ruleId) throws SQLException;

    /**
     * 获取 SaleRebateRuleGoodsPO 数据
     *
     * @return
     * @throws SQLException
     */
    List<SaleRebateRuleGoodsPO> getSaleRebateRuleGoodsPOList() throws SQLException;

    /**
     * 更新每日生成单据状态
     *
     * @throws SQLException
     */
    void updateDatePriodGenBillStatusFromInitial() throws SQLException;

    /**
     * 返回 FinRewardBillItemPO中的 通用政策（返点）
     *
     * @param dateperiodPO
     * @return
     * @throws SQLException
     */
    public int countFromRewardCommionByDateRangeId(SaleRebateRuleDateperiodPO dateperiodPO) throws SQLException;

    /**
     * 返回 FinRewardBillItemPO中的 通用政策（额外抽成）
     *
     * @param dateperiodPO
     * @return
     * @throws SQLException
     */
    public int countFromRewardExtraCommionByDateRangeId(SaleRebateRuleDateperiodPO dateperiodPO) throws SQLException;
}
