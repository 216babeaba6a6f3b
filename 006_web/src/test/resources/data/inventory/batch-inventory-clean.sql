DELETE FROM fin_warehouse_inventory_log WHERE merchant_id = 933001;
DELETE FROM fin_batch_inventory WHERE merchant_id = 933001;
DELETE FROM fin_batch_inventory_log WHERE merchant_id IN (933001, 933002);
DELETE FROM purchase_receive_order_job WHERE receive_code LIKE 'H33-R%';
DELETE FROM purchase_receive_product_job WHERE receive_code LIKE 'H33-R%';
DELETE FROM purchase_return_order_job WHERE return_code LIKE 'H33-RT%';
DELETE FROM purchase_return_product_job WHERE return_code LIKE 'H33-RT%';
DELETE FROM purchase_change_product WHERE change_code LIKE 'H33-CO%';
DELETE FROM fin_so_return WHERE return_code = 'H33-RI1';
