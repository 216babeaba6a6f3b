DELETE FROM cash_out WHERE user_id = 1 AND account_no = 'G3-6222000099990001';
DELETE FROM distributor_receipt_channel WHERE id = 9133301;
