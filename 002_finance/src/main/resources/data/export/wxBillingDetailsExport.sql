<script>
  <!-- 收款流水明细(微信)导出: wx_billing_details rows; startTime/endTime bound the transaction time -->
  SELECT
    w.id AS id,
    w.reconciliation_type AS reconciliationType,
    w.platform_type AS platformType,
    w.outward_order_code AS outwardOrderCode,
    w.order_code AS orderCode,
    w.transaction_time AS transactionTime,
    w.outward_account AS outwardAccount,
    w.merchant_number AS merchantNumber,
    w.wx_journal_number AS wxJournalNumber,
    w.transaction_status AS transactionStatus,
    w.deservedly_amount AS deservedlyAmount,
    w.coupon_amount AS couponAmount,
    w.wx_refund_order AS wxRefundOrder,
    w.merchant_refund_order AS merchantRefundOrder,
    w.refund_order_amount AS refundOrderAmount,
    w.recharge_refund_order_amount AS rechargeRefundOrderAmount,
    w.refund_order_status AS refundOrderStatus,
    w.merchant_annotation AS merchantAnnotation,
    w.service_charge AS serviceCharge,
    w.rate AS rate,
    w.order_amount AS orderAmount,
    w.apply_refund_order_amount AS applyRefundOrderAmount,
    w.rate_remark AS rateRemark,
    w.data_type AS dataType,
    w.business_type AS businessType,
    w.business_name AS businessName,
    w.amount_type AS amountType,
    w.account_money AS accountMoney,
    w.submitter AS submitter,
    w.create_time AS createTime,
    w.ext_field1 AS extField1,
    w.ext_field2 AS extField2,
    w.ext_field3 AS extField3,
    w.ext_field4 AS extField4,
    w.ext_field5 AS extField5,
    w.create_time AS createTime
  FROM wx_billing_details w
  <where>
    AND w.is_deleted = 0
    <if test="params.startTime != null and !(params.startTime instanceof java.util.Collection) and params.startTime.toString().trim().length() > 0">AND w.transaction_time &gt;= #{params.startTime}</if>
    <if test="params.endTime != null and !(params.endTime instanceof java.util.Collection) and params.endTime.toString().trim().length() > 0">
      <choose>
        <when test="params.endTime.toString().trim().length() == 10">AND w.transaction_time &lt; DATE_ADD(#{params.endTime}, INTERVAL 1 DAY)</when>
        <otherwise>AND w.transaction_time &lt;= #{params.endTime}</otherwise>
      </choose>
    </if>
    <if test="params.orderCode != null">
      <choose>
        <when test="params.orderCode instanceof java.util.Collection">
          <if test="params.orderCode.size() > 0">AND w.order_code IN <foreach collection="params.orderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCode instanceof String">
          <if test="params.orderCode.trim().length() > 0">AND w.order_code = #{params.orderCode}</if>
        </when>
        <otherwise>AND w.order_code = #{params.orderCode}</otherwise>
      </choose>
    </if>
    <if test="params.outwardOrderCode != null">
      <choose>
        <when test="params.outwardOrderCode instanceof java.util.Collection">
          <if test="params.outwardOrderCode.size() > 0">AND w.outward_order_code IN <foreach collection="params.outwardOrderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outwardOrderCode instanceof String">
          <if test="params.outwardOrderCode.trim().length() > 0">AND w.outward_order_code = #{params.outwardOrderCode}</if>
        </when>
        <otherwise>AND w.outward_order_code = #{params.outwardOrderCode}</otherwise>
      </choose>
    </if>
    <if test="params.wxJournalNumber != null">
      <choose>
        <when test="params.wxJournalNumber instanceof java.util.Collection">
          <if test="params.wxJournalNumber.size() > 0">AND w.wx_journal_number IN <foreach collection="params.wxJournalNumber" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.wxJournalNumber instanceof String">
          <if test="params.wxJournalNumber.trim().length() > 0">AND w.wx_journal_number = #{params.wxJournalNumber}</if>
        </when>
        <otherwise>AND w.wx_journal_number = #{params.wxJournalNumber}</otherwise>
      </choose>
    </if>
    <if test="params.platformType != null">
      <choose>
        <when test="params.platformType instanceof java.util.Collection">
          <if test="params.platformType.size() > 0">AND w.platform_type IN <foreach collection="params.platformType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.platformType instanceof String">
          <if test="params.platformType.trim().length() > 0">AND w.platform_type = #{params.platformType}</if>
        </when>
        <otherwise>AND w.platform_type = #{params.platformType}</otherwise>
      </choose>
    </if>
    <if test="params.reconciliationType != null">
      <choose>
        <when test="params.reconciliationType instanceof java.util.Collection">
          <if test="params.reconciliationType.size() > 0">AND w.reconciliation_type IN <foreach collection="params.reconciliationType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.reconciliationType instanceof String">
          <if test="params.reconciliationType.trim().length() > 0">AND w.reconciliation_type = #{params.reconciliationType}</if>
        </when>
        <otherwise>AND w.reconciliation_type = #{params.reconciliationType}</otherwise>
      </choose>
    </if>
    <if test="params.dataType != null">
      <choose>
        <when test="params.dataType instanceof java.util.Collection">
          <if test="params.dataType.size() > 0">AND w.data_type IN <foreach collection="params.dataType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.dataType instanceof String">
          <if test="params.dataType.trim().length() > 0">AND w.data_type = #{params.dataType}</if>
        </when>
        <otherwise>AND w.data_type = #{params.dataType}</otherwise>
      </choose>
    </if>
  </where>
  ORDER BY w.transaction_time DESC, w.id DESC
</script>
