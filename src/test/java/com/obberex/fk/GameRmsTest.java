/*
 * Checks GameRms and the RecordStore it builds on, with the game screen started by Robolectric
 * before every test. The tests cover record ids, what outlives close and reopening, enumeration
 * with a filter and comparator, and the errors of a closed or missing store.
 */
package com.obberex.fk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ixtevel.DetailActivity;
import com.ixtevel.J2meTestRunner;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(J2meTestRunner.class)
public class GameRmsTest {

	@Before
	public void startGameScreen() {
		Robolectric.buildActivity(DetailActivity.class).setup();
	}

	@Test
	public void recordsLastUntilTheStoreIsDeleted() {
		GameRms rms = new GameRms("scores");
		// Offset 1 and length 3 store only {1, 2, 3}; this record gets id 1 and the next one id 2.
		rms.addRecord(new byte[] { 9, 1, 2, 3 }, 1, 3);
		rms.addRecord(new byte[] { 4 }, 0, 1);
		assertArrayEquals(new byte[] { 1, 2, 3 }, rms.getRecord(1));
		rms.setRecord(2, new byte[] { 5, 6 }, 0, 2);
		rms.removeRecord(1);
		assertEquals(1, rms.getRecordNums());
		// A removed id reads as null rather than throwing.
		assertNull(rms.getRecord(1));
		rms.close();
		// Reading still works after close.
		assertArrayEquals(new byte[] { 5, 6 }, rms.getRecord(2));

		GameRms again = new GameRms("scores");
		assertArrayEquals(new byte[] { 5, 6 }, again.getRecord(2));
		again.addRecord(new byte[] { 7 }, 0, 1);
		// Ids are not reused: with 1 removed and 2 in use, the new record takes 3.
		assertArrayEquals(new byte[] { 7 }, again.getRecord(3));
		// After delete, a store of the same name starts empty.
		again.delete();
		assertEquals(0, new GameRms("scores").getRecordNums());
	}

	@Test
	public void enumerationFiltersOrdersAndStartsAgain() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("enum", true);
		for (byte value : new byte[] { 3, 1, 2, 0 }) {
			// Values 3, 1, 2, 0 get ids 1 to 4 in that order.
			rs.addRecord(new byte[] { value }, 0, 1);
		}
		// With no filter or comparator, the first id is that of the first record added.
		RecordEnumeration all = rs.enumerateRecords(null, null, false);
		assertEquals(1, all.nextRecordId());

		RecordEnumeration chosen = rs.enumerateRecords(new RecordFilter() {
			@Override
			public boolean matches(byte[] rec) {
				return rec[0] > 0;
			}
		}, new RecordComparator() {
			@Override
			public int compare(byte[] rec1, byte[] rec2) {
				return rec1[0] - rec2[0];
			}
		}, false);
		// The filter drops value 0 (id 4) and the comparator sorts by value, giving ids 2, 3, 1; a
		// fourth call past the end gives 0. The second pass shows that reset starts over.
		for (int pass = 0; pass < 2; pass++) {
			chosen.reset();
			assertEquals(2, chosen.nextRecordId());
			assertEquals(3, chosen.nextRecordId());
			assertEquals(1, chosen.nextRecordId());
			assertEquals(0, chosen.nextRecordId());
		}
		rs.closeRecordStore();
	}

	@Test
	public void closedOrMissingStoreFails() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("closed", true);
		rs.closeRecordStore();
		try {
			rs.getNumRecords();
			fail();
		} catch (RecordStoreNotOpenException expected) {
		}
		try {
			RecordStore.openRecordStore("absent", false);
			fail();
		} catch (RecordStoreException expected) {
		}
	}
}
