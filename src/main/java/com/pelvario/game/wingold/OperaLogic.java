/*
 * Chooses the computer's move in the three-pile game from pile counts given as text, returning
 * "pile&count" such as "two&3", or an empty string when every pile is zero. With two or more piles
 * left it sometimes takes a random amount and otherwise plays the Nim strategy of leaving piles
 * whose XOR is zero.
 */
package com.pelvario.game.wingold;

import java.util.Random;

public class OperaLogic {
	//电脑下棋判断逻辑
	public String computerMove(String level,String text1,String text2,String text3) {
		String str = "";
		int s=0;
		int one = Integer.parseInt(text1);
		int two = Integer.parseInt(text2);
		int three = Integer.parseInt(text3);
		// With at most one nonzero pile, the else branch takes all of it, which empties the board.
		if(one!=0&&two!=0||one!=0&&three!=0||two!=0&&three!=0){
			
			//获取游戏自身组数
			// error ranges over 0..15*lev-1, and values up to lev+7 give a random move. That is 9
			// of 15 values at level 1 but 11 of 45 at level 3, so mistakes thin out as levels
			// rise.
			int lev = Integer.parseInt(level);
			//设置随机因子的大小范围
			int error = (int)(Math.random()*15*lev);
			//设置错误因子数(这里错误因子为（游戏组数+7）)
			if(error<=lev+7)
			{
				//随机抓一个数字
				if(three!=0){
					
					// nextInt(n+1) gives 0..n and a 0 is redrawn, so a random take is 1 up to the
					// size of the first nonzero pile, checked in the order three, two, one.
					for(int i=0;i<100;i++){
						Random r = new Random();
						int ran = r.nextInt(three+1);
						if(ran == 0){
						}else{
							str="three&"+ran;
							break;
						}
					}
					
				}else if(two!=0){
					
					for(int i=0;i<100;i++){
						Random r = new Random();
						int ran = r.nextInt(two+1);
						if(ran == 0){
						}else{
							str="two&"+ran;
							break;
						}
					}
					
				}else if(one!=0){
					
					for(int i=0;i<100;i++){
						Random r = new Random();
						int ran = r.nextInt(one+1);
						if(ran == 0){
						}else{
							str="one&"+ran;
							break;
						}
					}
					
				}
			}else{
			    //抓取正确的一个数字
				if(three!=0){
					// For piles 1, 2, 4, taking one from pile three leaves 1^2^3 = 0, so the
					// result is "three&1"; s stays 0 while no pile can reach zero.
					for(int i=1;i<=three;i++){
						int in = one^two^(three-i);	
						if(in==0){
							s=i;
							str="three&"+s;
							break;
						}
					}	
				}
				if (s==0&&two!=0) {
					for (int i = 1; i <=two; i++) {
						int in = (two-i)^one^three;
						if(in==0){
							s=i;
							str="two&"+s;
							break;
						}
					}
				}
				if(s==0&&one!=0){
					for(int i = 1;i<=one;i++){
						int in = (one-i)^two^three;
						if(in==0){
							s=i;
							str="one&"+s;
							break;
						}
					}
				}
				//抓正确的数字为零，则随机抓去一个数字不包括零
				if(s==0){
					// Piles 1, 2, 3 already XOR to zero, so no take keeps it at zero and this
					// random take is used.
					if(three!=0){
						
						for(int i=0;i<100;i++){
							Random r = new Random();
							int ran = r.nextInt(three+1);
							if(ran == 0){
							}else{
								str="three&"+ran;
								break;
							}
						}
						
					}else if(two!=0){
						
						for(int i=0;i<100;i++){
							Random r = new Random();
							int ran = r.nextInt(two+1);
							if(ran == 0){
							}else{
								str="two&"+ran;
								break;
							}
						}
						
					}else if(one!=0){
						
						for(int i=0;i<100;i++){
							Random r = new Random();
							int ran = r.nextInt(one+1);
							if(ran == 0){
							}else{
								str="one&"+ran;
								break;
							}
						}
							
					}
				}
			}
		}else{
			if(one!=0){
				str="one&"+one;
			}
			if(two!=0){
				str="two&"+two;
			}
			if(three!=0){
				str="three&"+three;
			}

		}
		return str;
	}
}
