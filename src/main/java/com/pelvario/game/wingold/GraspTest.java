/*
 * Runs one screen of a three-pile take-away game against the computer: onCreate fills three piles
 * with 1 to 10 chips, and tapping a pile image opens showInfo, where the player types how many
 * chips to take. Each accepted take adds ten points per chip to the player's score. It then either
 * ends the level when all piles read zero, or asks OperaLogic.computerMove for a reply and applies
 * it to a pile and to the computer's score. The game's state lives in TextViews: pile counts, both
 * scores, the level, and an order flag that stays "0" until someone moves. chooseShowInfo reads
 * that flag to let the computer go first, and showSuccess either builds a larger next level or
 * returns to StartWelcome.
 */
package com.pelvario.game.wingold;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

import net.youmi.android.AdListener;
import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class GraspTest extends Activity implements AdListener {
	
	private Button operOrder;
	/**
	 * text1 to text3 are first assigned inside showInfo's confirm handler; showSuccess's
	 * next-level branch writes through them, which works because showSuccess("true") is only
	 * reached from that handler.
	 */
	private TextView text1;
	private TextView text2;
	private TextView text3;
	/**
	 * play_text and compu_text hold the two scores as decimal text, and every reader parses them
	 * with Integer.parseInt, so they must stay plain digits.
	 */
	private TextView play_text;
	private TextView compu_text;
	private Button main_return;
	private ImageView one;
	private ImageView two;
	private ImageView three;
	
	static {
		// Runs once when the class loads, before any onCreate, so the ad library is set up before
		// the AdView below is built.
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 31, false, 2.1);
	}

        @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		//设置窗口屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main);
                                 
             AdView adView = new AdView(this, Color.GRAY, Color.WHITE, 100);
             adView.setAdListener(this);

                         // 广告视图显示在屏幕底部
                         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                         FrameLayout.LayoutParams.FILL_PARENT,
                                         FrameLayout.LayoutParams.WRAP_CONTENT);
                         params.bottomMargin = 0;
                         params.gravity = Gravity.BOTTOM;
                         // addContentView adds the banner next to the main layout instead of
                         // replacing it, so with bottom gravity it lies over the lower edge of the
                         // game screen.
                         this.addContentView(adView, params);
		
		
		one = (ImageView) findViewById(R.id.mImage01);
		two = (ImageView) findViewById(R.id.mImage02);
		three = (ImageView) findViewById(R.id.mImage03);
		//用来设定随机数的数字
		int ran = 0;
		TextView ranTv1 = (TextView)findViewById(R.id.Text1);
		TextView ranTv2 = (TextView)findViewById(R.id.Text2);
		TextView ranTv3 = (TextView)findViewById(R.id.Text3);
		// nextInt(11) yields 0..10 and a 0 is redrawn, so each pile starts with 1 to 10 chips; if
		// all ten draws were 0, the pile keeps its layout text.
		for(int i=0;i<10;i++){
			Random r = new Random();
			ran = r.nextInt(11);
			if(ran == 0){
			}else{
				ranTv1.setText(ran+"");
				break;
			}
		}
		
		for(int i=0;i<10;i++){
			Random r = new Random();
			ran = r.nextInt(11);
			if(ran == 0){
			}else{
				ranTv2.setText(ran+"");
				break;
			}
		}
		
		for(int i=0;i<10;i++){
			Random r = new Random();
			ran = r.nextInt(11);
			if(ran == 0){
			}else{	
				ranTv3.setText(ran+"");
				break;
			}
		}
		TextView levelText = (TextView)findViewById(R.id.level);
		// The level sets OperaLogic's mistake rate and the pile sizes drawn in showSuccess for the
		// next level.
		levelText.setText("1");
		
		one.setOnClickListener(oneClient);
		two.setOnClickListener(twoClient);
		three.setOnClickListener(threeClient);
		
	}
        
    @Override
	public void onReceiveAd(AdView view) {}
	@Override
	public void onConnectFailed(AdView view) {}	
        
    // 图片注册点击
	private View.OnClickListener oneClient = new View.OnClickListener(){
		// Passing the pile's TextView lets showInfo read and overwrite that pile's count directly.
		public void onClick(View v){
			TextView tv = (TextView)findViewById(R.id.Text1);
			showInfo(tv);
		}
	};
	
	private View.OnClickListener twoClient = new View.OnClickListener(){
		public void onClick(View v){
			TextView tv = (TextView)findViewById(R.id.Text2);
			showInfo(tv);
		}
	};
	
	private View.OnClickListener threeClient = new View.OnClickListener(){
		public void onClick(View v){
			TextView tv = (TextView)findViewById(R.id.Text3);
			showInfo(tv);
		}
	};
		

	//退出
	public void returnClick(View target){
		// Public with a single View parameter, the form a layout's onClick attribute needs; any
		// other view id is ignored.
		switch(target.getId()){
		case R.id.main_return:
			main_return = (Button) findViewById(R.id.main_return);
			main_return.setBackgroundResource(R.drawable.start_bg);
			main_return.setTextColor(0xFFFF6666);
			Intent intent = new Intent();
			intent.setClass(GraspTest.this,StartWelcome.class);
			startActivity(intent);
			// The welcome screen is started first, and finish() then removes this game so Back
			// does not return to it.
			finish();
			break;
		}
	}
	
	//操作顺序
	public void OderClick(View target){
		// The restyle is only visual feedback; chooseShowInfo decides whether a first-move choice
		// is still allowed.
		switch(target.getId()){
		case R.id.operOrder:
			operOrder = (Button) findViewById(R.id.operOrder);
			operOrder.setBackgroundResource(R.drawable.start_bg);
			operOrder.setTextColor(0xFFFF6666);
			chooseShowInfo();
			break;
		}
	}

	/*
	 * 自己抓筹码对话框
	 */
	public void showInfo(TextView tv){
		// The dialog body is the test layout with a digits-only EditText appended to its
		// id_recordlayout container.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.test,null);
		LinearLayout layout = (LinearLayout)view.findViewById(R.id.id_recordlayout);//得到布局中的LAYOUT
		EditText edit = new EditText(this);//生成一个编辑框的对象
		edit.setKeyListener(new NumberKeyListener() 
		{ 
		    public int getInputType() 
		    { 
		        return android.text.InputType.TYPE_CLASS_NUMBER; 
		    } 

		    @Override 
		    protected char[] getAcceptedChars() {
		        // Digits 0-9 are accepted, so counts such as 10 or 20 can be typed.
		        char[] numberChars = 
		        {'0','1','2','3','4','5','6','7','8','9' };        
		        return numberChars; 
		    } 
		}); 
		layout.addView(edit);
		new AlertDialog.Builder(this)
			.setTitle(R.string.grab_hint_name)
			.setView(view)
			.setPositiveButton(R.string.sure_button_name, new DialogInterface.OnClickListener()
			{	
			    @Override
				public void onClick(DialogInterface dialog, int which)
				{
			    	//获取单机筹码的数字
			    	String pileNum = ""+tv.getText();
			    	//用户录入筹码的数字
			    	String takeNum = (""+edit.getText()).replaceFirst("^0+", "");
			    	//统计录入的格式是否正确及是否可以进入下步操作
			    	if(takeNum.equals("")||takeNum==null){
			        	// Leading zeros are stripped first, so "0" or "000" becomes empty and is
			        	// refused like a blank entry; a take is at least one chip. The length test
			        	// runs before parsing, so an entry longer than the pile, such as 12
			        	// against 7, is refused without parseInt, and equal lengths are then
			        	// compared numerically.
			        	minShowInfo();
			        }else
			    
				    if(takeNum.length()>pileNum.length()||Integer.parseInt(pileNum)<Integer.parseInt(takeNum)){
				    	//提示不能越界
				    	minShowInfo();
				    }
				    else{
				    	//将原筹码减去以前的筹码数
				    	tv.setText((Integer.parseInt(pileNum)-Integer.parseInt(takeNum))+"");
				    	
				    	
				    	// The chosen pile already shows its reduced count here; each chip is worth
				    	// ten points, so taking 3 adds 30 to the player's score.
				    	play_text = (TextView)findViewById(R.id.play_text);
				    	String playNum = play_text.getText().toString();
				    	int playInt = Integer.parseInt(playNum)+Integer.parseInt(takeNum)*10;
				    	play_text.setText(playInt+"");
				    	
				    	
				    	
				    	
				    	//置为1表示游戏者刚走过
						TextView tvRo=(TextView)findViewById(R.id.order);
						// Once the flag is "1", chooseShowInfo stops offering the first-move
						// choice.
						tvRo.setText("1");
				    	
				    	//统计三个筹码的数字	
				    	text1 = (TextView)findViewById(R.id.Text1);
				    	// The piles are read after the player's take is written, so both the win
				    	// check and computerMove see the updated counts.
				    	String strText1 = text1.getText().toString();				
				    	text2 = (TextView)findViewById(R.id.Text2);
				    	String strText2 = text2.getText().toString();
				    	text3 = (TextView)findViewById(R.id.Text3);
				    	String strText3 = text3.getText().toString();		    	
				    	//如果三个的位置都为0则出现过关对话框
				    	if(strText1.equals("0")&&strText2.equals("0")&&strText3.equals("0")){
				    		
				    		// The player emptied the last pile, and taking the last chip wins the
				    		// level.
				    		showSuccess("true");
				    	}	
				    	else{
				    		//不过关，则电脑走动
				    		ComShowInfo();
							
				    		
				    		TextView levelText = (TextView)findViewById(R.id.level);
				    		String lev = levelText.getText().toString();
				    		OperaLogic ol = new OperaLogic();
							// computerMove returns "pile&count", e.g. "three&1"; split puts the
							// pile name in sr[0] and the count in sr[1].
							String str = ol.computerMove(lev,strText1,strText2,strText3);
							String[] sr = str.split("&");
							
							
							
							
							compu_text = (TextView)findViewById(R.id.compu_text);
							String computerNum = compu_text.getText().toString();
					    	int computerInt = Integer.parseInt(computerNum)+Integer.parseInt(sr[1])*10;
					    	compu_text.setText(computerInt+"");
							
							
							// Any name other than one or two falls to the last branch and reduces
							// pile three, subtracting from the counts read before the computer's
							// move.
							if (sr[0].equals("one")){
								text1.setText(""+(Integer.parseInt(strText1)-Integer.parseInt(sr[1])));
							}else if(sr[0].equals("two")){
								text2.setText(""+(Integer.parseInt(strText2)-Integer.parseInt(sr[1])));
							}else{
								text3.setText(""+(Integer.parseInt(strText3)-Integer.parseInt(sr[1])));
							}	
							//电脑走完后，如果三个位置都为0则显示失败对话框
					    	if(text1.getText().toString().equals("0")&&text2.getText().toString().equals("0")&&text3.getText().toString().equals("0")){
					    		// An empty board right after the computer's move means the
					    		// computer took the last chip, so the loss dialog is shown.
					    		showSuccess("false");
					    	}
				    	}//end else
				    }//end if
				}//end OnClick(DialogInterface dialog,int which)	
			}).setNegativeButton(R.string.cancel_button_name, new DialogInterface.OnClickListener()
			{
				// Cancel discards the entry; no pile, score or flag changes.
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					
				}
			}).show();
	}//end showInfo（TextView tv）

	/*
	 * 警告不能走的提示
	 */
	public void minShowInfo(){
		 Toast.makeText(this,R.string.violate_rule_name,Toast.LENGTH_SHORT).show();
	}
	
	/*
	 * 电脑开始走的提示
	 */
	public void ComShowInfo(){
		 Toast.makeText(this,R.string.computer_start_name,Toast.LENGTH_SHORT).show();
	}
	
	/*
	 * 警告顺序操作的提示
	 */
	public void roleShowInfo(){
		// Shown when the order button is pressed after a move has already been made.
		Toast.makeText(this,R.string.fail_order_name,Toast.LENGTH_SHORT).show();
	}
	
	/*
	 * 过关或失败后显示对话框（包括过关挑战和重新开始）
	 */
	public void showSuccess(String str){
		// sr is the message and sr1 the positive button label, both string resource ids chosen by
		// the outcome.
		int sr=0;
		int sr1=0;
		if(str.equals("true")){
			sr=R.string.through_challenge_name;
			sr1=R.string.through_next_name;
		}else if(str.equals("false")){
			play_text = (TextView)findViewById(R.id.play_text);
			String playNum = play_text.getText().toString();
			int playInt = Integer.parseInt(playNum);
			
			sr1=R.string.new_start_name;
			// On a loss the message depends on the player's score: below 5000, 5000 to 7999, or
			// 8000 and up; a score of 6200 shows through_fail_name2.
			if(playInt<5000){
				sr=R.string.through_fail_name1;
			}	
			else if(playInt<8000){
				sr=R.string.through_fail_name2;
			}else{
				sr=R.string.through_fail_name3;
			}
		}
		// The label id is copied into a final local so the click handler can tell a next-level
		// dialog from a restart one.
		final int mess = sr1;
		new AlertDialog.Builder(this)
		.setTitle(R.string.tip_name)
		.setMessage(sr)
		.setPositiveButton(sr1, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if(mess==R.string.through_next_name){
					//刷新玩家和电脑的金额
					play_text = (TextView)findViewById(R.id.play_text);
					String playStr = play_text.getText().toString();
					int playInt = Integer.parseInt(playStr);
					
					compu_text = (TextView)findViewById(R.id.compu_text);
					String computerStr = compu_text.getText().toString();
					int computerInt = Integer.parseInt(computerStr);
					
					// Going up a level, the computer's score is added to the player's and then
					// cleared, e.g. 300 and 120 become 420 and 0.
					play_text.setText(playInt+computerInt+"");
					compu_text.setText("0");
					
					TextView levelText = (TextView)findViewById(R.id.level);
					String le = levelText.getText().toString();
					int inLe = Integer.parseInt(le);
					int nowLevel=inLe+1;				
					//设置随机筹码的上限数字
					//以系数50递增上限
					int s = 0;
					// Each draw is 0 to 50*inLe-1 and must exceed (nowLevel-1)*10, which equals
					// inLe*10; at level 1 that accepts 11 to 49. After 100 failed draws the pile
					// keeps its previous text.
					for(int i=0;i<100;i++){
						s = (int)(Math.random()*inLe*50);
						if(s==0||s<=(nowLevel-1)*10){
						}else{
							text1.setText(s+"");
							break;
						}
					}
					
					// Piles two and three also redraw on a value already used, so the three new
					// piles differ.
					for(int i=0;i<100;i++){
						s = (int)(Math.random()*inLe*50);
						if(s==0||s<=(nowLevel-1)*10||s==Integer.parseInt(text1.getText().toString())){
						}else{
							text2.setText(s+"");
							break;
						}
					}
					
					for(int i=0;i<100;i++){
						s = (int)(Math.random()*inLe*50);
						if(s==0||s<=(nowLevel-1)*10||s==Integer.parseInt(text1.getText().toString())||s==Integer.parseInt(text2.getText().toString())){
						}else{
							text3.setText(s+"");
							break;
						}
					}	
					
					TextView tvRo=(TextView)findViewById(R.id.order);
					// Resetting the flag to "0" lets the player choose who moves first on the new
					// level.
					tvRo.setText("0");
					levelText.setText(nowLevel+"");
				}else if(mess==R.string.new_start_name){
					// Restart returns to the welcome screen and ends this activity rather than
					// resetting the views in place.
					Intent intent = new Intent();
					intent.setClass(GraspTest.this,StartWelcome.class);
					startActivity(intent);
					finish();
					
				}//end if
				
			}//end OnClick(DialogInterface dialog,int which)	
		}).setNegativeButton(R.string.exit_name, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				finish();
			}
		}).show();
	}
	

	/*
	 * 选择谁先走的对话框
	 */
	public void chooseShowInfo(){
		// The order flag is the shared turn state: "0" before anyone moves, "1" after either side
		// has moved.
		TextView tvRo=(TextView)findViewById(R.id.order);
		String str = tvRo.getText().toString();
		//如果还没有人走过，则选择游戏者或电脑先走
		if(str.equals("0")){
			new AlertDialog.Builder(this)
			.setTitle(R.string.tip_name)
			.setMessage(R.string.message_name)
			.setPositiveButton(R.string.me_go_name, new DialogInterface.OnClickListener()
			{
				// Going first only sets the flag; the player then moves by tapping a pile.
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					//出现游戏者走动标志
					tvRo.setText("1");
				}
			 }
			).setNegativeButton(R.string.com_go_name, new DialogInterface.OnClickListener()
			 {

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					//单机该项按钮，让电脑走动一次
					//点击后电脑进行思考
					//电脑行走动作
					//操作OperaLogic类
					
					//统计三个筹码的数字	
					TextView chText1 = (TextView)findViewById(R.id.Text1);
					// This first computer move repeats the steps of its reply in showInfo: read
					// the piles, ask computerMove, add ten points per chip, and subtract from the
					// named pile.
					String chStrText1 = chText1.getText().toString();				
					TextView chText2 = (TextView)findViewById(R.id.Text2);
					String chStrText2 = chText2.getText().toString();
					TextView chText3 = (TextView)findViewById(R.id.Text3);
					String chStrText3 = chText3.getText().toString();		    	
					
					ComShowInfo();
    		
					TextView levelText = (TextView)findViewById(R.id.level);
		    		String lev = levelText.getText().toString();
		    		
		    		OperaLogic ol = new OperaLogic();
					String str = ol.computerMove(lev,chStrText1,chStrText2,chStrText3);
					String[] sr = str.split("&");
					
					compu_text = (TextView)findViewById(R.id.compu_text);
					String computerNum = compu_text.getText().toString();
			    	int computerInt = Integer.parseInt(computerNum)+Integer.parseInt(sr[1])*10;
			    	compu_text.setText(computerInt+"");
					
					
					if (sr[0].equals("one")){
						chText1.setText(""+(Integer.parseInt(chStrText1)-Integer.parseInt(sr[1])));
					}else if(sr[0].equals("two")){
						chText2.setText(""+(Integer.parseInt(chStrText2)-Integer.parseInt(sr[1])));
					}else{
						chText3.setText(""+(Integer.parseInt(chStrText3)-Integer.parseInt(sr[1])));
					}	
					//电脑走完后，如果三个位置都为0则显示失败对话框
			    	if(chText1.getText().toString().equals("0")&&chText2.getText().toString().equals("0")&&chText3.getText().toString().equals("0")){
			    		showSuccess("false");
			    	}
					
					//置为1表示电脑刚走过
					tvRo.setText("1");
					
				}
			 }
			).show();
		}else{
			//顺序错误
			roleShowInfo();
		}

	}
}
