/*
 * Runs a multiple-choice quiz. onCreate counts an attempt, reads every question from a bundled
 * Room database, shuffles a copy and keeps the first quizCount of them, then showQuestion fills
 * the question text and four radio options for currentIndex. Each Next click requires a chosen
 * option, compares it with the stored answer letter, records a QuizAnswer in scoreTracker, and
 * either advances currentIndex or, after the last question, computes a percentage score, updates
 * score and pass/fail counters in the analytics preferences, and opens QuizResultsActivity with
 * the results as JSON. showQuestion relies on the view fields and questions being set before it
 * runs.
 */
package soltelin.eczcommerce.activities;

import soltelin.eczcommerce.R;
import soltelin.eczcommerce.database.QuizDB;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.room.Room;

import app.quiz.Question;
import app.quiz.QuizAnswer;
import app.quiz.QuizResults;
import app.analytics.AnalyticsPrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class QuizActivity extends AppCompatActivity {
    /**
     * Both lists start as the same empty list; onCreate replaces allQuestions with the database
     * rows and questions with the shuffled subset.
     */
    public List<Question> allQuestions = Collections.emptyList();
    public List<Question> questions = allQuestions;
    public QuizResults scoreTracker = new QuizResults();
    public QuizDB database;
    public AnalyticsPrefs quizPrefs;
    /**
     * Number of questions asked in this run, taken from the QUIZ_NUMBER extra; it is also the
     * bound that ends the quiz.
     */
    public int quizCount;
    /**
     * Position in questions of the question on screen; starts at 0 and only the Next click
     * advances it.
     */
    public int currentIndex;
    public TextView questionNumberView;
    public TextView questionView;
    public ImageView imageView;
    public RadioGroup answerOptions;
    public RadioButton answerOne;
    public RadioButton answerTwo;
    public RadioButton answerThree;
    public RadioButton answerFour;
    public Button nextButton;
    /**
     * Map from view id to view, created on the first findCachedView call.
     */
    public HashMap viewCache;

    public QuizActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quiz_main);
        this.setSupportActionBar((Toolbar) this.findCachedView(R.id.toolbar));
        ((Toolbar) this.findCachedView(R.id.toolbar)).setTitleTextColor(this.getResources().getColor(R.color.white));
        MobileAds.initialize(this.getApplicationContext(), this.getString(R.string.admob_id));
        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        this.getSharedPreferences("user_prefs", MODE_PRIVATE);
        FirebaseAnalytics.getInstance(this);
        this.quizPrefs = new AnalyticsPrefs(this);
        SharedPreferences.Editor attemptsEditor = this.quizPrefs.sharedPref.edit();
        // Adds one to quiz_attempts each time onCreate runs, starting from 0 when the key is
        // absent.
        attemptsEditor.putInt("quiz_attempts", this.quizPrefs.sharedPref.getInt("quiz_attempts", 0) + 1);
        attemptsEditor.apply();
        // Falls back to 50 questions when the caller passes no QUIZ_NUMBER.
        this.quizCount = this.getIntent().getIntExtra("QUIZ_NUMBER", 50);
        // createFromAsset seeds the database from the packaged quiz.db file, and
        // allowMainThreadQueries lets the query below run synchronously on the UI thread.
        this.database = Room.databaseBuilder(this.getApplicationContext(), QuizDB.class, "quiz.db")
                .createFromAsset("quiz.db")
                .allowMainThreadQueries()
                .build();
        this.allQuestions = this.database.questionDao().getAllQuestions();
        // The database can be closed at once because every question is now held in allQuestions.
        this.database.close();
        // Shuffling a copy leaves allQuestions in database order; subList then takes the first
        // quizCount, so 200 stored questions with quizCount 50 give a random 50. quizCount must
        // not exceed the stored count, since subList throws otherwise.
        List<Question> shuffled = new ArrayList<>(this.allQuestions);
        Collections.shuffle(shuffled);
        this.questions = shuffled.subList(0, this.quizCount);
        this.questionNumberView = (TextView) this.findViewById(R.id.question_number);
        this.questionView = (TextView) this.findViewById(R.id.question);
        this.imageView = (ImageView) this.findViewById(R.id.imageView);
        this.answerOptions = (RadioGroup) this.findViewById(R.id.answer_options);
        this.answerOne = (RadioButton) this.findViewById(R.id.answer_one);
        this.answerTwo = (RadioButton) this.findViewById(R.id.answer_two);
        this.answerThree = (RadioButton) this.findViewById(R.id.answer_three);
        this.answerFour = (RadioButton) this.findViewById(R.id.answer_four);
        this.nextButton = (Button) this.findViewById(R.id.next_quiz);
        // Shows the question at index 0, after every view field above has been assigned.
        this.showQuestion();

        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                int checkedId = QuizActivity.this.answerOptions.getCheckedRadioButtonId();

                // RadioGroup returns -1 when no option is checked; the toast asks for a choice and
                // currentIndex stays where it is.
                if (checkedId == -1) {
                    Toast toast = Toast.makeText(QuizActivity.this, "Please select an answer", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    int selectedId = QuizActivity.this.answerOptions.getCheckedRadioButtonId();
                    // ans holds the letter of the correct option for the current question.
                    String answerLetter = QuizActivity.this.questions.get(QuizActivity.this.currentIndex).ans;
                    // The stored letter a-d names the option that holds the correct answer
                    boolean correct = (selectedId == QuizActivity.this.answerOne.getId() && "a".equals(answerLetter))
                            || (selectedId == QuizActivity.this.answerTwo.getId() && "b".equals(answerLetter))
                            || (selectedId == QuizActivity.this.answerThree.getId() && "c".equals(answerLetter))
                            || (selectedId == QuizActivity.this.answerFour.getId() && "d".equals(answerLetter));

                    // Both branches build the same QuizAnswer from the chosen option's text and
                    // the correct answer text; only the correctness flag given to addResult
                    // differs.
                    if (correct) {
                        QuizResults tracker = QuizActivity.this.scoreTracker;
                        QuizAnswer answer = new QuizAnswer(QuizActivity.this.questions.get(QuizActivity.this.currentIndex).quizId, QuizActivity.this.questions.get(QuizActivity.this.currentIndex).question, QuizActivity.getAnswer(QuizActivity.this, checkedId), QuizActivity.this.questions.get(QuizActivity.this.currentIndex).getCorrectAnswer(), true);
                        tracker.addResult(answer);
                    } else {
                        QuizResults tracker = QuizActivity.this.scoreTracker;
                        QuizAnswer answer = new QuizAnswer(QuizActivity.this.questions.get(QuizActivity.this.currentIndex).quizId, QuizActivity.this.questions.get(QuizActivity.this.currentIndex).question, QuizActivity.getAnswer(QuizActivity.this, checkedId), QuizActivity.this.questions.get(QuizActivity.this.currentIndex).getCorrectAnswer(), false);
                        tracker.addResult(answer);
                    }

                    // Advances until the last index, quizCount - 1: with quizCount 10, clicks on
                    // indexes 0 to 8 move on and the click on index 9 finishes the quiz.
                    if (QuizActivity.this.currentIndex < QuizActivity.this.quizCount - 1) {
                        ++QuizActivity.this.currentIndex;
                        QuizActivity.this.showQuestion();
                    } else {
                        Intent intent = new Intent(QuizActivity.this, QuizResultsActivity.class);
                        String resultsJson = new GsonBuilder().create().toJson(QuizActivity.this.scoreTracker.results);
                        intent.putExtra("RESULT_OBJECT", resultsJson);
                        // Integer percentage rounded down: 7 correct of 10 gives 70, and 2 of 3
                        // gives 66.
                        int totalScore = QuizActivity.this.scoreTracker.correctCount * 100 / QuizActivity.this.questions.size();
                        intent.putExtra("TOTAL_SCORE", String.valueOf(totalScore));
                        String trackerJson = new GsonBuilder().create().toJson(QuizActivity.this.scoreTracker);
                        // Putting the same key a second time replaces the earlier value, so the
                        // result screen receives the whole tracker as JSON.
                        intent.putExtra("RESULT_OBJECT", trackerJson);
                        AnalyticsPrefs prefs = QuizActivity.this.quizPrefs;
                        // Both stored scores read as 0 when their keys are absent.
                        int bestScore = prefs.sharedPref.getInt("quiz_score", 0);
                        int lowestScore = prefs.sharedPref.getInt("quiz_score_low", 0);

                        if (totalScore > bestScore) {
                            SharedPreferences.Editor editor = prefs.sharedPref.edit();
                            editor.putInt("quiz_score", totalScore);
                            editor.apply();
                            // The new best score is also sent to Firebase Analytics as the
                            // BEST_SCORE user property.
                            prefs.analytics.setUserProperty("BEST_SCORE", Integer.toString(totalScore));
                        }

                        // The first finished quiz sets the lowest score; a stored 0 is a real score.
                        if (!prefs.sharedPref.contains("quiz_score_low")) {
                            SharedPreferences.Editor editor = prefs.sharedPref.edit();
                            editor.putInt("quiz_score_low", totalScore);
                            editor.apply();
                        }

                        if (totalScore < lowestScore) {
                            SharedPreferences.Editor editor = prefs.sharedPref.edit();
                            editor.putInt("quiz_score_low", totalScore);
                            editor.apply();
                        }

                        // A score of 50 or more counts as a pass, anything lower as a fail; each
                        // finished quiz adds one to exactly one of the two counters.
                        if (totalScore >= 50) {
                            SharedPreferences.Editor editor = prefs.sharedPref.edit();
                            editor.putInt("quiz_passes", prefs.sharedPref.getInt("quiz_passes", 0) + 1);
                            editor.apply();
                        } else {
                            SharedPreferences.Editor editor = prefs.sharedPref.edit();
                            editor.putInt("quiz_fails", prefs.sharedPref.getInt("quiz_fails", 0) + 1);
                            editor.apply();
                        }

                        SharedPreferences.Editor editor = prefs.sharedPref.edit();
                        // complete_attempts counts finished quizzes, whereas quiz_attempts counts
                        // every start.
                        editor.putInt("complete_attempts", prefs.sharedPref.getInt("complete_attempts", 0) + 1);
                        editor.apply();
                        QuizActivity.this.startActivity(intent);
                        // Finishing removes the quiz from the back stack, so Back on the result
                        // screen does not return to a completed quiz.
                        QuizActivity.this.finish();
                    }
                }
            }
        });
    }

    /**
     * Clears the previous selection so the Next check demands a fresh choice, and hides the image
     * view. The header is 1-based: index 0 of 50 reads Question 1 of 50.
     */
    public final void showQuestion() {
        this.answerOptions.clearCheck();
        this.imageView.setVisibility(View.GONE);
        this.questionNumberView.setText("Question " + (this.currentIndex + 1) + " of " + this.quizCount);
        this.questionView.setText(this.questions.get(this.currentIndex).question);
        this.answerOne.setText(this.questions.get(this.currentIndex).ans1);
        this.answerTwo.setText(this.questions.get(this.currentIndex).ans2);
        this.answerThree.setText(this.questions.get(this.currentIndex).ans3);
        this.answerFour.setText(this.questions.get(this.currentIndex).ans4);
    }

    /**
     * Maps a checked radio button id to that button's text, which is the answer text stored in
     * QuizAnswer; any other id gives an empty string.
     */
    public static final String getAnswer(QuizActivity activity, int id) {
        RadioButton button;

        switch (id) {
            case R.id.answer_four:
                button = activity.answerFour;
                return button.getText().toString();
            case R.id.answer_one:
                button = activity.answerOne;
                return button.getText().toString();
            case R.id.answer_three:
                button = activity.answerThree;
                return button.getText().toString();
            case R.id.answer_two:
                button = activity.answerTwo;
                return button.getText().toString();
            default:
                return "";
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // An id with no entry, or with a stored null, falls through to a fresh findViewById, so a
        // view that is missing is looked up again on the next call.
        View view = (View) this.viewCache.get(id);

        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
