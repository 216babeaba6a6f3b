-- Schema, part "adjust" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- FinStockAmountAdjustOrderPO
CREATE TABLE IF NOT EXISTS fin_stock_amount_adjust_order (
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
    `approval_status` INT,
    `stock_amount_adjust_code` VARCHAR(255),
    `merchant_id` BIGINT,
    `merchant_code` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `warehouse_id` BIGINT,
    `warehouse_code` VARCHAR(255),
    `warehouse_name` VARCHAR(255),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- FinStockAmountAdjustProductPO
CREATE TABLE IF NOT EXISTS fin_stock_amount_adjust_product (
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
    `stock_amount_adjust_code` VARCHAR(255),
    `mp_id` BIGINT,
    `mp_name` VARCHAR(255),
    `mp_spec` VARCHAR(255),
    `mp_measure_unit` VARCHAR(255),
    `brand_name` VARCHAR(255),
    `category_code` VARCHAR(255),
    `category_name` VARCHAR(255),
    `mp_code` VARCHAR(255),
    `fin_inventory_mwa_current_id` BIGINT,
    `current_stock_num` DECIMAL(20,6),
    `unit_price_before_adjust` DECIMAL(20,6),
    `amount_before_adjust` DECIMAL(20,6),
    `unit_price_after_adjust` DECIMAL(20,6),
    `amount_after_adjust` DECIMAL(20,6),
    `amount_deviation` DECIMAL(20,6),
    `remark` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
