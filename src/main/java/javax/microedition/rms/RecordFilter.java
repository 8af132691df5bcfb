package javax.microedition.rms;

/**
 * An interface for filtering records.
 */
public interface RecordFilter {
    /**
     * Returns true if rec is the one of the desired records.
     * 
     * @param rec the byte array containing the data of the record for matching.
     * @return true if rec is one of the desired records, or false if otherwise.
     */
    public boolean matches(byte[] rec);
}
