<script>
  <!-- 订单对账导出: merchant_check_pool rows filtered like the list page; without checkStatus the four statuses the list page shows (0, 1, 2, 3) -->
  SELECT
    m.id AS id,
    m.pool_code AS poolCode,
    m.order_business_type AS orderBusinessType,
    m.order_code AS orderCode,
    m.out_order_code AS outOrderCode,
    m.bill_date AS billDate,
    m.merchant_id AS merchantId,
    m.merchant_no AS merchantNo,
    m.merchant_name AS merchantName,
    m.pay_method AS payMethod,
    m.channel_code AS channelCode,
    m.channel_name AS channelName,
    m.merchant_receivable_amount AS merchantReceivableAmount,
    m.product_receivable_amount AS productReceivableAmount,
    m.freight_receivable_amount AS freightReceivableAmount,
    m.merchant_actual_amount AS merchantActualAmount,
    m.merchant_collect_diff_amount AS merchantCollectDiffAmount,
    m.check_code AS checkCode,
    m.check_status AS checkStatus,
    m.check_time AS checkTime,
    m.check_agreement_time AS checkAgreementTime,
    m.origin_product_total_amount AS originProductTotalAmount,
    m.origin_freight_total_amount AS originFreightTotalAmount,
    m.coupon_discount_amount AS couponDiscountAmount,
    m.freight_discount_amount AS freightDiscountAmount,
    m.medical_insure_pay_amount AS medicalInsurePayAmount,
    m.person_medical_insure_amount AS personMedicalInsureAmount,
    m.insure_claims_amount AS insureClaimsAmount,
    m.snapshot_type AS snapshotType,
    m.create_time AS createTime,
    m.create_time AS createTime
  FROM merchant_check_pool m
  <where>
    AND m.is_deleted = 0
    <if test="params.id != null">
      <choose>
        <when test="params.id instanceof java.util.Collection">
          <if test="params.id.size() > 0">AND m.id IN <foreach collection="params.id" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.id instanceof String">
          <if test="params.id.trim().length() > 0">AND m.id = #{params.id}</if>
        </when>
        <otherwise>AND m.id = #{params.id}</otherwise>
      </choose>
    </if>
    <if test="params.createTime != null">
      <choose>
        <when test="params.createTime instanceof java.util.Collection">
          <if test="params.createTime.size() > 0">AND m.create_time IN <foreach collection="params.createTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.createTime instanceof String">
          <if test="params.createTime.trim().length() > 0">AND m.create_time = #{params.createTime}</if>
        </when>
        <otherwise>AND m.create_time = #{params.createTime}</otherwise>
      </choose>
    </if>
    <if test="params.poolCode != null">
      <choose>
        <when test="params.poolCode instanceof java.util.Collection">
          <if test="params.poolCode.size() > 0">AND m.pool_code IN <foreach collection="params.poolCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.poolCode instanceof String">
          <if test="params.poolCode.trim().length() > 0">AND m.pool_code = #{params.poolCode}</if>
        </when>
        <otherwise>AND m.pool_code = #{params.poolCode}</otherwise>
      </choose>
    </if>
    <if test="params.orderBusinessType != null">
      <choose>
        <when test="params.orderBusinessType instanceof java.util.Collection">
          <if test="params.orderBusinessType.size() > 0">AND m.order_business_type IN <foreach collection="params.orderBusinessType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderBusinessType instanceof String">
          <if test="params.orderBusinessType.trim().length() > 0">AND m.order_business_type = #{params.orderBusinessType}</if>
        </when>
        <otherwise>AND m.order_business_type = #{params.orderBusinessType}</otherwise>
      </choose>
    </if>
    <if test="params.orderCode != null">
      <choose>
        <when test="params.orderCode instanceof java.util.Collection">
          <if test="params.orderCode.size() > 0">AND m.order_code IN <foreach collection="params.orderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.orderCode instanceof String">
          <if test="params.orderCode.trim().length() > 0">AND m.order_code = #{params.orderCode}</if>
        </when>
        <otherwise>AND m.order_code = #{params.orderCode}</otherwise>
      </choose>
    </if>
    <if test="params.outOrderCode != null">
      <choose>
        <when test="params.outOrderCode instanceof java.util.Collection">
          <if test="params.outOrderCode.size() > 0">AND m.out_order_code IN <foreach collection="params.outOrderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.outOrderCode instanceof String">
          <if test="params.outOrderCode.trim().length() > 0">AND m.out_order_code = #{params.outOrderCode}</if>
        </when>
        <otherwise>AND m.out_order_code = #{params.outOrderCode}</otherwise>
      </choose>
    </if>
    <if test="params.billDate != null">
      <choose>
        <when test="params.billDate instanceof java.util.Collection">
          <if test="params.billDate.size() > 0">AND m.bill_date IN <foreach collection="params.billDate" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.billDate instanceof String">
          <if test="params.billDate.trim().length() > 0">AND m.bill_date = #{params.billDate}</if>
        </when>
        <otherwise>AND m.bill_date = #{params.billDate}</otherwise>
      </choose>
    </if>
    <if test="params.merchantId != null">
      <choose>
        <when test="params.merchantId instanceof java.util.Collection">
          <if test="params.merchantId.size() > 0">AND m.merchant_id IN <foreach collection="params.merchantId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantId instanceof String">
          <if test="params.merchantId.trim().length() > 0">AND m.merchant_id = #{params.merchantId}</if>
        </when>
        <otherwise>AND m.merchant_id = #{params.merchantId}</otherwise>
      </choose>
    </if>
    <if test="params.merchantNo != null">
      <choose>
        <when test="params.merchantNo instanceof java.util.Collection">
          <if test="params.merchantNo.size() > 0">AND m.merchant_no IN <foreach collection="params.merchantNo" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantNo instanceof String">
          <if test="params.merchantNo.trim().length() > 0">AND m.merchant_no = #{params.merchantNo}</if>
        </when>
        <otherwise>AND m.merchant_no = #{params.merchantNo}</otherwise>
      </choose>
    </if>
    <if test="params.merchantName != null">
      <choose>
        <when test="params.merchantName instanceof java.util.Collection">
          <if test="params.merchantName.size() > 0">AND m.merchant_name IN <foreach collection="params.merchantName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantName instanceof String">
          <if test="params.merchantName.trim().length() > 0">AND m.merchant_name = #{params.merchantName}</if>
        </when>
        <otherwise>AND m.merchant_name = #{params.merchantName}</otherwise>
      </choose>
    </if>
    <if test="params.payMethod != null">
      <choose>
        <when test="params.payMethod instanceof java.util.Collection">
          <if test="params.payMethod.size() > 0">AND m.pay_method IN <foreach collection="params.payMethod" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.payMethod instanceof String">
          <if test="params.payMethod.trim().length() > 0">AND m.pay_method = #{params.payMethod}</if>
        </when>
        <otherwise>AND m.pay_method = #{params.payMethod}</otherwise>
      </choose>
    </if>
    <if test="params.channelCode != null">
      <choose>
        <when test="params.channelCode instanceof java.util.Collection">
          <if test="params.channelCode.size() > 0">AND m.channel_code IN <foreach collection="params.channelCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelCode instanceof String">
          <if test="params.channelCode.trim().length() > 0">AND m.channel_code = #{params.channelCode}</if>
        </when>
        <otherwise>AND m.channel_code = #{params.channelCode}</otherwise>
      </choose>
    </if>
    <if test="params.channelName != null">
      <choose>
        <when test="params.channelName instanceof java.util.Collection">
          <if test="params.channelName.size() > 0">AND m.channel_name IN <foreach collection="params.channelName" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.channelName instanceof String">
          <if test="params.channelName.trim().length() > 0">AND m.channel_name = #{params.channelName}</if>
        </when>
        <otherwise>AND m.channel_name = #{params.channelName}</otherwise>
      </choose>
    </if>
    <if test="params.merchantReceivableAmount != null">
      <choose>
        <when test="params.merchantReceivableAmount instanceof java.util.Collection">
          <if test="params.merchantReceivableAmount.size() > 0">AND m.merchant_receivable_amount IN <foreach collection="params.merchantReceivableAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantReceivableAmount instanceof String">
          <if test="params.merchantReceivableAmount.trim().length() > 0">AND m.merchant_receivable_amount = #{params.merchantReceivableAmount}</if>
        </when>
        <otherwise>AND m.merchant_receivable_amount = #{params.merchantReceivableAmount}</otherwise>
      </choose>
    </if>
    <if test="params.productReceivableAmount != null">
      <choose>
        <when test="params.productReceivableAmount instanceof java.util.Collection">
          <if test="params.productReceivableAmount.size() > 0">AND m.product_receivable_amount IN <foreach collection="params.productReceivableAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.productReceivableAmount instanceof String">
          <if test="params.productReceivableAmount.trim().length() > 0">AND m.product_receivable_amount = #{params.productReceivableAmount}</if>
        </when>
        <otherwise>AND m.product_receivable_amount = #{params.productReceivableAmount}</otherwise>
      </choose>
    </if>
    <if test="params.freightReceivableAmount != null">
      <choose>
        <when test="params.freightReceivableAmount instanceof java.util.Collection">
          <if test="params.freightReceivableAmount.size() > 0">AND m.freight_receivable_amount IN <foreach collection="params.freightReceivableAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.freightReceivableAmount instanceof String">
          <if test="params.freightReceivableAmount.trim().length() > 0">AND m.freight_receivable_amount = #{params.freightReceivableAmount}</if>
        </when>
        <otherwise>AND m.freight_receivable_amount = #{params.freightReceivableAmount}</otherwise>
      </choose>
    </if>
    <if test="params.merchantActualAmount != null">
      <choose>
        <when test="params.merchantActualAmount instanceof java.util.Collection">
          <if test="params.merchantActualAmount.size() > 0">AND m.merchant_actual_amount IN <foreach collection="params.merchantActualAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantActualAmount instanceof String">
          <if test="params.merchantActualAmount.trim().length() > 0">AND m.merchant_actual_amount = #{params.merchantActualAmount}</if>
        </when>
        <otherwise>AND m.merchant_actual_amount = #{params.merchantActualAmount}</otherwise>
      </choose>
    </if>
    <if test="params.merchantCollectDiffAmount != null">
      <choose>
        <when test="params.merchantCollectDiffAmount instanceof java.util.Collection">
          <if test="params.merchantCollectDiffAmount.size() > 0">AND m.merchant_collect_diff_amount IN <foreach collection="params.merchantCollectDiffAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantCollectDiffAmount instanceof String">
          <if test="params.merchantCollectDiffAmount.trim().length() > 0">AND m.merchant_collect_diff_amount = #{params.merchantCollectDiffAmount}</if>
        </when>
        <otherwise>AND m.merchant_collect_diff_amount = #{params.merchantCollectDiffAmount}</otherwise>
      </choose>
    </if>
    <if test="params.checkCode != null">
      <choose>
        <when test="params.checkCode instanceof java.util.Collection">
          <if test="params.checkCode.size() > 0">AND m.check_code IN <foreach collection="params.checkCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.checkCode instanceof String">
          <if test="params.checkCode.trim().length() > 0">AND m.check_code = #{params.checkCode}</if>
        </when>
        <otherwise>AND m.check_code = #{params.checkCode}</otherwise>
      </choose>
    </if>
    <if test="params.checkTime != null">
      <choose>
        <when test="params.checkTime instanceof java.util.Collection">
          <if test="params.checkTime.size() > 0">AND m.check_time IN <foreach collection="params.checkTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.checkTime instanceof String">
          <if test="params.checkTime.trim().length() > 0">AND m.check_time = #{params.checkTime}</if>
        </when>
        <otherwise>AND m.check_time = #{params.checkTime}</otherwise>
      </choose>
    </if>
    <if test="params.checkAgreementTime != null">
      <choose>
        <when test="params.checkAgreementTime instanceof java.util.Collection">
          <if test="params.checkAgreementTime.size() > 0">AND m.check_agreement_time IN <foreach collection="params.checkAgreementTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.checkAgreementTime instanceof String">
          <if test="params.checkAgreementTime.trim().length() > 0">AND m.check_agreement_time = #{params.checkAgreementTime}</if>
        </when>
        <otherwise>AND m.check_agreement_time = #{params.checkAgreementTime}</otherwise>
      </choose>
    </if>
    <if test="params.originProductTotalAmount != null">
      <choose>
        <when test="params.originProductTotalAmount instanceof java.util.Collection">
          <if test="params.originProductTotalAmount.size() > 0">AND m.origin_product_total_amount IN <foreach collection="params.originProductTotalAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.originProductTotalAmount instanceof String">
          <if test="params.originProductTotalAmount.trim().length() > 0">AND m.origin_product_total_amount = #{params.originProductTotalAmount}</if>
        </when>
        <otherwise>AND m.origin_product_total_amount = #{params.originProductTotalAmount}</otherwise>
      </choose>
    </if>
    <if test="params.originFreightTotalAmount != null">
      <choose>
        <when test="params.originFreightTotalAmount instanceof java.util.Collection">
          <if test="params.originFreightTotalAmount.size() > 0">AND m.origin_freight_total_amount IN <foreach collection="params.originFreightTotalAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.originFreightTotalAmount instanceof String">
          <if test="params.originFreightTotalAmount.trim().length() > 0">AND m.origin_freight_total_amount = #{params.originFreightTotalAmount}</if>
        </when>
        <otherwise>AND m.origin_freight_total_amount = #{params.originFreightTotalAmount}</otherwise>
      </choose>
    </if>
    <if test="params.couponDiscountAmount != null">
      <choose>
        <when test="params.couponDiscountAmount instanceof java.util.Collection">
          <if test="params.couponDiscountAmount.size() > 0">AND m.coupon_discount_amount IN <foreach collection="params.couponDiscountAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.couponDiscountAmount instanceof String">
          <if test="params.couponDiscountAmount.trim().length() > 0">AND m.coupon_discount_amount = #{params.couponDiscountAmount}</if>
        </when>
        <otherwise>AND m.coupon_discount_amount = #{params.couponDiscountAmount}</otherwise>
      </choose>
    </if>
    <if test="params.freightDiscountAmount != null">
      <choose>
        <when test="params.freightDiscountAmount instanceof java.util.Collection">
          <if test="params.freightDiscountAmount.size() > 0">AND m.freight_discount_amount IN <foreach collection="params.freightDiscountAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.freightDiscountAmount instanceof String">
          <if test="params.freightDiscountAmount.trim().length() > 0">AND m.freight_discount_amount = #{params.freightDiscountAmount}</if>
        </when>
        <otherwise>AND m.freight_discount_amount = #{params.freightDiscountAmount}</otherwise>
      </choose>
    </if>
    <if test="params.medicalInsurePayAmount != null">
      <choose>
        <when test="params.medicalInsurePayAmount instanceof java.util.Collection">
          <if test="params.medicalInsurePayAmount.size() > 0">AND m.medical_insure_pay_amount IN <foreach collection="params.medicalInsurePayAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.medicalInsurePayAmount instanceof String">
          <if test="params.medicalInsurePayAmount.trim().length() > 0">AND m.medical_insure_pay_amount = #{params.medicalInsurePayAmount}</if>
        </when>
        <otherwise>AND m.medical_insure_pay_amount = #{params.medicalInsurePayAmount}</otherwise>
      </choose>
    </if>
    <if test="params.personMedicalInsureAmount != null">
      <choose>
        <when test="params.personMedicalInsureAmount instanceof java.util.Collection">
          <if test="params.personMedicalInsureAmount.size() > 0">AND m.person_medical_insure_amount IN <foreach collection="params.personMedicalInsureAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.personMedicalInsureAmount instanceof String">
          <if test="params.personMedicalInsureAmount.trim().length() > 0">AND m.person_medical_insure_amount = #{params.personMedicalInsureAmount}</if>
        </when>
        <otherwise>AND m.person_medical_insure_amount = #{params.personMedicalInsureAmount}</otherwise>
      </choose>
    </if>
    <if test="params.insureClaimsAmount != null">
      <choose>
        <when test="params.insureClaimsAmount instanceof java.util.Collection">
          <if test="params.insureClaimsAmount.size() > 0">AND m.insure_claims_amount IN <foreach collection="params.insureClaimsAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.insureClaimsAmount instanceof String">
          <if test="params.insureClaimsAmount.trim().length() > 0">AND m.insure_claims_amount = #{params.insureClaimsAmount}</if>
        </when>
        <otherwise>AND m.insure_claims_amount = #{params.insureClaimsAmount}</otherwise>
      </choose>
    </if>
    <if test="params.snapshotType != null">
      <choose>
        <when test="params.snapshotType instanceof java.util.Collection">
          <if test="params.snapshotType.size() > 0">AND m.snapshot_type IN <foreach collection="params.snapshotType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.snapshotType instanceof String">
          <if test="params.snapshotType.trim().length() > 0">AND m.snapshot_type = #{params.snapshotType}</if>
        </when>
        <otherwise>AND m.snapshot_type = #{params.snapshotType}</otherwise>
      </choose>
    </if>
    <choose>
      <when test="params.checkStatus != null and params.checkStatus.toString().trim().length() > 0 and params.checkStatus.toString() != '[]'">
      <if test="params.checkStatus != null">
        <choose>
          <when test="params.checkStatus instanceof java.util.Collection">
            <if test="params.checkStatus.size() > 0">AND m.check_status IN <foreach collection="params.checkStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
          </when>
          <when test="params.checkStatus instanceof String">
            <if test="params.checkStatus.trim().length() > 0">AND m.check_status = #{params.checkStatus}</if>
          </when>
          <otherwise>AND m.check_status = #{params.checkStatus}</otherwise>
        </choose>
      </if>
      </when>
      <otherwise>AND m.check_status IN (0, 1, 2, 3)</otherwise>
    </choose>
    <if test="params.billDateRange != null and params.billDateRange instanceof java.util.List and params.billDateRange.size() > 1">
      <if test="params.billDateRange[0] != null and params.billDateRange[0].toString().trim().length() > 0">AND m.bill_date &gt;= #{params.billDateRange[0]}</if>
      <if test="params.billDateRange[1] != null and params.billDateRange[1].toString().trim().length() > 0">
        <choose>
          <when test="params.billDateRange[1].toString().trim().length() == 10">AND m.bill_date &lt; DATE_ADD(#{params.billDateRange[1]}, INTERVAL 1 DAY)</when>
          <otherwise>AND m.bill_date &lt;= #{params.billDateRange[1]}</otherwise>
        </choose>
      </if>
    </if>
  </where>
  ORDER BY m.create_time DESC, m.id DESC
</script>
