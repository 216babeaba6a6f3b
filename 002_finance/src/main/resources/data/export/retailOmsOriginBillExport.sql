<script>
  <!-- 业务单据收单明细导出: retail_oms_origin_bill rows, filtered like the list page (list = IN, value = equal) -->
  SELECT
    o.id AS id,
    o.out_order_code AS outOrderCode,
    o.channel_code AS channelCode,
    o.order_type AS orderType,
    o.out_return_code AS outReturnCode,
    o.charge_status AS chargeStatus,
    o.order_code AS orderCode,
    o.return_code AS returnCode,
    o.merchant_id AS merchantId,
    o.merchant_no AS merchantNo,
    o.merchant_name AS merchantName,
    o.store_id AS storeId,
    o.third_org_code AS thirdOrgCode,
    o.channel_name AS channelName,
    o.receive_time AS receiveTime,
    o.order_create_time AS orderCreateTime,
    o.order_logistics_time AS orderLogisticsTime,
    o.completion_time AS completionTime,
    o.charge_rule AS chargeRule,
    o.cost AS cost,
    o.create_time AS createTime,
    o.ref_id AS refId,
    o.create_time AS createTime
  FROM retail_oms_origin_bill o
  <where>
    AND o.is_deleted = 0
    <if test="params.id != null">
      <choose>
        <when test="params.id instanceof java.util.Collection">
          <if test="params.id.size() > 0">AND o.id IN <foreach collection="params.id" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.id instanceof String">
          <if test="params.id.trim().length() > 0">AND o.id = #{params.id}</if>
        </when>
        <otherwise>AND o.id = #{params.id}</otherwise>
      </choose>
    </if>
    <if test="params.createTime != null">
      <choose>
        <when test="params.createTime instanceof java.util.Collection">
          <if test="params.createTime.size() > 0">AND o.create_time IN <foreach collection="params.createTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.createTime instanceof String">
          <if test="params.createTime.trim().length() > 0">AND o.create_time = #{params.createTime}</if>
        </when>
        <otherwise>AND o.create_time = #{params.createTime}</otherwise>
      </choose>
    </if>
    <if test="params.refId != null">
      <choose>
        <when test="params.refId instanceof java.util.Collection">
          <if test="params.refId.size() > 0">AND o.ref_id IN <foreach collection="params.refId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.refId instanceof String">
          <if test="params.refId.trim().length() > 0">AND o.ref_id = #{params.refId}</if>
        </when>
        <otherwise>AND o.ref_id = #{params.refId}</otherwise>
      </choose>
    </if>
    <if test="params.channelCode != null">
      <choose>
        <when test="params.channelCode instanceof java.util.Collection">
          <if test="params.channelCode.size() > 0">AND o.channel_code IN <foreach collection="params.channelCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelCode instanceof String">
          <if test="params.channelCode.trim().length() > 0">AND o.channel_code = #{params.channelCode}</if>
        </when>
        <otherwise>AND o.channel_code = #{params.channelCode}</otherwise>
      </choose>
    </if>
    <if test="params.channelName != null">
      <choose>
        <when test="params.channelName instanceof java.util.Collection">
          <if test="params.channelName.size() > 0">AND o.channel_name IN <foreach collection="params.channelName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelName instanceof String">
          <if test="params.channelName.trim().length() > 0">AND o.channel_name = #{params.channelName}</if>
        </when>
        <otherwise>AND o.channel_name = #{params.channelName}</otherwise>
      </choose>
    </if>
    <if test="params.orderType != null">
      <choose>
        <when test="params.orderType instanceof java.util.Collection">
          <if test="params.orderType.size() > 0">AND o.order_type IN <foreach collection="params.orderType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderType instanceof String">
          <if test="params.orderType.trim().length() > 0">AND o.order_type = #{params.orderType}</if>
        </when>
        <otherwise>AND o.order_type = #{params.orderType}</otherwise>
      </choose>
    </if>
    <if test="params.orderCode != null">
      <choose>
        <when test="params.orderCode instanceof java.util.Collection">
          <if test="params.orderCode.size() > 0">AND o.order_code IN <foreach collection="params.orderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCode instanceof String">
          <if test="params.orderCode.trim().length() > 0">AND o.order_code = #{params.orderCode}</if>
        </when>
        <otherwise>AND o.order_code = #{params.orderCode}</otherwise>
      </choose>
    </if>
    <if test="params.outOrderCode != null">
      <choose>
        <when test="params.outOrderCode instanceof java.util.Collection">
          <if test="params.outOrderCode.size() > 0">AND o.out_order_code IN <foreach collection="params.outOrderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outOrderCode instanceof String">
          <if test="params.outOrderCode.trim().length() > 0">AND o.out_order_code = #{params.outOrderCode}</if>
        </when>
        <otherwise>AND o.out_order_code = #{params.outOrderCode}</otherwise>
      </choose>
    </if>
    <if test="params.merchantId != null">
      <choose>
        <when test="params.merchantId instanceof java.util.Collection">
          <if test="params.merchantId.size() > 0">AND o.merchant_id IN <foreach collection="params.merchantId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantId instanceof String">
          <if test="params.merchantId.trim().length() > 0">AND o.merchant_id = #{params.merchantId}</if>
        </when>
        <otherwise>AND o.merchant_id = #{params.merchantId}</otherwise>
      </choose>
    </if>
    <if test="params.merchantNo != null">
      <choose>
        <when test="params.merchantNo instanceof java.util.Collection">
          <if test="params.merchantNo.size() > 0">AND o.merchant_no IN <foreach collection="params.merchantNo" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantNo instanceof String">
          <if test="params.merchantNo.trim().length() > 0">AND o.merchant_no = #{params.merchantNo}</if>
        </when>
        <otherwise>AND o.merchant_no = #{params.merchantNo}</otherwise>
      </choose>
    </if>
    <if test="params.merchantName != null">
      <choose>
        <when test="params.merchantName instanceof java.util.Collection">
          <if test="params.merchantName.size() > 0">AND o.merchant_name IN <foreach collection="params.merchantName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantName instanceof String">
          <if test="params.merchantName.trim().length() > 0">AND o.merchant_name = #{params.merchantName}</if>
        </when>
        <otherwise>AND o.merchant_name = #{params.merchantName}</otherwise>
      </choose>
    </if>
    <if test="params.storeId != null">
      <choose>
        <when test="params.storeId instanceof java.util.Collection">
          <if test="params.storeId.size() > 0">AND o.store_id IN <foreach collection="params.storeId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.storeId instanceof String">
          <if test="params.storeId.trim().length() > 0">AND o.store_id = #{params.storeId}</if>
        </when>
        <otherwise>AND o.store_id = #{params.storeId}</otherwise>
      </choose>
    </if>
    <if test="params.thirdOrgCode != null">
      <choose>
        <when test="params.thirdOrgCode instanceof java.util.Collection">
          <if test="params.thirdOrgCode.size() > 0">AND o.third_org_code IN <foreach collection="params.thirdOrgCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdOrgCode instanceof String">
          <if test="params.thirdOrgCode.trim().length() > 0">AND o.third_org_code = #{params.thirdOrgCode}</if>
        </when>
        <otherwise>AND o.third_org_code = #{params.thirdOrgCode}</otherwise>
      </choose>
    </if>
    <if test="params.receiveTime != null">
      <choose>
        <when test="params.receiveTime instanceof java.util.Collection">
          <if test="params.receiveTime.size() > 0">AND o.receive_time IN <foreach collection="params.receiveTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.receiveTime instanceof String">
          <if test="params.receiveTime.trim().length() > 0">AND o.receive_time = #{params.receiveTime}</if>
        </when>
        <otherwise>AND o.receive_time = #{params.receiveTime}</otherwise>
      </choose>
    </if>
    <if test="params.orderCreateTime != null">
      <choose>
        <when test="params.orderCreateTime instanceof java.util.Collection">
          <if test="params.orderCreateTime.size() > 0">AND o.order_create_time IN <foreach collection="params.orderCreateTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCreateTime instanceof String">
          <if test="params.orderCreateTime.trim().length() > 0">AND o.order_create_time = #{params.orderCreateTime}</if>
        </when>
        <otherwise>AND o.order_create_time = #{params.orderCreateTime}</otherwise>
      </choose>
    </if>
    <if test="params.orderLogisticsTime != null">
      <choose>
        <when test="params.orderLogisticsTime instanceof java.util.Collection">
          <if test="params.orderLogisticsTime.size() > 0">AND o.order_logistics_time IN <foreach collection="params.orderLogisticsTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderLogisticsTime instanceof String">
          <if test="params.orderLogisticsTime.trim().length() > 0">AND o.order_logistics_time = #{params.orderLogisticsTime}</if>
        </when>
        <otherwise>AND o.order_logistics_time = #{params.orderLogisticsTime}</otherwise>
      </choose>
    </if>
    <if test="params.completionTime != null">
      <choose>
        <when test="params.completionTime instanceof java.util.Collection">
          <if test="params.completionTime.size() > 0">AND o.completion_time IN <foreach collection="params.completionTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.completionTime instanceof String">
          <if test="params.completionTime.trim().length() > 0">AND o.completion_time = #{params.completionTime}</if>
        </when>
        <otherwise>AND o.completion_time = #{params.completionTime}</otherwise>
      </choose>
    </if>
    <if test="params.cost != null">
      <choose>
        <when test="params.cost instanceof java.util.Collection">
          <if test="params.cost.size() > 0">AND o.cost IN <foreach collection="params.cost" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.cost instanceof String">
          <if test="params.cost.trim().length() > 0">AND o.cost = #{params.cost}</if>
        </when>
        <otherwise>AND o.cost = #{params.cost}</otherwise>
      </choose>
    </if>
    <if test="params.chargeStatus != null">
      <choose>
        <when test="params.chargeStatus instanceof java.util.Collection">
          <if test="params.chargeStatus.size() > 0">AND o.charge_status IN <foreach collection="params.chargeStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.chargeStatus instanceof String">
          <if test="params.chargeStatus.trim().length() > 0">AND o.charge_status = #{params.chargeStatus}</if>
        </when>
        <otherwise>AND o.charge_status = #{params.chargeStatus}</otherwise>
      </choose>
    </if>
    <if test="params.chargeRule != null">
      <choose>
        <when test="params.chargeRule instanceof java.util.Collection">
          <if test="params.chargeRule.size() > 0">AND o.charge_rule IN <foreach collection="params.chargeRule" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.chargeRule instanceof String">
          <if test="params.chargeRule.trim().length() > 0">AND o.charge_rule = #{params.chargeRule}</if>
        </when>
        <otherwise>AND o.charge_rule = #{params.chargeRule}</otherwise>
      </choose>
    </if>
    <if test="params.returnCode != null">
      <choose>
        <when test="params.returnCode instanceof java.util.Collection">
          <if test="params.returnCode.size() > 0">AND o.return_code IN <foreach collection="params.returnCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnCode instanceof String">
          <if test="params.returnCode.trim().length() > 0">AND o.return_code = #{params.returnCode}</if>
        </when>
        <otherwise>AND o.return_code = #{params.returnCode}</otherwise>
      </choose>
    </if>
    <if test="params.outReturnCode != null">
      <choose>
        <when test="params.outReturnCode instanceof java.util.Collection">
          <if test="params.outReturnCode.size() > 0">AND o.out_return_code IN <foreach collection="params.outReturnCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outReturnCode instanceof String">
          <if test="params.outReturnCode.trim().length() > 0">AND o.out_return_code = #{params.outReturnCode}</if>
        </when>
        <otherwise>AND o.out_return_code = #{params.outReturnCode}</otherwise>
      </choose>
    </if>
    <if test="params.receiveTimeRange != null and params.receiveTimeRange instanceof java.util.List and params.receiveTimeRange.size() > 1">
      <if test="params.receiveTimeRange[0] != null and params.receiveTimeRange[0].toString().trim().length() > 0">AND o.receive_time &gt;= #{params.receiveTimeRange[0]}</if>
      <if test="params.receiveTimeRange[1] != null and params.receiveTimeRange[1].toString().trim().length() > 0">
        <choose>
          <when test="params.receiveTimeRange[1].toString().trim().length() == 10">AND o.receive_time &lt; DATE_ADD(#{params.receiveTimeRange[1]}, INTERVAL 1 DAY)</when>
          <otherwise>AND o.receive_time &lt;= #{params.receiveTimeRange[1]}</otherwise>
        </choose>
      </if>
    </if>
  </where>
  ORDER BY o.receive_time DESC, o.id DESC
</script>
