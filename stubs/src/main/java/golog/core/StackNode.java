// Stand-in for the operation-log framework's StackNode: a recorded call whose statements may change data.
package golog.core;

public class StackNode {

    private boolean dml;

    public boolean hasDML() {
        return dml;
    }

    public void setDml(boolean dml) {
        this.dml = dml;
    }
}
