DELETE FROM currency_type WHERE id = 9320001;
INSERT INTO currency_type (id, company_id, is_deleted, currency_code, symbol, currency_name, currency_status, is_base_currency) VALUES (9320001, 2915, 0, 'CNY', '¥', '人民币', 1, 1);
