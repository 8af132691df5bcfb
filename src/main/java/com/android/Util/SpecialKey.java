/*
 * Maps the names of keys that have no character to FullCanvas key codes, as constants shared by
 * every implementer.
 */
package com.android.Util;

import com.mobile.mid.ui.FullCanvas;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the keys that have no character, and their J2ME codes. Canvas reads indexes 0 to 4, 9
 * and 10.
 */
public interface SpecialKey {

	String[] NAME_KEYS = { "UP", "DOWN", "LEFT", "RIGHT", "CENTER", "SOFT1", "SOFT2", "SEND",
			"END", "ENTER", "BACK" };

	/**
	 * Filled in an anonymous subclass's initializer. CENTER and ENTER share one code, as do SOFT2
	 * and BACK, so a code leads back to no single name.
	 */
	Map<String, Integer> KEY_NAME_AND_CODE = new HashMap<String, Integer>() {
		private static final long serialVersionUID = 1L;
		{
			put("UP", FullCanvas.KEY_UP_ARROW);
			put("DOWN", FullCanvas.KEY_DOWN_ARROW);
			put("LEFT", FullCanvas.KEY_LEFT_ARROW);
			put("RIGHT", FullCanvas.KEY_RIGHT_ARROW);
			put("CENTER", FullCanvas.KEY_SOFTKEY3);
			put("SOFT1", FullCanvas.KEY_SOFTKEY1);
			put("SOFT2", FullCanvas.KEY_SOFTKEY2);
			put("SEND", FullCanvas.KEY_SEND);
			put("END", FullCanvas.KEY_END);
			put("ENTER", FullCanvas.KEY_SOFTKEY3);
			put("BACK", FullCanvas.KEY_SOFTKEY2);
		}
	};
}
