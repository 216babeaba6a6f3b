-- Schema, part "rep" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- RepBatchInvoicingDayPO
CREATE TABLE IF NOT EXISTS rep_batch_invoicing_day (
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
    `limit_clause_start_item` INT,
    `limit_clause_count` INT,
    `report_date_start` VARCHAR(255),
    `report_date_end` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RepCategoryInvoicingDayPO
CREATE TABLE IF NOT EXISTS rep_category_invoicing_day (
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
    `report_date_start` VARCHAR(255),
    `report_date_end` VARCHAR(255),
    `begin_amount_without_tax` DECIMAL(20,6),
    `begin_amount_with_tax` DECIMAL(20,6),
    `begin_count` DECIMAL(20,6),
    `end_amount_without_tax` DECIMAL(20,6),
    `end_amount_with_tax` DECIMAL(20,6),
    `end_count` DECIMAL(20,6),
    `sale_amount_count` DECIMAL(20,6),
    `sale_amount_without_tax` DECIMAL(20,6),
    `sale_amount_with_tax` DECIMAL(20,6),
    `pool_sale_count` DECIMAL(20,6),
    `pool_sale_amount_with_tax` DECIMAL(20,6),
    `pool_sale_amount_without_tax` DECIMAL(20,6),
    `rent_sale_count` DECIMAL(20,6),
    `rent_sale_amount_with_tax` DECIMAL(20,6),
    `rent_sale_amount_without_tax` DECIMAL(20,6),
    `sale_tax_amount` DECIMAL(20,6),
    `gross_amount` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RepMerchantCategoryInvoicingDayPO
CREATE TABLE IF NOT EXISTS rep_merchant_category_invoicing_day (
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
    `report_date_start` VARCHAR(255),
    `report_date_end` VARCHAR(255),
    `sale_amount_count` DECIMAL(20,6),
    `sale_amount_without_tax` DECIMAL(20,6),
    `sale_amount_with_tax` DECIMAL(20,6),
    `pool_sale_count` DECIMAL(20,6),
    `pool_sale_amount_with_tax` DECIMAL(20,6),
    `pool_sale_amount_without_tax` DECIMAL(20,6),
    `rent_sale_count` DECIMAL(20,6),
    `rent_sale_amount_with_tax` DECIMAL(20,6),
    `rent_sale_amount_without_tax` DECIMAL(20,6),
    `sale_tax_amount` DECIMAL(20,6),
    `gross_amount` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RepMerchantInvoicingDayPO
CREATE TABLE IF NOT EXISTS rep_merchant_invoicing_day (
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
    `report_date_start` VARCHAR(255),
    `report_date_end` VARCHAR(255),
    `begin_amount_without_tax` DECIMAL(20,6),
    `begin_amount_with_tax` DECIMAL(20,6),
    `begin_count` DECIMAL(20,6),
    `end_amount_without_tax` DECIMAL(20,6),
    `end_amount_with_tax` DECIMAL(20,6),
    `end_count` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RepMpInvoicingDayPO
CREATE TABLE IF NOT EXISTS rep_mp_invoicing_day (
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
    `limit_clause_start_item` INT,
    `limit_clause_count` INT,
    `begin_amount_with_tax` DECIMAL(20,6),
    `end_amount_with_tax` DECIMAL(20,6),
    `change_amount_with_tax` DECIMAL(20,6),
    `begin_amount_without_tax` DECIMAL(20,6),
    `end_amount_without_tax` DECIMAL(20,6),
    `change_amount_without_tax` DECIMAL(20,6),
    `begin_count` DECIMAL(20,6),
    `end_count` DECIMAL(20,6),
    `change_count` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RepSupplierBatchInvoicingDayPO
CREATE TABLE IF NOT EXISTS rep_supplier_batch_invoicing_day (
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
    `report_date_start` VARCHAR(255),
    `report_date_end` VARCHAR(255),
    `report_date` DATETIME,
    `begin_amount_without_tax` DECIMAL(20,6),
    `begin_amount_with_tax` DECIMAL(20,6),
    `begin_count` DECIMAL(20,6),
    `end_amount_without_tax` DECIMAL(20,6),
    `end_amount_with_tax` DECIMAL(20,6),
    `end_count` DECIMAL(20,6),
    `sale_amount_count` DECIMAL(20,6),
    `sale_amount_without_tax` DECIMAL(20,6),
    `sale_amount_with_tax` DECIMAL(20,6),
    `pool_sale_count` DECIMAL(20,6),
    `pool_sale_amount_with_tax` DECIMAL(20,6),
    `pool_sale_amount_without_tax` DECIMAL(20,6),
    `rent_sale_count` DECIMAL(20,6),
    `rent_sale_amount_with_tax` DECIMAL(20,6),
    `rent_sale_amount_without_tax` DECIMAL(20,6),
    `sale_tax_amount` DECIMAL(20,6),
    `gross_amount` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RepSupplierInvoicingDPO
CREATE TABLE IF NOT EXISTS rep_supplier_invoicing_d (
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
    `limit_clause_count` INT,
    `limit_clause_start_item` INT,
    `end_date_str` VARCHAR(255),
    `supplier_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
