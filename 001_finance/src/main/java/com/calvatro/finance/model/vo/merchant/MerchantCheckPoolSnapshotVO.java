/*
 * Holds a point-in-time copy of a merchant check pool row, with getters and setters generated by
 * Lombok and no checks on any value. It repeats the pool's order, merchant, amount and status
 * columns and adds its own statisticsNo, snapshotType and snapshotTime, while the pool's poolCode
 * and checkCode are absent here. The payable and receivable bill ids are each held in one String.
 * The status and type codes are bare Integers whose meanings live only in the field comments.
 */
package com.calvatro.finance.model.vo.merchant;

import com.calvatro.project.support.base.model.BaseVO;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 商家对账池快照表
 * </p>
 *
 */
@Getter
@Setter
public class MerchantCheckPoolSnapshotVO extends BaseVO {

    /**
     * checkPoolId is a bare Long; nothing in this class ties it to an existing pool row or keeps
     * it in step with the copied columns.
     */
    private Long checkPoolId;
    /**
     * 对账编码
     */
    private String statisticsNo;
    /**
     * 应付账单ID
     */
    private String actualPayBillIds;
    /**
     * 应收账单ID
     */
    private String receivableBillIds;
    /**
     * 订单业务类型
     */
    private Integer orderBusinessType;
    /**
     * 快照触发类型  触发类型:1出账,2收款,3出入账,4修改支付方式,5快照传唤,6收款编码,7退单逆向匹配支付单（多支付单）
     */
    private Integer snapshotType;
    /**
     * 快照时间
     */
    private Date snapshotTime;
    /**
     * 平台订单号
     */
    private String orderCode;
    /**
     * 商家第三方订单号
     */
    private String outOrderCode;
    /**
     * 账单日期
     */
    private Date billDate;
    /**
     * 商家ID
     */
    private Long merchantId;
    /**
     * 商家编码
     */
    private String merchantNo;
    /**
     * 商家名称
     */
    private String merchantName;
    /**
     * 支付方式\n*/
    private Integer payMethod;
    /**
     * 统计渠道编码\n*/
    private String channelCode;
    /**
     * 统计渠道名称\n*/
    private String channelName;
    /**
     * 商家应收金额(订单金额)\n*/
    private BigDecimal merchantReceivableAmount;
    /**
     * 商家应收金额(商品金额)\n*/
    private BigDecimal productReceivableAmount;
    /**
     * 商家应收金额(运费)\n*/
    private BigDecimal freightReceivableAmount;
    /**
     * 商家实收金额\n*/
    private BigDecimal merchantActualAmount;
    /**
     * 商家收款差异金额\n*/
    private BigDecimal merchantCollectDiffAmount;
    /**
     * 对账状态 0.未对账\n1.账单已出\n2.系统对平\n3.单边账-商家未送达\n4.已开放差异处理\n5.差异处理中\n6.拒绝申请\n7.差异处理完成\n*/
    private Integer checkStatus;
    /**
     * 系统对平单边账确认时间\n*/
    private Date checkTime;
    /**
     * 线下协议生成时间\n*/
    private Date checkAgreementTime;
    /**
     * 原始商品总金额\n*/
    private BigDecimal originProductTotalAmount;
    /**
     * 原始运费\n*/
    private BigDecimal originFreightTotalAmount;
    /**
     * 优惠券分摊\n*/
    private BigDecimal couponDiscountAmount;
    /**
     * 运费优惠\n*/
    private BigDecimal freightDiscountAmount;
    /**
     * 医保统筹支付金额\n*/
    private BigDecimal medicalInsurePayAmount;
    /**
     * 个人医保账户支付金额\n*/
    private BigDecimal personMedicalInsureAmount;
    /**
     * 保险理赔\n*/
    private BigDecimal insureClaimsAmount;
}
