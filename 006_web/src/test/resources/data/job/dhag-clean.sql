DELETE FROM oms_so_item WHERE id BETWEEN 9360011 AND 9360019;
DELETE FROM baoxian_payment_record WHERE id BETWEEN 9360001 AND 9360099;
DELETE FROM baoxian_dhag_claim_statistics_monthly WHERE bill_month = '2001-02-01 00:00:00';
DELETE FROM baoxian_dhag_insured_order_monthly WHERE bill_month = '2001-02-01 00:00:00';
DELETE FROM baoxian_dhag_claim_settlement_monthly WHERE bill_month = '2001-02-01 00:00:00';
DELETE FROM check_node WHERE type = 4;
