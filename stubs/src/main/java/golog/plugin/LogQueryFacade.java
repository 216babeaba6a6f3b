// Stand-in for the operation-log framework's LogQueryFacade: there is no log store here, so every query
// answers an empty page built through the caller's callbacks.
package golog.plugin;

import golog.plugin.model.LogQueryDTO;
import golog.plugin.model.LogResponseDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class LogQueryFacade<T> {

    private final Supplier<T> pageFactory;

    private final BiConsumer<T, Long> totalSetter;

    private final BiConsumer<T, List<LogResponseDTO>> dataSetter;

    public LogQueryFacade(Supplier<T> pageFactory, BiConsumer<T, Long> totalSetter, BiConsumer<T, List<LogResponseDTO>> dataSetter) {
        this.pageFactory = pageFactory;
        this.totalSetter = totalSetter;
        this.dataSetter = dataSetter;
    }

    public T queryOperationByPage(LogQueryDTO query) {
        T page = pageFactory.get();
        totalSetter.accept(page, 0L);
        dataSetter.accept(page, new ArrayList<LogResponseDTO>());
        return page;
    }
}
