package com.calvatro.finance.business.mapper.order;

import com.calvatro.finance.model.po.stm.reward.FinSoPromotionItemPO;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * 订单促销信息
 */
 
public interface FinSoPromotionItemMapper{
	
	/**
	 * 获取订单促销最后一条创建时间
	 * @param soPromotionItem
	 * @return
	 * @throws SQLException
	 */
    Date selectLastCreateTime(FinSoPromotionItemPO soPromotionItem) throws SQLException;

	/**
	 * c端通过soCodes查询soPromotionItems
	 * @param finSoRewardItem
	 * @return
	 * @throws SQLException
	 */
    List<FinSoPromotionItemPO> selectFinSoPromotionItems(FinSoPromotionItemPO finSoRewardItem) throws SQLException;
    
    /**
     * c端生成订单促销信息
     * @param finSoRewardItems
     * @throws SQLException
     */
    void batchInsert(List<FinSoPromotionItemPO> finSoRewardItems) throws SQLException;
}
