-- Schema, part "report" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- DistributorPayReportPO
CREATE TABLE IF NOT EXISTS distributor_pay_report (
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
    `report_time` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- FinOmsSoInfoPO
CREATE TABLE IF NOT EXISTS fin_oms_so_info (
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
    `person_pay` DECIMAL(20,6),
    `health_pay_amount` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- FinSoPO, FinSoPO
CREATE TABLE IF NOT EXISTS fin_so (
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
    `merchant_name` VARCHAR(255),
    `sys_source` VARCHAR(255),
    `store_name` VARCHAR(255),
    `user_name` VARCHAR(255),
    `currency_name` VARCHAR(255),
    `product_amount` DECIMAL(20,6),
    `order_promotion_discount` DECIMAL(20,6),
    `order_delivery_fee` DECIMAL(20,6),
    `order_amount` DECIMAL(20,6),
    `order_payment_type` INT,
    `order_payment_status` INT,
    `order_status` INT,
    `order_create_time` DATETIME,
    `amount_share_delivery_fee` DECIMAL(20,6),
    `pm_gift_card_amount` DECIMAL(20,6),
    `pm_paid_by_account` DECIMAL(20,6),
    `pm_used_money` DECIMAL(20,6),
    `order_type` INT,
    `order_payment_confirm_date` DATETIME,
    `order_paid_by_coupon` DECIMAL(20,6),
    `order_referral_amount` DECIMAL(20,6),
    `is_leaf` INT,
    `order_complete_date` DATETIME,
    `user_id` BIGINT,
    `merchant_id` BIGINT,
    `store_id` BIGINT,
    `customer_type` VARCHAR(255),
    `customer_name` VARCHAR(255),
    `currency_code` VARCHAR(255),
    `customer_id` BIGINT,
    `payment_no` VARCHAR(255),
    `order_type_str` VARCHAR(255),
    `sys_source_str` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- written by FinSoItemDeliversMapper (no PO), columns of RepSoItemDeliversVO
CREATE TABLE IF NOT EXISTS fin_so_item_delivers (
    `id` BIGINT NOT NULL,
    `company_id` BIGINT,
    `is_deleted` INT DEFAULT 0,
    `create_userid` BIGINT,
    `create_username` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_userid` BIGINT,
    `update_username` VARCHAR(255),
    `update_time` DATETIME,
    `order_code` VARCHAR(255),
    `return_code` VARCHAR(255),
    `product_cname` VARCHAR(255),
    `product_unit` VARCHAR(255),
    `product_price_sale` VARCHAR(255),
    `product_item_num` INT,
    `product_amount` VARCHAR(255),
    `create_time_db` DATETIME,
    `version_no` INT DEFAULT 0,
    `server_ip` VARCHAR(255),
    `so_type` INT,
    `so_item_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- FinSoReturnPO
CREATE TABLE IF NOT EXISTS fin_so_return (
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
    `user_id` BIGINT,
    `merchant_id` BIGINT,
    `return_status` INT,
    `refund_status` INT,
    `actual_return_amount` DECIMAL(20,6),
    `apply_return_amount` DECIMAL(20,6),
    `sys_source` VARCHAR(255),
    `return_code` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `store_name` VARCHAR(255),
    `refund_time` DATETIME,
    `currency_code` VARCHAR(255),
    `return_reason` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- FinSoReturnItemPO
CREATE TABLE IF NOT EXISTS fin_so_return_item (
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
    `product_price_final` DECIMAL(20,6),
    `product_item_num` INT,
    `piecework_unit` VARCHAR(255),
    `product_total_amount` DECIMAL(20,6),
    `return_product_item_num` INT,
    `amount_share_actual_return` DECIMAL(20,6),
    `product_price_sale` DECIMAL(20,6),
    `buy_type` INT,
    `product_price_settle` DECIMAL(20,6),
    `code` VARCHAR(255),
    `ext_info` VARCHAR(255),
    `brand_name` VARCHAR(255),
    `brand_id` BIGINT,
    `third_merchant_product_code` VARCHAR(255),
    `so_item_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- RepDistributorAccountPO
CREATE TABLE IF NOT EXISTS rep_distributor_account (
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
    `report_date` DATETIME,
    `report_date_start` DATETIME,
    `report_date_end` DATETIME,
    `limit_clause_start` BIGINT,
    `limit_clause_count` BIGINT,
    `distributor_id` BIGINT,
    `distributor_name` VARCHAR(255),
    `start_period_amount` DECIMAL(20,6),
    `so_receive_amount` DECIMAL(20,6),
    `self_sale_reward_amount` DECIMAL(20,6),
    `team_sale_reward_amount` DECIMAL(20,6),
    `withdraw_apply_amount` DECIMAL(20,6),
    `pay_refund_amount` DECIMAL(20,6),
    `so_cancel_refund_amount` DECIMAL(20,6),
    `so_return_refund_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `represent_commission_amount` DECIMAL(20,6),
    `represent_refund_commission_amount` DECIMAL(20,6),
    `withdraw_tax_amount` DECIMAL(20,6),
    `withdraw_poundage_amount` DECIMAL(20,6),
    `end_period_amount` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- the month's rows while the distributor job builds them (RepDistributorAccountPOMapper *Temp* statements)
CREATE TABLE IF NOT EXISTS rep_distributor_account_temp LIKE rep_distributor_account;

-- RepMerchantAccountReportPO
CREATE TABLE IF NOT EXISTS rep_merchant_account_report (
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

-- ReportTaskInstructionLogPO
CREATE TABLE IF NOT EXISTS report_task_instruction_log (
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
    `task_name` VARCHAR(255),
    `instruction_code` VARCHAR(255),
    `instruction_name` VARCHAR(255),
    `batch_no` VARCHAR(255),
    `sort` INT,
    `status` INT,
    `type` INT,
    `count` INT,
    `message` TEXT,
    `time` BIGINT,
    `param` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SoTypePO
CREATE TABLE IF NOT EXISTS so_type (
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
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `is_available` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
