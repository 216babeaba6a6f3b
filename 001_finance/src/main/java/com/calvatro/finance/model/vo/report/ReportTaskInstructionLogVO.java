package com.calvatro.finance.model.vo.report;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * One log row, either for a whole task or for one instruction within it, told apart by type. Other
 * fields come from BaseVO.
 */
@ApiModel("report_task_instruction_logVO")
public class ReportTaskInstructionLogVO extends BaseVO {

   /**
    * Values 1 and 2 are described but not enforced; the setter accepts any Integer, including
    * null.
    */
   @ApiModelProperty(value = "日志类型1-任务日志2-指令日志")
   private Integer type;

   @ApiModelProperty(value = "任务标识")
   private String taskCode;

   @ApiModelProperty(value = "任务名称")
   private String taskName;

   @ApiModelProperty(value = "指令标识")
   private String instructionCode;

   @ApiModelProperty(value = "指令名称")
   private String instructionName;

   /**
    * Order of this instruction within its task, stored as given, with no uniqueness or range check
    * here.
    */
   @ApiModelProperty(value = "执行顺序")
   private Integer sort;

   @ApiModelProperty(value = "执行状态")
   private Integer status;

   /**
    * Begin and end ids are strings, so compareTo orders them as text and "10" sorts before "9". A
    * numeric range check needs them parsed first.
    */
   @ApiModelProperty(value = "业务开始id")
   private String beginId;

   @ApiModelProperty(value = "业务结束id")
   private String endId;

   /**
    * Elapsed time as a nullable Integer; this class does not fix the unit.
    */
   @ApiModelProperty(value = "耗时")
   private Integer time;

   @ApiModelProperty(value = "批次号")
   private String batchNo;


    /**
    * setter for log_type日志类型1-任务日志2-指令日志
    *
    */
   public void setType(Integer type) {
      this.type = type;
   }
   
   /**
    * getter for log_type日志类型1-任务日志2-指令日志
    *
    */
   public Integer getType() {
      return type;
   }
   /**
    * setter for 任务标识
    *
    */
   public void setTaskCode(String taskCode) {
      this.taskCode = taskCode;
   }
   
   /**
    * getter for 任务标识
    *
    */
   public String getTaskCode() {
      return taskCode;
   }
   /**
    * setter for 任务名称
    *
    */
   public void setTaskName(String taskName) {
      this.taskName = taskName;
   }

   /**
    * getter for 任务名称
    *
    */
   public String getTaskName() {
      return taskName;
   }
   /**
    * setter for 指令标识
    *
    */
   public void setInstructionCode(String instructionCode) {
      this.instructionCode = instructionCode;
   }
   
   /**
    * getter for 指令标识
    *
    */
   public String getInstructionCode() {
      return instructionCode;
   }
   /**
    * setter for 指令名称
    *
    */
   public void setInstructionName(String instructionName) {
      this.instructionName = instructionName;
   }
   
   /**
    * getter for 指令名称
    *
    */
   public String getInstructionName() {
      return instructionName;
   }
   /**
    * setter for 执行顺序
    *
    */
   public void setSort(Integer sort) {
      this.sort = sort;
   }
   
   /**
    * getter for 执行顺序
    *
    */
   public Integer getSort() {
      return sort;
   }
   /**
    * setter for 执行状态
    *
    */
   public void setStatus(Integer status) {
      this.status = status;
   }
   
   /**
    * getter for 执行状态
    *
    */
   public Integer getStatus() {
      return status;
   }
   /**
    * setter for 业务开始id
    *
    */
   public void setBeginId(String beginId) {
      this.beginId = beginId;
   }
   
   /**
    * getter for 业务开始id
    *
    */
   public String getBeginId() {
      return beginId;
   }
   /**
    * setter for 业务结束id
    *
    */
   public void setEndId(String endId) {
      this.endId = endId;
   }

   /**
    * getter for 业务结束id
    *
    */
   public String getEndId() {
      return endId;
   }
   /**
    * setter for 耗时
    *
    */
   public void setTime(Integer time) {
      this.time = time;
   }

   /**
    * getter for 耗时
    *
    */
   public Integer getTime() {
      return time;
   }
   /**
    * setter for 批次号
    *
    */
   public void setBatchNo(String batchNo) {
      this.batchNo = batchNo;
   }

   /**
    * getter for 批次号
    *
    */
   public String getBatchNo() {
      return batchNo;
   }
}
