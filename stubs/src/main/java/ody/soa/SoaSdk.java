// Stand-in for the vendor's SOA client: invoke(request) dispatches on the request's class to the
// stand-in of the remote system that serves it (ody.soa.remote.*), which answers from the data it holds.
package ody.soa;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import ody.soa.remote.RemoteSystems;

public final class SoaSdk {

    private static final Map<Class<?>, Function<Object, Object>> HANDLERS = new ConcurrentHashMap<>();

    static {
        RemoteSystems.registerAll();
    }

    private SoaSdk() {
    }

    /**
     * Sets the handler that answers requests of the given class (the remote-system stand-ins register
     * theirs at start; a test may put its own in place).
     */
    @SuppressWarnings("unchecked")
    public static <Q extends SoaSdkRequest<R>, R> void register(Class<Q> type, Function<Q, R> handler) {
        HANDLERS.put(type, (Function<Object, Object>) (Function<?, ?>) handler);
    }

    @SuppressWarnings("unchecked")
    public static <R> R invoke(SoaSdkRequest<R> request) {
        if (request == null) {
            throw new SoaSdkException("-1", "request is null");
        }
        Function<Object, Object> handler = null;
        for (Class<?> type = request.getClass(); handler == null && type != null; type = type.getSuperclass()) {
            handler = HANDLERS.get(type);
        }
        if (handler == null) {
            throw new SoaSdkException("-1", "no remote service for " + request.getClass().getName());
        }
        return (R) handler.apply(request);
    }
}
