DELETE FROM account_opr_log WHERE account_id = 9133501;
DELETE FROM account_info WHERE id = 9133501;
DELETE FROM cap_payment_order WHERE payee_id = 9133501;
