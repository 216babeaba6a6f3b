// Stand-in for the vendor framework's transaction convention: a method of the program's beans whose name ends
// in WithTx runs in a database transaction (joining one already open), rolled back when it throws out of the
// outermost one; a failure that a caller catches inside the transaction leaves the caller's work to commit.
package com.calvatro.project.support.db;

import java.util.Collections;

import org.springframework.aop.Advisor;
import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.boot.autoconfigure.transaction.PlatformTransactionManagerCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.AbstractPlatformTransactionManager;
import org.springframework.transaction.interceptor.NameMatchTransactionAttributeSource;
import org.springframework.transaction.interceptor.RollbackRuleAttribute;
import org.springframework.transaction.interceptor.RuleBasedTransactionAttribute;
import org.springframework.transaction.interceptor.TransactionInterceptor;

@Configuration
public class WithTxTransactionConfig {

    @Bean
    public Advisor withTxTransactionAdvisor(PlatformTransactionManager transactionManager) {
        RuleBasedTransactionAttribute attribute = new RuleBasedTransactionAttribute();
        attribute.setRollbackRules(Collections.singletonList(new RollbackRuleAttribute(Exception.class)));
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();
        source.addTransactionalMethod("*WithTx", attribute);
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        pointcut.setExpression("execution(* com.calvatro.finance..*.*WithTx(..))");
        return new DefaultPointcutAdvisor(pointcut, new TransactionInterceptor(transactionManager, source));
    }

    @Bean
    public PlatformTransactionManagerCustomizer<AbstractPlatformTransactionManager> withTxParticipationCustomizer() {
        return transactionManager -> transactionManager.setGlobalRollbackOnParticipationFailure(false);
    }
}
