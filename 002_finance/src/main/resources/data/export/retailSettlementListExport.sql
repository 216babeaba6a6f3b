<script>
  <!-- 商家结算单导出: one row per merchant and settlement month, summed from retail_merchant_settlement_statistics -->
  SELECT
    MIN(s.id) AS id,
    MAX(s.code) AS code,
    s.merchant_id AS merchantId,
    s.merchant_no AS merchantNo,
    s.merchant_name AS merchantName,
    s.third_org_code AS thirdOrgCode,
    MAX(s.settlement_time) AS settlementTime,
    s.settlement_month AS settlementMonth,
    SUM(s.settlement_amount) AS settlementAmount,
    SUM(s.product_amount) AS productAmount,
    SUM(s.merchant_activity_amount) AS merchantActivityAmount,
    SUM(s.third_platform_service_amount) AS thirdPlatformServiceAmount,
    SUM(s.transport_amount) AS transportAmount,
    SUM(s.agent_amount) AS agentAmount,
    SUM(s.freight) AS freight,
    SUM(s.prescribe_amount) AS prescribeAmount,
    SUM(s.other_amount) AS otherAmount,
    SUM(s.cost) AS cost,
    SUM(s.returned_amount) AS returnedAmount,
    GROUP_CONCAT(DISTINCT s.remark SEPARATOR ';') AS remark
  FROM retail_merchant_settlement_statistics s
  <where>
    AND s.is_deleted = 0
    <if test="params.merchantName != null and !(params.merchantName instanceof java.util.Collection) and params.merchantName.toString().trim().length() > 0">AND s.merchant_name LIKE CONCAT('%', #{params.merchantName}, '%')</if>
    <if test="params.merchantNo != null and !(params.merchantNo instanceof java.util.Collection) and params.merchantNo.toString().trim().length() > 0">AND s.merchant_no LIKE CONCAT('%', #{params.merchantNo}, '%')</if>
    <if test="params.settlementTime != null and params.settlementTime instanceof java.util.List and params.settlementTime.size() > 1">
      <if test="params.settlementTime[0] != null and params.settlementTime[0].toString().trim().length() > 0">AND s.settlement_time &gt;= #{params.settlementTime[0]}</if>
      <if test="params.settlementTime[1] != null and params.settlementTime[1].toString().trim().length() > 0">
        <choose>
          <when test="params.settlementTime[1].toString().trim().length() == 10">AND s.settlement_time &lt; DATE_ADD(#{params.settlementTime[1]}, INTERVAL 1 DAY)</when>
          <otherwise>AND s.settlement_time &lt;= #{params.settlementTime[1]}</otherwise>
        </choose>
      </if>
    </if>
    <if test="params.settlementMonthData != null and params.settlementMonthData instanceof java.util.List and params.settlementMonthData.size() > 1">
      <if test="params.settlementMonthData[0] != null and params.settlementMonthData[0].toString().trim().length() > 0">AND s.settlement_month &gt;= #{params.settlementMonthData[0]}</if>
      <if test="params.settlementMonthData[1] != null and params.settlementMonthData[1].toString().trim().length() > 0">
        <choose>
          <when test="params.settlementMonthData[1].toString().trim().length() == 10">AND s.settlement_month &lt; DATE_ADD(#{params.settlementMonthData[1]}, INTERVAL 1 DAY)</when>
          <otherwise>AND s.settlement_month &lt;= #{params.settlementMonthData[1]}</otherwise>
        </choose>
      </if>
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
    <if test="params.merchantIds != null">
      <choose>
        <when test="params.merchantIds instanceof java.util.Collection">
          <if test="params.merchantIds.size() > 0">AND s.merchant_id IN <foreach collection="params.merchantIds" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantIds instanceof String">
          <if test="params.merchantIds.trim().length() > 0">AND s.merchant_id = #{params.merchantIds}</if>
        </when>
        <otherwise>AND s.merchant_id = #{params.merchantIds}</otherwise>
      </choose>
    </if>
    <if test="params.thirdOrgCode != null">
      <choose>
        <when test="params.thirdOrgCode instanceof java.util.Collection">
          <if test="params.thirdOrgCode.size() > 0">AND s.third_org_code IN <foreach collection="params.thirdOrgCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdOrgCode instanceof String">
          <if test="params.thirdOrgCode.trim().length() > 0">AND s.third_org_code = #{params.thirdOrgCode}</if>
        </when>
        <otherwise>AND s.third_org_code = #{params.thirdOrgCode}</otherwise>
      </choose>
    </if>
    <if test="params.thirdOrgCodes != null">
      <choose>
        <when test="params.thirdOrgCodes instanceof java.util.Collection">
          <if test="params.thirdOrgCodes.size() > 0">AND s.third_org_code IN <foreach collection="params.thirdOrgCodes" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdOrgCodes instanceof String">
          <if test="params.thirdOrgCodes.trim().length() > 0">AND s.third_org_code = #{params.thirdOrgCodes}</if>
        </when>
        <otherwise>AND s.third_org_code = #{params.thirdOrgCodes}</otherwise>
      </choose>
    </if>
  </where>
  GROUP BY s.merchant_id, s.merchant_no, s.merchant_name, s.third_org_code, s.settlement_month
  ORDER BY s.settlement_month DESC, MIN(s.id) DESC
</script>
