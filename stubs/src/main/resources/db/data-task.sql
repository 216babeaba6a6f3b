-- Stand-in table of the vendor's data task framework: one row per export/import task
-- (DataTaskManager writes it; type 1 import, 2 export; status 1 doing, 2 success, 3 fail).
CREATE TABLE IF NOT EXISTS data_task (
    id BIGINT NOT NULL AUTO_INCREMENT,
    type INT NULL,
    status INT NULL,
    task_type VARCHAR(128) NULL,
    file_name VARCHAR(512) NULL,
    file_path VARCHAR(1024) NULL,
    pool VARCHAR(64) NULL,
    total_count INT NULL,
    success_count INT NULL,
    failed_count INT NULL,
    error_message TEXT NULL,
    failed_rows MEDIUMTEXT NULL,
    start_time DATETIME NULL,
    end_time DATETIME NULL,
    company_id BIGINT NULL,
    create_userid BIGINT NULL,
    create_username VARCHAR(128) NULL,
    server_ip VARCHAR(64) NULL,
    is_deleted INT NOT NULL DEFAULT 0,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_data_task_type (task_type),
    KEY idx_data_task_company (company_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
