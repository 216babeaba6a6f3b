// Stand-in for the vendor's ProjectTaskDecorator: a Spring TaskDecorator that wraps each task in the given run
// steps (IRun), so context set on the submitting thread follows the task into the pool; the worker's
// own SystemContext is put back after the task.
package com.calvatro.project.support.async;

import com.calvatro.architecture.caddy.SystemContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.task.TaskDecorator;

public class ProjectTaskDecorator implements TaskDecorator {

    private final List<IRun> runs;

    public ProjectTaskDecorator(List<IRun> runs) {
        this.runs = runs == null ? new ArrayList<IRun>() : new ArrayList<IRun>(runs);
    }

    @Override
    public Runnable decorate(final Runnable runnable) {
        final RunContext context = new RunContext();
        for (IRun run : runs) {
            run.init(context);
        }
        return new Runnable() {
            @Override
            public void run() {
                Map<String, String> saved = new HashMap<String, String>(SystemContext.getContextMap());
                Map<String, List<String>> savedExt = new HashMap<String, List<String>>(SystemContext.getExtContextMap());
                try {
                    new Chain(runs, context, runnable).next();
                } finally {
                    SystemContext.setContextMap(saved);
                    SystemContext.setExtContextMap(savedExt);
                }
            }
        };
    }

    private static final class Chain implements IRunChain {

        private final List<IRun> runs;

        private final RunContext context;

        private final Runnable task;

        private int position;

        Chain(List<IRun> runs, RunContext context, Runnable task) {
            this.runs = runs;
            this.context = context;
            this.task = task;
        }

        @Override
        public void next() {
            if (position < runs.size()) {
                runs.get(position++).run(this, context);
            } else if (position++ == runs.size()) {
                task.run();
            }
        }
    }
}
