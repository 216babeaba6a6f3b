DELETE FROM fin_mq_invoke_log WHERE id BETWEEN 9370001 AND 9370099;
DELETE FROM fin_so WHERE order_code LIKE 'H33-SO%';
DELETE FROM fin_so_item WHERE order_code LIKE 'H33-SO%';
DELETE FROM fin_so_rebate WHERE order_code LIKE 'H33-SO%';
DELETE FROM stm_so_item WHERE order_code LIKE 'H33-SO%';
DELETE FROM fin_so WHERE id = 9370013;
DELETE FROM ar_offline_so WHERE order_code = 'SO240103000003';
