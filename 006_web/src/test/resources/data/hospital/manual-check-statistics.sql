INSERT INTO manual_check_task (id, company_id, is_deleted, task_name, task_type, task_status, start_time, end_time) VALUES (9440001, 2915, 0, 'S4T task', 1, 1, '2024-01-01 00:00:00', '2024-01-31 00:00:00');
INSERT INTO manual_check_task (id, company_id, is_deleted, task_name, task_type, task_status, start_time, end_time) VALUES (9440002, 2915, 0, 'S4T target', 1, 1, '2024-02-01 00:00:00', '2024-02-28 00:00:00');
INSERT INTO manual_check_task_detail (id, company_id, is_deleted, task_id, order_code, diff_type, order_check_status, operator_type, receivable_amount, practical_amount) VALUES (9440001, 2915, 0, 9440001, 'S4T1', 1, 1, 1, 100.00, 90.00);
INSERT INTO manual_check_task_detail (id, company_id, is_deleted, task_id, check_detail_record_id, diff_type, order_check_status, operator_type) VALUES (9440002, 2915, 0, 9440001, 9440001, 2, 1, 1);
INSERT INTO manual_check_task_detail (id, company_id, is_deleted, task_id, order_code, order_check_status, receivable_amount, practical_amount) VALUES (9440003, 2915, 0, 9440001, 'S4T2', 2, 50.00, 50.00);
INSERT INTO reconciliation_vue (id, company_id, is_deleted, task_id, order_code, account_receivable, actual_payment) VALUES (9440001, 2915, 0, 9440001, 'S4T1', 100.00, 90.00);
INSERT INTO reconciliation_vue (id, company_id, is_deleted, task_id, order_code, account_receivable, actual_payment) VALUES (9440002, 2915, 0, 9440001, 'S4T2', 50.00, 50.00);
INSERT INTO reconciliation_file (id, company_id, is_deleted, task_id, zfb_stream_no, pay_amount, income_amount) VALUES (9440001, 2915, 0, '9440001', 'S4TZ1', 7.00, 3.00);
