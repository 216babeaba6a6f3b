// Stand-in for the vendor's IRun: one step around a task handed to a pool; init runs on the submitting thread,
// run on the worker thread.
package com.calvatro.project.support.async;

public interface IRun {

    void init(RunContext runContext);

    void run(IRunChain chain, RunContext runContext);
}
