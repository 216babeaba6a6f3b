-- Schema, part "transfer" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- TransferPO
CREATE TABLE IF NOT EXISTS transfer (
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
    `business_no` VARCHAR(255),
    `status` INT,
    `transfer_message` TEXT,
    `transfer_no` VARCHAR(255),
    `transfer_time` DATETIME,
    `collection_account` VARCHAR(255),
    `collection_payee` VARCHAR(255),
    `payment_config_id` BIGINT,
    `amount` DECIMAL(20,6),
    `business_description` TEXT,
    `business_type` VARCHAR(255),
    `collection_account_type` INT,
    `collection_type` INT,
    `audit_time` DATETIME,
    `env` VARCHAR(255),
    `store_id` BIGINT,
    `store_name` VARCHAR(255),
    `merchant_id` BIGINT,
    `merchant_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `business_remark` TEXT,
    `collection_org_name` VARCHAR(255),
    `audit_method` INT,
    `audit_userid` BIGINT,
    `audit_username` VARCHAR(255),
    `audit_remarks` TEXT,
    `offline_transfer_remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- TransferConfigPO
CREATE TABLE IF NOT EXISTS transfer_config (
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
    `business_type` INT,
    `audit_min_amount` DECIMAL(20,6),
    `remark` TEXT,
    `create_time_db` DATETIME,
    `update_time_db` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- TransferLogPO
CREATE TABLE IF NOT EXISTS transfer_log (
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
    `business_no` VARCHAR(255),
    `ref_id` BIGINT,
    `type` INT,
    `do_time` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
