-- Schema, part "channel" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- ActualFileRecordPO
CREATE TABLE IF NOT EXISTS actual_file_record (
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
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `file_name` VARCHAR(255),
    `platform_code` INT,
    `platform_name` VARCHAR(255),
    `merchant_account_no` VARCHAR(255),
    `store_name` VARCHAR(255),
    `file_path` VARCHAR(255),
    `bill_date` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ActualPayFlowPO
CREATE TABLE IF NOT EXISTS actual_pay_flow (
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
    `merchant_id` BIGINT,
    `out_order_code` VARCHAR(255),
    `business_type` VARCHAR(255),
    `business_type_enum` INT,
    `collected_amount` DECIMAL(20,6),
    `task_id` BIGINT,
    `entry_time` DATETIME,
    `trade_no` VARCHAR(255),
    `stream_no` VARCHAR(255),
    `merchant_order_no` VARCHAR(255),
    `billing_type` VARCHAR(255),
    `billing_type_enum` INT,
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `service_amount` DECIMAL(20,6),
    `pay_channel` VARCHAR(255),
    `opposite_account` VARCHAR(255),
    `opposite_account_name` VARCHAR(255),
    `remark` TEXT,
    `order_code` VARCHAR(255),
    `account_balance` DECIMAL(20,6),
    `cost_type` INT,
    `merchant_account_no` VARCHAR(255),
    `platform_type` INT,
    `business_journal_number` VARCHAR(255),
    `service_charge_wx` DECIMAL(20,6),
    `rate` VARCHAR(255),
    `flow_type` INT,
    `channel_code` VARCHAR(255),
    `store_id` BIGINT,
    `store_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelAccumulateDiffStaticsPO
CREATE TABLE IF NOT EXISTS channel_accumulate_diff_statics (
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
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `bill_month` DATETIME,
    `period_pre_diff_erp_amt` DECIMAL(20,6),
    `period_pre_diff_actual_amt` DECIMAL(20,6),
    `curr_period_in_diff_erp_amt` DECIMAL(20,6),
    `curr_period_in_diff_actual_amt` DECIMAL(20,6),
    `curr_actual_adjust_actual_import_amt` DECIMAL(20,6),
    `curr_actual_adjust_actual_freight_amt` DECIMAL(20,6),
    `diff_ck_agreement_erp_amt` DECIMAL(20,6),
    `diff_ck_agreement_actual_amt` DECIMAL(20,6),
    `diff_ck_amount_diff_erp_amt` DECIMAL(20,6),
    `diff_ck_amount_diff_actual_amt` DECIMAL(20,6),
    `diff_ck_unilateral_erp_amt` DECIMAL(20,6),
    `diff_ck_unilateral_actual_amt` DECIMAL(20,6),
    `processed_diff_erp_amt` DECIMAL(20,6),
    `processed_diff_actual_amt` DECIMAL(20,6),
    `accumulate_diff_erp_amt` DECIMAL(20,6),
    `accumulate_diff_actual_amt` DECIMAL(20,6),
    `generate_status` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelActualFlowImportPO
CREATE TABLE IF NOT EXISTS channel_actual_flow_import (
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
    `merchant_id` BIGINT,
    `out_order_code` VARCHAR(255),
    `business_type` VARCHAR(255),
    `collected_amount` DECIMAL(20,6),
    `task_id` BIGINT,
    `batch_id` BIGINT,
    `entry_time` DATETIME,
    `trade_no` VARCHAR(255),
    `stream_no` VARCHAR(255),
    `merchant_order_no` VARCHAR(255),
    `billing_type` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `service_amount` DECIMAL(20,6),
    `pay_channel` VARCHAR(255),
    `opposite_account` VARCHAR(255),
    `opposite_account_name` VARCHAR(255),
    `order_code` VARCHAR(255),
    `merchant_account_no` VARCHAR(255),
    `business_journal_number` VARCHAR(255),
    `business_type_enum` INT,
    `billing_type_enum` INT,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `cost_type` TINYINT(1),
    `service_charge_wx` DECIMAL(20,6),
    `store_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `platform_type` INT,
    `unique_code` VARCHAR(255),
    `rate` VARCHAR(255),
    `remark` TEXT,
    `account_balance` DECIMAL(20,6),
    `flow_type` VARCHAR(255),
    `origin_data` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_actual_flow_import_douyin LIKE channel_actual_flow_import;
CREATE TABLE IF NOT EXISTS channel_actual_flow_import_jd LIKE channel_actual_flow_import;
CREATE TABLE IF NOT EXISTS channel_actual_flow_import_kuaishou LIKE channel_actual_flow_import;
CREATE TABLE IF NOT EXISTS channel_actual_flow_import_pdd LIKE channel_actual_flow_import;
CREATE TABLE IF NOT EXISTS channel_actual_flow_import_tmall LIKE channel_actual_flow_import;

-- ChannelActualPayBillPO
CREATE TABLE IF NOT EXISTS channel_actual_pay_bill (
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
    `bill_amount` DECIMAL(20,6),
    `billing_type_enum` INT,
    `out_order_code` VARCHAR(255),
    `business_type_enum` INT,
    `channel_code` VARCHAR(255),
    `bill_date` DATETIME,
    `access_platform` INT,
    `pay_order_no` VARCHAR(255),
    `pay_channel` VARCHAR(255),
    `merchant_account_no` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `ref_pay_flow_id` BIGINT,
    `merchant_order_no` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `order_type` INT,
    `pay_method` INT,
    `account_balance` DECIMAL(20,6),
    `check_status` INT,
    `sync_order_flag` INT,
    `billing_type` VARCHAR(255),
    `business_type` VARCHAR(255),
    `entry_time` DATETIME,
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_actual_pay_bill_douyin LIKE channel_actual_pay_bill;
CREATE TABLE IF NOT EXISTS channel_actual_pay_bill_jd LIKE channel_actual_pay_bill;
CREATE TABLE IF NOT EXISTS channel_actual_pay_bill_kuaishou LIKE channel_actual_pay_bill;
CREATE TABLE IF NOT EXISTS channel_actual_pay_bill_pdd LIKE channel_actual_pay_bill;
CREATE TABLE IF NOT EXISTS channel_actual_pay_bill_tmall LIKE channel_actual_pay_bill;

-- ChannelBookkeepingPO
CREATE TABLE IF NOT EXISTS channel_bookkeeping (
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
    `channel_payment_type` INT,
    `business_type` VARCHAR(255),
    `business_type_enum` INT,
    `amount` DECIMAL(20,6),
    `settlement_bill_code` VARCHAR(255),
    `bill_month` DATETIME,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `business_type_group_enum` INT,
    `business_type_group` VARCHAR(255),
    `erp_new_billing_type` VARCHAR(255),
    `tax_rate` DECIMAL(20,6),
    `channel_payment_type_name` VARCHAR(255),
    `amount_type` VARCHAR(255),
    `business_type_final_name` VARCHAR(255),
    `base_payment_type` INT,
    `base_payment_type_name` VARCHAR(255),
    `remark` TEXT,
    `bookkeeping_subject_code` VARCHAR(255),
    `subject_name` VARCHAR(255),
    `bookkeeping_direction` INT,
    `debit_amount` DECIMAL(20,6),
    `credit_amount` DECIMAL(20,6),
    `check_project_json` TEXT,
    `check_project_text` TEXT,
    `main_project_code` VARCHAR(255),
    `cash_type` INT,
    `voucher_abstract` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_douyin LIKE channel_bookkeeping;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_jd LIKE channel_bookkeeping;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_kuaishou LIKE channel_bookkeeping;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_pdd LIKE channel_bookkeeping;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_tmall LIKE channel_bookkeeping;

-- ChannelBookkeepingBusinessStaticsPO
CREATE TABLE IF NOT EXISTS channel_bookkeeping_business_statics (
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
    `business_type_group_enum` INT,
    `business_type_group` VARCHAR(255),
    `business_type_enum` INT,
    `business_type` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `total_amount` DECIMAL(20,6),
    `remark` TEXT,
    `settlement_bill_code` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_business_statics_douyin LIKE channel_bookkeeping_business_statics;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_business_statics_jd LIKE channel_bookkeeping_business_statics;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_business_statics_kuaishou LIKE channel_bookkeeping_business_statics;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_business_statics_pdd LIKE channel_bookkeeping_business_statics;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_business_statics_tmall LIKE channel_bookkeeping_business_statics;

-- ChannelBookkeepingOrderMergePO
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_merge (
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
    `pay_flow_ids` TEXT,
    `out_order_code` VARCHAR(255),
    `merge_key` VARCHAR(255),
    `business_type_enum` INT,
    `business_type` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `total_amount` DECIMAL(20,6),
    `bill_month` DATETIME,
    `bill_date` DATETIME,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `channel_payment_type` INT,
    `channel_payment_type_name` VARCHAR(255),
    `remark` TEXT,
    `import_flow_ids` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_merge_douyin LIKE channel_bookkeeping_order_merge;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_merge_jd LIKE channel_bookkeeping_order_merge;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_merge_kuaishou LIKE channel_bookkeeping_order_merge;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_merge_pdd LIKE channel_bookkeeping_order_merge;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_merge_tmall LIKE channel_bookkeeping_order_merge;

-- ChannelBookkeepingOrderTaxDetailPO
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_tax_detail (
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
    `bill_month` DATETIME,
    `merge_id` BIGINT,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `channel_payment_type` INT,
    `channel_payment_type_name` VARCHAR(255),
    `business_type_enum` INT,
    `business_type` VARCHAR(255),
    `erp_billing_type` VARCHAR(255),
    `erp_k_orderdt_id` BIGINT,
    `erp_new_billing_type` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `date` DATETIME,
    `goods_code` VARCHAR(255),
    `goods_name` VARCHAR(255),
    `tax_rate` DECIMAL(20,6),
    `erp_include_tax_amount` DECIMAL(20,6),
    `is_third` VARCHAR(255),
    `support_user` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `preferential_amount` DECIMAL(20,6),
    `include_tax_amount` DECIMAL(20,6),
    `not_include_tax_amount` DECIMAL(20,6),
    `tax_amount` DECIMAL(20,6),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_tax_detail_douyin LIKE channel_bookkeeping_order_tax_detail;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_tax_detail_jd LIKE channel_bookkeeping_order_tax_detail;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_tax_detail_kuaishou LIKE channel_bookkeeping_order_tax_detail;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_tax_detail_pdd LIKE channel_bookkeeping_order_tax_detail;
CREATE TABLE IF NOT EXISTS channel_bookkeeping_order_tax_detail_tmall LIKE channel_bookkeeping_order_tax_detail;

-- ChannelBookkeepingRulePO
CREATE TABLE IF NOT EXISTS channel_bookkeeping_rule (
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
    `store_id` BIGINT,
    `rule_type` INT,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelBookkeepingRuleBusinessChannelPO
CREATE TABLE IF NOT EXISTS channel_bookkeeping_rule_business_channel (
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
    `rule_id` BIGINT,
    `rule_type` INT,
    `business_type_enum` INT,
    `business_type` VARCHAR(255),
    `channel_payment_type` INT,
    `channel_payment_type_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelBookkeepingRuleCheckBasePO
CREATE TABLE IF NOT EXISTS channel_bookkeeping_rule_check_base (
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
    `rule_type` INT,
    `rule_key` VARCHAR(255),
    `rule_value` VARCHAR(255),
    `rule_value_name` VARCHAR(255),
    `rule_key_desc` TEXT,
    `company_rule_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelBookkeepingRuleCheckChannelPO
CREATE TABLE IF NOT EXISTS channel_bookkeeping_rule_check_channel (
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
    `check_customer_code` VARCHAR(255),
    `check_customer_name` VARCHAR(255),
    `rule_type` INT,
    `enum_key` INT,
    `rule_id` BIGINT,
    `enum_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelBookkeepingRuleCheckStorePO
CREATE TABLE IF NOT EXISTS channel_bookkeeping_rule_check_store (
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
    `check_name` VARCHAR(255),
    `enum_key` INT,
    `rule_id` BIGINT,
    `check_code` VARCHAR(255),
    `rule_type` INT,
    `enum_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelBookkeepingRuleDirectionStorePO
CREATE TABLE IF NOT EXISTS channel_bookkeeping_rule_direction_store (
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
    `rule_id` BIGINT,
    `rule_type` INT,
    `bookkeeping_business_type` INT,
    `bookkeeping_business_name` VARCHAR(255),
    `bookkeeping_subject_code` VARCHAR(255),
    `subject_name` VARCHAR(255),
    `bookkeeping_direction` INT,
    `check_project_type` VARCHAR(255),
    `check_project_name` VARCHAR(255),
    `cash_type` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelBookkeepingRulePaymentBasePO
CREATE TABLE IF NOT EXISTS channel_bookkeeping_rule_payment_base (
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
    `company_rule_id` BIGINT,
    `base_payment_type` INT,
    `base_payment_type_name` VARCHAR(255),
    `bookkeeping_subject_code` VARCHAR(255),
    `subject_name` VARCHAR(255),
    `bookkeeping_direction` INT,
    `check_project_type` VARCHAR(255),
    `check_project_name` VARCHAR(255),
    `main_project_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelCheckAgreementPO
CREATE TABLE IF NOT EXISTS channel_check_agreement (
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
    `actual_custom_amount` DECIMAL(20,6),
    `actual_insurance_amount` DECIMAL(20,6),
    `actual_total_amount` DECIMAL(20,6),
    `out_order_code` VARCHAR(255),
    `freight_bills` TEXT,
    `bill_date` DATETIME,
    `bill_month` DATETIME,
    `freight_total_amount` DECIMAL(20,6),
    `diff_erp_actual_amount` DECIMAL(20,6),
    `erp_settlement_amount` DECIMAL(20,6),
    `check_time` DATETIME,
    `pool_code` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `check_code` VARCHAR(255),
    `check_status` INT,
    `check_type` INT,
    `manual_processing_status` INT,
    `remark` TEXT,
    `import_bills` TEXT,
    `merchant_account_no` VARCHAR(255),
    `import_total_amount` DECIMAL(20,6),
    `manual_processing_remark` TEXT,
    `manual_processing_time` DATETIME,
    `actual_pay_bills` TEXT,
    `access_platform` INT,
    `pay_order_no` VARCHAR(255),
    `pay_channel` VARCHAR(255),
    `erp_bills` TEXT,
    `out_of_stock_order_no` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `min_sale_out_date` DATETIME,
    `original_order_no` VARCHAR(255),
    `erp_sale_amount` DECIMAL(20,6),
    `erp_refund_amount` DECIMAL(20,6),
    `check_agreement_time` DATETIME,
    `merchant_id` BIGINT,
    `merchant_no` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `diff_code` VARCHAR(255),
    `diff_remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_check_agreement_douyin LIKE channel_check_agreement;
CREATE TABLE IF NOT EXISTS channel_check_agreement_jd LIKE channel_check_agreement;
CREATE TABLE IF NOT EXISTS channel_check_agreement_kuaishou LIKE channel_check_agreement;
CREATE TABLE IF NOT EXISTS channel_check_agreement_pdd LIKE channel_check_agreement;
CREATE TABLE IF NOT EXISTS channel_check_agreement_tmall LIKE channel_check_agreement;

-- ChannelCheckDiffStatisticsPO
CREATE TABLE IF NOT EXISTS channel_check_diff_statistics (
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
    `diff_number` INT,
    `erp_sale_amount` DECIMAL(20,6),
    `erp_refund_amount` DECIMAL(20,6),
    `erp_settlement_amount` DECIMAL(20,6),
    `actual_custom_amount` DECIMAL(20,6),
    `actual_insurance_amount` DECIMAL(20,6),
    `actual_total_amount` DECIMAL(20,6),
    `diff_erp_actual_amount` DECIMAL(20,6),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `bill_month` DATETIME,
    `check_status` INT,
    `diff_code` VARCHAR(255),
    `diff_remark` TEXT,
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_check_diff_statistics_douyin LIKE channel_check_diff_statistics;
CREATE TABLE IF NOT EXISTS channel_check_diff_statistics_jd LIKE channel_check_diff_statistics;
CREATE TABLE IF NOT EXISTS channel_check_diff_statistics_kuaishou LIKE channel_check_diff_statistics;
CREATE TABLE IF NOT EXISTS channel_check_diff_statistics_pdd LIKE channel_check_diff_statistics;
CREATE TABLE IF NOT EXISTS channel_check_diff_statistics_tmall LIKE channel_check_diff_statistics;

-- ChannelCheckPoolPO
CREATE TABLE IF NOT EXISTS channel_check_pool (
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
    `actual_custom_amount` DECIMAL(20,6),
    `actual_insurance_amount` DECIMAL(20,6),
    `actual_total_amount` DECIMAL(20,6),
    `out_order_code` VARCHAR(255),
    `freight_bills` TEXT,
    `bill_date` DATETIME,
    `bill_month` DATETIME,
    `freight_total_amount` DECIMAL(20,6),
    `diff_erp_actual_amount` DECIMAL(20,6),
    `erp_settlement_amount` DECIMAL(20,6),
    `check_time` DATETIME,
    `pool_code` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `check_code` VARCHAR(255),
    `check_status` INT,
    `check_type` INT,
    `manual_processing_status` INT,
    `remark` TEXT,
    `import_bills` TEXT,
    `merchant_account_no` VARCHAR(255),
    `import_total_amount` DECIMAL(20,6),
    `manual_processing_remark` TEXT,
    `manual_processing_time` DATETIME,
    `actual_pay_bills` TEXT,
    `access_platform` INT,
    `pay_order_no` VARCHAR(255),
    `pay_channel` VARCHAR(255),
    `erp_bills` TEXT,
    `out_of_stock_order_no` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `min_sale_out_date` DATETIME,
    `original_order_no` VARCHAR(255),
    `erp_sale_amount` DECIMAL(20,6),
    `erp_refund_amount` DECIMAL(20,6),
    `check_agreement_time` DATETIME,
    `merchant_id` BIGINT,
    `merchant_no` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `diff_code` VARCHAR(255),
    `diff_remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_check_pool_douyin LIKE channel_check_pool;
CREATE TABLE IF NOT EXISTS channel_check_pool_jd LIKE channel_check_pool;
CREATE TABLE IF NOT EXISTS channel_check_pool_kuaishou LIKE channel_check_pool;
CREATE TABLE IF NOT EXISTS channel_check_pool_pdd LIKE channel_check_pool;
CREATE TABLE IF NOT EXISTS channel_check_pool_tmall LIKE channel_check_pool;

-- ChannelCheckPoolProcessedPO
CREATE TABLE IF NOT EXISTS channel_check_pool_processed (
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
    `curr_bill_month` DATETIME,
    `pool_code` VARCHAR(255),
    `order_code` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `pay_order_no` VARCHAR(255),
    `original_order_no` VARCHAR(255),
    `task_id` BIGINT,
    `out_of_stock_order_no` VARCHAR(255),
    `access_platform` INT,
    `pay_channel` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `bill_date` DATETIME,
    `bill_month` DATETIME,
    `min_sale_out_date` DATETIME,
    `merchant_id` BIGINT,
    `merchant_no` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `merchant_account_no` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_name` VARCHAR(255),
    `store_code` VARCHAR(255),
    `check_code` VARCHAR(255),
    `check_status` INT,
    `check_time` DATETIME,
    `manual_processing_status` INT,
    `manual_processing_time` DATETIME,
    `manual_processing_remark` TEXT,
    `erp_sale_amount` DECIMAL(20,6),
    `erp_refund_amount` DECIMAL(20,6),
    `erp_settlement_amount` DECIMAL(20,6),
    `actual_custom_amount` DECIMAL(20,6),
    `actual_insurance_amount` DECIMAL(20,6),
    `actual_total_amount` DECIMAL(20,6),
    `diff_erp_actual_amount` DECIMAL(20,6),
    `check_type` INT,
    `actual_pay_bills` TEXT,
    `erp_bills` TEXT,
    `freight_bills` TEXT,
    `import_bills` TEXT,
    `import_total_amount` DECIMAL(20,6),
    `freight_total_amount` DECIMAL(20,6),
    `remark` TEXT,
    `diff_code` VARCHAR(255),
    `diff_remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_check_pool_processed_douyin LIKE channel_check_pool_processed;
CREATE TABLE IF NOT EXISTS channel_check_pool_processed_jd LIKE channel_check_pool_processed;
CREATE TABLE IF NOT EXISTS channel_check_pool_processed_kuaishou LIKE channel_check_pool_processed;
CREATE TABLE IF NOT EXISTS channel_check_pool_processed_pdd LIKE channel_check_pool_processed;
CREATE TABLE IF NOT EXISTS channel_check_pool_processed_tmall LIKE channel_check_pool_processed;

-- ChannelCheckPoolSnapshotPO
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot (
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
    `pool_code` VARCHAR(255),
    `statistics_no` VARCHAR(255),
    `actual_pay_bills` TEXT,
    `erp_bills` TEXT,
    `order_code` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `original_order_no` VARCHAR(255),
    `out_of_stock_order_no` VARCHAR(255),
    `access_platform` INT,
    `pay_order_no` VARCHAR(255),
    `pay_channel` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `bill_month` DATETIME,
    `merchant_account_no` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `check_status` INT,
    `check_type` INT,
    `manual_processing_remark` TEXT,
    `erp_sale_amount` DECIMAL(20,6),
    `erp_refund_amount` DECIMAL(20,6),
    `erp_settlement_amount` DECIMAL(20,6),
    `actual_custom_amount` DECIMAL(20,6),
    `actual_insurance_amount` DECIMAL(20,6),
    `actual_total_amount` DECIMAL(20,6),
    `diff_erp_actual_amount` DECIMAL(20,6),
    `diff_remark` TEXT,
    `remark` TEXT,
    `check_agreement_time` DATETIME,
    `store_name` VARCHAR(255),
    `update_file` VARCHAR(255),
    `manual_processing_status` INT,
    `manual_processing_time` DATETIME,
    `bill_date` DATETIME,
    `min_sale_out_date` DATETIME,
    `merchant_id` BIGINT,
    `merchant_no` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `check_code` VARCHAR(255),
    `check_time` DATETIME,
    `freight_bills` TEXT,
    `import_bills` TEXT,
    `import_total_amount` DECIMAL(20,6),
    `freight_total_amount` DECIMAL(20,6),
    `diff_code` VARCHAR(255),
    `curr_bill_month` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot_douyin LIKE channel_check_pool_snapshot;
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot_jd LIKE channel_check_pool_snapshot;
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot_kuaishou LIKE channel_check_pool_snapshot;
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot_pdd LIKE channel_check_pool_snapshot;
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot_tmall LIKE channel_check_pool_snapshot;

-- ChannelCheckPoolSnapshotStatisticsPO
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot_statistics (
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
    `statistics_no` VARCHAR(255),
    `bill_month` DATETIME,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `erp_total_amount` DECIMAL(20,6),
    `actual_total_amount` DECIMAL(20,6),
    `ck_agreement_erp_amt` DECIMAL(20,6),
    `ck_agreement_actual_amt` DECIMAL(20,6),
    `ck_actual_custom_amount` DECIMAL(20,6),
    `ck_actual_insurance_amount` DECIMAL(20,6),
    `ck_amount_diff_erp_amt` DECIMAL(20,6),
    `ck_amount_diff_actual_amt` DECIMAL(20,6),
    `ck_amount_diff_actual_ctm_amt` DECIMAL(20,6),
    `ck_amount_diff_actual_ins_amt` DECIMAL(20,6),
    `ck_unilateral_erp_amt` DECIMAL(20,6),
    `ck_unilateral_actual_amt` DECIMAL(20,6),
    `ck_unilateral_actual_custom_amt` DECIMAL(20,6),
    `ck_unilateral_actual_ins_amt` DECIMAL(20,6),
    `curr_actual_adjust_actual_import_amt` DECIMAL(20,6),
    `curr_period_diff_erp_amt` DECIMAL(20,6),
    `curr_period_diff_actual_amt` DECIMAL(20,6),
    `period_pre_diff_erp_amt` DECIMAL(20,6),
    `period_pre_diff_actual_amt` DECIMAL(20,6),
    `curr_period_in_diff_erp_amt` DECIMAL(20,6),
    `curr_period_in_diff_actual_amt` DECIMAL(20,6),
    `curr_actual_adjust_actual_freight_amt` DECIMAL(20,6),
    `diff_ck_agreement_erp_amt` DECIMAL(20,6),
    `diff_ck_agreement_actual_amt` DECIMAL(20,6),
    `diff_ck_actual_custom_amount` DECIMAL(20,6),
    `diff_ck_actual_insurance_amount` DECIMAL(20,6),
    `diff_ck_amount_diff_erp_amt` DECIMAL(20,6),
    `diff_ck_amount_diff_actual_amt` DECIMAL(20,6),
    `diff_ck_amt_diff_actual_ctm_amt` DECIMAL(20,6),
    `diff_ck_amt_diff_actual_ins_amt` DECIMAL(20,6),
    `diff_ck_unilateral_erp_amt` DECIMAL(20,6),
    `diff_ck_unilateral_actual_amt` DECIMAL(20,6),
    `diff_ck_unilateral_actual_ctm_amt` DECIMAL(20,6),
    `diff_ck_unilateral_actual_ins_amt` DECIMAL(20,6),
    `processed_diff_erp_amt` DECIMAL(20,6),
    `processed_diff_actual_amt` DECIMAL(20,6),
    `period_end_diff_erp_amt` DECIMAL(20,6),
    `period_end_diff_actual_amt` DECIMAL(20,6),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot_statistics_douyin LIKE channel_check_pool_snapshot_statistics;
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot_statistics_jd LIKE channel_check_pool_snapshot_statistics;
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot_statistics_kuaishou LIKE channel_check_pool_snapshot_statistics;
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot_statistics_pdd LIKE channel_check_pool_snapshot_statistics;
CREATE TABLE IF NOT EXISTS channel_check_pool_snapshot_statistics_tmall LIKE channel_check_pool_snapshot_statistics;

-- ChannelCheckRulePO
CREATE TABLE IF NOT EXISTS channel_check_rule (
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
    `channel_code` VARCHAR(255),
    `store_id` BIGINT,
    `channel_name` VARCHAR(255),
    `store_name` VARCHAR(255),
    `store_code` VARCHAR(255),
    `erp_flag` VARCHAR(255),
    `init_json` TEXT,
    `status` INT,
    `account_period` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelCheckRuleDetailPO
CREATE TABLE IF NOT EXISTS channel_check_rule_detail (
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
    `rule_id` BIGINT,
    `status` INT,
    `merchant_no` VARCHAR(255),
    `finance_type` VARCHAR(255),
    `business_type` VARCHAR(255),
    `offline_business_types` VARCHAR(255),
    `app_id` VARCHAR(255),
    `operator` VARCHAR(255),
    `config_value` VARCHAR(255),
    `collection_of_payment_type` INT,
    `config_range_type` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelDayReportPO
CREATE TABLE IF NOT EXISTS channel_day_report (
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
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `code` VARCHAR(255),
    `bill_date` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelDayReportDetailPO
CREATE TABLE IF NOT EXISTS channel_day_report_detail (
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
    `business_type_enum` INT,
    `ref_code` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `type` INT,
    `business_type` VARCHAR(255),
    `bill_date` DATETIME,
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `total_amount` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelDiffProcessImportBatchPO
CREATE TABLE IF NOT EXISTS channel_diff_process_import_batch (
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
    `statistics_no` VARCHAR(255),
    `task_id` BIGINT,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `check_status` INT,
    `store_id` BIGINT,
    `bill_month` DATETIME,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_diff_process_import_batch_douyin LIKE channel_diff_process_import_batch;
CREATE TABLE IF NOT EXISTS channel_diff_process_import_batch_jd LIKE channel_diff_process_import_batch;
CREATE TABLE IF NOT EXISTS channel_diff_process_import_batch_kuaishou LIKE channel_diff_process_import_batch;
CREATE TABLE IF NOT EXISTS channel_diff_process_import_batch_pdd LIKE channel_diff_process_import_batch;
CREATE TABLE IF NOT EXISTS channel_diff_process_import_batch_tmall LIKE channel_diff_process_import_batch;

-- ChannelDiffProcessImportDetailPO
CREATE TABLE IF NOT EXISTS channel_diff_process_import_detail (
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
    `batch_id` BIGINT,
    `channel_code` VARCHAR(255),
    `order_code` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `stream_no` VARCHAR(255),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_diff_process_import_detail_douyin LIKE channel_diff_process_import_detail;
CREATE TABLE IF NOT EXISTS channel_diff_process_import_detail_jd LIKE channel_diff_process_import_detail;
CREATE TABLE IF NOT EXISTS channel_diff_process_import_detail_kuaishou LIKE channel_diff_process_import_detail;
CREATE TABLE IF NOT EXISTS channel_diff_process_import_detail_pdd LIKE channel_diff_process_import_detail;
CREATE TABLE IF NOT EXISTS channel_diff_process_import_detail_tmall LIKE channel_diff_process_import_detail;

-- ChannelErpBillPO
CREATE TABLE IF NOT EXISTS channel_erp_bill (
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
    `erp_dt_id` BIGINT,
    `erp_mt_id` BIGINT,
    `order_flag` VARCHAR(255),
    `bill_type` INT,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `order_code` VARCHAR(255),
    `sold_org_name` VARCHAR(255),
    `sold_good_code` VARCHAR(255),
    `sold_good_name` VARCHAR(255),
    `out_of_stock_order_no` VARCHAR(255),
    `original_order_no` VARCHAR(255),
    `sold_num` VARCHAR(255),
    `bill_amount` DECIMAL(20,6),
    `cost_amount` DECIMAL(20,6),
    `bill_date` DATETIME,
    `check_status` INT,
    `check_time` DATETIME,
    `check_agreement_time` DATETIME,
    `remark` TEXT,
    `platform_order_number` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_erp_bill_douyin LIKE channel_erp_bill;
CREATE TABLE IF NOT EXISTS channel_erp_bill_jd LIKE channel_erp_bill;
CREATE TABLE IF NOT EXISTS channel_erp_bill_kuaishou LIKE channel_erp_bill;
CREATE TABLE IF NOT EXISTS channel_erp_bill_pdd LIKE channel_erp_bill;
CREATE TABLE IF NOT EXISTS channel_erp_bill_tmall LIKE channel_erp_bill;

-- ChannelFreightBillPO
CREATE TABLE IF NOT EXISTS channel_freight_bill (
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
    `merge_key` VARCHAR(255),
    `bill_date` DATETIME,
    `freight_amount` DECIMAL(20,6),
    `out_order_code` VARCHAR(255),
    `merge_id` BIGINT,
    `check_status` INT,
    `k_order_mt_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_freight_bill_douyin LIKE channel_freight_bill;
CREATE TABLE IF NOT EXISTS channel_freight_bill_jd LIKE channel_freight_bill;
CREATE TABLE IF NOT EXISTS channel_freight_bill_kuaishou LIKE channel_freight_bill;
CREATE TABLE IF NOT EXISTS channel_freight_bill_pdd LIKE channel_freight_bill;
CREATE TABLE IF NOT EXISTS channel_freight_bill_tmall LIKE channel_freight_bill;

-- ChannelFreightMergePO
CREATE TABLE IF NOT EXISTS channel_freight_merge (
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
    `merge_key` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `total_amount` DECIMAL(20,6),
    `pay_flow_ids` TEXT,
    `order_code` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `bill_month` DATETIME,
    `bill_date` DATETIME,
    `merchant_account_no` VARCHAR(255),
    `entry_time` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_freight_merge_douyin LIKE channel_freight_merge;
CREATE TABLE IF NOT EXISTS channel_freight_merge_jd LIKE channel_freight_merge;
CREATE TABLE IF NOT EXISTS channel_freight_merge_kuaishou LIKE channel_freight_merge;
CREATE TABLE IF NOT EXISTS channel_freight_merge_pdd LIKE channel_freight_merge;
CREATE TABLE IF NOT EXISTS channel_freight_merge_tmall LIKE channel_freight_merge;

-- ChannelImportActualFlowPO
CREATE TABLE IF NOT EXISTS channel_import_actual_flow (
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
    `import_time` DATETIME,
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `origin_date` DATETIME,
    `batch_id` BIGINT,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_code` VARCHAR(255),
    `store_id` BIGINT,
    `store_name` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `order_code` VARCHAR(255),
    `erp_flag` VARCHAR(255),
    `business_type_enum` INT,
    `business_type` VARCHAR(255),
    `pay_order_no` VARCHAR(255),
    `merchant_account_no` VARCHAR(255),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_import_actual_flow_douyin LIKE channel_import_actual_flow;
CREATE TABLE IF NOT EXISTS channel_import_actual_flow_jd LIKE channel_import_actual_flow;
CREATE TABLE IF NOT EXISTS channel_import_actual_flow_kuaishou LIKE channel_import_actual_flow;
CREATE TABLE IF NOT EXISTS channel_import_actual_flow_pdd LIKE channel_import_actual_flow;
CREATE TABLE IF NOT EXISTS channel_import_actual_flow_tmall LIKE channel_import_actual_flow;

-- ChannelImportBatchPO
CREATE TABLE IF NOT EXISTS channel_import_batch (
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
    `store_id` BIGINT,
    `import_status` INT,
    `success_count` INT,
    `failed_count` INT,
    `import_end_time` DATETIME,
    `input_type` INT,
    `level` INT,
    `task_id` BIGINT,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `import_start_time` DATETIME,
    `total_count` INT,
    `generate_bill_status` INT,
    `parent_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `generate_bill_end_time` DATETIME,
    `generate_bill_start_time` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_import_batch_douyin LIKE channel_import_batch;
CREATE TABLE IF NOT EXISTS channel_import_batch_jd LIKE channel_import_batch;
CREATE TABLE IF NOT EXISTS channel_import_batch_kuaishou LIKE channel_import_batch;
CREATE TABLE IF NOT EXISTS channel_import_batch_pdd LIKE channel_import_batch;
CREATE TABLE IF NOT EXISTS channel_import_batch_tmall LIKE channel_import_batch;

-- ChannelMonthAccumulateDiffStaticsPO
CREATE TABLE IF NOT EXISTS channel_month_accumulate_diff_statics (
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
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `bill_month` DATETIME,
    `curr_period_month_end_erp_amt` DECIMAL(20,6),
    `curr_period_month_end_actual_amt` DECIMAL(20,6),
    `relate_other_period_erp_amt` DECIMAL(20,6),
    `relate_other_period_actual_amt` DECIMAL(20,6),
    `residue_amount_diff_erp_amt` DECIMAL(20,6),
    `residue_amount_diff_actual_amt` DECIMAL(20,6),
    `residue_amount_unilateral_erp_amt` DECIMAL(20,6),
    `residue_amount_unilateral_actual_amt` DECIMAL(20,6),
    `residue_diff_erp_amt` DECIMAL(20,6),
    `residue_diff_actual_amt` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelMonthReportPO
CREATE TABLE IF NOT EXISTS channel_month_report (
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
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `bill_month` DATETIME,
    `end_date` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelMonthReportDetailPO
CREATE TABLE IF NOT EXISTS channel_month_report_detail (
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
    `ref_code` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `type` INT,
    `bill_month` DATETIME,
    `end_date` DATETIME,
    `business_type` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `start_date` DATETIME,
    `store_name` VARCHAR(255),
    `total_amount` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelOfflineActualBillPO
CREATE TABLE IF NOT EXISTS channel_offline_actual_bill (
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
    `out_order_code` VARCHAR(255),
    `merchant_account_no` VARCHAR(255),
    `bill_date` DATETIME,
    `total_amount` DECIMAL(20,6),
    `ref_id` BIGINT,
    `bill_type` INT,
    `check_status` INT,
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `entry_time` DATETIME,
    `pay_order_no` VARCHAR(255),
    `channel_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ChannelOmsBillPO
CREATE TABLE IF NOT EXISTS channel_oms_bill (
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
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `order_create_time` DATETIME,
    `order_logistics_time` DATETIME,
    `order_receive_date` DATETIME,
    `order_receive_status` INT,
    `product_amount` DECIMAL(20,6),
    `merchant_discount_amount` DECIMAL(20,6),
    `platform_discount_amount` DECIMAL(20,6),
    `original_delivery_fee` DECIMAL(20,6),
    `platform_freight_reduced_amount` DECIMAL(20,6),
    `discount_delivery_fee` DECIMAL(20,6),
    `third_freight_reduced_amount` DECIMAL(20,6),
    `package_money` DECIMAL(20,6),
    `order_settlement_amount` DECIMAL(20,6),
    `actual_return_amount` DECIMAL(20,6),
    `has_normal_return_status` INT,
    `order_status` INT,
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_oms_bill_douyin LIKE channel_oms_bill;
CREATE TABLE IF NOT EXISTS channel_oms_bill_jd LIKE channel_oms_bill;
CREATE TABLE IF NOT EXISTS channel_oms_bill_kuaishou LIKE channel_oms_bill;
CREATE TABLE IF NOT EXISTS channel_oms_bill_pdd LIKE channel_oms_bill;
CREATE TABLE IF NOT EXISTS channel_oms_bill_tmall LIKE channel_oms_bill;

-- CompanyBookkeepingBaseRulePO
CREATE TABLE IF NOT EXISTS company_bookkeeping_base_rule (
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
    `department_code` VARCHAR(255),
    `department_name` VARCHAR(255),
    `eas_company_code` VARCHAR(255),
    `voucher_type` VARCHAR(255),
    `company_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CustomerCommissionOrderDetailPO
CREATE TABLE IF NOT EXISTS customer_commission_order_detail (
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
    `tb_order_code` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `plan_name` VARCHAR(255),
    `third_product_id` BIGINT,
    `product_name` VARCHAR(255),
    `actual_transaction_price` DECIMAL(20,6),
    `transaction_num` INT,
    `commission_rate` VARCHAR(255),
    `commission` DECIMAL(20,6),
    `service_rate` DECIMAL(20,6),
    `service_fee` DECIMAL(20,6),
    `out_order_code` VARCHAR(255),
    `nickname` VARCHAR(255),
    `commission_type_enum` INT,
    `commission_type` VARCHAR(255),
    `import_task_id` BIGINT,
    `account_expenditure_time` DATETIME,
    `commission_create_time` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS customer_commission_order_detail_douyin LIKE customer_commission_order_detail;
CREATE TABLE IF NOT EXISTS customer_commission_order_detail_jd LIKE customer_commission_order_detail;
CREATE TABLE IF NOT EXISTS customer_commission_order_detail_kuaishou LIKE customer_commission_order_detail;
CREATE TABLE IF NOT EXISTS customer_commission_order_detail_pdd LIKE customer_commission_order_detail;
CREATE TABLE IF NOT EXISTS customer_commission_order_detail_tmall LIKE customer_commission_order_detail;

-- PlatformAccountBookkeepingRulePO
CREATE TABLE IF NOT EXISTS platform_account_bookkeeping_rule (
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
    `payment_platform_type` INT,
    `payment_platform_name` VARCHAR(255),
    `merchant_account_no` VARCHAR(255),
    `app_id` VARCHAR(255),
    `ref_company_rule_id` INT,
    `account_main_name` VARCHAR(255),
    `status` INT,
    `erp_flag` VARCHAR(255),
    `account_period` INT,
    `init_balance` DECIMAL(20,6),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PlatformChannelStoreCheckRulePO
CREATE TABLE IF NOT EXISTS platform_channel_store_check_rule (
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
    `check_customer_code` VARCHAR(255),
    `check_customer_name` VARCHAR(255),
    `store_id` BIGINT,
    `channel_code` VARCHAR(255),
    `company_rule_id` BIGINT,
    `channel_name` VARCHAR(255),
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PrePullActualFlowDouyinPO
CREATE TABLE IF NOT EXISTS pre_pull_actual_flow_douyin (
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
    `store_id` BIGINT,
    `pre_status` INT,
    `pre_end_time` DATETIME,
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_name` VARCHAR(255),
    `store_code` VARCHAR(255),
    `bill_date` DATETIME,
    `remark` TEXT,
    `download_id` VARCHAR(255),
    `pre_response` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SyncLogPO
CREATE TABLE IF NOT EXISTS sync_log (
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
    `group_name` VARCHAR(255),
    `job_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
