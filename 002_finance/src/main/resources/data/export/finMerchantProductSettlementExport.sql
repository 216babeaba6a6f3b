<script>
  <!-- 阿托品结算导出: fin_merchant_product_settlement rows (keys are FinMerchantProductSettlementVO properties); cycleStartTime/cycleEndTime bound the cycle -->
  SELECT
    p.id AS id,
    p.settlement_code AS settlementCode,
    p.product_code AS productCode,
    p.merchant_code AS merchantCode,
    p.cycle_type AS cycleType,
    p.last_total_sale_num AS lastTotalSaleNum,
    p.cycle_start_time AS cycleStartTime,
    p.cycle_end_time AS cycleEndTime,
    p.product_type AS productType,
    p.so_num AS soNum,
    p.so_product_num AS soProductNum,
    p.so_origin_amount AS soOriginAmount,
    p.so_share_amount AS soShareAmount,
    p.so_payment_amount AS soPaymentAmount,
    p.refund_num AS refundNum,
    p.refund_product_num AS refundProductNum,
    p.refund_amount AS refundAmount,
    p.return_num AS returnNum,
    p.return_product_num AS returnProductNum,
    p.return_amount AS returnAmount,
    p.free_give_product_num AS freeGiveProductNum,
    p.give_product_num AS giveProductNum,
    p.origin_product_num AS originProductNum,
    p.cost_settlement_amount AS costSettlementAmount,
    p.jzt_settlement_amount AS jztSettlementAmount,
    p.status AS status,
    p.remark AS remark,
    p.has_fix_flag AS hasFixFlag,
    p.create_time AS createTime,
    p.rule_info AS ruleInfo,
    p.formula AS formula,
    p.create_time AS createTime
  FROM fin_merchant_product_settlement p
  <where>
    AND p.is_deleted = 0
    <if test="params.id != null">
      <choose>
        <when test="params.id instanceof java.util.Collection">
          <if test="params.id.size() > 0">AND p.id IN <foreach collection="params.id" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.id instanceof String">
          <if test="params.id.trim().length() > 0">AND p.id = #{params.id}</if>
        </when>
        <otherwise>AND p.id = #{params.id}</otherwise>
      </choose>
    </if>
    <if test="params.createTime != null">
      <choose>
        <when test="params.createTime instanceof java.util.Collection">
          <if test="params.createTime.size() > 0">AND p.create_time IN <foreach collection="params.createTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.createTime instanceof String">
          <if test="params.createTime.trim().length() > 0">AND p.create_time = #{params.createTime}</if>
        </when>
        <otherwise>AND p.create_time = #{params.createTime}</otherwise>
      </choose>
    </if>
    <if test="params.settlementCode != null">
      <choose>
        <when test="params.settlementCode instanceof java.util.Collection">
          <if test="params.settlementCode.size() > 0">AND p.settlement_code IN <foreach collection="params.settlementCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementCode instanceof String">
          <if test="params.settlementCode.trim().length() > 0">AND p.settlement_code = #{params.settlementCode}</if>
        </when>
        <otherwise>AND p.settlement_code = #{params.settlementCode}</otherwise>
      </choose>
    </if>
    <if test="params.productCode != null">
      <choose>
        <when test="params.productCode instanceof java.util.Collection">
          <if test="params.productCode.size() > 0">AND p.product_code IN <foreach collection="params.productCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.productCode instanceof String">
          <if test="params.productCode.trim().length() > 0">AND p.product_code = #{params.productCode}</if>
        </when>
        <otherwise>AND p.product_code = #{params.productCode}</otherwise>
      </choose>
    </if>
    <if test="params.merchantCode != null">
      <choose>
        <when test="params.merchantCode instanceof java.util.Collection">
          <if test="params.merchantCode.size() > 0">AND p.merchant_code IN <foreach collection="params.merchantCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantCode instanceof String">
          <if test="params.merchantCode.trim().length() > 0">AND p.merchant_code = #{params.merchantCode}</if>
        </when>
        <otherwise>AND p.merchant_code = #{params.merchantCode}</otherwise>
      </choose>
    </if>
    <if test="params.cycleType != null">
      <choose>
        <when test="params.cycleType instanceof java.util.Collection">
          <if test="params.cycleType.size() > 0">AND p.cycle_type IN <foreach collection="params.cycleType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.cycleType instanceof String">
          <if test="params.cycleType.trim().length() > 0">AND p.cycle_type = #{params.cycleType}</if>
        </when>
        <otherwise>AND p.cycle_type = #{params.cycleType}</otherwise>
      </choose>
    </if>
    <if test="params.lastTotalSaleNum != null">
      <choose>
        <when test="params.lastTotalSaleNum instanceof java.util.Collection">
          <if test="params.lastTotalSaleNum.size() > 0">AND p.last_total_sale_num IN <foreach collection="params.lastTotalSaleNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.lastTotalSaleNum instanceof String">
          <if test="params.lastTotalSaleNum.trim().length() > 0">AND p.last_total_sale_num = #{params.lastTotalSaleNum}</if>
        </when>
        <otherwise>AND p.last_total_sale_num = #{params.lastTotalSaleNum}</otherwise>
      </choose>
    </if>
    <if test="params.productType != null">
      <choose>
        <when test="params.productType instanceof java.util.Collection">
          <if test="params.productType.size() > 0">AND p.product_type IN <foreach collection="params.productType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.productType instanceof String">
          <if test="params.productType.trim().length() > 0">AND p.product_type = #{params.productType}</if>
        </when>
        <otherwise>AND p.product_type = #{params.productType}</otherwise>
      </choose>
    </if>
    <if test="params.soNum != null">
      <choose>
        <when test="params.soNum instanceof java.util.Collection">
          <if test="params.soNum.size() > 0">AND p.so_num IN <foreach collection="params.soNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soNum instanceof String">
          <if test="params.soNum.trim().length() > 0">AND p.so_num = #{params.soNum}</if>
        </when>
        <otherwise>AND p.so_num = #{params.soNum}</otherwise>
      </choose>
    </if>
    <if test="params.soProductNum != null">
      <choose>
        <when test="params.soProductNum instanceof java.util.Collection">
          <if test="params.soProductNum.size() > 0">AND p.so_product_num IN <foreach collection="params.soProductNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soProductNum instanceof String">
          <if test="params.soProductNum.trim().length() > 0">AND p.so_product_num = #{params.soProductNum}</if>
        </when>
        <otherwise>AND p.so_product_num = #{params.soProductNum}</otherwise>
      </choose>
    </if>
    <if test="params.soOriginAmount != null">
      <choose>
        <when test="params.soOriginAmount instanceof java.util.Collection">
          <if test="params.soOriginAmount.size() > 0">AND p.so_origin_amount IN <foreach collection="params.soOriginAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soOriginAmount instanceof String">
          <if test="params.soOriginAmount.trim().length() > 0">AND p.so_origin_amount = #{params.soOriginAmount}</if>
        </when>
        <otherwise>AND p.so_origin_amount = #{params.soOriginAmount}</otherwise>
      </choose>
    </if>
    <if test="params.soShareAmount != null">
      <choose>
        <when test="params.soShareAmount instanceof java.util.Collection">
          <if test="params.soShareAmount.size() > 0">AND p.so_share_amount IN <foreach collection="params.soShareAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soShareAmount instanceof String">
          <if test="params.soShareAmount.trim().length() > 0">AND p.so_share_amount = #{params.soShareAmount}</if>
        </when>
        <otherwise>AND p.so_share_amount = #{params.soShareAmount}</otherwise>
      </choose>
    </if>
    <if test="params.soPaymentAmount != null">
      <choose>
        <when test="params.soPaymentAmount instanceof java.util.Collection">
          <if test="params.soPaymentAmount.size() > 0">AND p.so_payment_amount IN <foreach collection="params.soPaymentAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soPaymentAmount instanceof String">
          <if test="params.soPaymentAmount.trim().length() > 0">AND p.so_payment_amount = #{params.soPaymentAmount}</if>
        </when>
        <otherwise>AND p.so_payment_amount = #{params.soPaymentAmount}</otherwise>
      </choose>
    </if>
    <if test="params.returnNum != null">
      <choose>
        <when test="params.returnNum instanceof java.util.Collection">
          <if test="params.returnNum.size() > 0">AND p.return_num IN <foreach collection="params.returnNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnNum instanceof String">
          <if test="params.returnNum.trim().length() > 0">AND p.return_num = #{params.returnNum}</if>
        </when>
        <otherwise>AND p.return_num = #{params.returnNum}</otherwise>
      </choose>
    </if>
    <if test="params.returnProductNum != null">
      <choose>
        <when test="params.returnProductNum instanceof java.util.Collection">
          <if test="params.returnProductNum.size() > 0">AND p.return_product_num IN <foreach collection="params.returnProductNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnProductNum instanceof String">
          <if test="params.returnProductNum.trim().length() > 0">AND p.return_product_num = #{params.returnProductNum}</if>
        </when>
        <otherwise>AND p.return_product_num = #{params.returnProductNum}</otherwise>
      </choose>
    </if>
    <if test="params.returnAmount != null">
      <choose>
        <when test="params.returnAmount instanceof java.util.Collection">
          <if test="params.returnAmount.size() > 0">AND p.return_amount IN <foreach collection="params.returnAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnAmount instanceof String">
          <if test="params.returnAmount.trim().length() > 0">AND p.return_amount = #{params.returnAmount}</if>
        </when>
        <otherwise>AND p.return_amount = #{params.returnAmount}</otherwise>
      </choose>
    </if>
    <if test="params.refundNum != null">
      <choose>
        <when test="params.refundNum instanceof java.util.Collection">
          <if test="params.refundNum.size() > 0">AND p.refund_num IN <foreach collection="params.refundNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.refundNum instanceof String">
          <if test="params.refundNum.trim().length() > 0">AND p.refund_num = #{params.refundNum}</if>
        </when>
        <otherwise>AND p.refund_num = #{params.refundNum}</otherwise>
      </choose>
    </if>
    <if test="params.refundProductNum != null">
      <choose>
        <when test="params.refundProductNum instanceof java.util.Collection">
          <if test="params.refundProductNum.size() > 0">AND p.refund_product_num IN <foreach collection="params.refundProductNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.refundProductNum instanceof String">
          <if test="params.refundProductNum.trim().length() > 0">AND p.refund_product_num = #{params.refundProductNum}</if>
        </when>
        <otherwise>AND p.refund_product_num = #{params.refundProductNum}</otherwise>
      </choose>
    </if>
    <if test="params.refundAmount != null">
      <choose>
        <when test="params.refundAmount instanceof java.util.Collection">
          <if test="params.refundAmount.size() > 0">AND p.refund_amount IN <foreach collection="params.refundAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.refundAmount instanceof String">
          <if test="params.refundAmount.trim().length() > 0">AND p.refund_amount = #{params.refundAmount}</if>
        </when>
        <otherwise>AND p.refund_amount = #{params.refundAmount}</otherwise>
      </choose>
    </if>
    <if test="params.originProductNum != null">
      <choose>
        <when test="params.originProductNum instanceof java.util.Collection">
          <if test="params.originProductNum.size() > 0">AND p.origin_product_num IN <foreach collection="params.originProductNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.originProductNum instanceof String">
          <if test="params.originProductNum.trim().length() > 0">AND p.origin_product_num = #{params.originProductNum}</if>
        </when>
        <otherwise>AND p.origin_product_num = #{params.originProductNum}</otherwise>
      </choose>
    </if>
    <if test="params.giveProductNum != null">
      <choose>
        <when test="params.giveProductNum instanceof java.util.Collection">
          <if test="params.giveProductNum.size() > 0">AND p.give_product_num IN <foreach collection="params.giveProductNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.giveProductNum instanceof String">
          <if test="params.giveProductNum.trim().length() > 0">AND p.give_product_num = #{params.giveProductNum}</if>
        </when>
        <otherwise>AND p.give_product_num = #{params.giveProductNum}</otherwise>
      </choose>
    </if>
    <if test="params.freeGiveProductNum != null">
      <choose>
        <when test="params.freeGiveProductNum instanceof java.util.Collection">
          <if test="params.freeGiveProductNum.size() > 0">AND p.free_give_product_num IN <foreach collection="params.freeGiveProductNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.freeGiveProductNum instanceof String">
          <if test="params.freeGiveProductNum.trim().length() > 0">AND p.free_give_product_num = #{params.freeGiveProductNum}</if>
        </when>
        <otherwise>AND p.free_give_product_num = #{params.freeGiveProductNum}</otherwise>
      </choose>
    </if>
    <if test="params.costSettlementAmount != null">
      <choose>
        <when test="params.costSettlementAmount instanceof java.util.Collection">
          <if test="params.costSettlementAmount.size() > 0">AND p.cost_settlement_amount IN <foreach collection="params.costSettlementAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.costSettlementAmount instanceof String">
          <if test="params.costSettlementAmount.trim().length() > 0">AND p.cost_settlement_amount = #{params.costSettlementAmount}</if>
        </when>
        <otherwise>AND p.cost_settlement_amount = #{params.costSettlementAmount}</otherwise>
      </choose>
    </if>
    <if test="params.jztSettlementAmount != null">
      <choose>
        <when test="params.jztSettlementAmount instanceof java.util.Collection">
          <if test="params.jztSettlementAmount.size() > 0">AND p.jzt_settlement_amount IN <foreach collection="params.jztSettlementAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.jztSettlementAmount instanceof String">
          <if test="params.jztSettlementAmount.trim().length() > 0">AND p.jzt_settlement_amount = #{params.jztSettlementAmount}</if>
        </when>
        <otherwise>AND p.jzt_settlement_amount = #{params.jztSettlementAmount}</otherwise>
      </choose>
    </if>
    <if test="params.status != null">
      <choose>
        <when test="params.status instanceof java.util.Collection">
          <if test="params.status.size() > 0">AND p.status IN <foreach collection="params.status" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.status instanceof String">
          <if test="params.status.trim().length() > 0">AND p.status = #{params.status}</if>
        </when>
        <otherwise>AND p.status = #{params.status}</otherwise>
      </choose>
    </if>
    <if test="params.remark != null">
      <choose>
        <when test="params.remark instanceof java.util.Collection">
          <if test="params.remark.size() > 0">AND p.remark IN <foreach collection="params.remark" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.remark instanceof String">
          <if test="params.remark.trim().length() > 0">AND p.remark = #{params.remark}</if>
        </when>
        <otherwise>AND p.remark = #{params.remark}</otherwise>
      </choose>
    </if>
    <if test="params.hasFixFlag != null">
      <choose>
        <when test="params.hasFixFlag instanceof java.util.Collection">
          <if test="params.hasFixFlag.size() > 0">AND p.has_fix_flag IN <foreach collection="params.hasFixFlag" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.hasFixFlag instanceof String">
          <if test="params.hasFixFlag.trim().length() > 0">AND p.has_fix_flag = #{params.hasFixFlag}</if>
        </when>
        <otherwise>AND p.has_fix_flag = #{params.hasFixFlag}</otherwise>
      </choose>
    </if>
    <if test="params.cycleStartTime != null and !(params.cycleStartTime instanceof java.util.Collection) and params.cycleStartTime.toString().trim().length() > 0">AND p.cycle_start_time &gt;= #{params.cycleStartTime}</if>
    <if test="params.cycleEndTime != null and !(params.cycleEndTime instanceof java.util.Collection) and params.cycleEndTime.toString().trim().length() > 0">
      <choose>
        <when test="params.cycleEndTime.toString().trim().length() == 10">AND p.cycle_end_time &lt; DATE_ADD(#{params.cycleEndTime}, INTERVAL 1 DAY)</when>
        <otherwise>AND p.cycle_end_time &lt;= #{params.cycleEndTime}</otherwise>
      </choose>
    </if>
  </where>
  ORDER BY p.cycle_start_time DESC, p.id DESC
</script>
