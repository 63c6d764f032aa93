/*
 * Learns a partial Mealy machine with an observation table. Each row records the inputs defined
 * after a prefix and its outputs for each suffix. getHypothesisModel builds a hypothesis from the
 * short prefixes. While some successor row matches no state, it adds one unclosed word as a prefix
 * and rebuilds. refineHypothesis adds counterexample suffixes as new columns, so the next
 * getHypothesisModel call can tell more rows apart.
 */
package de.zenbevel.algorithms.lstar.mealy;

import de.zenbevel.algorithms.lstar.ce.ObservationTableCEXHandler;
import de.zenbevel.algorithms.lstar.closing.ClosingStrategy;
import de.zenbevel.api.oracle.StateLocalInputOracle.StateLocalInputMealyOracle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.automatalib.automata.transducers.OutputAndLocalInputs;
import net.automatalib.automata.transducers.impl.compact.CompactMealy;
import net.automatalib.words.Word;
import net.automatalib.words.impl.SimpleAlphabet;

public class PartialLStarMealy<I, O> {

    private final StateLocalInputMealyOracle<I, OutputAndLocalInputs<I, O>> oracle;
    private final List<Word<I>> shortPrefixes;
    /**
     * The insertion-ordered set drops duplicate suffixes and keeps the column order of every row
     * fixed.
     */
    private final Set<Word<I>> suffixes;
    private final ObservationTableCEXHandler<? super I, ?> cexHandler;
    private final ClosingStrategy<? super I, ?> closingStrategy;

    public PartialLStarMealy(StateLocalInputMealyOracle<I, OutputAndLocalInputs<I, O>> oracle, List<Word<I>> initialPrefixes, List<Word<I>> initialSuffixes,
            ObservationTableCEXHandler<? super I, ?> cexHandler, ClosingStrategy<? super I, ?> closingStrategy) {
        this.oracle = oracle;
        this.shortPrefixes = new ArrayList<>(initialPrefixes);
        this.suffixes = new LinkedHashSet<>(initialSuffixes);
        this.cexHandler = cexHandler;
        this.closingStrategy = closingStrategy;
    }

    /**
     * Cuts the counterexample at the handler's index and adds the suffixes of the rest as columns.
     * It builds no model, so the change shows only on the next getHypothesisModel call.
     */
    public void refineHypothesis(Word<I> counterexample) { suffixes.addAll(counterexample.subWord(cexHandler.handleCounterexample(counterexample)).suffixes(false)); }

    public CompactMealy<I, O> getHypothesisModel() {
        while (true) {
            // State i stands for shortPrefixes[i]. So state 0 is initial only while the first
            // prefix reaches the initial state, as the empty word does.
            CompactMealy<I, O> hypothesis = new CompactMealy<>(new SimpleAlphabet<>());
            List<List<Object>> rows = new ArrayList<>();
            for (Word<I> prefix : shortPrefixes) {
                rows.add(row(prefix));
                hypothesis.addState();
            }
            hypothesis.setInitialState(0);
            List<Word<I>> unclosed = new ArrayList<>();
            for (int state = 0; state < rows.size(); state++) {
                for (I input : oracle.definedInputs(shortPrefixes.get(state))) {
                    Word<I> word = shortPrefixes.get(state).append(input);
                    // indexOf returns the first short prefix with an equal row. Rows compare by
                    // defined-input set and suffix outputs, so a later equal row is never chosen
                    // as a target.
                    int successor = rows.indexOf(row(word));
                    hypothesis.addAlphabetSymbol(input);
                    // A found successor gets a transition whose output is the last symbol of the
                    // oracle's answer for the extended word, taken from its
                    // output-and-local-inputs pair.
                    if (successor < 0) unclosed.add(word);
                    else hypothesis.setTransition(state, input, successor, oracle.answerQuery(word).lastSymbol().getOutput());
                }
            }
            if (unclosed.isEmpty()) return hypothesis;
            // Promotes one unclosed word chosen by the strategy, then starts over. Prefixes grow
            // by one per round until every successor row matches a state.
            shortPrefixes.add(unclosed.get(closingStrategy.selectClosingRow(unclosed)));
        }
    }

    private List<Object> row(Word<I> prefix) {
        List<Object> row = new ArrayList<>();
        // Column zero is the set of defined inputs, so prefixes with different enabled inputs
        // differ even with no suffixes. Being a set, its order does not matter.
        row.add(new HashSet<>(oracle.definedInputs(prefix)));
        // Keeping only the last suffix.length() outputs leaves the prefix's own outputs out of the
        // row.
        for (Word<I> suffix : suffixes) row.add(oracle.answerQuery(prefix.concat(suffix)).suffix(suffix.length()));
        return row;
    }
}
