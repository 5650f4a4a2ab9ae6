/*
 * Loads all quiz questions from a Room database with one raw query, mapping each cursor row to a
 * Question by column name.
 */
package app.state;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.quiz.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Question table through one RoomDatabase, fixed when constructed.
 */
public final class QuestionDao {
	public final RoomDatabase source;

	public QuestionDao(RoomDatabase source) {
		this.source = source;
	}

	/**
	 * Reads every row of the Question table, in table order.
	 */
	public List<Question> getAllQuestions() {
		List<Question> questions = new ArrayList<>();
		// No bind arguments are needed; an empty table simply yields an empty list.
		Cursor cursor = source.query("SELECT * FROM `Question`", null);
		try {
			while (cursor.moveToNext()) {
				// Columns are found by name, so their order in the table does not matter; a
				// missing column makes getColumnIndexOrThrow throw, and the finally block still
				// closes the cursor.
				questions.add(new Question(cursor.getInt(cursor.getColumnIndexOrThrow("quiz_id")),
						cursor.getString(cursor.getColumnIndexOrThrow("question")),
						cursor.getString(cursor.getColumnIndexOrThrow("ans1")),
						cursor.getString(cursor.getColumnIndexOrThrow("ans2")),
						cursor.getString(cursor.getColumnIndexOrThrow("ans3")),
						cursor.getString(cursor.getColumnIndexOrThrow("ans4")),
						cursor.getString(cursor.getColumnIndexOrThrow("ans"))));
			}
		} finally {
			cursor.close();
		}
		return questions;
	}
}
