DELETE FROM fin_stock_amount_adjust_product WHERE stock_amount_adjust_code LIKE 'H33-TZ%';
DELETE FROM fin_stock_amount_adjust_order WHERE stock_amount_adjust_code LIKE 'H33-TZ%';
DELETE FROM fin_inventory_mwa_cost WHERE merchant_id = 9340000001;
DELETE FROM fin_inventory_mwa_current WHERE merchant_id = 9340000001;
DELETE FROM fin_merchant_cost_accounting_config WHERE merchant_id IN (9340000001, 9340000002) OR id = 9340005;
DELETE FROM account_cycle_detail WHERE merchant_id = 9340000001;
INSERT INTO fin_merchant_cost_accounting_config (id, company_id, merchant_id, merchant_name, cost_accounting_method) VALUES
 (9340001, 2915, 9340000001, 'Merchant H33', 2), (9340002, 2915, 9340000002, 'Batch merchant H33', 1);
INSERT INTO account_cycle_detail (id, company_id, merchant_id, year, period, start_date, end_date, is_closed, is_execute) VALUES
 (9340003, 2915, 9340000001, 2026, 7, CURDATE() - INTERVAL 1 DAY, CURDATE() + INTERVAL 1 DAY, 0, 0);
-- 10 units worth 100 (10 a unit) on moving weighted average
INSERT INTO fin_inventory_mwa_current (id, company_id, merchant_id, warehouse_id, warehouse_code, mp_id, mp_code, cost_accounting_method, accounting_period, current_num, current_without_tax_bc_amt, current_cost_without_tax_unit_bc_amt) VALUES
 (9340004, 2915, 9340000001, 934201, 'H33-WH', 934101, 'H33-P1', 2, '2026-06', 10, 100, 10);
