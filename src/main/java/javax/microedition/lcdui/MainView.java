/*
 * Shows a Canvas in device pixels: onDraw scales before the canvas paints, and updateView maps a
 * dirty rectangle from canvas coordinates to device coordinates.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.android.Util.AndroidUtil;

/**
 * The Android view of a Canvas: it draws the canvas scaled from the J2ME screen to the device's,
 * by the factors that Canvas's TouchListener divides by.
 */
public class MainView extends View {

	private final Canvas canvas;

	public MainView(Context context, Canvas canvas) {
		super(context);
		this.canvas = canvas;
		// Focusable in touch mode too, so that the focus Display.setCurrent asks for is granted on
		// touch screens.
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	private float scaleX() {
		return AndroidUtil.DM_X / AndroidUtil.J2ME_SCREEN_X;
	}

	private float scaleY() {
		return AndroidUtil.DM_Y / AndroidUtil.J2ME_SCREEN_Y;
	}

	/**
	 * Redraws the given part of the canvas, in its coordinates, or all of it for null. Any thread
	 * may call it.
	 */
	public void updateView(Rect rect) {
		if (rect == null) {
			postInvalidate();
		} else {
			// Left and top round down and right and bottom round up, so every touched device pixel
			// is redrawn: at scale 1.5, right 11 gives ceil(16.5) = 17.
			postInvalidate((int) (rect.left * scaleX()), (int) (rect.top * scaleY()),
					(int) Math.ceil(rect.right * scaleX()), (int) Math.ceil(rect.bottom * scaleY()));
		}
	}

	@Override
	protected void onDraw(android.graphics.Canvas androidCanvas) {
		androidCanvas.scale(scaleX(), scaleY());
		canvas.paint(new Graphics(androidCanvas));
	}
}
