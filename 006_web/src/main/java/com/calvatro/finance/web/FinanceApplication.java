package com.calvatro.finance.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The program's start: one Spring Boot application over every part in the build.
 */
@SpringBootApplication(scanBasePackages = {"com.calvatro", "ody"})
public class FinanceApplication {

    public static void main(String[] args) {
        SpringApplication.run(FinanceApplication.class, args);
    }
}
