DELETE FROM stm_store_sale_settlement WHERE merchant_id = 935001;
DELETE FROM stm_store_receipt_detail WHERE settlement_day_report_id = 9350001;
DELETE FROM fin_sales_order_pay WHERE id BETWEEN 9350101 AND 9350109;
