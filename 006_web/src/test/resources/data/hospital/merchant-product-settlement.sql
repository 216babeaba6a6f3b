INSERT INTO fin_merchant_product_settlement (id, company_id, is_deleted, settlement_code, product_code, merchant_code, cycle_type, product_type, status, cycle_start_time, cycle_end_time) VALUES
 (9963101, 2915, 0, 'X2SC1', 'X2P', 'X2M', 2, 1, 0, '2019-04-01 00:00:00', '2019-04-30 23:59:59');
INSERT INTO fin_merchant_product_settlement_item (id, company_id, is_deleted, settlement_code, product_code, merchant_code, so_order_code, settlement_re_type, so_product_num, so_payment_amount) VALUES
 (9963101, 2915, 0, 'X2SC1', 'X2P', 'X2M', 'X2-SO9', 0, 2, 20.00);
