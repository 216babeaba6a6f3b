<script>
  <!-- 渠道汇总报表: so_financial_statements summed per order day (currentDate, yyyy-MM-dd) and channel (sysSource) -->
  SELECT
    DATE_FORMAT(s.order_create_time, '%Y-%m-%d') AS currentDate,
    s.sys_source AS sysSource,
    COUNT(DISTINCT s.order_code) AS orderCount,
    SUM(s.sum_order_amount) AS sumOrderAmount,
    SUM(s.product_amount) AS productAmount,
    SUM(s.order_delivery_fee) AS orderDeliveryFee,
    SUM(s.platform_amount_share_coupon) AS platformAmountShareCoupon,
    SUM(s.seller_amount_share_coupon) AS sellerAmountShareCoupon,
    SUM(s.sum_amount_share_coupon) AS sumAmountShareCoupon,
    SUM(s.commission_amount) AS commissionAmount,
    SUM(s.service_fee) AS serviceFee,
    SUM(s.amount) AS amount,
    SUM(s.apply_amount_receivable) AS applyAmountReceivable,
    SUM(s.merchant_receivable_amount) AS merchantReceivableAmount,
    SUM(s.merchant_payable_amount) AS merchantPayableAmount,
    SUM(s.actual_return_amount) AS actualReturnAmount
  FROM so_financial_statements s
  <where>
    AND s.is_deleted = 0
    AND s.order_create_time IS NOT NULL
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
  GROUP BY DATE_FORMAT(s.order_create_time, '%Y-%m-%d'), s.sys_source
  ORDER BY currentDate DESC, sysSource
</script>
