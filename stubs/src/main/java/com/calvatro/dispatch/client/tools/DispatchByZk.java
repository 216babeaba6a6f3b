// Stand-in for the vendor's DispatchByZk (cluster-wide "only one node runs this"): a single node runs here,
// so it may always run.
package com.calvatro.dispatch.client.tools;

public final class DispatchByZk {

    private DispatchByZk() {
    }

    public static Boolean canRun(String group, String name) {
        return Boolean.TRUE;
    }
}
