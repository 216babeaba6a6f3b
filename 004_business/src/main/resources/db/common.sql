-- Schema, part "common" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- BaseAttachmentPO
CREATE TABLE IF NOT EXISTS base_attachment (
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
    `attachment_url` TEXT,
    `relate_business_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- BaseFileAttachmentPO
CREATE TABLE IF NOT EXISTS base_file_attachment (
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
    `ref_id` BIGINT,
    `ref_code` VARCHAR(255),
    `ref_type` INT,
    `file_name` VARCHAR(255),
    `file_url` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ComFeeTypePO
CREATE TABLE IF NOT EXISTS com_fee_type (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `update_time` DATETIME,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `merchant_id` BIGINT,
    `merchant_code` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `root_merchant_id` BIGINT,
    `root_merchant_code` VARCHAR(255),
    `root_merchant_name` VARCHAR(255),
    `fee_type_level` INT,
    `fee_type_code` VARCHAR(255),
    `fee_type_name` VARCHAR(255),
    `transaction_type` INT,
    `superfee_type_code` VARCHAR(255),
    `fee_type_attribute` INT,
    `is_available` INT,
    `is_preset` INT,
    `limit_clause_start` BIGINT,
    `limit_clause_count` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ComMerchantReceiptSubjectPO
CREATE TABLE IF NOT EXISTS com_merchant_receipt_subject (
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

-- ComReceiptSubjectPO
CREATE TABLE IF NOT EXISTS com_receipt_subject (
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

-- ComSettleDateRulePO
CREATE TABLE IF NOT EXISTS com_settle_date_rule (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `update_time` DATETIME,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `reconciliate_rule_id` BIGINT,
    `reconciliate_rule_type` INT,
    `reconciliate_rule_period` INT,
    `reconciliate_detail` TEXT,
    `merchant_id` BIGINT,
    `merchant_name` VARCHAR(255),
    `is_platform` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CurrencyExchangeRatePO
CREATE TABLE IF NOT EXISTS currency_exchange_rate (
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
    `in_exchange_rate` DECIMAL(20,6),
    `out_exchange_rate` DECIMAL(20,6),
    `source_currency_code` VARCHAR(255),
    `target_currency_code` VARCHAR(255),
    `valide_date` DATETIME,
    `is_history` INT,
    `old_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CurrencyTypePO
CREATE TABLE IF NOT EXISTS currency_type (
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
    `currency_code` VARCHAR(255),
    `symbol` VARCHAR(255),
    `currency_name` VARCHAR(255),
    `currency_status` INT,
    `enable_userid` BIGINT,
    `enable_time` DATETIME,
    `limit_clause_start` BIGINT,
    `limit_clause_count` BIGINT,
    `is_system` INT,
    `is_base_currency` INT,
    `enable_username` VARCHAR(255),
    `disable_time` DATETIME,
    `disable_userid` BIGINT,
    `disable_username` VARCHAR(255),
    `server_ip` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- FeeTypeImportPO
CREATE TABLE IF NOT EXISTS fee_type_import (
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

-- RulePO
CREATE TABLE IF NOT EXISTS rule (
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
    `limit_clause_start` INT,
    `limit_clause_count` INT,
    `rule_type_code` VARCHAR(255),
    `rule_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RuleDetailPO
CREATE TABLE IF NOT EXISTS rule_detail (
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
    `rule_code` VARCHAR(255),
    `e_key` VARCHAR(255),
    `e_value` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SaleCommissionEmployeePO
CREATE TABLE IF NOT EXISTS sale_commission_employee (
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

-- SaleCommissionMpPO
CREATE TABLE IF NOT EXISTS sale_commission_mp (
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

-- SaleCommissionPositionPO
CREATE TABLE IF NOT EXISTS sale_commission_position (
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

-- SaleCommissionRulePO
CREATE TABLE IF NOT EXISTS sale_commission_rule (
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
    `status` INT,
    `effective_time` DATETIME,
    `expire_time` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SysConfigLogPO
CREATE TABLE IF NOT EXISTS sys_config_log (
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
    `status` INT,
    `after_content` TEXT,
    `model` VARCHAR(255),
    `sub_model` VARCHAR(255),
    `ref_id` BIGINT,
    `error_msg` TEXT,
    `before_content` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- VmTaskPO
CREATE TABLE IF NOT EXISTS vm_task (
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
    `task_code` VARCHAR(255),
    `task_status` INT,
    `root_merchant_id` BIGINT,
    `merchant_id` BIGINT,
    `task_name` VARCHAR(255),
    `task_params` TEXT,
    `task_type` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
