/*
 * Declares one no-argument copy operation for implementors to carry out.
 */
package com.calvatro.finance.process.task;

public interface CopyProcess {

    void copy();
}
