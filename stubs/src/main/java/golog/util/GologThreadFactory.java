// Stand-in for the operation-log framework's GologThreadFactory: named daemon threads for log work.
package golog.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class GologThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "golog-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
