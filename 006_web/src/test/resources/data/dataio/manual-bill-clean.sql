DELETE FROM so_financial_statements WHERE id BETWEEN 9360901 AND 9360909;
DELETE FROM reconciliation_account_adjustment WHERE order_code LIKE 'MB936-%';
DELETE FROM data_task WHERE task_type = 'manualBillImport' AND file_name = 'h36-manual-bill.xlsx';
