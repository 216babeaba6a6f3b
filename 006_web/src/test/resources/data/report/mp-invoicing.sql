DELETE FROM fin_merchant_cost_accounting_config WHERE merchant_id = 932501;
DELETE FROM account_cycle_detail WHERE merchant_id = 932501;
DELETE FROM fin_inventory_mwa_cost WHERE merchant_id = 932501;
DELETE FROM fin_inventory_mwa_current WHERE merchant_id = 932501;
DELETE FROM fin_inventory_monthly_wa_cost WHERE merchant_id = 932501;
DELETE FROM fin_inventory_monthly_log WHERE merchant_id = 932501;
DELETE FROM fin_batch_inventory_summary_log WHERE merchant_id = 932501;
DELETE FROM rep_mp_invoicing_day WHERE merchant_id IN (932501, 932502);
INSERT INTO fin_merchant_cost_accounting_config (id, company_id, is_deleted, merchant_id, merchant_code, merchant_name, cost_accounting_method) VALUES
 (9325001, 2915, 0, 932501, 'G5-M', 'Merchant G5', 3);
-- March 2020 is the merchant's open cycle, its reports not built yet
INSERT INTO account_cycle_detail (id, company_id, merchant_id, year, period, start_date, end_date, is_closed, is_execute) VALUES
 (9325002, 2915, 932501, 2020, 3, '2020-03-01', '2020-03-31', 0, 0);
-- product 932511 in warehouse 932521: 10 in for 100 on the 2nd, 30 in for 500 on the 5th, 20 sold on the 10th
INSERT INTO fin_inventory_mwa_cost (id, company_id, create_time, merchant_id, merchant_name, warehouse_id, warehouse_code, mp_id, mp_code, mp_name,
 accounting_period, bill_code, bill_type, business_code, in_num, in_without_tax_bc_amt, out_num) VALUES
 (9325011, 2915, '2020-03-02 10:00:00', 932501, 'Merchant G5', 932521, 'G5-W', 932511, 'G5-P1', 'Product G5', '2020-03', 'G5-PO-1', 'POI', 'POI', 10, 100, 0),
 (9325012, 2915, '2020-03-05 10:00:00', 932501, 'Merchant G5', 932521, 'G5-W', 932511, 'G5-P1', 'Product G5', '2020-03', 'G5-PO-2', 'POI', 'POI', 30, 500, 0),
 (9325013, 2915, '2020-03-10 10:00:00', 932501, 'Merchant G5', 932521, 'G5-W', 932511, 'G5-P1', 'Product G5', '2020-03', 'G5-SO-1', 'SDO', 'SDO', 0, 0, 20);
-- another merchant's product, already in the report
INSERT INTO rep_mp_invoicing_day (id, company_id, is_deleted, merchant_id, warehouse_id, mp_id, mp_code, report_date, change_count, end_count) VALUES
 (9325021, 2915, 0, 932502, 932522, 932512, 'G5-P2', '2020-03-05', 1, 1);
