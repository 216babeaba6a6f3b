DELETE FROM fin_merchant_cost_accounting_config WHERE merchant_id = 932501;
DELETE FROM account_cycle_detail WHERE merchant_id = 932501;
DELETE FROM fin_inventory_mwa_cost WHERE merchant_id = 932501;
DELETE FROM fin_inventory_mwa_current WHERE merchant_id = 932501;
DELETE FROM fin_inventory_monthly_wa_cost WHERE merchant_id = 932501;
DELETE FROM fin_inventory_monthly_log WHERE merchant_id = 932501;
DELETE FROM fin_batch_inventory_summary_log WHERE merchant_id = 932501;
DELETE FROM rep_mp_invoicing_day WHERE merchant_id = 932501;
