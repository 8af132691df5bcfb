/*
 * Stand-in for the ad SDK, which cannot be had here: the listener that hears the SDK's loading end.
 */
package com.ixtevel.core.utils;

public interface CleanLoadListener {

	void onErrorListener();

	void onFinishedExcuteListener();

	void onFinishedListener();
}
