/*
 * Holds fixed request values for an invoice service: interface code strings, account fields and
 * many small flag sets. There are no methods or state. Each nested interface groups related
 * constants, which are implicitly public static final and are inlined into callers at compile
 * time. Every flag is a String code such as "0" or "1" rather than an int or boolean, so callers
 * must compare with equals. CODE_TYPE and ENCRYPT_CODE name the same three encryption choices with
 * different encodings: "3DES" and "CA" in one, "1" and "2" in the other.
 */
package com.calvatro.finance.model.constant.invoice.hangxin;

/**
 * AisinoConst
 *
 * @Description 航信静态参数
 */
public class AisinoConst {


    /**
     * Operation codes, each a dot-separated string starting with ECXML; the existing comments give
     * the operation each one names.
     */
    public interface INTERFACE_CODE{
        /* 开票 */
        String FPKJ = "ECXML.FPKJ.BC.E_INV";
        /* 发票下载 */
        String FPXZ = "ECXML.FPXZ.CX.E_INV";
        /* 开票信息推送 */
        String EMAILPHONEFPTS = "ECXML.EMAILPHONEFPTS.TS.E.INV";
        /* 发票明细下载 */
        String FPMXXZ = "ECXML.FPMXXZ.CX.E_INV";
        /* 发票开具结果推送 */
        String FPKJJGTS = "ECXML.FPKJJG.TS.E_INV";
        /* 企业可用发票数量查询 */
        String QYKYFPSL = "ECXML.QY.KYFPSL";
    }


    /**
     * These account fields are fixed literals, so every caller shares one account identity, and
     * changing any of them means recompiling the code that reads them.
     */
    public  interface ACCOUNT_INFO{
        String TAX_PAYER_ID	= "YOUR_TAX_PAYER_ID";
        String AUTH_CODE	= "YOUR_AUTH_CODE";
        String DSPTBM = "YOUR_DSPTBM";
        String REG_CODE	= "YOUR_REG_CODE";
    }

    /**发票行性质*/
    public interface FPHXZ{
        /*正常行*/
        String NORMAL = "0";
        /*折扣行*/
        String DISCOUNT = "1";
        /*被折扣行*/
        String DISCOUNTED = "2";
    }


    /**企业类型*/
    public interface QYLX{
        /*01: 01:企业*/
        String QY = "01";
        /*02: 02:政府机关*/
        String JG = "02";
        /*03: 03个人*/
        String GR = "03";
        /*04: 04其它*/
        String OTHER= "04";
    }

    /**PDF返回内容类型*/
    public interface PDF_TYPE{
        /*0：不返回pdf地址信息，通过查询接口查询*/
        String QUERY = "0";
        /*1：返回PDF文件base64位编码（压缩格式）*/
        String FILE = "1";
        /*2：返回PDF的下载链接地址*/
        String URL = "2";
    }


    /**享受优惠政策，默认0*/
    public interface YHZCBS{
        /*0不享受*/
        String NO = "0";
        /*1享受*/
        String YES = "1";
    }

    /**含税标志*/
    public interface HSBZ{
        /* 0 不含税 */
        String NO_TAX = "0";
        /* 1 含税 */
        String TAX = "1";
    }


    /**特殊处理标志*/
    public interface TSCHBZ{
        /*0 不做处理*/
        String NORMAL = "0";
        /*1 处理*/
        String SPECIAL = "1";
    }

    /**推送方式*/
    public interface TSFS{
        /*0邮箱*/
        String EMAIL = "0";
        /*1手机号*/
        String MOBILE = "1";
    }


    /**操作代码*/
    public interface CZDM	{
        /*10正票*/
        String NORMAL = "10";
        /*20折让*/
        String DISCOUNT = "20";

    }

    /**开票类型*/
    public interface KPLX{
        /*1: 蓝票*/
        String BLUE = "1";
        /*2: 红票*/
        String RED = "2";

    }

    /**代开标志*/
    public interface DKBZ{
        /*0 不代开*/
        String SELF = "0";
        /*1 代开*/
        String PROXY = "1";
    }

    /**压缩标志开票接口指定压缩，得到的结果亦指定压缩*/
    public interface ZIP_CODE{
        /*0不压缩*/
        String NO_ZIP = "0";
        /*1 压缩*/
        String ZIP = "1";
    }

    /**codeType*/
    public interface CODE_TYPE{
        /* 0 不加密*/
        String NO_ENCRYPT = "0";
        /*3DES*/
        String DES_3= "3DES";
        /*CA加密*/
        String CA= "CA";
    }


    /**encryptCode*/
    public interface ENCRYPT_CODE{
        /* 0 不加密*/
        String NO_ENCRYPT = "0";
        /*3DES*/
        String DES_3 = "1";
        /*CA加密*/
        String CA = "2";
    }

    /**终端编码*/
    public interface TERMINAL_CODE{
        /* 0:B/S*/
        String B_S = "0";
        /*C/S*/
        String C_S = "1";
    }

}
