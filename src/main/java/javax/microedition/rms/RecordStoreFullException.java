package javax.microedition.rms;

/**
 * This exception is thrown when an operation cannot be completed because a record store is full.
 */
public class RecordStoreFullException extends RecordStoreException {
    /**
     * A fixed serial version keeps serialized instances compatible while unchanged.
     */
    private static final long serialVersionUID = 1L;

    public RecordStoreFullException() {}

    public RecordStoreFullException(String message) {
        super(message);
    }
}
