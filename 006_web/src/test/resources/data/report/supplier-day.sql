DELETE FROM cap_supplier_account WHERE supplier_code = 'H3SR1';
DELETE FROM cap_supplier_account_log WHERE supplier_code = 'H3SR1';
DELETE FROM purchase_receive_order_job WHERE supplier_code = 'H3SR1';
DELETE FROM purchase_return_order_job WHERE supplier_code = 'H3SR1';
DELETE FROM purchase_discount_order WHERE supplier_code = 'H3SR1';
DELETE FROM fin_supplier_so_item WHERE supplier_code = 'H3SR1';
DELETE FROM ap_supplier_fee_bill WHERE supplier_code = 'H3SR1';
DELETE FROM rep_supplier_invoicing_d WHERE supplier_code = 'H3SR1';
-- supplier H3SR1 has an account whose balance was 300 at the end of 2019-07-15 (500 only the day after) and an empty one
INSERT INTO cap_supplier_account (id, company_id, is_deleted, supplier_code, supplier_name, account_type, merchant_id, balance_amount) VALUES
 (9339001, 2915, 0, 'H3SR1', 'H3 Supplier', 1, 1, 500),
 (9339002, 2915, 0, 'H3SR1', 'H3 Supplier', 2, 1, 0);
INSERT INTO cap_supplier_account_log (id, company_id, is_deleted, account_id, supplier_code, trans_amount, after_amount, trans_time) VALUES
 (9339011, 2915, 0, 9339001, 'H3SR1', 300, 300, '2019-07-14 09:00:00'),
 (9339012, 2915, 0, 9339001, 'H3SR1', 200, 500, '2019-07-16 09:00:00');
-- 2019-07-15: a receipt 100 and one without purchase order 20 (the 7 is the next day's), a return -30,
-- an audited discount 8 and a fee bill of 5 deducted on invoice
INSERT INTO purchase_receive_order_job (id, company_id, is_deleted, supplier_code, receive_type, cost_with_tax_amt, receive_date) VALUES
 (9339021, 2915, 0, 'H3SR1', 1, 100, '2019-07-15 10:00:00'),
 (9339022, 2915, 0, 'H3SR1', 3, 20, '2019-07-15 11:00:00'),
 (9339023, 2915, 0, 'H3SR1', 1, 7, '2019-07-16 10:00:00');
INSERT INTO purchase_return_order_job (id, company_id, is_deleted, supplier_code, cost_with_tax_amt, return_date) VALUES
 (9339031, 2915, 0, 'H3SR1', -30, '2019-07-15 12:00:00');
INSERT INTO purchase_discount_order (id, company_id, is_deleted, supplier_code, status, discount_with_tax_amt, audit_time) VALUES
 (9339041, 2915, 0, 'H3SR1', 3, 8, '2019-07-15 13:00:00');
INSERT INTO ap_supplier_fee_bill (id, company_id, is_deleted, supplier_code, payment_method, bill_status, fee_amt, audit_time) VALUES
 (9339051, 2915, 0, 'H3SR1', 1, 2, 5, '2019-07-15 14:00:00');
-- sale lines: a sell line of the day due that day (113, 100 without tax), a pool line paid that day (56.5, 50),
-- and a sell line due on 07-01 still unpaid (10)
INSERT INTO fin_supplier_so_item (id, company_id, is_deleted, supplier_code, contract_type, sale_date, cost_with_tax_amt, cost_without_tax_amt,
 ap_date, pay_status, pay_time) VALUES
 (9339061, 2915, 0, 'H3SR1', 1, '2019-07-15 15:00:00', 113, 100, '2019-07-15 00:00:00', 1, NULL),
 (9339062, 2915, 0, 'H3SR1', 3, '2019-07-15 15:00:00', 56.5, 50, '2019-07-15 00:00:00', 3, '2019-07-15 16:00:00'),
 (9339063, 2915, 0, 'H3SR1', 1, '2019-07-01 15:00:00', 10, 8.85, '2019-07-01 00:00:00', 1, NULL);
-- a row of the day before stays; a stale row of the day is rebuilt
INSERT INTO rep_supplier_invoicing_d (id, company_id, is_deleted, end_date_str, supplier_code, balance) VALUES
 (9339071, 2915, 0, '2019-07-14', 'H3SR1', 300),
 (9339072, 2915, 0, '2019-07-15', 'H3SR1', 1);
