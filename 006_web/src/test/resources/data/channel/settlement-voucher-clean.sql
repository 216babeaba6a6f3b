DELETE FROM channel_settlement_bill_jd WHERE store_id IN (9551001, 9551002);
DELETE FROM channel_bookkeeping_jd WHERE store_id IN (9551001, 9551002);
DELETE FROM sys_config_log WHERE ref_id IN (9551001, 9551002, 9551003, 9551004, 9551005);
DELETE FROM company_bookkeeping_base_rule WHERE id = 1;
