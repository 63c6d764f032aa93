package de.zenbevel.algorithms.lstar.closing;

import java.util.List;

import net.automatalib.words.Word;

/**
 * The learner calls this only with a non-empty list; the returned index must fall inside it.
 */
public interface ClosingStrategy<I, D> {

    // index of the prefix to add to the short prefixes
    int selectClosingRow(List<? extends Word<? extends I>> unclosedPrefixes);
}
