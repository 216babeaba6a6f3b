DELETE FROM fin_merchant_cost_accounting_config WHERE merchant_id IN (932001, 932002);
DELETE FROM account_cycle_detail WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_inventory_mwa_cost WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_inventory_mwa_current WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_inventory_monthly_wa_cost WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_inventory_monthly_log WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_warehouse_inventory_log WHERE merchant_id IN (932001, 932002);
DELETE FROM fin_so_return WHERE return_code = 'H33-RI-M';
