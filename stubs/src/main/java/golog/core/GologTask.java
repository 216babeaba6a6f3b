// Stand-in for the operation-log framework's GologTask: the work of writing one node's operation log.
package golog.core;

public class GologTask {

    private final StackNode node;

    public GologTask(StackNode node) {
        this.node = node;
    }

    public StackNode getNode() {
        return node;
    }
}
