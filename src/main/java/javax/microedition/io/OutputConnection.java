package javax.microedition.io;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This interface is meant as a base for Connection interfaces
 * implementing output functionality.
 */
public interface OutputConnection extends Connection{
    /**
     * Both openers may throw IOException; the data variant writes typed primitive values.
     */
    public DataOutputStream openDataOutputStream() throws IOException;
    
    public OutputStream openOutputStream() throws IOException;

}
