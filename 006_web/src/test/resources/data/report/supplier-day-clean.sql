DELETE FROM cap_supplier_account WHERE supplier_code = 'H3SR1';
DELETE FROM cap_supplier_account_log WHERE supplier_code = 'H3SR1';
DELETE FROM purchase_receive_order_job WHERE supplier_code = 'H3SR1';
DELETE FROM purchase_return_order_job WHERE supplier_code = 'H3SR1';
DELETE FROM purchase_discount_order WHERE supplier_code = 'H3SR1';
DELETE FROM fin_supplier_so_item WHERE supplier_code = 'H3SR1';
DELETE FROM ap_supplier_fee_bill WHERE supplier_code = 'H3SR1';
DELETE FROM rep_supplier_invoicing_d WHERE supplier_code = 'H3SR1';
