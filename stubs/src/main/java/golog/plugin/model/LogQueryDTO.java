// Stand-in for the operation-log framework's LogQueryDTO: a query for operation logs.
package golog.plugin.model;

import java.util.Date;
import java.util.List;

public class LogQueryDTO {

    private String pageNo;

    private String pageSize;

    private String context;

    private List<String> relationIds;

    private String model;

    private String refid;

    private Date startDate;

    private Date endDate;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setRelationIds(List<String> relationIds) {
        this.relationIds = relationIds;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
