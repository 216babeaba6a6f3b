package com.calvatro.finance.model.vo;

import java.io.Serializable;

public class TaskLogVO implements Serializable {
}
