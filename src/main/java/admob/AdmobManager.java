/*
 * Creates one interstitial ad whose unit id comes from config_2 and starts loading it; after each
 * close the listener loads the next ad. showInterstecial shows an ad only once one has finished
 * loading. ShowBanner just calls inicial, and each call builds a new interstitial.
 */
package admob;

import android.annotation.SuppressLint;

import com.example.owlcantsleep.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import config.config_2;

public class AdmobManager {

	public static String Interstecial="";
	public static boolean Inicialed=false;
	public static boolean posisioned=false;
	public static InterstitialAd interAd;
    
	public static void inicial() {
		if(Interstecial==""){
			Interstecial=config_2.AdmobInterId;
		}
		
		interAd = new InterstitialAd(MainActivity.GetContext());
    	interAd.setAdUnitId(Interstecial);
    	interAd.setAdListener(new AdListener() {
    	    @Override
    	    public void onAdClosed() {
    	    	LoadInterstetialAd();
    	       
    	    }
    	});
    	
    	LoadInterstetialAd();
    	
		

		Inicialed=true;
	}
	
	@SuppressLint("NewApi") 
	public static void ShowBanner(){
		
		 inicial();
  }

	@SuppressLint("NewApi") 
	public static void SetBannerDimention() {
		
		
	}
	

	public static void LoadInterstetialAd() {

		// interAd is used without a null check, so inicial must have run first.
		AdmobManager.interAd.loadAd(new AdRequest.Builder().build());
		
		
	}
	
	
	public static void showInterstecial() {
		// Does nothing before inicial or while an ad is still loading.
		if (interAd != null) {
			if (interAd.isLoaded()) {
				interAd.show();
				
			} 
		}
		

	}

	public static void close(){
		
		Inicialed=false;
	}
	
	
}
