package com.calvatro.finance.web.support;

import org.springframework.test.web.servlet.ResultActions;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * A call the program refuses: a business error comes back as the error answer {@code {"code":"-1","message":...}};
 * any other error reaches the caller as the exception.
 */
public final class Refusals {

    private Refusals() {
    }

    public static void assertRefused(Callable<?> call, String message) {
        Object answer;
        try {
            answer = call.call();
        } catch (Exception e) {
            assertThat(e).hasStackTraceContaining(message);
            return;
        }
        String body;
        try {
            body = answer instanceof ResultActions
                    ? ((ResultActions) answer).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)
                    : String.valueOf(answer);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        assertThat(body).contains("\"code\":\"-1\"").contains(message);
    }
}
