package com.calvatro.finance.web;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The program's start: one Spring Boot application over every part in the build.
 */
@SpringBootApplication(scanBasePackages = {"com.calvatro", "ody"})
@MapperScan("com.calvatro.finance.business.mapper")
public class FinanceApplication {

    public static void main(String[] args) {
        SpringApplication.run(FinanceApplication.class, args);
    }
}
