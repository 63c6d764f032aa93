/*
 * Holds default settings for an L* learner. The only starting prefix is the empty word, there are
 * no starting suffixes, and the default strategies return index zero.
 */
package de.zenbevel.algorithms.lstar;

import de.zenbevel.algorithms.lstar.ce.ObservationTableCEXHandler;
import de.zenbevel.algorithms.lstar.closing.ClosingStrategy;

import java.util.Collections;
import java.util.List;

import net.automatalib.words.Word;

public abstract class AbstractExtensibleAutomatonLStar {

    public static final class BuilderDefaults {

        public static <I> List<Word<I>> initialPrefixes() { return Collections.singletonList(Word.epsilon()); }
        public static <I> List<Word<I>> initialSuffixes() { return Collections.emptyList(); }
        /**
         * Index zero makes refinement take suffixes from the whole counterexample and makes
         * closing pick the first unclosed prefix.
         */
        public static ObservationTableCEXHandler<Object, Object> cexHandler() { return counterexample -> 0; }
        public static ClosingStrategy<Object, Object> closingStrategy() { return unclosedPrefixes -> 0; }
    }
}
