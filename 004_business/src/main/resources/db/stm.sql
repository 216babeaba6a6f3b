-- Schema, part "stm" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- BaseNotifyPO
CREATE TABLE IF NOT EXISTS base_notify (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmCommissionClearPO
CREATE TABLE IF NOT EXISTS stm_commission_clear (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    `so_item_id` BIGINT,
    `distributor_model` VARCHAR(255),
    `product_item_num` INT,
    `interests_val` DECIMAL(20,6),
    `distribution_commission_clear_code` VARCHAR(255),
    `distributor_id` BIGINT,
    `distributor_name` VARCHAR(255),
    `distributor_level` INT,
    `user_name` VARCHAR(255),
    `interests_type` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmCommissionReturnClear
CREATE TABLE IF NOT EXISTS stm_commission_return_clear (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    `return_id` BIGINT,
    `interests_val` DECIMAL(20,6),
    `distribution_commission_return_clear_code` VARCHAR(255),
    `distribution_commission_clear_code` VARCHAR(255),
    `distributor_model` VARCHAR(255),
    `distributor_id` BIGINT,
    `distributor_name` VARCHAR(255),
    `distributor_level` INT,
    `user_name` VARCHAR(255),
    `rule_code` VARCHAR(255),
    `interests_type` INT,
    `settlement_status` INT,
    `so_return_item_id` BIGINT,
    `return_status` INT,
    `refund_status` INT,
    `order_code` VARCHAR(255),
    `user_id` BIGINT,
    `product_item_num` INT,
    `return_product_item_num` INT,
    `merchant_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmCommissionSettlementPO
CREATE TABLE IF NOT EXISTS stm_commission_settlement (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmMerchantAccountPO
CREATE TABLE IF NOT EXISTS stm_merchant_account (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmMerchantSoStatementPO
CREATE TABLE IF NOT EXISTS stm_merchant_so_statement (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmRequisitionInfoPO
CREATE TABLE IF NOT EXISTS stm_requisition_info (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    `payment_order_code` VARCHAR(255),
    `wait_pay_amount` DECIMAL(20,6),
    `out_merchant_code` VARCHAR(255),
    `out_merchant_id` BIGINT,
    `out_merchant_name` VARCHAR(255),
    `out_root_merchant_id` BIGINT,
    `in_merchant_code` VARCHAR(255),
    `in_merchant_id` BIGINT,
    `in_merchant_name` VARCHAR(255),
    `in_merchant_type` INT,
    `in_root_merchant_id` BIGINT,
    `trade_tax_amount` BIGINT,
    `pay_status` INT,
    `order_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmSaleOrderPO
CREATE TABLE IF NOT EXISTS stm_sale_order (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmSaleOrderItemPO
CREATE TABLE IF NOT EXISTS stm_sale_order_item (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmSoItemPO
CREATE TABLE IF NOT EXISTS stm_so_item (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    `order_code` VARCHAR(255),
    `order_status` INT,
    `order_payment_confirm_date` DATETIME,
    `order_complete_date` DATETIME,
    `sys_source` VARCHAR(255),
    `mp_id` BIGINT,
    `mp_brand_id` BIGINT,
    `mp_brand_name` VARCHAR(255),
    `category_id` BIGINT,
    `category_name` VARCHAR(255),
    `user_id` BIGINT,
    `referral_code_theme_id` BIGINT,
    `referral_code` VARCHAR(255),
    `referral_code_bind_user_id` BIGINT,
    `distributor_id` BIGINT,
    `store_mp_id` BIGINT,
    `shopping_guider_id` BIGINT,
    `merchant_id` BIGINT,
    `store_id` BIGINT,
    `product_item_amount` DECIMAL(20,6),
    `amount_share_coupon` DECIMAL(20,6),
    `amount_share_promotion` DECIMAL(20,6),
    `amount_share_delivery_fee_accounting` DECIMAL(20,6),
    `product_item_currency` VARCHAR(255),
    `product_item_currency_rate` DECIMAL(20,6),
    `product_item_num` DECIMAL(20,6),
    `so_item_create_time` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmSoReturnItemPO
CREATE TABLE IF NOT EXISTS stm_so_return_item (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    `return_id` BIGINT,
    `so_item_id` BIGINT,
    `return_product_item_num` INT,
    `return_status` INT,
    `refund_status` INT,
    `order_code` VARCHAR(255),
    `user_id` BIGINT,
    `product_item_num` INT,
    `merchant_id` BIGINT,
    `so_return_actual_return_amount` DECIMAL(20,6),
    `so_return_apply_return_amount` DECIMAL(20,6),
    `sys_source` VARCHAR(255),
    `apply_return_amount` DECIMAL(20,6),
    `actual_return_amount` DECIMAL(20,6),
    `product_price_final` DECIMAL(20,6),
    `piecework_unit` VARCHAR(255),
    `product_total_amount` DECIMAL(20,6),
    `amount_share_actual_return` DECIMAL(20,6),
    `product_price_sale` DECIMAL(20,6),
    `buy_type` INT,
    `product_price_settle` DECIMAL(20,6),
    `code` VARCHAR(255),
    `ext_info` VARCHAR(255),
    `brand_name` VARCHAR(255),
    `brand_id` BIGINT,
    `third_merchant_product_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmStoreReceiptDetailPO
CREATE TABLE IF NOT EXISTS stm_store_receipt_detail (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    `settlement_day_report_id` BIGINT,
    `merchant_code` VARCHAR(255),
    `merchant_id` BIGINT,
    `pay_actual_amount` BIGINT,
    `pay_audit_amount` BIGINT,
    `pay_pos_amount` BIGINT,
    `pay_type_code` VARCHAR(255),
    `pay_type_name` VARCHAR(255),
    `pay_type_id` BIGINT,
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmStoreSaleSettlementPO
CREATE TABLE IF NOT EXISTS stm_store_sale_settlement (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    `audit_status` INT,
    `trans_date` DATETIME,
    `merchant_id` BIGINT,
    `proxy_tax_product_amount` BIGINT,
    `sell_tax_product_amount` BIGINT,
    `proxy_product_amount` BIGINT,
    `sell_product_amount` BIGINT,
    `review_pass_time` DATETIME,
    `product_total_amount` BIGINT,
    `actual_receive_amount` BIGINT,
    `tax_total_amount` BIGINT,
    `ly_product_amount` BIGINT,
    `zl_product_amount` BIGINT,
    `adjustment_amount` BIGINT,
    `excessive_amount` BIGINT,
    `give_up_cent_amount` BIGINT,
    `pos_receive_amount` BIGINT,
    `ly_tax_product_amount` BIGINT,
    `zl_tax_product_amount` BIGINT,
    `audit_receive_amount` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmSupplierSettlementPO
CREATE TABLE IF NOT EXISTS stm_supplier_settlement (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` BIGINT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `settlement_code` VARCHAR(255),
    `status` INT,
    `audit_username` VARCHAR(255),
    `audit_time` DATETIME,
    `payment_status` INT,
    `supplier_confirm_status` INT,
    `settlement_type` INT,
    `settle_obj_type` INT,
    `settle_obj_id` BIGINT,
    `settle_obj_code` VARCHAR(255),
    `settle_obj_name` VARCHAR(255),
    `currency_code` VARCHAR(255),
    `exchange_rate` DECIMAL(20,6),
    `supplier_code` VARCHAR(255),
    `supplier_name` VARCHAR(255),
    `merchant_id` BIGINT,
    `merchant_code` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `invoice_amt` DECIMAL(20,6),
    `chk_bill_with_tax_amt` DECIMAL(20,6),
    `settle_with_tax_amt` DECIMAL(20,6),
    `settle_tax_amt` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmSupplierSettlementRelationPO
CREATE TABLE IF NOT EXISTS stm_supplier_settlement_relation (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    `relation_type` INT,
    `relation_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StmSupplierSettlementStorePO
CREATE TABLE IF NOT EXISTS stm_supplier_settlement_store (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `version_no` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `server_ip` VARCHAR(255),
    `store_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
