/*
 * Checks the home screen's banner and random pair, the random button cycling through the topic
 * tables, and each tile opening its topic. Interstitials are counted from the "Ads" log tag, where
 * each show writes one line. shows() matches the displayed pair against every row of a topic's
 * table, read afresh from the database.
 */
package com.wellatix.common.english.mistakes;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.k0.b_2;
import com.wellatix.common.english.mistakes.database.EnglishDatabase;
import com.wellatix.common.english.mistakes.model.Example;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest
{
	private MainActivity activity;

	@Before
	public void start()
	{
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling runs work posted to the main thread during setup, such as the interstitial load's
		// answer, before any test clicks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Whether the pair on the home screen is a row of that topic's table. */
	private boolean shows(String topic)
	{
		// Each call opens its own connection. The pair counts only if one row matches both texts
		// exactly.
		EnglishDatabase database = new EnglishDatabase(activity);
		database.openDatabase();
		String wrong = activity.<TextView>findViewById(R.id.textView_random_wrong).getText().toString();
		String right = activity.<TextView>findViewById(R.id.textView_random_right).getText().toString();
		for (Example example : database.getAllEntries(topic))
			if (example.getWrong().equals(wrong) && example.getRight().equals(right))
				return true;
		return false;
	}

	static long interstitialsShown()
	{
		// Each InterstitialAd.show logs one "Interstitial shown over ..." line under this tag, so
		// the count is the number of shows logged so far in this test.
		return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("Interstitial shown")).count();
	}

	@Test
	public void homeShowsTheBannerAndAPairFromArticles()
	{
		b_2 banner = (b_2)activity.<LinearLayout>findViewById(R.id.l_ad).getChildAt(0);
		assertEquals(activity.getString(R.string.admob_banner), banner.getAdUnitId());
		assertEquals("Ad", ((TextView)banner.getChildAt(0)).getText());
		assertTrue(shows("articles"));
	}

	@Test
	public void randomImageStepsThroughTheTopicsAndShowsTheInterstitialAfterARound()
	{
		// AsyncTask work runs inline on the calling thread, so one idle after a click is enough
		// for the new pair to be on screen.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Each click moves to the next table in this order, and the seventh wraps from writing
		// back to articles.
		String[] topics = {"articles", "general", "interview", "meetings", "vowels", "writing", "articles"};
		for (int i = 0; i < topics.length; i++)
		{
			activity.findViewById(R.id.imageRandom).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// After the sixth click (i = 5, writing) the expected count is 5 + 1 + 1 = 7, and
			// after the seventh it is 8.
			assertTrue(topics[i], shows(topics[i]));
			// One for the click, and one more when the round ends after writing.
			assertEquals(i + 1 + (i >= 5 ? 1 : 0), interstitialsShown());
		}
	}

	@Test
	public void eachTopicTileOpensItsTableAndShowsTheInterstitial()
	{
		int[] tiles = {R.id.relativeArticle, R.id.relativeGeneral, R.id.relativeInterview, R.id.relativeMeting, R.id.relativeVowel, R.id.relativeWriting};
		String[] tables = {"articles", "general", "interview", "meetings", "vowels", "writing"};
		for (int i = 0; i < tiles.length; i++)
		{
			activity.findViewById(tiles[i]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(ExplainationActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(tables[i], intent.getStringExtra("TABLE"));
			// All tiles are clicked in the same activity, so each one must add exactly one show.
			assertEquals(i + 1, interstitialsShown());
		}
	}
}
