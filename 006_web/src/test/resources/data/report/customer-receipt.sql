DELETE FROM ar_merchant_bill WHERE id BETWEEN 9380101 AND 9380199;
DELETE FROM ar_merchant_bill_wholesale WHERE id BETWEEN 9380101 AND 9380199;
DELETE FROM ar_merchant_receipt WHERE id BETWEEN 9380101 AND 9380199;
DELETE FROM ar_merchant_receipt_detail WHERE id BETWEEN 9380101 AND 9380199;
-- customer K4-C1 (party 9380101): bill K4-AR-1 of 1000 made 45 days ago, 600 of it received by receipt K4-RC-1
-- (a receipt still waiting for audit, K4-RC-2, names 200 more), bill K4-AR-2 of 300 dated 5 days ahead, nothing received.
-- K4-AR-1 came from wholesale order K4-WS-1 of 990
INSERT INTO ar_merchant_bill (id, company_id, is_deleted, create_username, create_time, bill_code, party_id, party_code, party_name,
 party_type, status, receipt_amt, receivable_amt) VALUES
 (9380101, 2915, 0, 'k4-maker', DATE_SUB(NOW(), INTERVAL 45 DAY), 'K4-AR-1', 9380101, 'K4-C1', 'Customer K4', 1, 3, 600, 1000),
 (9380102, 2915, 0, 'k4-maker', DATE_ADD(NOW(), INTERVAL 5 DAY), 'K4-AR-2', 9380101, 'K4-C1', 'Customer K4', 1, 1, 0, 300);
INSERT INTO ar_merchant_bill_wholesale (id, company_id, is_deleted, bill_code, wholesale_code, receivable_amount) VALUES
 (9380111, 2915, 0, 'K4-AR-1', 'K4-WS-1', 990);
INSERT INTO ar_merchant_receipt (id, company_id, is_deleted, create_time, update_time, receipt_code, status, receipt_method, total_receivable_amount) VALUES
 (9380121, 2915, 0, DATE_SUB(NOW(), INTERVAL 40 DAY), DATE_SUB(NOW(), INTERVAL 30 DAY), 'K4-RC-1', 4, 2, 600),
 (9380122, 2915, 0, DATE_SUB(NOW(), INTERVAL 3 DAY), NULL, 'K4-RC-2', 1, 2, 200);
INSERT INTO ar_merchant_receipt_detail (id, company_id, is_deleted, receipt_code, ref_order_code, receivable_amount) VALUES
 (9380131, 2915, 0, 'K4-RC-1', 'K4-AR-1', 600),
 (9380132, 2915, 0, 'K4-RC-2', 'K4-AR-1', 200);
