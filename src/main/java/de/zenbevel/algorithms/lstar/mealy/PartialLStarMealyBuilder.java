/*
 * Assembles a PartialLStarMealy learner from five settings: a state-local-input Mealy oracle,
 * initial prefix and suffix word lists, a counterexample handler and a closing strategy. Each
 * setting has a getter, a void setter and a with-method that returns the builder so calls can be
 * chained, and all three write the same field. create() reads the fields as they are at call time
 * and hands them to the learner's constructor, so each call yields a new learner.
 */
package de.zenbevel.algorithms.lstar.mealy;

import de.zenbevel.algorithms.lstar.AbstractExtensibleAutomatonLStar.BuilderDefaults;
import de.zenbevel.algorithms.lstar.ce.ObservationTableCEXHandler;
import de.zenbevel.algorithms.lstar.closing.ClosingStrategy;
import de.zenbevel.api.oracle.StateLocalInputOracle.StateLocalInputMealyOracle;

import java.util.List;

import net.automatalib.automata.transducers.OutputAndLocalInputs;
import net.automatalib.words.Word;

public final class PartialLStarMealyBuilder<I, O> {

    /**
     * The only place the learner is constructed; create delegates here with the current field
     * values, in the constructor's parameter order.
     */
    private static <I, O> PartialLStarMealy<I, O> construct(
            StateLocalInputMealyOracle<I, OutputAndLocalInputs<I, O>> oracle,
            List<Word<I>> initialPrefixes,
            List<Word<I>> initialSuffixes,
            ObservationTableCEXHandler<? super I, ? super Word<OutputAndLocalInputs<I, O>>> cexHandler,
            ClosingStrategy<? super I, ? super Word<OutputAndLocalInputs<I, O>>> closingStrategy) {
        return new PartialLStarMealy<>(oracle, initialPrefixes, initialSuffixes, cexHandler, closingStrategy);
    }

    /**
     * Unlike the other four fields, this one has no default, so it stays null until a setter or
     * with-method assigns it before create().
     */
    private StateLocalInputMealyOracle<I, OutputAndLocalInputs<I, O>> oracle;
    /**
     * The prefix, suffix, handler and strategy fields start from BuilderDefaults, so a caller only
     * needs to override the ones that differ.
     */
    private List<Word<I>> initialPrefixes = BuilderDefaults.initialPrefixes();
    private List<Word<I>> initialSuffixes = BuilderDefaults.initialSuffixes();
    private ObservationTableCEXHandler<? super I, ? super Word<OutputAndLocalInputs<I, O>>> cexHandler = BuilderDefaults.cexHandler();
    private ClosingStrategy<? super I, ? super Word<OutputAndLocalInputs<I, O>>> closingStrategy = BuilderDefaults.closingStrategy();

    /**
     * Can be called repeatedly; a setting changed after one call affects only learners created by
     * later calls.
     */
    public PartialLStarMealy<I, O> create() { return construct(oracle, initialPrefixes, initialSuffixes, cexHandler, closingStrategy); }
    public StateLocalInputMealyOracle<I, OutputAndLocalInputs<I, O>> getOracle() { return oracle; }
    public void setOracle(StateLocalInputMealyOracle<I, OutputAndLocalInputs<I, O>> oracle) { this.oracle = oracle; }
    /**
     * Returns this rather than a copy, so a chain such as
     * withOracle(o).withInitialSuffixes(s).create() configures and uses one builder.
     */
    public PartialLStarMealyBuilder<I, O> withOracle(StateLocalInputMealyOracle<I, OutputAndLocalInputs<I, O>> oracle) { this.oracle = oracle; return this; }
    public List<Word<I>> getInitialPrefixes() { return initialPrefixes; }
    /**
     * Stores the caller's list reference as given rather than copying it.
     */
    public void setInitialPrefixes(List<Word<I>> initialPrefixes) { this.initialPrefixes = initialPrefixes; }
    public PartialLStarMealyBuilder<I, O> withInitialPrefixes(List<Word<I>> initialPrefixes) { this.initialPrefixes = initialPrefixes; return this; }
    public List<Word<I>> getInitialSuffixes() { return initialSuffixes; }
    public void setInitialSuffixes(List<Word<I>> initialSuffixes) { this.initialSuffixes = initialSuffixes; }
    public PartialLStarMealyBuilder<I, O> withInitialSuffixes(List<Word<I>> initialSuffixes) { this.initialSuffixes = initialSuffixes; return this; }
    public ObservationTableCEXHandler<? super I, ? super Word<OutputAndLocalInputs<I, O>>> getCexHandler() { return cexHandler; }
    public void setCexHandler(ObservationTableCEXHandler<? super I, ? super Word<OutputAndLocalInputs<I, O>>> cexHandler) { this.cexHandler = cexHandler; }
    public PartialLStarMealyBuilder<I, O> withCexHandler(ObservationTableCEXHandler<? super I, ? super Word<OutputAndLocalInputs<I, O>>> cexHandler) { this.cexHandler = cexHandler; return this; }
    public ClosingStrategy<? super I, ? super Word<OutputAndLocalInputs<I, O>>> getClosingStrategy() { return closingStrategy; }
    public void setClosingStrategy(ClosingStrategy<? super I, ? super Word<OutputAndLocalInputs<I, O>>> closingStrategy) { this.closingStrategy = closingStrategy; }
    public PartialLStarMealyBuilder<I, O> withClosingStrategy(ClosingStrategy<? super I, ? super Word<OutputAndLocalInputs<I, O>>> closingStrategy) { this.closingStrategy = closingStrategy; return this; }
}
