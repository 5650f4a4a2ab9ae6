package core.store;

import android.database.Cursor;

/**
 * What StateHolder reads through: a query on the database, with its arguments bound.
 */
public interface StateSource {
	Cursor query(String query, Object[] args);
}
