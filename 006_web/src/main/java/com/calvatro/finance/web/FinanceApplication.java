package com.calvatro.finance.web;

import java.util.TimeZone;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * The program's start: one Spring Boot application over every part in the build.
 */
@SpringBootApplication(scanBasePackages = {"com.calvatro", "ody", "com.jzt"})
@MapperScan("com.calvatro.finance.business.mapper")
@EnableFeignClients(basePackages = "com.calvatro.finance")
// the services call themselves through AopContext.currentProxy() (e.g. CheckErpBillServiceImpl)
@EnableAspectJAutoProxy(exposeProxy = true)
public class FinanceApplication {

    public static void main(String[] args) {
        // the code reads and writes its dates in China time (its JSON dates are GMT+8), so the program runs in it
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        SpringApplication.run(FinanceApplication.class, args);
    }
}
