// Stand-in for the operation-log framework's Processor: the base of the project's log processor.
package golog.core;

public class Processor {
}
