// Stand-in for the operation-log framework's LogResponseDTO: one operation-log entry found by a query.
package golog.plugin.model;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class LogResponseDTO {

    private Date createTimestamp;

    private Map<String, Object> context;

    private List<String> notes;

    public Date getCreateTimestamp() {
        return createTimestamp;
    }

    public Map<String, Object> getContext() {
        return context;
    }

    public List<String> getNotes() {
        return notes;
    }
}
