DELETE FROM currency_type WHERE currency_code LIKE 'H3%';
DELETE FROM currency_exchange_rate WHERE id BETWEEN 9300001 AND 9300099;
INSERT INTO currency_type (id, company_id, is_deleted, currency_code, symbol, currency_name, currency_status, is_system, is_base_currency) VALUES (9300001, 9300, 0, 'H3A', 'h3a', 'H3 base', 1, 1, 1);
INSERT INTO currency_type (id, company_id, is_deleted, currency_code, symbol, currency_name, currency_status, is_system, is_base_currency) VALUES (9300002, 9300, 0, 'H3B', 'h3b', 'H3 foreign', 1, 0, 0);
INSERT INTO currency_type (id, company_id, is_deleted, currency_code, symbol, currency_name, currency_status, is_system, is_base_currency) VALUES (9300003, 9300, 0, 'H3C', 'h3c', 'H3 closed', 0, 0, 0);
INSERT INTO currency_exchange_rate (id, company_id, is_deleted, in_exchange_rate, out_exchange_rate, source_currency_code, target_currency_code, valide_date, is_history) VALUES (9300001, 9300, 0, 6.9, 7.0, 'H3A', 'H3B', '2024-01-01', 0);
INSERT INTO currency_exchange_rate (id, company_id, is_deleted, in_exchange_rate, out_exchange_rate, source_currency_code, target_currency_code, valide_date, is_history) VALUES (9300002, 9300, 0, 7.1, 7.2, 'H3A', 'H3B', '2024-03-01', 0);
