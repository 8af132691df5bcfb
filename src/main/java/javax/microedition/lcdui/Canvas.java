/*
 * Adapts a MIDP-style canvas to Android. Constructing one puts a new MainView alone in the
 * activity's shared layout and hooks up key and touch listeners. Those listeners turn Android
 * events into the keyPressed and pointer callbacks that subclasses override. Repaint requests go
 * to the MainView, and sizes and touch scaling come from the static screen values in AndroidUtil.
 */
package javax.microedition.lcdui;

import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.android.Util.AndroidUtil;
import com.android.Util.SpecialKey;

import javax.microedition.midlet.MIDletManager;

public abstract class Canvas {

	/**
	 * Key codes equal the character codes of '#', '*' and '0'..'9'.
	 */
	public static final int KEY_POUND = 35;
	public static final int KEY_STAR = 42;

	public static final int KEY_NUM0 = 48;
	public static final int KEY_NUM1 = 49;
	public static final int KEY_NUM2 = 50;
	public static final int KEY_NUM3 = 51;
	public static final int KEY_NUM4 = 52;
	public static final int KEY_NUM5 = 53;
	public static final int KEY_NUM6 = 54;
	public static final int KEY_NUM7 = 55;
	public static final int KEY_NUM8 = 56;
	public static final int KEY_NUM9 = 57;

	public static final int GAME_A = 9;
	public static final int GAME_B = 10;
	public static final int GAME_C = 11;

	public static final int GAME_D = 12;

	public static final int UP = 1;

	public static final int FIRE = 8;

	public static final int LEFT = 2;

	public static final int RIGHT = 5;

	public static final int DOWN = 6;

	/**
	 * Set once in the constructor; repaint does nothing while it is null.
	 */
	private MainView mainView = null;

	/**
	 * removeAllViews makes each newly constructed canvas replace whatever screen was showing.
	 */
	protected Canvas() {
		mainView = new MainView(CwaActivity.getContextInstance(), this);
		CwaActivity.relativeLayout.removeAllViews(); 
		CwaActivity.relativeLayout.addView(mainView);

		mainView.setOnKeyListener(new KeyListener());
		mainView.setOnTouchListener(new TouchListener());
		
	}

	/**
	 * Called when a volume key is pressed.
	 */
	public void setMusic() {
	}

	/**
	 * Has no effect here.
	 */
	public void setFullScreenMode(boolean mode) {
	}

	/**
	 * Empty default callbacks that subclasses override; they are reached only through the
	 * listeners below.
	 */
	protected void keyPressed(int keyCode) {
	}

	protected void keyRepeated(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	/**
	 * Converts width and height to edges, so (10, 20, 30, 40) becomes Rect(10, 20, 40, 60).
	 */
	public final void repaint(int x, int y, int width, int height) {
		if (mainView != null) {
			mainView.updateView(new Rect(x, y, x + width, y + height));
		}
	}

	/**
	 * Passes null to updateView instead of a region.
	 */
	public final void repaint() {
		if (mainView != null) {
			mainView.updateView(null);
		}
	}

	/**
	 * Returns at once without waiting for pending paints.
	 */
	public final void serviceRepaints() {
	}

	public void showNotify() {
	}

	public void hideNotify() {
	}

	protected abstract void paint(Graphics g);

	/**
	 * Translates Android key events into canvas key callbacks.
	 */
	class KeyListener implements View.OnKeyListener, SpecialKey {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {

			// Only the first press of Back pauses the MIDlet and shows the exit dialog. Its
			// release and repeats fall through to return false.
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
					MIDletManager.getInstance().notifyPaused();
					CwaActivity.getInstance().showExitDialog();
					return true;
				}
			} else {
				// Returning false lets the system still change the volume after setMusic runs.
				if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
					setMusic();
					return false;
				}
				int canvasKeyCode = transNativeKeyCode(event.getKeyCode());
				switch (event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					// A key held down sends repeats, which reach keyRepeated.
					if (event.getRepeatCount() > 0) {
						keyRepeated(canvasKeyCode);
						return true;
					}
					keyPressed(canvasKeyCode);
					return true;
				case KeyEvent.ACTION_UP:
					keyReleased(canvasKeyCode);
					return true;
				// Any other action, such as ACTION_MULTIPLE, is logged and left unhandled.
				default:
					Log.e("Canvas", "not this key");
					break;
				}
			}

			return false;
		}

		/**
		 * Digits, star and pound map to the constants above. Arrows, center, enter and back are
		 * looked up through SpecialKey's name table. Any other key gives 0, which keyPressed still
		 * receives.
		 */
		public int transNativeKeyCode(int nativeKeyCode) {
			int transKeyCode = 0;
			switch (nativeKeyCode) {
			case KeyEvent.KEYCODE_0:
				transKeyCode = KEY_NUM0;
				break;
			case KeyEvent.KEYCODE_1:
				transKeyCode = KEY_NUM1;
				break;
			case KeyEvent.KEYCODE_2:
				transKeyCode = KEY_NUM2;
				break;
			case KeyEvent.KEYCODE_3:
				transKeyCode = KEY_NUM3;
				break;
			case KeyEvent.KEYCODE_4:
				transKeyCode = KEY_NUM4;
				break;
			case KeyEvent.KEYCODE_5:
				transKeyCode = KEY_NUM5;
				break;
			case KeyEvent.KEYCODE_6:
				transKeyCode = KEY_NUM6;
				break;
			case KeyEvent.KEYCODE_7:
				transKeyCode = KEY_NUM7;
				break;
			case KeyEvent.KEYCODE_8:
				transKeyCode = KEY_NUM8;
				break;
			case KeyEvent.KEYCODE_9:
				transKeyCode = KEY_NUM9;
				break;
			case KeyEvent.KEYCODE_BACK:
				transKeyCode = KEY_NAME_AND_CODE.get(NAME_KEYS[10]);
				break;
			case KeyEvent.KEYCODE_STAR:
				transKeyCode = KEY_STAR;
				break;
			case KeyEvent.KEYCODE_POUND:
				transKeyCode = KEY_POUND;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				transKeyCode = KEY_NAME_AND_CODE.get(NAME_KEYS[1]);
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				transKeyCode = KEY_NAME_AND_CODE.get(NAME_KEYS[0]);
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				transKeyCode = KEY_NAME_AND_CODE.get(NAME_KEYS[2]);
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				transKeyCode = KEY_NAME_AND_CODE.get(NAME_KEYS[3]);
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				transKeyCode = KEY_NAME_AND_CODE.get(NAME_KEYS[4]);
				break;
			case KeyEvent.KEYCODE_ENTER:
				transKeyCode = KEY_NAME_AND_CODE.get(NAME_KEYS[9]);
				break;
			}
			return transKeyCode;
		}
	}

	/**
	 * Maps touch events to pointer callbacks in canvas coordinates.
	 */
	class TouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean ret = false;
			// Divides by the device-to-canvas ratio. For example, a 960-wide display with a
			// 240-wide canvas gives ratio 4, so a touch at 480 becomes x 120.
			int x = (int) (event.getX() / (AndroidUtil.DM_X / AndroidUtil.J2ME_SCREEN_X));
			int y = (int) (event.getY() / (AndroidUtil.DM_Y / AndroidUtil.J2ME_SCREEN_Y));
			// Only down, up and move are consumed; other actions return false.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pointerPressed(x, y);
				ret = true;
				break;
			case MotionEvent.ACTION_UP:
				pointerReleased(x, y);
				ret = true;
				break;
			case MotionEvent.ACTION_MOVE:
				pointerDragged(x, y);
				ret = true;
				break;
			}
			return ret;
		}
	}

	/**
	 * Returns the shared layout, not this canvas's own MainView.
	 */
	public View getView() {
		return CwaActivity.relativeLayout;
	}
	
	/**
	 * Falls back to the device width when no canvas width is set.
	 */
	public int getWidth(){
		return ((AndroidUtil.J2ME_SCREEN_X > 0) ? (int)AndroidUtil.J2ME_SCREEN_X : (int)AndroidUtil.DM_X);
	}
	
	public int getHeight(){
		return ((AndroidUtil.J2ME_SCREEN_Y > 0) ? (int)AndroidUtil.J2ME_SCREEN_Y : (int)AndroidUtil.DM_Y);
	}
	
	/**
	 * Writes static fields, so the scale applies to everything that reads them, not just this
	 * canvas.
	 */
	public void setScale(float x, float y){
		AndroidUtil.Scale_x = x;
		AndroidUtil.Scale_y = y;
	}
}
