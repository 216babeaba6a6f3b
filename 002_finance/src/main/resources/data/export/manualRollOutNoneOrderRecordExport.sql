<script>
  <!-- 转出的账单流水异常: flow rows without an order rolled out (operator_type 3, 4) -->
  SELECT
    d.id AS id,
    d.task_id AS taskId,
    f.id AS checkDetailRecordId,
    f.order_code AS orderCode,
    f.merchant_order_no AS merchantOrderNo,
    f.outside_no AS outsideNo,
    f.zfb_trade_no AS zfbTradeNo,
    f.zfb_stream_no AS zfbStreamNo,
    f.business_journal_number AS businessJournalNumber,
    f.entry_time AS entryTime,
    f.business_type AS businessType,
    f.billing_type AS billingType,
    f.cost_type AS costType,
    f.platform_type AS platformType,
    COALESCE(f.income_amount, 0) AS incomeAmount,
    COALESCE(f.pay_amount, 0) AS payAmount,
    COALESCE(f.account_balance, 0) AS accountBalance,
    f.service_charge AS serviceCharge,
    f.rate AS rate,
    f.pay_channel AS payChannel,
    f.opposite_account AS oppositeAccount,
    f.opposite_account_name AS oppositeAccountName,
    f.merchant_account_no AS merchantAccountNo,
    f.remark AS remark,
    d.order_check_status AS orderCheckStatus,
    d.operator_type AS operatorType,
    d.operator_desc AS operatorDesc,
    d.update_username AS operatorUser,
    d.update_time AS operatorTime
  FROM manual_check_task_detail d
  LEFT JOIN reconciliation_file f ON f.id = d.check_detail_record_id
  <where>
    AND d.is_deleted = 0
    AND d.diff_type = 2
    AND d.operator_type IN (3, 4)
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
  </where>
  ORDER BY d.id
</script>
