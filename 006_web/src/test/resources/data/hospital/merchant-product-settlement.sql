INSERT INTO fin_merchant_product_settlement (id, company_id, is_deleted, settlement_code, product_code, merchant_code, cycle_type, product_type, status, cycle_start_time, cycle_end_time) VALUES
 (9963101, 2915, 0, 'X2SC1', 'X2P', 'X2M', 2, 1, 0, '2019-04-01 00:00:00', '2019-04-30 23:59:59');
INSERT INTO fin_merchant_product_settlement_item (id, company_id, is_deleted, settlement_code, product_code, merchant_code, so_order_code, settlement_re_type, so_product_num, so_payment_amount) VALUES
 (9963101, 2915, 0, 'X2SC1', 'X2P', 'X2M', 'X2-SO9', 0, 2, 20.00);
INSERT INTO fin_ouser_org_info (id, company_id, is_deleted, org_code) VALUES
 (9963201, 2915, 0, 'X2M');
INSERT INTO fin_so (id, company_id, is_deleted, order_code, merchant_id, order_status, order_payment_confirm_date, order_complete_date) VALUES
 (9963201, 2915, 0, 'X2-SO1', 9963201, 9000, '2019-04-10 10:00:00', '2019-04-12 10:00:00');
INSERT INTO fin_so_item (id, company_id, is_deleted, order_code, merchant_id, code, product_item_num, product_item_amount, amount_share_coupon, amount_share_promotion) VALUES
 (9963201, 2915, 0, 'X2-SO1', 9963201, 'X2P', 3, 30.00, 2.00, 1.00);
INSERT INTO fin_so_return (id, company_id, is_deleted, order_code, return_code, merchant_id, return_status, refund_time) VALUES
 (9963201, 2915, 0, 'X2-SO1', 'X2-RT1', 9963201, 4099, '2019-04-20 10:00:00');
INSERT INTO fin_so_return_item (id, company_id, is_deleted, return_id, so_item_id, code, return_product_item_num, amount_share_actual_return) VALUES
 (9963201, 2915, 0, 9963201, 9963201, 'X2P', 1, 9.00);
