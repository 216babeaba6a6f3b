// Stand-in for the operation-log framework's UuidPlugin: supplies the id of a log entry.
package golog.plugin;

import java.util.UUID;

public class UuidPlugin {

    public String getUuid() {
        return UUID.randomUUID().toString();
    }
}
