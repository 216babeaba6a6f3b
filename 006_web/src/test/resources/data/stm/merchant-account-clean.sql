DELETE FROM stm_merchant_account WHERE merchant_id IN (1002, 9360001);
