/*
 * Holds store settlement constants in nested interfaces: boxed audit and confirm states, string
 * transaction type codes, subject codes and daily settlement codes.
 */
package com.calvatro.finance.model.constant.stm;

public class StmStoreSoConst {

    /**
     * The numbers are not one continuous range: -1 stands apart from 1 to 6, so match each state
     * by equals rather than by a range check.
     */
    public interface AuditStatus{
//        待商家确认
        Integer NO_CONFIRM = 1;
//        待平台审核
        Integer HAS_CONFIRM = 2;
//        平台审核通过
        Integer AUDIT_YES = 3;
//        驳回
        Integer AUDIT_BACK = -1;
//        待商家审核
        Integer NO_SUBMIT = 4;
//        商家已提交
        Integer SUBMIT = 5;
//      平台已审核
        Integer REVIEW_YES = 6;
    }

    public interface SupplierConfire{
        Integer NO_CONFIRM = 1;
        Integer HAS_CONFIRM = 2;
    }
    /**
     * Two code families share this group: letter codes under POLL_ names and numeric strings under
     * PROXY_ names; all are Strings, so "5" never equals the int 5.
     */
    public interface TransactionType {
        String POLL_SO="SO";
        String POLL_GRP="GRP";
        String POLL_PB="PB";
        String POLL_RTN="RTN";
        String POLL_PBRTN="PBRTN";
        String PROXY_SO="5";
        String PROXY_CUT_RECEIVE="52";
        String PROXY_CUT_CHECK="53";
        String PROXY_CUT_OTHER="54";
        String PROXY_RTN="6";
    }

    public interface SalePaySubject {
        interface SubjectCode {
            String EXCESSIVE_CODE="1911002002"; //超额
            String GIVE_UP_CENT_CODE="1901002005"; //舍去分
        }
    }

    public interface TRANSDAY_SETTLEMENT{
        //结算状态:审核通过
        String AUDIT_TYPE_PASS = "1";
        //结算状态:待商家确认
        String ADUIT_TYPE_CONFIRM = "2";


        //商品
        String QUERY_TYPE_PRODUCT="1";
        //回款
        String QUERY_TYPE_RECEIVE="2";
        //调整
        String QUERY_TYPE_ADJUST="3";
    }

}
