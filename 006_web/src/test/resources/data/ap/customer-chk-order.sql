DELETE FROM chk_customer_so_item WHERE id IN (9320102, 9320103);
DELETE FROM chk_customer_so WHERE id = 9320101;
INSERT INTO chk_customer_so (id, company_id, is_deleted, chk_order_code, settle_status, invoice_status, customer_type, customer_id, customer_code, customer_name, merchant_id, merchant_code, merchant_name, order_amount) VALUES (9320101, 2915, 0, 'H32-CHK-C1', 1, 1, 1, 9320, 'H32-CUS', '客户', 9320, 'H32-M', '商家', 100.00);
INSERT INTO chk_customer_so_item (id, company_id, is_deleted, chk_customer_so_id, merchant_id, mp_id, mp_code, mp_name, settle_num, sale_with_tax_amount) VALUES (9320102, 2915, 0, 9320101, 9320, 93201, 'H32-MP1', '商品一', 10, 100.00);
