DELETE FROM account_opr_log WHERE account_id IN (SELECT id FROM account_info WHERE entity_id BETWEEN 9133001 AND 9133099);
DELETE FROM account_info WHERE entity_id BETWEEN 9133001 AND 9133099 OR id BETWEEN 9133001 AND 9133099;
DELETE FROM cap_offline_recharge_order WHERE applicant_id BETWEEN 9133001 AND 9133099;
DELETE FROM cap_online_recharge_order WHERE recharge_code LIKE 'G3-RC-%';
DELETE FROM currency_exchange_rate WHERE id = 9133090;
