package javax.microedition.io;

import java.io.IOException;

/**
 * The DatagramConnection interface is used to abstract
 * the underlying transport mechanism for sending connectionless packets.
 */
public interface DatagramConnection extends Connection{
	/**
	 * Both length queries may throw IOException, like every operation here.
	 */
	public int getMaximumLength() throws IOException;
	public int getNominalLength() throws IOException;
	/**
	 * Four factory overloads: with or without a caller buffer, with or without an address string.
	 */
	public Datagram newDatagram(byte[] buf, int size)throws IOException;
	public Datagram newDatagram(byte[] buf, int size, String addr) throws IOException;
	public Datagram newDatagram(int size) throws IOException;
	public Datagram newDatagram(int size, String addr) throws IOException;
	public void receive(Datagram dgram) throws IOException;
	public void send(Datagram dgram)throws IOException;
}
