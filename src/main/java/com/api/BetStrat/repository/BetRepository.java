/*
 * Spring Data JPA repository for SimpleBet rows. It combines inherited CRUD with native SQL
 * queries on the bets table. Most queries filter by bankrollid and compute per-bankroll statistics
 * in the database: counts of winning and losing bets, and averages or maxima of stake, odd and
 * balance.
 */
package com.api.BetStrat.repository;

import com.api.BetStrat.entity.SimpleBet;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.RepositoryDefinition;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@RepositoryDefinition(domainClass = SimpleBet.class, idClass = Long.class)
public interface BetRepository extends JpaRepository<SimpleBet, Long>, JpaSpecificationExecutor<SimpleBet> {

    @Override
    List<SimpleBet> findAll();

    /**
     * Native SQL names the table and column directly, and ordering by id returns a bankroll's bets
     * in ascending id order.
     */
    @Query(value = "select * from bets where bankrollid=?1 order by id;", nativeQuery = true)
    List<SimpleBet> getBetsByBankroll(long id);

    @Query("SELECT m FROM SimpleBet m WHERE m.id = ?1")
    SimpleBet getBetById(long id);

    /**
     * A bet counts as green only when its balance is strictly positive, so a bet with balance
     * exactly 0 is counted by neither this query nor the red one.
     */
    @Query(value = "select count(*) from bets where bankrollid=?1 and balance>0;", nativeQuery = true)
    int getNumGreensByBankrolls(long bankroll);

    @Query(value = "select count(*) from bets where bankrollid=?1 and balance<0;", nativeQuery = true)
    int getNumRedsByBankrolls(long bankroll);

    @Query(value = "select avg(stake) from bets where bankrollid=?1;", nativeQuery = true)
    double getStakeAvgByBankrolls(long bankroll);

    @Query(value = "select avg(odd) from bets where bankrollid=?1;", nativeQuery = true)
    double getOddAvgByBankrolls(long bankroll);

    @Query(value = "select max(stake) from bets where bankrollid=?1;", nativeQuery = true)
    double getMaxStakeByBankrolls(long bankroll);

    @Query(value = "select max(odd) from bets where bankrollid=?1;", nativeQuery = true)
    double getMaxOddByBankrolls(long bankroll);

    /**
     * Filtering on balance>0 gives the highest odd among green bets only: won bets at odds 1.5 and
     * a lost bet at 3.0 yield 1.5.
     */
    @Query(value = "select max(odd) from bets where bankrollid=?1 and balance>0;", nativeQuery = true)
    double getMaxGreenOddByBankrolls(long bankroll);

    /**
     * Together with the min query below, this gives the best and worst single-bet outcome in the
     * bankroll.
     */
    @Query(value = "select max(balance) from bets where bankrollid=?1;", nativeQuery = true)
    double getMaxBalanceByBankrolls(long bankroll);

    @Query(value = "select min(balance) from bets where bankrollid=?1;", nativeQuery = true)
    double getMinBalanceByBankrolls(long bankroll);

}
