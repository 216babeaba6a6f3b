package com.calvatro.finance.process.task.channel.eas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Converts between flat rows, whose first row holds the column names, and nested vouchers. A
 * voucher map holds an "entries" list, each entry holds a "records" list, and a voucher may hold a
 * "cashflows" list. All values are trimmed strings, and empty values are left out of the maps.
 */
public class VoucherConverter {
	public final static String VOUCHER_GROUP_ENTRIES = "entries";
	public final static String VOUCHER_GROUP_RECORDS = "records";
	public final static String VOUCHER_GROUP_CASEFLOWS = "cashflows";

	public final static String COL_CompanyNumber = "companyNumber";
	public final static String COL_VoucherNumber = "voucherNumber";
	public final static String COL_PeriodYear = "periodYear";
	public final static String COL_PeriodNumber = "periodNumber";
	public final static String COL_BookedDate = "bookedDate";
	public final static String COL_BizDate = "bizDate";
	public final static String COL_VoucherType = "voucherType";
	public final static String COL_BizStatus = "bizStatus";
	public final static String COL_Description = "description";
	public final static String COL_VoucherAbstract = "voucherAbstract";
	public final static String COL_Attaches = "attaches";
	public final static String COL_IsCheck = "isCheck";
	public final static String COL_Creator = "creator";
	public final static String COL_Auditor = "auditor";
	public final static String COL_Poster = "poster";
	public final static String COL_Cashier = "cashier";
	public final static String COL_ImportKey = "importKey";
	public final static String COL_SourceSys = "sourceSys";
	public final static String COL_SourceType = "sourceType";
	public final static String COL_SourceBillId = "sourceBillId";

	public final static String COL_EntrySeq = "entrySeq";
	public final static String COL_ProfitCenterNumber = "profitCenterNumber";
	public final static String COL_AccountNumber = "accountNumber";
	public final static String COL_CurrencyNumber = "currencyNumber";
	public final static String COL_EntryDC = "entryDC";
	public final static String COL_Measurement = "measurement";
	public final static String COL_Cussent = "cussent";
	public final static String COL_CustomerNumber = "customerNumber";
	public final static String COL_LocalRate = "localRate";
	public final static String COL_OriginalAmount = "originalAmount";
	public final static String COL_DebitAmount = "debitAmount";
	public final static String COL_CreditAmount = "creditAmount";
	public final static String COL_Qty = "qty";
	public final static String COL_Price = "price";

	public final static String COL_AsstSeq = "asstSeq";
	public final static String COL_AssistAbstract = "assistAbstract";
	public final static String COL_AssistBizDate = "assistBizDate";
	public final static String COL_AssistEndDate = "assistEndDate";
	public final static String COL_SettlementType = "settlementType";
	public final static String COL_SettlementNumber = "settlementNumber";
	public final static String COL_BizNumber = "bizNumber";
	public final static String COL_TicketNumber = "ticketNumber";
	public final static String COL_InvoiceNumber = "invoiceNumber";
	public final static String COL_AsstActType = "asstActType";
	public final static String COL_AsstActNumber = "asstActNumber";
	public final static String COL_AsstActName = "asstActName";

	public final static String COL_ItemFlag = "itemFlag";
	public final static String COL_OppAccountSeq = "oppAccountSeq";
	public final static String COL_OppAsstSeq = "oppAsstSeq";
	public final static String COL_PrimaryItem = "primaryItem";
	public final static String COL_PrimaryCoef = "primaryCoef";
	public final static String COL_SupplyItem = "supplyItem";
	public final static String COL_SupplyCoef = "supplyCoef";
	public final static String COL_FullInfoItem = "fullInfoItem";
	public final static String COL_Type = "type";
	public final static String COL_CashflowAmountOriginal = "cashflowAmountOriginal";
	public final static String COL_CashflowAmountLocal = "cashflowAmountLocal";
	public final static String COL_CashflowAmountRpt = "cashflowAmountRpt";

	/**
	 * cols maps a column name to its row index and is replaced by each toVouchers or toRows call.
	 * colCounters counts non-empty cells per column and is filled only by toRows. getValue and
	 * both setValue methods read these fields, so the two public methods are synchronized and
	 * calls on one instance do not interleave.
	 */
	private Map<String, Integer> cols = null;
	private Map<String, Integer> colCounters = null;

	/**
	 * 根据原始数据构建凭证
	 * 
	 * @param rows
	 *            原始数据
	 * @param isColumnAlias
	 *            第一行是否别名列的行
	 * @param isVoucherTypeIdField
	 *            凭证KEY中是否包含凭证类型ID
	 * @param isBizStatusIdField
	 *            凭证KEY中是否包含业务状态ID
	 * @return 返回构造的凭证列表
	 */
	public synchronized List<Map<String, Object>> toVouchers(List<List<String>> rows, boolean isColumnAlias,
			boolean isVoucherTypeIdField, boolean isBizStatusIdField) {
		// 有效性判断
		List<Map<String, Object>> vouchers = new LinkedList<Map<String, Object>>();
		// && binds tighter than ||. With an alias row, at least three rows are needed (names,
		// aliases, one data row); without one, at least two. A null or shorter list gives an empty
		// result.
		if (rows == null || isColumnAlias && rows.size() <= 2 || !isColumnAlias && rows.size() <= 1) {
			return vouchers;
		}

		// 初始列别名表头
		cols = new HashMap<String, Integer>();
		// The first row gives the column names. Blank names are ignored, and a repeated name maps
		// to its last index.
		List<String> head = rows.get(0);
		for (int i = 0; i < head.size(); i++) {
			String col = head.get(i);
			if (col == null || (col = col.trim()).length() <= 0) {
				continue;
			}
			cols.put(col, i);
		}

		// 遍历原始数据，开始构建凭证
		int beginIndex = 1;
		if (isColumnAlias) {
			// The alias row is the second row and is skipped.
			beginIndex = 2;
		}
		Map<String, String> keyErrors = new HashMap<String, String>();
		Map<String, Object> voucher = null;
		Map<String, Object> entry = null;
		String preVoucherKey = null;
		String preEntrySeq = null;
		List<List<String>> cashflows = new ArrayList<List<String>>();
		int count = rows.size();
		for (int rowIndex = beginIndex; rowIndex < count; rowIndex++) {
			// 凭证KEY
			List<String> row = rows.get(rowIndex);
			String companyNumber = getValue(row, COL_CompanyNumber);
			String periodYear = getValue(row, COL_PeriodYear);
			String periodNumber = getValue(row, COL_PeriodNumber);
			String voucherNumber = getValue(row, COL_VoucherNumber);
			String voucherType = getValue(row, COL_VoucherType);
			String bizStatus = getValue(row, COL_BizStatus);
			// The key fields are joined with a NUL separator. Rows of one voucher must be
			// contiguous: when a key reappears after another key, a second voucher with that key
			// is started.
			String voucherKey = companyNumber + "\u0000" + periodYear + "\u0000" + periodNumber + "\u0000" + voucherNumber;
			if (isVoucherTypeIdField) {
				voucherKey = voucherKey + "\u0000" + voucherType;
			}
			if (isBizStatusIdField) {
				voucherKey = voucherKey + "\u0000" + bizStatus;
			}

			// 当前凭证已错误，跳过
			if (keyErrors.containsKey(voucherKey)) {
				continue;
			}

			// 凭证分录有效性判断
			String itemFlag = getValue(row, COL_ItemFlag);
			// An empty item flag or "0" marks an entry row. Any other value marks a cash flow row.
			if (itemFlag == null || itemFlag.length() == 0 || itemFlag.equals("0")) {

				// 构建凭证分录
				if (!voucherKey.equals(preVoucherKey)) {
					// 构建前一张凭证
					if (voucher != null && !keyErrors.containsKey(preVoucherKey)) {
						if (cashflows.size() > 0) {
							voucher.put(VOUCHER_GROUP_CASEFLOWS, buildCashflows(cashflows));
						}
						vouchers.add(voucher);
					}
					// Per-voucher state is cleared before the new header is built. preVoucherKey
					// is set again only if the header is accepted.
					entry = null;
					preVoucherKey = null;
					preEntrySeq = null;
					cashflows.clear();

					// 构建凭证
					voucher = buildVoucher(row);
					if (voucher == null) {
						keyErrors.put(voucherKey, "HeaderError");
						continue;
					}
					preVoucherKey = voucherKey;
				}

				// 构建凭证分录
				String entrySeq = getValue(row, COL_EntrySeq);
				// Consecutive rows with the same entry sequence add records to one entry. getValue
				// returns "" rather than null, so an empty sequence reaches buildEntry, which
				// rejects it and marks the whole voucher as EntryError.
				if (!entrySeq.equals(preEntrySeq)) {
					preEntrySeq = null;

					entry = buildEntry(row);
					if (entry == null) {
						keyErrors.put(voucherKey, "EntryError");
						continue;
					}
					((List<Map<String, Object>>) voucher.get(VOUCHER_GROUP_ENTRIES)).add(entry);
					preEntrySeq = entrySeq;
				}

				// 构建分录明细
				Map<String, Object> record = buildRecord(row);
				// A row without an assist sequence gives no record and contributes only its entry
				// fields.
				if (record != null) {
					((List<Map<String, Object>>) entry.get(VOUCHER_GROUP_RECORDS)).add(record);
				}
			}

			// 凭证现金流量
			else if (voucherKey.equals(preVoucherKey)) {
				cashflows.add(row);
			}
		}

		// 构建最后一张凭证
		if (voucher != null && !keyErrors.containsKey(preVoucherKey)) {
			if (cashflows.size() > 0) {
				voucher.put(VOUCHER_GROUP_CASEFLOWS, buildCashflows(cashflows));
			}
			vouchers.add(voucher);
		}

		return vouchers;
	}

	/**
	 * 初始凭证信息
	 * 
	 * @param row
	 *            凭证信息
	 * @return 根据row，返回的凭证
	 */
	protected Map<String, Object> buildVoucher(List<String> row) {
		Map<String, Object> voucher = new HashMap<String, Object>();
		voucher.put(VOUCHER_GROUP_ENTRIES, new ArrayList<Map<String, Object>>());

		setValue(voucher, COL_CompanyNumber, getValue(row, COL_CompanyNumber));
		setValue(voucher, COL_VoucherNumber, getValue(row, COL_VoucherNumber));
		setValue(voucher, COL_PeriodYear, getValue(row, COL_PeriodYear));
		setValue(voucher, COL_PeriodNumber, getValue(row, COL_PeriodNumber));
		setValue(voucher, COL_BookedDate, getValue(row, COL_BookedDate));
		setValue(voucher, COL_BizDate, getValue(row, COL_BizDate));
		setValue(voucher, COL_VoucherType, getValue(row, COL_VoucherType));
		setValue(voucher, COL_BizStatus, getValue(row, COL_BizStatus));
		setValue(voucher, COL_Description, getValue(row, COL_Description));
		setValue(voucher, COL_VoucherAbstract, getValue(row, COL_VoucherAbstract));
		setValue(voucher, COL_Attaches, getValue(row, COL_Attaches));
		setValue(voucher, COL_IsCheck, getValue(row, COL_IsCheck));
		setValue(voucher, COL_Creator, getValue(row, COL_Creator));
		setValue(voucher, COL_Auditor, getValue(row, COL_Auditor));
		setValue(voucher, COL_Poster, getValue(row, COL_Poster));
		setValue(voucher, COL_Cashier, getValue(row, COL_Cashier));
		setValue(voucher, COL_ImportKey, getValue(row, COL_ImportKey));
		setValue(voucher, COL_SourceSys, getValue(row, COL_SourceSys));
		setValue(voucher, COL_SourceType, getValue(row, COL_SourceType));
		setValue(voucher, COL_SourceBillId, getValue(row, COL_SourceBillId));
		return voucher;
	}

	/**
	 * 初始凭证分录信息
	 * 
	 * @param row
	 *            凭证分录信息
	 * @return 根据row，返回的凭证分录
	 */
	protected Map<String, Object> buildEntry(List<String> row) {
		Map<String, Object> entry = new HashMap<String, Object>();
		entry.put(VOUCHER_GROUP_RECORDS, new ArrayList<Map<String, Object>>());

		String entrySeq = getValue(row, COL_EntrySeq);
		// An empty entry sequence rejects the entry, and toVouchers then marks the whole voucher
		// as EntryError.
		if (entrySeq.length() == 0) {
			return null;
		} else {
			setValue(entry, COL_EntrySeq, entrySeq);
		}

		setValue(entry, COL_VoucherAbstract, getValue(row, COL_VoucherAbstract));
		setValue(entry, COL_ProfitCenterNumber, getValue(row, COL_ProfitCenterNumber));
		setValue(entry, COL_AccountNumber, getValue(row, COL_AccountNumber));
		setValue(entry, COL_CurrencyNumber, getValue(row, COL_CurrencyNumber));
		setValue(entry, COL_EntryDC, getValue(row, COL_EntryDC));
		setValue(entry, COL_Measurement, getValue(row, COL_Measurement));
		setValue(entry, COL_Cussent, getValue(row, COL_Cussent));
		setValue(entry, COL_CustomerNumber, getValue(row, COL_CustomerNumber));
		setValue(entry, COL_LocalRate, getValue(row, COL_LocalRate));
		setValue(entry, COL_OriginalAmount, getValue(row, COL_OriginalAmount));
		setValue(entry, COL_DebitAmount, getValue(row, COL_DebitAmount));
		setValue(entry, COL_CreditAmount, getValue(row, COL_CreditAmount));
		setValue(entry, COL_Qty, getValue(row, COL_Qty));
		setValue(entry, COL_Price, getValue(row, COL_Price));
		return entry;
	}

	/**
	 * 初始分录明细信息
	 * 
	 * @param row
	 *            分录明细信息
	 * @return 根据row，返回的分录明细
	 */
	protected Map<String, Object> buildRecord(List<String> row) {
		Map<String, Object> record = new HashMap<String, Object>();
		String asstSeq = getValue(row, COL_AsstSeq);
		// An empty assist sequence means the row has no record. This is not treated as an error.
		if (asstSeq.length() == 0) {
			return null;
		} else {
			setValue(record, COL_AsstSeq, asstSeq);
		}

		setValue(record, COL_AssistAbstract, getValue(row, COL_AssistAbstract));
		setValue(record, COL_AssistBizDate, getValue(row, COL_AssistBizDate));
		setValue(record, COL_AssistEndDate, getValue(row, COL_AssistEndDate));
		setValue(record, COL_SettlementType, getValue(row, COL_SettlementType));
		setValue(record, COL_SettlementNumber, getValue(row, COL_SettlementNumber));
		setValue(record, COL_BizNumber, getValue(row, COL_BizNumber));
		setValue(record, COL_TicketNumber, getValue(row, COL_TicketNumber));
		setValue(record, COL_InvoiceNumber, getValue(row, COL_InvoiceNumber));
		setValue(record, COL_Measurement, getValue(row, COL_Measurement));
		setValue(record, COL_OriginalAmount, getValue(row, COL_OriginalAmount));
		setValue(record, COL_DebitAmount, getValue(row, COL_DebitAmount));
		setValue(record, COL_CreditAmount, getValue(row, COL_CreditAmount));
		setValue(record, COL_Qty, getValue(row, COL_Qty));
		setValue(record, COL_Price, getValue(row, COL_Price));

		// Reads up to eight assist account triplets, named with the suffixes 1 to 8, such as
		// asstActType1. Absent columns yield nothing.
		for (int i = 1; i <= 8; i++) {
			setValue(record, COL_AsstActType + i, getValue(row, COL_AsstActType + i));
			setValue(record, COL_AsstActNumber + i, getValue(row, COL_AsstActNumber + i));
			setValue(record, COL_AsstActName + i, getValue(row, COL_AsstActName + i));
		}
		return record;
	}

	/**
	 * 构建凭证现金流量
	 * 
	 * @param rows
	 *            现金流量的原始数据
	 * @return 根据原始数据的现金流量
	 */
	protected List<Map<String, Object>> buildCashflows(List<List<String>> rows) {
		List<Map<String, Object>> cashflows = new ArrayList<Map<String, Object>>(rows.size());
		for (List<String> row : rows) {
			Map<String, Object> cashflow = new HashMap<String, Object>();
			setValue(cashflow, COL_EntrySeq, getValue(row, COL_EntrySeq));
			setValue(cashflow, COL_ItemFlag, getValue(row, COL_ItemFlag));
			setValue(cashflow, COL_OppAccountSeq, getValue(row, COL_OppAccountSeq));
			setValue(cashflow, COL_OppAsstSeq, getValue(row, COL_OppAsstSeq));
			setValue(cashflow, COL_PrimaryItem, getValue(row, COL_PrimaryItem));
			setValue(cashflow, COL_PrimaryCoef, getValue(row, COL_PrimaryCoef));
			setValue(cashflow, COL_SupplyItem, getValue(row, COL_SupplyItem));
			setValue(cashflow, COL_SupplyCoef, getValue(row, COL_SupplyCoef));
			setValue(cashflow, COL_FullInfoItem, getValue(row, COL_FullInfoItem));
			setValue(cashflow, COL_Type, getValue(row, COL_Type));
			setValue(cashflow, COL_CashflowAmountOriginal, getValue(row, COL_CashflowAmountOriginal));
			setValue(cashflow, COL_CashflowAmountLocal, getValue(row, COL_CashflowAmountLocal));
			setValue(cashflow, COL_CashflowAmountRpt, getValue(row, COL_CashflowAmountRpt));

			for (int i = 1; i <= 8; i++) {
				setValue(cashflow, COL_AsstActType + i, getValue(row, COL_AsstActType + i));
				setValue(cashflow, COL_AsstActNumber + i, getValue(row, COL_AsstActNumber + i));
				setValue(cashflow, COL_AsstActName + i, getValue(row, COL_AsstActName + i));
			}
			cashflows.add(cashflow);
		}

		return cashflows;
	}

	/**
	 * 获取某一行数据指定列的值
	 * 
	 * @param row
	 *            行数据
	 * @param col
	 *            指定的列别名
	 * @return 返回指定列的值
	 */
	protected String getValue(List<String> row, String col) {
		// Returns "" instead of null for an unknown column, an index beyond a short row, or a null
		// cell. Callers may therefore call length() or equals() on the result.
		if (!cols.containsKey(col)) {
			return "";
		}
		int colIndex = cols.get(col).intValue();
		if (colIndex < 0 || colIndex >= row.size()) {
			return "";
		}
		String value = row.get(colIndex);
		if (value != null) {
			return value.trim();
		}
		return "";
	}

	/**
	 * 设定实体属性值
	 * 
	 * @param map
	 *            实体Map（entity）
	 * @param col
	 *            列别名
	 * @param value
	 *            列别名的值
	 */
	protected void setValue(Map<String, Object> map, String col, String value) {
		// Empty values are not stored, so a missing key in a voucher, entry or record means an
		// empty cell. value must not be null; getValue never returns null.
		if (value.length() > 0) {
			map.put(col, value);
		}
	}

	/**
	 * 将凭证转换成行数据
	 * 
	 * @param vouchers
	 *            需转换的凭证
	 * @return 返回凭证的行数据【行数据的长度是不固定，因此会在源数据前加 转换源数据有数据的表头】
	 */
	public synchronized List<List<String>> toRows(List<Map<String, Object>> vouchers) {
		// 初始行数据的列及标题头
		List<List<String>> rows = new LinkedList<List<String>>();
		// The header row is always returned, even for null or empty input.
		List<String> head = buildColumn();
		rows.add(head);

		// 有效性判断
		if (vouchers == null || vouchers.size() == 0) {
			return rows;
		}

		// 构造列头信息
		cols = new HashMap<String, Integer>();
		// empty is a template of blank cells, one per column, copied into every voucher row.
		List<String> empty = new ArrayList<String>(head.size());
		colCounters = new HashMap<String, Integer>();
		for (int i = 0; i < head.size(); i++) {
			String col = head.get(i);
			cols.put(col, i);
			empty.add("");
			colCounters.put(col, 0);
		}

		// 遍历凭证，根据凭证，凭证分录，分录明细，凭证现金流量构造行数据
		for (Map<String, Object> voucher : vouchers) {
			// vRow carries the voucher key fields and the creator, which are repeated on every row
			// of the voucher, including cash flow rows.
			List<String> vRow = new ArrayList<String>(head.size());
			vRow.addAll(empty);
			setValue(vRow, COL_CompanyNumber, (String) voucher.get(COL_CompanyNumber));
			setValue(vRow, COL_VoucherNumber, (String) voucher.get(COL_VoucherNumber));
			setValue(vRow, COL_PeriodYear, (String) voucher.get(COL_PeriodYear));
			setValue(vRow, COL_PeriodNumber, (String) voucher.get(COL_PeriodNumber));
			setValue(vRow, COL_VoucherType, (String) voucher.get(COL_VoucherType));
			setValue(vRow, COL_BizStatus, (String) voucher.get(COL_BizStatus));
			setValue(vRow, COL_Creator, (String) voucher.get(COL_Creator));

			List<Map<String, Object>> entries = (List<Map<String, Object>>) voucher.get(VoucherConverter.VOUCHER_GROUP_ENTRIES);
			if (entries != null && entries.size() > 0) {
				for (int ei = 0; ei < entries.size(); ei++) {
					Map<String, Object> entry = entries.get(ei);
					List<String> eRow = new ArrayList<String>(head.size());
					eRow.addAll(vRow);

					setValue(eRow, COL_EntrySeq, (String) entry.get(COL_EntrySeq));
					List<Map<String, Object>> records = (List<Map<String, Object>>) entry
							.get(VoucherConverter.VOUCHER_GROUP_RECORDS);
					if (records != null && records.size() > 0) {
						for (int ri = 0; ri < records.size(); ri++) {
							Map<String, Object> record = records.get(ri);
							List<String> rRow = new ArrayList<String>(head.size());
							rRow.addAll(eRow);

							// The remaining voucher header fields are written only on the first
							// row of the voucher, and entry fields only on the first record row of
							// each entry. Later rows carry the key and sequence fields alone.
							if (ei == 0 && ri == 0) {
								buildVoucher(rRow, voucher);
							}
							if (ri == 0) {
								buildEntry(rRow, entry);
							}
							buildRecord(rRow, record);
							rows.add(rRow);
						}
					} else {
						if (ei == 0) {
							buildVoucher(eRow, voucher);
						}
						buildEntry(eRow, entry);
						rows.add(eRow);
					}
				}

				// Cash flow rows follow all entry rows of their voucher and copy vRow only, not
				// the entry fields.
				List<Map<String, Object>> cashflows = (List<Map<String, Object>>) voucher
						.get(VoucherConverter.VOUCHER_GROUP_CASEFLOWS);
				if (cashflows != null && cashflows.size() > 0) {
					for (Map<String, Object> cashflow : cashflows) {
						List<String> cRow = new ArrayList<String>(head.size());
						cRow.addAll(vRow);
						buildCashflow(cRow, cashflow);
						rows.add(cRow);
					}
				}
			} else {
				// A voucher without entries becomes one row with its header fields, and its cash
				// flows are not written.
				buildVoucher(vRow, voucher);
				rows.add(vRow);
			}
		}

		// 去掉全空的列
		for (int i = head.size() - 1; i >= 0; i--) {
			String col = head.get(i);
			if (colCounters.get(col).intValue() == 0) {
				int index = cols.get(col);
				for (List<String> row : rows) {
					row.remove(index);
				}
			}
		}

		return rows;
	}

	/**
	 * 构建列信息
	 * 
	 * @return 列信息
	 */
	protected List<String> buildColumn() {
		// The order here fixes the output column order. The assist account columns come as eight
		// triplets, e.g. asstActType1, asstActNumber1, asstActName1, then the same names with 2,
		// up to 8.
		List<String> cols = new ArrayList<String>();

		cols.add(COL_CompanyNumber);
		cols.add(COL_VoucherNumber);
		cols.add(COL_PeriodYear);
		cols.add(COL_PeriodNumber);
		cols.add(COL_BookedDate);
		cols.add(COL_BizDate);
		cols.add(COL_VoucherType);
		cols.add(COL_BizStatus);
		cols.add(COL_Description);
		cols.add(COL_VoucherAbstract);
		cols.add(COL_Attaches);
		cols.add(COL_IsCheck);
		cols.add(COL_Creator);
		cols.add(COL_Auditor);
		cols.add(COL_Poster);
		cols.add(COL_Cashier);
		cols.add(COL_ImportKey);
		cols.add(COL_SourceSys);
		cols.add(COL_SourceType);
		cols.add(COL_SourceBillId);

		cols.add(COL_EntrySeq);
		cols.add(COL_ProfitCenterNumber);
		cols.add(COL_AccountNumber);
		cols.add(COL_CurrencyNumber);
		cols.add(COL_EntryDC);
		cols.add(COL_Measurement);
		cols.add(COL_Cussent);
		cols.add(COL_CustomerNumber);
		cols.add(COL_LocalRate);
		cols.add(COL_OriginalAmount);
		cols.add(COL_DebitAmount);
		cols.add(COL_CreditAmount);
		cols.add(COL_Qty);
		cols.add(COL_Price);

		cols.add(COL_AsstSeq);
		cols.add(COL_AssistAbstract);
		cols.add(COL_AssistBizDate);
		cols.add(COL_AssistEndDate);
		cols.add(COL_SettlementType);
		cols.add(COL_SettlementNumber);
		cols.add(COL_BizNumber);
		cols.add(COL_TicketNumber);
		cols.add(COL_InvoiceNumber);

		for (int i = 1; i <= 8; i++) {
			cols.add(COL_AsstActType + i);
			cols.add(COL_AsstActNumber + i);
			cols.add(COL_AsstActName + i);
		}

		cols.add(COL_ItemFlag);
		cols.add(COL_OppAccountSeq);
		cols.add(COL_OppAsstSeq);
		cols.add(COL_PrimaryItem);
		cols.add(COL_PrimaryCoef);
		cols.add(COL_SupplyItem);
		cols.add(COL_SupplyCoef);
		cols.add(COL_FullInfoItem);
		cols.add(COL_Type);
		cols.add(COL_CashflowAmountOriginal);
		cols.add(COL_CashflowAmountLocal);
		cols.add(COL_CashflowAmountRpt);
		return cols;
	}

	protected void buildVoucher(List<String> vRow, Map<String, Object> voucher) {
		setValue(vRow, COL_BookedDate, (String) voucher.get(COL_BookedDate));
		setValue(vRow, COL_BizDate, (String) voucher.get(COL_BizDate));
		setValue(vRow, COL_Description, (String) voucher.get(COL_Description));
		setValue(vRow, COL_VoucherAbstract, (String) voucher.get(COL_VoucherAbstract));
		setValue(vRow, COL_Attaches, (String) voucher.get(COL_Attaches));
		setValue(vRow, COL_IsCheck, (String) voucher.get(COL_IsCheck));
		setValue(vRow, COL_Auditor, (String) voucher.get(COL_Auditor));
		setValue(vRow, COL_Poster, (String) voucher.get(COL_Poster));
		setValue(vRow, COL_Cashier, (String) voucher.get(COL_Cashier));
		setValue(vRow, COL_ImportKey, (String) voucher.get(COL_ImportKey));
		setValue(vRow, COL_SourceSys, (String) voucher.get(COL_SourceSys));
		setValue(vRow, COL_SourceType, (String) voucher.get(COL_SourceType));
		setValue(vRow, COL_SourceBillId, (String) voucher.get(COL_SourceBillId));
	}

	protected void buildEntry(List<String> eRow, Map<String, Object> entry) {
		setValue(eRow, COL_VoucherAbstract, (String) entry.get(COL_VoucherAbstract));
		setValue(eRow, COL_ProfitCenterNumber, (String) entry.get(COL_ProfitCenterNumber));
		setValue(eRow, COL_AccountNumber, (String) entry.get(COL_AccountNumber));
		setValue(eRow, COL_CurrencyNumber, (String) entry.get(COL_CurrencyNumber));
		setValue(eRow, COL_EntryDC, (String) entry.get(COL_EntryDC));
		setValue(eRow, COL_Measurement, (String) entry.get(COL_Measurement));
		setValue(eRow, COL_Cussent, (String) entry.get(COL_Cussent));
		setValue(eRow, COL_CustomerNumber, (String) entry.get(COL_CustomerNumber));
		setValue(eRow, COL_LocalRate, (String) entry.get(COL_LocalRate));
		setValue(eRow, COL_OriginalAmount, (String) entry.get(COL_OriginalAmount));
		setValue(eRow, COL_DebitAmount, (String) entry.get(COL_DebitAmount));
		setValue(eRow, COL_CreditAmount, (String) entry.get(COL_CreditAmount));
		setValue(eRow, COL_Qty, (String) entry.get(COL_Qty));
		setValue(eRow, COL_Price, (String) entry.get(COL_Price));
	}

	protected void buildRecord(List<String> rRow, Map<String, Object> record) {
		setValue(rRow, COL_AsstSeq, (String) record.get(COL_AsstSeq));
		setValue(rRow, COL_AssistAbstract, (String) record.get(COL_AssistAbstract));
		setValue(rRow, COL_AssistBizDate, (String) record.get(COL_AssistBizDate));
		setValue(rRow, COL_AssistEndDate, (String) record.get(COL_AssistEndDate));
		setValue(rRow, COL_Measurement, (String) record.get(COL_Measurement));
		setValue(rRow, COL_OriginalAmount, (String) record.get(COL_OriginalAmount));
		setValue(rRow, COL_DebitAmount, (String) record.get(COL_DebitAmount));
		setValue(rRow, COL_CreditAmount, (String) record.get(COL_CreditAmount));
		setValue(rRow, COL_Qty, (String) record.get(COL_Qty));
		setValue(rRow, COL_Price, (String) record.get(COL_Price));
		setValue(rRow, COL_SettlementType, (String) record.get(COL_SettlementType));
		setValue(rRow, COL_SettlementNumber, (String) record.get(COL_SettlementNumber));
		setValue(rRow, COL_BizNumber, (String) record.get(COL_BizNumber));
		setValue(rRow, COL_TicketNumber, (String) record.get(COL_TicketNumber));
		setValue(rRow, COL_InvoiceNumber, (String) record.get(COL_InvoiceNumber));
		for (int i = 1; i <= 8; i++) {
			setValue(rRow, COL_AsstActType + i, (String) record.get(COL_AsstActType + i));
			setValue(rRow, COL_AsstActNumber + i, (String) record.get(COL_AsstActNumber + i));
			setValue(rRow, COL_AsstActName + i, (String) record.get(COL_AsstActName + i));
		}
	}

	protected void buildCashflow(List<String> cRow, Map<String, Object> cashflow) {
		setValue(cRow, COL_EntrySeq, (String) cashflow.get(COL_EntrySeq));
		setValue(cRow, COL_ItemFlag, (String) cashflow.get(COL_ItemFlag));
		setValue(cRow, COL_OppAccountSeq, (String) cashflow.get(COL_OppAccountSeq));
		setValue(cRow, COL_OppAsstSeq, (String) cashflow.get(COL_OppAsstSeq));
		setValue(cRow, COL_PrimaryItem, (String) cashflow.get(COL_PrimaryItem));
		setValue(cRow, COL_PrimaryCoef, (String) cashflow.get(COL_PrimaryCoef));
		setValue(cRow, COL_SupplyItem, (String) cashflow.get(COL_SupplyItem));
		setValue(cRow, COL_SupplyCoef, (String) cashflow.get(COL_SupplyCoef));
		setValue(cRow, COL_FullInfoItem, (String) cashflow.get(COL_FullInfoItem));
		setValue(cRow, COL_Type, (String) cashflow.get(COL_Type));
		setValue(cRow, COL_CashflowAmountOriginal, (String) cashflow.get(COL_CashflowAmountOriginal));
		setValue(cRow, COL_CashflowAmountLocal, (String) cashflow.get(COL_CashflowAmountLocal));
		setValue(cRow, COL_CashflowAmountRpt, (String) cashflow.get(COL_CashflowAmountRpt));
		for (int i = 1; i <= 8; i++) {
			setValue(cRow, COL_AsstActType + i, (String) cashflow.get(COL_AsstActType + i));
			setValue(cRow, COL_AsstActNumber + i, (String) cashflow.get(COL_AsstActNumber + i));
			setValue(cRow, COL_AsstActName + i, (String) cashflow.get(COL_AsstActName + i));
		}
	}

	/**
	 * Null and blank values leave the cell as it was and are not counted. col must be a name from
	 * buildColumn; otherwise cols.get returns null and unboxing throws NullPointerException.
	 */
	private void setValue(List<String> row, String col, String value) {
		if (value == null) {
			return;
		}
		value = value.trim();
		if (value.length() > 0) {
			row.set(cols.get(col).intValue(), value);
			// A column that no row ever writes keeps a count of 0 and is removed at the end of
			// toRows.
			colCounters.put(col, colCounters.get(col).intValue() + 1);
		}
	}
}
