package javax.microedition.rms;

/**
 * An interface for comparing the contents of two records.
 */
public interface RecordComparator {
    // These are all of the possible values of the comparison
    public static final int PRECEDES = -1;
    public static final int EQUIVALENT = 0;
    public static final int FOLLOWS = 1;

    /**
     * Compares the two given records.
     * 
     * @param rec1 the first record.
     * @param rec2 the second record.
     * @return
     *  PRECEDES if rec1 sorts before rec2, 
     *  FOLLOWS if rec1 sorts after rec2, 
     *  or EQUIVALENT if rec1 and rec2 sort identically.
     */
    public int compare(byte[] rec1, byte[] rec2);
}
