/*
 * Defines the integer and string codes used by batch inventory costing: summary mode, in/out
 * direction, costing method, closing flag, task states, bill types and business codes. Two static
 * helpers convert between business codes and bill types. getBiillType folds each inbound/outbound
 * business code pair onto one bill type, and throws a business exception for any code it does not
 * map. getBusinessCode goes the other way for a few bill types, splitting each into an inbound or
 * outbound code by process type, where 4 means inbound. Any other bill type passes through
 * unchanged, so the two methods are not exact inverses.
 */
package com.calvatro.finance.model.constant.inventory;

import com.calvatro.exception.factory.OdyExceptionFactory;

import org.apache.commons.lang.StringUtils;

public class BatchInventoryConst {

	//汇总标识 1表示汇总  2表示不汇总，但是要按仓库拆分
	public interface SumFlag{
		int SUM = 1;
		int SPLIT_WARHOUSE = 2;
	}

	//汇总标识 1表示按仓库维度计算成本 2表示按商家维度，不考虑仓库
	public interface InventorySumFlag{
		/**
		 * SumFlag and InventorySumFlag use the same numbers 1 and 2 for different meanings, so a
		 * value can only be read once its group is known.
		 */
		int WAREHOUSE = 1;
		int MERCHANT = 2;
	}

	/**
	 * getBusinessCode compares against the literal 4, which equals ADD_WAREHOUSE; any other value,
	 * SUB_WAREHOUSE included, selects the outbound code.
	 */
	public interface ProcessType{
		//入库
		int ADD_WAREHOUSE = 0x4;
		//出库
		int SUB_WAREHOUSE = 5;
	}

	//入出库类型 1表示入库 2表示出库
	public interface TurnOverType{
		/**
		 * TurnOverType marks direction as 1 or 2, while ProcessType uses 4 or 5 for the same
		 * in/out split, so the two sets are not interchangeable.
		 */
		int IN_WAREHOUSE = 1;
		int OUT_WAREHOUSE = 2;
	}
	
	//成本核算方式   1、分批计价  2、移动加权  3、月末加权
	public interface CostAccountingMethod{
		int BATCH_CAL = 1;
		int MOVE_WEIGHT = 2;
		int MONTHLY_WEIGHT = 3;
	}
	
	//结账标识 0表示没有结账  1表示 已经结账
	public interface IsClosed{
		int NO = 0;
		int YES = 1;
	}
	
	//状态 0表示初始  1表示执行中 2表示执行完成 3表示执行失败
	public interface Status{
		 int INIT = 0;
		 int RUNNING = 1;
		 int DONE = 2;
		 int ERROR = 3;
	}
	
	/**
	 * Values returned by getBiillType; OPMS_TO holds the same string "TO" as BusinessCode.OPMS_TO,
	 * so that string is both a bill type and a business code.
	 */
	public interface BillType{
		// 采购订单入库
		String OPMS_PO = "PO";   
	    // 采购订单出库（采购订单退货出库）
		String OPMS_PR =	"PR";
		//采购入库单入库
		String OPMS_PC =	"PC";
		//采购退货入库,退货订单的入库
		String OPMS_PRC =  "PRC";	
        //调拨入库
		String OPMS_TO =  "TO";
        //调拨出库
		String OPMS_TR =  "TR";
		// 普通B2C和O2O订单出库（销售出库）
        String ORDER_SO =  "SO";
	    // 订单退货(销售退货入库)
        String ORDER_RO =  "RO";
	    // 销售借货出库
        String ORDER_SIO =  "SIO";
	    // 其他入库
        String STOCK_MI =  "MI";
	    // 其他出库
        String STOCK_MO =  "MO";
	    // 组合品拆分入库_流水号_商品编号
        String WMS_CAI =	"CAI";
	    // 库存组合拆分出库
        String WMS_CAO =  "CAO";
	    // 库存组合拆分（沙皮狗）
        String WMS_SKI =  "SKI";
	    // 盘点调整 
        String FIN_PD =  "PD";
        // 结账单（结账单增加的成本和减少的成本）
        String FIN_SAA =	"SAA";	 
        // 盘点调整增加库存
        String STOCK_PDOI =  "PDOI";
        // 盘点调整减少库存
        String STOCK_PDOO =  "PDOO";
        // 借货和还货 调货单单号
        String STOCK_JHLYO =  "JHLYO";
        // 借货和还货 其它单号
        String STOCK_LXLYO =  "LXLYO";
        // 期初单单号
        String STOCK_INIT =  "QCI";
	}

    //保留进销存_指定原始出入库VO业务类型，区分是入库还是出库
	public class BusinessCode{
		 // 采购订单入库
		public static final String OPMS_POI = "POI";   
	     // 采购订单出库（采购订单退货出库）
	    public static final String OPMS_PORO = "PORO"; 
	     // 采购入库单入库
	    public static final String OPMS_POCI = "POCI";
	     // 采购入库单出库（采购入库单退货出库）
	    public static final String OPMS_POCO = "POCO";
         //采购退货入库
        public static final String OPMS_POROCI = "POROCI";
         //采购退货出库
        public static final String OPMS_POROCO = "POROCO";
         //调拨入库
        public static final String OPMS_TI = "TI";
         //调拨出库
        public static final String OPMS_TO = "TO";
	     //调拨退货出库
        public static final String OPMS_TORO = "TORO";
	     //调拨退货入库
        public static final String OPMS_TIRO = "TIRO";
	     // 期初单单号
	    public static final String OPMS_SINIT = "QCI";
	     // 普通B2C和O2O订单出库（销售出库）
	    public static final String ORDER_SDO = "SDO";
	     // 订单退货(销售退货入库)
	    public static final String ORDER_RI = "RI";
	     // 销售借货出库
	    public static final String ORDER_SIO = "SIO";
	     // 其他入库
	    public static final String STOCK_MI = "MI";
	     // 其他出库
	    public static final String STOCK_MO = "MO";
	     // 其他入库,组合品拆分入库,库存组合拆分入库
	    public static final String STOCK_MOI = "MOI";
	     // 普通父子品拆分出库, map中插入的key ROO_PSP_子ID+母ID
	    public static final String STOCK_ROO = "ROO";
	     // 普通父子品拆分入库,  ROO_PSP_子ID+母ID
	    public static final String STOCK_RRO = "RRO";
	     // 组合品拆分入库_流水号_商品编号
	    public static final String WMS_CAOI = "CAOI";
	     // 库存组合拆分出库
	    public static final String WMS_CAOO = "CAOO";
	     // 库存组合拆分（沙皮狗）
	    public static final String WMS_SKOI = "SKOI";
	     // 组合品
	    public static final String WMS_SKOO = "SKOO";
	     // 盘点调整
	    public static final String FIN_PODO = "PODO";
		 // 结账单（结账单增加的成本和减少的成本）
	    public static final String FIN_SAA = "SAA";
	}


    //进销存_批次成本计算入库数据来源
	public interface BatchInvtCreateType{
		// 普通入库
		int NORMAL = 1;
		// 红冲操作
		int HONGCHOGN = 2;
		// 其它系统的
		int OTHER_SYSTEM = -1;
	}
	
	//进销存_批次成本计算批量任务状态表
	public interface BatchInvtCreateStatus{
		// 错误
		int ERORR = -1;
		// 等待
		int WAIT = 0;
		// 完成
		int FINISH = 1;
	}


    /**
     * Tests businessCode with equals against the BusinessCode constants, so a null argument throws
     * NullPointerException. Inbound and outbound pairs share a result: POCI and POCO both give PC,
     * TI and TO both give TO, and MOI and MI both give MI. Codes with no branch, such as SAA, ROO
     * or RRO, leave billType blank and end in the exception below.
     */
    public static String getBiillType(String businessCode) throws Exception {
        // Starts blank so that an unmatched code reaches the isBlank check.
        String billType = "";
        //  采购订单入库
        if(businessCode.equals(BatchInventoryConst.BusinessCode.OPMS_POI)){
            billType = BatchInventoryConst.BillType.OPMS_PO;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.OPMS_PORO)){
            //  采购订单出库（采购订单退货出库）
            billType = BatchInventoryConst.BillType.OPMS_PR;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.OPMS_SINIT)){
            //  期初单单号
            billType = BatchInventoryConst.BillType.STOCK_INIT;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.OPMS_POCI) || businessCode.equals(BatchInventoryConst.BusinessCode.OPMS_POCO)){
            //  采购入库单入库采购入库单出库（采购入库单退货出库）
            billType = BatchInventoryConst.BillType.OPMS_PC;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.OPMS_POROCI) || businessCode.equals(BatchInventoryConst.BusinessCode.OPMS_POROCO)){
            //  采购退货入库采购退货出库
            billType = BatchInventoryConst.BillType.OPMS_PRC;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.OPMS_TI) || businessCode.equals(BatchInventoryConst.BusinessCode.OPMS_TO)){
            //  调拨入库调拨出库
            billType = BatchInventoryConst.BillType.OPMS_TO;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.OPMS_TORO) || businessCode.equals(BatchInventoryConst.BusinessCode.OPMS_TIRO)){
            //  调拨退货出库调拨退货入库
            billType = BatchInventoryConst.BillType.OPMS_TR;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.ORDER_SDO)){
            //  普通B2C和O2O订单出库
            billType = BatchInventoryConst.BillType.ORDER_SO;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.ORDER_SIO)){
            //  销售借货出库
            billType = BatchInventoryConst.BillType.ORDER_SIO;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.ORDER_RI)){
            //  订单退货
            billType = BatchInventoryConst.BillType.ORDER_RO;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.STOCK_MOI)){
            //  其他入库
            billType = BatchInventoryConst.BillType.STOCK_MI;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.STOCK_MO)){
            //  其他出库
            billType = BatchInventoryConst.BillType.STOCK_MO;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.STOCK_MI)){
            //  其他入库
            billType = BatchInventoryConst.BillType.STOCK_MI;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.WMS_CAOI)){
            //   组合品拆分入库
            billType = BatchInventoryConst.BillType.WMS_CAI;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.WMS_CAOO)){
            //   组合品拆分出库
            billType = BatchInventoryConst.BillType.WMS_CAO;
        }else if(businessCode.equals(BatchInventoryConst.BusinessCode.WMS_SKOI) || businessCode.equals(BatchInventoryConst.BusinessCode.WMS_SKOO)){
            //   沙皮狗
            billType = BatchInventoryConst.BillType.WMS_SKI;
        }


        // Checked after the chain rather than inside it; since no earlier branch matches PODO, the
        // result is the same as an extra else-if.
        if(businessCode.equals(BatchInventoryConst.BusinessCode.FIN_PODO)){
            //   盘点调整
            billType = BatchInventoryConst.BillType.FIN_PD;
        }
        // Commons-lang isBlank catches the no-match case, and the method throws business exception
        // 060519 instead of returning an empty bill type.
        if(StringUtils.isBlank(billType)){
            throw OdyExceptionFactory.businessException("060519");
        }
        return billType;
    }


    /**
     * Returns billType itself unless it is one of the listed types; for those, processType 4 picks
     * the inbound code and any other value the outbound one, e.g. (TR, 4) gives TIRO and (TR, 5)
     * gives TORO, while (PO, 4) gives PO. processType is unboxed for the == comparison, so a null
     * one throws NullPointerException only when billType reaches a listed branch.
     */
    public static String getBusinessCode(String billType,Integer processType) throws Exception {
        String businessCode = billType;
        // Both loan bill types share one pair: RRO when inbound, ROO when outbound.
        if("JHLYO".equals(billType)||"LXLYO".equals(billType)){
            if(processType == 4 ){
                businessCode = "RRO";
            }else{
                businessCode = "ROO";
            }

        }else if("SKOI".equals(billType)){
            if(processType == 4){
                businessCode = "SKOI";
            }else{
                businessCode = "SKOO";
            }
        }else if("CAOI".equals(billType)){
            if(processType == 4){
                businessCode = "CAOI";
            }else{
                businessCode = "CAOO";
            }
        }else if("PDOI".equals(billType)){
            if(processType == 4){
                businessCode = "CAOI";
            }else{
                businessCode = "CAOO";
            }
        }else if("PDOO".equals(billType)){
            if(processType == 4){
                businessCode = "CAOI";
            }else{
                businessCode = "CAOO";
            }
        }else if("MOI".equals(billType)){
            if(processType == 4){
                businessCode = "MI";
            }else{
                businessCode = "MO";
            }
        }else if("TO".equals(billType)){
            if(processType == 4){
                businessCode = "TI";
            }else{
                businessCode = "TO";
            }
        }else if("TR".equals(billType)){
            if(processType == 4){
                businessCode = "TIRO";
            }else{
                businessCode = "TORO";
            }
        }

        return businessCode;
    }

}
