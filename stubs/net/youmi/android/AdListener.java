/*
 * Stand-in for the Youmi ad SDK's AdListener (no ad service runs here): only the members that
 * wingold calls.
 */
package net.youmi.android;

/**
 * 广告条回调 (ad banner callbacks).
 */
public interface AdListener {
	void onReceiveAd(AdView view);

	void onConnectFailed(AdView view);
}
