<script>
  <!-- 三方结算流水明细导出: fin_third_origin_bill_item rows, filtered like the list page (list = IN, value = equal) -->
  SELECT
    f.id AS id,
    f.batch_no AS batchNo,
    f.channel_code AS channelCode,
    f.channel_name AS channelName,
    f.third_unique_code AS thirdUniqueCode,
    f.order_type AS orderType,
    f.out_order_code AS outOrderCode,
    f.out_return_code AS outReturnCode,
    f.merchant_id AS merchantId,
    f.merchant_no AS merchantNo,
    f.merchant_name AS merchantName,
    f.store_id AS storeId,
    f.third_org_code AS thirdOrgCode,
    f.third_store_code AS thirdStoreCode,
    f.third_settlement_date AS thirdSettlementDate,
    f.settlement_amount AS settlementAmount,
    f.sync_status AS syncStatus,
    f.sync_fail_reason AS syncFailReason,
    f.sync_count AS syncCount,
    f.charge_status AS chargeStatus,
    f.charge_amount AS chargeAmount,
    f.create_time AS createTime,
    f.create_time AS createTime
  FROM fin_third_origin_bill_item f
  <where>
    AND f.is_deleted = 0
    <if test="params.id != null">
      <choose>
        <when test="params.id instanceof java.util.Collection">
          <if test="params.id.size() > 0">AND f.id IN <foreach collection="params.id" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.id instanceof String">
          <if test="params.id.trim().length() > 0">AND f.id = #{params.id}</if>
        </when>
        <otherwise>AND f.id = #{params.id}</otherwise>
      </choose>
    </if>
    <if test="params.createTime != null">
      <choose>
        <when test="params.createTime instanceof java.util.Collection">
          <if test="params.createTime.size() > 0">AND f.create_time IN <foreach collection="params.createTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.createTime instanceof String">
          <if test="params.createTime.trim().length() > 0">AND f.create_time = #{params.createTime}</if>
        </when>
        <otherwise>AND f.create_time = #{params.createTime}</otherwise>
      </choose>
    </if>
    <if test="params.batchNo != null">
      <choose>
        <when test="params.batchNo instanceof java.util.Collection">
          <if test="params.batchNo.size() > 0">AND f.batch_no IN <foreach collection="params.batchNo" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.batchNo instanceof String">
          <if test="params.batchNo.trim().length() > 0">AND f.batch_no = #{params.batchNo}</if>
        </when>
        <otherwise>AND f.batch_no = #{params.batchNo}</otherwise>
      </choose>
    </if>
    <if test="params.channelCode != null">
      <choose>
        <when test="params.channelCode instanceof java.util.Collection">
          <if test="params.channelCode.size() > 0">AND f.channel_code IN <foreach collection="params.channelCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelCode instanceof String">
          <if test="params.channelCode.trim().length() > 0">AND f.channel_code = #{params.channelCode}</if>
        </when>
        <otherwise>AND f.channel_code = #{params.channelCode}</otherwise>
      </choose>
    </if>
    <if test="params.channelName != null">
      <choose>
        <when test="params.channelName instanceof java.util.Collection">
          <if test="params.channelName.size() > 0">AND f.channel_name IN <foreach collection="params.channelName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelName instanceof String">
          <if test="params.channelName.trim().length() > 0">AND f.channel_name = #{params.channelName}</if>
        </when>
        <otherwise>AND f.channel_name = #{params.channelName}</otherwise>
      </choose>
    </if>
    <if test="params.thirdUniqueCode != null">
      <choose>
        <when test="params.thirdUniqueCode instanceof java.util.Collection">
          <if test="params.thirdUniqueCode.size() > 0">AND f.third_unique_code IN <foreach collection="params.thirdUniqueCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdUniqueCode instanceof String">
          <if test="params.thirdUniqueCode.trim().length() > 0">AND f.third_unique_code = #{params.thirdUniqueCode}</if>
        </when>
        <otherwise>AND f.third_unique_code = #{params.thirdUniqueCode}</otherwise>
      </choose>
    </if>
    <if test="params.orderType != null">
      <choose>
        <when test="params.orderType instanceof java.util.Collection">
          <if test="params.orderType.size() > 0">AND f.order_type IN <foreach collection="params.orderType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderType instanceof String">
          <if test="params.orderType.trim().length() > 0">AND f.order_type = #{params.orderType}</if>
        </when>
        <otherwise>AND f.order_type = #{params.orderType}</otherwise>
      </choose>
    </if>
    <if test="params.outReturnCode != null">
      <choose>
        <when test="params.outReturnCode instanceof java.util.Collection">
          <if test="params.outReturnCode.size() > 0">AND f.out_return_code IN <foreach collection="params.outReturnCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outReturnCode instanceof String">
          <if test="params.outReturnCode.trim().length() > 0">AND f.out_return_code = #{params.outReturnCode}</if>
        </when>
        <otherwise>AND f.out_return_code = #{params.outReturnCode}</otherwise>
      </choose>
    </if>
    <if test="params.outOrderCode != null">
      <choose>
        <when test="params.outOrderCode instanceof java.util.Collection">
          <if test="params.outOrderCode.size() > 0">AND f.out_order_code IN <foreach collection="params.outOrderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outOrderCode instanceof String">
          <if test="params.outOrderCode.trim().length() > 0">AND f.out_order_code = #{params.outOrderCode}</if>
        </when>
        <otherwise>AND f.out_order_code = #{params.outOrderCode}</otherwise>
      </choose>
    </if>
    <if test="params.merchantId != null">
      <choose>
        <when test="params.merchantId instanceof java.util.Collection">
          <if test="params.merchantId.size() > 0">AND f.merchant_id IN <foreach collection="params.merchantId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantId instanceof String">
          <if test="params.merchantId.trim().length() > 0">AND f.merchant_id = #{params.merchantId}</if>
        </when>
        <otherwise>AND f.merchant_id = #{params.merchantId}</otherwise>
      </choose>
    </if>
    <if test="params.merchantNo != null">
      <choose>
        <when test="params.merchantNo instanceof java.util.Collection">
          <if test="params.merchantNo.size() > 0">AND f.merchant_no IN <foreach collection="params.merchantNo" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantNo instanceof String">
          <if test="params.merchantNo.trim().length() > 0">AND f.merchant_no = #{params.merchantNo}</if>
        </when>
        <otherwise>AND f.merchant_no = #{params.merchantNo}</otherwise>
      </choose>
    </if>
    <if test="params.merchantName != null">
      <choose>
        <when test="params.merchantName instanceof java.util.Collection">
          <if test="params.merchantName.size() > 0">AND f.merchant_name IN <foreach collection="params.merchantName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantName instanceof String">
          <if test="params.merchantName.trim().length() > 0">AND f.merchant_name = #{params.merchantName}</if>
        </when>
        <otherwise>AND f.merchant_name = #{params.merchantName}</otherwise>
      </choose>
    </if>
    <if test="params.storeId != null">
      <choose>
        <when test="params.storeId instanceof java.util.Collection">
          <if test="params.storeId.size() > 0">AND f.store_id IN <foreach collection="params.storeId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.storeId instanceof String">
          <if test="params.storeId.trim().length() > 0">AND f.store_id = #{params.storeId}</if>
        </when>
        <otherwise>AND f.store_id = #{params.storeId}</otherwise>
      </choose>
    </if>
    <if test="params.thirdOrgCode != null">
      <choose>
        <when test="params.thirdOrgCode instanceof java.util.Collection">
          <if test="params.thirdOrgCode.size() > 0">AND f.third_org_code IN <foreach collection="params.thirdOrgCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdOrgCode instanceof String">
          <if test="params.thirdOrgCode.trim().length() > 0">AND f.third_org_code = #{params.thirdOrgCode}</if>
        </when>
        <otherwise>AND f.third_org_code = #{params.thirdOrgCode}</otherwise>
      </choose>
    </if>
    <if test="params.thirdStoreCode != null">
      <choose>
        <when test="params.thirdStoreCode instanceof java.util.Collection">
          <if test="params.thirdStoreCode.size() > 0">AND f.third_store_code IN <foreach collection="params.thirdStoreCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdStoreCode instanceof String">
          <if test="params.thirdStoreCode.trim().length() > 0">AND f.third_store_code = #{params.thirdStoreCode}</if>
        </when>
        <otherwise>AND f.third_store_code = #{params.thirdStoreCode}</otherwise>
      </choose>
    </if>
    <if test="params.thirdSettlementDate != null">
      <choose>
        <when test="params.thirdSettlementDate instanceof java.util.Collection">
          <if test="params.thirdSettlementDate.size() > 0">AND f.third_settlement_date IN <foreach collection="params.thirdSettlementDate" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.thirdSettlementDate instanceof String">
          <if test="params.thirdSettlementDate.trim().length() > 0">AND f.third_settlement_date = #{params.thirdSettlementDate}</if>
        </when>
        <otherwise>AND f.third_settlement_date = #{params.thirdSettlementDate}</otherwise>
      </choose>
    </if>
    <if test="params.settlementAmount != null">
      <choose>
        <when test="params.settlementAmount instanceof java.util.Collection">
          <if test="params.settlementAmount.size() > 0">AND f.settlement_amount IN <foreach collection="params.settlementAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementAmount instanceof String">
          <if test="params.settlementAmount.trim().length() > 0">AND f.settlement_amount = #{params.settlementAmount}</if>
        </when>
        <otherwise>AND f.settlement_amount = #{params.settlementAmount}</otherwise>
      </choose>
    </if>
    <if test="params.syncStatus != null">
      <choose>
        <when test="params.syncStatus instanceof java.util.Collection">
          <if test="params.syncStatus.size() > 0">AND f.sync_status IN <foreach collection="params.syncStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.syncStatus instanceof String">
          <if test="params.syncStatus.trim().length() > 0">AND f.sync_status = #{params.syncStatus}</if>
        </when>
        <otherwise>AND f.sync_status = #{params.syncStatus}</otherwise>
      </choose>
    </if>
    <if test="params.syncCount != null">
      <choose>
        <when test="params.syncCount instanceof java.util.Collection">
          <if test="params.syncCount.size() > 0">AND f.sync_count IN <foreach collection="params.syncCount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.syncCount instanceof String">
          <if test="params.syncCount.trim().length() > 0">AND f.sync_count = #{params.syncCount}</if>
        </when>
        <otherwise>AND f.sync_count = #{params.syncCount}</otherwise>
      </choose>
    </if>
    <if test="params.syncFailReason != null">
      <choose>
        <when test="params.syncFailReason instanceof java.util.Collection">
          <if test="params.syncFailReason.size() > 0">AND f.sync_fail_reason IN <foreach collection="params.syncFailReason" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.syncFailReason instanceof String">
          <if test="params.syncFailReason.trim().length() > 0">AND f.sync_fail_reason = #{params.syncFailReason}</if>
        </when>
        <otherwise>AND f.sync_fail_reason = #{params.syncFailReason}</otherwise>
      </choose>
    </if>
    <if test="params.chargeStatus != null">
      <choose>
        <when test="params.chargeStatus instanceof java.util.Collection">
          <if test="params.chargeStatus.size() > 0">AND f.charge_status IN <foreach collection="params.chargeStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.chargeStatus instanceof String">
          <if test="params.chargeStatus.trim().length() > 0">AND f.charge_status = #{params.chargeStatus}</if>
        </when>
        <otherwise>AND f.charge_status = #{params.chargeStatus}</otherwise>
      </choose>
    </if>
    <if test="params.chargeAmount != null">
      <choose>
        <when test="params.chargeAmount instanceof java.util.Collection">
          <if test="params.chargeAmount.size() > 0">AND f.charge_amount IN <foreach collection="params.chargeAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.chargeAmount instanceof String">
          <if test="params.chargeAmount.trim().length() > 0">AND f.charge_amount = #{params.chargeAmount}</if>
        </when>
        <otherwise>AND f.charge_amount = #{params.chargeAmount}</otherwise>
      </choose>
    </if>
    <if test="params.thirdSettlementDateRange != null and params.thirdSettlementDateRange instanceof java.util.List and params.thirdSettlementDateRange.size() > 1">
      <if test="params.thirdSettlementDateRange[0] != null and params.thirdSettlementDateRange[0].toString().trim().length() > 0">AND f.third_settlement_date &gt;= #{params.thirdSettlementDateRange[0]}</if>
      <if test="params.thirdSettlementDateRange[1] != null and params.thirdSettlementDateRange[1].toString().trim().length() > 0">
        <choose>
          <when test="params.thirdSettlementDateRange[1].toString().trim().length() == 10">AND f.third_settlement_date &lt; DATE_ADD(#{params.thirdSettlementDateRange[1]}, INTERVAL 1 DAY)</when>
          <otherwise>AND f.third_settlement_date &lt;= #{params.thirdSettlementDateRange[1]}</otherwise>
        </choose>
      </if>
    </if>
    <if test="params.createTimeRange != null and params.createTimeRange instanceof java.util.List and params.createTimeRange.size() > 1">
      <if test="params.createTimeRange[0] != null and params.createTimeRange[0].toString().trim().length() > 0">AND f.create_time &gt;= #{params.createTimeRange[0]}</if>
      <if test="params.createTimeRange[1] != null and params.createTimeRange[1].toString().trim().length() > 0">
        <choose>
          <when test="params.createTimeRange[1].toString().trim().length() == 10">AND f.create_time &lt; DATE_ADD(#{params.createTimeRange[1]}, INTERVAL 1 DAY)</when>
          <otherwise>AND f.create_time &lt;= #{params.createTimeRange[1]}</otherwise>
        </choose>
      </if>
    </if>
  </where>
  ORDER BY f.create_time DESC, f.id DESC
</script>
