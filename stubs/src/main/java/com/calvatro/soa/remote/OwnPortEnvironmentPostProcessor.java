// Stand-in support for the remote-system replacements served on this program (Feign and ERP replacements,
// whose settings name http://127.0.0.1:${server.port}): when the program is asked for any free port
// (server.port 0, as the tests are), one is taken before the start, so those settings address the program.
package com.calvatro.soa.remote;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.env.EnvironmentPostProcessor;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;

public class OwnPortEnvironmentPostProcessor implements EnvironmentPostProcessor {

    @Override
    public void postProcessEnvironment(ConfigurableEnvironment environment, SpringApplication application) {
        if (!"0".equals(environment.getProperty("server.port"))) {
            return;
        }
        try (ServerSocket socket = new ServerSocket(0)) {
            environment.getPropertySources().addFirst(new MapPropertySource("ownPort",
                    Collections.<String, Object>singletonMap("server.port", String.valueOf(socket.getLocalPort()))));
        } catch (IOException e) {
            throw new IllegalStateException("no free port", e);
        }
    }
}
