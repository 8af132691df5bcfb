package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * Control for tone sequence generation.
 * <p>
 * 
 * In a tone sequence, the tones are relative to the {@link #C4} tone.
 * The integer value passed in as <strong>tone</strong>  is the bias from {@link #C4}.
 */

public class ToneControl implements Control {
    // These are the block commands.
    public static byte TEMPO       = -3;
    /**
     * These codes are public static but not final, so any code can reassign them. Commands are
     * negative, unlike C4 at 60.
     */
    public static byte BLOCK_START = -5;
    public static byte BLOCK_END   = -6;
    public static byte PLAY_BLOCK  = -7;
    public static byte SET_VOLUME  = -8;
    public static byte REPEAT      = -9;

    // These are other non-tone commands.
    public static byte VERSION     = -2;
    public static byte SILENCE     = -1;
    public static byte RESOLUTION  = -4;

    // This is the "tone" which signifies the base frequency.
    public static byte C4          = 60;

}
