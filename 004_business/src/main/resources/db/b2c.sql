-- Schema, part "b2c" (the mapper or PO folder of that name): tables made from the PO classes
-- of 001_finance that the 004_business mappers use. Table and column names are the snake_case
-- of the class and field names, as the ORM stand-in derives them. Suffixed copies are the
-- physical tables that @ReplaceTable switches to.

-- ChannelActualPayFlowPO
CREATE TABLE IF NOT EXISTS channel_actual_pay_flow (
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
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `merchant_account_no` VARCHAR(255),
    `entry_time` DATETIME,
    `business_type_enum` INT,
    `stream_no` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `platform_type` INT,
    `account_balance` DECIMAL(20,6),
    `billing_type_enum` INT,
    `remark` TEXT,
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `billing_type` VARCHAR(255),
    `contract_no` VARCHAR(255),
    `merchant_order_no` VARCHAR(255),
    `cost_type` INT,
    `pay_channel` VARCHAR(255),
    `business_type` VARCHAR(255),
    `trade_no` VARCHAR(255),
    `service_amount` DECIMAL(20,6),
    `opposite_account` VARCHAR(255),
    `opposite_account_name` VARCHAR(255),
    `service_charge_wx` DECIMAL(20,6),
    `rate` VARCHAR(255),
    `origin_data` TEXT,
    `extend` VARCHAR(255),
    `business_journal_number` VARCHAR(255),
    `unique_code` VARCHAR(255),
    `hash_code` VARCHAR(255),
    `compare_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_actual_pay_flow_douyin LIKE channel_actual_pay_flow;
CREATE TABLE IF NOT EXISTS channel_actual_pay_flow_jd LIKE channel_actual_pay_flow;
CREATE TABLE IF NOT EXISTS channel_actual_pay_flow_kuaishou LIKE channel_actual_pay_flow;
CREATE TABLE IF NOT EXISTS channel_actual_pay_flow_pdd LIKE channel_actual_pay_flow;
CREATE TABLE IF NOT EXISTS channel_actual_pay_flow_platform LIKE channel_actual_pay_flow;
CREATE TABLE IF NOT EXISTS channel_actual_pay_flow_tmall LIKE channel_actual_pay_flow;

-- ChannelSettlementBillPO
CREATE TABLE IF NOT EXISTS channel_settlement_bill (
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
    `channel_name` VARCHAR(255),
    `store_name` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `code` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `generate_status` INT,
    `again_create_time` DATETIME,
    `store_id` BIGINT,
    `pre_balance_amount` DECIMAL(20,6),
    `current_balance_amount` DECIMAL(20,6),
    `merchant_id` BIGINT,
    `merchant_no` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `merchant_account_no` VARCHAR(255),
    `store_code` VARCHAR(255),
    `check_status` INT,
    `check_user` VARCHAR(255),
    `check_time` DATETIME,
    `error_msg` TEXT,
    `online_income_amount` DECIMAL(20,6),
    `online_pay_amount` DECIMAL(20,6),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `total_amount` DECIMAL(20,6),
    `remark` TEXT,
    `has_check_status` INT,
    `max_month` TINYINT(1),
    `first_check_time` DATETIME,
    `voucher_no` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS channel_settlement_bill_douyin LIKE channel_settlement_bill;
CREATE TABLE IF NOT EXISTS channel_settlement_bill_jd LIKE channel_settlement_bill;
CREATE TABLE IF NOT EXISTS channel_settlement_bill_kuaishou LIKE channel_settlement_bill;
CREATE TABLE IF NOT EXISTS channel_settlement_bill_pdd LIKE channel_settlement_bill;
CREATE TABLE IF NOT EXISTS channel_settlement_bill_tmall LIKE channel_settlement_bill;

-- CheckActualBillPO
CREATE TABLE IF NOT EXISTS check_actual_bill (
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
    `pay_order_no` VARCHAR(255),
    `billing_type_enum` INT,
    `bill_amount` DECIMAL(20,6),
    `ref_id` BIGINT,
    `source_type` INT,
    `source_type_name` VARCHAR(255),
    `pay_platform_name` VARCHAR(255),
    `pay_platform_type` INT,
    `billing_type_name` VARCHAR(255),
    `business_type_enum` INT,
    `business_type_name` VARCHAR(255),
    `entry_time` DATETIME,
    `bill_date` DATETIME,
    `bill_month` DATETIME,
    `merchant_account_no` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `account_balance` DECIMAL(20,6),
    `remark` TEXT,
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `check_status` INT,
    `check_time` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_actual_bill_douyin LIKE check_actual_bill;
CREATE TABLE IF NOT EXISTS check_actual_bill_jd LIKE check_actual_bill;
CREATE TABLE IF NOT EXISTS check_actual_bill_kuaishou LIKE check_actual_bill;
CREATE TABLE IF NOT EXISTS check_actual_bill_pdd LIKE check_actual_bill;
CREATE TABLE IF NOT EXISTS check_actual_bill_platform LIKE check_actual_bill;
CREATE TABLE IF NOT EXISTS check_actual_bill_tmall LIKE check_actual_bill;

-- CheckDiffClassifyCodePO
CREATE TABLE IF NOT EXISTS check_diff_classify_code (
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
    `classify_code` VARCHAR(255),
    `classify_name` VARCHAR(255),
    `responsible_department` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CheckDiffOperationLogPO
CREATE TABLE IF NOT EXISTS check_diff_operation_log (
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
    `operate_content` TEXT,
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `pool_code` VARCHAR(255),
    `order_code` VARCHAR(255),
    `platform_order_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_diff_operation_log_douyin LIKE check_diff_operation_log;
CREATE TABLE IF NOT EXISTS check_diff_operation_log_jd LIKE check_diff_operation_log;
CREATE TABLE IF NOT EXISTS check_diff_operation_log_kuaishou LIKE check_diff_operation_log;
CREATE TABLE IF NOT EXISTS check_diff_operation_log_pdd LIKE check_diff_operation_log;
CREATE TABLE IF NOT EXISTS check_diff_operation_log_platform LIKE check_diff_operation_log;
CREATE TABLE IF NOT EXISTS check_diff_operation_log_tmall LIKE check_diff_operation_log;

-- CheckDiffProcessImportDetailPO
CREATE TABLE IF NOT EXISTS check_diff_process_import_detail (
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
    `platform_code` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `order_code` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `stream_no` VARCHAR(255),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_diff_process_import_detail_douyin LIKE check_diff_process_import_detail;
CREATE TABLE IF NOT EXISTS check_diff_process_import_detail_jd LIKE check_diff_process_import_detail;
CREATE TABLE IF NOT EXISTS check_diff_process_import_detail_kuaishou LIKE check_diff_process_import_detail;
CREATE TABLE IF NOT EXISTS check_diff_process_import_detail_pdd LIKE check_diff_process_import_detail;
CREATE TABLE IF NOT EXISTS check_diff_process_import_detail_platform LIKE check_diff_process_import_detail;
CREATE TABLE IF NOT EXISTS check_diff_process_import_detail_tmall LIKE check_diff_process_import_detail;

-- CheckDiffStatisticsPO
CREATE TABLE IF NOT EXISTS check_diff_statistics (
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
    `generate_status` INT,
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `check_bill_month` DATETIME,
    `agreement_num` INT,
    `agreement_erp_amount` DECIMAL(20,6),
    `agreement_actual_amount` DECIMAL(20,6),
    `not_match_num` INT,
    `not_match_erp_amount` DECIMAL(20,6),
    `not_match_actual_amount` DECIMAL(20,6),
    `alone_erp_num` INT,
    `alone_erp_amount` DECIMAL(20,6),
    `alone_actual_num` INT,
    `alone_actual_amount` DECIMAL(20,6),
    `processed_dif_erp_amount` DECIMAL(20,6),
    `processed_dif_actual_amount` DECIMAL(20,6),
    `pre_dif_erp_amount` DECIMAL(20,6),
    `pre_dif_actual_amount` DECIMAL(20,6),
    `online_erp_amount` DECIMAL(20,6),
    `online_actual_amount` DECIMAL(20,6),
    `freight_amount` DECIMAL(20,6),
    `offline_erp_amount` DECIMAL(20,6),
    `offline_actual_amount` DECIMAL(20,6),
    `dif_erp_amount` DECIMAL(20,6),
    `dif_actual_amount` DECIMAL(20,6),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CheckErpBillPO
CREATE TABLE IF NOT EXISTS check_erp_bill (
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
    `platform_order_number` VARCHAR(255),
    `order_code` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `out_of_stock_time` DATETIME,
    `out_of_stock_order_no` VARCHAR(255),
    `out_company` VARCHAR(255),
    `logistics_company` VARCHAR(255),
    `freight_no` VARCHAR(255),
    `bill_type` INT,
    `bill_amount` DECIMAL(20,6),
    `ref_id` BIGINT,
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `source_type` INT,
    `source_type_name` VARCHAR(255),
    `bill_type_name` VARCHAR(255),
    `bill_date` DATETIME,
    `bill_month` DATETIME,
    `check_status` INT,
    `check_time` DATETIME,
    `remark` TEXT,
    `goods_name` VARCHAR(255),
    `goods_num` DECIMAL(20,6),
    `sale_org_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_erp_bill_douyin LIKE check_erp_bill;
CREATE TABLE IF NOT EXISTS check_erp_bill_jd LIKE check_erp_bill;
CREATE TABLE IF NOT EXISTS check_erp_bill_kuaishou LIKE check_erp_bill;
CREATE TABLE IF NOT EXISTS check_erp_bill_pdd LIKE check_erp_bill;
CREATE TABLE IF NOT EXISTS check_erp_bill_platform LIKE check_erp_bill;
CREATE TABLE IF NOT EXISTS check_erp_bill_tmall LIKE check_erp_bill;

-- CheckFreightPO
CREATE TABLE IF NOT EXISTS check_freight (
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
    `freight_amount` DECIMAL(20,6),
    `merge_id` BIGINT,
    `erp_k_ordermt_id` BIGINT,
    `bill_month` DATETIME,
    `platform_code` VARCHAR(255),
    `store_id` BIGINT,
    `order_code` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_freight_douyin LIKE check_freight;
CREATE TABLE IF NOT EXISTS check_freight_jd LIKE check_freight;
CREATE TABLE IF NOT EXISTS check_freight_kuaishou LIKE check_freight;
CREATE TABLE IF NOT EXISTS check_freight_pdd LIKE check_freight;
CREATE TABLE IF NOT EXISTS check_freight_platform LIKE check_freight;
CREATE TABLE IF NOT EXISTS check_freight_tmall LIKE check_freight;

-- CheckFreightBillPO
CREATE TABLE IF NOT EXISTS check_freight_bill (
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
    `source_type` INT,
    `source_type_name` VARCHAR(255),
    `pay_platform_name` VARCHAR(255),
    `billing_type_name` VARCHAR(255),
    `business_type_name` VARCHAR(255),
    `check_status` INT,
    `check_time` DATETIME,
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `bill_amount` DECIMAL(20,6),
    `order_code` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `pay_order_no` VARCHAR(255),
    `platform_code` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `store_id` BIGINT,
    `bill_date` DATETIME,
    `bill_month` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_freight_bill_douyin LIKE check_freight_bill;
CREATE TABLE IF NOT EXISTS check_freight_bill_jd LIKE check_freight_bill;
CREATE TABLE IF NOT EXISTS check_freight_bill_kuaishou LIKE check_freight_bill;
CREATE TABLE IF NOT EXISTS check_freight_bill_pdd LIKE check_freight_bill;
CREATE TABLE IF NOT EXISTS check_freight_bill_platform LIKE check_freight_bill;
CREATE TABLE IF NOT EXISTS check_freight_bill_tmall LIKE check_freight_bill;

-- CheckFreightMergePO
CREATE TABLE IF NOT EXISTS check_freight_merge (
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
    `ref_online_actual_flow_ids` TEXT,
    `ref_online_wallet_flows_ids` TEXT,
    `entry_time` DATETIME,
    `out_order_code` VARCHAR(255),
    `order_code` VARCHAR(255),
    `platform_order_number` VARCHAR(255),
    `pay_order_no` VARCHAR(255),
    `merchant_account_no` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `total_amount` DECIMAL(20,6),
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `bill_date` DATETIME,
    `bill_month` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_freight_merge_douyin LIKE check_freight_merge;
CREATE TABLE IF NOT EXISTS check_freight_merge_jd LIKE check_freight_merge;
CREATE TABLE IF NOT EXISTS check_freight_merge_kuaishou LIKE check_freight_merge;
CREATE TABLE IF NOT EXISTS check_freight_merge_pdd LIKE check_freight_merge;
CREATE TABLE IF NOT EXISTS check_freight_merge_platform LIKE check_freight_merge;
CREATE TABLE IF NOT EXISTS check_freight_merge_tmall LIKE check_freight_merge;

-- CheckImportActualFlowPO
CREATE TABLE IF NOT EXISTS check_import_actual_flow (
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
    `business_type` VARCHAR(255),
    `order_code` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `pay_order_no` VARCHAR(255),
    `merchant_account_no` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `remark` TEXT,
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `import_time` DATETIME,
    `origin_date` DATETIME,
    `batch_id` BIGINT,
    `task_id` BIGINT,
    `erp_flag` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_import_actual_flow_douyin LIKE check_import_actual_flow;
CREATE TABLE IF NOT EXISTS check_import_actual_flow_jd LIKE check_import_actual_flow;
CREATE TABLE IF NOT EXISTS check_import_actual_flow_kuaishou LIKE check_import_actual_flow;
CREATE TABLE IF NOT EXISTS check_import_actual_flow_pdd LIKE check_import_actual_flow;
CREATE TABLE IF NOT EXISTS check_import_actual_flow_platform LIKE check_import_actual_flow;
CREATE TABLE IF NOT EXISTS check_import_actual_flow_tmall LIKE check_import_actual_flow;

-- CheckImportBatchPO
CREATE TABLE IF NOT EXISTS check_import_batch (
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
    `generate_bill_status` INT,
    `channel_code` VARCHAR(255),
    `platform_code` VARCHAR(255),
    `generate_bill_start_time` DATETIME,
    `generate_bill_end_time` DATETIME,
    `import_status` INT,
    `success_count` INT,
    `failed_count` INT,
    `import_end_time` DATETIME,
    `task_id` BIGINT,
    `store_id` BIGINT,
    `parent_id` BIGINT,
    `level` INT,
    `input_type` INT,
    `platform_name` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `total_count` INT,
    `import_start_time` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_import_batch_douyin LIKE check_import_batch;
CREATE TABLE IF NOT EXISTS check_import_batch_jd LIKE check_import_batch;
CREATE TABLE IF NOT EXISTS check_import_batch_kuaishou LIKE check_import_batch;
CREATE TABLE IF NOT EXISTS check_import_batch_pdd LIKE check_import_batch;
CREATE TABLE IF NOT EXISTS check_import_batch_platform LIKE check_import_batch;
CREATE TABLE IF NOT EXISTS check_import_batch_tmall LIKE check_import_batch;

-- CheckNodePO
CREATE TABLE IF NOT EXISTS check_node (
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
    `type` INT,
    `bill_date` DATETIME,
    `top_id` BIGINT,
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_name` VARCHAR(255),
    `node_code` VARCHAR(255),
    `node_name` VARCHAR(255),
    `node_param` TEXT,
    `store_code` VARCHAR(255),
    `node_trace` VARCHAR(255),
    `status` INT,
    `start_time` DATETIME,
    `third_operator` VARCHAR(255),
    `end_time` DATETIME,
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CheckPoolPO
CREATE TABLE IF NOT EXISTS check_pool (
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
    `actual_pay_bills` TEXT,
    `order_code` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `pay_order_no` VARCHAR(255),
    `actual_custom_amount` DECIMAL(20,6),
    `actual_insurance_amount` DECIMAL(20,6),
    `platform_order_number` VARCHAR(255),
    `pool_code` VARCHAR(255),
    `check_status` INT,
    `manual_processing_status` INT,
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `bill_date` DATETIME,
    `bill_month` DATETIME,
    `erp_settlement_amount` DECIMAL(20,6),
    `erp_sale_amount` DECIMAL(20,6),
    `erp_refund_amount` DECIMAL(20,6),
    `actual_total_amount` DECIMAL(20,6),
    `diff_erp_actual_amount` DECIMAL(20,6),
    `check_agreement_time` DATETIME,
    `erp_bills` TEXT,
    `freight_bills` TEXT,
    `manual_processing_type` INT,
    `manual_processing_username` VARCHAR(255),
    `manual_processing_time` DATETIME,
    `manual_processing_remark` TEXT,
    `check_time` DATETIME,
    `order_flag` VARCHAR(255),
    `out_of_stock_time` DATETIME,
    `out_of_stock_order_no` VARCHAR(255),
    `out_company` VARCHAR(255),
    `logistics_company` VARCHAR(255),
    `freight_no` VARCHAR(255),
    `diff_classify` VARCHAR(255),
    `diff_classify_name` VARCHAR(255),
    `sys_responsibility_dept` INT,
    `sys_responsibility_dept_name` VARCHAR(255),
    `responsibility_dept` INT,
    `final_responsibility_dept` INT,
    `final_responsibility_dept_name` VARCHAR(255),
    `scene` VARCHAR(255),
    `scene_code` VARCHAR(255),
    `local_diff_info` TEXT,
    `order_amount` DECIMAL(20,6),
    `actual_return_amount` DECIMAL(20,6),
    `order_receivable_amount` DECIMAL(20,6),
    `order_status` INT,
    `order_status_name` VARCHAR(255),
    `order_label` VARCHAR(255),
    `order_label_name` VARCHAR(255),
    `return_type` INT,
    `return_type_name` VARCHAR(255),
    `return_reason` TEXT,
    `logistics_cancel_status` INT,
    `logistics_cancel_status_name` VARCHAR(255),
    `whole_erp_sale_amount` DECIMAL(20,6),
    `whole_erp_refund_amount` DECIMAL(20,6),
    `whole_erp_amount` DECIMAL(20,6),
    `whole_actual_income_amount` DECIMAL(20,6),
    `whole_actual_pay_amount` DECIMAL(20,6),
    `whole_actual_amount` DECIMAL(20,6),
    `business_line` INT,
    `business_line_name` VARCHAR(255),
    `responsibility_dept_name` VARCHAR(255),
    `modify_dept` INT,
    `modify_dept_name` VARCHAR(255),
    `logistics_opinion` VARCHAR(255),
    `logistics_verification` VARCHAR(255),
    `customer_service_opinion` VARCHAR(255),
    `customer_service_verification` VARCHAR(255),
    `fiance_opinion` VARCHAR(255),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_pool_douyin LIKE check_pool;
CREATE TABLE IF NOT EXISTS check_pool_jd LIKE check_pool;
CREATE TABLE IF NOT EXISTS check_pool_kuaishou LIKE check_pool;
CREATE TABLE IF NOT EXISTS check_pool_pdd LIKE check_pool;
CREATE TABLE IF NOT EXISTS check_pool_platform LIKE check_pool;
CREATE TABLE IF NOT EXISTS check_pool_tmall LIKE check_pool;

-- CheckPoolAgreementPO
CREATE TABLE IF NOT EXISTS check_pool_agreement (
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
    `actual_pay_bills` TEXT,
    `order_code` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `pay_order_no` VARCHAR(255),
    `actual_custom_amount` DECIMAL(20,6),
    `actual_insurance_amount` DECIMAL(20,6),
    `platform_order_number` VARCHAR(255),
    `pool_code` VARCHAR(255),
    `check_status` INT,
    `manual_processing_status` INT,
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `bill_date` DATETIME,
    `bill_month` DATETIME,
    `erp_settlement_amount` DECIMAL(20,6),
    `erp_sale_amount` DECIMAL(20,6),
    `erp_refund_amount` DECIMAL(20,6),
    `actual_total_amount` DECIMAL(20,6),
    `diff_erp_actual_amount` DECIMAL(20,6),
    `check_agreement_time` DATETIME,
    `erp_bills` TEXT,
    `freight_bills` TEXT,
    `manual_processing_type` INT,
    `manual_processing_username` VARCHAR(255),
    `manual_processing_time` DATETIME,
    `manual_processing_remark` TEXT,
    `check_time` DATETIME,
    `order_flag` VARCHAR(255),
    `out_of_stock_time` DATETIME,
    `out_of_stock_order_no` VARCHAR(255),
    `out_company` VARCHAR(255),
    `logistics_company` VARCHAR(255),
    `freight_no` VARCHAR(255),
    `diff_classify` VARCHAR(255),
    `diff_classify_name` VARCHAR(255),
    `sys_responsibility_dept` INT,
    `sys_responsibility_dept_name` VARCHAR(255),
    `responsibility_dept` INT,
    `final_responsibility_dept` INT,
    `final_responsibility_dept_name` VARCHAR(255),
    `scene` VARCHAR(255),
    `scene_code` VARCHAR(255),
    `local_diff_info` TEXT,
    `order_amount` DECIMAL(20,6),
    `actual_return_amount` DECIMAL(20,6),
    `order_receivable_amount` DECIMAL(20,6),
    `order_status` INT,
    `order_status_name` VARCHAR(255),
    `order_label` VARCHAR(255),
    `order_label_name` VARCHAR(255),
    `return_type` INT,
    `return_type_name` VARCHAR(255),
    `return_reason` TEXT,
    `logistics_cancel_status` INT,
    `logistics_cancel_status_name` VARCHAR(255),
    `whole_erp_sale_amount` DECIMAL(20,6),
    `whole_erp_refund_amount` DECIMAL(20,6),
    `whole_erp_amount` DECIMAL(20,6),
    `whole_actual_income_amount` DECIMAL(20,6),
    `whole_actual_pay_amount` DECIMAL(20,6),
    `whole_actual_amount` DECIMAL(20,6),
    `business_line` INT,
    `business_line_name` VARCHAR(255),
    `responsibility_dept_name` VARCHAR(255),
    `modify_dept` INT,
    `modify_dept_name` VARCHAR(255),
    `logistics_opinion` VARCHAR(255),
    `logistics_verification` VARCHAR(255),
    `customer_service_opinion` VARCHAR(255),
    `customer_service_verification` VARCHAR(255),
    `fiance_opinion` VARCHAR(255),
    `remark` TEXT,
    `check_bill_date` DATETIME,
    `check_bill_month` DATETIME,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_pool_agreement_douyin LIKE check_pool_agreement;
CREATE TABLE IF NOT EXISTS check_pool_agreement_jd LIKE check_pool_agreement;
CREATE TABLE IF NOT EXISTS check_pool_agreement_kuaishou LIKE check_pool_agreement;
CREATE TABLE IF NOT EXISTS check_pool_agreement_pdd LIKE check_pool_agreement;
CREATE TABLE IF NOT EXISTS check_pool_agreement_platform LIKE check_pool_agreement;
CREATE TABLE IF NOT EXISTS check_pool_agreement_tmall LIKE check_pool_agreement;

-- CheckPoolProcessedPO
CREATE TABLE IF NOT EXISTS check_pool_processed (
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
    `actual_pay_bills` TEXT,
    `freight_bills` TEXT,
    `erp_bills` TEXT,
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `bill_date` DATETIME,
    `bill_month` DATETIME,
    `check_bill_date` DATETIME,
    `check_bill_month` DATETIME,
    `order_code` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `platform_order_number` VARCHAR(255),
    `pay_order_no` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `out_of_stock_time` DATETIME,
    `out_of_stock_order_no` VARCHAR(255),
    `out_company` VARCHAR(255),
    `logistics_company` VARCHAR(255),
    `freight_no` VARCHAR(255),
    `check_status` INT,
    `check_time` DATETIME,
    `manual_processing_status` INT,
    `manual_processing_type` INT,
    `manual_processing_username` VARCHAR(255),
    `manual_processing_time` DATETIME,
    `manual_processing_remark` TEXT,
    `erp_sale_amount` DECIMAL(20,6),
    `erp_refund_amount` DECIMAL(20,6),
    `erp_settlement_amount` DECIMAL(20,6),
    `actual_custom_amount` DECIMAL(20,6),
    `actual_insurance_amount` DECIMAL(20,6),
    `actual_total_amount` DECIMAL(20,6),
    `diff_erp_actual_amount` DECIMAL(20,6),
    `remark` TEXT,
    `customer_service_verification` VARCHAR(255),
    `customer_service_opinion` VARCHAR(255),
    `logistics_verification` VARCHAR(255),
    `logistics_opinion` VARCHAR(255),
    `fiance_opinion` VARCHAR(255),
    `modify_dept` INT,
    `modify_dept_name` VARCHAR(255),
    `order_amount` DECIMAL(20,6),
    `actual_return_amount` DECIMAL(20,6),
    `order_receivable_amount` DECIMAL(20,6),
    `order_status` INT,
    `order_status_name` VARCHAR(255),
    `order_label` VARCHAR(255),
    `order_label_name` VARCHAR(255),
    `return_type` INT,
    `return_type_name` VARCHAR(255),
    `return_reason` TEXT,
    `diff_classify` VARCHAR(255),
    `diff_classify_name` VARCHAR(255),
    `final_responsibility_dept` INT,
    `responsibility_dept` INT,
    `sys_responsibility_dept` INT,
    `final_responsibility_dept_name` VARCHAR(255),
    `responsibility_dept_name` VARCHAR(255),
    `sys_responsibility_dept_name` VARCHAR(255),
    `local_diff_info` TEXT,
    `whole_erp_sale_amount` DECIMAL(20,6),
    `whole_erp_refund_amount` DECIMAL(20,6),
    `whole_erp_amount` DECIMAL(20,6),
    `whole_actual_income_amount` DECIMAL(20,6),
    `whole_actual_pay_amount` DECIMAL(20,6),
    `whole_actual_amount` DECIMAL(20,6),
    `logistics_cancel_status` INT,
    `logistics_cancel_status_name` VARCHAR(255),
    `business_line` INT,
    `business_line_name` VARCHAR(255),
    `scene_code` VARCHAR(255),
    `scene` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_pool_processed_douyin LIKE check_pool_processed;
CREATE TABLE IF NOT EXISTS check_pool_processed_jd LIKE check_pool_processed;
CREATE TABLE IF NOT EXISTS check_pool_processed_kuaishou LIKE check_pool_processed;
CREATE TABLE IF NOT EXISTS check_pool_processed_pdd LIKE check_pool_processed;
CREATE TABLE IF NOT EXISTS check_pool_processed_platform LIKE check_pool_processed;
CREATE TABLE IF NOT EXISTS check_pool_processed_tmall LIKE check_pool_processed;

-- CheckRecordPO
CREATE TABLE IF NOT EXISTS check_record (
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
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `bill_date` DATETIME,
    `check_status` INT,
    `snapshot_status` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_record_douyin LIKE check_record;
CREATE TABLE IF NOT EXISTS check_record_jd LIKE check_record;
CREATE TABLE IF NOT EXISTS check_record_kuaishou LIKE check_record;
CREATE TABLE IF NOT EXISTS check_record_pdd LIKE check_record;
CREATE TABLE IF NOT EXISTS check_record_platform LIKE check_record;
CREATE TABLE IF NOT EXISTS check_record_tmall LIKE check_record;

-- CheckSnapshotPO
CREATE TABLE IF NOT EXISTS check_snapshot (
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
    `actual_pay_bills` TEXT,
    `freight_bills` TEXT,
    `erp_bills` TEXT,
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `bill_date` DATETIME,
    `bill_month` DATETIME,
    `check_bill_date` DATETIME,
    `check_bill_month` DATETIME,
    `order_code` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `platform_order_number` VARCHAR(255),
    `pay_order_no` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `out_of_stock_time` DATETIME,
    `out_of_stock_order_no` VARCHAR(255),
    `out_company` VARCHAR(255),
    `logistics_company` VARCHAR(255),
    `freight_no` VARCHAR(255),
    `check_status` INT,
    `check_time` DATETIME,
    `check_agreement_time` DATETIME,
    `manual_processing_status` INT,
    `manual_processing_type` INT,
    `manual_processing_username` VARCHAR(255),
    `manual_processing_time` DATETIME,
    `manual_processing_remark` TEXT,
    `erp_sale_amount` DECIMAL(20,6),
    `erp_refund_amount` DECIMAL(20,6),
    `erp_settlement_amount` DECIMAL(20,6),
    `actual_custom_amount` DECIMAL(20,6),
    `actual_insurance_amount` DECIMAL(20,6),
    `actual_total_amount` DECIMAL(20,6),
    `diff_erp_actual_amount` DECIMAL(20,6),
    `remark` TEXT,
    `customer_service_verification` VARCHAR(255),
    `customer_service_opinion` VARCHAR(255),
    `logistics_verification` VARCHAR(255),
    `logistics_opinion` VARCHAR(255),
    `fiance_opinion` VARCHAR(255),
    `modify_dept` INT,
    `modify_dept_name` VARCHAR(255),
    `order_amount` DECIMAL(20,6),
    `actual_return_amount` DECIMAL(20,6),
    `order_receivable_amount` DECIMAL(20,6),
    `order_status` INT,
    `order_status_name` VARCHAR(255),
    `order_label` VARCHAR(255),
    `order_label_name` VARCHAR(255),
    `return_type` INT,
    `return_type_name` VARCHAR(255),
    `return_reason` TEXT,
    `logistics_cancel_status` INT,
    `logistics_cancel_status_name` VARCHAR(255),
    `whole_erp_sale_amount` DECIMAL(20,6),
    `whole_erp_refund_amount` DECIMAL(20,6),
    `whole_erp_amount` DECIMAL(20,6),
    `whole_actual_income_amount` DECIMAL(20,6),
    `whole_actual_pay_amount` DECIMAL(20,6),
    `whole_actual_amount` DECIMAL(20,6),
    `business_line` INT,
    `business_line_name` VARCHAR(255),
    `diff_classify` VARCHAR(255),
    `diff_classify_name` VARCHAR(255),
    `final_responsibility_dept` INT,
    `responsibility_dept` INT,
    `sys_responsibility_dept` INT,
    `final_responsibility_dept_name` VARCHAR(255),
    `responsibility_dept_name` VARCHAR(255),
    `sys_responsibility_dept_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_snapshot_douyin LIKE check_snapshot;
CREATE TABLE IF NOT EXISTS check_snapshot_jd LIKE check_snapshot;
CREATE TABLE IF NOT EXISTS check_snapshot_kuaishou LIKE check_snapshot;
CREATE TABLE IF NOT EXISTS check_snapshot_pdd LIKE check_snapshot;
CREATE TABLE IF NOT EXISTS check_snapshot_platform LIKE check_snapshot;
CREATE TABLE IF NOT EXISTS check_snapshot_tmall LIKE check_snapshot;

-- CheckSnapshotStatisticsPO
CREATE TABLE IF NOT EXISTS check_snapshot_statistics (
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
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `check_bill_month` DATETIME,
    `agreement_num` INT,
    `agreement_erp_amount` DECIMAL(20,6),
    `agreement_actual_amount` DECIMAL(20,6),
    `not_match_num` INT,
    `not_match_erp_amount` DECIMAL(20,6),
    `not_match_actual_amount` DECIMAL(20,6),
    `alone_erp_num` INT,
    `alone_erp_amount` DECIMAL(20,6),
    `alone_actual_num` INT,
    `alone_actual_amount` DECIMAL(20,6),
    `processed_dif_erp_amount` DECIMAL(20,6),
    `processed_dif_actual_amount` DECIMAL(20,6),
    `pre_dif_erp_amount` DECIMAL(20,6),
    `pre_dif_actual_amount` DECIMAL(20,6),
    `online_erp_amount` DECIMAL(20,6),
    `online_actual_amount` DECIMAL(20,6),
    `freight_amount` DECIMAL(20,6),
    `offline_erp_amount` DECIMAL(20,6),
    `offline_actual_amount` DECIMAL(20,6),
    `dif_erp_amount` DECIMAL(20,6),
    `dif_actual_amount` DECIMAL(20,6),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CheckStoreDiffStatisticsPO
CREATE TABLE IF NOT EXISTS check_store_diff_statistics (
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
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `bill_month` DATETIME,
    `check_bill_month` DATETIME,
    `dif_erp_amount` DECIMAL(20,6),
    `dif_actual_amount` DECIMAL(20,6),
    `relate_other_erp_amount` DECIMAL(20,6),
    `relate_other_actual_amount` DECIMAL(20,6),
    `residue_not_match_erp_amount` DECIMAL(20,6),
    `residue_not_match_actual_amount` DECIMAL(20,6),
    `residue_alone_erp_amount` DECIMAL(20,6),
    `residue_alone_actual_amount` DECIMAL(20,6),
    `residue_diff_erp_amount` DECIMAL(20,6),
    `residue_diff_actual_amount` DECIMAL(20,6),
    `remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- named by @ReplaceTable on CheckWalletImportActualFlowMapper; columns of CheckWalletImportActualFlowPO
CREATE TABLE IF NOT EXISTS check_wallet_actual_flow (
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
    `entry_time` DATETIME,
    `trade_no` VARCHAR(255),
    `stream_no` VARCHAR(255),
    `merchant_order_no` VARCHAR(255),
    `billing_type` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `service_amount` DECIMAL(20,6),
    `batch_id` BIGINT,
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
    `flow_type` VARCHAR(255),
    `remark` TEXT,
    `account_balance` DECIMAL(20,6),
    `origin_data` VARCHAR(255),
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS check_wallet_actual_flow_douyin LIKE check_wallet_actual_flow;
CREATE TABLE IF NOT EXISTS check_wallet_actual_flow_jd LIKE check_wallet_actual_flow;
CREATE TABLE IF NOT EXISTS check_wallet_actual_flow_kuaishou LIKE check_wallet_actual_flow;
CREATE TABLE IF NOT EXISTS check_wallet_actual_flow_pdd LIKE check_wallet_actual_flow;
CREATE TABLE IF NOT EXISTS check_wallet_actual_flow_platform LIKE check_wallet_actual_flow;
CREATE TABLE IF NOT EXISTS check_wallet_actual_flow_tmall LIKE check_wallet_actual_flow;

-- CheckWalletImportActualFlowPO
CREATE TABLE IF NOT EXISTS check_wallet_import_actual_flow (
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
    `entry_time` DATETIME,
    `trade_no` VARCHAR(255),
    `stream_no` VARCHAR(255),
    `merchant_order_no` VARCHAR(255),
    `billing_type` VARCHAR(255),
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `service_amount` DECIMAL(20,6),
    `batch_id` BIGINT,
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
    `flow_type` VARCHAR(255),
    `remark` TEXT,
    `account_balance` DECIMAL(20,6),
    `origin_data` VARCHAR(255),
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- source table named by @ReplaceTable on CheckErpBillMapper; no PO, columns as the mapper XML reads them
CREATE TABLE IF NOT EXISTS erp_k_order_waybill (
    `logistics_company` VARCHAR(255),
    `order_number` VARCHAR(255),
    `province` VARCHAR(255),
    `send_org` VARCHAR(255),
    `waybill` VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS erp_k_order_waybill_douyin LIKE erp_k_order_waybill;
CREATE TABLE IF NOT EXISTS erp_k_order_waybill_jd LIKE erp_k_order_waybill;
CREATE TABLE IF NOT EXISTS erp_k_order_waybill_kuaishou LIKE erp_k_order_waybill;
CREATE TABLE IF NOT EXISTS erp_k_order_waybill_pdd LIKE erp_k_order_waybill;
CREATE TABLE IF NOT EXISTS erp_k_order_waybill_platform LIKE erp_k_order_waybill;
CREATE TABLE IF NOT EXISTS erp_k_order_waybill_tmall LIKE erp_k_order_waybill;

-- source table named by @ReplaceTable on CheckErpBillMapper; no PO, columns as the mapper XML reads them
CREATE TABLE IF NOT EXISTS erp_k_orderdt (
    `id` BIGINT NOT NULL,
    `billno` BIGINT,
    `goodscode` VARCHAR(255),
    `goodsname` VARCHAR(255),
    `kk_cwfl` VARCHAR(255),
    `kk_issf` VARCHAR(255),
    `kk_newcwfl` VARCHAR(255),
    `kk_shlv` VARCHAR(255),
    `kk_zcg` VARCHAR(255),
    `mt_id` BIGINT,
    `taxamount` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS erp_k_orderdt_douyin LIKE erp_k_orderdt;
CREATE TABLE IF NOT EXISTS erp_k_orderdt_jd LIKE erp_k_orderdt;
CREATE TABLE IF NOT EXISTS erp_k_orderdt_kuaishou LIKE erp_k_orderdt;
CREATE TABLE IF NOT EXISTS erp_k_orderdt_pdd LIKE erp_k_orderdt;
CREATE TABLE IF NOT EXISTS erp_k_orderdt_platform LIKE erp_k_orderdt;
CREATE TABLE IF NOT EXISTS erp_k_orderdt_tmall LIKE erp_k_orderdt;

-- source table named by @ReplaceTable on CheckErpBillMapper; no PO, columns as the mapper XML reads them
CREATE TABLE IF NOT EXISTS erp_k_ordermt (
    `id` BIGINT NOT NULL,
    `billno` BIGINT,
    `dates` DATETIME,
    `express_price` DECIMAL(20,6),
    `order_code` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `order_tax_amount_sum` VARCHAR(255),
    `platform_order_number` VARCHAR(255),
    `trade_free_price` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS erp_k_ordermt_douyin LIKE erp_k_ordermt;
CREATE TABLE IF NOT EXISTS erp_k_ordermt_jd LIKE erp_k_ordermt;
CREATE TABLE IF NOT EXISTS erp_k_ordermt_kuaishou LIKE erp_k_ordermt;
CREATE TABLE IF NOT EXISTS erp_k_ordermt_pdd LIKE erp_k_ordermt;
CREATE TABLE IF NOT EXISTS erp_k_ordermt_platform LIKE erp_k_ordermt;
CREATE TABLE IF NOT EXISTS erp_k_ordermt_tmall LIKE erp_k_ordermt;

-- ErpOfflineImportPO
CREATE TABLE IF NOT EXISTS erp_offline_import (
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
    `platform_code` VARCHAR(255),
    `platform_name` VARCHAR(255),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `document_type` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `platform_order_code` VARCHAR(255),
    `sale_amount` DECIMAL(20,6),
    `remark` TEXT,
    `import_date` DATETIME,
    `batch_id` BIGINT,
    `task_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS erp_offline_import_douyin LIKE erp_offline_import;
CREATE TABLE IF NOT EXISTS erp_offline_import_jd LIKE erp_offline_import;
CREATE TABLE IF NOT EXISTS erp_offline_import_kuaishou LIKE erp_offline_import;
CREATE TABLE IF NOT EXISTS erp_offline_import_pdd LIKE erp_offline_import;
CREATE TABLE IF NOT EXISTS erp_offline_import_platform LIKE erp_offline_import;
CREATE TABLE IF NOT EXISTS erp_offline_import_tmall LIKE erp_offline_import;

-- ERP source table named by @ReplaceTable on CheckErpBillMapper; no PO, columns of B2bErpSaleoutdtPO, ErpSaleoutdtDTO
CREATE TABLE IF NOT EXISTS erp_saleoutdt (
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
    `billno` BIGINT,
    `billsn` BIGINT,
    `entid` VARCHAR(255),
    `billsort` BIGINT,
    `goodsid` VARCHAR(255),
    `num` DECIMAL(20,6),
    `taxprice` DECIMAL(20,6),
    `taxamount` DECIMAL(20,6),
    `costamt` DECIMAL(20,6),
    `remark` TEXT,
    `kk_ywtxfl` VARCHAR(255),
    `dt_remark` TEXT,
    `goodscode` VARCHAR(255),
    `goodsname` VARCHAR(255),
    `goodsspec` VARCHAR(255),
    `kk_newcwfl` VARCHAR(255),
    `kk_shlv` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS erp_saleoutdt_douyin LIKE erp_saleoutdt;
CREATE TABLE IF NOT EXISTS erp_saleoutdt_jd LIKE erp_saleoutdt;
CREATE TABLE IF NOT EXISTS erp_saleoutdt_kuaishou LIKE erp_saleoutdt;
CREATE TABLE IF NOT EXISTS erp_saleoutdt_pdd LIKE erp_saleoutdt;
CREATE TABLE IF NOT EXISTS erp_saleoutdt_platform LIKE erp_saleoutdt;
CREATE TABLE IF NOT EXISTS erp_saleoutdt_tmall LIKE erp_saleoutdt;

-- ERP source table named by @ReplaceTable on CheckErpBillMapper; no PO, columns of ErpSaleoutmtDTO
CREATE TABLE IF NOT EXISTS erp_saleoutmt (
    `id` BIGINT NOT NULL,
    `billcode` VARCHAR(255),
    `billno` BIGINT,
    `ruleid` VARCHAR(255),
    `dates` VARCHAR(255),
    `order_flag` VARCHAR(255),
    `kk_jdbillcode` VARCHAR(255),
    `kk_jdthdjbh` VARCHAR(255),
    `kk_jdckdjbh` VARCHAR(255),
    `order_number` VARCHAR(255),
    `taxamount` DECIMAL(20,6),
    `mt_remark` TEXT,
    `business_id` VARCHAR(255),
    `businesscode` VARCHAR(255),
    `businessname` VARCHAR(255),
    `orgid` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS erp_saleoutmt_douyin LIKE erp_saleoutmt;
CREATE TABLE IF NOT EXISTS erp_saleoutmt_jd LIKE erp_saleoutmt;
CREATE TABLE IF NOT EXISTS erp_saleoutmt_kuaishou LIKE erp_saleoutmt;
CREATE TABLE IF NOT EXISTS erp_saleoutmt_pdd LIKE erp_saleoutmt;
CREATE TABLE IF NOT EXISTS erp_saleoutmt_platform LIKE erp_saleoutmt;
CREATE TABLE IF NOT EXISTS erp_saleoutmt_tmall LIKE erp_saleoutmt;

-- PlatformActualPayFlowPO
CREATE TABLE IF NOT EXISTS platform_actual_pay_flow (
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
    `business_type_enum` INT,
    `income_amount` DECIMAL(20,6),
    `pay_amount` DECIMAL(20,6),
    `channel_code` VARCHAR(255),
    `channel_name` VARCHAR(255),
    `store_id` BIGINT,
    `store_code` VARCHAR(255),
    `store_name` VARCHAR(255),
    `out_order_code` VARCHAR(255),
    `stream_no` VARCHAR(255),
    `entry_time` DATETIME,
    `platform_type` INT,
    `account_balance` DECIMAL(20,6),
    `billing_type_enum` INT,
    `remark` TEXT,
    `merchant_account_no` VARCHAR(255),
    `merchant_order_no` VARCHAR(255),
    `pay_channel` VARCHAR(255),
    `billing_type` VARCHAR(255),
    `business_type` VARCHAR(255),
    `trade_no` VARCHAR(255),
    `opposite_account` VARCHAR(255),
    `opposite_account_name` VARCHAR(255),
    `unique_code` VARCHAR(255),
    `hash_code` VARCHAR(255),
    `compare_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SettingCheckRulePO
CREATE TABLE IF NOT EXISTS setting_check_rule (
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
    `setting_code` VARCHAR(255),
    `setting_name` VARCHAR(255),
    `setting_type` INT,
    `business_type` VARCHAR(255),
    `wallet_business_type` VARCHAR(255),
    `freight_wallet_business_type` VARCHAR(255),
    `freight_business_type` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SettingCheckRuleDetailPO
CREATE TABLE IF NOT EXISTS setting_check_rule_detail (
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
    `stream_rule_type` VARCHAR(255),
    `business_type` VARCHAR(255),
    `wallet_business_types` VARCHAR(255),
    `status` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SettingStoreRulePO
CREATE TABLE IF NOT EXISTS setting_store_rule (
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
    `rule_type` INT,
    `erp_flag` VARCHAR(255),
    `merchant_account_no` VARCHAR(255),
    `status` INT,
    `account_period` INT,
    `app_id` VARCHAR(255),
    `check_start_month` DATETIME,
    `actual_check_code` VARCHAR(255),
    `erp_check_code` VARCHAR(255),
    `init_json` TEXT,
    `snapshot_type` INT,
    `business_line` INT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
