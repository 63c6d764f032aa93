/*
 * Tests the partial Mealy learner on a three-state target over a and b. The test class itself is
 * the oracle and answers from that target.
 */
package de.zenbevel.algorithms.lstar.mealy;

import static org.junit.Assert.assertEquals;

import de.zenbevel.api.oracle.StateLocalInputOracle.StateLocalInputMealyOracle;

import java.util.Collection;

import net.automatalib.automata.transducers.OutputAndLocalInputs;
import net.automatalib.automata.transducers.impl.compact.CompactMealy;
import net.automatalib.util.automata.builders.AutomatonBuilders;
import net.automatalib.util.automata.transducers.StateLocalInputMealyUtil;
import net.automatalib.words.Word;
import net.automatalib.words.impl.Alphabets;
import org.junit.Test;

public class PartialLStarMealyTest implements StateLocalInputMealyOracle<Character, OutputAndLocalInputs<Character, Integer>> {

    /**
     * b is defined only in state 0, so defined inputs alone separate state 0 from states 1 and 2.
     */
    private final CompactMealy<Character, Integer> target = AutomatonBuilders.<Character, Integer>newMealy(Alphabets.characters('a', 'b'))
            .withInitial(0).from(0).on('a').withOutput(0).to(1).on('b').withOutput(2).to(0)
            .from(1).on('a').withOutput(0).to(2).from(2).on('a').withOutput(1).to(0).create();

    public Word<OutputAndLocalInputs<Character, Integer>> answerQuery(Word<Character> input) { return StateLocalInputMealyUtil.partialToObservableOutput(target).computeOutput(input); }

    public Collection<Character> definedInputs(Word<Character> input) { return target.getLocalInputs(target.getState(input)); }

    @Test
    public void learnsPartialMealyThroughCounterexample() {
        PartialLStarMealy<Character, Integer> learner = new PartialLStarMealyBuilder<Character, Integer>().withOracle(this).create();
        // The asserted two states loop on a in the second state, so aaa yields 0,0,0 where the
        // target yields 0,0,1.
        assertEquals(2, learner.getHypothesisModel().size());
        learner.refineHypothesis(Word.fromCharSequence("aaa"));
        // After refinement, aaab follows 0 to 1, 1 to 2, 2 to 0, then b in state 0 outputs 2.
        assertEquals(Word.fromSymbols(0, 0, 1, 2), learner.getHypothesisModel().computeOutput(Word.fromCharSequence("aaab")));
    }
}
