/*
 * Starts the Spring Boot application context, which scans this package and its subpackages for
 * entities and repositories.
 */
package com.api.BetStrat;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class BetStratApplication {

    public static void main(String[] args) {
        SpringApplication.run(BetStratApplication.class, args);
    }
}
