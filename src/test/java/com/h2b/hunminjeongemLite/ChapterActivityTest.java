/*
 * Robolectric tests of Chapter_Activity, always opened the way a user would, by tapping its row in
 * MainActivity's list. Before each test, every MediaPlayer is given a fixed length and recorded in
 * players as it is created. A test can then pick out the player its last tap made and advance the
 * main looper past that length to let the clip finish. The click helper idles the looper after
 * each tap, so posted work has run before anything is asserted. The last test sweeps all 22
 * chapters and both talks of each.
 */
package com.h2b.hunminjeongemLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.h2b.hunminjeongemLite.chapters.Chapter01_Talk01_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter01_Talk02_Fragment;
import com.h2b.hunminjeongemLite.chapters.Chapter05_Talk01_Fragment;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class ChapterActivityTest {
	/**
	 * Length every clip reports; idling the looper this long lets a clip complete, so the tests
	 * can check its caption is cleared.
	 */
	private static final int CLIP_MS = 500;
	/**
	 * Every play button a talk layout may hold; a talk leaves those without a line empty and
	 * hidden. Entry names begin with "play", so name.substring(4) gives the line part, e.g.
	 * "play1_2" gives "1_2".
	 */
	private static final int[] PLAY_BUTTONS = {R.id.play1, R.id.play1_2, R.id.play2, R.id.play2_2,
			R.id.play2_3, R.id.play3, R.id.play3_2, R.id.play3_3, R.id.play4, R.id.play4_2, R.id.play5,
			R.id.play6};

	/**
	 * Filled in creation order, so the last entry is the player made by the most recent tap. JUnit
	 * builds a new test instance per test, so the list starts empty each time.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void registerClips() {
		// The host's part: Robolectric plays no audio, so every clip gets a length here.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/** Opens chapter n the way the app does: a tap on its row in MainActivity's list. */
	private static ActivityController<Chapter_Activity> openChapter(int n) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.listView1);
		// Rows are zero-based, so chapter 5 is position 4; the id passed is the same number.
		list.performItemClick(null, n - 1, n - 1);
		// Robolectric records the started intent rather than launching it, so the chapter is built
		// by hand from that intent and gets exactly the extras the list put in.
		Intent intent = shadowOf(main).getNextStartedActivity();
		ActivityController<Chapter_Activity> controller =
				Robolectric.buildActivity(Chapter_Activity.class, intent).setup();
		// Lets work posted to the main looper during setup run before the tests look at the
		// screen.
		idle();
		return controller;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(Chapter_Activity chapter, int id) {
		chapter.findViewById(id).performClick();
		idle();
	}

	private static Fragment talk(Chapter_Activity chapter) {
		// The talk on screen is whichever fragment sits in the fragment_ll container; its class
		// tells which chapter and talk it is.
		return chapter.getFragmentManager().findFragmentById(R.id.fragment_ll);
	}

	private static String caption(Chapter_Activity chapter) {
		return ((TextView) chapter.findViewById(R.id.TextView)).getText().toString();
	}

	private MediaPlayer lastPlayer() {
		return players.get(players.size() - 1);
	}

	@Test
	public void openingAChapterShowsItsTitleNumberPictureAndFirstTalk() {
		ActivityController<Chapter_Activity> controller = openChapter(5);
		Chapter_Activity chapter = controller.get();

		assertEquals("Purchasing 1\n(Request)",
				((TextView) chapter.findViewById(R.id.main_title)).getText().toString());
		assertEquals("05", ((TextView) chapter.findViewById(R.id.main_chapter)).getText().toString());
		ImageView image = chapter.findViewById(R.id.main_chapterImage);
		assertEquals(R.drawable.pho_situation_chapter5, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(Chapter05_Talk01_Fragment.class, talk(chapter).getClass());
		assertTrue(chapter.findViewById(R.id.story1).isSelected());
		assertFalse(chapter.findViewById(R.id.story2).isSelected());

		// Drives the activity through pause, resume and teardown; the test fails if any of those
		// callbacks throws.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void talkButtonsStopTheClipSwapTheTalkAndMarkTheSelectedOne() {
		Chapter_Activity chapter = openChapter(1).get();

		click(chapter, R.id.story2);
		assertEquals(Chapter01_Talk02_Fragment.class, talk(chapter).getClass());
		assertTrue(chapter.findViewById(R.id.story2).isSelected());
		assertFalse(chapter.findViewById(R.id.story1).isSelected());

		click(chapter, R.id.play1);
		MediaPlayer playing = lastPlayer();
		assertTrue(playing.isPlaying());
		click(chapter, R.id.story1);
		// State.END means the old player was released, not merely paused, before the other talk
		// was shown.
		assertEquals(State.END, shadowOf(playing).getState());
		assertEquals(Chapter01_Talk01_Fragment.class, talk(chapter).getClass());
		assertTrue(chapter.findViewById(R.id.story1).isSelected());
		assertFalse(chapter.findViewById(R.id.story2).isSelected());

		// Pressing the talk already selected again just shows it anew.
		click(chapter, R.id.story1);
		assertEquals(Chapter01_Talk01_Fragment.class, talk(chapter).getClass());
		assertTrue(chapter.findViewById(R.id.story1).isSelected());
	}

	@Test
	public void playingALineShowsKoreanAndANewTapStopsTheClipBefore() {
		Chapter_Activity chapter = openChapter(1).get();

		click(chapter, R.id.play1);
		MediaPlayer first = lastPlayer();
		assertEquals("안녕하세요?", caption(chapter));
		assertTrue(first.isPlaying());
		assertEquals(R.raw.c1_1_1, shadowOf(first).getSourceResId());

		click(chapter, R.id.play2);
		MediaPlayer second = lastPlayer();
		assertEquals(State.END, shadowOf(first).getState());
		assertEquals("안녕하세요? 저는 영수입니다.", caption(chapter));
		assertTrue(second.isPlaying());

		// Advancing by exactly the clip length brings the shadow player to completion; the
		// activity must then clear the caption and release the player.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CLIP_MS));
		assertEquals("", caption(chapter));
		assertEquals(State.END, shadowOf(second).getState());
	}

	@Test
	public void backButtonAndSystemBackStopTheClipAndCloseTheChapter() {
		Chapter_Activity chapter = openChapter(1).get();
		click(chapter, R.id.play1);
		MediaPlayer playing = lastPlayer();
		click(chapter, R.id.back);
		assertEquals(State.END, shadowOf(playing).getState());
		assertTrue(chapter.isFinishing());

		chapter = openChapter(2).get();
		click(chapter, R.id.play1);
		playing = lastPlayer();
		chapter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		chapter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(State.END, shadowOf(playing).getState());
		assertTrue(chapter.isFinishing());

		// With nothing playing, back still just closes the chapter.
		chapter = openChapter(3).get();
		chapter.onBackPressed();
		assertTrue(chapter.isFinishing());
	}

	@Test
	public void everyShownLineOfAll44DialoguesPlaysItsOwnClip() throws Exception {
		for (int n = 1; n <= 22; n++) {
			Chapter_Activity chapter = openChapter(n).get();
			for (int talkButton : new int[] {R.id.story1, R.id.story2}) {
				click(chapter, talkButton);
				// Maps the talk button to 1 or 2 for the clip name and the failure messages.
				int t = talkButton == R.id.story1 ? 1 : 2;
				String where = "chapter " + n + " talk " + t + " ";
				int shown = 0;
				for (int id : PLAY_BUTTONS) {
					Button button = chapter.findViewById(id);
					String name = chapter.getResources().getResourceEntryName(id);
					// A button has a line when its text is non-empty; the assert below requires
					// such buttons to be visible and empty ones hidden.
					boolean hasLine = button.getText().length() > 0;
					assertEquals(where + name + " shown iff it has a line", hasLine, button.isShown());
					if (!hasLine) {
						continue;
					}
					shown++;
					button.performClick();
					MediaPlayer player = lastPlayer();
					assertTrue(where + name + " plays", player.isPlaying());
					assertFalse(where + name + " caption", caption(chapter).isEmpty());

					int clip = shadowOf(player).getSourceResId();
					String clipName = chapter.getResources().getResourceEntryName(clip);
					// Expected clip name: for chapter 3, talk 2 and play1_2 this is "c3_2_1_2". A
					// trailing "_1" is also accepted, so "c3_2_1_2_1" passes too.
					String own = "c" + n + "_" + t + "_" + name.substring(4);
					assertTrue(where + name + " plays " + clipName,
							clipName.equals(own) || clipName.equals(own + "_1"));
					try (InputStream in = chapter.getResources().openRawResource(clip)) {
						// Reads the first four bytes of the raw resource, so every clip must be a
						// RIFF container and not just any file under that name.
						assertEquals(where + clipName, "RIFF", new String(in.readNBytes(4), "US-ASCII"));
					}

					// Each clip is run to its end before the next tap, so every line's caption
					// clearing is checked on its own.
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CLIP_MS));
					assertEquals(where + name + " caption cleared", "", caption(chapter));
				}
				// A talk with fewer than three visible lines fails.
				assertTrue(where + "lines", shown >= 3);
			}
		}
	}
}
