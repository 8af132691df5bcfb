package javax.microedition.rms;

/**
 * This is the most general exception for record store.
 * It generally indicates that the operation cannot succeed as attempted.
 */
public class RecordStoreException extends Exception {
    /**
     * A fixed serial version keeps serialized instances compatible while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;

    public RecordStoreException() {}

    public RecordStoreException(String message) {
        super(message);
    }
}
