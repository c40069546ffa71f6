/*
 * Spring Data JPA repository for Bankroll entities keyed by Long. It inherits standard CRUD and
 * Specification-based querying, and adds a JPQL lookup by id.
 */
package com.api.BetStrat.repository;

import com.api.BetStrat.entity.Bankroll;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.RepositoryDefinition;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@RepositoryDefinition(domainClass = Bankroll.class, idClass = Long.class)
public interface BankrollRepository extends JpaRepository<Bankroll, Long>, JpaSpecificationExecutor<Bankroll> {

    @Override
    List<Bankroll> findAll();

    /**
     * The positional parameter ?1 binds the long id, and the single-entity return type expects at
     * most one matching row.
     */
    @Query("SELECT m FROM Bankroll m WHERE m.id = ?1")
    Bankroll getBankrollById(long id);
}
