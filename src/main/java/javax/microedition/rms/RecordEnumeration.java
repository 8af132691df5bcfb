package javax.microedition.rms;

import android.database.Cursor;

import javax.microedition.lcdui.CwaActivity;

/**
 * Both cursor fields are public and start null; callers assign them, and reset() returns to
 * old_cursor.
 */
public class RecordEnumeration {
    public Cursor cursor;
    public Cursor old_cursor;
    
    public RecordEnumeration() {
    	cursor = null;
    	old_cursor = null;
    }
    
    /**
     * Moves to the next row of the cursor and returns its record id.
     * 
     * @return the value of the first column of the next row, or 0 if there is no next row.
     */
    public int nextRecordId() {
    	CwaActivity.getInstance().startManagingCursor(cursor);
    	// The id is the first column; 0 is returned once rows run out.
    	if (cursor.moveToNext())
    		return cursor.getInt(0);
    	else
    		return 0;
    }
    
    /**
     * Resets the state of this enumeration to the same state it had when it was created.
     * 
     * @throws IllegalStateException 
     *  if the enumeration has been destroy();
     *  if it has not been previously created.
     */
    public void reset() {
    	CwaActivity.getInstance().startManagingCursor(cursor);
    	CwaActivity.getInstance().startManagingCursor(old_cursor);
    	checkDestroy();
    	if (old_cursor == null)
    		throw new IllegalStateException();
    	cursor = old_cursor;
    	cursor.moveToPosition(-1);
    }
    
    /**
     * Frees any resources held by the RecordEnumeration.
     */
    public void destroy() {
    	checkDestroy();
    	cursor.close();
    	cursor = null;
    }
    
    public void checkDestroy() {
    	// A null cursor means either never assigned or already destroyed.
    	if (cursor == null) {
    		throw new IllegalStateException("");
    	}
    }
    
}
