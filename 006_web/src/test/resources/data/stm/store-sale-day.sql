DELETE FROM stm_store_sale_settlement WHERE merchant_id = 935001;
INSERT INTO stm_store_sale_settlement (id, company_id, merchant_id, trans_date, audit_status, product_total_amount, actual_receive_amount, tax_total_amount, excessive_amount, pos_receive_amount, audit_receive_amount) VALUES
 (9350001, 2915, 935001, '2020-06-01 00:00:00', 1, 10046, 9850, 1111, 0, 9850, 10046),
 (9350002, 2915, 935001, '2020-06-02 00:00:00', 2, 5000, 5000, 500, 0, 5000, 5000);
