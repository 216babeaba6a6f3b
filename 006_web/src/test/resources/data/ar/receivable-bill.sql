DELETE FROM currency_type WHERE id = 9320001;
INSERT INTO currency_type (id, company_id, is_deleted, currency_code, symbol, currency_name, currency_status, is_base_currency) VALUES (9320001, 2915, 0, 'CNY', '¥', '人民币', 1, 1);
DELETE FROM ar_merchant_bill WHERE id IN (9320501, 9320502);
INSERT INTO ar_merchant_bill (id, company_id, is_deleted, bill_code, bill_type, party_id, party_code, party_name, party_type, status, receipt_status, receivable_amt, receipt_amt, merchant_id, merchant_code, merchant_name, currency_code) VALUES (9320501, 2915, 0, 'H32RB-1', 1, 9320, 'H32-CUS', '客户', 1, 3, 1, 50.00, 0, 9320, 'H32-M', '商家', 'CNY');
INSERT INTO ar_merchant_bill (id, company_id, is_deleted, bill_code, bill_type, party_id, party_code, party_name, party_type, status, receipt_status, receivable_amt, receipt_amt, merchant_id, merchant_code, merchant_name, currency_code) VALUES (9320502, 2915, 0, 'H32RB-2', 1, 9320, 'H32-CUS', '客户', 1, 0, 1, 10.00, 0, 9320, 'H32-M', '商家', 'CNY');
