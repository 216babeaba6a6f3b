package com.calvatro.finance.business.mapper.order;

import com.calvatro.finance.model.po.stm.reward.FinSoPromotionItemPO;
import com.calvatro.finance.model.po.stm.reward.StmSoRewardItemPO;

import java.sql.SQLException;
import java.util.List;

/**
 * 订单mapper
 */
 
public interface SoReadMapper {

	/**
	 * 获取最新的订单
	 * @return
	 * @throws SQLException
	 */
    List<StmSoRewardItemPO> selectSo(StmSoRewardItemPO stmSoItem) throws SQLException;
    
    
    /**
     * 根据订单获取所有明细
     * @return
     * @throws SQLException
     */
     List<StmSoRewardItemPO> selectSoItems(StmSoRewardItemPO stmSoItem) throws SQLException;

    /**
     * 获取已支付的订单明细
     * @return
     * @throws SQLException
     */
    List<StmSoRewardItemPO> selectPaySoItems(StmSoRewardItemPO stmSoItem) throws SQLException;
    
    /**
     * 获取未支付的订单明细
     * @return
     * @throws SQLException
     */
     List<StmSoRewardItemPO> selectUnPaySoItems(StmSoRewardItemPO stmSoItem) throws SQLException;

    /**
     * 获取售后完成的订单明细
     * @return
     * @throws SQLException
     */
    List<StmSoRewardItemPO> selectFinishSoReturnItems(StmSoRewardItemPO stmSoItem) throws SQLException;
    
    /**
     * 获取已完成的订单
     * @return
     * @throws SQLException
     */
     List<StmSoRewardItemPO> selectFinishOrder(StmSoRewardItemPO merchant) throws SQLException;

	/**
	 * 获取改订单参与的促销信息
	 * @param finSoPromotionItem
	 * @return
	 * @throws SQLException
	 */
     List<FinSoPromotionItemPO> selectSoPromotionItems(FinSoPromotionItemPO finSoPromotionItem) throws SQLException;
}
