/*
 * Shows the start screen: it keeps the display on, lays an ad banner over the bottom of the start
 * layout and tints the title text. Clicks routed to MyButton restyle the pressed button, then open
 * the quiz or rules screen and close this one, or just close it.
 */
package com.pelvario.game.wingold;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.youmi.android.AdListener;
import net.youmi.android.AdManager;
import net.youmi.android.AdView;

/**
 * 欢迎画面
 */
public class StartWelcome extends Activity implements AdListener {
	Button OK;
	Button out;
	Button rule;
	TextView tip;
	
	static {
		// The static block runs once when the class loads, so the ad SDK is set up before onCreate
		// builds any AdView.
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 31, false, 2.1);
	}
	/**
	 * Both ad callbacks are empty, so a failed or received ad leaves the screen as it is.
	 */
	@Override
	public void onConnectFailed(AdView view) {
		
	}

	@Override
	public void onReceiveAd(AdView view) {
		
	}
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
        setContentView(R.layout.start);
        
        // 创建广告View
        AdView adView = new AdView(this, Color.GRAY, Color.WHITE, 100);
        // 监听广告条接口
        adView.setAdListener(this);
        
        // 将广告条加入到布局中
        FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT,                 
                WindowManager.LayoutParams.WRAP_CONTENT);
        params.bottomMargin=0;
        params.gravity=Gravity.BOTTOM;
        // addContentView adds the banner on top of the start layout rather than replacing it, and
        // the bottom gravity pins it to the lower edge.
        addContentView(adView, params);
        
        // The start layout must contain R.id.topic, or findViewById returns null and setTextColor
        // throws.
        tip = (TextView) findViewById(R.id.topic);
        tip.setTextColor(0xff196B75);
    }
    /**
     * Dispatches on the clicked view's id, and any other id does nothing.
     */
    public void MyButton(View view) {
        switch (view.getId()) {
        case R.id.ok:
        	OK = (Button) findViewById(R.id.ok);
        	OK.setBackgroundResource(R.drawable.start_bg);
            OK.setTextColor(0xFFFF6666);
        	
            Intent intent = new Intent();
			intent.setClass(StartWelcome.this, GraspTest.class);
			startActivity(intent);
			// Finishing here means pressing Back on the next screen does not return to this one.
			finish();
            break;
        
        case R.id.rule:
        	rule = (Button) findViewById(R.id.rule);
        	rule.setBackgroundResource(R.drawable.start_bg);
        	rule.setTextColor(0xFFFF6666);
	    	
	        Intent ruleIntent = new Intent();
	        ruleIntent.setClass(StartWelcome.this, Rule.class);
	        startActivity(ruleIntent);
	        finish();
            break;
        case R.id.out:
        	out = (Button) findViewById(R.id.out);
        	out.setBackgroundResource(R.drawable.start_bg);
	        out.setTextColor(0xFFFF6666);
			// Only closes this screen and starts nothing.
			finish();
         break;
        }
    }
    
}
