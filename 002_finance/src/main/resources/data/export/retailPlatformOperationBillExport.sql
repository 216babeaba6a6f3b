<script>
  <!-- O2O平台代运营账单导出: retail_oms_business_bill rows, filtered like the list page (list = IN, value = equal) -->
  SELECT
    b.id AS id,
    b.out_order_code AS outOrderCode,
    b.channel_code AS channelCode,
    b.order_type AS orderType,
    b.out_return_code AS outReturnCode,
    b.order_logistics_time AS orderLogisticsTime,
    b.agent_amount AS agentAmount,
    b.cost AS cost,
    b.check_time AS checkTime,
    b.check_status AS checkStatus,
    b.create_time AS createTime,
    b.ref_origin_id AS refOriginId,
    b.channel_name AS channelName,
    b.order_code AS orderCode,
    b.return_code AS returnCode,
    b.merchant_id AS merchantId,
    b.merchant_no AS merchantNo,
    b.merchant_name AS merchantName,
    b.store_id AS storeId,
    b.third_org_code AS thirdOrgCode,
    b.receive_time AS receiveTime,
    b.order_create_time AS orderCreateTime,
    b.completion_time AS completionTime,
    b.product_amount AS productAmount,
    b.seller_share_all_amount AS sellerShareAllAmount,
    b.settlement_amount AS settlementAmount,
    b.bill_date AS billDate,
    b.settlement_status AS settlementStatus,
    b.remark AS remark,
    b.transform_time AS transformTime,
    b.settlement_time AS settlementTime,
    b.create_time AS createTime
  FROM retail_oms_business_bill b
  <where>
    AND b.is_deleted = 0
    <if test="params.id != null">
      <choose>
        <when test="params.id instanceof java.util.Collection">
          <if test="params.id.size() > 0">AND b.id IN <foreach collection="params.id" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.id instanceof String">
          <if test="params.id.trim().length() > 0">AND b.id = #{params.id}</if>
        </when>
        <otherwise>AND b.id = #{params.id}</otherwise>
      </choose>
    </if>
    <if test="params.createTime != null">
      <choose>
        <when test="params.createTime instanceof java.util.Collection">
          <if test="params.createTime.size() > 0">AND b.create_time IN <foreach collection="params.createTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.createTime instanceof String">
          <if test="params.createTime.trim().length() > 0">AND b.create_time = #{params.createTime}</if>
        </when>
        <otherwise>AND b.create_time = #{params.createTime}</otherwise>
      </choose>
    </if>
    <if test="params.checkStatus != null">
      <choose>
        <when test="params.checkStatus instanceof java.util.Collection">
          <if test="params.checkStatus.size() > 0">AND b.check_status IN <foreach collection="params.checkStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.checkStatus instanceof String">
          <if test="params.checkStatus.trim().length() > 0">AND b.check_status = #{params.checkStatus}</if>
        </when>
        <otherwise>AND b.check_status = #{params.checkStatus}</otherwise>
      </choose>
    </if>
    <if test="params.checkTime != null">
      <choose>
        <when test="params.checkTime instanceof java.util.Collection">
          <if test="params.checkTime.size() > 0">AND b.check_time IN <foreach collection="params.checkTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.checkTime instanceof String">
          <if test="params.checkTime.trim().length() > 0">AND b.check_time = #{params.checkTime}</if>
        </when>
        <otherwise>AND b.check_time = #{params.checkTime}</otherwise>
      </choose>
    </if>
    <if test="params.refOriginId != null">
      <choose>
        <when test="params.refOriginId instanceof java.util.Collection">
          <if test="params.refOriginId.size() > 0">AND b.ref_origin_id IN <foreach collection="params.refOriginId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.refOriginId instanceof String">
          <if test="params.refOriginId.trim().length() > 0">AND b.ref_origin_id = #{params.refOriginId}</if>
        </when>
        <otherwise>AND b.ref_origin_id = #{params.refOriginId}</otherwise>
      </choose>
    </if>
    <if test="params.channelCode != null">
      <choose>
        <when test="params.channelCode instanceof java.util.Collection">
          <if test="params.channelCode.size() > 0">AND b.channel_code IN <foreach collection="params.channelCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelCode instanceof String">
          <if test="params.channelCode.trim().length() > 0">AND b.channel_code = #{params.channelCode}</if>
        </when>
        <otherwise>AND b.channel_code = #{params.channelCode}</otherwise>
      </choose>
    </if>
    <if test="params.channelName != null">
      <choose>
        <when test="params.channelName instanceof java.util.Collection">
          <if test="params.channelName.size() > 0">AND b.channel_name IN <foreach collection="params.channelName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelName instanceof String">
          <if test="params.channelName.trim().length() > 0">AND b.channel_name = #{params.channelName}</if>
        </when>
        <otherwise>AND b.channel_name = #{params.channelName}</otherwise>
      </choose>
    </if>
    <if test="params.orderType != null">
      <choose>
        <when test="params.orderType instanceof java.util.Collection">
          <if test="params.orderType.size() > 0">AND b.order_type IN <foreach collection="params.orderType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderType instanceof String">
          <if test="params.orderType.trim().length() > 0">AND b.order_type = #{params.orderType}</if>
        </when>
        <otherwise>AND b.order_type = #{params.orderType}</otherwise>
      </choose>
    </if>
    <if test="params.orderCode != null">
      <choose>
        <when test="params.orderCode instanceof java.util.Collection">
          <if test="params.orderCode.size() > 0">AND b.order_code IN <foreach collection="params.orderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCode instanceof String">
          <if test="params.orderCode.trim().length() > 0">AND b.order_code = #{params.orderCode}</if>
        </when>
        <otherwise>AND b.order_code = #{params.orderCode}</otherwise>
      </choose>
    </if>
    <if test="params.outOrderCode != null">
      <choose>
        <when test="params.outOrderCode instanceof java.util.Collection">
          <if test="params.outOrderCode.size() > 0">AND b.out_order_code IN <foreach collection="params.outOrderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outOrderCode instanceof String">
          <if test="params.outOrderCode.trim().length() > 0">AND b.out_order_code = #{params.outOrderCode}</if>
        </when>
        <otherwise>AND b.out_order_code = #{params.outOrderCode}</otherwise>
      </choose>
    </if>
    <if test="params.returnCode != null">
      <choose>
        <when test="params.returnCode instanceof java.util.Collection">
          <if test="params.returnCode.size() > 0">AND b.return_code IN <foreach collection="params.returnCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnCode instanceof String">
          <if test="params.returnCode.trim().length() > 0">AND b.return_code = #{params.returnCode}</if>
        </when>
        <otherwise>AND b.return_code = #{params.returnCode}</otherwise>
      </choose>
    </if>
    <if test="params.outReturnCode != null">
      <choose>
        <when test="params.outReturnCode instanceof java.util.Collection">
          <if test="params.outReturnCode.size() > 0">AND b.out_return_code IN <foreach collection="params.outReturnCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outReturnCode instanceof String">
          <if test="params.outReturnCode.trim().length() > 0">AND b.out_return_code = #{params.outReturnCode}</if>
        </when>
        <otherwise>AND b.out_return_code = #{params.outReturnCode}</otherwise>
      </choose>
    </if>
    <if test="params.merchantId != null">
      <choose>
        <when test="params.merchantId instanceof java.util.Collection">
          <if test="params.merchantId.size() > 0">AND b.merchant_id IN <foreach collection="params.merchantId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantId instanceof String">
          <if test="params.merchantId.trim().length() > 0">AND b.merchant_id = #{params.merchantId}</if>
        </when>
        <otherwise>AND b.merchant_id = #{params.merchantId}</otherwise>
      </choose>
    </if>
    <if test="params.merchantNo != null">
      <choose>
        <when test="params.merchantNo instanceof java.util.Collection">
          <if test="params.merchantNo.size() > 0">AND b.merchant_no IN <foreach collection="params.merchantNo" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantNo instanceof String">
          <if test="params.merchantNo.trim().length() > 0">AND b.merchant_no = #{params.merchantNo}</if>
        </when>
        <otherwise>AND b.merchant_no = #{params.merchantNo}</otherwise>
      </choose>
    </if>
    <if test="params.merchantName != null">
      <choose>
        <when test="params.merchantName instanceof java.util.Collection">
          <if test="params.merchantName.size() > 0">AND b.merchant_name IN <foreach collection="params.merchantName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantName instanceof String">
          <if test="params.merchantName.trim().length() > 0">AND b.merchant_name = #{params.merchantName}</if>
        </when>
        <otherwise>AND b.merchant_name = #{params.merchantName}</otherwise>
      </choose>
    </if>
    <if test="params.storeId != null">
      <choose>
        <when test="params.storeId instanceof java.util.Collection">
          <if test="params.storeId.size() > 0">AND b.store_id IN <foreach collection="params.storeId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.storeId instanceof String">
          <if test="params.storeId.trim().length() > 0">AND b.store_id = #{params.storeId}</if>
        </when>
        <otherwise>AND b.store_id = #{params.storeId}</otherwise>
      </choose>
    </if>
    <if test="params.thirdOrgCode != null">
      <choose>
        <when test="params.thirdOrgCode instanceof java.util.Collection">
          <if test="params.thirdOrgCode.size() > 0">AND b.third_org_code IN <foreach collection="params.thirdOrgCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdOrgCode instanceof String">
          <if test="params.thirdOrgCode.trim().length() > 0">AND b.third_org_code = #{params.thirdOrgCode}</if>
        </when>
        <otherwise>AND b.third_org_code = #{params.thirdOrgCode}</otherwise>
      </choose>
    </if>
    <if test="params.receiveTime != null">
      <choose>
        <when test="params.receiveTime instanceof java.util.Collection">
          <if test="params.receiveTime.size() > 0">AND b.receive_time IN <foreach collection="params.receiveTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.receiveTime instanceof String">
          <if test="params.receiveTime.trim().length() > 0">AND b.receive_time = #{params.receiveTime}</if>
        </when>
        <otherwise>AND b.receive_time = #{params.receiveTime}</otherwise>
      </choose>
    </if>
    <if test="params.orderCreateTime != null">
      <choose>
        <when test="params.orderCreateTime instanceof java.util.Collection">
          <if test="params.orderCreateTime.size() > 0">AND b.order_create_time IN <foreach collection="params.orderCreateTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCreateTime instanceof String">
          <if test="params.orderCreateTime.trim().length() > 0">AND b.order_create_time = #{params.orderCreateTime}</if>
        </when>
        <otherwise>AND b.order_create_time = #{params.orderCreateTime}</otherwise>
      </choose>
    </if>
    <if test="params.orderLogisticsTime != null">
      <choose>
        <when test="params.orderLogisticsTime instanceof java.util.Collection">
          <if test="params.orderLogisticsTime.size() > 0">AND b.order_logistics_time IN <foreach collection="params.orderLogisticsTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderLogisticsTime instanceof String">
          <if test="params.orderLogisticsTime.trim().length() > 0">AND b.order_logistics_time = #{params.orderLogisticsTime}</if>
        </when>
        <otherwise>AND b.order_logistics_time = #{params.orderLogisticsTime}</otherwise>
      </choose>
    </if>
    <if test="params.completionTime != null">
      <choose>
        <when test="params.completionTime instanceof java.util.Collection">
          <if test="params.completionTime.size() > 0">AND b.completion_time IN <foreach collection="params.completionTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.completionTime instanceof String">
          <if test="params.completionTime.trim().length() > 0">AND b.completion_time = #{params.completionTime}</if>
        </when>
        <otherwise>AND b.completion_time = #{params.completionTime}</otherwise>
      </choose>
    </if>
    <if test="params.productAmount != null">
      <choose>
        <when test="params.productAmount instanceof java.util.Collection">
          <if test="params.productAmount.size() > 0">AND b.product_amount IN <foreach collection="params.productAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.productAmount instanceof String">
          <if test="params.productAmount.trim().length() > 0">AND b.product_amount = #{params.productAmount}</if>
        </when>
        <otherwise>AND b.product_amount = #{params.productAmount}</otherwise>
      </choose>
    </if>
    <if test="params.sellerShareAllAmount != null">
      <choose>
        <when test="params.sellerShareAllAmount instanceof java.util.Collection">
          <if test="params.sellerShareAllAmount.size() > 0">AND b.seller_share_all_amount IN <foreach collection="params.sellerShareAllAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.sellerShareAllAmount instanceof String">
          <if test="params.sellerShareAllAmount.trim().length() > 0">AND b.seller_share_all_amount = #{params.sellerShareAllAmount}</if>
        </when>
        <otherwise>AND b.seller_share_all_amount = #{params.sellerShareAllAmount}</otherwise>
      </choose>
    </if>
    <if test="params.agentAmount != null">
      <choose>
        <when test="params.agentAmount instanceof java.util.Collection">
          <if test="params.agentAmount.size() > 0">AND b.agent_amount IN <foreach collection="params.agentAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.agentAmount instanceof String">
          <if test="params.agentAmount.trim().length() > 0">AND b.agent_amount = #{params.agentAmount}</if>
        </when>
        <otherwise>AND b.agent_amount = #{params.agentAmount}</otherwise>
      </choose>
    </if>
    <if test="params.settlementAmount != null">
      <choose>
        <when test="params.settlementAmount instanceof java.util.Collection">
          <if test="params.settlementAmount.size() > 0">AND b.settlement_amount IN <foreach collection="params.settlementAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementAmount instanceof String">
          <if test="params.settlementAmount.trim().length() > 0">AND b.settlement_amount = #{params.settlementAmount}</if>
        </when>
        <otherwise>AND b.settlement_amount = #{params.settlementAmount}</otherwise>
      </choose>
    </if>
    <if test="params.cost != null">
      <choose>
        <when test="params.cost instanceof java.util.Collection">
          <if test="params.cost.size() > 0">AND b.cost IN <foreach collection="params.cost" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.cost instanceof String">
          <if test="params.cost.trim().length() > 0">AND b.cost = #{params.cost}</if>
        </when>
        <otherwise>AND b.cost = #{params.cost}</otherwise>
      </choose>
    </if>
    <if test="params.billDate != null">
      <choose>
        <when test="params.billDate instanceof java.util.Collection">
          <if test="params.billDate.size() > 0">AND b.bill_date IN <foreach collection="params.billDate" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.billDate instanceof String">
          <if test="params.billDate.trim().length() > 0">AND b.bill_date = #{params.billDate}</if>
        </when>
        <otherwise>AND b.bill_date = #{params.billDate}</otherwise>
      </choose>
    </if>
    <if test="params.settlementStatus != null">
      <choose>
        <when test="params.settlementStatus instanceof java.util.Collection">
          <if test="params.settlementStatus.size() > 0">AND b.settlement_status IN <foreach collection="params.settlementStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementStatus instanceof String">
          <if test="params.settlementStatus.trim().length() > 0">AND b.settlement_status = #{params.settlementStatus}</if>
        </when>
        <otherwise>AND b.settlement_status = #{params.settlementStatus}</otherwise>
      </choose>
    </if>
    <if test="params.remark != null">
      <choose>
        <when test="params.remark instanceof java.util.Collection">
          <if test="params.remark.size() > 0">AND b.remark IN <foreach collection="params.remark" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.remark instanceof String">
          <if test="params.remark.trim().length() > 0">AND b.remark = #{params.remark}</if>
        </when>
        <otherwise>AND b.remark = #{params.remark}</otherwise>
      </choose>
    </if>
    <if test="params.transformTime != null">
      <choose>
        <when test="params.transformTime instanceof java.util.Collection">
          <if test="params.transformTime.size() > 0">AND b.transform_time IN <foreach collection="params.transformTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.transformTime instanceof String">
          <if test="params.transformTime.trim().length() > 0">AND b.transform_time = #{params.transformTime}</if>
        </when>
        <otherwise>AND b.transform_time = #{params.transformTime}</otherwise>
      </choose>
    </if>
    <if test="params.settlementTime != null">
      <choose>
        <when test="params.settlementTime instanceof java.util.Collection">
          <if test="params.settlementTime.size() > 0">AND b.settlement_time IN <foreach collection="params.settlementTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementTime instanceof String">
          <if test="params.settlementTime.trim().length() > 0">AND b.settlement_time = #{params.settlementTime}</if>
        </when>
        <otherwise>AND b.settlement_time = #{params.settlementTime}</otherwise>
      </choose>
    </if>
    <if test="params.billDateRange != null and params.billDateRange instanceof java.util.List and params.billDateRange.size() > 1">
      <if test="params.billDateRange[0] != null and params.billDateRange[0].toString().trim().length() > 0">AND b.bill_date &gt;= #{params.billDateRange[0]}</if>
      <if test="params.billDateRange[1] != null and params.billDateRange[1].toString().trim().length() > 0">
        <choose>
          <when test="params.billDateRange[1].toString().trim().length() == 10">AND b.bill_date &lt; DATE_ADD(#{params.billDateRange[1]}, INTERVAL 1 DAY)</when>
          <otherwise>AND b.bill_date &lt;= #{params.billDateRange[1]}</otherwise>
        </choose>
      </if>
    </if>
    <if test="params.receiveTimeRange != null and params.receiveTimeRange instanceof java.util.List and params.receiveTimeRange.size() > 1">
      <if test="params.receiveTimeRange[0] != null and params.receiveTimeRange[0].toString().trim().length() > 0">AND b.receive_time &gt;= #{params.receiveTimeRange[0]}</if>
      <if test="params.receiveTimeRange[1] != null and params.receiveTimeRange[1].toString().trim().length() > 0">
        <choose>
          <when test="params.receiveTimeRange[1].toString().trim().length() == 10">AND b.receive_time &lt; DATE_ADD(#{params.receiveTimeRange[1]}, INTERVAL 1 DAY)</when>
          <otherwise>AND b.receive_time &lt;= #{params.receiveTimeRange[1]}</otherwise>
        </choose>
      </if>
    </if>
  </where>
  ORDER BY b.create_time DESC, b.id DESC
</script>
