/*
 * Answers output queries for an input word and reports which inputs are defined after it.
 */
package de.zenbevel.api.oracle;

import java.util.Collection;

import net.automatalib.words.Word;

public interface StateLocalInputOracle<I, D> {

    D answerQuery(Word<I> input);
    Collection<I> definedInputs(Word<I> input);

    interface StateLocalInputMealyOracle<I, O> extends StateLocalInputOracle<I, Word<O>> {}
}
