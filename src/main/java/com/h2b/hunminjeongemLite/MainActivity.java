/*
 * Lists the 22 chapters and opens Chapter_Activity for the one tapped. onCreate loads the banner
 * ad, builds MyCustomDTO entries holding a title, a two-digit chapter number and a picture
 * resource, and gives them to CustomAdapter for the list view. The click listener copies the
 * tapped entry's fields into Intent extras that Chapter_Activity reads by the same keys. The
 * banner ad follows the activity lifecycle through resume, pause and destroy.
 */
package com.h2b.hunminjeongemLite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends Activity {
	ListView listView;
	/**
	 * Entries in display order, so list position p holds chapter p+1.
	 */
	ArrayList<MyCustomDTO> list;

	/**
	 * Taken from the last tapped entry and overwritten on each click before launch.
	 */
	String title, chapter;
	int chapterImage;
	MyCustomDTO ChapterData;

	private AdView mAdView;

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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest); 

		// Chapter strings are zero-padded, and Chapter_Activity parses them back to int, so "09"
		// opens its chapter 9 fragments; the order of the add calls sets each entry's list
		// position.
		list = new ArrayList<MyCustomDTO>();
		list.add(new MyCustomDTO("Greetings / Self-introduction", "01", R.drawable.pho_situation_chapter1));
		list.add(new MyCustomDTO("Weather", "02", R.drawable.pho_situation_chapter2));
		list.add(new MyCustomDTO("Daily Life", "03", R.drawable.pho_situation_chapter3));
		list.add(new MyCustomDTO("Location", "04", R.drawable.pho_situation_chapter4));
		list.add(new MyCustomDTO("Purchasing 1\n(Request)", "05", R.drawable.pho_situation_chapter5));
		list.add(new MyCustomDTO("Purchasing 2\n(Asking for quantity)", "06", R.drawable.pho_situation_chapter6));
		list.add(new MyCustomDTO("Date/Time", "07", R.drawable.pho_situation_chapter7));
		list.add(new MyCustomDTO("Daily work conversation", "08", R.drawable.pho_situation_chapter8));
		list.add(new MyCustomDTO("Talking about plans", "09", R.drawable.pho_situation_chapter9));
		list.add(new MyCustomDTO("Saying hello", "10", R.drawable.pho_situation_chapter10));
		list.add(new MyCustomDTO("Hobby", "11", R.drawable.pho_situation_chapter11));
		list.add(new MyCustomDTO("Food", "12", R.drawable.pho_situation_chapter12));
		list.add(new MyCustomDTO("Transportation", "13", R.drawable.pho_situation_chapter13));
		list.add(new MyCustomDTO("Locating a Place" , "14", R.drawable.pho_situation_chapter14));
		list.add(new MyCustomDTO("Phone call", "15", R.drawable.pho_situation_chapter15));
		list.add(new MyCustomDTO("Appearance", "16", R.drawable.pho_situation_chapter16));
		list.add(new MyCustomDTO("Family relationship", "17", R.drawable.pho_situation_chapter17));
		list.add(new MyCustomDTO("Travel", "18", R.drawable.pho_situation_chapter18));
		list.add(new MyCustomDTO("Health", "19", R.drawable.pho_situation_chapter19));
		list.add(new MyCustomDTO("Gathering", "20", R.drawable.pho_situation_chapter20));
		list.add(new MyCustomDTO("Mood and Emotions", "21", R.drawable.pho_situation_chapter21));
		list.add(new MyCustomDTO("Future", "22", R.drawable.pho_situation_chapter22));

		listView = (ListView) findViewById (R.id.listView1);
		// The adapter gets the application context, the list_row layout and the list built above.
		CustomAdapter adapter = new CustomAdapter
				(getApplicationContext(), R.layout.list_row, list);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Positions 0 to 21 cover all 22 entries; case 22 does nothing, and no entry sits
				// at that position.
				switch(position){
				case 0 : case 1: case 2: case 3: case 4: case 5: case 6:
				case 7: case 8: case 9: case 10: case 11: case 12: case 13:
				case 14: case 15: case 16: case 17: case 18: case 19: case 20:
				case 21: 
					ChapterData = list.get(position);

					title = ChapterData.getTitle();
					chapter = ChapterData.getChapter();
					chapterImage = ChapterData.getchapterImage();

					Intent intent = new Intent(MainActivity.this, Chapter_Activity.class);

					intent.putExtra("title", title);
					intent.putExtra("chapter", chapter);
					// The key "chapterIamge" must keep this exact spelling, since Chapter_Activity
					// reads it with the same string.
					intent.putExtra("chapterIamge", chapterImage);

					startActivity(intent);

					break;
				case 22: 
					break;
				}
			}
		});
	}
}
