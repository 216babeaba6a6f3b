/*
 * Defines the numeric type codes that classify accounting vouchers, along with an export-format
 * switch, a check-out status set and one string key. Every member of an interface is implicitly
 * public static final, and every nested interface is implicitly public static, so the explicit
 * modifiers in the file change nothing. Voucher-type codes sit in seven sets whose ranges never
 * overlap: 1–11, 13–53, 4101–4107, 4201–4210, 5501–5511, 5701–5716 and 8001–8024. A single int
 * therefore identifies its set.
 */
package com.calvatro.finance.model.constant.voucher;

public interface VoucherConst {
	
	/**
	 * A string constant held directly on VoucherConst rather than in a nested group, so any class
	 * that implements VoucherConst also inherits it by its simple name.
	 */
	public String INNER_MERCHANT_LIST = "innerMerchantList";
	
	//导出编码方式常量；
	interface EXPORT_TYPE{
		/**
		 * Plain int codes, so == is the right comparison here.
		 */
		public int TXT = 1;
		public int EXCEL = 2;
	}
	
	/*  付款单状态 */
	interface CHECK_OUT_STATUS {
		/**
		 * Unlike the other groups these are boxed Integer, so compare them with equals(). The
		 * values are 0, 1 and 3, and no constant holds 2.
		 */
		public static final Integer INIT  =  0 ;
		public static final Integer UN_CHECN_OUT =  1 ; //未核销
		public static final Integer CHECK_OUT =  3 ; //已核销
	}
	
	interface VOUCHER_TYPE_41_HNKPZY{ 
	    /**
	     * Each code is 4100 plus a sequence number, which gives 4101 through 4107.
	     */
	    public final static int JTH = 4101; //集团汇凭证 
	    public final static int XS = 4102; //销售凭证 
	    public final static int XSCBJZ = 4103; //销售成本结转凭证
	    public final static int JSPZSP = 4104; //结算凭证-商品 
	    public final static int JSPZFK = 4105; //结算凭证-付款 
	    public final static int RCSH = 4106; //入仓数量调整凭证 
	    public final static int PDSH = 4107; //盘点数量调整凭证 
	}
	
	interface VOUCHER_TYPE_57_BJ{
		/**
		 * Codes are 5700 plus a sequence from 1 to 16. Several names, such as WLYS and JSFKD, also
		 * appear in BS_VOUCHER_TYPE with different values (13 and 50), so always qualify a name by
		 * its group.
		 */
		public static final int WLYS = 5701;//外联应收
		public static final int WLJHTZ = 5702;//外联进货（调整）
		public static final int WLTH = 5703;//外联退货
		public static final int WLPYPK = 5704;//外联批发盘亏(盘盈)
		public static final int WLBS = 5705;//外联报损
		public static final int WLZLSR = 5706;//外联租赁收入
		public static final int WLXQLYRK = 5707;//外联销区领用入库
		public static final int WLXQLYSR = 5708;//外联销区领用收入
		public static final int WLJTXXS = 5709;//外联集团销项税
		public static final int WLJZZYLYCB = 5710;//外联结转自营领用成本
		public static final int JSFKD = 5711;//外联结算付款单
		public static final int WLXQZYSR = 5712;//外联销区自营收入
		public static final int WLJMDXSSR = 5713;//外联加盟店销售收入
		public static final int WLJMJZZYLYCB = 5714;//外联加盟结转自营领用成本
		public static final int WLJMJTXXS = 5715;//外联加盟集团销项税
		public static final int NBMDCZ = 5716;//内部门店调账
    }
	
	/* 金蝶 */
	public static interface JL_VOUCHER_TYPE_42{
		/**
		 * Codes are 4200 plus 1 to 10. XSSR, XSCB, PY, PK, WLPSJH, WLPSTH, KPMDKCZR and ZFHK also
		 * exist in JL_VOUCHER_TYPE in the 8000 range, and NBMDCZ is 5716 in VOUCHER_TYPE_57_BJ.
		 */
		public static final int XSSR = 4201;//销售收入
		public static final int XSCB = 4202;//销售成本
		public static final int PY = 4203;//盘盈
		public static final int PK = 4204;//盘亏
		public static final int WLPSJH = 4205;//物流配送进货
		public static final int WLPSTH = 4206;//物流配送退货
		public static final int KPMDKCZR = 4207;//开票门店库存转入
		public static final int ZFHK = 4208;//子法回款
		public static final int XSHK = 4209;//销售回款
		public static final int NBMDCZ = 4210;//内部门店调账
	}
	
	interface JL_VOUCHER_TYPE{
		/**
		 * Codes run without gaps from 8001 to 8024. MDWLJH_2 and MDWLTH_2 (8014, 8015) are
		 * separate codes from MDWLJH and MDWLTH (8005, 8006).
		 */
		public static final int XSSR = 8001;
		public static final int XSCB = 8002;
		public static final int GYS_JH = 8003;
		public static final int GYS_TH = 8004;
		public static final int MDWLJH = 8005;
		public static final int MDWLTH = 8006;
		public static final int MDDB = 8007;
		public static final int PY = 8008;
		public static final int PK = 8009;
		public static final int MDGYSJH = 8010;
		public static final int MDGYSTH = 8011;
		public static final int WLPSJH = 8012;
		public static final int WLPSTH = 8013;
		public static final int MDWLJH_2 = 8014;
		public static final int MDWLTH_2 = 8015;
		public static final int MDKCZR = 8016;
		public static final int KPMDKCZR = 8017;
		public static final int WLPSZXZR = 8018;
		public static final int ZFHK = 8019;
		public static final int MDCGYSJH = 8020;
		public static final int KPMDCGYSJH = 8021;
		public static final int WLPSZXCGYSJH = 8022;
		public static final int KPMDLYGHSJH = 8023;
		public static final int KPMDLYQRKC = 8024;
	}
    
    /* 凭证类型 */
    interface VOUCHER_TYPE {
    	/**
    	 * Unprefixed codes 1 to 11. VOUCHER_TYPE_55 repeats the same eleven names in the same
    	 * order, so WLRK is 5 here and 5505 there.
    	 */
    	public static final int ZYDZYSR = 1;
    	public static final int MDSRCBJZHS = 2;
    	public static final int MDSRCBJZBHS = 3;
    	public static final int MDJXCMD = 4;
    	public static final int WLRK = 5;
    	public static final int MDZSRKWLDFHS = 6;
    	public static final int WLFHHS = 7;
    	public static final int WLSHHS = 8;
    	public static final int CWWLJSHS = 9;
    	public static final int MDJDB = 10;
    	public static final int WLZLLYXGWL = 11;
    }
    
    public interface VOUCHER_TYPE_55 {
    		/**
    		 * Each value is the VOUCHER_TYPE value of the same name plus 5500, so MDJDB 10 becomes
    		 * 5510.
    		 */
    		public static final int ZYDZYSR = 5501;
    		public static final int MDSRCBJZHS = 5502;
	    	public static final int MDSRCBJZBHS = 5503;
	    	public static final int MDJXCMD = 5504;
	    	public static final int WLRK = 5505;
	    	public static final int MDZSRKWLDFHS = 5506;
	    	public static final int WLFHHS = 5507;
	    	public static final int WLSHHS = 5508;
	    	public static final int CWWLJSHS = 5509;
	    	public static final int MDJDB = 5510;
	    	public static final int WLZLLYXGWL = 5511;	
    }
    
	/* 凭证类型 */
	interface BS_VOUCHER_TYPE{
		/**
		 * Codes start at 13, clear of VOUCHER_TYPE's 1 to 11, and run to 53 but skip 43: SQDJDB is
		 * 42 and WLZLSR is 44.
		 */
		public final static int WLYS = 13;//物流应收
		public final static int WLJHTZ = 14;//物流进货（调整）
		public final static int WLTH = 15;//物流退货
		public final static int WLPYPK = 16;//物流批发盘亏(盘盈)
		public final static int WLBS = 17;//物流报损
		public final static int XQYS = 18;//销区应收
		public final static int XQPR = 19;//销区配入
		public final static int XQTH = 20;//销区退货
		public final static int XQPC = 21;//销区配出
		public final static int XQJHTZ = 22;//销区进货（调整）
		public final static int XQPYPK = 23;//销区批发盘亏(盘盈)
		public final static int XQBSBY = 24;//销区报损报溢
		public final static int XQXSSR = 25;//销区销售收入
		public final static int XQXXS = 26;//销区销项税
		public final static int XQXSCB = 27;//销区销售成本
		public final static int XQLYCB = 28;//销区领用成本
		public final static int XQZLSR = 29;//销区租赁收入
		public final static int SQYS = 30;//隶属门店应收
		public final static int SQPR = 31;//隶属门店配入
		public final static int SQTH = 32;//隶属门店退货
		public final static int SQPC = 33;//隶属门店配出
		public final static int SQJHTZ = 34;//隶属门店进货（调整）
		public final static int SQPYPK = 35;//隶属门店批发盘亏(盘盈)
		public final static int SQBSBY = 36;//隶属门店报损报溢
		public final static int SQXSSR = 37;//隶属门店销售收入
		public final static int SQXXS = 38;//隶属门店销项税
		public final static int SQXSCB = 39;//隶属门店销售成本
		public final static int SQLYCB = 40;//隶属门店领用成本
		public final static int SQZLSR = 41;//隶属门店租赁收入
		public final static int SQDJDB = 42;//隶属门店非销售出库-冻结调拨
		public final static int WLZLSR = 44;//物流租赁收入
		public final static int WLXQLYRK = 45;//物流销区领用入库
		public final static int WLXQLYSR = 46;//物流销区领用收入
		public final static int WLJTXXS = 47;//物流集团销项税
		public final static int WLJZZYLYCB = 48;//物流结转自营领用成本
		public final static int WLJMDSR = 49;//物流调整加盟店收入
		public final static int JSFKD = 50;//结算付款单
		public final static int WLZT = 51;//物流仲调
		public final static int XQZT = 52;//销区仲调
		public final static int SQZT = 53;//隶属门店仲调
	}
}
