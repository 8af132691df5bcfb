package javax.microedition.media;

/**
 * Generic exception that signals media errors.
 * Thrown if the requested operation cannot be completed successfully.
 */
public class MediaException extends Exception {
    /**
     * A fixed serial version keeps serialized instances compatible while unchanged.
     */
    private static final long serialVersionUID = 1L;

    public MediaException() {
    }

    public MediaException(String s) {
        super(s);
    }
}
