/*
 * Integration tests against the full Spring context that seed two bankrolls and six bets before
 * each test. They check lookups, specification filters and per-bankroll aggregates. Class-level
 * @Transactional rolls back each test, so every test gets fresh seed rows with new ids.
 */
package com.api.BetStrat;

import static org.assertj.core.api.Assertions.assertThat;

import com.api.BetStrat.entity.Bankroll;
import com.api.BetStrat.entity.SimpleBet;
import com.api.BetStrat.repository.BankrollRepository;
import com.api.BetStrat.repository.BetRepository;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class RepositoryTests {

    @Autowired
    private BankrollRepository bankrolls;

    @Autowired
    private BetRepository bets;

    private Bankroll other;
    /**
     * id is the bankroll with four bets; redId is its bet with a negative balance.
     */
    private long id;
    private long redId;

    @BeforeEach
    void saveBets() {
        Bankroll bankroll = bankrolls.save(new Bankroll());
        other = bankrolls.save(new Bankroll());
        id = bankroll.getId();
        // saveAll returns the saved entities in input order, so get(1) is the second bet: stake
        // 20, odd 4.0, balance -20.
        redId = bets.saveAll(List.of(new SimpleBet(bankroll, 10, 1.5, 5), new SimpleBet(bankroll, 20, 4.0, -20),
                new SimpleBet(other, 99, 9.0, 50), new SimpleBet(bankroll, 30, 2.5, 0),
                new SimpleBet(bankroll, 60, 2.0, 12), new SimpleBet(other, 7, 1.1, -90))).get(1).getId();
    }

    @Test
    void bankrolls() {
        // contains rather than containsExactly, because rows outside this seed may already exist.
        assertThat(bankrolls.findAll()).extracting(Bankroll::getId).contains(id, other.getId());
        assertThat(bankrolls.getBankrollById(id).getId()).isEqualTo(id);
        // An unknown id yields null rather than an exception.
        assertThat(bankrolls.getBankrollById(-1)).isNull();
        assertThat(bankrolls.findAll((root, query, builder) -> builder.equal(root.get("id"), id)))
                .extracting(Bankroll::getId).containsExactly(id);
    }

    @Test
    void bets() {
        assertThat(bets.findAll()).extracting(SimpleBet::getStake).contains(10.0, 20.0, 99.0, 30.0, 60.0, 7.0);
        assertThat(bets.getBetById(redId)).extracting(SimpleBet::getStake, SimpleBet::getOdd, SimpleBet::getBalance)
                .containsExactly(20.0, 4.0, -20.0);
        // Of the other bankroll's bets, only stake 99 has a balance above zero; stake 7 has -90.
        assertThat(bets.findAll((root, query, builder) -> builder.and(builder.equal(root.get("bankroll"), other),
                builder.greaterThan(root.get("balance"), 0.0)))).extracting(SimpleBet::getStake).containsExactly(99.0);
    }

    @Test
    void betsByBankrollInIdOrder() {
        // Own bets in insertion order; the other bankroll's stakes 99 and 7 are excluded.
        assertThat(bets.getBetsByBankroll(id)).extracting(SimpleBet::getStake).containsExactly(10.0, 20.0, 30.0, 60.0);
    }

    @Test
    void greensAndRedsLeaveOutZeroBalances() {
        // Balances 5, -20, 0 and 12 give two positives and one negative; zero is counted in
        // neither.
        assertThat(bets.getNumGreensByBankrolls(id)).isEqualTo(2);
        assertThat(bets.getNumRedsByBankrolls(id)).isEqualTo(1);
    }

    @Test
    void averages() {
        // Stakes 10+20+30+60=120 over 4 gives 30; odds 1.5+4.0+2.5+2.0=10 over 4 gives 2.5.
        assertThat(bets.getStakeAvgByBankrolls(id)).isEqualTo(30.0);
        assertThat(bets.getOddAvgByBankrolls(id)).isEqualTo(2.5);
    }

    @Test
    void maximaAndMinima() {
        assertThat(bets.getMaxStakeByBankrolls(id)).isEqualTo(60.0);
        assertThat(bets.getMaxOddByBankrolls(id)).isEqualTo(4.0);
        // Green odds are 1.5 and 2.0, so the result is 2.0, not the red bet's 4.0.
        assertThat(bets.getMaxGreenOddByBankrolls(id)).isEqualTo(2.0);
        assertThat(bets.getMaxBalanceByBankrolls(id)).isEqualTo(12.0);
        assertThat(bets.getMinBalanceByBankrolls(id)).isEqualTo(-20.0);
    }
}
