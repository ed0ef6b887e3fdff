/*
 * Stand-in for the Youmi ad SDK's AdManager (no ad service runs here): only the members that
 * wingold calls.
 */
package net.youmi.android;

/**
 * 广告初始化 (ad set-up). The stand-in serves no ads, so there is nothing to set up.
 */
public class AdManager {
	public static void init(String appId, String appSecret, int requestInterval, boolean testMode,
			double version) {
	}
}
