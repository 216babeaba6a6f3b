INSERT INTO fin_so (id, company_id, order_code, order_payment_type, order_status, is_leaf, merchant_id) VALUES
 (9963001, 2915, 'X2-SO1', 1, 1999, 1, 996301),
 (9963002, 2915, 'X2-SO2', 2, 1999, 1, 996301);
INSERT INTO fin_so_return (id, company_id, is_deleted, order_code, user_id, merchant_id, return_status, refund_status, actual_return_amount, apply_return_amount, return_code) VALUES
 (9963011, 2915, 0, 'X2-SO1', 77, 996301, 4099, 3, 10.00, 10.00, 'X2-R1');
INSERT INTO fin_so_return_item (id, company_id, is_deleted, return_id, product_item_num, return_product_item_num, so_item_id, code) VALUES
 (9963021, 2915, 0, 9963011, 3, 1, 9963031, 'X2-P1');
INSERT INTO stm_commission_clear (id, company_id, is_deleted, so_item_id, distributor_model, product_item_num, interests_val, distribution_commission_clear_code, distributor_id, distributor_name, distributor_level, user_name, interests_type) VALUES
 (9963041, 2915, 0, 9963031, 1, 3, 10.00, 'X2-CC1', 501, 'X2 distributor', 1, 'x2user', 1);
INSERT INTO fin_mq_invoke_log (id, company_id, topic, fin_status, request_data) VALUES
 (9963001, 2915, 'return_status_change', '1', '{"id":9963011,"orderCode":"X2-SO1","returnStatus":"4099","operate":"20"}'),
 (9963002, 2915, 'return_status_change', '1', '{"id":9963012,"orderCode":"X2-SO2","returnStatus":"4010","operate":"20"}'),
 (9963003, 2915, 'return_status_change', '1', '{"id":9963013,"orderCode":"X2-SO1","returnStatus":"4010","operate":"20"}'),
 (9963004, 2915, 'return_status_change', '1', '{"id":9963014,"orderCode":"X2-SO-UNKNOWN","returnStatus":"4099","operate":"20"}');
