-- Schema, part "customer" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- ContractPO
CREATE TABLE IF NOT EXISTS contract (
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
    `contract_type` INT,
    `merchant_id` BIGINT,
    `merchant_code` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `customer_id` BIGINT,
    `customer_code` VARCHAR(255),
    `customer_name` VARCHAR(255),
    `customer_type` BIGINT,
    `contract_status` INT,
    `is_change` INT,
    `is_valid` INT,
    `is_return` INT,
    `is_pause` INT,
    `contract_code` VARCHAR(255),
    `currency_code` VARCHAR(255),
    `payment_method` VARCHAR(255),
    `payment_channel` INT,
    `distribution_channel` VARCHAR(255),
    `trade_method` VARCHAR(255),
    `delivery_mode` VARCHAR(255),
    `delivery_port` VARCHAR(255),
    `receive_port` VARCHAR(255),
    `effective_time` DATETIME,
    `expire_time` DATETIME,
    `old_contract_id` BIGINT,
    `period_payment_method` TINYINT(1),
    `payment_period_type` INT,
    `payment_period_day` INT,
    `old_contract_code` VARCHAR(255),
    `is_foreign_trade` INT,
    `contract_change_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ContractAttachPO
CREATE TABLE IF NOT EXISTS contract_attach (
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
    `contract_id` BIGINT,
    `old_contract_id` BIGINT,
    `new_contract_id` BIGINT,
    `contract_code` VARCHAR(255),
    `attach_name` VARCHAR(255),
    `attach_path` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ContractCategoryPO
CREATE TABLE IF NOT EXISTS contract_category (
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
    `category_code` VARCHAR(255),
    `category_name` VARCHAR(255),
    `contract_id` BIGINT,
    `contract_code` VARCHAR(255),
    `old_contract_id` BIGINT,
    `new_contract_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ContractContactPO
CREATE TABLE IF NOT EXISTS contract_contact (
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
    `contract_id` BIGINT,
    `old_contract_id` BIGINT,
    `new_contract_id` BIGINT,
    `contract_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ContractFeePO
CREATE TABLE IF NOT EXISTS contract_fee (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `update_time` DATETIME,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `contract_id` BIGINT,
    `new_contract_id` BIGINT,
    `old_contract_id` BIGINT,
    `contract_code` VARCHAR(255),
    `fee_type_id` VARCHAR(255),
    `fee_type_code` VARCHAR(255),
    `fee_type_name` VARCHAR(255),
    `fee_amount` BIGINT,
    `create_fee_bill_type` INT,
    `is_guarantee` INT,
    `deduction_rate` DECIMAL(20,6),
    `fee_calculate_rule_detail` TEXT,
    `count_type` INT,
    `count_standard` INT,
    `guarantee_amount` DECIMAL(20,6),
    `audit_type` INT,
    `count_period` INT,
    `remark` TEXT,
    `start_item` BIGINT,
    `items_per_page` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ContractFeeTermImportPO
CREATE TABLE IF NOT EXISTS contract_fee_term_import (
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

-- ContractGoodsImportPO
CREATE TABLE IF NOT EXISTS contract_goods_import (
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

-- ContractImportPO
CREATE TABLE IF NOT EXISTS contract_import (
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

-- ContractPriceAdjustPO
CREATE TABLE IF NOT EXISTS contract_price_adjust (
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
    `adjust_code` VARCHAR(255),
    `status` INT,
    `audit_time` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ContractPriceAdjustDetailPO
CREATE TABLE IF NOT EXISTS contract_price_adjust_detail (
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
    `supplier_code` VARCHAR(255),
    `supplier_name` VARCHAR(255),
    `adjust_code` VARCHAR(255),
    `contract_id` BIGINT,
    `mp_id` BIGINT,
    `sale_tax_rate` DECIMAL(20,6),
    `sale_without_tax_unit_amt` DECIMAL(20,6),
    `sale_with_tax_unit_amt` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ContractProductPO
CREATE TABLE IF NOT EXISTS contract_product (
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
    `contract_id` BIGINT,
    `old_contract_id` BIGINT,
    `new_contract_id` BIGINT,
    `settle_type` INT,
    `cost_tax_rate` DECIMAL(20,6),
    `cost_with_tax_unit_amt` DECIMAL(20,6),
    `contract_code` VARCHAR(255),
    `mp_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ContractProductPricePO
CREATE TABLE IF NOT EXISTS contract_product_price (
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
    `contract_id` BIGINT,
    `contract_code` VARCHAR(255),
    `merchant_id` BIGINT,
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `mp_id` BIGINT,
    `mp_code` VARCHAR(255),
    `currency_code` VARCHAR(255),
    `cost_tax_rate` DECIMAL(20,6),
    `cost_with_tax_unit_amt` DECIMAL(20,6),
    `cost_without_tax_unit_amt` DECIMAL(20,6),
    `sale_tax_rate` DECIMAL(20,6),
    `sale_without_tax_unit_amt` DECIMAL(20,6),
    `sale_with_tax_unit_amt` DECIMAL(20,6),
    `effective_time` DATETIME,
    `expire_time` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ContractStorePO
CREATE TABLE IF NOT EXISTS contract_store (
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
    `contract_id` BIGINT,
    `old_contract_id` BIGINT,
    `new_contract_id` BIGINT,
    `contract_code` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ContractTemplatePO
CREATE TABLE IF NOT EXISTS contract_template (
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
    `template_name` VARCHAR(255),
    `template_code` VARCHAR(255),
    `contract_type` INT,
    `template_attachment` VARCHAR(255),
    `template_attachment_name` VARCHAR(255),
    `upload_time` DATETIME,
    `remark` TEXT,
    `merchant_id` BIGINT,
    `merchant_code` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `template_version` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
