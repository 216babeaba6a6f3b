DELETE FROM cash_out WHERE user_id = 1 AND account_no = 'G3-6222000099990001';
DELETE FROM distributor_receipt_channel WHERE id = 9133301;
INSERT INTO distributor_receipt_channel (id, company_id, is_deleted, is_default, type, user_id, account_no, account_name, bank_name) VALUES (9133301, 2915, 0, 1, 1, 1, 'G3-6222000099990001', 'admin', 'ICBC');
