/*
 * Shows the outcome of a finished quiz. It reads TOTAL_SCORE as a percentage and RESULT_OBJECT as
 * JSON from the launching intent, fills the correct and incorrect percentage views, and on the
 * view-result button forwards the JSON unchanged to ResultsAnalysisActivity and closes itself.
 */
package soltelin.eczcommerce.activities;

import soltelin.eczcommerce.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public final class QuizResultsActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quiz_result);
        this.setSupportActionBar((Toolbar) this.findCachedView(R.id.toolbar));
        ((Toolbar) this.findCachedView(R.id.toolbar)).setTitleTextColor(this.getResources().getColor(R.color.white));
        this.getSharedPreferences("user_prefs", MODE_PRIVATE);
        FirebaseAnalytics.getInstance(this);
        Bundle extras = this.getIntent().getExtras();
        // Declared final so the click listener below can capture it; the launching intent must
        // carry extras.
        final String resultObject = extras.getString("RESULT_OBJECT");
        extras = this.getIntent().getExtras();
        String totalScore = extras.getString("TOTAL_SCORE");
        // Parsing through double accepts both "70" and "70.0" and truncates to an int.
        int points = (int) Double.parseDouble(totalScore);
        TextView passView = (TextView) this.findCachedView(R.id.pass);
        passView.setText(points + " %\ncorrect");
        TextView failView = (TextView) this.findCachedView(R.id.fail);
        // The incorrect share is the complement of the score, so 70 shows 30 % incorrect.
        failView.setText(String.valueOf(100 - points) + " %\nincorrect");
        Button viewResult = (Button) this.findViewById(R.id.view_result);

        viewResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent(QuizResultsActivity.this, ResultsAnalysisActivity.class);
                intent.putExtra("RESULT_OBJECT", resultObject);
                QuizResultsActivity.this.startActivity(intent);
                // Closing this screen keeps Back on the analysis screen from returning here.
                QuizResultsActivity.this.finish();
            }
        });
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

        // Each id is looked up with findViewById only until a non-null view has been cached for
        // it.
        View view = (View) this.viewCache.get(id);

        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
