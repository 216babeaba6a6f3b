DELETE FROM manual_check_task_detail WHERE task_id IN (9440001, 9440002);
DELETE FROM manual_check_task WHERE id IN (9440001, 9440002);
DELETE FROM reconciliation_vue WHERE id IN (9440001, 9440002);
DELETE FROM reconciliation_file WHERE id = 9440001;
