// Stand-in for the operation-log framework's AbstractTaskHandler: there is no log store here; a task is logged.
package golog.core.task;

import golog.core.GologTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractTaskHandler {

    private static final Logger logger = LoggerFactory.getLogger(AbstractTaskHandler.class);

    public static void process(GologTask task) {
        logger.debug("operation-log task for node {} (dml={})", task.getNode(), task.getNode() != null && task.getNode().hasDML());
    }
}
