-- Schema, part "invoice" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- InvoicePO
CREATE TABLE IF NOT EXISTS invoice (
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
    `invoice_status` INT,
    `order_code` VARCHAR(255),
    `order_code_inner` VARCHAR(255),
    `audit_status` INT,
    `invoice_billing_type` INT,
    `pro_invoice_code` VARCHAR(255),
    `pro_invoice_trade_no` VARCHAR(255),
    `pro_invoice_no` VARCHAR(255),
    `invoice_trade_no` VARCHAR(255),
    `invoice_code` VARCHAR(255),
    `invoice_no` VARCHAR(255),
    `invoice_check_code` VARCHAR(255),
    `invoice_date` DATETIME,
    `pdf_url` TEXT,
    `invoice_withtax_amount` DECIMAL(20,6),
    `invoice_without_tax_amount` DECIMAL(20,6),
    `invoice_tax_amount` DECIMAL(20,6),
    `audit_type` INT,
    `seller_bank_account` VARCHAR(255),
    `seller_address` VARCHAR(255),
    `seller_taxpayer_identification_code` VARCHAR(255),
    `seller_name` VARCHAR(255),
    `seller_bank_address` VARCHAR(255),
    `seller_tel` VARCHAR(255),
    `drawer` VARCHAR(255),
    `payee` VARCHAR(255),
    `checker` VARCHAR(255),
    `invoice_type` INT,
    `invoice_file_type` INT,
    `push_count` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- InvoiceChannelPO
CREATE TABLE IF NOT EXISTS invoice_channel (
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

-- InvoiceChannelConfigPO
CREATE TABLE IF NOT EXISTS invoice_channel_config (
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

-- InvoiceItemPO
CREATE TABLE IF NOT EXISTS invoice_item (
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
    `invoice_id` BIGINT,
    `item_with_tax_amount` DECIMAL(20,6),
    `item_without_tax_amount` DECIMAL(20,6),
    `item_tax_amount` DECIMAL(20,6),
    `item_count` DECIMAL(20,6),
    `item_with_tax_unit_amount` DECIMAL(20,6),
    `item_without_tax_unit_amount` DECIMAL(20,6),
    `item_tax_rate` DECIMAL(20,6),
    `item_name` VARCHAR(255),
    `item_third_mp_code` VARCHAR(255),
    `item_type` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- InvoiceMerchantChannelPO
CREATE TABLE IF NOT EXISTS invoice_merchant_channel (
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

-- InvoiceMerchantChannelConfigPO
CREATE TABLE IF NOT EXISTS invoice_merchant_channel_config (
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
    `invoice_merchant_channel_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- InvoiceQualificationPO
CREATE TABLE IF NOT EXISTS invoice_qualification (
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
    `audit_time` DATETIME,
    `audit_userid` BIGINT,
    `audit_username` VARCHAR(255),
    `audit_status` INT,
    `audit_level` INT,
    `audit_level_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- InvoiceReturnPO
CREATE TABLE IF NOT EXISTS invoice_return (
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
    `create_start_date` DATETIME,
    `create_end_date` DATETIME,
    `notify_status` INT,
    `content` TEXT,
    `order_code_inner` VARCHAR(255),
    `notify_type` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
