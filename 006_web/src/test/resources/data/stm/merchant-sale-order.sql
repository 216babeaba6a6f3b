DELETE FROM stm_sale_order WHERE id BETWEEN 9360201 AND 9360299;
DELETE FROM stm_merchant_so_statement WHERE merchant_id = 1002;
INSERT INTO stm_sale_order (id, company_id, is_deleted, merchant_id, order_code, order_type, order_status, settle_status, settle_amount) VALUES
 (9360201, 2915, 0, 1002, 'H41-SO1', 1, 4, 1, 100.0000),
 (9360202, 2915, 0, 1002, 'H41-SO1', 2, 4, 1, 30.0000),
 (9360203, 2915, 0, 1002, 'H41-SO2', 1, 3, 1, 50.0000),
 (9360204, 2915, 0, 1002, 'H41-SO3', 1, 5, 1, 70.0000);
