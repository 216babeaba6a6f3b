-- Schema, part "bill" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- ReconciliationCommissionRateLogPO
CREATE TABLE IF NOT EXISTS reconciliation_commission_rate_log (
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
    `before_rate_value` DECIMAL(20,6),
    `after_rate_value` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ReconciliationTaskPO
CREATE TABLE IF NOT EXISTS reconciliation_task (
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
    `reconciliation_type` INT,
    `merchant_id` BIGINT,
    `channel_code` VARCHAR(255),
    `execute_date` DATETIME,
    `execute_status` INT,
    `data_ready_status1` INT,
    `data_ready_status2` INT,
    `remark` TEXT,
    `chinese_medicinal_place_of_origin` VARCHAR(255),
    `main_raw_materials` VARCHAR(255),
    `medical_package` VARCHAR(255),
    `shelf_life_days` VARCHAR(255),
    `source_id` BIGINT,
    `source` VARCHAR(255),
    `data_status1_task_number` INT,
    `data_status2_task_number` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
