DELETE FROM fin_mq_invoke_log WHERE id BETWEEN 9370001 AND 9370099;
DELETE FROM fin_so WHERE order_code LIKE 'H33-SO%';
DELETE FROM fin_so_item WHERE order_code LIKE 'H33-SO%';
DELETE FROM fin_so_rebate WHERE order_code LIKE 'H33-SO%';
DELETE FROM stm_so_item WHERE order_code LIKE 'H33-SO%';
DELETE FROM fin_so WHERE id = 9370013;
DELETE FROM ar_offline_so WHERE order_code = 'SO240103000003';
INSERT INTO fin_so (id, company_id, order_code, order_payment_type, order_status, is_leaf, merchant_id) VALUES
 (9370011, 2915, 'H33-SO1', 1, 1020, 1, 937001),
 (9370012, 2915, 'H33-SO2', 1, 1030, 1, 937001);
INSERT INTO fin_so (id, company_id, order_code, order_type, order_payment_type, order_status, is_leaf, merchant_id, product_amount, order_amount) VALUES
 (9370013, 2915, 'SO240103000003', 1, 2, 1020, 1, 937001, 12.75, 12.75);
INSERT INTO fin_so_item (id, company_id, order_code, mp_id, merchant_id, store_id, product_item_amount, product_item_num) VALUES
 (9370021, 2915, 'H33-SO2', 937101, 937001, 937201, 30.00, 3),
 (9370022, 2915, 'H33-SO2', 937102, 937001, 937201, 12.00, 1);
INSERT INTO fin_so_rebate (id, company_id, order_code, rebate_type, rebate_event_id, rebate_code, rebate_user_id) VALUES
 (9370031, 2915, 'H33-SO2', 1, 937301, 'H33-REF', 937401);
INSERT INTO fin_mq_invoke_log (id, company_id, topic, fin_status, request_data) VALUES
 (9370001, 2915, 'order_status_change', '1', '{"orderCode":"H33-SO1","orderStatus":"1020","operate":"20"}'),
 (9370002, 2915, 'order_status_change', '1', '{"orderCode":"H33-SO-UNKNOWN","orderStatus":"1020","operate":"20"}'),
 (9370006, 2915, 'order_status_change', '1', '{"orderCode":"H33-SO2","orderStatus":"1030","operate":"20"}'),
 (9370007, 2915, 'order_status_change', '1', '{"orderCode":"SO240103000003","orderStatus":"1020","operate":"20"}'),
 (9370003, 2915, 'order_return_status_change', '1', '{"orderCode":"H33-SO1","orderStatus":"1020","operate":"20"}');
