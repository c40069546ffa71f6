/*
 * JPA entity that holds only a generated identifier; bets point to it through their bankrollid
 * column.
 */
package com.api.BetStrat.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

@Entity
public class Bankroll {

    @Id
    @GeneratedValue
    private Long id;

    public Long getId() {
        return id;
    }
}
