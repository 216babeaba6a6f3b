DELETE FROM fin_merchant_cost_accounting_config WHERE merchant_id = 932601;
DELETE FROM account_cycle_detail WHERE merchant_id = 932601;
DELETE FROM fin_inventory_mwa_cost WHERE merchant_id = 932601;
DELETE FROM fin_inventory_mwa_current WHERE merchant_id = 932601;
DELETE FROM fin_inventory_monthly_wa_cost WHERE merchant_id = 932601;
DELETE FROM fin_inventory_monthly_log WHERE merchant_id = 932601;
DELETE FROM fin_batch_inventory_summary_log WHERE merchant_id = 932601;
DELETE FROM rep_mp_invoicing_day WHERE merchant_id = 932601;
DELETE FROM rep_category_invoicing_day WHERE merchant_id = 932601;
DELETE FROM rep_merchant_invoicing_day WHERE merchant_id = 932601;
INSERT INTO fin_merchant_cost_accounting_config (id, company_id, is_deleted, merchant_id, merchant_code, merchant_name, cost_accounting_method) VALUES
 (9326001, 2915, 0, 932601, 'G6-M', 'Merchant G6', 3);
-- March 2020 is the merchant's open cycle, its reports not built yet
INSERT INTO account_cycle_detail (id, company_id, merchant_id, year, period, start_date, end_date, is_closed, is_execute) VALUES
 (9326002, 2915, 932601, 2020, 3, '2020-03-01', '2020-03-31', 0, 0);
-- warehouse 932621, category G6-C1: product 932611 10 in for 100 on the 2nd, product 932612 5 in for 50 on the 5th,
-- 4 of product 932611 sold on the 10th; category G6-C2: product 932613 2 in for 30 on the 5th
INSERT INTO fin_inventory_mwa_cost (id, company_id, create_time, merchant_id, merchant_name, warehouse_id, warehouse_code, warehouse_name,
 mp_id, mp_code, mp_name, first_category_code, first_category_name, bc_currency_code, accounting_period, bill_code, bill_type, business_code,
 in_num, in_without_tax_bc_amt, in_with_tax_bc_amt, out_num) VALUES
 (9326011, 2915, '2020-03-02 10:00:00', 932601, 'Merchant G6', 932621, 'G6-W', 'Warehouse G6', 932611, 'G6-P1', 'Product G6 1', 'G6-C1', 'Category G6 1', 'CNY', '2020-03', 'G6-PO-1', 'POI', 'POI', 10, 100, 113, 0),
 (9326012, 2915, '2020-03-05 10:00:00', 932601, 'Merchant G6', 932621, 'G6-W', 'Warehouse G6', 932612, 'G6-P2', 'Product G6 2', 'G6-C1', 'Category G6 1', 'CNY', '2020-03', 'G6-PO-2', 'POI', 'POI', 5, 50, 56.5, 0),
 (9326013, 2915, '2020-03-05 11:00:00', 932601, 'Merchant G6', 932621, 'G6-W', 'Warehouse G6', 932613, 'G6-P3', 'Product G6 3', 'G6-C2', 'Category G6 2', 'CNY', '2020-03', 'G6-PO-3', 'POI', 'POI', 2, 30, 33.9, 0),
 (9326014, 2915, '2020-03-10 10:00:00', 932601, 'Merchant G6', 932621, 'G6-W', 'Warehouse G6', 932611, 'G6-P1', 'Product G6 1', 'G6-C1', 'Category G6 1', 'CNY', '2020-03', 'G6-SO-1', 'SDO', 'SDO', 0, 0, 0, 4);
