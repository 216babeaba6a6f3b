DELETE FROM fin_so WHERE order_code LIKE 'H33-FS%';
DELETE FROM fin_so_share_amount WHERE order_code LIKE 'H33-FS%';
DELETE FROM data_task WHERE file_name LIKE '销售报表%';
DELETE FROM fin_so_item WHERE order_code LIKE 'H33-FS%';
