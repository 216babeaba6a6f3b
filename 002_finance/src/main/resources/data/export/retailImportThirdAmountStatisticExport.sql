<script>
  <!-- 导入费用账单导出: retail_import_third_amount_statistic rows with the filters of the import statistic list -->
  SELECT
    a.id AS id,
    a.order_code AS orderCode,
    a.check_status AS checkStatus,
    a.check_time AS checkTime,
    a.freight AS freight,
    a.prescribe_amount AS prescribeAmount,
    a.other_amount AS otherAmount,
    a.remark AS remark,
    a.channel_code AS channelCode,
    a.channel_name AS channelName,
    a.merchant_id AS merchantId,
    a.merchant_no AS merchantNo,
    a.merchant_name AS merchantName,
    a.store_id AS storeId,
    a.third_org_code AS thirdOrgCode,
    a.create_time AS createTime,
    a.receive_time AS receiveTime,
    a.out_order_code AS outOrderCode,
    a.settlement_status AS settlementStatus,
    a.transform_time AS transformTime,
    a.settlement_time AS settlementTime,
    a.create_time AS createTime,
    a.update_time AS updateTime
  FROM retail_import_third_amount_statistic a
  <where>
    AND a.is_deleted = 0
    <if test="params.orderCode != null">
      <choose>
        <when test="params.orderCode instanceof java.util.Collection">
          <if test="params.orderCode.size() > 0">AND a.order_code IN <foreach collection="params.orderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCode instanceof String">
          <if test="params.orderCode.trim().length() > 0">AND a.order_code = #{params.orderCode}</if>
        </when>
        <otherwise>AND a.order_code = #{params.orderCode}</otherwise>
      </choose>
    </if>
    <if test="params.outOrderCode != null">
      <choose>
        <when test="params.outOrderCode instanceof java.util.Collection">
          <if test="params.outOrderCode.size() > 0">AND a.out_order_code IN <foreach collection="params.outOrderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outOrderCode instanceof String">
          <if test="params.outOrderCode.trim().length() > 0">AND a.out_order_code = #{params.outOrderCode}</if>
        </when>
        <otherwise>AND a.out_order_code = #{params.outOrderCode}</otherwise>
      </choose>
    </if>
    <if test="params.channelCode != null">
      <choose>
        <when test="params.channelCode instanceof java.util.Collection">
          <if test="params.channelCode.size() > 0">AND a.channel_code IN <foreach collection="params.channelCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelCode instanceof String">
          <if test="params.channelCode.trim().length() > 0">AND a.channel_code = #{params.channelCode}</if>
        </when>
        <otherwise>AND a.channel_code = #{params.channelCode}</otherwise>
      </choose>
    </if>
    <if test="params.merchantName != null">
      <choose>
        <when test="params.merchantName instanceof java.util.Collection">
          <if test="params.merchantName.size() > 0">AND a.merchant_name IN <foreach collection="params.merchantName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantName instanceof String">
          <if test="params.merchantName.trim().length() > 0">AND a.merchant_name = #{params.merchantName}</if>
        </when>
        <otherwise>AND a.merchant_name = #{params.merchantName}</otherwise>
      </choose>
    </if>
    <if test="params.channelCodes != null">
      <choose>
        <when test="params.channelCodes instanceof java.util.Collection">
          <if test="params.channelCodes.size() > 0">AND a.channel_code IN <foreach collection="params.channelCodes" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelCodes instanceof String">
          <if test="params.channelCodes.trim().length() > 0">AND a.channel_code = #{params.channelCodes}</if>
        </when>
        <otherwise>AND a.channel_code = #{params.channelCodes}</otherwise>
      </choose>
    </if>
    <if test="params.thirdOrgCode != null">
      <choose>
        <when test="params.thirdOrgCode instanceof java.util.Collection">
          <if test="params.thirdOrgCode.size() > 0">AND a.third_org_code IN <foreach collection="params.thirdOrgCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdOrgCode instanceof String">
          <if test="params.thirdOrgCode.trim().length() > 0">AND a.third_org_code = #{params.thirdOrgCode}</if>
        </when>
        <otherwise>AND a.third_org_code = #{params.thirdOrgCode}</otherwise>
      </choose>
    </if>
    <if test="params.receiveTimeStart != null and !(params.receiveTimeStart instanceof java.util.Collection) and params.receiveTimeStart.toString().trim().length() > 0">AND a.receive_time &gt;= #{params.receiveTimeStart}</if>
    <if test="params.receiveTimeEnd != null and !(params.receiveTimeEnd instanceof java.util.Collection) and params.receiveTimeEnd.toString().trim().length() > 0">
      <choose>
        <when test="params.receiveTimeEnd.toString().trim().length() == 10">AND a.receive_time &lt; DATE_ADD(#{params.receiveTimeEnd}, INTERVAL 1 DAY)</when>
        <otherwise>AND a.receive_time &lt;= #{params.receiveTimeEnd}</otherwise>
      </choose>
    </if>
    <if test="params.settlementStatus != null">
      <choose>
        <when test="params.settlementStatus instanceof java.util.Collection">
          <if test="params.settlementStatus.size() > 0">AND a.settlement_status IN <foreach collection="params.settlementStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementStatus instanceof String">
          <if test="params.settlementStatus.trim().length() > 0">AND a.settlement_status = #{params.settlementStatus}</if>
        </when>
        <otherwise>AND a.settlement_status = #{params.settlementStatus}</otherwise>
      </choose>
    </if>
    <if test="params.checkStatus != null">
      <choose>
        <when test="params.checkStatus instanceof java.util.Collection">
          <if test="params.checkStatus.size() > 0">AND a.check_status IN <foreach collection="params.checkStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.checkStatus instanceof String">
          <if test="params.checkStatus.trim().length() > 0">AND a.check_status = #{params.checkStatus}</if>
        </when>
        <otherwise>AND a.check_status = #{params.checkStatus}</otherwise>
      </choose>
    </if>
    <if test="params.merchantId != null">
      <choose>
        <when test="params.merchantId instanceof java.util.Collection">
          <if test="params.merchantId.size() > 0">AND a.merchant_id IN <foreach collection="params.merchantId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantId instanceof String">
          <if test="params.merchantId.trim().length() > 0">AND a.merchant_id = #{params.merchantId}</if>
        </when>
        <otherwise>AND a.merchant_id = #{params.merchantId}</otherwise>
      </choose>
    </if>
  </where>
  ORDER BY a.update_time DESC, a.id DESC
</script>
