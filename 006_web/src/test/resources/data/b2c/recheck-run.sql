INSERT INTO setting_check_rule (id, company_id, setting_code, setting_name, setting_type, business_type) VALUES (9550601, 2915, '210008', '京东', 1, '1');
INSERT INTO setting_store_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, rule_type, erp_flag, status, check_start_month, actual_check_code, erp_check_code) VALUES (9550601, 2915, '210008', '京东', 9550601, 'S9550601', 'H5京东店', 1, 'JD', 1, '2025-03-01', 'outOrderCode', 'platformOrderNumber');
INSERT INTO check_erp_bill_jd (id, company_id, platform_order_number, order_code, order_flag, bill_type, bill_amount, platform_code, platform_name, channel_code, channel_name, store_id, store_code, store_name, bill_date, bill_month, check_status) VALUES
 (9550601, 2915, 'H5-A', 'SO-H5-A', 'JD', 1, 100.00, '210008', '京东', '210008', '京东', 9550601, 'S9550601', 'H5京东店', '2025-03-05', '2025-03-01', 0),
 (9550602, 2915, 'H5-B', 'SO-H5-B', 'JD', 1, 50.00, '210008', '京东', '210008', '京东', 9550601, 'S9550601', 'H5京东店', '2025-03-05', '2025-03-01', 0),
 (9550603, 2915, 'H5-C', 'SO-H5-C', 'JD', 1, 30.00, '210008', '京东', '210008', '京东', 9550601, 'S9550601', 'H5京东店', '2025-03-05', '2025-03-01', 0);
INSERT INTO check_actual_bill_jd (id, company_id, order_code, out_order_code, bill_amount, income_amount, pay_amount, platform_code, platform_name, channel_code, channel_name, store_id, store_code, store_name, bill_date, bill_month, check_status) VALUES
 (9550601, 2915, 'SO-H5-A', 'H5-A', 100.00, 100.00, 0, '210008', '京东', '210008', '京东', 9550601, 'S9550601', 'H5京东店', '2025-03-05', '2025-03-01', 0),
 (9550602, 2915, 'SO-H5-B', 'H5-B', 45.00, 45.00, 0, '210008', '京东', '210008', '京东', 9550601, 'S9550601', 'H5京东店', '2025-03-05', '2025-03-01', 0),
 (9550604, 2915, 'SO-H5-D', 'H5-D', 20.00, 20.00, 0, '210008', '京东', '210008', '京东', 9550601, 'S9550601', 'H5京东店', '2025-03-05', '2025-03-01', 0);
