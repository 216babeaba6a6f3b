package com.calvatro.finance.business.manage.inventory;

import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.dto.inventory.InventoryBatchLogDTO;
import com.calvatro.finance.model.po.FinInventoryMwaCostPO;
import com.calvatro.finance.model.po.FinInventoryMwaCurrentPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryLogPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * Batch inventory operations. They read warehouse inventory logs that have not yet produced batch
 * inventory, create and update batch inventory records and their logs, optionally together with
 * the inventory summary, and serve detail and summary queries with amount totals.
 * queryWsheBatchInvtListForUpdate locks the rows it returns, per its doc.
 */
public interface BatchInventoryManage {

    /**
     * 查询仓库库存调整日志（未生成批次库存的日志）
     * @param entityPO
     * @return
     * @throws Exception
     */
    List<FinWarehouseInventoryLogPO> queryWhseInvtLogListForCreateBatchInvt(FinWarehouseInventoryLogPO entityPO) throws Exception;


    /**
     * 修改仓库库存调整日志
     * @param entityPO
     * @throws Exception
     */
    void updateWarehouseInventoryLogWithTx(FinWarehouseInventoryLogPO entityPO) throws Exception;


    /**
     * 按条件查询批次库存调整日志列表
     * @param entityPO
     * @return
     * @throws Exception
     */
    List<FinBatchInventoryLogPO> queryBatchInventoryLogList(FinBatchInventoryLogPO entityPO) throws Exception;

    /**
     * 按条件查询列表
     * @param finBatchInventoryPO
     * @return
     * @throws Exception
     */
    List<FinBatchInventoryPO> queryBatchInventoryList(FinBatchInventoryPO finBatchInventoryPO) throws Exception;

    /**
     * 按条件分页查询列表
     * @param finBatchInventoryPO
     * @return
     * @throws Exception
     */
    PageResult<FinBatchInventoryPO> queryBatchInventoryListWithPage(FinBatchInventoryPO finBatchInventoryPO) throws Exception;


    /**
     * 根据仓库、批次和商家查询商品批次库存并加锁
     *
     * @param param
     * @return
     */
    List<FinBatchInventoryPO> queryWsheBatchInvtListForUpdate(FinBatchInventoryPO param) throws Exception;


    /**
     * 新增商品批次库存信息
     *
     * @param list
     */
    void createBatchInventoryWithTx(List<FinBatchInventoryPO> list) throws Exception;

    /**
     * 新增商品批次库存库存汇总信息
     *
     * @param list
     */
    void createBatchInvtAndSumInvtWithTx(List<FinBatchInventoryPO> list) throws Exception;

    /**
     * 新增商品批次库存调整日志信息
     *
     * @param list
     */
    void createBatchInventoryLogWithTx(List<FinBatchInventoryLogPO> list) throws Exception;

    /**
     * 新增商品批次库存调整日志&库存汇总信息
     *
     * @param list
     */
    void createBatchInvtLogWithSumInvtWithTx(List<FinBatchInventoryLogPO> list) throws Exception;

    /**
     * 修改商品批次库存信息
     *
     * @param list
     * @throws Exception
     */
    void updateBatchInventoryWithTx(List<FinBatchInventoryPO> list) throws Exception;


    /**
     * 修改商品批次库存库存汇总信息
     *
     * @param list
     * @throws Exception
     */
    void updateBatchInvtAndSumInvtWithTx(List<FinBatchInventoryPO> list) throws Exception;


    /**
     * 商品批次库存调整明细查询
     *
     * @param pagerInVo
     * @return
     * @throws Exception
     */
    PageResult<InventoryBatchLogDTO> queryInventoryBatchList(PagerRequestVO<InventoryBatchLogDTO> pagerInVo) throws Exception;

    /**
     * 导出商品批次库存调整明细
     * @param pagerInVo
     * @return
     * @throws Exception
     */
    PageResult<InventoryBatchLogDTO> exportInventoryBatchList(PagerRequestVO<InventoryBatchLogDTO> pagerInVo) throws Exception;

    /**
     * 商品批次库存调整明细查询-库存金额合计
     *
     * @param inVo
     * @return
     * @throws Exception
     */
    InventoryBatchLogDTO sumInventoryChangeAmt(InventoryBatchLogDTO inVo) throws Exception;


    /**
     * 商品批次库存调整汇总查询
     *
     * @param pagerInVo
     * @return
     * @throws Exception
     */
    PageResult<InventoryBatchLogDTO> queryInventoryBatchCollectList(PagerRequestVO<InventoryBatchLogDTO> pagerInVo) throws Exception;

    /**
     * 商品批次库存调整汇总查询-库存金额合计
     *
     * @param inVo
     * @return
     * @throws Exception
     */
    InventoryBatchLogDTO sumInventoryCollectAmt(InventoryBatchLogDTO inVo) throws Exception;


    /**
     * 商品批次库存-库存改变明细查询
     *
     * @param pagerInVo
     * @return
     * @throws Exception
     */
    PageResult<InventoryBatchLogDTO> queryInventoryBatchChangeList(PagerRequestVO<InventoryBatchLogDTO> pagerInVo) throws Exception;


    /**
     * 商品批次库存-库存改变汇总查询
     *
     * @param pagerInVo
     * @return
     * @throws Exception
     */
    PageResult<InventoryBatchLogDTO> queryInventoryBatchCollectChangeList(PagerRequestVO<InventoryBatchLogDTO> pagerInVo) throws Exception;

    /**
     * 设置batchInventoryLog信息
     * @param batchInventoryLogPO
     * @param warehouseInventoryLogPO
     * @throws Exception
     */
    void setFinBatchInventoryLogPO(FinBatchInventoryLogPO batchInventoryLogPO,
                                           FinWarehouseInventoryLogPO warehouseInventoryLogPO )throws Exception;
                                           
	/**
	 * Overload that copies price data from a warehouse inventory log onto a batch inventory
	 * record.
	 */
	void setProductPrice(FinWarehouseInventoryLogPO whseLogPO, FinBatchInventoryPO batchInvtPO) throws Exception;
	
	
	/**
	 * Overload whose target is a FinInventoryMwaCurrentPO instead of a batch inventory record.
	 */
	void setProductPrice(FinWarehouseInventoryLogPO inventoryLogPO,FinInventoryMwaCurrentPO inventoryCurrentPO) throws Exception;


	/**
	 * Builds a cost record from a warehouse log and an existing FinInventoryMwaCurrentPO.
	 */
	public FinInventoryMwaCostPO buildFinInventoryMwaCostPO(FinWarehouseInventoryLogPO whseLogForBatchInvtList,FinInventoryMwaCurrentPO entityPO)  throws Exception ;


	/**
	 * Builds a cost record from a receipt warehouse log and the matching receive product line.
	 */
	public FinInventoryMwaCostPO buildFinInventoryMwaCostPO(FinWarehouseInventoryLogPO whseLogForReceive,PurchaseReceiveProductDTO rpDTO)  throws Exception ;
	
	
    /**
     * Adds or updates from a cost record such as the build methods above return. The caller
     * supplies the isUpdateSourceInfo flag and batchId for each call.
     */
    void addOrUpdateFinInventoryNwaCurrentWithTx(FinInventoryMwaCostPO findInventoryMwaCostPO,boolean isUpdateSourceInfo,Long batchId)  throws Exception;
    
}
