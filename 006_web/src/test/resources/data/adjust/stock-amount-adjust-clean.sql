DELETE FROM fin_stock_amount_adjust_product WHERE stock_amount_adjust_code LIKE 'H33-TZ%';
DELETE FROM fin_stock_amount_adjust_order WHERE stock_amount_adjust_code LIKE 'H33-TZ%';
DELETE FROM fin_inventory_mwa_cost WHERE merchant_id = 9340000001;
DELETE FROM fin_inventory_mwa_current WHERE merchant_id = 9340000001;
DELETE FROM fin_merchant_cost_accounting_config WHERE merchant_id IN (9340000001, 9340000002) OR id = 9340005;
DELETE FROM account_cycle_detail WHERE merchant_id = 9340000001;
