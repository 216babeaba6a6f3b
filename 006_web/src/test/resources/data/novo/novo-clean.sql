DELETE FROM novo_settlement_bill WHERE store_id = 936003;
DELETE FROM novo_settlement_bill_detail WHERE store_id = 936003;
DELETE FROM sys_config_log WHERE ref_id = 9360601;
DELETE FROM check_node WHERE type = 5;
