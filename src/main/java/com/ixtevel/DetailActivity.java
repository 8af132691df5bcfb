/*
 * Plugs GameMIDlet into CwaActivity, whose onCreate calls createMIDlet once for each activity
 * instance.
 */
package com.ixtevel;

import com.obberex.GameMIDlet;

import javax.microedition.lcdui.CwaActivity;
import javax.microedition.midlet.MIDlet;

/**
 * The game screen: runs GameMIDlet.
 */
public class DetailActivity extends CwaActivity {

	@Override
	protected MIDlet createMIDlet() {
		return new GameMIDlet();
	}
}
