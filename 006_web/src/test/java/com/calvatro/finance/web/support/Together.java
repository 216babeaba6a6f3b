package com.calvatro.finance.web.support;

import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Requests sent at the same moment, as by users who press the same button together: each on its own
 * thread, all released at once.
 */
public final class Together {

    private Together() {
    }

    /** Performs the requests together and returns their answers (bodies), in the order of the requests. */
    public static List<String> answers(MockMvc mvc, RequestBuilder... requests) throws Exception {
        CyclicBarrier start = new CyclicBarrier(requests.length);
        ExecutorService pool = Executors.newFixedThreadPool(requests.length);
        try {
            List<Future<String>> calls = new ArrayList<>();
            for (RequestBuilder request : requests) {
                calls.add(pool.submit(() -> {
                    start.await();
                    return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
                }));
            }
            List<String> answers = new ArrayList<>();
            for (Future<String> call : calls) {
                answers.add(call.get(60, TimeUnit.SECONDS));
            }
            return answers;
        } finally {
            pool.shutdownNow();
        }
    }
}
