<script>
  <!-- 三方平台结算账单导出: retail_third_business_bill rows, filtered like the list page (list = IN, value = equal) -->
  SELECT
    b.id AS id,
    b.channel_code AS channelCode,
    b.out_order_code AS outOrderCode,
    b.product_amount AS productAmount,
    b.merchant_activity_amount AS merchantActivityAmount,
    b.service_amount AS serviceAmount,
    b.freight AS freight,
    b.prescribe_amount AS prescribeAmount,
    b.package_amount AS packageAmount,
    b.other_amount AS otherAmount,
    b.settlement_amount AS settlementAmount,
    b.charge_amount AS chargeAmount,
    b.third_settlement_date AS thirdSettlementDate,
    b.charge_rule AS chargeRule,
    b.charge_time AS chargeTime,
    b.press_status AS pressStatus,
    b.press_time AS pressTime,
    b.oms_business_bill_id AS omsBusinessBillId,
    b.order_type AS orderType,
    b.out_return_code AS outReturnCode,
    b.channel_name AS channelName,
    b.order_code AS orderCode,
    b.return_code AS returnCode,
    b.merchant_id AS merchantId,
    b.merchant_no AS merchantNo,
    b.merchant_name AS merchantName,
    b.store_id AS storeId,
    b.third_org_code AS thirdOrgCode,
    b.bill_date AS billDate,
    b.create_time AS createTime,
    b.ref_origin_id AS refOriginId,
    b.serial_number AS serialNumber,
    b.settlement_status AS settlementStatus,
    b.origin_status AS originStatus,
    b.match_status AS matchStatus,
    b.charge_status AS chargeStatus,
    b.remark AS remark,
    b.bill_type AS billType,
    b.check_status AS checkStatus,
    b.check_time AS checkTime,
    b.match_time AS matchTime,
    b.transform_time AS transformTime,
    b.settlement_time AS settlementTime,
    b.create_time AS createTime
  FROM retail_third_business_bill b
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
    <if test="params.serialNumber != null">
      <choose>
        <when test="params.serialNumber instanceof java.util.Collection">
          <if test="params.serialNumber.size() > 0">AND b.serial_number IN <foreach collection="params.serialNumber" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.serialNumber instanceof String">
          <if test="params.serialNumber.trim().length() > 0">AND b.serial_number = #{params.serialNumber}</if>
        </when>
        <otherwise>AND b.serial_number = #{params.serialNumber}</otherwise>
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
    <if test="params.thirdSettlementDate != null">
      <choose>
        <when test="params.thirdSettlementDate instanceof java.util.Collection">
          <if test="params.thirdSettlementDate.size() > 0">AND b.third_settlement_date IN <foreach collection="params.thirdSettlementDate" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdSettlementDate instanceof String">
          <if test="params.thirdSettlementDate.trim().length() > 0">AND b.third_settlement_date = #{params.thirdSettlementDate}</if>
        </when>
        <otherwise>AND b.third_settlement_date = #{params.thirdSettlementDate}</otherwise>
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
    <if test="params.merchantActivityAmount != null">
      <choose>
        <when test="params.merchantActivityAmount instanceof java.util.Collection">
          <if test="params.merchantActivityAmount.size() > 0">AND b.merchant_activity_amount IN <foreach collection="params.merchantActivityAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantActivityAmount instanceof String">
          <if test="params.merchantActivityAmount.trim().length() > 0">AND b.merchant_activity_amount = #{params.merchantActivityAmount}</if>
        </when>
        <otherwise>AND b.merchant_activity_amount = #{params.merchantActivityAmount}</otherwise>
      </choose>
    </if>
    <if test="params.serviceAmount != null">
      <choose>
        <when test="params.serviceAmount instanceof java.util.Collection">
          <if test="params.serviceAmount.size() > 0">AND b.service_amount IN <foreach collection="params.serviceAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.serviceAmount instanceof String">
          <if test="params.serviceAmount.trim().length() > 0">AND b.service_amount = #{params.serviceAmount}</if>
        </when>
        <otherwise>AND b.service_amount = #{params.serviceAmount}</otherwise>
      </choose>
    </if>
    <if test="params.freight != null">
      <choose>
        <when test="params.freight instanceof java.util.Collection">
          <if test="params.freight.size() > 0">AND b.freight IN <foreach collection="params.freight" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.freight instanceof String">
          <if test="params.freight.trim().length() > 0">AND b.freight = #{params.freight}</if>
        </when>
        <otherwise>AND b.freight = #{params.freight}</otherwise>
      </choose>
    </if>
    <if test="params.prescribeAmount != null">
      <choose>
        <when test="params.prescribeAmount instanceof java.util.Collection">
          <if test="params.prescribeAmount.size() > 0">AND b.prescribe_amount IN <foreach collection="params.prescribeAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.prescribeAmount instanceof String">
          <if test="params.prescribeAmount.trim().length() > 0">AND b.prescribe_amount = #{params.prescribeAmount}</if>
        </when>
        <otherwise>AND b.prescribe_amount = #{params.prescribeAmount}</otherwise>
      </choose>
    </if>
    <if test="params.packageAmount != null">
      <choose>
        <when test="params.packageAmount instanceof java.util.Collection">
          <if test="params.packageAmount.size() > 0">AND b.package_amount IN <foreach collection="params.packageAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.packageAmount instanceof String">
          <if test="params.packageAmount.trim().length() > 0">AND b.package_amount = #{params.packageAmount}</if>
        </when>
        <otherwise>AND b.package_amount = #{params.packageAmount}</otherwise>
      </choose>
    </if>
    <if test="params.otherAmount != null">
      <choose>
        <when test="params.otherAmount instanceof java.util.Collection">
          <if test="params.otherAmount.size() > 0">AND b.other_amount IN <foreach collection="params.otherAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.otherAmount instanceof String">
          <if test="params.otherAmount.trim().length() > 0">AND b.other_amount = #{params.otherAmount}</if>
        </when>
        <otherwise>AND b.other_amount = #{params.otherAmount}</otherwise>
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
    <if test="params.originStatus != null">
      <choose>
        <when test="params.originStatus instanceof java.util.Collection">
          <if test="params.originStatus.size() > 0">AND b.origin_status IN <foreach collection="params.originStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.originStatus instanceof String">
          <if test="params.originStatus.trim().length() > 0">AND b.origin_status = #{params.originStatus}</if>
        </when>
        <otherwise>AND b.origin_status = #{params.originStatus}</otherwise>
      </choose>
    </if>
    <if test="params.pressStatus != null">
      <choose>
        <when test="params.pressStatus instanceof java.util.Collection">
          <if test="params.pressStatus.size() > 0">AND b.press_status IN <foreach collection="params.pressStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.pressStatus instanceof String">
          <if test="params.pressStatus.trim().length() > 0">AND b.press_status = #{params.pressStatus}</if>
        </when>
        <otherwise>AND b.press_status = #{params.pressStatus}</otherwise>
      </choose>
    </if>
    <if test="params.pressTime != null">
      <choose>
        <when test="params.pressTime instanceof java.util.Collection">
          <if test="params.pressTime.size() > 0">AND b.press_time IN <foreach collection="params.pressTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.pressTime instanceof String">
          <if test="params.pressTime.trim().length() > 0">AND b.press_time = #{params.pressTime}</if>
        </when>
        <otherwise>AND b.press_time = #{params.pressTime}</otherwise>
      </choose>
    </if>
    <if test="params.matchStatus != null">
      <choose>
        <when test="params.matchStatus instanceof java.util.Collection">
          <if test="params.matchStatus.size() > 0">AND b.match_status IN <foreach collection="params.matchStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.matchStatus instanceof String">
          <if test="params.matchStatus.trim().length() > 0">AND b.match_status = #{params.matchStatus}</if>
        </when>
        <otherwise>AND b.match_status = #{params.matchStatus}</otherwise>
      </choose>
    </if>
    <if test="params.chargeStatus != null">
      <choose>
        <when test="params.chargeStatus instanceof java.util.Collection">
          <if test="params.chargeStatus.size() > 0">AND b.charge_status IN <foreach collection="params.chargeStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.chargeStatus instanceof String">
          <if test="params.chargeStatus.trim().length() > 0">AND b.charge_status = #{params.chargeStatus}</if>
        </when>
        <otherwise>AND b.charge_status = #{params.chargeStatus}</otherwise>
      </choose>
    </if>
    <if test="params.chargeRule != null">
      <choose>
        <when test="params.chargeRule instanceof java.util.Collection">
          <if test="params.chargeRule.size() > 0">AND b.charge_rule IN <foreach collection="params.chargeRule" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.chargeRule instanceof String">
          <if test="params.chargeRule.trim().length() > 0">AND b.charge_rule = #{params.chargeRule}</if>
        </when>
        <otherwise>AND b.charge_rule = #{params.chargeRule}</otherwise>
      </choose>
    </if>
    <if test="params.chargeTime != null">
      <choose>
        <when test="params.chargeTime instanceof java.util.Collection">
          <if test="params.chargeTime.size() > 0">AND b.charge_time IN <foreach collection="params.chargeTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.chargeTime instanceof String">
          <if test="params.chargeTime.trim().length() > 0">AND b.charge_time = #{params.chargeTime}</if>
        </when>
        <otherwise>AND b.charge_time = #{params.chargeTime}</otherwise>
      </choose>
    </if>
    <if test="params.chargeAmount != null">
      <choose>
        <when test="params.chargeAmount instanceof java.util.Collection">
          <if test="params.chargeAmount.size() > 0">AND b.charge_amount IN <foreach collection="params.chargeAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.chargeAmount instanceof String">
          <if test="params.chargeAmount.trim().length() > 0">AND b.charge_amount = #{params.chargeAmount}</if>
        </when>
        <otherwise>AND b.charge_amount = #{params.chargeAmount}</otherwise>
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
    <if test="params.billType != null">
      <choose>
        <when test="params.billType instanceof java.util.Collection">
          <if test="params.billType.size() > 0">AND b.bill_type IN <foreach collection="params.billType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.billType instanceof String">
          <if test="params.billType.trim().length() > 0">AND b.bill_type = #{params.billType}</if>
        </when>
        <otherwise>AND b.bill_type = #{params.billType}</otherwise>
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
    <if test="params.matchTime != null">
      <choose>
        <when test="params.matchTime instanceof java.util.Collection">
          <if test="params.matchTime.size() > 0">AND b.match_time IN <foreach collection="params.matchTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.matchTime instanceof String">
          <if test="params.matchTime.trim().length() > 0">AND b.match_time = #{params.matchTime}</if>
        </when>
        <otherwise>AND b.match_time = #{params.matchTime}</otherwise>
      </choose>
    </if>
    <if test="params.omsBusinessBillId != null">
      <choose>
        <when test="params.omsBusinessBillId instanceof java.util.Collection">
          <if test="params.omsBusinessBillId.size() > 0">AND b.oms_business_bill_id IN <foreach collection="params.omsBusinessBillId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.omsBusinessBillId instanceof String">
          <if test="params.omsBusinessBillId.trim().length() > 0">AND b.oms_business_bill_id = #{params.omsBusinessBillId}</if>
        </when>
        <otherwise>AND b.oms_business_bill_id = #{params.omsBusinessBillId}</otherwise>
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
    <if test="params.thirdSettlementDateRange != null and params.thirdSettlementDateRange instanceof java.util.List and params.thirdSettlementDateRange.size() > 1">
      <if test="params.thirdSettlementDateRange[0] != null and params.thirdSettlementDateRange[0].toString().trim().length() > 0">AND b.third_settlement_date &gt;= #{params.thirdSettlementDateRange[0]}</if>
      <if test="params.thirdSettlementDateRange[1] != null and params.thirdSettlementDateRange[1].toString().trim().length() > 0">
        <choose>
          <when test="params.thirdSettlementDateRange[1].toString().trim().length() == 10">AND b.third_settlement_date &lt; DATE_ADD(#{params.thirdSettlementDateRange[1]}, INTERVAL 1 DAY)</when>
          <otherwise>AND b.third_settlement_date &lt;= #{params.thirdSettlementDateRange[1]}</otherwise>
        </choose>
      </if>
    </if>
  </where>
  ORDER BY b.bill_date DESC, b.id DESC
</script>
