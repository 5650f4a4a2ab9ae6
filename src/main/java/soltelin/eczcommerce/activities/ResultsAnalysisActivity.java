package soltelin.eczcommerce.activities;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.QuizResults;
import app.ui.QuizResultAdapter;

import com.google.gson.GsonBuilder;

/**
 * Lists every answered question of a finished quiz, read from the RESULT_OBJECT tracker JSON.
 */
public final class ResultsAnalysisActivity extends ListScreenActivity {
    @Override
    public RecyclerView.Adapter createAdapter() {
        // A missing extra makes fromJson return null, and the next line then throws
        // NullPointerException.
        QuizResults tracker = new GsonBuilder().create().fromJson(this.getIntent().getStringExtra("RESULT_OBJECT"), QuizResults.class);
        return new QuizResultAdapter(this, tracker.results);
    }
}
