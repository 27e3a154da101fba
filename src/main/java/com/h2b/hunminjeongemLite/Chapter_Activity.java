/*
 * Shows one of 22 chapters with two talk fragments, chosen by the chapter number, title and
 * picture passed in the launching Intent. onCreate fills the header, loads the banner ad and puts
 * the first talk into the fragment_ll container. The story buttons swap between the two talks
 * through fragmentReplace and getFragment, and the back button goes through onBackPressed. Before
 * a swap or an exit, the fragment now in the container is told to stop its audio, so every
 * fragment placed there has to be a CustomFragment. The banner ad follows the activity lifecycle
 * through resume, pause and destroy.
 */
package com.h2b.hunminjeongemLite;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.h2b.hunminjeongemLite.chapters.Chapter01_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter01_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter02_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter02_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter03_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter03_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter04_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter04_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter05_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter05_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter06_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter06_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter07_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter07_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter08_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter08_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter09_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter09_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter10_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter10_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter11_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter11_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter12_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter12_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter13_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter13_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter14_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter14_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter15_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter15_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter16_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter16_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter17_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter17_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter18_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter18_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter19_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter19_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter20_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter20_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter21_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter21_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter22_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter22_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.CustomFragment;

import java.util.ArrayList;

public class Chapter_Activity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Indices passed to fragmentReplace: FRAGMENT_ONE selects a chapter's Talk01 fragment and
	 * FRAGMENT_TWO its Talk02 fragment.
	 */
	public static final int FRAGMENT_ONE = 0;
	public static final int FRAGMENT_TWO = 1;

	/**
	 * Bound in onCreate; the lifecycle overrides forward to it only when it has been set.
	 */
	private AdView mAdView;

	@Override
	public void onBackPressed() {
		// Runs before super so the fragment that is playing is stopped while it is still in the
		// container; the back button in onClick also comes through here.
		audioStop();
		super.onBackPressed();
	}


	public void audioStop(){
		// Finds the fragment last committed to fragment_ll and casts it, so each class getFragment
		// can return must extend CustomFragment or this cast throws ClassCastException.
		CustomFragment fragment = (CustomFragment) getFragmentManager().findFragmentById(R.id.fragment_ll);
		fragment.audioStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mAdView != null) {
			mAdView.pause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mAdView != null) {
			mAdView.destroy();
		}
	}


	/**
	 * Copied from the launching Intent in onCreate; chapter stays text and is parsed again on each
	 * fragmentReplace call.
	 */
	String title, chapter;
	int chapterImage;

	TextView TitleTextView;
	TextView ChapterTextView;
	ImageView chapterIamgeView;

	ImageButton StoryButton1, StoryButton2;
	ImageButton BackButton;

	ArrayList<Fragment> Fragment_list;
	/**
	 * Which talk is in the container, FRAGMENT_ONE or FRAGMENT_TWO; set by onCreate and the story
	 * buttons just before each replace.
	 */
	int mCurrentFragmentIndex; 


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.chapter_main);
		mAdView = (AdView)findViewById(R.id.adView_chapter);
		AdRequest adRequest = new AdRequest.Builder().build(); 
		mAdView.loadAd(adRequest);

		title = getIntent().getStringExtra("title");
		chapter= getIntent().getStringExtra("chapter");
		// The key spelled "chapterIamge" must match the extra MainActivity writes; if it is
		// absent, 1 is used as the image resource id.
		chapterImage= getIntent().getIntExtra("chapterIamge", 1);

		TitleTextView = (TextView) findViewById(R.id.main_title);
		TitleTextView.setText(title);
		ChapterTextView = (TextView) findViewById(R.id.main_chapter);
		ChapterTextView.setText(chapter);
		chapterIamgeView = (ImageView) findViewById(R.id.main_chapterImage);
		chapterIamgeView.setImageResource(chapterImage);


		StoryButton1 = (ImageButton)findViewById(R.id.story1);
		StoryButton1.setOnClickListener(this);
		StoryButton2 = (ImageButton)findViewById(R.id.story2);
		StoryButton2.setOnClickListener(this);
		BackButton = (ImageButton)findViewById(R.id.back);
		BackButton.setOnClickListener(this);

		// The first talk starts selected to match the fragment that is loaded just below.
		StoryButton1.setSelected(true);
		StoryButton2.setSelected(false);

		mCurrentFragmentIndex = FRAGMENT_ONE;
		fragmentReplace(mCurrentFragmentIndex);
	}


	public void fragmentReplace(int reqNewFragmentIndex) {
		// The chapter text is parsed on every call, so "07" becomes 7; a null or non-numeric extra
		// makes Integer.parseInt throw NumberFormatException.
		Fragment newFragment = getFragment(reqNewFragmentIndex, Integer.parseInt(chapter));
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// replace removes whatever fragment fragment_ll holds and adds the new one; commit
		// schedules the transaction instead of running it at once.
		transaction.replace(R.id.fragment_ll, newFragment);
		transaction.commit();
	}

	/**
	 * Two-level switch: idx picks the talk and chapter picks the class. For example, idx
	 * FRAGMENT_TWO with chapter 5 gives a new Chapter05_Talk02_Fragment. Each call builds a new
	 * instance. It returns null when idx is neither 0 nor 1 or chapter is outside 1 to 22.
	 */
	private Fragment getFragment(int idx, int chapter) {
		Fragment newFragment = null;
		switch (idx) {
		case FRAGMENT_ONE: 
			switch(chapter){
			case 1 : newFragment = new Chapter01_Talk01_Fragment(); break;
			case 2 : newFragment = new Chapter02_Talk01_Fragment(); break;
			case 3 : newFragment = new Chapter03_Talk01_Fragment(); break;
			case 4 : newFragment = new Chapter04_Talk01_Fragment(); break;
			case 5 : newFragment = new Chapter05_Talk01_Fragment(); break;
			case 6 : newFragment = new Chapter06_Talk01_Fragment(); break;
			case 7 : newFragment = new Chapter07_Talk01_Fragment(); break;
			case 8 : newFragment = new Chapter08_Talk01_Fragment(); break;
			case 9 : newFragment = new Chapter09_Talk01_Fragment(); break;
			case 10 : newFragment = new Chapter10_Talk01_Fragment(); break;
			case 11 : newFragment = new Chapter11_Talk01_Fragment(); break;
			case 12 : newFragment = new Chapter12_Talk01_Fragment(); break;
			case 13 : newFragment = new Chapter13_Talk01_Fragment(); break;
			case 14 : newFragment = new Chapter14_Talk01_Fragment(); break;
			case 15 : newFragment = new Chapter15_Talk01_Fragment(); break;
			case 16 : newFragment = new Chapter16_Talk01_Fragment(); break;
			case 17 : newFragment = new Chapter17_Talk01_Fragment(); break;
			case 18 : newFragment = new Chapter18_Talk01_Fragment(); break;
			case 19 : newFragment = new Chapter19_Talk01_Fragment(); break;
			case 20 : newFragment = new Chapter20_Talk01_Fragment(); break;
			case 21 : newFragment = new Chapter21_Talk01_Fragment(); break;
			case 22 : newFragment = new Chapter22_Talk01_Fragment(); break;
			}
			break;

		case FRAGMENT_TWO: 
			switch(chapter){
			case 1 : newFragment = new Chapter01_Talk02_Fragment(); break;
			case 2 : newFragment = new Chapter02_Talk02_Fragment(); break;
			case 3 : newFragment = new Chapter03_Talk02_Fragment(); break;
			case 4 : newFragment = new Chapter04_Talk02_Fragment(); break;
			case 5 : newFragment = new Chapter05_Talk02_Fragment(); break;
			case 6 : newFragment = new Chapter06_Talk02_Fragment(); break;
			case 7 : newFragment = new Chapter07_Talk02_Fragment(); break;
			case 8 : newFragment = new Chapter08_Talk02_Fragment(); break;
			case 9 : newFragment = new Chapter09_Talk02_Fragment(); break;
			case 10 : newFragment = new Chapter10_Talk02_Fragment(); break;
			case 11 : newFragment = new Chapter11_Talk02_Fragment(); break;
			case 12 : newFragment = new Chapter12_Talk02_Fragment(); break;
			case 13 : newFragment = new Chapter13_Talk02_Fragment(); break;
			case 14 : newFragment = new Chapter14_Talk02_Fragment(); break;
			case 15 : newFragment = new Chapter15_Talk02_Fragment(); break;
			case 16 : newFragment = new Chapter16_Talk02_Fragment(); break;
			case 17 : newFragment = new Chapter17_Talk02_Fragment(); break;
			case 18 : newFragment = new Chapter18_Talk02_Fragment(); break;
			case 19 : newFragment = new Chapter19_Talk02_Fragment(); break;
			case 20 : newFragment = new Chapter20_Talk02_Fragment(); break;
			case 21 : newFragment = new Chapter21_Talk02_Fragment(); break;
			case 22 : newFragment = new Chapter22_Talk02_Fragment(); break;
			}
			break;
		}

		return newFragment;
	}

	@Override
	public void onClick(View v) {
		// The three buttons share this listener, so the view id decides the action.
		switch(v.getId()) {
		case R.id.back : 
			onBackPressed();
			break;
		case R.id.story1: 
			// Stops the outgoing talk first, while findFragmentById still returns it; tapping the
			// button that is already selected still stops the audio and rebuilds the same talk.
			audioStop();
			mCurrentFragmentIndex = FRAGMENT_ONE;
			fragmentReplace(mCurrentFragmentIndex);
			// The two buttons are always set opposite, marking the talk now shown.
			StoryButton1.setSelected(true);
			StoryButton2.setSelected(false);
			break;
		case R.id.story2: 
			// Same order as story1: stop the current audio, record the index, replace, then update
			// the selection.
			audioStop();
			mCurrentFragmentIndex = FRAGMENT_TWO;
			fragmentReplace(mCurrentFragmentIndex);
			StoryButton1.setSelected(false);
			StoryButton2.setSelected(true);
			break;

		}
	}


}
