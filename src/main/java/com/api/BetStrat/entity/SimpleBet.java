/*
 * JPA entity mapped to the bets table, with one row per bet linked to a Bankroll. Its values are
 * set by the public constructor and exposed only through getters.
 */
package com.api.BetStrat.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "bets")
public class SimpleBet {

    @Id
    @GeneratedValue
    private Long id;

    @ManyToOne
    @JoinColumn(name = "bankrollid")
    private Bankroll bankroll;

    private double stake;

    private double odd;

    /**
     * The sign of balance sorts a bet: the tests count positive as green, negative as red, and
     * zero as neither.
     */
    private double balance;

    /**
     * No-argument constructor that JPA uses to build instances from loaded rows.
     */
    protected SimpleBet() {
    }

    public SimpleBet(Bankroll bankroll, double stake, double odd, double balance) {
        this.bankroll = bankroll;
        this.stake = stake;
        this.odd = odd;
        this.balance = balance;
    }

    public Long getId() {
        return id;
    }

    public double getStake() {
        return stake;
    }

    public double getOdd() {
        return odd;
    }

    public double getBalance() {
        return balance;
    }
}
