package com.calvatro.finance.model.vo.channel;

import java.io.Serializable;

public class PoolSnapshotStatisticsQueryVO implements Serializable {
}
