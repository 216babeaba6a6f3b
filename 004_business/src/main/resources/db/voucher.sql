-- Schema, part "voucher" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- written by CheckOutVoucherPOMapper (no PO), columns of CheckOutVoucherDTO
CREATE TABLE IF NOT EXISTS check_out_voucher (
    `id` BIGINT NOT NULL,
    `current_page` INT,
    `items_per_page` INT,
    `check_out_date` DATETIME,
    `voucher_code` VARCHAR(255),
    `year` VARCHAR(255),
    `month` VARCHAR(255),
    `check_out_status_text` TEXT,
    `check_out_status` INT,
    `version_no` VARCHAR(255) DEFAULT 0,
    `root_merchant_id` INT,
    `is_export` TINYINT(1),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- written by VoucherRecordPOMapper (no PO), columns of VoucherDTO
CREATE TABLE IF NOT EXISTS voucher_record (
    `id` BIGINT NOT NULL,
    `current_page` INT,
    `items_per_page` INT,
    `voucher_type_text` TEXT,
    `voucher_type` INT,
    `check_out_id` BIGINT,
    `start_date` DATETIME,
    `end_date` DATETIME,
    `root_merchant_id` INT,
    `voucher_date` DATETIME,
    `check_out_status` INT,
    `voucher_code` VARCHAR(255),
    `root_merchant_code` VARCHAR(255),
    `is_export` TINYINT(1),
    `credit_amount` DECIMAL(20,6),
    `debit_amount` DECIMAL(20,6),
    `subject_code` VARCHAR(255),
    `result_msg` TEXT,
    `company_id` BIGINT,
    `export_type` INT,
    `export_date` VARCHAR(255),
    `voucher_summary` VARCHAR(255),
    `voucher_group1` VARCHAR(255),
    `voucher_group2` VARCHAR(255),
    `voucher_group3` VARCHAR(255),
    `voucher_group4` VARCHAR(255),
    `voucher_group12` VARCHAR(255),
    `voucher_group5` VARCHAR(255),
    `voucher_group6` VARCHAR(255),
    `voucher_group7` VARCHAR(255),
    `voucher_group8` VARCHAR(255),
    `voucher_group9` VARCHAR(255),
    `voucher_group10` VARCHAR(255),
    `voucher_group11` VARCHAR(255),
    `voucher_group` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
