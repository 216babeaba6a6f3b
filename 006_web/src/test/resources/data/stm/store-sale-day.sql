DELETE FROM stm_store_sale_settlement WHERE merchant_id = 935001;
INSERT INTO stm_store_sale_settlement (id, company_id, merchant_id, trans_date, audit_status, product_total_amount, actual_receive_amount, tax_total_amount, excessive_amount, pos_receive_amount, audit_receive_amount) VALUES
 (9350001, 2915, 935001, '2020-06-01 00:00:00', 1, 10046, 9850, 1111, 0, 9850, 10046),
 (9350002, 2915, 935001, '2020-06-02 00:00:00', 2, 5000, 5000, 500, 0, 5000, 5000);
-- day report 9350001 has two payments entered (cash 100, card 50.5); its POS pays are cash 60 + 40 and card 50.5,
-- another day report's pay is not its own
DELETE FROM stm_store_receipt_detail WHERE settlement_day_report_id = 9350001;
DELETE FROM fin_sales_order_pay WHERE id BETWEEN 9350101 AND 9350109;
INSERT INTO stm_store_receipt_detail (id, company_id, is_deleted, settlement_day_report_id, merchant_id, pay_type_id, pay_pos_amount) VALUES
 (9350011, 2915, 0, 9350001, 935001, 1, 10000),
 (9350012, 2915, 0, 9350001, 935001, 2, 5050);
INSERT INTO fin_sales_order_pay (id, company_id, is_deleted, settlement_day_report_id, merchant_id, merchant_code, pay_type_id, pay_type_code, pay_type_name, pay_amount) VALUES
 (9350101, 2915, 0, 9350001, 935001, 'M935', 1, 'CASH', '现金', 6000),
 (9350102, 2915, 0, 9350001, 935001, 'M935', 1, 'CASH', '现金', 4000),
 (9350103, 2915, 0, 9350001, 935001, 'M935', 2, 'CARD', '银行卡', 5050),
 (9350104, 2915, 0, 9350002, 935001, 'M935', 1, 'CASH', '现金', 9900);
