package javax.microedition.media;

/**
 * Marker interface for media controls.
 * 
 * This interface does not have any methods of its own.
 */
public interface Control {
}
