/*
 * Reaches the topic screen as a user does, by starting MainActivity, clicking a tile and building
 * ExplainationActivity from the intent it started. The tests check the title, the banner and the
 * centring of its ad, and that the list matches the topic's table row for row. They also check
 * that an emptied table gives a toast and no adapter, and that up finishes the screen, showing an
 * interstitial only once one has loaded.
 */
package com.wellatix.common.english.mistakes;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.k0.b_2;
import com.wellatix.common.english.mistakes.database.EnglishDatabase;
import com.wellatix.common.english.mistakes.model.Example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExplainationActivityTest
{
	/** Starts the app and taps the topic's tile on the home screen. */
	private static ActivityController<ExplainationActivity> openTopic(int tile)
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(tile).performClick();
		// Building from the recorded intent gives the screen the same extras the tile put in,
		// including its table.
		return Robolectric.buildActivity(ExplainationActivity.class, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void topicScreenListsEveryRowOfItsTable()
	{
		ExplainationActivity activity = openTopic(R.id.relativeGeneral).setup().get();
		assertEquals("GENERAL", activity.getSupportActionBar().getTitle());
		b_2 banner = (b_2)activity.<LinearLayout>findViewById(R.id.l_ad).getChildAt(0);
		assertEquals(activity.getString(R.string.admob_banner), banner.getAdUnitId());
		View ad = banner.getChildAt(0);
		// At density 2 this expects 100 px. The 0.5 delta allows for the scaled height being
		// rounded to whole pixels.
		assertEquals(50 * activity.getResources().getDisplayMetrics().density, banner.getHeight(), 0.5);
		// The ad must be centred: with a 720 px banner and a 640 px ad its left edge is (720 −
		// 640) / 2 = 40, and integer division rounds an odd gap down.
		assertEquals((banner.getWidth() - ad.getWidth()) / 2, ad.getLeft());

		// The expected rows come from the same database file the screen reads, opened separately,
		// rather than from a fixed list.
		EnglishDatabase database = new EnglishDatabase(activity);
		database.openDatabase();
		List<Example> rows = database.getAllEntries("general");
		ListView list = activity.findViewById(R.id.listview);
		assertEquals(rows.size(), list.getCount());
		for (int i = 0; i < rows.size(); i++)
		{
			// With a null convertView each call inflates a fresh row, so every position is
			// checked, not only the rows laid out on screen.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows.get(i).getWrong(), row.<TextView>findViewById(R.id.wrong).getText().toString());
			assertEquals(rows.get(i).getRight(), row.<TextView>findViewById(R.id.right).getText().toString());
		}
	}

	@Test
	public void anEmptiedTableIsKeptOnTheNextStartAndShowsRecordNotFound()
	{
		// After setup the database file has been copied, so the table can be emptied here.
		// prepareDatabase keeps an existing file, so the second start inside openTopic still sees
		// the empty table.
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		SQLiteDatabase file = SQLiteDatabase.openDatabase(first.getDatabasePath("english.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		file.delete("vowels", null, null);
		file.close();

		ExplainationActivity activity = openTopic(R.id.relativeVowel).setup().get();
		assertEquals("Record not found!", ShadowToast.getTextOfLatestToast());
		// With no rows, the list must get no adapter at all, not an empty one.
		assertNull(activity.<ListView>findViewById(R.id.listview).getAdapter());
	}

	@Test
	public void upClosesTheScreenAndShowsTheInterstitialOnceLoaded()
	{
		// Before the main thread has run the load's answer, there is no interstitial yet.
		ExplainationActivity activity = openTopic(R.id.relativeWriting).create().get();
		// The count is compared against its value before the press, because the tile click in
		// openTopic may already have shown one.
		long shown = HomeFragmentTest.interstitialsShown();
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(shown, HomeFragmentTest.interstitialsShown());
		assertTrue(activity.isFinishing());

		// This time setup() is used, and the load's answer has run by the time up is pressed, so
		// the count grows by exactly one.
		activity = openTopic(R.id.relativeWriting).setup().get();
		shown = HomeFragmentTest.interstitialsShown();
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(shown + 1, HomeFragmentTest.interstitialsShown());
		assertTrue(activity.isFinishing());
	}
}
