DELETE FROM fin_so WHERE order_code LIKE 'H33-FS%';
DELETE FROM fin_so_share_amount WHERE order_code LIKE 'H33-FS%';
INSERT INTO fin_so (id, company_id, order_code, merchant_id, merchant_name, store_name, user_name, user_id, order_type, order_status, order_payment_type, order_amount, product_amount, order_promotion_discount, order_paid_by_coupon, order_create_time, sys_source) VALUES
 (9330301, 2915, 'H33-FS1', 933301, 'Merchant H33', 'Store H33', 'Buyer A', 933401, 1, 1020, 1, 88.50, 90.00, 1.50, 3.00, '2020-05-01 10:00:00', 'H33SRC'),
 (9330302, 2915, 'H33-FS2', 933301, 'Merchant H33', 'Store H33', 'Buyer B', 933402, 1, 1999, 1, 12.00, 12.00, NULL, NULL, '2020-05-02 10:00:00', 'H33SRC');
-- the first order's share: a referral amount beside its coupon
INSERT INTO fin_so_share_amount (id, company_id, is_deleted, order_code, order_referral_amount) VALUES (9330303, 2915, 0, 'H33-FS1', 2.00);
