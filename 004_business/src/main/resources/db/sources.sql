-- Source tables that the mapper SQL reads and no PO of this program describes: they are filled by
-- the systems that own them (ERP, order, insurance, distribution, purchase and warehouse systems).
-- Written by hand (the generator of the other db/*.sql files keeps this file); columns are the ones
-- the mapper XML names, typed from the DTOs the statements return.

CREATE TABLE IF NOT EXISTS erp_orgdoc (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `orgid` VARCHAR(255),
    `orgname` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS erp_goodsdoc (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `goodsid` VARCHAR(255),
    `goodsname` VARCHAR(255),
    `goodscode` VARCHAR(255),
    `goodsspec` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS erp_businessdoc (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `businessid` VARCHAR(255),
    `businesscode` VARCHAR(255),
    `businessname` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS erp_purinmt (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `billno` BIGINT,
    `dates` DATETIME,
    `orgid` BIGINT,
    `ruleid` VARCHAR(255),
    `supplier_type` INT,
    `kk_tbjtype` VARCHAR(255),
    `supplierno` VARCHAR(255),
    `suppliername` VARCHAR(255),
    `billcode` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS erp_purinmd (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `billno` BIGINT,
    `goodsid` VARCHAR(255),
    `kk_newcwfl` VARCHAR(255),
    `kk_shlv` VARCHAR(255),
    `taxamount` DECIMAL(20,6),
    `costamt` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS erp_saleoutmt_novo (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `billno` BIGINT,
    `order_flag` VARCHAR(255),
    `dates` DATETIME,
    `ruleid` VARCHAR(255),
    `ontime` DATETIME,
    `out_of_stock_order_no` VARCHAR(255),
    `order_code` VARCHAR(255),
    `erp_order_code` VARCHAR(255),
    `billsort` INT,
    `sale_out_month` DATETIME,
    `fh_dates` DATETIME,
    `fh_ontime` DATETIME,
    `is_fh_out_same_month` TINYINT(1),
    `cal_dates` DATETIME,
    `store_id` BIGINT,
    `store_name` VARCHAR(255),
    `mt_remark` TEXT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS erp_saleoutdt_novo (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `billno` BIGINT,
    `goodsid` VARCHAR(255),
    `goodscode` VARCHAR(255),
    `goodsname` VARCHAR(255),
    `num` DECIMAL(20,6),
    `taxamount` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS baoxian_insurance_order_base (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `risk_code` VARCHAR(255),
    `get_duty_code` VARCHAR(255),
    `insured_company_name` VARCHAR(255),
    `insured_name` VARCHAR(255),
    `insured_gender` INT,
    `insured_cert_type` INT,
    `insured_cert_no` VARCHAR(255),
    `insured_phone` VARCHAR(255),
    `group_policy_code` VARCHAR(255),
    `insured_customer_no` VARCHAR(255),
    `is_deleted` INT DEFAULT 0,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dd_distribution_admin_user (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `is_deleted` INT DEFAULT 0,
    `distribution_area_type` INT,
    `pid` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dd_distribution_team (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `is_deleted` INT DEFAULT 0,
    `org_user_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dd_distribution_user (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `is_deleted` INT DEFAULT 0,
    `team_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS wholesale_report (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `type` INT,
    `supplier_code` VARCHAR(255),
    `target_id` BIGINT,
    `sale_amount_with_tax` DECIMAL(20,6),
    `sale_amount_without_tax` DECIMAL(20,6),
    `cost_with_tax_amount` DECIMAL(20,6),
    `cost_without_tax_amount` DECIMAL(20,6),
    `cost_rate_amount` DECIMAL(20,6),
    `wholesale_id` BIGINT,
    `report_date` DATE,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS purchase_change_product (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `change_code` VARCHAR(255),
    `mp_id` BIGINT,
    `receive_code` VARCHAR(255),
    `settlement_party_type` INT,
    `change_type` INT,
    `change_count` DECIMAL(20,6),
    `return_code` VARCHAR(255),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS distribution_product (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `distribution_code` VARCHAR(255),
    `mp_id` BIGINT,
    `source_code` VARCHAR(255),
    `distribution_type` INT,
    `delivery_status` INT,
    `cost_without_tax_amt` DECIMAL(20,6),
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS warehouse_stock_init_product (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `order_code` VARCHAR(255),
    `mp_id` BIGINT,
    `merchant_id` BIGINT,
    `company_id` BIGINT,
    `cost_with_tax_amt` DECIMAL(20,6),
    `cost_with_tax_bc_amt` DECIMAL(20,6),
    `cost_without_tax_amt` DECIMAL(20,6),
    `cost_without_tax_bc_amt` DECIMAL(20,6),
    `cost_with_tax_unit_amt` DECIMAL(20,6),
    `cost_with_tax_bc_unit_amt` DECIMAL(20,6),
    `cost_without_tax_unit_amt` DECIMAL(20,6),
    `cost_without_tax_bc_unit_amt` DECIMAL(20,6),
    `cost_tax_rate` DECIMAL(20,6),
    `mp_code` VARCHAR(255),
    `mp_name` VARCHAR(255),
    `mp_barcode` VARCHAR(255),
    `mp_measure_unit` VARCHAR(255),
    `merchant_code` VARCHAR(255),
    `merchant_name` VARCHAR(255),
    `currency_code` VARCHAR(255),
    `bc_currency_code` VARCHAR(255),
    `exchange_rate` DECIMAL(20,6),
    `supplier_code` VARCHAR(255),
    `supplier_name` VARCHAR(255),
    `mp_spec` VARCHAR(255),
    `mp_brand_code` VARCHAR(255),
    `mp_brand_name` VARCHAR(255),
    `supplier_id` BIGINT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
