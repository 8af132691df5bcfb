package javax.mic.comunicate;

/**
 * Combines input and output; close comes from the shared Connection base.
 */
public interface StreamConnection extends InputConnection,OutputConnection{
}
