<script>
  <!-- 商家结算单明细导出: retail_merchant_settlement_item rows; each filter key that names a column is matched like the list page (list = IN, value = equal) -->
  SELECT
    i.id AS id,
    i.code AS code,
    i.channel_code AS channelCode,
    i.channel_name AS channelName,
    i.merchant_id AS merchantId,
    i.third_org_code AS thirdOrgCode,
    i.order_code AS orderCode,
    i.out_order_code AS outOrderCode,
    i.return_code AS returnCode,
    i.out_return_code AS outReturnCode,
    i.order_type AS orderType,
    i.product_amount AS productAmount,
    i.merchant_activity_amount AS merchantActivityAmount,
    i.third_platform_service_amount AS thirdPlatformServiceAmount,
    i.freight AS freight,
    i.transport_amount AS transportAmount,
    i.agent_amount AS agentAmount,
    i.prescribe_amount AS prescribeAmount,
    i.other_amount AS otherAmount,
    i.settlement_amount AS settlementAmount,
    i.cost AS cost,
    i.remark AS remark,
    i.create_time AS createTime,
    i.is_agent AS isAgent,
    i.merchant_no AS merchantNo,
    i.merchant_name AS merchantName,
    i.store_id AS storeId,
    i.settlement_time AS settlementTime,
    i.settlement_month AS settlementMonth,
    i.order_logistics_time AS orderLogisticsTime,
    i.package_amount AS packageAmount,
    i.create_time AS createTime
  FROM retail_merchant_settlement_item i
  <where>
    AND i.is_deleted = 0
    <if test="params.id != null">
      <choose>
        <when test="params.id instanceof java.util.Collection">
          <if test="params.id.size() > 0">AND i.id IN <foreach collection="params.id" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.id instanceof String">
          <if test="params.id.trim().length() > 0">AND i.id = #{params.id}</if>
        </when>
        <otherwise>AND i.id = #{params.id}</otherwise>
      </choose>
    </if>
    <if test="params.createTime != null">
      <choose>
        <when test="params.createTime instanceof java.util.Collection">
          <if test="params.createTime.size() > 0">AND i.create_time IN <foreach collection="params.createTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.createTime instanceof String">
          <if test="params.createTime.trim().length() > 0">AND i.create_time = #{params.createTime}</if>
        </when>
        <otherwise>AND i.create_time = #{params.createTime}</otherwise>
      </choose>
    </if>
    <if test="params.code != null">
      <choose>
        <when test="params.code instanceof java.util.Collection">
          <if test="params.code.size() > 0">AND i.code IN <foreach collection="params.code" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.code instanceof String">
          <if test="params.code.trim().length() > 0">AND i.code = #{params.code}</if>
        </when>
        <otherwise>AND i.code = #{params.code}</otherwise>
      </choose>
    </if>
    <if test="params.isAgent != null">
      <choose>
        <when test="params.isAgent instanceof java.util.Collection">
          <if test="params.isAgent.size() > 0">AND i.is_agent IN <foreach collection="params.isAgent" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.isAgent instanceof String">
          <if test="params.isAgent.trim().length() > 0">AND i.is_agent = #{params.isAgent}</if>
        </when>
        <otherwise>AND i.is_agent = #{params.isAgent}</otherwise>
      </choose>
    </if>
    <if test="params.merchantId != null">
      <choose>
        <when test="params.merchantId instanceof java.util.Collection">
          <if test="params.merchantId.size() > 0">AND i.merchant_id IN <foreach collection="params.merchantId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantId instanceof String">
          <if test="params.merchantId.trim().length() > 0">AND i.merchant_id = #{params.merchantId}</if>
        </when>
        <otherwise>AND i.merchant_id = #{params.merchantId}</otherwise>
      </choose>
    </if>
    <if test="params.merchantNo != null">
      <choose>
        <when test="params.merchantNo instanceof java.util.Collection">
          <if test="params.merchantNo.size() > 0">AND i.merchant_no IN <foreach collection="params.merchantNo" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantNo instanceof String">
          <if test="params.merchantNo.trim().length() > 0">AND i.merchant_no = #{params.merchantNo}</if>
        </when>
        <otherwise>AND i.merchant_no = #{params.merchantNo}</otherwise>
      </choose>
    </if>
    <if test="params.merchantName != null">
      <choose>
        <when test="params.merchantName instanceof java.util.Collection">
          <if test="params.merchantName.size() > 0">AND i.merchant_name IN <foreach collection="params.merchantName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantName instanceof String">
          <if test="params.merchantName.trim().length() > 0">AND i.merchant_name = #{params.merchantName}</if>
        </when>
        <otherwise>AND i.merchant_name = #{params.merchantName}</otherwise>
      </choose>
    </if>
    <if test="params.storeId != null">
      <choose>
        <when test="params.storeId instanceof java.util.Collection">
          <if test="params.storeId.size() > 0">AND i.store_id IN <foreach collection="params.storeId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.storeId instanceof String">
          <if test="params.storeId.trim().length() > 0">AND i.store_id = #{params.storeId}</if>
        </when>
        <otherwise>AND i.store_id = #{params.storeId}</otherwise>
      </choose>
    </if>
    <if test="params.thirdOrgCode != null">
      <choose>
        <when test="params.thirdOrgCode instanceof java.util.Collection">
          <if test="params.thirdOrgCode.size() > 0">AND i.third_org_code IN <foreach collection="params.thirdOrgCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdOrgCode instanceof String">
          <if test="params.thirdOrgCode.trim().length() > 0">AND i.third_org_code = #{params.thirdOrgCode}</if>
        </when>
        <otherwise>AND i.third_org_code = #{params.thirdOrgCode}</otherwise>
      </choose>
    </if>
    <if test="params.channelCode != null">
      <choose>
        <when test="params.channelCode instanceof java.util.Collection">
          <if test="params.channelCode.size() > 0">AND i.channel_code IN <foreach collection="params.channelCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelCode instanceof String">
          <if test="params.channelCode.trim().length() > 0">AND i.channel_code = #{params.channelCode}</if>
        </when>
        <otherwise>AND i.channel_code = #{params.channelCode}</otherwise>
      </choose>
    </if>
    <if test="params.channelName != null">
      <choose>
        <when test="params.channelName instanceof java.util.Collection">
          <if test="params.channelName.size() > 0">AND i.channel_name IN <foreach collection="params.channelName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelName instanceof String">
          <if test="params.channelName.trim().length() > 0">AND i.channel_name = #{params.channelName}</if>
        </when>
        <otherwise>AND i.channel_name = #{params.channelName}</otherwise>
      </choose>
    </if>
    <if test="params.settlementMonth != null">
      <choose>
        <when test="params.settlementMonth instanceof java.util.Collection">
          <if test="params.settlementMonth.size() > 0">AND i.settlement_month IN <foreach collection="params.settlementMonth" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementMonth instanceof String">
          <if test="params.settlementMonth.trim().length() > 0">AND i.settlement_month = #{params.settlementMonth}</if>
        </when>
        <otherwise>AND i.settlement_month = #{params.settlementMonth}</otherwise>
      </choose>
    </if>
    <if test="params.settlementAmount != null">
      <choose>
        <when test="params.settlementAmount instanceof java.util.Collection">
          <if test="params.settlementAmount.size() > 0">AND i.settlement_amount IN <foreach collection="params.settlementAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementAmount instanceof String">
          <if test="params.settlementAmount.trim().length() > 0">AND i.settlement_amount = #{params.settlementAmount}</if>
        </when>
        <otherwise>AND i.settlement_amount = #{params.settlementAmount}</otherwise>
      </choose>
    </if>
    <if test="params.orderCode != null">
      <choose>
        <when test="params.orderCode instanceof java.util.Collection">
          <if test="params.orderCode.size() > 0">AND i.order_code IN <foreach collection="params.orderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCode instanceof String">
          <if test="params.orderCode.trim().length() > 0">AND i.order_code = #{params.orderCode}</if>
        </when>
        <otherwise>AND i.order_code = #{params.orderCode}</otherwise>
      </choose>
    </if>
    <if test="params.outOrderCode != null">
      <choose>
        <when test="params.outOrderCode instanceof java.util.Collection">
          <if test="params.outOrderCode.size() > 0">AND i.out_order_code IN <foreach collection="params.outOrderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outOrderCode instanceof String">
          <if test="params.outOrderCode.trim().length() > 0">AND i.out_order_code = #{params.outOrderCode}</if>
        </when>
        <otherwise>AND i.out_order_code = #{params.outOrderCode}</otherwise>
      </choose>
    </if>
    <if test="params.returnCode != null">
      <choose>
        <when test="params.returnCode instanceof java.util.Collection">
          <if test="params.returnCode.size() > 0">AND i.return_code IN <foreach collection="params.returnCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnCode instanceof String">
          <if test="params.returnCode.trim().length() > 0">AND i.return_code = #{params.returnCode}</if>
        </when>
        <otherwise>AND i.return_code = #{params.returnCode}</otherwise>
      </choose>
    </if>
    <if test="params.outReturnCode != null">
      <choose>
        <when test="params.outReturnCode instanceof java.util.Collection">
          <if test="params.outReturnCode.size() > 0">AND i.out_return_code IN <foreach collection="params.outReturnCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outReturnCode instanceof String">
          <if test="params.outReturnCode.trim().length() > 0">AND i.out_return_code = #{params.outReturnCode}</if>
        </when>
        <otherwise>AND i.out_return_code = #{params.outReturnCode}</otherwise>
      </choose>
    </if>
    <if test="params.orderLogisticsTime != null">
      <choose>
        <when test="params.orderLogisticsTime instanceof java.util.Collection">
          <if test="params.orderLogisticsTime.size() > 0">AND i.order_logistics_time IN <foreach collection="params.orderLogisticsTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderLogisticsTime instanceof String">
          <if test="params.orderLogisticsTime.trim().length() > 0">AND i.order_logistics_time = #{params.orderLogisticsTime}</if>
        </when>
        <otherwise>AND i.order_logistics_time = #{params.orderLogisticsTime}</otherwise>
      </choose>
    </if>
    <if test="params.orderType != null">
      <choose>
        <when test="params.orderType instanceof java.util.Collection">
          <if test="params.orderType.size() > 0">AND i.order_type IN <foreach collection="params.orderType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderType instanceof String">
          <if test="params.orderType.trim().length() > 0">AND i.order_type = #{params.orderType}</if>
        </when>
        <otherwise>AND i.order_type = #{params.orderType}</otherwise>
      </choose>
    </if>
    <if test="params.productAmount != null">
      <choose>
        <when test="params.productAmount instanceof java.util.Collection">
          <if test="params.productAmount.size() > 0">AND i.product_amount IN <foreach collection="params.productAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.productAmount instanceof String">
          <if test="params.productAmount.trim().length() > 0">AND i.product_amount = #{params.productAmount}</if>
        </when>
        <otherwise>AND i.product_amount = #{params.productAmount}</otherwise>
      </choose>
    </if>
    <if test="params.merchantActivityAmount != null">
      <choose>
        <when test="params.merchantActivityAmount instanceof java.util.Collection">
          <if test="params.merchantActivityAmount.size() > 0">AND i.merchant_activity_amount IN <foreach collection="params.merchantActivityAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantActivityAmount instanceof String">
          <if test="params.merchantActivityAmount.trim().length() > 0">AND i.merchant_activity_amount = #{params.merchantActivityAmount}</if>
        </when>
        <otherwise>AND i.merchant_activity_amount = #{params.merchantActivityAmount}</otherwise>
      </choose>
    </if>
    <if test="params.thirdPlatformServiceAmount != null">
      <choose>
        <when test="params.thirdPlatformServiceAmount instanceof java.util.Collection">
          <if test="params.thirdPlatformServiceAmount.size() > 0">AND i.third_platform_service_amount IN <foreach collection="params.thirdPlatformServiceAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdPlatformServiceAmount instanceof String">
          <if test="params.thirdPlatformServiceAmount.trim().length() > 0">AND i.third_platform_service_amount = #{params.thirdPlatformServiceAmount}</if>
        </when>
        <otherwise>AND i.third_platform_service_amount = #{params.thirdPlatformServiceAmount}</otherwise>
      </choose>
    </if>
    <if test="params.transportAmount != null">
      <choose>
        <when test="params.transportAmount instanceof java.util.Collection">
          <if test="params.transportAmount.size() > 0">AND i.transport_amount IN <foreach collection="params.transportAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.transportAmount instanceof String">
          <if test="params.transportAmount.trim().length() > 0">AND i.transport_amount = #{params.transportAmount}</if>
        </when>
        <otherwise>AND i.transport_amount = #{params.transportAmount}</otherwise>
      </choose>
    </if>
    <if test="params.agentAmount != null">
      <choose>
        <when test="params.agentAmount instanceof java.util.Collection">
          <if test="params.agentAmount.size() > 0">AND i.agent_amount IN <foreach collection="params.agentAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.agentAmount instanceof String">
          <if test="params.agentAmount.trim().length() > 0">AND i.agent_amount = #{params.agentAmount}</if>
        </when>
        <otherwise>AND i.agent_amount = #{params.agentAmount}</otherwise>
      </choose>
    </if>
    <if test="params.freight != null">
      <choose>
        <when test="params.freight instanceof java.util.Collection">
          <if test="params.freight.size() > 0">AND i.freight IN <foreach collection="params.freight" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.freight instanceof String">
          <if test="params.freight.trim().length() > 0">AND i.freight = #{params.freight}</if>
        </when>
        <otherwise>AND i.freight = #{params.freight}</otherwise>
      </choose>
    </if>
    <if test="params.prescribeAmount != null">
      <choose>
        <when test="params.prescribeAmount instanceof java.util.Collection">
          <if test="params.prescribeAmount.size() > 0">AND i.prescribe_amount IN <foreach collection="params.prescribeAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.prescribeAmount instanceof String">
          <if test="params.prescribeAmount.trim().length() > 0">AND i.prescribe_amount = #{params.prescribeAmount}</if>
        </when>
        <otherwise>AND i.prescribe_amount = #{params.prescribeAmount}</otherwise>
      </choose>
    </if>
    <if test="params.otherAmount != null">
      <choose>
        <when test="params.otherAmount instanceof java.util.Collection">
          <if test="params.otherAmount.size() > 0">AND i.other_amount IN <foreach collection="params.otherAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.otherAmount instanceof String">
          <if test="params.otherAmount.trim().length() > 0">AND i.other_amount = #{params.otherAmount}</if>
        </when>
        <otherwise>AND i.other_amount = #{params.otherAmount}</otherwise>
      </choose>
    </if>
    <if test="params.packageAmount != null">
      <choose>
        <when test="params.packageAmount instanceof java.util.Collection">
          <if test="params.packageAmount.size() > 0">AND i.package_amount IN <foreach collection="params.packageAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.packageAmount instanceof String">
          <if test="params.packageAmount.trim().length() > 0">AND i.package_amount = #{params.packageAmount}</if>
        </when>
        <otherwise>AND i.package_amount = #{params.packageAmount}</otherwise>
      </choose>
    </if>
    <if test="params.cost != null">
      <choose>
        <when test="params.cost instanceof java.util.Collection">
          <if test="params.cost.size() > 0">AND i.cost IN <foreach collection="params.cost" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.cost instanceof String">
          <if test="params.cost.trim().length() > 0">AND i.cost = #{params.cost}</if>
        </when>
        <otherwise>AND i.cost = #{params.cost}</otherwise>
      </choose>
    </if>
    <if test="params.remark != null">
      <choose>
        <when test="params.remark instanceof java.util.Collection">
          <if test="params.remark.size() > 0">AND i.remark IN <foreach collection="params.remark" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.remark instanceof String">
          <if test="params.remark.trim().length() > 0">AND i.remark = #{params.remark}</if>
        </when>
        <otherwise>AND i.remark = #{params.remark}</otherwise>
      </choose>
    </if>
    <if test="params.settlementTime != null and params.settlementTime instanceof java.util.List and params.settlementTime.size() > 1">
      <if test="params.settlementTime[0] != null and params.settlementTime[0].toString().trim().length() > 0">AND i.settlement_time &gt;= #{params.settlementTime[0]}</if>
      <if test="params.settlementTime[1] != null and params.settlementTime[1].toString().trim().length() > 0">
        <choose>
          <when test="params.settlementTime[1].toString().trim().length() == 10">AND i.settlement_time &lt; DATE_ADD(#{params.settlementTime[1]}, INTERVAL 1 DAY)</when>
          <otherwise>AND i.settlement_time &lt;= #{params.settlementTime[1]}</otherwise>
        </choose>
      </if>
    </if>
    <if test="params.merchantNameLike != null and !(params.merchantNameLike instanceof java.util.Collection) and params.merchantNameLike.toString().trim().length() > 0">AND i.merchant_name LIKE CONCAT('%', #{params.merchantNameLike}, '%')</if>
  </where>
  ORDER BY i.create_time DESC, i.id DESC
</script>
