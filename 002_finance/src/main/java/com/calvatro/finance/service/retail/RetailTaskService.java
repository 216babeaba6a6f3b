package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.RetailTaskPO;
import com.calvatro.finance.model.vo.retail.RetailTaskVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;

/**
 * Service for retail tasks keyed by Long ids. initRetailTask takes startPlanJobTime as a String
 * while the other methods take it as a Date, and status filters come either as one Integer or as
 * an Integer array.
 */
public interface RetailTaskService extends IBaseService<Long,RetailTaskPO, IEntity,RetailTaskVO,PageQueryArgs,QueryArgs> {
	/**
	 * 新建任务
	 * @param enginePlanCode
	 * @param merchantId
	 * @param merchantName
	 * @param taskStatus
	 * @param totalCount
	 * @return
	 */
	Long initRetailTask(String enginePlanCode, Long merchantId, String merchantName, String enginePlanDesc, Integer taskStatus, Integer totalCount, Date taskDate, String startPlanJobTime);

	/**
	 * 根据主键id 修改状态
	 * @param id
	 * @param taskStatus
	 * @param finishTaskTime
	 */
	void updateRetailTaskStatus(Long id, Integer taskStatus, Date finishTaskTime);

	/**
	 * 查询 根据 date 已完成任务总数
	 * @param taskDate
	 * @return
	 *
	 */
	int finishTask(Date taskDate );
	/**
	 * 修改批次大小
	 * @param batchCount
	 * @param enginePlanCode
	 */
	void updateRetailTaskTotalCount(String enginePlanCode,Integer batchCount,Date startPlanJobTime);

	/**
	 * 任务开始后，更新任务状态
	 * @param ids
	 * @param status
	 * @param finishTaskTime
	 */
	void updateRetailTaskStatusByIds(Long[] ids, Integer status, Date finishTaskTime);

	/**
	 * 根据任务状态获取任务信息
	 * @param startPlanJobTime
	 * @param endPlanJobTime
	 * @param taskType
	 * @param status
	 * @return
	 */
	RetailTaskVO getByTimeTypeStatus(Date startPlanJobTime, Date endPlanJobTime, Integer taskType, Integer status);


	/**
	 * 判断该区间中是否存在执行中的计划
	 *
	 * @param startPlanJobTime
	 * @param endPlanJobTime
	 * @param status
	 * @return
	 */
	Boolean isExistTask(Date startPlanJobTime, Date endPlanJobTime,Integer[] status,Integer taskType);
}
