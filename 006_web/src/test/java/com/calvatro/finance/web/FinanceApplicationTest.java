/*
 * Boots the whole program under ProgramTest and, over a real HTTP round trip, checks that it uses
 * the configured database and answers unknown paths with the standard error body.
 */
package com.calvatro.finance.web;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import com.calvatro.finance.web.support.ProgramTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

@ProgramTest
class FinanceApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @Value("${spring.datasource.url}")
    private String datasourceUrl;

    @Test
    void startsAgainstMariaDbAndAnswersOverHttp() {
        // DATABASE() returns the current schema on MariaDB. The URL must name that schema just
        // before its query string, so a URL without parameters fails the check.
        String database = jdbc.queryForObject("SELECT DATABASE()", String.class);
        assertThat(datasourceUrl).contains("/" + database + "?");
        // For an unmapped path, Spring Boot's error handling answers 404 with the requested path
        // in the JSON body.
        ResponseEntity<Map> answer = rest.getForEntity("/no-such-path", Map.class);
        assertThat(answer.getStatusCodeValue()).isEqualTo(404);
        assertThat(answer.getBody()).containsEntry("path", "/no-such-path");
    }
}
