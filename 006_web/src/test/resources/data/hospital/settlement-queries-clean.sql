DELETE FROM so_financial_statements WHERE id IN (9440011, 9440012);
DELETE FROM fin_merchant_product_settlement_item WHERE settlement_code = 'S4TSC1';
DELETE FROM fin_merchant_product_settlement WHERE settlement_code = 'S4TSC1';
DELETE FROM fin_merchant_product_settlement_rules WHERE id = 9440011;
