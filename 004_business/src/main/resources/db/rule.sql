-- Schema, part "rule" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- ComSettlePeriodRulePO
CREATE TABLE IF NOT EXISTS com_settle_period_rule (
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
    `is_valid` INT,
    `settle_type` INT,
    `business_type` INT,
    `rule_effective_time` DATETIME,
    `rule_expire_time` DATETIME,
    `rule_code` VARCHAR(255),
    `rule_name` VARCHAR(255),
    `root_merchant_id` BIGINT,
    `merchant_id` BIGINT,
    `settle_base_date_type` INT,
    `cycle_day` INT,
    `expire_day` INT,
    `settle_period_type` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
