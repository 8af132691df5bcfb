package com.ixtevel;

import com.obberex.GameMIDlet;

import javax.mic.lcdui.CwaActivity;
import javax.mic.midlet.MIDlet;

/**
 * The game screen: runs GameMIDlet.
 */
public class DetailActivity extends CwaActivity {

	@Override
	protected MIDlet createMIDlet() {
		return new GameMIDlet();
	}
}
