DELETE FROM fin_warehouse_inventory_log WHERE merchant_id = 933001;
DELETE FROM fin_batch_inventory WHERE merchant_id = 933001;
DELETE FROM fin_batch_inventory_log WHERE merchant_id IN (933001, 933002);
DELETE FROM purchase_receive_order_job WHERE receive_code LIKE 'H33-R%';
DELETE FROM purchase_receive_product_job WHERE receive_code LIKE 'H33-R%';
DELETE FROM purchase_return_order_job WHERE return_code LIKE 'H33-RT%';
DELETE FROM purchase_return_product_job WHERE return_code LIKE 'H33-RT%';
DELETE FROM purchase_change_product WHERE change_code LIKE 'H33-CO%';
DELETE FROM fin_so_return WHERE return_code = 'H33-RI1';
INSERT INTO purchase_receive_order_job (id, company_id, receive_code, supplier_code, supplier_name, receive_merchant_id, receive_merchant_code, receive_merchant_name, currency_code, exchange_rate) VALUES (9330001, 2915, 'H33-R1', 'H33-S1', 'Supplier H33', 933001, 'H33-M', 'Merchant H33', 'CNY', 1);
INSERT INTO purchase_receive_product_job (id, company_id, receive_code, mp_id, mp_code, mp_name, storage_count, cost_without_tax_unit_amt, cost_with_tax_unit_amt, cost_tax_rate, cost_without_tax_amt, cost_with_tax_amt) VALUES (9330002, 2915, 'H33-R1', 933101, 'H33-P1', 'Product H33', 10, 10, 11.3, 0.13, 100, 113);
INSERT INTO purchase_return_order_job (id, company_id, return_code, receive_code, supplier_code, currency_code, exchange_rate) VALUES (9330003, 2915, 'H33-RT1', 'H33-R2', 'H33-S1', 'CNY', 1);
INSERT INTO purchase_return_product_job (id, company_id, return_code, mp_id, mp_code, return_count) VALUES (9330004, 2915, 'H33-RT1', 933102, 'H33-P2', 6);
-- stock of product 933102 in warehouse H33-WH: the receipt's own batch (3 left) and two other batches, the older one first
INSERT INTO fin_batch_inventory (id, company_id, create_time, inventory_sum_flag, batch_inventory_no, merchant_id, warehouse_id, warehouse_code, mp_id, bill_code, end_num, cost_with_tax_unit_amt, cost_without_tax_unit_amt, cost_with_tax_unit_bc_amt, cost_without_tax_unit_bc_amt, end_with_tax_bc_amt, end_without_tax_bc_amt, end_tax_bc_amt) VALUES
 (9330011, 2915, '2020-01-03 00:00:00', 2, 'H33-B-R2', 933001, 933201, 'H33-WH', 933102, 'H33-R2', 3, 11.3, 10, 11.3, 10, 33.9, 30, 3.9),
 (9330012, 2915, '2020-01-01 00:00:00', 2, 'H33-B-OLD', 933001, 933201, 'H33-WH', 933102, 'H33-X1', 4, 22.6, 20, 22.6, 20, 90.4, 80, 10.4),
 (9330013, 2915, '2020-01-02 00:00:00', 2, 'H33-B-NEW', 933001, 933201, 'H33-WH', 933102, 'H33-X2', 5, 33.9, 30, 33.9, 30, 169.5, 150, 19.5),
 (9330014, 2915, '2020-01-03 00:00:00', 1, 'H33-B-R2', 933001, NULL, NULL, 933102, 'H33-R2', 3, 11.3, 10, 11.3, 10, 33.9, 30, 3.9),
 (9330015, 2915, '2020-01-01 00:00:00', 1, 'H33-B-OLD', 933001, NULL, NULL, 933102, 'H33-X1', 4, 22.6, 20, 22.6, 20, 90.4, 80, 10.4);
INSERT INTO fin_batch_inventory_log (id, company_id, trade_time, batch_inventory_id, batch_inventory_no, merchant_id, warehouse_id, warehouse_code, mp_id, bill_code, business_code, turnover_type, create_src_type, begin_num, change_num, end_num) VALUES
 (9330021, 2915, '2020-01-03 00:00:00', 9330011, 'H33-B-R2', 933001, 933201, 'H33-WH', 933102, 'H33-R2', 'POI', 1, 1, 0, 3, 3);
