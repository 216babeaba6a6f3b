// Stand-in for the vendor's IRunChain: runs the next step of a task's chain (finally the task itself).
package com.calvatro.project.support.async;

public interface IRunChain {

    void next();
}
