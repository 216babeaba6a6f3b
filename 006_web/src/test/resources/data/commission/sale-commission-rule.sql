DELETE FROM sale_commission_rule WHERE id BETWEEN 9370101 AND 9370199;
INSERT INTO sale_commission_rule (id, company_id, is_deleted, status, effective_time, expire_time) VALUES
 (9370101, 2915, 0, 3, NOW() - INTERVAL 30 DAY, NOW() - INTERVAL 1 DAY),
 (9370102, 2915, 0, 3, NOW() - INTERVAL 30 DAY, NOW() + INTERVAL 30 DAY),
 (9370103, 2915, 0, 6, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 30 DAY),
 (9370104, 2915, 0, 6, NOW() + INTERVAL 1 DAY, NOW() + INTERVAL 30 DAY);
