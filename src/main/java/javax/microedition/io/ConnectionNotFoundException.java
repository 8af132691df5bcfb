/*
 * Checked exception with optional message, for a connection target that cannot be found.
 */
package javax.microedition.io;

public class ConnectionNotFoundException extends Exception{

	private static final long serialVersionUID = 1L;
	
	public ConnectionNotFoundException(){
		super();
	}
	
	public ConnectionNotFoundException(String str){
		super(str);
	}
}
