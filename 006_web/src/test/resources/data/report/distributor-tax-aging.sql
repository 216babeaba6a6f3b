DELETE FROM withdraw_manage WHERE id BETWEEN 9380001 AND 9380099;
DELETE FROM stm_reward_so WHERE id BETWEEN 9380001 AND 9380099;
-- withheld tax: distributor 938001 withdrew 100 (tax 20) and 50 (tax 10) in March 2011, 40 (tax 4) in April 2011,
-- a rejected withdrawal (105) in March withholds nothing
INSERT INTO withdraw_manage (id, company_id, is_deleted, withdraw_code, applicant_id, applicant_name, receiver_id_number,
 withdraw_apply_amount, withdraw_fee, withdraw_tax_rate, withdraw_tax_amount, withdraw_actual_amount, withdraw_status, withdraw_apply_time) VALUES
 (9380001, 2915, 0, 'K4-WD-1', 938001, 'Distributor K4', 'K4-ID-1', 100, 0, 20, 20, 80, 104, '2011-03-05 10:00:00'),
 (9380002, 2915, 0, 'K4-WD-2', 938001, 'Distributor K4', 'K4-ID-1', 50, 0, 20, 10, 40, 104, '2011-03-25 10:00:00'),
 (9380003, 2915, 0, 'K4-WD-3', 938001, 'Distributor K4', 'K4-ID-1', 25, 0, 20, 5, 20, 105, '2011-03-26 10:00:00'),
 (9380004, 2915, 0, 'K4-WD-4', 938001, 'Distributor K4', 'K4-ID-1', 40, 0, 10, 4, 36, 104, '2011-04-02 10:00:00');
-- aging: distributor 938011 earned 100 (100 days ago, 20 of it taken back by an after-sale), 200 (500 days ago) and
-- 50 (1200 days ago), withdrew 180 (30 days ago, a rejected 1000 withdraws nothing): 150 left, 80 under a year, 70 of 1-2 years.
-- distributor 938012 earned 40 1200 days ago and withdrew nothing: 40 over 3 years
INSERT INTO stm_reward_so (id, company_id, is_deleted, distributor_id, distributor_name, order_code, order_type, order_reward_amount, order_complete_date) VALUES
 (9380011, 2915, 0, 938011, 'Aging K4A', 'K4-SO-1', 1, 100, DATE_SUB(NOW(), INTERVAL 100 DAY)),
 (9380012, 2915, 0, 938011, 'Aging K4A', 'K4-SO-1', 2, 20, DATE_SUB(NOW(), INTERVAL 100 DAY)),
 (9380013, 2915, 0, 938011, 'Aging K4A', 'K4-SO-2', 1, 200, DATE_SUB(NOW(), INTERVAL 500 DAY)),
 (9380014, 2915, 0, 938011, 'Aging K4A', 'K4-SO-3', 1, 50, DATE_SUB(NOW(), INTERVAL 1200 DAY)),
 (9380015, 2915, 0, 938012, 'Aging K4B', 'K4-SO-4', 1, 40, DATE_SUB(NOW(), INTERVAL 1200 DAY));
INSERT INTO withdraw_manage (id, company_id, is_deleted, withdraw_code, applicant_id, applicant_name,
 withdraw_apply_amount, withdraw_fee, withdraw_tax_amount, withdraw_actual_amount, withdraw_status, withdraw_apply_time) VALUES
 (9380021, 2915, 0, 'K4-WD-21', 938011, 'Aging K4A', 180, 0, 0, 180, 104, DATE_SUB(NOW(), INTERVAL 30 DAY)),
 (9380022, 2915, 0, 'K4-WD-22', 938011, 'Aging K4A', 1000, 0, 0, 1000, 105, DATE_SUB(NOW(), INTERVAL 20 DAY));
