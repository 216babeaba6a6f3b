<script>
  <!-- 业务明细报表: so_financial_statements rows; startOrderCreateTime/endOrderCreateTime (yyyy-MM-dd, set by the controller) bound the order time -->
  SELECT
    s.id AS id,
    s.order_create_time AS orderCreateTime,
    s.order_complete_date AS orderCompleteDate,
    s.payment_no AS paymentNo,
    s.type AS type,
    s.business_type AS businessType,
    s.order_code AS orderCode,
    s.order_status AS orderStatus,
    s.return_status AS returnStatus,
    s.sys_source AS sysSource,
    s.order_info_type AS orderInfoType,
    s.actual_return_amount AS actualReturnAmount,
    s.apply_return_amount AS applyReturnAmount,
    s.merchant_id AS merchantId,
    s.org_name AS orgName,
    s.order_delivery_fee AS orderDeliveryFee,
    s.discount_delivery_fee AS discountDeliveryFee,
    s.original_delivery_fee AS originalDeliveryFee,
    s.platform_freight_reduced_amount AS platformFreightReducedAmount,
    s.sum_freight_reduced_amount AS sumFreightReducedAmount,
    s.apply_pay_freight_amount AS applyPayFreightAmount,
    s.product_amount AS productAmount,
    s.platform_amount_share_coupon AS platformAmountShareCoupon,
    s.seller_amount_share_coupon AS sellerAmountShareCoupon,
    s.sum_amount_share_coupon AS sumAmountShareCoupon,
    s.sum_product_amount AS sumProductAmount,
    s.sum_order_amount AS sumOrderAmount,
    s.service_fee AS serviceFee,
    s.amount AS amount,
    s.platform_goods_reduced_amount AS platformGoodsReducedAmount,
    s.apply_amount_receivable AS applyAmountReceivable,
    s.merchant_cut_amount AS merchantCutAmount,
    s.coupon_amount AS couponAmount,
    s.ext_field4 AS extField4,
    s.ext_field5 AS extField5,
    s.reconciliation_status AS reconciliationStatus,
    s.commission_rate_value AS commissionRateValue,
    s.out_order_no AS outOrderNo,
    s.health_pay_amount AS healthPayAmount,
    s.person_pay AS personPay,
    s.orig_order_code AS origOrderCode,
    s.store_id AS storeId,
    s.store_name AS storeName,
    s.doctor_id AS doctorId,
    s.doctor_name AS doctorName,
    s.settlement_flag AS settlementFlag,
    s.payment_channel_free AS paymentChannelFree,
    s.platform_payment_free AS platformPaymentFree,
    s.order_cost_amount AS orderCostAmount,
    s.merchant_payment_free AS merchantPaymentFree,
    s.merchant_platform_service_free AS merchantPlatformServiceFree,
    s.merchant_replace_operate_free AS merchantReplaceOperateFree,
    s.merchant_prescription_note_free AS merchantPrescriptionNoteFree,
    s.merchant_delivery_free AS merchantDeliveryFree,
    s.doctor_settlement_rules_id AS doctorSettlementRulesId,
    s.doctor_payment_free AS doctorPaymentFree,
    s.doctor_total_amount AS doctorTotalAmount,
    s.doctor_profit_amount AS doctorProfitAmount,
    s.merchant_receivable_amount AS merchantReceivableAmount,
    s.merchant_payable_amount AS merchantPayableAmount,
    s.settlement_method AS settlementMethod,
    s.settlement_source AS settlementSource,
    s.merchant_payment_free_ratio AS merchantPaymentFreeRatio,
    s.platform_service_ratio AS platformServiceRatio,
    s.platform_service_source AS platformServiceSource,
    s.replace_operate_ratio AS replaceOperateRatio,
    s.replace_operate_rource AS replaceOperateRource,
    s.check_time AS checkTime,
    s.check_flag AS checkFlag,
    s.order_payment_type AS orderPaymentType,
    s.statements_type AS statementsType,
    s.create_time AS createTime,
    s.import_sign AS importSign,
    s.commission_amount AS commissionAmount,
    s.organ_code AS organCode,
    s.organ_name AS organName,
    s.doctor_code AS doctorCode,
    s.doctor_service_type AS doctorServiceType,
    s.so_order_source AS soOrderSource,
    s.so_order_type AS soOrderType,
    s.is_available AS isAvailable,
    s.task_id AS taskId,
    s.formula_mode AS formulaMode,
    s.settlement_type AS settlementType
  FROM so_financial_statements s
  <where>
    AND s.is_deleted = 0
    <if test="params.startOrderCreateTime != null and !(params.startOrderCreateTime instanceof java.util.Collection) and params.startOrderCreateTime.toString().trim().length() > 0">AND s.order_create_time &gt;= #{params.startOrderCreateTime}</if>
    <if test="params.endOrderCreateTime != null and !(params.endOrderCreateTime instanceof java.util.Collection) and params.endOrderCreateTime.toString().trim().length() > 0">
      <choose>
        <when test="params.endOrderCreateTime.toString().trim().length() == 10">AND s.order_create_time &lt; DATE_ADD(#{params.endOrderCreateTime}, INTERVAL 1 DAY)</when>
        <otherwise>AND s.order_create_time &lt;= #{params.endOrderCreateTime}</otherwise>
      </choose>
    </if>
    <if test="params.sysSource != null">
      <choose>
        <when test="params.sysSource instanceof java.util.Collection">
          <if test="params.sysSource.size() > 0">AND s.sys_source IN <foreach collection="params.sysSource" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.sysSource instanceof String">
          <if test="params.sysSource.trim().length() > 0">AND s.sys_source = #{params.sysSource}</if>
        </when>
        <otherwise>AND s.sys_source = #{params.sysSource}</otherwise>
      </choose>
    </if>
    <if test="params.orderCode != null">
      <choose>
        <when test="params.orderCode instanceof java.util.Collection">
          <if test="params.orderCode.size() > 0">AND s.order_code IN <foreach collection="params.orderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCode instanceof String">
          <if test="params.orderCode.trim().length() > 0">AND s.order_code = #{params.orderCode}</if>
        </when>
        <otherwise>AND s.order_code = #{params.orderCode}</otherwise>
      </choose>
    </if>
    <if test="params.paymentNo != null">
      <choose>
        <when test="params.paymentNo instanceof java.util.Collection">
          <if test="params.paymentNo.size() > 0">AND s.payment_no IN <foreach collection="params.paymentNo" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.paymentNo instanceof String">
          <if test="params.paymentNo.trim().length() > 0">AND s.payment_no = #{params.paymentNo}</if>
        </when>
        <otherwise>AND s.payment_no = #{params.paymentNo}</otherwise>
      </choose>
    </if>
    <if test="params.orderStatus != null">
      <choose>
        <when test="params.orderStatus instanceof java.util.Collection">
          <if test="params.orderStatus.size() > 0">AND s.order_status IN <foreach collection="params.orderStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderStatus instanceof String">
          <if test="params.orderStatus.trim().length() > 0">AND s.order_status = #{params.orderStatus}</if>
        </when>
        <otherwise>AND s.order_status = #{params.orderStatus}</otherwise>
      </choose>
    </if>
    <if test="params.returnStatus != null">
      <choose>
        <when test="params.returnStatus instanceof java.util.Collection">
          <if test="params.returnStatus.size() > 0">AND s.return_status IN <foreach collection="params.returnStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnStatus instanceof String">
          <if test="params.returnStatus.trim().length() > 0">AND s.return_status = #{params.returnStatus}</if>
        </when>
        <otherwise>AND s.return_status = #{params.returnStatus}</otherwise>
      </choose>
    </if>
    <if test="params.orgName != null">
      <choose>
        <when test="params.orgName instanceof java.util.Collection">
          <if test="params.orgName.size() > 0">AND s.org_name IN <foreach collection="params.orgName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orgName instanceof String">
          <if test="params.orgName.trim().length() > 0">AND s.org_name = #{params.orgName}</if>
        </when>
        <otherwise>AND s.org_name = #{params.orgName}</otherwise>
      </choose>
    </if>
    <if test="params.merchantId != null">
      <choose>
        <when test="params.merchantId instanceof java.util.Collection">
          <if test="params.merchantId.size() > 0">AND s.merchant_id IN <foreach collection="params.merchantId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantId instanceof String">
          <if test="params.merchantId.trim().length() > 0">AND s.merchant_id = #{params.merchantId}</if>
        </when>
        <otherwise>AND s.merchant_id = #{params.merchantId}</otherwise>
      </choose>
    </if>
    <if test="params.storeId != null">
      <choose>
        <when test="params.storeId instanceof java.util.Collection">
          <if test="params.storeId.size() > 0">AND s.store_id IN <foreach collection="params.storeId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.storeId instanceof String">
          <if test="params.storeId.trim().length() > 0">AND s.store_id = #{params.storeId}</if>
        </when>
        <otherwise>AND s.store_id = #{params.storeId}</otherwise>
      </choose>
    </if>
    <if test="params.businessType != null">
      <choose>
        <when test="params.businessType instanceof java.util.Collection">
          <if test="params.businessType.size() > 0">AND s.business_type IN <foreach collection="params.businessType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.businessType instanceof String">
          <if test="params.businessType.trim().length() > 0">AND s.business_type = #{params.businessType}</if>
        </when>
        <otherwise>AND s.business_type = #{params.businessType}</otherwise>
      </choose>
    </if>
    <if test="params.type != null">
      <choose>
        <when test="params.type instanceof java.util.Collection">
          <if test="params.type.size() > 0">AND s.type IN <foreach collection="params.type" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.type instanceof String">
          <if test="params.type.trim().length() > 0">AND s.type = #{params.type}</if>
        </when>
        <otherwise>AND s.type = #{params.type}</otherwise>
      </choose>
    </if>
    <if test="params.reconciliationStatus != null">
      <choose>
        <when test="params.reconciliationStatus instanceof java.util.Collection">
          <if test="params.reconciliationStatus.size() > 0">AND s.reconciliation_status IN <foreach collection="params.reconciliationStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.reconciliationStatus instanceof String">
          <if test="params.reconciliationStatus.trim().length() > 0">AND s.reconciliation_status = #{params.reconciliationStatus}</if>
        </when>
        <otherwise>AND s.reconciliation_status = #{params.reconciliationStatus}</otherwise>
      </choose>
    </if>
  </where>
  ORDER BY s.order_create_time DESC, s.id DESC
</script>
