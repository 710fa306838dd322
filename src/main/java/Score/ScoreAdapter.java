/*
 * Builds the score overlay and keeps the game's counters. The overlay is a centred score image
 * with its label, a coin icon with a right-aligned count, and a notification strip that fades out,
 * all children of one holder. The counters are static ints; coins and best score are stored
 * through UserDataAdapter under two fixed keys. init must run after Media_2.inicial, since it uses
 * the ScoreHolder and coin bitmaps, and before any other method here, since they all use the
 * labels it creates.
 */
package Score;

import Animations.Fade;

import Data.UserDataAdapter;

import GameAdapters.Screen;

import Media.Media_2;

import Shapes.ULabel;
import Shapes.Uimage;
import Shapes.Urect;

import Transition.Transition_Type;

import android.graphics.Color;
import android.graphics.Paint;

import com.example.owlcantsleep.MainActivity;

public class ScoreAdapter {

	public static Urect Holder,NotificationHolder,NotificationBg;
	public static Uimage scoreHolder,CoinImg;
	public static ULabel ScoreLabel,CoinLabel,NotificationLabel;
	/**
	 * Restart resets only ScoreValue; CoinsValue and BestScore come from LoadData and are written
	 * by SaveData.
	 */
	public static int ScoreValue,CoinsValue,GamesPlayed,BestScore;
	
	
	public static void init(){
		Holder=Urect.CreateHolder(true);
		
		// A left edge of W/2-W/8 centres a W/4-wide image: with W=800 it starts at 300, is 200
		// wide, has its top at about 133 and is about 114 high.
		scoreHolder=new Uimage(Screen.Width/2-Screen.Width/8, Screen.Width/6, Screen.Width/4, Screen.Width/7, Media_2.ScoreHolder);
		Holder.AddChild(scoreHolder);
		
		// This must come after scoreHolder is created, because the strip is placed from
		// scoreHolder.getBottom().
		CreateNotification();
		
		
		// The placeholder text is overwritten by UpdateLabels at the end of init.
		ScoreLabel=new ULabel(0, 0, scoreHolder.Width(), scoreHolder.Height(), "3");
		ScoreLabel.setColor(Color.WHITE);
		ScoreLabel.SetTextSize(Screen.Width /10);
		ScoreLabel.setTextAlign(Paint.Align.CENTER);
		scoreHolder.AddChild(ScoreLabel);
		
		
		CoinImg=new Uimage(Screen.Width-Screen.Width/14, Screen.Width/26, Screen.Width/14, Screen.Width/14, Media_2.coin);
		// This overrides the constructor's left edge: with W=800 the icon moves from about 743 to
		// 720.
		CoinImg.setLeft(Screen.Width-Screen.Width/10);
		Holder.AddChild(CoinImg);
		
		
		// The label is W/6 wide and ends 1.05 coin widths short of the right edge; setXLabelCoin
		// moves it later as the count grows.
		CoinLabel=new ULabel(Screen.Width-Screen.Width/6-CoinImg.Width()*1.05, CoinImg.getTop()+Screen.Width/150, Screen.Width/6,CoinImg.Height(), "1500");
	    CoinLabel.SetTextSize(Screen.Width/16);
	    Holder.AddChild(CoinLabel);
	    
	    // Only scoreHolder fades to 0; the coin icon and its label stay visible.
	    Hide();
	    
	    // Data is loaded before the labels are set, so they show the stored coins rather than the
	    // placeholders.
	    LoadData();
	    UpdateLabels();
		
	}
	

	private static void CreateNotification() {
		NotificationHolder=new Urect(0, scoreHolder.getBottom()+Screen.Width/10, Screen.Width, Screen.Width/10);
		Holder.AddChild(NotificationHolder);
		
		NotificationLabel=new ULabel(0, 0, Screen.Width, NotificationHolder.Height(), "MISS");
		NotificationLabel.SetTextSize(Screen.Width/15);
		NotificationLabel.setColor(Color.WHITE);
		NotificationLabel.setTextAlign(Paint.Align.CENTER);
		
		NotificationBg=new Urect(0, 0, Screen.Width, NotificationHolder.Height());
		NotificationBg.setColor(Color.BLACK);
		NotificationBg.setAlpha(100);
		
		NotificationHolder.AddChild(NotificationBg);
		NotificationHolder.AddChild(NotificationLabel);
		// The strip starts fully transparent and shows only through ShowNotification.
		NotificationHolder.setAlpha(0);
	}
	
	public static void ShowNotification(String text){
		NotificationLabel.setText(text);
		
		NotificationHolder.setAlpha(255);
		
		// The strip moves to W/7 below the score image, lower than the W/10 used at creation.
		NotificationHolder.setTop(scoreHolder.getBottom()+Screen.Width/7);
		// The fade starts from 255 (set just above) and goes to 0, so each call replays the full
		// fade.
		new Fade(NotificationHolder,NotificationHolder.getAlpha(), 0, 500, Transition_Type.Special4, 600);
		
	}
	
	public static void Show(){
		// The fade starts from the current alpha, so a call during a running fade continues from
		// that value.
		new Fade(scoreHolder, scoreHolder.getAlpha(), 255, 180, Transition_Type.Special4);
		
		
	}
	
	public static void Hide(){
		new Fade(scoreHolder, scoreHolder.getAlpha(), 0, 180, Transition_Type.Special4);
		
		
	}
	
	public static void Restart(){
		ScoreValue=0;
		
		UpdateLabels();
	}
	
	public static void UpdateLabels(){
	   ScoreLabel.setText(ScoreValue+"");
	   CoinLabel.setText(CoinsValue+"");
	   
	   setXLabelCoin();
	}
	
	/**
	 * The label moves further left as the count gains digits: 1.05 coin widths for up to 9, 1.1
	 * for 10–99 and 1.15 beyond; negative counts take the first branch.
	 */
	public static void setXLabelCoin(){

		if(CoinsValue<=9){
			CoinLabel.setLeft(Screen.Width-Screen.Width/6-CoinImg.Width()*1.05);
			
		}else if(CoinsValue>=10 && CoinsValue<=99){
			CoinLabel.setLeft(Screen.Width-Screen.Width/6-CoinImg.Width()*1.1);
			
		}else{
			CoinLabel.setLeft(Screen.Width-Screen.Width/6-CoinImg.Width()*1.15);
			

				
			
		}
		
		
		
		
		
	}
	
	public static void GameOver(){
		// Only a strictly higher score replaces the best; a tie leaves it unchanged.
		if(ScoreValue>BestScore){
			BestScore=ScoreValue;
		}
		
		SaveData();
	}
	
	
	public static void AddScore(int v){
		ScoreValue+=v;
		
		UpdateLabels();
	}
	
	public static void AddCoins(int coins){
		CoinsValue+=coins;
		
		
		// Coins are saved at once, unlike AddScore, so they survive even if GameOver is never
		// reached.
		SaveData();
		
		UpdateLabels();
		
	}
	
	public static void LoadData(){
		 // These keys must match the ones in SaveData; values are saved as strings and read back
		 // as ints.
		 CoinsValue=UserDataAdapter.LoadPref("Coinsklnsfkbds", MainActivity.main);
		 BestScore=UserDataAdapter.LoadPref("Bestokjfdf", MainActivity.main);
	  }
	  
	  public static void SaveData(){
		  UserDataAdapter.SavePref("Coinsklnsfkbds", CoinsValue+"", MainActivity.main);
		  UserDataAdapter.SavePref("Bestokjfdf", BestScore+"", MainActivity.main);
		  
	  }
	
	
}
