/*
 * Enums that pair a code with display text for manual task status, task and detail types, roll
 * lookup and difference types, and every constructor takes the code first and the text second.
 * Each enum constant is a single shared instance, so calling setValue or setDode changes that
 * constant for every user in the JVM.
 */
package com.calvatro.finance.model.constant.common;

public class ManualTaskEnum {

	public  enum Status{
		
		/**
		 * Status codes are Strings, "1" to "4" plus "9" for a processing error, so compare
		 * getCode() with equals.
		 */
		TASK_NOT_BEGIN("1","未开始"),
		TASK_BEGINING("2","进行中"),
		TASK_FINISH("3","完成"),
		TASK_DIS("4","废弃"),
		TASK_ERROR("9","数据处理异常");
		
		private String value;
		
		private String code;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
		
		public String getCode() {
			return code;
		}

		public void setDode(String code) {
			this.code = code;
		}
		
		private Status (String code,String value)
		{
			this.value=value;
			this.code=code;
		}
		
	}
	
	public static enum TaskType{
		
		/**
		 * Codes repeat across the groups in this enum: TASK_DEFINED, TASK_DETAIL_ABNORMOL and
		 * OPERATOR_TYPE_1 all carry 1, so a code alone does not pick out one constant.
		 */
		TASK_DEFINED(1,"自定义对账任务"),
		TASK_DOCUMENT(2, "导入的对账任务"),
		TASK_DETAIL_NORMOL(2,"对账任务明细正常"),
		TASK_DETAIL_ABNORMOL(1,"对账任务明细异常"),
		TASK_DETAIL_ROLL(-1,"查询转入或转出的订单"),
		OPERATOR_TYPE_1(1,"未处理"),
		OPERATOR_TYPE_2(2,"已处理"),
		OPERATOR_TYPE_3(3,"待转出"),
		OPERATOR_TYPE_4(4,"已转出"),
		OPERATOR_TYPE_NULL(5,"");
		
		private String value;
		
		private Integer code;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
		
		public Integer getCode() {
			return code;
		}

		public void setDode(Integer code) {
			this.code = code;
		}
		
		private TaskType (Integer code,String value)
		{
			this.value=value;
			this.code=code;
		}
		
	}
	public static enum RollType{
		

		/**
		 * Carries the same -1 and text as TaskType.TASK_DETAIL_ROLL, but typed as a Long.
		 */
		TASK_DETAIL_ROLL(-1L,"查询转入或转出的订单");
		
		
		private String value;
		
		private Long code;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
		
		public Long getCode() {
			return code;
		}

		public void setDode(Long code) {
			this.code = code;
		}
		
		private RollType (Long code,String value)
		{
			this.value=value;
			this.code=code;
		}
		
	}
	
	public static enum DiffType{	
		DIFF_TYPE_1(1,"订单对账存在差异"),
		DIFF_TYPE_2(2,"有账单流水无订单");
		
		private Integer code;
		private String value;
		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
		
		public Integer getCode() {
			return code;
		}

		public void setDode(Integer code) {
			this.code = code;
		}
		
		DiffType(Integer code,String value)
		{
			this.value=value;
			this.code=code;
		}
	}
	
	
	

}
