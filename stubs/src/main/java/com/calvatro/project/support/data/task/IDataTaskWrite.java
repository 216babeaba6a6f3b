// Stand-in for the vendor's IDataTaskWrite: stores data tasks (insert returns the new id; update
// writes the task's current state by id). DataTaskManager is the bean that implements it.
package com.calvatro.project.support.data.task;

public interface IDataTaskWrite {

    Long add(DataTask task);

    void update(DataTask task);
}
