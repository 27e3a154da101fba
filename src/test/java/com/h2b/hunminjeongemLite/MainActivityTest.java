/*
 * Robolectric test of the chapter list. The adapter must hold 22 rows. The first and last rows
 * must show their title, number and picture. Tapping either row must start Chapter_Activity
 * carrying those same three values as extras.
 */
package com.h2b.hunminjeongemLite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listShowsAll22ChaptersAndATapOpensThatChapter() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		ListView list = main.findViewById(R.id.listView1);
		assertEquals(22, list.getAdapter().getCount());

		checkRowOpensItsChapter(main, list, 0, "Greetings / Self-introduction", "01",
				R.drawable.pho_situation_chapter1);
		checkRowOpensItsChapter(main, list, 21, "Future", "22", R.drawable.pho_situation_chapter22);

		controller.pause().resume().pause().stop().destroy();
	}

	private static void checkRowOpensItsChapter(MainActivity main, ListView list, int position,
			String title, String chapter, int picture) {
		ListAdapter adapter = list.getAdapter();
		// Asks the adapter for a row with no view to recycle, so CustomAdapter inflates and fills
		// it just as the list would.
		View view = adapter.getView(position, null, list);
		assertEquals(title, ((TextView) view.findViewById(R.id.row_title)).getText().toString());
		assertEquals(chapter, ((TextView) view.findViewById(R.id.row_chapter)).getText().toString());
		ImageView image = view.findViewById(R.id.row_chapterImage);
		assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());

		// Passes the adapter's own item id, so the list's listener gets the same values a real tap
		// would give it.
		list.performItemClick(view, position, adapter.getItemId(position));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Chapter_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals(title, intent.getStringExtra("title"));
		assertEquals(chapter, intent.getStringExtra("chapter"));
		// The key must match the one the chapter list writes. It defaults to 0 when the extra is
		// missing, which no drawable id equals, so a missing or misspelled key fails here.
		assertEquals(picture, intent.getIntExtra("chapterIamge", 0));
	}
}
