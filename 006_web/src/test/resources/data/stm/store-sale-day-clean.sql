DELETE FROM stm_store_sale_settlement WHERE merchant_id = 935001;
