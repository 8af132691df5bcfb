/*
 * Keeps each store as an SQLite database named rms_ plus the store's name, with one table of id
 * and blob. Every call after opening goes through open(), which throws once closeRecordStore has
 * run. enumerateRecords reads all matching ids at once into a fixed list. The context comes from
 * CwaActivity, so an activity must have been created first.
 */
package javax.microedition.rms;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.microedition.lcdui.CwaActivity;

/**
 * A named store of records, kept in its own SQLite database in the app's private storage. Record
 * ids start at 1 and are never reused.
 */
public class RecordStore {

	private static final String PREFIX = "rms_";

	private SQLiteDatabase db;

	private RecordStore(SQLiteDatabase db) {
		this.db = db;
	}

	private static Context context() {
		return CwaActivity.getContextInstance();
	}

	public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary)
			throws RecordStoreException {
		String file = PREFIX + recordStoreName;
		// Checked first because openOrCreateDatabase would otherwise create the file; with
		// createIfNecessary true, a missing store is simply made.
		if (!createIfNecessary && !context().getDatabasePath(file).exists()) {
			throw new RecordStoreException("no record store " + recordStoreName);
		}
		try {
			SQLiteDatabase db = context().openOrCreateDatabase(file, Context.MODE_PRIVATE, null);
			// AUTOINCREMENT makes SQLite remember the highest id ever used: delete record 5 of 5,
			// add one, and the new record gets 6.
			db.execSQL("CREATE TABLE IF NOT EXISTS records (id INTEGER PRIMARY KEY AUTOINCREMENT, data BLOB)");
			return new RecordStore(db);
		} catch (SQLException e) {
			throw new RecordStoreException(e.getMessage());
		}
	}

	public static void deleteRecordStore(String recordStoreName) throws RecordStoreException {
		// deleteDatabase gives false when there was no such database.
		if (!context().deleteDatabase(PREFIX + recordStoreName)) {
			throw new RecordStoreException("no record store " + recordStoreName);
		}
	}

	private SQLiteDatabase open() throws RecordStoreNotOpenException {
		// db is null only after closeRecordStore, so a closed store throws
		// RecordStoreNotOpenException rather than an SQLite error, and closing twice throws too.
		if (db == null) {
			throw new RecordStoreNotOpenException();
		}
		return db;
	}

	public void closeRecordStore() throws RecordStoreNotOpenException {
		open().close();
		db = null;
	}

	public int getNumRecords() throws RecordStoreNotOpenException {
		Cursor c = open().rawQuery("SELECT COUNT(*) FROM records", null);
		try {
			// COUNT(*) always gives one row, holding 0 for an empty store.
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			c.close();
		}
	}

	private static ContentValues values(byte[] data, int offset, int numBytes) {
		// Copies numBytes from offset, so data may be a larger buffer; with numBytes 0 the array
		// is not read and an empty blob is stored.
		byte[] bytes = new byte[numBytes];
		if (numBytes > 0) {
			System.arraycopy(data, offset, bytes, 0, numBytes);
		}
		ContentValues values = new ContentValues();
		values.put("data", bytes);
		return values;
	}

	/**
	 * Gives the new record's id.
	 */
	public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		long id = open().insert("records", null, values(data, offset, numBytes));
		if (id == -1) {
			throw new RecordStoreException("record not added");
		}
		return (int) id;
	}

	public byte[] getRecord(int recordId) throws RecordStoreException {
		Cursor c = open().query("records", new String[] { "data" }, "id = ?",
				new String[] { String.valueOf(recordId) }, null, null, null);
		try {
			if (!c.moveToFirst()) {
				throw new RecordStoreException("no record " + recordId);
			}
			return c.getBlob(0);
		} finally {
			c.close();
		}
	}

	/**
	 * Copies the record into buffer at offset and gives its length.
	 */
	public int getRecord(int recordId, byte[] buffer, int offset) throws RecordStoreException {
		byte[] data = getRecord(recordId);
		// buffer needs room for offset plus the record's length; otherwise arraycopy throws before
		// copying anything.
		System.arraycopy(data, 0, buffer, offset, data.length);
		return data.length;
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes)
			throws RecordStoreException {
		// update and delete give the number of rows changed; 0 means that no record has this id.
		if (open().update("records", values(newData, offset, numBytes), "id = ?",
				new String[] { String.valueOf(recordId) }) == 0) {
			throw new RecordStoreException("no record " + recordId);
		}
	}

	public void deleteRecord(int recordId) throws RecordStoreException {
		if (open().delete("records", "id = ?", new String[] { String.valueOf(recordId) }) == 0) {
			throw new RecordStoreException("no record " + recordId);
		}
	}

	/**
	 * The ids of the records that the filter matches (all without one), in the comparator's order,
	 * else by id. keepUpdated is not followed: the ids are those of this moment.
	 */
	public RecordEnumeration enumerateRecords(RecordFilter filter,
			final RecordComparator comparator, boolean keepUpdated) throws RecordStoreNotOpenException {
		final List<Object[]> records = new ArrayList<Object[]>();
		// Read in id order, which stays the final order when there is no comparator; the filter
		// sees each record's bytes.
		Cursor c = open().rawQuery("SELECT id, data FROM records ORDER BY id", null);
		try {
			while (c.moveToNext()) {
				byte[] data = c.getBlob(1);
				if (filter == null || filter.matches(data)) {
					records.add(new Object[] { c.getInt(0), data });
				}
			}
		} finally {
			c.close();
		}
		if (comparator != null) {
			// Collections.sort is stable, so records that the comparator calls equal keep their id
			// order.
			Collections.sort(records, new Comparator<Object[]>() {
				@Override
				public int compare(Object[] a, Object[] b) {
					return comparator.compare((byte[]) a[1], (byte[]) b[1]);
				}
			});
		}
		// Only the ids go into the cursor, in their final order; the bytes are dropped.
		MatrixCursor ids = new MatrixCursor(new String[] { "id" });
		for (Object[] record : records) {
			ids.addRow(new Object[] { record[0] });
		}
		RecordEnumeration enumeration = new RecordEnumeration();
		enumeration.cursor = ids;
		enumeration.old_cursor = ids;
		return enumeration;
	}
}
