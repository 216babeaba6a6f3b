DELETE FROM stm_reward_so WHERE distributor_id = 934001;
DELETE FROM withdraw_manage WHERE applicant_id = 934001;
DELETE FROM rep_distributor_account WHERE distributor_id = 934001;
DELETE FROM rep_distributor_account_temp WHERE distributor_id = 934001;
-- distributor 934001 owed 100 at the end of March 2020
INSERT INTO rep_distributor_account (id, company_id, is_deleted, report_date, distributor_id, distributor_name, end_period_amount) VALUES
 (9340001, 2915, 0, '2020-03-01 00:00:00', 934001, 'Distributor G5', 100);
-- April: an order's commission 80, an after-sale taking back 20, a withdrawal of 30 (fee 1, tax 3) paid 26
INSERT INTO stm_reward_so (id, company_id, is_deleted, distributor_id, distributor_name, order_code, order_type, order_reward_amount, order_complete_date) VALUES
 (9340011, 2915, 0, 934001, 'Distributor G5', 'G5-SO-1', 1, 80, '2020-04-10 10:00:00'),
 (9340012, 2915, 0, 934001, 'Distributor G5', 'G5-SO-1', 2, 20, '2020-04-15 10:00:00');
INSERT INTO withdraw_manage (id, company_id, is_deleted, withdraw_code, applicant_id, applicant_name, withdraw_apply_amount, withdraw_fee,
 withdraw_tax_amount, withdraw_actual_amount, withdraw_apply_time, pay_time) VALUES
 (9340021, 2915, 0, 'G5-WD-1', 934001, 'Distributor G5', 30, 1, 3, 26, '2020-04-20 10:00:00', '2020-04-21 10:00:00');
