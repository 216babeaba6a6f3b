<script>
  <!-- 微信流水导出: so_financial_statements orders against the wx_billing_details flow of the same order code (order_code, payable_sum_amount, collectionAmount, amount_different as the handler reads them) -->
  SELECT
    s.id AS id,
    s.order_code AS order_code,
    s.out_order_no AS out_order_no,
    s.order_create_time AS order_create_time,
    s.order_complete_date AS order_complete_date,
    s.sys_source AS sys_source,
    s.org_name AS org_name,
    s.store_name AS store_name,
    s.payment_no AS payment_no,
    w.wx_journal_numbers AS wx_journal_number,
    w.last_transaction_time AS transaction_time,
    COALESCE(s.sum_order_amount, 0) AS payable_sum_amount,
    COALESCE(w.collection_amount, 0) AS collectionAmount,
    COALESCE(w.collection_amount, 0) - COALESCE(s.sum_order_amount, 0) AS amount_different
  FROM so_financial_statements s
  LEFT JOIN (
    SELECT order_code, SUM(COALESCE(order_amount, 0)) - SUM(COALESCE(refund_order_amount, 0)) AS collection_amount,
           GROUP_CONCAT(DISTINCT wx_journal_number SEPARATOR ',') AS wx_journal_numbers, MAX(transaction_time) AS last_transaction_time
    FROM wx_billing_details WHERE is_deleted = 0 AND order_code IS NOT NULL GROUP BY order_code
  ) w ON w.order_code = s.order_code
  <where>
    AND s.is_deleted = 0
    AND s.order_code IS NOT NULL
    <if test="params.startTime != null and !(params.startTime instanceof java.util.Collection) and params.startTime.toString().trim().length() > 0">AND s.order_create_time &gt;= #{params.startTime}</if>
    <if test="params.endTime != null and !(params.endTime instanceof java.util.Collection) and params.endTime.toString().trim().length() > 0">
      <choose>
        <when test="params.endTime.toString().trim().length() == 10">AND s.order_create_time &lt; DATE_ADD(#{params.endTime}, INTERVAL 1 DAY)</when>
        <otherwise>AND s.order_create_time &lt;= #{params.endTime}</otherwise>
      </choose>
    </if>
    <if test="params.startOrderCreateTime != null and !(params.startOrderCreateTime instanceof java.util.Collection) and params.startOrderCreateTime.toString().trim().length() > 0">AND s.order_create_time &gt;= #{params.startOrderCreateTime}</if>
    <if test="params.endOrderCreateTime != null and !(params.endOrderCreateTime instanceof java.util.Collection) and params.endOrderCreateTime.toString().trim().length() > 0">
      <choose>
        <when test="params.endOrderCreateTime.toString().trim().length() == 10">AND s.order_create_time &lt; DATE_ADD(#{params.endOrderCreateTime}, INTERVAL 1 DAY)</when>
        <otherwise>AND s.order_create_time &lt;= #{params.endOrderCreateTime}</otherwise>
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
    <if test="params.outwardOrderCode != null">
      <choose>
        <when test="params.outwardOrderCode instanceof java.util.Collection">
          <if test="params.outwardOrderCode.size() > 0">AND s.out_order_no IN <foreach collection="params.outwardOrderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outwardOrderCode instanceof String">
          <if test="params.outwardOrderCode.trim().length() > 0">AND s.out_order_no = #{params.outwardOrderCode}</if>
        </when>
        <otherwise>AND s.out_order_no = #{params.outwardOrderCode}</otherwise>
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
  </where>
  ORDER BY s.order_create_time DESC, s.id DESC
</script>
