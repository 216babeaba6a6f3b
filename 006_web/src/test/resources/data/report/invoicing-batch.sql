DELETE FROM fin_batch_inventory_log WHERE merchant_id = 932701;
DELETE FROM fin_supplier_so_item WHERE supplier_code = 'G7-S1';
-- merchant 932701, warehouse 932721, product 932711: batch G7-B1 of supplier G7-S1 10 in on the 2nd for 100 and 3 sold
-- on the 4th (cost 30); batch G7-B2 of G7-S1 5 in on the 3rd for 60; batch G7-B3 of supplier G7-S2 2 in on the 3rd for 20
INSERT INTO fin_batch_inventory_log (id, company_id, merchant_id, merchant_name, warehouse_id, warehouse_code, warehouse_name, mp_id, mp_code,
 mp_name, batch_inventory_no, supplier_code, supplier_name, contract_type, bill_type, trade_time, begin_num, change_num, end_num,
 begin_with_tax_bc_amt, change_with_tax_bc_amt, end_with_tax_bc_amt, begin_without_tax_bc_amt, change_without_tax_bc_amt, end_without_tax_bc_amt) VALUES
 (9327011, 2915, 932701, 'Merchant G7', 932721, 'G7-W', 'Warehouse G7', 932711, 'G7-P1', 'Product G7', 'G7-B1', 'G7-S1', 'Supplier G7 1', 1, 'POI', '2020-03-02 10:00:00', 0, 10, 10, 0, 113, 113, 0, 100, 100),
 (9327012, 2915, 932701, 'Merchant G7', 932721, 'G7-W', 'Warehouse G7', 932711, 'G7-P1', 'Product G7', 'G7-B1', 'G7-S1', 'Supplier G7 1', 1, 'SDO', '2020-03-04 10:00:00', 10, -3, 7, 113, -33.9, 79.1, 100, -30, 70),
 (9327013, 2915, 932701, 'Merchant G7', 932721, 'G7-W', 'Warehouse G7', 932711, 'G7-P1', 'Product G7', 'G7-B2', 'G7-S1', 'Supplier G7 1', 1, 'POI', '2020-03-03 10:00:00', 0, 5, 5, 0, 67.8, 67.8, 0, 60, 60),
 (9327014, 2915, 932701, 'Merchant G7', 932721, 'G7-W', 'Warehouse G7', 932711, 'G7-P1', 'Product G7', 'G7-B3', 'G7-S2', 'Supplier G7 2', 1, 'POI', '2020-03-03 11:00:00', 0, 2, 2, 0, 22.6, 22.6, 0, 20, 20);
-- supplier G7-S1's sale lines in store G7-ST: a sell line (10 for 900, cost 600), a pool line (2 for 180, cost 150), a rent line (1 for 45)
INSERT INTO fin_supplier_so_item (id, company_id, order_code, order_type, store_code, supplier_code, contract_type, sale_date, sale_num,
 sale_tax_amt, sale_with_tax_amt, sale_without_tax_amt, cost_with_tax_amt, cost_without_tax_amt) VALUES
 (9327021, 2915, 'G7-SO-1', 1, 'G7-ST', 'G7-S1', 1, '2020-03-04 12:00:00', 10, 117, 1017, 900, 678, 600),
 (9327022, 2915, 'G7-SO-2', 1, 'G7-ST', 'G7-S1', 2, '2020-03-05 12:00:00', 2, 23.4, 203.4, 180, 169.5, 150),
 (9327023, 2915, 'G7-SO-3', 1, 'G7-ST', 'G7-S1', 4, '2020-03-06 12:00:00', 1, 5.85, 50.85, 45, 0, 0);
