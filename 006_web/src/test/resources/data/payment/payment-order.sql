DELETE FROM account_opr_log WHERE account_id = 9133501;
DELETE FROM account_info WHERE id = 9133501;
DELETE FROM cap_payment_order WHERE payee_id = 9133501;
INSERT INTO account_info (id, company_id, is_deleted, balance, frozen_balance, acct_status, entity_id, entity_type, account_type) VALUES (9133501, 2915, 0, 10000, 0, 1, 9133501, 4, 6);
