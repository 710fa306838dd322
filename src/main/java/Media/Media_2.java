/*
 * Loads one font from the app assets and a fixed set of bitmaps into public static fields, which
 * other code then reads directly. Every field stays null until inicial (or StartInit, which only
 * delegates to it) has run, and that call needs MainActivity.main to be set already because it
 * reads the assets through it. Two helpers work on the loaded images: one scales a height to keep
 * an image's aspect ratio, and one picks an explosion particle at random.
 */
package Media;

import Resource.Resources;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.example.owlcantsleep.MainActivity;
import com.milalor.cannon.hero.must.die.R;

public class Media_2 {
	
	
	
	public static Typeface font;
	
	/**
	 * Each of these is null until inicial assigns it, and GetHeightOfImg treats a null image as
	 * height 0.
	 */
	public static Bitmap Roketpath1,newBestScoreBoad,Revive,ReviveOffer,WatchAndRevive
	,sky,City1,NoSound,Floor,FloorBg,
	enemy1deead,Wall1,sun,coin,player1_head,
	Cloud1,player1_stand,player1step1,explodePart,explodePart2,explodePart3,explodePart4,
	player1step2,bazzoka1,Player1Dead,ScoreHolder,playBtn,Frontlogo,GameOverScoreBoard
	,InfoBtn,SoundBtn,homeBtn,RateBtn,ShareBtn,BazzokaBtn,RestartBtn,Tower1,enimy1
	,enimybazooka1,boulet1;
		
	/**
	 * Every call reassigns all fields, so calling it again replaces the images that earlier
	 * readers may still hold.
	 */
	public static void inicial(){
		// The path is relative to the assets folder, not to res/drawable like the bitmaps below.
		font=Typeface.createFromAsset(MainActivity.main.getAssets(), "font/font.ttf");
		
		Roketpath1=Resources.CreateBitmap(R.drawable.rocketpath1);
		newBestScoreBoad=Resources.CreateBitmap(R.drawable.game_over_score_board_on_new_best_score);
		Revive=Resources.CreateBitmap(R.drawable.revive);
		ReviveOffer=Resources.CreateBitmap(R.drawable.revive_offer);
		WatchAndRevive=Resources.CreateBitmap(R.drawable.watchandrevive);;
		sky=Resources.CreateBitmap(R.drawable.sky);
		City1=Resources.CreateBitmap(R.drawable.city1);
		NoSound=Resources.CreateBitmap(R.drawable.no_sound);
		Floor=Resources.CreateBitmap(R.drawable.floor1);
		FloorBg=Resources.CreateBitmap(R.drawable.bottom_bg);
		enemy1deead=Resources.CreateBitmap(R.drawable.enimy1dead);
		Wall1=Resources.CreateBitmap(R.drawable.first_wall);
		sun=Resources.CreateBitmap(R.drawable.sun);
		coin=Resources.CreateBitmap(R.drawable.coin);
		Cloud1=Resources.CreateBitmap(R.drawable.cloud1);
		player1_stand=Resources.CreateBitmap(R.drawable.player1_f1);
		player1step1=Resources.CreateBitmap(R.drawable.player1_f2);
		player1step2=Resources.CreateBitmap(R.drawable.player1_f3);
		player1_head=Resources.CreateBitmap(R.drawable.player1_h);
		bazzoka1=Resources.CreateBitmap(R.drawable.bazzoka1);
		Player1Dead=Resources.CreateBitmap(R.drawable.player1_dead);
		explodePart=Resources.CreateBitmap(R.drawable.explode_prtcl);
		explodePart2=Resources.CreateBitmap(R.drawable.explode_prtcl2);
		explodePart3=Resources.CreateBitmap(R.drawable.explode_prtcl3);
		explodePart4=Resources.CreateBitmap(R.drawable.explode_prtcl4);
		ScoreHolder=Resources.CreateBitmap(R.drawable.score_holder);
		playBtn=Resources.CreateBitmap(R.drawable.play_btn);
		Frontlogo=Resources.CreateBitmap(R.drawable.front_logo);
		GameOverScoreBoard=Resources.CreateBitmap(R.drawable.game_over_score_board);
		InfoBtn=Resources.CreateBitmap(R.drawable.infobtn);
		SoundBtn=Resources.CreateBitmap(R.drawable.sound);
		homeBtn=Resources.CreateBitmap(R.drawable.homebtn);
		RateBtn=Resources.CreateBitmap(R.drawable.ratebtn);
		ShareBtn=Resources.CreateBitmap(R.drawable.sharbtn);
		BazzokaBtn=Resources.CreateBitmap(R.drawable.bazzokabtn);
		RestartBtn=Resources.CreateBitmap(R.drawable.restartbtn);
		Tower1=Resources.CreateBitmap(R.drawable.tower1);
		enimy1=Resources.CreateBitmap(R.drawable.enimy1);
		enimybazooka1=Resources.CreateBitmap(R.drawable.e_bazzoka);
		boulet1=Resources.CreateBitmap(R.drawable.boulet1);
		
		
		
		
	
		
		
		
		
	}
	 
	public static void StartInit(){
		inicial();
	}
	
	/**
	 * Keeps the image's aspect ratio: width 100 on a 200x50 bitmap gives 100*50/200 = 25.
	 */
	public static double GetHeightOfImg(double width,Bitmap img){
		if(img==null)return 0;
		return width * img.getHeight()/img.getWidth();
	}

	public static Bitmap GetExplodePart() {
		// Math.random() is below 1, so ran is 0 to 4; both 0 (through default) and 1 give
		// explodePart, so it is chosen 2 times in 5 and each other part 1 time in 5.
		int ran=(int)(Math.random() * 5);
		Bitmap b=null;
		switch (ran) {
		case 1 : b=explodePart;break;
		case 2 : b=explodePart2;break;
		case 3 : b=explodePart3;break;
		case 4 : b=explodePart4;break;
		default:b=explodePart;
			break;
		}
		return b;
	}

}
