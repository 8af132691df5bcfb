/*
 * Wraps one Android canvas and one reused Paint for every fill.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;

/**
 * Draws on an Android canvas in the J2ME way: one colour at a time, given as 0xRRGGBB.
 */
public class Graphics {

	private final android.graphics.Canvas canvas;
	private final Paint paint = new Paint();

	public Graphics(android.graphics.Canvas canvas) {
		this.canvas = canvas;
		paint.setColor(0xFF000000);
	}

	public void setColor(int rgb) {
		// J2ME colours have no alpha, so the top byte is forced opaque: 0x1E5AA0 becomes
		// 0xFF1E5AA0.
		paint.setColor(0xFF000000 | rgb);
	}

	public void fillRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}
}
