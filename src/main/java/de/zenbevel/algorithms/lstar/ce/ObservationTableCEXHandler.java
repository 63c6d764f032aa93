package de.zenbevel.algorithms.lstar.ce;

import net.automatalib.words.Word;

/**
 * The returned index must lie within the counterexample; its suffixes from there become new
 * columns.
 */
public interface ObservationTableCEXHandler<I, D> {

    // index where the counterexample's added suffixes begin
    int handleCounterexample(Word<? extends I> counterexample);
}
