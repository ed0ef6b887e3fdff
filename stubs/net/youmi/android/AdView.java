/*
 * Stand-in for the Youmi ad SDK's AdView (no ad service runs here): a plain banner-sized view in
 * the given background colour that marks where the ad would show. No ad ever arrives.
 */
package net.youmi.android;

import android.content.Context;
import android.view.View;

/**
 * 广告条 (ad banner).
 */
public class AdView extends View {
	private static final int BANNER_HEIGHT_DP = 50;

	public AdView(Context context, int backgroundColor, int textColor, int alpha) {
		super(context);
		// alpha (0-255) replaces the colour's own alpha, as the banner's transparency
		setBackgroundColor((alpha << 24) | (backgroundColor & 0xFFFFFF));
	}

	/**
	 * In this stub the listener is dropped, so no callback ever fires; the SDK's banner calls it
	 * when an ad loads or the connection fails.
	 */
	public void setAdListener(AdListener listener) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}
}
