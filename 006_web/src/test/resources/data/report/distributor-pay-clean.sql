DELETE FROM stm_reward_so WHERE distributor_id = 934001;
DELETE FROM withdraw_manage WHERE applicant_id = 934001;
DELETE FROM rep_distributor_account WHERE distributor_id = 934001;
DELETE FROM rep_distributor_account_temp WHERE distributor_id = 934001;
