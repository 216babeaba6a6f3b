<script>
  <!-- 异常账单(有订单)导出: task details with an order difference (diff_type 1, order_check_status 1) -->
  SELECT
    d.id AS id,
    d.task_id AS taskId,
    d.order_code AS orderCode,
    v.out_order_no AS outOrderNo,
    v.order_create_date AS orderCreateDate,
    v.order_complete_date AS orderCompleteDate,
    v.channel_code AS channelCode,
    v.merchant_name AS merchantName,
    v.account_receivable AS accountReceivable,
    v.actual_payment AS actualPayment,
    v.goods_sum_amount AS goodsSumAmount,
    v.goods_discount_sum_amount AS goodsDiscountSumAmount,
    v.user_pay_amount AS userPayAmount,
    v.user_pay_price AS userPayPrice,
    v.claims_amount AS claimsAmount,
    v.platform_claims_amount AS platformClaimsAmount,
    v.platform_freight_discount_amount AS platformFreightDiscountAmount,
    v.platform_freight AS platformFreight,
    v.platform_commission AS platformCommission,
    v.platform_commission_amount AS platformCommissionAmount,
    v.so_order_type AS soOrderType,
    v.so_order_source AS soOrderSource,
    v.order_status AS orderStatus,
    v.check_flag AS checkFlag,
    v.check_time AS checkTime,
    v.platform_type AS platformType,
    v.business_journal_number AS businessJournalNumber,
    d.receivable_amount AS receivableAmount,
    d.practical_amount AS practicalAmount,
    d.order_check_status AS orderCheckStatus,
    d.operator_type AS operatorType,
    d.operator_desc AS operatorDesc,
    d.update_username AS operatorUser,
    d.update_time AS operatorTime
  FROM manual_check_task_detail d
  LEFT JOIN reconciliation_vue v ON v.id = (
    SELECT MAX(v2.id) FROM reconciliation_vue v2 WHERE v2.order_code = d.order_code AND v2.is_deleted = 0)
  <where>
    AND d.is_deleted = 0
    AND d.diff_type = 1
    AND d.order_check_status = 1
    <if test="params.taskId != null">
      <choose>
        <when test="params.taskId instanceof java.util.Collection">
          <if test="params.taskId.size() > 0">AND d.task_id IN <foreach collection="params.taskId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.taskId instanceof String">
          <if test="params.taskId.trim().length() > 0">AND d.task_id = #{params.taskId}</if>
        </when>
        <otherwise>AND d.task_id = #{params.taskId}</otherwise>
      </choose>
    </if>
    <if test="params.orderCode != null">
      <choose>
        <when test="params.orderCode instanceof java.util.Collection">
          <if test="params.orderCode.size() > 0">AND d.order_code IN <foreach collection="params.orderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCode instanceof String">
          <if test="params.orderCode.trim().length() > 0">AND d.order_code = #{params.orderCode}</if>
        </when>
        <otherwise>AND d.order_code = #{params.orderCode}</otherwise>
      </choose>
    </if>
    <if test="params.outOrderCode != null">
      <choose>
        <when test="params.outOrderCode instanceof java.util.Collection">
          <if test="params.outOrderCode.size() > 0">AND d.out_order_code IN <foreach collection="params.outOrderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outOrderCode instanceof String">
          <if test="params.outOrderCode.trim().length() > 0">AND d.out_order_code = #{params.outOrderCode}</if>
        </when>
        <otherwise>AND d.out_order_code = #{params.outOrderCode}</otherwise>
      </choose>
    </if>
    <if test="params.operatorType != null">
      <choose>
        <when test="params.operatorType instanceof java.util.Collection">
          <if test="params.operatorType.size() > 0">AND d.operator_type IN <foreach collection="params.operatorType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.operatorType instanceof String">
          <if test="params.operatorType.trim().length() > 0">AND d.operator_type = #{params.operatorType}</if>
        </when>
        <otherwise>AND d.operator_type = #{params.operatorType}</otherwise>
      </choose>
    </if>
  </where>
  ORDER BY d.id
</script>
