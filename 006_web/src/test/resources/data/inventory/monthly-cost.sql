DELETE FROM fin_merchant_cost_accounting_config WHERE merchant_id IN (932001, 932002);
DELETE FROM account_cycle_detail WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_inventory_mwa_cost WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_inventory_mwa_current WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_inventory_monthly_wa_cost WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_inventory_monthly_log WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_warehouse_inventory_log WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_so_return WHERE return_code = 'H33-RI-M';
-- March 2020 is the open cycle of both merchants; 932002's February failed
INSERT INTO account_cycle_detail (id, company_id, merchant_id, year, period, start_date, end_date, is_closed, is_execute) VALUES
 (9320001, 2915, 932001, 2020, 3, '2020-03-01', '2020-03-31', 0, 1),
 (9320002, 2915, 932002, 2020, 3, '2020-03-01', '2020-03-31', 0, 1);
INSERT INTO fin_inventory_monthly_log (id, company_id, merchant_id, month, status, error_msg) VALUES (9320003, 2915, 932002, '2020-02', 3, 'H33 failed');
-- March costs of product 932101 in warehouse 932201: 10 in for 100, 30 in for 500, 20 out
INSERT INTO fin_inventory_mwa_cost (id, company_id, create_time, merchant_id, warehouse_id, mp_id, mp_code, accounting_period, bill_code, bill_type, business_code, in_num, in_without_tax_bc_amt, out_num) VALUES
 (9320011, 2915, '2020-03-02 10:00:00', 932001, 932201, 932101, 'H33-P1', '2020-03', 'H33-PO-1', 'POI', 'POI', 10, 100, 0),
 (9320012, 2915, '2020-03-05 10:00:00', 932001, 932201, 932101, 'H33-P1', '2020-03', 'H33-PO-2', 'POI', 'POI', 30, 500, 0),
 (9320013, 2915, '2020-03-10 10:00:00', 932001, 932201, 932101, 'H33-P1', '2020-03', 'H33-SO-1', 'SDO', 'SDO', 0, 0, 20),
 (9320014, 2915, '2020-03-02 10:00:00', 932002, 932201, 932101, 'H33-P1', '2020-03', 'H33-PO-3', 'POI', 'POI', 5, 50, 0);
