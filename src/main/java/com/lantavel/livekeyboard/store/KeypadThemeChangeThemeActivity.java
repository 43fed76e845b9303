/*
 * Hosts a three-tab pager of theme fragments with a banner ad and a preloaded interstitial. Back
 * presses, from the system key or the header icon, first try to show the interstitial. When the
 * interstitial closes, onInterstitialClosed either finishes the activity or, if actionPending is
 * set with pendingMode 2 and a package, opens that package's store page. onCreate resets the
 * static pending state, so each new screen starts with no queued action.
 */
package com.lantavel.livekeyboard.store;

import app.theme.MineThemeFragment;
import app.theme.OnlineThemesFragment;
import app.theme.RecommendedThemesFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.lantavel.livekeyboard.ludodice.AdManager;
import com.lantavel.livekeyboard.ludodice.InterstitialCloseListener;
import com.lantavel.livekeyboard.ludodice.R;
import com.lantavel.livekeyboard.ludodice.ScreenUtils;

import uk.co.androidalliance.edgeeffectoverride.ViewPager;

@SuppressLint("NewApi")
public class KeypadThemeChangeThemeActivity extends AppCompatActivity implements InterstitialCloseListener{


	ViewPager viewPager;

	ThemePagerAdapter pagerAdapter;

	PagerSlidingTabStrip tabs;

	String[] tabTitles = new String[] { "Theme", "Online", "Recommended" };
	
	public AdManager adManager;
	
	/**
	 * While true, closing the interstitial runs the pending action instead of finishing the
	 * activity.
	 */
	public static boolean actionPending = false;
	
	/**
	 * Only mode 2 is acted on: it opens the store page for pendingPackage.
	 */
	public static int pendingMode = 0;
	
	public static String pendingPackage=null ;
	
	public static int pendingValue=-1 ;
	
	public OnlineThemesFragment onlineFragment;

	public RecommendedThemesFragment recommendedFragment;

	MineThemeFragment themeFragment;

	public static KeypadThemeChangeThemeActivity instance;
	
	ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keypadtheme_selection_layout);
		instance = this ;
		// Clearing the static state here stops a value left by an earlier screen from redirecting
		// the next interstitial close.
		actionPending = false ;
		pendingMode = 0 ;
		pendingValue = -1;
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
		// Sets ScreenUtils.keyboardWidth to half the display width minus 5 dp, and keyboardHeight
		// to the full display height.
		ScreenUtils.setScreenSize(this);

		ViewCompat.setElevation( findViewById(R.id.header) ,
				getResources().getDimension(R.dimen.toolbar_elevation));
		
		adManager = new AdManager();
		adManager.showBanner(getApplicationContext(), (RelativeLayout)findViewById(R.id.tmplays));
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// The adapter constructor creates the three fragments and stores them in this activity's
		// fields, so they exist before the pager asks for pages.
		pagerAdapter = new ThemePagerAdapter(this,getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(0);
		
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		backButton = (ImageView) findViewById(R.id.ivback);
		backButton.setOnClickListener(new BackClickListener(this));

		tabs.setViewPager(viewPager);
		tabs.setTextColor(Color.WHITE);
		tabs.setTextSize((int) (getResources().getDisplayMetrics().density * 15));
		// Registers this activity as the InterstitialCloseListener for the ad that is loaded here.
		adManager.loadInterstitial(getApplicationContext(), this);
	}
	
	/**
	 * Tries the market: URI first, then the https store page, and shows a toast only if both fail
	 * to start.
	 */
	private void openStorePage(String pname,int themeId){
		try{
			Uri uri = Uri.parse("market://details?id="+pname);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}catch (Exception e) {
			try{
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+pname);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), "Playstore is Not Installed...!", 2).show();
			}
		}
	}

	@Override
	public void onInterstitialClosed() {
		// With no pending action, the close completes the back press that onBackPressed deferred.
		if(actionPending==false){
			finish();
		}else if(actionPending==true){
			if(pendingMode==2 && pendingPackage!=null){
				openStorePage(pendingPackage, pendingValue);
			}
		}
		// The reset runs after both branches, so a pending action is carried out at most once.
		actionPending=false;
		pendingPackage=null;
		pendingMode=0;
	}
	
	@Override
	public void onBackPressed() {
		if(adManager != null){
			// A false return means no ad is shown, so normal back handling runs now; otherwise
			// leaving waits for onInterstitialClosed.
			if(adManager.showInterstitial() == false) {
				super.onBackPressed();
			}
		}else{
			super.onBackPressed();
		}
	}

}
