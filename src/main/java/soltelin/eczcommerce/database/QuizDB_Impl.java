/*
 * Concrete Room database holding the single Question table at schema version 1. createOpenHelper
 * supplies a delegate that creates, drops and validates the table and passes create and open
 * events on to registered callbacks. The helper itself is built by the configured SQLite
 * open-helper factory. createInvalidationTracker watches Question so observers learn of changes.
 * clearAllTables empties the table, and questionDao builds one QuestionDao that all threads share.
 */
package soltelin.eczcommerce.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.state.QuestionDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class QuizDB_Impl extends QuizDB {
    /**
     * volatile so the unlocked read in questionDao sees a fully built instance published by
     * another thread.
     */
    public volatile QuestionDao cachedQuestionDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views; only "Question" is
        // tracked.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "Question");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) carries the schema version. The first hash after the delegate matches the
        // one written into room_master_table in createAllTables, so Room can check on open that
        // the stored schema matches this code.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // quiz_id is the sole primary key, and every column is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`quiz_id` INTEGER NOT NULL, `question` TEXT NOT NULL, `ans1` TEXT NOT NULL, `ans2` TEXT NOT NULL, `ans3` TEXT NOT NULL, `ans4` TEXT NOT NULL, `ans` TEXT NOT NULL, PRIMARY KEY(`quiz_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on fixed id 42 keeps exactly one identity row, even across
                // repeated creation.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e96d0ea2b8679471f30306b903115d9e\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Question`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // A null list means no callbacks are registered; the loop indexes the list so no
                // iterator is created.
                List<RoomDatabase.Callback> callbacks = QuizDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        QuizDB_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the invalidation tracker is initialized, and both
                // happen before user callbacks see the open event.
                QuizDB_Impl.this.mDatabase = db;
                QuizDB_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> callbacks = QuizDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        QuizDB_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                // Builds the expected table shape: notNull is true for every column, and the last
                // argument is the primary-key position (1 for quiz_id, 0 for the non-key columns).
                // Any difference from the table read off disk throws, with both descriptions in
                // the message.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                columns.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 1));
                columns.put("question", new TableInfo.Column("question", "TEXT", true, 0));
                columns.put("ans1", new TableInfo.Column("ans1", "TEXT", true, 0));
                columns.put("ans2", new TableInfo.Column("ans2", "TEXT", true, 0));
                columns.put("ans3", new TableInfo.Column("ans3", "TEXT", true, 0));
                columns.put("ans4", new TableInfo.Column("ans4", "TEXT", true, 0));
                columns.put("ans", new TableInfo.Column("ans", "TEXT", true, 0));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("Question", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(db, "Question");
                if (!expected.equals(found)) {
                    throw new IllegalStateException("Migration didn't properly handle Question(soltelin.eczcommerce.entities.Question).\n Expected:\n"
                            + expected + "\n Found:\n" + found);
                }
            }
        }, "e96d0ea2b8679471f30306b903115d9e", "e1505c2d81edda38e9a0377d4d936bcb");
        // the builder rejects a null context with "Must set a non-null context to create the configuration."
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the database was built to allow main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped, so endTransaction in
            // finally rolls back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Question`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Forces the write-ahead log into the main file. VACUUM cannot run inside a
            // transaction, hence the check when this is called within an outer one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public QuestionDao questionDao() {
        // Fast path with no lock once the instance exists.
        if (this.cachedQuestionDao != null) {
            return this.cachedQuestionDao;
        }
        synchronized (this) {
            // Checked again under the lock so two racing callers still share one QuestionDao.
            if (this.cachedQuestionDao == null) {
                this.cachedQuestionDao = new QuestionDao(this);
            }
            return this.cachedQuestionDao;
        }
    }
}
