DELETE FROM reconciliation_vue WHERE order_code LIKE 'H34-%';
DELETE FROM so_financial_statements WHERE order_code LIKE 'H34-%';
DELETE FROM reconciliation_result WHERE order_code LIKE 'H34-%';
DELETE FROM reconciliation_account_adjustment WHERE order_code LIKE 'H34-%';
DELETE FROM reconciliation_commission_rate WHERE channel_code = 'H34CH';
DELETE FROM reconciliation_commission_rate_log WHERE before_rate_value = 0.00634 AND after_rate_value = 0.00534;
