<script>
  <!-- 收款流水明细(支付宝)导出: reconciliation_file rows; startTime/endTime bound the entry time -->
  SELECT
    r.id AS id,
    r.merchant_id AS merchantId,
    r.outside_no AS outsideNo,
    r.business_type AS businessType,
    r.collected_amount AS collectedAmount,
    r.check_status AS checkStatus,
    r.check_time AS checkTime,
    r.task_id AS taskId,
    r.entry_time AS entryTime,
    r.zfb_trade_no AS zfbTradeNo,
    r.zfb_stream_no AS zfbStreamNo,
    r.merchant_order_no AS merchantOrderNo,
    r.billing_type AS billingType,
    r.income_amount AS incomeAmount,
    r.pay_amount AS payAmount,
    r.service_charge AS serviceCharge,
    r.pay_channel AS payChannel,
    r.opposite_account AS oppositeAccount,
    r.opposite_account_name AS oppositeAccountName,
    r.ext_field AS extField,
    r.ext_field1 AS extField1,
    r.ext_field2 AS extField2,
    r.currency AS currency,
    r.zfb_file_name AS zfbFileName,
    r.remark AS remark,
    r.chinese_medicinal_place_of_origin AS chineseMedicinalPlaceOfOrigin,
    r.main_raw_materials AS mainRawMaterials,
    r.medical_package AS medicalPackage,
    r.shelf_life_days AS shelfLifeDays,
    r.source_id AS sourceId,
    r.source AS source,
    r.order_code AS orderCode,
    r.account_balance AS accountBalance,
    r.cost_type AS costType,
    r.platform_type AS platformType,
    r.service_charge_wx AS serviceChargeWx,
    r.merchant_account_no AS merchantAccountNo,
    r.rate AS rate,
    r.create_time AS createTime,
    r.business_journal_number AS businessJournalNumber,
    r.check_flag AS checkFlag,
    r.create_time AS createTime
  FROM reconciliation_file r
  <where>
    AND r.is_deleted = 0
    <if test="params.startTime != null and !(params.startTime instanceof java.util.Collection) and params.startTime.toString().trim().length() > 0">AND r.entry_time &gt;= #{params.startTime}</if>
    <if test="params.endTime != null and !(params.endTime instanceof java.util.Collection) and params.endTime.toString().trim().length() > 0">
      <choose>
        <when test="params.endTime.toString().trim().length() == 10">AND r.entry_time &lt; DATE_ADD(#{params.endTime}, INTERVAL 1 DAY)</when>
        <otherwise>AND r.entry_time &lt;= #{params.endTime}</otherwise>
      </choose>
    </if>
    <if test="params.orderCode != null">
      <choose>
        <when test="params.orderCode instanceof java.util.Collection">
          <if test="params.orderCode.size() > 0">AND r.order_code IN <foreach collection="params.orderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCode instanceof String">
          <if test="params.orderCode.trim().length() > 0">AND r.order_code = #{params.orderCode}</if>
        </when>
        <otherwise>AND r.order_code = #{params.orderCode}</otherwise>
      </choose>
    </if>
    <if test="params.outsideNo != null">
      <choose>
        <when test="params.outsideNo instanceof java.util.Collection">
          <if test="params.outsideNo.size() > 0">AND r.outside_no IN <foreach collection="params.outsideNo" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outsideNo instanceof String">
          <if test="params.outsideNo.trim().length() > 0">AND r.outside_no = #{params.outsideNo}</if>
        </when>
        <otherwise>AND r.outside_no = #{params.outsideNo}</otherwise>
      </choose>
    </if>
    <if test="params.zfbStreamNo != null">
      <choose>
        <when test="params.zfbStreamNo instanceof java.util.Collection">
          <if test="params.zfbStreamNo.size() > 0">AND r.zfb_stream_no IN <foreach collection="params.zfbStreamNo" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.zfbStreamNo instanceof String">
          <if test="params.zfbStreamNo.trim().length() > 0">AND r.zfb_stream_no = #{params.zfbStreamNo}</if>
        </when>
        <otherwise>AND r.zfb_stream_no = #{params.zfbStreamNo}</otherwise>
      </choose>
    </if>
    <if test="params.platformType != null">
      <choose>
        <when test="params.platformType instanceof java.util.Collection">
          <if test="params.platformType.size() > 0">AND r.platform_type IN <foreach collection="params.platformType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.platformType instanceof String">
          <if test="params.platformType.trim().length() > 0">AND r.platform_type = #{params.platformType}</if>
        </when>
        <otherwise>AND r.platform_type = #{params.platformType}</otherwise>
      </choose>
    </if>
    <if test="params.merchantId != null">
      <choose>
        <when test="params.merchantId instanceof java.util.Collection">
          <if test="params.merchantId.size() > 0">AND r.merchant_id IN <foreach collection="params.merchantId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantId instanceof String">
          <if test="params.merchantId.trim().length() > 0">AND r.merchant_id = #{params.merchantId}</if>
        </when>
        <otherwise>AND r.merchant_id = #{params.merchantId}</otherwise>
      </choose>
    </if>
    <if test="params.checkStatus != null">
      <choose>
        <when test="params.checkStatus instanceof java.util.Collection">
          <if test="params.checkStatus.size() > 0">AND r.check_status IN <foreach collection="params.checkStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.checkStatus instanceof String">
          <if test="params.checkStatus.trim().length() > 0">AND r.check_status = #{params.checkStatus}</if>
        </when>
        <otherwise>AND r.check_status = #{params.checkStatus}</otherwise>
      </choose>
    </if>
  </where>
  ORDER BY r.entry_time DESC, r.id DESC
</script>
