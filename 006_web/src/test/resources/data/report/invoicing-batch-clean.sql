DELETE FROM fin_batch_inventory_log WHERE merchant_id = 932701;
DELETE FROM fin_supplier_so_item WHERE supplier_code = 'G7-S1';
