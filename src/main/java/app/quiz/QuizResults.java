/*
 * Accumulates the answers of one quiz run, keeping a running count of correct ones next to the
 * list.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuizResults {
    public int correctCount;
    public List<QuizAnswer> results = Collections.emptyList();

    /**
     * Builds a new list of capacity size + 1 instead of appending in place, so the initial
     * immutable empty list is never modified and anyone holding an earlier results list keeps its
     * old contents; e.g. three adds with two correct leave three entries and correctCount 2.
     */
    public final void addResult(QuizAnswer quizAnswer) {
        List<QuizAnswer> list = results;
        int size = list.size();
        ArrayList arrayList = new ArrayList(size + 1);
        arrayList.addAll(list);
        arrayList.add(quizAnswer);
        results = arrayList;
        if (quizAnswer.correct) {
            correctCount++;
        }
    }
}
