/*
 * Robolectric tests that play quizzes from the menu: card 1 opens a size dialog, each answer is a
 * radio tap followed by next, and the last next finishes the quiz and starts the results screen.
 * play answers the first n of 20 right and the rest wrong, so the score is known ahead: n × 5
 * percent. Counters live in shared preferences that outlive each activity, so tests read them
 * across several quizzes.
 */
package soltelin.eczcommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.quiz.Question;
import app.quiz.QuizAnswer;
import app.ui.QuizResultAdapter;
import soltelin.eczcommerce.activities.MainSectionActivity;
import soltelin.eczcommerce.activities.QuizActivity;
import soltelin.eczcommerce.activities.QuizResultsActivity;
import soltelin.eczcommerce.activities.ResultsAnalysisActivity;
import soltelin.eczcommerce.activities.StatsActivity;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /** Opens the size dialog from the menu and taps the button at `size` (0, 1, 2 for 20, 40, 50). */
    static QuizActivity startQuiz(MainSectionActivity menu, int size) {
        Screens.row(menu.list, 1).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        // Taps the button for this size; the dialog must close once a size is chosen.
        sizes.findViewById(new int[] {R.id.btn_quiz20, R.id.btn_quiz40, R.id.btn_quiz50}[size]).performClick();
        assertFalse(sizes.isShowing());
        return Screens.next(menu, QuizActivity.class);
    }

    static RadioButton option(QuizActivity quiz, char letter) {
        // letter - 'a' turns 'a' to 'd' into 0 to 3; any other letter throws
        // ArrayIndexOutOfBoundsException.
        return new RadioButton[] {quiz.answerOne, quiz.answerTwo, quiz.answerThree, quiz.answerFour}[letter - 'a'];
    }

    /** Plays a 20-question quiz from the menu, answering the first `correct` right and the rest wrong. */
    static QuizResultsActivity play(MainSectionActivity menu, int correct) {
        QuizActivity quiz = startQuiz(menu, 0);
        for (int i = 0; i < 20; i++) {
            // Reads the right letter of the question shown now, which sits at currentIndex.
            char right = quiz.questions.get(quiz.currentIndex).ans.charAt(0);
            // A wrong pick is the next letter round the four: right 'b' gives 'c', and right 'd'
            // gives ('d' - 'a' + 1) % 4 = 0, so 'a'.
            option(quiz, i < correct ? right : (char) ('a' + (right - 'a' + 1) % 4)).performClick();
            quiz.nextButton.performClick();
        }
        assertTrue(quiz.isFinishing());
        return Screens.next(quiz, QuizResultsActivity.class);
    }

    static int stored(MainSectionActivity menu, String key) {
        // -1 marks a counter the quiz never wrote, unlike one written as zero.
        return menu.userPrefs.sharedPref.getInt(key, -1);
    }

    @Test
    public void eachSizeButtonStartsAQuizOfThatSize() throws Exception {
        MainSectionActivity menu = Screens.launch();
        int[] counts = {20, 40, 50};
        for (int size = 0; size < 3; size++) {
            // The same menu starts all three quizzes; Screens.next takes each queued intent, so
            // each pass reads its own.
            QuizActivity quiz = startQuiz(menu, size);
            assertEquals(counts[size], quiz.getIntent().getIntExtra("QUIZ_NUMBER", 0));
            assertEquals("Question 1 of " + counts[size], quiz.questionNumberView.getText().toString());
        }
    }

    @Test
    public void quizShowsStoredQuestionsAndNeedsAnAnswerToGoOn() throws Exception {
        QuizActivity quiz = startQuiz(Screens.launch(), 0);
        assertEquals(20, quiz.questions.size());
        // Twenty questions are drawn out of a bank of at least fifty.
        assertTrue(quiz.allQuestions.size() >= 50);
        Question first = quiz.questions.get(0);
        assertEquals(first.question, quiz.questionView.getText().toString());
        assertEquals(first.ans4, quiz.answerFour.getText().toString());

        // Next with nothing ticked only toasts and keeps the quiz on the first question.
        quiz.nextButton.performClick();
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertEquals(0, quiz.currentIndex);

        quiz.answerTwo.performClick();
        quiz.nextButton.performClick();
        assertEquals("Question 2 of 20", quiz.questionNumberView.getText().toString());
        QuizAnswer recorded = quiz.scoreTracker.results.get(0);
        assertEquals(first.ans2, recorded.suggestedAnswer);
        // Ticking option b counts as right only when the question's letter is b, whatever letter
        // this question holds.
        assertEquals("b".equals(first.ans), recorded.correct);
        // Moving on clears the choice, so nothing carries over to question 2.
        assertEquals(-1, quiz.answerOptions.getCheckedRadioButtonId());
    }

    @Test
    public void finishedQuizShowsScoreAndCountsAPassAtFifty() throws Exception {
        MainSectionActivity menu = Screens.launch();
        QuizResultsActivity results = play(menu, 10);
        // 10 right of 20 gives 50, handed over as a string extra.
        assertEquals("50", results.getIntent().getStringExtra("TOTAL_SCORE"));
        assertEquals("50 %\ncorrect", ((TextView) results.findViewById(R.id.pass)).getText().toString());
        assertEquals("50 %\nincorrect", ((TextView) results.findViewById(R.id.fail)).getText().toString());
        String[] keys = {"quiz_attempts", "complete_attempts", "quiz_passes", "quiz_fails", "quiz_score", "quiz_score_low"};
        // Fifty counts as a pass, so quiz_fails is never written and reads -1; best and lowest are
        // both this one score.
        int[] expected = {1, 1, 1, -1, 50, 50};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], expected[i], stored(menu, keys[i]));
        }
    }

    @Test
    public void belowFiftyIsAFailAndAZeroScoreStaysTheLowest() throws Exception {
        MainSectionActivity menu = Screens.launch();
        play(menu, 0);
        assertEquals(1, stored(menu, "quiz_fails"));
        // 0 of 20 is a fail at 0 and 12 of 20 a pass at 60; the best becomes 60 while zero stays
        // as the lowest.
        play(menu, 12);
        assertEquals(60, stored(menu, "quiz_score"));
        assertEquals(0, stored(menu, "quiz_score_low"));
        assertEquals(1, stored(menu, "quiz_passes"));
    }

    @Test
    public void analysisListsEveryAnsweredQuestion() throws Exception {
        QuizResultsActivity results = play(Screens.launch(), 1);
        // The view-result button closes the results screen as it opens the analysis.
        results.findViewById(R.id.view_result).performClick();
        assertTrue(results.isFinishing());
        ResultsAnalysisActivity analysis = Screens.next(results, ResultsAnalysisActivity.class);
        assertEquals(20, analysis.list.getAdapter().getItemCount());
        int[] marks = {R.drawable.goodmark, R.drawable.badmark};
        // With one right answer, row 0 is the only correct one and row 1 the first wrong one, so
        // they carry the good and bad marks.
        for (int i = 0; i < 2; i++) {
            View row = Screens.row(analysis.list, i);
            QuizAnswer answer = ((QuizResultAdapter) analysis.list.getAdapter()).results.get(i);
            assertEquals(i == 0, answer.correct);
            assertEquals(marks[i], shadowOf(((ImageView) row.findViewById(R.id.question_icon)).getDrawable()).getCreatedFromResId());
            assertEquals("question " + answer.number, ((TextView) row.findViewById(R.id.question_number)).getText().toString());
            assertEquals(answer.question, ((TextView) row.findViewById(R.id.real_question)).getText().toString());
            assertEquals("Your answer: " + answer.suggestedAnswer, ((TextView) row.findViewById(R.id.your_answer)).getText().toString());
            assertEquals("Correct answer: " + answer.answer, ((TextView) row.findViewById(R.id.correct_answer)).getText().toString());
        }
    }

    @Test
    public void statsCardShowsTheStoredCounters() throws Exception {
        MainSectionActivity menu = Screens.launch();
        play(menu, 20);
        // This second quiz is started but never finished, so attempts reach 2 while complete
        // attempts stay 1.
        startQuiz(menu, 0);
        Screens.row(menu.list, 2).performClick();
        StatsActivity stats = Screens.next(menu, StatsActivity.class);
        int[] views = {R.id.tv_attempts, R.id.tv_attempts_complete, R.id.tv_passes, R.id.tv_fails, R.id.tv_best, R.id.tv_worst};
        // Fails never written still show as 0, and a single score of 100 is both best and worst.
        String[] shown = {"2", "1", "1", "0", "100", "100"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(shown[i], ((TextView) stats.findViewById(views[i])).getText().toString());
        }
    }

    @Test
    public void backClosesQuizResultsAndStats() throws Exception {
        MainSectionActivity menu = Screens.launch();
        QuizActivity quiz = startQuiz(menu, 0);
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
        QuizResultsActivity results = play(menu, 5);
        results.onBackPressed();
        assertTrue(results.isFinishing());
        Screens.row(menu.list, 2).performClick();
        StatsActivity stats = Screens.next(menu, StatsActivity.class);
        stats.onBackPressed();
        assertTrue(stats.isFinishing());
        // Apart from the screens already taken, the menu has started nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void correctAnswerIsTheOptionThatTheLetterNames() {
        String[] letters = {"a", "b", "c", "d"};
        for (int i = 0; i < 4; i++) {
            // Letter i names option i, so getCorrectAnswer returns the text of the i-th option.
            assertEquals("option " + i, new Question(1, "q", "option 0", "option 1", "option 2", "option 3", letters[i]).getCorrectAnswer());
        }
    }
}
