DELETE FROM oms_so_item WHERE id BETWEEN 9360511 AND 9360519;
DELETE FROM baoxian_payment_record WHERE id BETWEEN 9360501 AND 9360599;
DELETE FROM baoxian_dhag_claim_statistics_monthly WHERE bill_month = '2001-05-01 00:00:00';
DELETE FROM baoxian_dhag_insured_order_monthly WHERE bill_month = '2001-05-01 00:00:00';
DELETE FROM baoxian_dhag_claim_settlement_monthly WHERE bill_month = '2001-05-01 00:00:00';
DELETE FROM sys_config_log WHERE ref_id = 9360401;
DELETE FROM check_node WHERE type = 4;
