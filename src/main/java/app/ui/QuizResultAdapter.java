/*
 * Shows a finished quiz's answers as a list, one row per QuizAnswer in list order: a mark icon
 * chosen by the correct flag, the question number and text, and two labelled answer lines.
 * getItemCount and binding both read the same results field, so the row count always follows that
 * list's current size. Rows are inflated from R.layout.quiz_result_item and keep their five views
 * in QuizResultViewHolder.
 */
package app.ui;

import soltelin.eczcommerce.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.QuizAnswer;

import java.util.List;

public final class QuizResultAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored by reference; the constructor's Context argument is not kept.
     */
    public List<QuizAnswer> results;

    public QuizResultAdapter(Context context, List<QuizAnswer> list) {
        results = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuizResultViewHolder quizResultViewHolder = (QuizResultViewHolder) viewHolder;

        // A correct answer gets goodmark and any other gets badmark, so every bind replaces the
        // icon left on a recycled holder.
        if (results.get(i).correct) {
            quizResultViewHolder.icon.setImageResource(R.drawable.goodmark);
        } else if (!results.get(i).correct) {
            quizResultViewHolder.icon.setImageResource(R.drawable.badmark);
        }
        // The "Correct answer" line shows the answer field and the "Your answer" line shows
        // suggestedAnswer; a number of 3 renders as "question 3".
        quizResultViewHolder.correctAnswer.setText("Correct answer: " + results.get(i).answer);
        quizResultViewHolder.question.setText(results.get(i).question);
        quizResultViewHolder.number.setText("question " + results.get(i).number);
        quizResultViewHolder.yourAnswer.setText("Your answer: " + results.get(i).suggestedAnswer);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.quiz_result_item, viewGroup, false);
        return new QuizResultViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static final class QuizResultViewHolder extends RecyclerView.ViewHolder {
        public final TextView correctAnswer;
        public final ImageView icon;
        public final TextView number;
        public final TextView question;
        public final TextView yourAnswer;

        /**
         * Finds the five row views by id; the casts assume each id names a TextView, or an
         * ImageView for the icon.
         */
        public QuizResultViewHolder(View v) {
            super(v);
            View findViewById = v.findViewById(R.id.question_number);
            this.number = (TextView) findViewById;
            View findViewById2 = v.findViewById(R.id.question_icon);
            this.icon = (ImageView) findViewById2;
            View findViewById3 = v.findViewById(R.id.real_question);
            this.question = (TextView) findViewById3;
            View findViewById4 = v.findViewById(R.id.your_answer);
            this.yourAnswer = (TextView) findViewById4;
            View findViewById5 = v.findViewById(R.id.correct_answer);
            this.correctAnswer = (TextView) findViewById5;
        }
    }
}
