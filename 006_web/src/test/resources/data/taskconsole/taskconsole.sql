DELETE FROM check_node WHERE id BETWEEN 9300001 AND 9300099;
DELETE FROM setting_store_rule WHERE id BETWEEN 9300001 AND 9300099;
INSERT INTO check_node (id, company_id, is_deleted, type, top_id, platform_code, node_code, node_name, status, start_time) VALUES (9300001, 2915, 0, 1, 0, 'H30P', 'all', 'all', 1, NOW());
INSERT INTO check_node (id, company_id, is_deleted, type, top_id, platform_code, node_code, node_name, status, start_time) VALUES (9300002, 2915, 0, 1, 9300001, 'H30P', 'pullFlow', 'pull flow', 2, NOW());
INSERT INTO check_node (id, company_id, is_deleted, type, top_id, platform_code, node_code, node_name, status, start_time) VALUES (9300003, 2915, 0, 1, 9300001, 'H30P', 'check', 'check', 1, NOW());
INSERT INTO setting_store_rule (id, company_id, is_deleted, channel_code, channel_name, store_id, store_name, rule_type, status) VALUES (9300001, 2915, 0, '210008', 'JD', 9300001, 'H30 store', 1, 1);
