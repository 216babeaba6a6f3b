DELETE FROM stm_merchant_so_statement WHERE id BETWEEN 9360101 AND 9360199;
DELETE FROM stm_sale_order WHERE id BETWEEN 9360151 AND 9360199;
INSERT INTO stm_merchant_so_statement (id, company_id, is_deleted, settle_code, settle_date, merchant_id, merchant_name, merchant_code,
 merchant_confirm_status, platform_confirm_status, pay_status, audit_status, settle_amount) VALUES
 (9360101, 2915, 0, 'H41-ST-1', '2026-01-31 00:00:00', 9360101, 'H41 Merchant', 'H41M', 1, 1, 1, 2, 120.5000);
INSERT INTO stm_sale_order (id, company_id, is_deleted, merchant_id, order_code, order_type, order_status, settle_status, settle_code, settle_amount) VALUES
 (9360151, 2915, 0, 9360101, 'H41-SO9', 1, 4, 2, 'H41-ST-1', 120.5000);
