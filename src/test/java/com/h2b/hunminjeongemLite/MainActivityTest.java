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
		ListAdapter adapter = list.getAdapter();
		assertEquals(22, adapter.getCount());

		String[][] rows = {
				{"0", "Greetings / Self-introduction", "01", "" + R.drawable.pho_situation_chapter1},
				{"21", "Future", "22", "" + R.drawable.pho_situation_chapter22}};
		for (String[] row : rows) {
			int position = Integer.parseInt(row[0]);
			View view = adapter.getView(position, null, list);
			assertEquals(row[1], ((TextView) view.findViewById(R.id.row_title)).getText().toString());
			assertEquals(row[2], ((TextView) view.findViewById(R.id.row_chapter)).getText().toString());
			ImageView image = view.findViewById(R.id.row_chapterImage);
			assertEquals(Integer.parseInt(row[3]), shadowOf(image.getDrawable()).getCreatedFromResId());

			list.performItemClick(view, position, adapter.getItemId(position));
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(Chapter_Activity.class.getName(), intent.getComponent().getClassName());
			assertEquals(row[1], intent.getStringExtra("title"));
			assertEquals(row[2], intent.getStringExtra("chapter"));
			assertEquals(Integer.parseInt(row[3]), intent.getIntExtra("chapterIamge", 0));
		}

		controller.pause().resume().pause().stop().destroy();
	}
}
