DELETE FROM wholesale_report WHERE id BETWEEN 9337001 AND 9337099;
INSERT INTO wholesale_report (id, type, supplier_code, target_id, sale_amount_with_tax, sale_amount_without_tax, cost_with_tax_amount, cost_without_tax_amount, cost_rate_amount, wholesale_id, report_date) VALUES
 (9337001, 1, 'M3-WS1', 933701, 11.30, 10.00, 5.65, 5.00, 0.65, 9337101, '2020-06-01'),
 (9337002, 1, 'M3-WS1', 933702, 22.60, 20.00, 11.30, 10.00, 1.30, 9337102, '2020-06-02'),
 (9337003, 1, 'M3-WS1', 933701, 99.00, 90.00, 50.00, 45.00, 5.00, 9337103, '2020-07-01');
