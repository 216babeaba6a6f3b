package com.calvatro.finance.model.vo.channel;

import java.io.Serializable;

public class ChannelMonthReportDetailStoreExcelVO implements Serializable {
}
