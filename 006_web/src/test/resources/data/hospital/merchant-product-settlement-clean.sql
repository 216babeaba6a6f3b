DELETE FROM fin_merchant_product_settlement_item WHERE settlement_code IN (SELECT settlement_code FROM fin_merchant_product_settlement WHERE cycle_start_time IN ('2019-04-01 00:00:00', '2019-04-03 00:00:00'));
DELETE FROM fin_merchant_product_settlement_item WHERE id BETWEEN 9963101 AND 9963199;
DELETE FROM fin_merchant_product_settlement WHERE cycle_start_time IN ('2019-04-01 00:00:00', '2019-04-03 00:00:00');
DELETE FROM fin_so_return_item WHERE id BETWEEN 9963200 AND 9963299;
DELETE FROM fin_so_return WHERE id BETWEEN 9963200 AND 9963299;
DELETE FROM fin_so_item WHERE id BETWEEN 9963200 AND 9963299;
DELETE FROM fin_so WHERE id BETWEEN 9963200 AND 9963299;
DELETE FROM fin_ouser_org_info WHERE id BETWEEN 9963200 AND 9963299;
