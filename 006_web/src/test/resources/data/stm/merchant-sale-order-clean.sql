DELETE FROM stm_sale_order WHERE id BETWEEN 9360201 AND 9360299;
DELETE FROM stm_merchant_so_statement WHERE merchant_id = 1002;
