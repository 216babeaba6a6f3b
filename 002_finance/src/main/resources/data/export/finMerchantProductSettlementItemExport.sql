<script>
  <!-- 阿托品结算明细导出: fin_merchant_product_settlement_item rows, filtered like the list page (list = IN, value = equal) -->
  SELECT
    i.id AS id,
    i.settlement_code AS settlementCode,
    i.merchant_code AS merchantCode,
    i.settlement_price AS settlementPrice,
    i.so_order_code AS soOrderCode,
    i.so_item_id AS soItemId,
    i.product_type AS productType,
    i.so_product_num AS soProductNum,
    i.so_origin_amount AS soOriginAmount,
    i.so_share_amount AS soShareAmount,
    i.so_payment_amount AS soPaymentAmount,
    i.so_order_status AS soOrderStatus,
    i.so_order_payment_confirm_date AS soOrderPaymentConfirmDate,
    i.so_order_complete_date AS soOrderCompleteDate,
    i.return_code AS returnCode,
    i.return_item_id AS returnItemId,
    i.return_product_num AS returnProductNum,
    i.return_amount AS returnAmount,
    i.return_status AS returnStatus,
    i.return_completion_time AS returnCompletionTime,
    i.refund_manage_id AS refundManageId,
    i.refund_product_num AS refundProductNum,
    i.refund_amount AS refundAmount,
    i.refund_status AS refundStatus,
    i.refund_completion_time AS refundCompletionTime,
    i.settlement_re_type AS settlementReType,
    i.settlement_re_product_num AS settlementReProductNum,
    i.settlement_re_amount AS settlementReAmount,
    i.settlement_re_status AS settlementReStatus,
    i.actual_revenue_amount AS actualRevenueAmount,
    i.skipping_re_flag AS skippingReFlag,
    i.product_code AS productCode,
    i.has_fix_flag AS hasFixFlag,
    i.original_item_id AS originalItemId,
    i.create_time AS createTime,
    i.create_time AS createTime
  FROM fin_merchant_product_settlement_item i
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
    <if test="params.settlementCode != null">
      <choose>
        <when test="params.settlementCode instanceof java.util.Collection">
          <if test="params.settlementCode.size() > 0">AND i.settlement_code IN <foreach collection="params.settlementCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementCode instanceof String">
          <if test="params.settlementCode.trim().length() > 0">AND i.settlement_code = #{params.settlementCode}</if>
        </when>
        <otherwise>AND i.settlement_code = #{params.settlementCode}</otherwise>
      </choose>
    </if>
    <if test="params.productCode != null">
      <choose>
        <when test="params.productCode instanceof java.util.Collection">
          <if test="params.productCode.size() > 0">AND i.product_code IN <foreach collection="params.productCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.productCode instanceof String">
          <if test="params.productCode.trim().length() > 0">AND i.product_code = #{params.productCode}</if>
        </when>
        <otherwise>AND i.product_code = #{params.productCode}</otherwise>
      </choose>
    </if>
    <if test="params.merchantCode != null">
      <choose>
        <when test="params.merchantCode instanceof java.util.Collection">
          <if test="params.merchantCode.size() > 0">AND i.merchant_code IN <foreach collection="params.merchantCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.merchantCode instanceof String">
          <if test="params.merchantCode.trim().length() > 0">AND i.merchant_code = #{params.merchantCode}</if>
        </when>
        <otherwise>AND i.merchant_code = #{params.merchantCode}</otherwise>
      </choose>
    </if>
    <if test="params.settlementPrice != null">
      <choose>
        <when test="params.settlementPrice instanceof java.util.Collection">
          <if test="params.settlementPrice.size() > 0">AND i.settlement_price IN <foreach collection="params.settlementPrice" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementPrice instanceof String">
          <if test="params.settlementPrice.trim().length() > 0">AND i.settlement_price = #{params.settlementPrice}</if>
        </when>
        <otherwise>AND i.settlement_price = #{params.settlementPrice}</otherwise>
      </choose>
    </if>
    <if test="params.soOrderCode != null">
      <choose>
        <when test="params.soOrderCode instanceof java.util.Collection">
          <if test="params.soOrderCode.size() > 0">AND i.so_order_code IN <foreach collection="params.soOrderCode" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soOrderCode instanceof String">
          <if test="params.soOrderCode.trim().length() > 0">AND i.so_order_code = #{params.soOrderCode}</if>
        </when>
        <otherwise>AND i.so_order_code = #{params.soOrderCode}</otherwise>
      </choose>
    </if>
    <if test="params.soItemId != null">
      <choose>
        <when test="params.soItemId instanceof java.util.Collection">
          <if test="params.soItemId.size() > 0">AND i.so_item_id IN <foreach collection="params.soItemId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soItemId instanceof String">
          <if test="params.soItemId.trim().length() > 0">AND i.so_item_id = #{params.soItemId}</if>
        </when>
        <otherwise>AND i.so_item_id = #{params.soItemId}</otherwise>
      </choose>
    </if>
    <if test="params.productType != null">
      <choose>
        <when test="params.productType instanceof java.util.Collection">
          <if test="params.productType.size() > 0">AND i.product_type IN <foreach collection="params.productType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.productType instanceof String">
          <if test="params.productType.trim().length() > 0">AND i.product_type = #{params.productType}</if>
        </when>
        <otherwise>AND i.product_type = #{params.productType}</otherwise>
      </choose>
    </if>
    <if test="params.soProductNum != null">
      <choose>
        <when test="params.soProductNum instanceof java.util.Collection">
          <if test="params.soProductNum.size() > 0">AND i.so_product_num IN <foreach collection="params.soProductNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soProductNum instanceof String">
          <if test="params.soProductNum.trim().length() > 0">AND i.so_product_num = #{params.soProductNum}</if>
        </when>
        <otherwise>AND i.so_product_num = #{params.soProductNum}</otherwise>
      </choose>
    </if>
    <if test="params.soOriginAmount != null">
      <choose>
        <when test="params.soOriginAmount instanceof java.util.Collection">
          <if test="params.soOriginAmount.size() > 0">AND i.so_origin_amount IN <foreach collection="params.soOriginAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soOriginAmount instanceof String">
          <if test="params.soOriginAmount.trim().length() > 0">AND i.so_origin_amount = #{params.soOriginAmount}</if>
        </when>
        <otherwise>AND i.so_origin_amount = #{params.soOriginAmount}</otherwise>
      </choose>
    </if>
    <if test="params.soShareAmount != null">
      <choose>
        <when test="params.soShareAmount instanceof java.util.Collection">
          <if test="params.soShareAmount.size() > 0">AND i.so_share_amount IN <foreach collection="params.soShareAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soShareAmount instanceof String">
          <if test="params.soShareAmount.trim().length() > 0">AND i.so_share_amount = #{params.soShareAmount}</if>
        </when>
        <otherwise>AND i.so_share_amount = #{params.soShareAmount}</otherwise>
      </choose>
    </if>
    <if test="params.soPaymentAmount != null">
      <choose>
        <when test="params.soPaymentAmount instanceof java.util.Collection">
          <if test="params.soPaymentAmount.size() > 0">AND i.so_payment_amount IN <foreach collection="params.soPaymentAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soPaymentAmount instanceof String">
          <if test="params.soPaymentAmount.trim().length() > 0">AND i.so_payment_amount = #{params.soPaymentAmount}</if>
        </when>
        <otherwise>AND i.so_payment_amount = #{params.soPaymentAmount}</otherwise>
      </choose>
    </if>
    <if test="params.soOrderStatus != null">
      <choose>
        <when test="params.soOrderStatus instanceof java.util.Collection">
          <if test="params.soOrderStatus.size() > 0">AND i.so_order_status IN <foreach collection="params.soOrderStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soOrderStatus instanceof String">
          <if test="params.soOrderStatus.trim().length() > 0">AND i.so_order_status = #{params.soOrderStatus}</if>
        </when>
        <otherwise>AND i.so_order_status = #{params.soOrderStatus}</otherwise>
      </choose>
    </if>
    <if test="params.soOrderPaymentConfirmDate != null">
      <choose>
        <when test="params.soOrderPaymentConfirmDate instanceof java.util.Collection">
          <if test="params.soOrderPaymentConfirmDate.size() > 0">AND i.so_order_payment_confirm_date IN <foreach collection="params.soOrderPaymentConfirmDate" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soOrderPaymentConfirmDate instanceof String">
          <if test="params.soOrderPaymentConfirmDate.trim().length() > 0">AND i.so_order_payment_confirm_date = #{params.soOrderPaymentConfirmDate}</if>
        </when>
        <otherwise>AND i.so_order_payment_confirm_date = #{params.soOrderPaymentConfirmDate}</otherwise>
      </choose>
    </if>
    <if test="params.soOrderCompleteDate != null">
      <choose>
        <when test="params.soOrderCompleteDate instanceof java.util.Collection">
          <if test="params.soOrderCompleteDate.size() > 0">AND i.so_order_complete_date IN <foreach collection="params.soOrderCompleteDate" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.soOrderCompleteDate instanceof String">
          <if test="params.soOrderCompleteDate.trim().length() > 0">AND i.so_order_complete_date = #{params.soOrderCompleteDate}</if>
        </when>
        <otherwise>AND i.so_order_complete_date = #{params.soOrderCompleteDate}</otherwise>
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
    <if test="params.returnItemId != null">
      <choose>
        <when test="params.returnItemId instanceof java.util.Collection">
          <if test="params.returnItemId.size() > 0">AND i.return_item_id IN <foreach collection="params.returnItemId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnItemId instanceof String">
          <if test="params.returnItemId.trim().length() > 0">AND i.return_item_id = #{params.returnItemId}</if>
        </when>
        <otherwise>AND i.return_item_id = #{params.returnItemId}</otherwise>
      </choose>
    </if>
    <if test="params.returnProductNum != null">
      <choose>
        <when test="params.returnProductNum instanceof java.util.Collection">
          <if test="params.returnProductNum.size() > 0">AND i.return_product_num IN <foreach collection="params.returnProductNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnProductNum instanceof String">
          <if test="params.returnProductNum.trim().length() > 0">AND i.return_product_num = #{params.returnProductNum}</if>
        </when>
        <otherwise>AND i.return_product_num = #{params.returnProductNum}</otherwise>
      </choose>
    </if>
    <if test="params.returnAmount != null">
      <choose>
        <when test="params.returnAmount instanceof java.util.Collection">
          <if test="params.returnAmount.size() > 0">AND i.return_amount IN <foreach collection="params.returnAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnAmount instanceof String">
          <if test="params.returnAmount.trim().length() > 0">AND i.return_amount = #{params.returnAmount}</if>
        </when>
        <otherwise>AND i.return_amount = #{params.returnAmount}</otherwise>
      </choose>
    </if>
    <if test="params.returnStatus != null">
      <choose>
        <when test="params.returnStatus instanceof java.util.Collection">
          <if test="params.returnStatus.size() > 0">AND i.return_status IN <foreach collection="params.returnStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnStatus instanceof String">
          <if test="params.returnStatus.trim().length() > 0">AND i.return_status = #{params.returnStatus}</if>
        </when>
        <otherwise>AND i.return_status = #{params.returnStatus}</otherwise>
      </choose>
    </if>
    <if test="params.returnCompletionTime != null">
      <choose>
        <when test="params.returnCompletionTime instanceof java.util.Collection">
          <if test="params.returnCompletionTime.size() > 0">AND i.return_completion_time IN <foreach collection="params.returnCompletionTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.returnCompletionTime instanceof String">
          <if test="params.returnCompletionTime.trim().length() > 0">AND i.return_completion_time = #{params.returnCompletionTime}</if>
        </when>
        <otherwise>AND i.return_completion_time = #{params.returnCompletionTime}</otherwise>
      </choose>
    </if>
    <if test="params.refundManageId != null">
      <choose>
        <when test="params.refundManageId instanceof java.util.Collection">
          <if test="params.refundManageId.size() > 0">AND i.refund_manage_id IN <foreach collection="params.refundManageId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.refundManageId instanceof String">
          <if test="params.refundManageId.trim().length() > 0">AND i.refund_manage_id = #{params.refundManageId}</if>
        </when>
        <otherwise>AND i.refund_manage_id = #{params.refundManageId}</otherwise>
      </choose>
    </if>
    <if test="params.refundProductNum != null">
      <choose>
        <when test="params.refundProductNum instanceof java.util.Collection">
          <if test="params.refundProductNum.size() > 0">AND i.refund_product_num IN <foreach collection="params.refundProductNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.refundProductNum instanceof String">
          <if test="params.refundProductNum.trim().length() > 0">AND i.refund_product_num = #{params.refundProductNum}</if>
        </when>
        <otherwise>AND i.refund_product_num = #{params.refundProductNum}</otherwise>
      </choose>
    </if>
    <if test="params.refundAmount != null">
      <choose>
        <when test="params.refundAmount instanceof java.util.Collection">
          <if test="params.refundAmount.size() > 0">AND i.refund_amount IN <foreach collection="params.refundAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.refundAmount instanceof String">
          <if test="params.refundAmount.trim().length() > 0">AND i.refund_amount = #{params.refundAmount}</if>
        </when>
        <otherwise>AND i.refund_amount = #{params.refundAmount}</otherwise>
      </choose>
    </if>
    <if test="params.refundStatus != null">
      <choose>
        <when test="params.refundStatus instanceof java.util.Collection">
          <if test="params.refundStatus.size() > 0">AND i.refund_status IN <foreach collection="params.refundStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.refundStatus instanceof String">
          <if test="params.refundStatus.trim().length() > 0">AND i.refund_status = #{params.refundStatus}</if>
        </when>
        <otherwise>AND i.refund_status = #{params.refundStatus}</otherwise>
      </choose>
    </if>
    <if test="params.refundCompletionTime != null">
      <choose>
        <when test="params.refundCompletionTime instanceof java.util.Collection">
          <if test="params.refundCompletionTime.size() > 0">AND i.refund_completion_time IN <foreach collection="params.refundCompletionTime" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.refundCompletionTime instanceof String">
          <if test="params.refundCompletionTime.trim().length() > 0">AND i.refund_completion_time = #{params.refundCompletionTime}</if>
        </when>
        <otherwise>AND i.refund_completion_time = #{params.refundCompletionTime}</otherwise>
      </choose>
    </if>
    <if test="params.settlementReType != null">
      <choose>
        <when test="params.settlementReType instanceof java.util.Collection">
          <if test="params.settlementReType.size() > 0">AND i.settlement_re_type IN <foreach collection="params.settlementReType" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementReType instanceof String">
          <if test="params.settlementReType.trim().length() > 0">AND i.settlement_re_type = #{params.settlementReType}</if>
        </when>
        <otherwise>AND i.settlement_re_type = #{params.settlementReType}</otherwise>
      </choose>
    </if>
    <if test="params.settlementReProductNum != null">
      <choose>
        <when test="params.settlementReProductNum instanceof java.util.Collection">
          <if test="params.settlementReProductNum.size() > 0">AND i.settlement_re_product_num IN <foreach collection="params.settlementReProductNum" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementReProductNum instanceof String">
          <if test="params.settlementReProductNum.trim().length() > 0">AND i.settlement_re_product_num = #{params.settlementReProductNum}</if>
        </when>
        <otherwise>AND i.settlement_re_product_num = #{params.settlementReProductNum}</otherwise>
      </choose>
    </if>
    <if test="params.settlementReAmount != null">
      <choose>
        <when test="params.settlementReAmount instanceof java.util.Collection">
          <if test="params.settlementReAmount.size() > 0">AND i.settlement_re_amount IN <foreach collection="params.settlementReAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementReAmount instanceof String">
          <if test="params.settlementReAmount.trim().length() > 0">AND i.settlement_re_amount = #{params.settlementReAmount}</if>
        </when>
        <otherwise>AND i.settlement_re_amount = #{params.settlementReAmount}</otherwise>
      </choose>
    </if>
    <if test="params.settlementReStatus != null">
      <choose>
        <when test="params.settlementReStatus instanceof java.util.Collection">
          <if test="params.settlementReStatus.size() > 0">AND i.settlement_re_status IN <foreach collection="params.settlementReStatus" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.settlementReStatus instanceof String">
          <if test="params.settlementReStatus.trim().length() > 0">AND i.settlement_re_status = #{params.settlementReStatus}</if>
        </when>
        <otherwise>AND i.settlement_re_status = #{params.settlementReStatus}</otherwise>
      </choose>
    </if>
    <if test="params.actualRevenueAmount != null">
      <choose>
        <when test="params.actualRevenueAmount instanceof java.util.Collection">
          <if test="params.actualRevenueAmount.size() > 0">AND i.actual_revenue_amount IN <foreach collection="params.actualRevenueAmount" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.actualRevenueAmount instanceof String">
          <if test="params.actualRevenueAmount.trim().length() > 0">AND i.actual_revenue_amount = #{params.actualRevenueAmount}</if>
        </when>
        <otherwise>AND i.actual_revenue_amount = #{params.actualRevenueAmount}</otherwise>
      </choose>
    </if>
    <if test="params.skippingReFlag != null">
      <choose>
        <when test="params.skippingReFlag instanceof java.util.Collection">
          <if test="params.skippingReFlag.size() > 0">AND i.skipping_re_flag IN <foreach collection="params.skippingReFlag" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.skippingReFlag instanceof String">
          <if test="params.skippingReFlag.trim().length() > 0">AND i.skipping_re_flag = #{params.skippingReFlag}</if>
        </when>
        <otherwise>AND i.skipping_re_flag = #{params.skippingReFlag}</otherwise>
      </choose>
    </if>
    <if test="params.hasFixFlag != null">
      <choose>
        <when test="params.hasFixFlag instanceof java.util.Collection">
          <if test="params.hasFixFlag.size() > 0">AND i.has_fix_flag IN <foreach collection="params.hasFixFlag" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.hasFixFlag instanceof String">
          <if test="params.hasFixFlag.trim().length() > 0">AND i.has_fix_flag = #{params.hasFixFlag}</if>
        </when>
        <otherwise>AND i.has_fix_flag = #{params.hasFixFlag}</otherwise>
      </choose>
    </if>
    <if test="params.originalItemId != null">
      <choose>
        <when test="params.originalItemId instanceof java.util.Collection">
          <if test="params.originalItemId.size() > 0">AND i.original_item_id IN <foreach collection="params.originalItemId" item="v" open="(" separator="," close=")">#{v}</foreach></if>
        </when>
        <when test="params.originalItemId instanceof String">
          <if test="params.originalItemId.trim().length() > 0">AND i.original_item_id = #{params.originalItemId}</if>
        </when>
        <otherwise>AND i.original_item_id = #{params.originalItemId}</otherwise>
      </choose>
    </if>
  </where>
  ORDER BY i.settlement_code, i.id
</script>
