DELETE FROM ar_payment_voucher WHERE business_order_code = 'SO240102000002';
DELETE FROM ar_offline_so WHERE id = 9382001;
INSERT INTO ar_offline_so (id, company_id, is_deleted, order_code, order_type, pay_status, order_amount, order_payable_amount, merchant_id, merchant_name, store_id, store_name, customer_type, customer_name, currency_code) VALUES (9382001, 2915, 0, 'SO240102000002', '1', 1, 100.00, 100.00, 9382, 'H38商家', 93821, 'H38店铺', 1, 'H38客户', 'CNY');
