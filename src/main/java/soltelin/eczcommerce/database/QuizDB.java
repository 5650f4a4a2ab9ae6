/*
 * Room database base class for the quiz questions; it exposes QuestionDao through questionDao()
 * and declares a migration object from schema 1 to 2.
 */
package soltelin.eczcommerce.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.state.QuestionDao;

import kotlin.NotImplementedError;

public abstract class QuizDB extends RoomDatabase {

    public abstract QuestionDao questionDao();

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            throw new NotImplementedError("An operation is not implemented: " + "not implemented");
        }
    };
}
