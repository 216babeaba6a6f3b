DELETE FROM stm_merchant_so_statement WHERE id BETWEEN 9360101 AND 9360199;
INSERT INTO stm_merchant_so_statement (id, company_id, is_deleted, settle_code, settle_date, merchant_id, merchant_name, merchant_code,
 merchant_confirm_status, platform_confirm_status, pay_status, audit_status, settle_amount) VALUES
 (9360101, 2915, 0, 'H41-ST-1', '2026-01-31 00:00:00', 9360101, 'H41 Merchant', 'H41M', 1, 1, 1, 2, 120.5000);
