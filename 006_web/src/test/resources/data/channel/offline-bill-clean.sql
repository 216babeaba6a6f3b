DELETE FROM channel_check_rule WHERE id = 9350301;
DELETE FROM channel_check_rule_detail WHERE rule_id = 9350301;
DELETE FROM channel_import_batch_jd WHERE store_id = 9350301;
DELETE FROM channel_actual_flow_import_jd WHERE store_id = 9350301;
DELETE FROM channel_import_actual_flow_jd WHERE store_id = 9350301;
DELETE FROM channel_offline_actual_bill WHERE ref_id IN (9350321, 9350322);
