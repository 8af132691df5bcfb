/*
 * Wraps one named RecordStore behind simple calls, all routed through rmsOptions. The store opens
 * in the constructor and reopens on demand after close(). Errors are printed and swallowed, so
 * failed reads return null.
 */
package com.obberex.fk;

import javax.microedition.rms.RecordStore;

public class GameRms {
	private final byte RMS_GET_NUMS = 0;

	private final byte RMS_ADD_RECORD = 1;

	private final byte RMS_REMOVE_RECORD = 2;

	private final byte RMS_GET_RECORD = 3;

	private final byte RMS_SET_RECORD = 4;

	private final byte RMS_CLOSE = 6;

	private final byte RMS_DELETE = 7;

	private final byte RMS_OPEN = 99;

	private RecordStore rms;

	/**
	 * Cache for getRecordNums. If counting fails, it keeps the previous value, which starts at 0.
	 */
	private int record_nums;

	private String name;

	public GameRms(String name) {
		this.name = name;

		// RMS_OPEN matches no switch case, so this call only opens the store, creating it if it is
		// missing.
		rmsOptions(0, null, 0, 0, RMS_OPEN);

	}

	public int getRecordNums() {
		rmsOptions(0, null, 0, 0, RMS_GET_NUMS);
		return record_nums;
	}

	public void addRecord(byte[] data, int offset, int numBytes) {
		rmsOptions(0, data, offset, numBytes, RMS_ADD_RECORD);
	}

	public void removeRecord(int recordId) {
		rmsOptions(recordId, null, 0, 0, RMS_REMOVE_RECORD);
	}

	public void setRecord(int recordId, byte[] data, int offset, int numBytes) {
		rmsOptions(recordId, data, offset, numBytes, RMS_SET_RECORD);
	}

	public byte[] getRecord(int recordId) {
		return rmsOptions(recordId, null, 0, 0, RMS_GET_RECORD);
	}

	public void close() {

		rmsOptions(0, null, 0, 0, RMS_CLOSE);

	}

	public void delete() {

		rmsOptions(0, null, 0, 0, RMS_DELETE);
	}

	// Opens the store on demand, then runs the requested operation
	private byte[] rmsOptions(int recordId, byte[] data, int offset,
			int numBytes, int options) {
		try {
			// The store is closed before deleting, because a record store that is still open
			// cannot be deleted.
			if (options == RMS_DELETE || options == RMS_CLOSE) {

				if (rms != null) {

					rms.closeRecordStore();
					rms = null;
				}
				if (options == RMS_DELETE) {
					RecordStore.deleteRecordStore(name);
				}
				return null;
			}
			// Lazy reopening lets any operation run after close().
			if (rms == null) {
				rms = RecordStore.openRecordStore(name, true);
			}
			switch (options) {
			case RMS_GET_NUMS:
				record_nums = rms.getNumRecords();
				break;

			case RMS_ADD_RECORD:

				rms.addRecord(data, offset, numBytes);
				break;

			case RMS_REMOVE_RECORD:

				rms.deleteRecord(recordId);
				break;

			case RMS_GET_RECORD:

				return rms.getRecord(recordId);
			case RMS_SET_RECORD:
				rms.setRecord(recordId, data, offset, numBytes);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
