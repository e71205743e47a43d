/*
 * Runs the shake-to-find-jobs screen. onCreate starts shakeTask on a new thread, then gets the
 * vibrator, binds the views and creates a SoundPool whose loading is handed to ShakeSoundLoader.
 * prepareShake builds a fresh ShakeDialog, hides the result list and passes the volume to a
 * ShakeMatchCallback. playShakeAnimation and vibrate give the feedback, and list taps open
 * JobContent for the tapped item. handler, shakeTask and the loader are all built around this same
 * activity, so they share its fields.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.view.ShakeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 摇一摇Activity
 */
public class ShakeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	Vibrator        vibrator;
	KeyValueStore   dataStore;
	
	/**
	 * Assigned in onCreate; prepareShake and onItemClick use it as the Context, so it refers to
	 * the latest created instance.
	 */
	static ShakeActivity instance;

	MyApplication app;
	 int      count;
	 ShakeDialog  shakeDialog = null;
	 List items = new ArrayList();
	 HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
	 SoundPool soundPool;
	 JobListAdapter listAdapter;
	 Handler handler = new ShakeHandler(this);
	 /**
	  * Built with the field initialisers, before onCreate has set app, dataStore or any view; it
	  * is only started from onCreate.
	  */
	 Runnable shakeTask = new ShakeJobCountTask(this);

	 private RelativeLayout topLayout;
	 private RelativeLayout bottomLayout;

	 ListView listView;
	 private Button soundButton;
	 
	 Runnable createRandomJobTask(int num) {
		 return new ShakeRandomJobTask(this,num);
	 }
		/**
		 * Builds a new dialog on every call and hides the list. volume goes to the callback.
		 */
		void prepareShake(float volume) {
			try {
		    shakeDialog = new ShakeDialog(instance);
		    listView.setVisibility(View.GONE);
            shakeDialog.setCallback(new ShakeMatchCallback(this,volume));
			} catch (Exception e) {
				e.printStackTrace();
			}
       }

		 /***
		  * 产生1到n之间的随机数
		  */
		final int randomInt(int n) {
			int result = 0;
			try {
				Random random = new Random();
				result = random.nextInt(n) + 1;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
	   
	   

 private void initViews() {
	 	try {
	 		this.vibrator = (Vibrator)app.getSystemService(Context.VIBRATOR_SERVICE);
	 		topLayout = (RelativeLayout) this.findViewById(R.id.shake_top_layout);
	        bottomLayout = (RelativeLayout) this.findViewById(R.id.shake_bottom_layout);

	 		listView = (ListView)this.findViewById(R.id.shake_list);
			soundButton = (Button)this.findViewById(R.id.shake_sound_button);
			soundButton.setText("有音");
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }

	 private void initSound() {
		 	try {
				// Up to two sounds can play at once on the system audio stream; the third argument
				// is the sample-rate conversion quality.
				soundPool = new SoundPool(2,AudioManager.STREAM_SYSTEM,5);
				new ShakeSoundLoader(this).start();
			} catch (Exception e) {

				e.printStackTrace();
			
			}
	 }

     /**
      * Each panel first moves half its own height for 1000 ms, the top one up and the bottom one
      * down. A second 1000 ms translation in the opposite direction then starts at the 1000 ms
      * offset. Passing true makes each set share one interpolator across its children.
      */
     public void playShakeAnimation() {
    	 	try {
			AnimationSet topSet = new AnimationSet(true);

	        TranslateAnimation topUp = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.5f);
	        topUp.setDuration(1000);

	        TranslateAnimation topDown = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.5f);
	        topDown.setDuration(1000);
	        topDown.setStartOffset(1000);
	        topSet.addAnimation(topUp);
	        topSet.addAnimation(topDown);
	        topLayout.startAnimation(topSet);


	        AnimationSet bottomSet = new AnimationSet(true);

	        TranslateAnimation bottomDown = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.5f);
	        bottomDown.setDuration(1000);

	        TranslateAnimation bottomUp = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.5f);
	        bottomUp.setDuration(1000);
	        bottomUp.setStartOffset(1000);
	        bottomSet.addAnimation(bottomDown);
	        bottomSet.addAnimation(bottomUp);
	        bottomLayout.startAnimation(bottomSet);
    	 	} catch (Exception e) {
    	 		e.printStackTrace();
    	 	}
     }
     public void vibrate() {
    	 try {
			// The pattern alternates off and on times, starting with a wait: wait 500 ms, buzz 200
			// ms, wait 500 ms, buzz 200 ms. A repeat index of -1 plays it once.
			vibrator.vibrate(new long[]{500, 200, 500, 200},-1);
		} catch (Exception e) {

			e.printStackTrace();
		}
     }

	 
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 try {
		 this.setContentView(R.layout.search_jobshake);
		 instance = this;
		 app =(MyApplication)getApplication();
		 dataStore = new KeyValueStore(instance);
		 // shakeTask starts before initViews and initSound, so when it begins running, listView,
		 // vibrator and soundPool may still be unset.
		 new Thread(shakeTask).start();
		 initViews();
		 initSound();
		 } catch (Exception e) {
			e.printStackTrace();
		}
		 
	 }
     @Override
	 protected void onDestroy() {
		super.onDestroy();
		try {
			// shakeDialog is only assigned once prepareShake has run, so it can still be null here.
			if(shakeDialog!=null) {
				shakeDialog.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		try {
			Intent intent = new Intent(instance,JobContent.class);
			// position indexes items directly, with no header offset, unlike SERP.
			intent.putExtra("id", ((JobListing)items.get(position)).getId());
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * onPause and onStop stop the dialog, and onRestart starts it again, once prepareShake has made it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(shakeDialog!=null) {
			shakeDialog.stop();
		}
	}
	@Override
	protected void onRestart() {		
		super.onRestart();
		if(shakeDialog!=null) {
			shakeDialog.start();
		}
	}
	@Override
	protected void onStop() {	
		super.onStop();
		if(shakeDialog!=null) {
			shakeDialog.stop();
		}
	}
	
	/**
	 * It is public and takes a single View, which is the form Android needs for an android:onClick
	 * handler declared in a layout.
	 */
	public void shake_activity_back(View v){
		finish();
	}
	
}
