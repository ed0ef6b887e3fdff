/*
 * Shows the game rules screen with an ad banner along the bottom and a return button that goes
 * back to StartWelcome.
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

import net.youmi.android.AdListener;
import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class Rule extends Activity implements AdListener{
	Button rule_return;

	static {
		// Runs once at class load, before onCreate builds the AdView.
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 31, false, 2.1);
	}

        @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置窗口屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.rule);
		                        
		    AdView adView = new AdView(this, Color.GRAY, Color.WHITE, 100);
		    adView.setAdListener(this);

		                // 广告视图显示在屏幕底部
		                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
		                                FrameLayout.LayoutParams.FILL_PARENT,
		                                FrameLayout.LayoutParams.WRAP_CONTENT);
		                params.bottomMargin = 0;
		                params.gravity = Gravity.BOTTOM;
		                // addContentView keeps the rule layout and lays the banner over its bottom
		                // edge.
		                this.addContentView(adView, params);
		
	}
        
    @Override
	public void onReceiveAd(AdView view) {}
	@Override
	public void onConnectFailed(AdView view) {}	

	//读取点击时事件
	public void returnClick(View target){
		// Public with one View parameter, the form a layout's onClick attribute calls; only
		// rule_return is handled.
		switch(target.getId()){
		case R.id.rule_return:
			rule_return = (Button) findViewById(R.id.rule_return);
			rule_return.setBackgroundResource(R.drawable.start_bg);
			rule_return.setTextColor(0xFFFF6666);
			Intent intent = new Intent();
			intent.setClass(Rule.this,StartWelcome.class);
			startActivity(intent);
			// finish() ends this screen after starting the welcome one, so Back does not return to
			// the rules.
			finish();
			break;
		}
	}
}
