DELETE FROM fin_mq_invoke_log WHERE id BETWEEN 9370001 AND 9370099;
DELETE FROM fin_so WHERE order_code LIKE 'H33-SO%';
INSERT INTO fin_so (id, company_id, order_code, order_payment_type, order_status, is_leaf, merchant_id) VALUES
 (9370011, 2915, 'H33-SO1', 1, 1020, 1, 937001);
INSERT INTO fin_mq_invoke_log (id, company_id, topic, fin_status, request_data) VALUES
 (9370001, 2915, 'order_status_change', '1', '{"orderCode":"H33-SO1","orderStatus":"1020","operate":"20"}'),
 (9370002, 2915, 'order_status_change', '1', '{"orderCode":"H33-SO-UNKNOWN","orderStatus":"1020","operate":"20"}'),
 (9370003, 2915, 'order_return_status_change', '1', '{"orderCode":"H33-SO1","orderStatus":"1020","operate":"20"}');
