<script>
  <!-- 核对一致待结算账单: retail_order_check_pool rows checked consistent (1, 8 when no checkStatus is given) and not settled (0 when no settlementStatus is given) -->
  SELECT
    c.id AS id,
    c.order_code AS orderCode,
    c.merchant_id AS merchantId,
    c.merchant_no AS merchantNo,
    c.merchant_name AS merchantName,
    c.out_order_code AS outOrderCode,
    c.store_id AS storeId,
    c.third_org_code AS thirdOrgCode,
    c.channel_code AS channelCode,
    c.settlement_status AS settlementStatus,
    c.settlement_time AS settlementTime,
    c.is_agent AS isAgent,
    c.channel_name AS channelName,
    c.settlement_amount AS settlementAmount,
    c.return_code AS returnCode,
    c.out_return_code AS outReturnCode,
    c.order_logistics_time AS orderLogisticsTime,
    c.order_type AS orderType,
    c.product_amount AS productAmount,
    c.merchant_activity_amount AS merchantActivityAmount,
    c.service_amount AS serviceAmount,
    c.transport_amount AS transportAmount,
    c.agent_amount AS agentAmount,
    c.freight AS freight,
    c.prescribe_amount AS prescribeAmount,
    c.other_amount AS otherAmount,
    c.package_amount AS packageAmount,
    c.cost AS cost,
    c.remark AS remark,
    c.bill_date AS billDate,
    c.create_time AS createTime,
    c.check_time AS checkTime,
    c.check_status AS checkStatus,
    c.code AS code,
    c.transform_remark AS transformRemark,
    c.transform_time AS transformTime,
    c.create_time AS createTime
  FROM retail_order_check_pool c
  <where>
    AND c.is_deleted = 0
    <if test="params.id != null">
      <choose>
        <when test="params.id instanceof java.util.Collection">
          <if test="params.id.size() > 0">AND c.id IN <foreach collection="params.id" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.id instanceof String">
          <if test="params.id.trim().length() > 0">AND c.id = #{params.id}</if>
        </when>
        <otherwise>AND c.id = #{params.id}</otherwise>
      </choose>
    </if>
    <if test="params.createTime != null">
      <choose>
        <when test="params.createTime instanceof java.util.Collection">
          <if test="params.createTime.size() > 0">AND c.create_time IN <foreach collection="params.createTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.createTime instanceof String">
          <if test="params.createTime.trim().length() > 0">AND c.create_time = #{params.createTime}</if>
        </when>
        <otherwise>AND c.create_time = #{params.createTime}</otherwise>
      </choose>
    </if>
    <if test="params.outOrderCode != null">
      <choose>
        <when test="params.outOrderCode instanceof java.util.Collection">
          <if test="params.outOrderCode.size() > 0">AND c.out_order_code IN <foreach collection="params.outOrderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outOrderCode instanceof String">
          <if test="params.outOrderCode.trim().length() > 0">AND c.out_order_code = #{params.outOrderCode}</if>
        </when>
        <otherwise>AND c.out_order_code = #{params.outOrderCode}</otherwise>
      </choose>
    </if>
    <if test="params.channelCode != null">
      <choose>
        <when test="params.channelCode instanceof java.util.Collection">
          <if test="params.channelCode.size() > 0">AND c.channel_code IN <foreach collection="params.channelCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelCode instanceof String">
          <if test="params.channelCode.trim().length() > 0">AND c.channel_code = #{params.channelCode}</if>
        </when>
        <otherwise>AND c.channel_code = #{params.channelCode}</otherwise>
      </choose>
    </if>
    <if test="params.isAgent != null">
      <choose>
        <when test="params.isAgent instanceof java.util.Collection">
          <if test="params.isAgent.size() > 0">AND c.is_agent IN <foreach collection="params.isAgent" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.isAgent instanceof String">
          <if test="params.isAgent.trim().length() > 0">AND c.is_agent = #{params.isAgent}</if>
        </when>
        <otherwise>AND c.is_agent = #{params.isAgent}</otherwise>
      </choose>
    </if>
    <if test="params.checkTime != null">
      <choose>
        <when test="params.checkTime instanceof java.util.Collection">
          <if test="params.checkTime.size() > 0">AND c.check_time IN <foreach collection="params.checkTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.checkTime instanceof String">
          <if test="params.checkTime.trim().length() > 0">AND c.check_time = #{params.checkTime}</if>
        </when>
        <otherwise>AND c.check_time = #{params.checkTime}</otherwise>
      </choose>
    </if>
    <if test="params.returnedBillId != null">
      <choose>
        <when test="params.returnedBillId instanceof java.util.Collection">
          <if test="params.returnedBillId.size() > 0">AND c.returned_bill_id IN <foreach collection="params.returnedBillId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnedBillId instanceof String">
          <if test="params.returnedBillId.trim().length() > 0">AND c.returned_bill_id = #{params.returnedBillId}</if>
        </when>
        <otherwise>AND c.returned_bill_id = #{params.returnedBillId}</otherwise>
      </choose>
    </if>
    <if test="params.platformBillIds != null">
      <choose>
        <when test="params.platformBillIds instanceof java.util.Collection">
          <if test="params.platformBillIds.size() > 0">AND c.platform_bill_ids IN <foreach collection="params.platformBillIds" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.platformBillIds instanceof String">
          <if test="params.platformBillIds.trim().length() > 0">AND c.platform_bill_ids = #{params.platformBillIds}</if>
        </when>
        <otherwise>AND c.platform_bill_ids = #{params.platformBillIds}</otherwise>
      </choose>
    </if>
    <if test="params.thirdBillIds != null">
      <choose>
        <when test="params.thirdBillIds instanceof java.util.Collection">
          <if test="params.thirdBillIds.size() > 0">AND c.third_bill_ids IN <foreach collection="params.thirdBillIds" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdBillIds instanceof String">
          <if test="params.thirdBillIds.trim().length() > 0">AND c.third_bill_ids = #{params.thirdBillIds}</if>
        </when>
        <otherwise>AND c.third_bill_ids = #{params.thirdBillIds}</otherwise>
      </choose>
    </if>
    <if test="params.thirdAmountId != null">
      <choose>
        <when test="params.thirdAmountId instanceof java.util.Collection">
          <if test="params.thirdAmountId.size() > 0">AND c.third_amount_id IN <foreach collection="params.thirdAmountId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdAmountId instanceof String">
          <if test="params.thirdAmountId.trim().length() > 0">AND c.third_amount_id = #{params.thirdAmountId}</if>
        </when>
        <otherwise>AND c.third_amount_id = #{params.thirdAmountId}</otherwise>
      </choose>
    </if>
    <if test="params.orderCode != null">
      <choose>
        <when test="params.orderCode instanceof java.util.Collection">
          <if test="params.orderCode.size() > 0">AND c.order_code IN <foreach collection="params.orderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCode instanceof String">
          <if test="params.orderCode.trim().length() > 0">AND c.order_code = #{params.orderCode}</if>
        </when>
        <otherwise>AND c.order_code = #{params.orderCode}</otherwise>
      </choose>
    </if>
    <if test="params.transportAmount != null">
      <choose>
        <when test="params.transportAmount instanceof java.util.Collection">
          <if test="params.transportAmount.size() > 0">AND c.transport_amount IN <foreach collection="params.transportAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.transportAmount instanceof String">
          <if test="params.transportAmount.trim().length() > 0">AND c.transport_amount = #{params.transportAmount}</if>
        </when>
        <otherwise>AND c.transport_amount = #{params.transportAmount}</otherwise>
      </choose>
    </if>
    <if test="params.freight != null">
      <choose>
        <when test="params.freight instanceof java.util.Collection">
          <if test="params.freight.size() > 0">AND c.freight IN <foreach collection="params.freight" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.freight instanceof String">
          <if test="params.freight.trim().length() > 0">AND c.freight = #{params.freight}</if>
        </when>
        <otherwise>AND c.freight = #{params.freight}</otherwise>
      </choose>
    </if>
    <if test="params.prescribeAmount != null">
      <choose>
        <when test="params.prescribeAmount instanceof java.util.Collection">
          <if test="params.prescribeAmount.size() > 0">AND c.prescribe_amount IN <foreach collection="params.prescribeAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.prescribeAmount instanceof String">
          <if test="params.prescribeAmount.trim().length() > 0">AND c.prescribe_amount = #{params.prescribeAmount}</if>
        </when>
        <otherwise>AND c.prescribe_amount = #{params.prescribeAmount}</otherwise>
      </choose>
    </if>
    <if test="params.otherAmount != null">
      <choose>
        <when test="params.otherAmount instanceof java.util.Collection">
          <if test="params.otherAmount.size() > 0">AND c.other_amount IN <foreach collection="params.otherAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.otherAmount instanceof String">
          <if test="params.otherAmount.trim().length() > 0">AND c.other_amount = #{params.otherAmount}</if>
        </when>
        <otherwise>AND c.other_amount = #{params.otherAmount}</otherwise>
      </choose>
    </if>
    <if test="params.settlementAmount != null">
      <choose>
        <when test="params.settlementAmount instanceof java.util.Collection">
          <if test="params.settlementAmount.size() > 0">AND c.settlement_amount IN <foreach collection="params.settlementAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementAmount instanceof String">
          <if test="params.settlementAmount.trim().length() > 0">AND c.settlement_amount = #{params.settlementAmount}</if>
        </when>
        <otherwise>AND c.settlement_amount = #{params.settlementAmount}</otherwise>
      </choose>
    </if>
    <if test="params.productAmount != null">
      <choose>
        <when test="params.productAmount instanceof java.util.Collection">
          <if test="params.productAmount.size() > 0">AND c.product_amount IN <foreach collection="params.productAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.productAmount instanceof String">
          <if test="params.productAmount.trim().length() > 0">AND c.product_amount = #{params.productAmount}</if>
        </when>
        <otherwise>AND c.product_amount = #{params.productAmount}</otherwise>
      </choose>
    </if>
    <if test="params.merchantActivityAmount != null">
      <choose>
        <when test="params.merchantActivityAmount instanceof java.util.Collection">
          <if test="params.merchantActivityAmount.size() > 0">AND c.merchant_activity_amount IN <foreach collection="params.merchantActivityAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantActivityAmount instanceof String">
          <if test="params.merchantActivityAmount.trim().length() > 0">AND c.merchant_activity_amount = #{params.merchantActivityAmount}</if>
        </when>
        <otherwise>AND c.merchant_activity_amount = #{params.merchantActivityAmount}</otherwise>
      </choose>
    </if>
    <if test="params.serviceAmount != null">
      <choose>
        <when test="params.serviceAmount instanceof java.util.Collection">
          <if test="params.serviceAmount.size() > 0">AND c.service_amount IN <foreach collection="params.serviceAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.serviceAmount instanceof String">
          <if test="params.serviceAmount.trim().length() > 0">AND c.service_amount = #{params.serviceAmount}</if>
        </when>
        <otherwise>AND c.service_amount = #{params.serviceAmount}</otherwise>
      </choose>
    </if>
    <if test="params.agentAmount != null">
      <choose>
        <when test="params.agentAmount instanceof java.util.Collection">
          <if test="params.agentAmount.size() > 0">AND c.agent_amount IN <foreach collection="params.agentAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.agentAmount instanceof String">
          <if test="params.agentAmount.trim().length() > 0">AND c.agent_amount = #{params.agentAmount}</if>
        </when>
        <otherwise>AND c.agent_amount = #{params.agentAmount}</otherwise>
      </choose>
    </if>
    <if test="params.remark != null">
      <choose>
        <when test="params.remark instanceof java.util.Collection">
          <if test="params.remark.size() > 0">AND c.remark IN <foreach collection="params.remark" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.remark instanceof String">
          <if test="params.remark.trim().length() > 0">AND c.remark = #{params.remark}</if>
        </when>
        <otherwise>AND c.remark = #{params.remark}</otherwise>
      </choose>
    </if>
    <if test="params.code != null">
      <choose>
        <when test="params.code instanceof java.util.Collection">
          <if test="params.code.size() > 0">AND c.code IN <foreach collection="params.code" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.code instanceof String">
          <if test="params.code.trim().length() > 0">AND c.code = #{params.code}</if>
        </when>
        <otherwise>AND c.code = #{params.code}</otherwise>
      </choose>
    </if>
    <if test="params.channelName != null">
      <choose>
        <when test="params.channelName instanceof java.util.Collection">
          <if test="params.channelName.size() > 0">AND c.channel_name IN <foreach collection="params.channelName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelName instanceof String">
          <if test="params.channelName.trim().length() > 0">AND c.channel_name = #{params.channelName}</if>
        </when>
        <otherwise>AND c.channel_name = #{params.channelName}</otherwise>
      </choose>
    </if>
    <if test="params.orderType != null">
      <choose>
        <when test="params.orderType instanceof java.util.Collection">
          <if test="params.orderType.size() > 0">AND c.order_type IN <foreach collection="params.orderType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderType instanceof String">
          <if test="params.orderType.trim().length() > 0">AND c.order_type = #{params.orderType}</if>
        </when>
        <otherwise>AND c.order_type = #{params.orderType}</otherwise>
      </choose>
    </if>
    <if test="params.returnCode != null">
      <choose>
        <when test="params.returnCode instanceof java.util.Collection">
          <if test="params.returnCode.size() > 0">AND c.return_code IN <foreach collection="params.returnCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnCode instanceof String">
          <if test="params.returnCode.trim().length() > 0">AND c.return_code = #{params.returnCode}</if>
        </when>
        <otherwise>AND c.return_code = #{params.returnCode}</otherwise>
      </choose>
    </if>
    <if test="params.outReturnCode != null">
      <choose>
        <when test="params.outReturnCode instanceof java.util.Collection">
          <if test="params.outReturnCode.size() > 0">AND c.out_return_code IN <foreach collection="params.outReturnCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outReturnCode instanceof String">
          <if test="params.outReturnCode.trim().length() > 0">AND c.out_return_code = #{params.outReturnCode}</if>
        </when>
        <otherwise>AND c.out_return_code = #{params.outReturnCode}</otherwise>
      </choose>
    </if>
    <if test="params.merchantId != null">
      <choose>
        <when test="params.merchantId instanceof java.util.Collection">
          <if test="params.merchantId.size() > 0">AND c.merchant_id IN <foreach collection="params.merchantId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantId instanceof String">
          <if test="params.merchantId.trim().length() > 0">AND c.merchant_id = #{params.merchantId}</if>
        </when>
        <otherwise>AND c.merchant_id = #{params.merchantId}</otherwise>
      </choose>
    </if>
    <if test="params.merchantNo != null">
      <choose>
        <when test="params.merchantNo instanceof java.util.Collection">
          <if test="params.merchantNo.size() > 0">AND c.merchant_no IN <foreach collection="params.merchantNo" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantNo instanceof String">
          <if test="params.merchantNo.trim().length() > 0">AND c.merchant_no = #{params.merchantNo}</if>
        </when>
        <otherwise>AND c.merchant_no = #{params.merchantNo}</otherwise>
      </choose>
    </if>
    <if test="params.merchantName != null">
      <choose>
        <when test="params.merchantName instanceof java.util.Collection">
          <if test="params.merchantName.size() > 0">AND c.merchant_name IN <foreach collection="params.merchantName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantName instanceof String">
          <if test="params.merchantName.trim().length() > 0">AND c.merchant_name = #{params.merchantName}</if>
        </when>
        <otherwise>AND c.merchant_name = #{params.merchantName}</otherwise>
      </choose>
    </if>
    <if test="params.storeId != null">
      <choose>
        <when test="params.storeId instanceof java.util.Collection">
          <if test="params.storeId.size() > 0">AND c.store_id IN <foreach collection="params.storeId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.storeId instanceof String">
          <if test="params.storeId.trim().length() > 0">AND c.store_id = #{params.storeId}</if>
        </when>
        <otherwise>AND c.store_id = #{params.storeId}</otherwise>
      </choose>
    </if>
    <if test="params.thirdOrgCode != null">
      <choose>
        <when test="params.thirdOrgCode instanceof java.util.Collection">
          <if test="params.thirdOrgCode.size() > 0">AND c.third_org_code IN <foreach collection="params.thirdOrgCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdOrgCode instanceof String">
          <if test="params.thirdOrgCode.trim().length() > 0">AND c.third_org_code = #{params.thirdOrgCode}</if>
        </when>
        <otherwise>AND c.third_org_code = #{params.thirdOrgCode}</otherwise>
      </choose>
    </if>
    <if test="params.billDate != null">
      <choose>
        <when test="params.billDate instanceof java.util.Collection">
          <if test="params.billDate.size() > 0">AND c.bill_date IN <foreach collection="params.billDate" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.billDate instanceof String">
          <if test="params.billDate.trim().length() > 0">AND c.bill_date = #{params.billDate}</if>
        </when>
        <otherwise>AND c.bill_date = #{params.billDate}</otherwise>
      </choose>
    </if>
    <if test="params.orderLogisticsTime != null">
      <choose>
        <when test="params.orderLogisticsTime instanceof java.util.Collection">
          <if test="params.orderLogisticsTime.size() > 0">AND c.order_logistics_time IN <foreach collection="params.orderLogisticsTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderLogisticsTime instanceof String">
          <if test="params.orderLogisticsTime.trim().length() > 0">AND c.order_logistics_time = #{params.orderLogisticsTime}</if>
        </when>
        <otherwise>AND c.order_logistics_time = #{params.orderLogisticsTime}</otherwise>
      </choose>
    </if>
    <if test="params.cost != null">
      <choose>
        <when test="params.cost instanceof java.util.Collection">
          <if test="params.cost.size() > 0">AND c.cost IN <foreach collection="params.cost" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.cost instanceof String">
          <if test="params.cost.trim().length() > 0">AND c.cost = #{params.cost}</if>
        </when>
        <otherwise>AND c.cost = #{params.cost}</otherwise>
      </choose>
    </if>
    <if test="params.packageAmount != null">
      <choose>
        <when test="params.packageAmount instanceof java.util.Collection">
          <if test="params.packageAmount.size() > 0">AND c.package_amount IN <foreach collection="params.packageAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.packageAmount instanceof String">
          <if test="params.packageAmount.trim().length() > 0">AND c.package_amount = #{params.packageAmount}</if>
        </when>
        <otherwise>AND c.package_amount = #{params.packageAmount}</otherwise>
      </choose>
    </if>
    <if test="params.transformRemark != null">
      <choose>
        <when test="params.transformRemark instanceof java.util.Collection">
          <if test="params.transformRemark.size() > 0">AND c.transform_remark IN <foreach collection="params.transformRemark" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.transformRemark instanceof String">
          <if test="params.transformRemark.trim().length() > 0">AND c.transform_remark = #{params.transformRemark}</if>
        </when>
        <otherwise>AND c.transform_remark = #{params.transformRemark}</otherwise>
      </choose>
    </if>
    <if test="params.transformTime != null">
      <choose>
        <when test="params.transformTime instanceof java.util.Collection">
          <if test="params.transformTime.size() > 0">AND c.transform_time IN <foreach collection="params.transformTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.transformTime instanceof String">
          <if test="params.transformTime.trim().length() > 0">AND c.transform_time = #{params.transformTime}</if>
        </when>
        <otherwise>AND c.transform_time = #{params.transformTime}</otherwise>
      </choose>
    </if>
    <if test="params.settlementTime != null">
      <choose>
        <when test="params.settlementTime instanceof java.util.Collection">
          <if test="params.settlementTime.size() > 0">AND c.settlement_time IN <foreach collection="params.settlementTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementTime instanceof String">
          <if test="params.settlementTime.trim().length() > 0">AND c.settlement_time = #{params.settlementTime}</if>
        </when>
        <otherwise>AND c.settlement_time = #{params.settlementTime}</otherwise>
      </choose>
    </if>
    <choose>
      <when test="params.checkStatus != null and params.checkStatus.toString().trim().length() > 0">
      <if test="params.checkStatus != null">
        <choose>
          <when test="params.checkStatus instanceof java.util.Collection">
            <if test="params.checkStatus.size() > 0">AND c.check_status IN <foreach collection="params.checkStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
          </when>
          <when test="params.checkStatus instanceof String">
            <if test="params.checkStatus.trim().length() > 0">AND c.check_status = #{params.checkStatus}</if>
          </when>
          <otherwise>AND c.check_status = #{params.checkStatus}</otherwise>
        </choose>
      </if>
      </when>
      <otherwise>AND c.check_status IN (1, 8)</otherwise>
    </choose>
    <choose>
      <when test="params.settlementStatus != null and params.settlementStatus.toString().trim().length() > 0">
      <if test="params.settlementStatus != null">
        <choose>
          <when test="params.settlementStatus instanceof java.util.Collection">
            <if test="params.settlementStatus.size() > 0">AND c.settlement_status IN <foreach collection="params.settlementStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
          </when>
          <when test="params.settlementStatus instanceof String">
            <if test="params.settlementStatus.trim().length() > 0">AND c.settlement_status = #{params.settlementStatus}</if>
          </when>
          <otherwise>AND c.settlement_status = #{params.settlementStatus}</otherwise>
        </choose>
      </if>
      </when>
      <otherwise>AND c.settlement_status = 0</otherwise>
    </choose>
    <if test="params.billDateRange != null and params.billDateRange instanceof java.util.List and params.billDateRange.size() > 1">
      <if test="params.billDateRange[0] != null and params.billDateRange[0].toString().trim().length() > 0">AND c.bill_date &gt;= #{params.billDateRange[0]}</if>
      <if test="params.billDateRange[1] != null and params.billDateRange[1].toString().trim().length() > 0">
        <choose>
          <when test="params.billDateRange[1].toString().trim().length() == 10">AND c.bill_date &lt; DATE_ADD(#{params.billDateRange[1]}, INTERVAL 1 DAY)</when>
          <otherwise>AND c.bill_date &lt;= #{params.billDateRange[1]}</otherwise>
        </choose>
      </if>
    </if>
  </where>
  ORDER BY c.bill_date DESC, c.id DESC
</script>
