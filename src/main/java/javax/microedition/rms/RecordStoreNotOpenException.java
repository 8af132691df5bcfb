package javax.microedition.rms;

/**
 * This exception is thrown when operating on a RecordStore that is not open.
 */
public class RecordStoreNotOpenException extends RecordStoreException {
    /**
     * A fixed serial version keeps serialized instances compatible while unchanged.
     */
    private static final long serialVersionUID = 1L;

    public RecordStoreNotOpenException() {}

    public RecordStoreNotOpenException(String message) {
        super(message);
    }
}
