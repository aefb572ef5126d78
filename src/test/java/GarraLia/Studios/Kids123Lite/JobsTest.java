/*
 * Drives the whole app through GameHost, one job per test: each test starts the activity and taps
 * screen points, which on this surface are also game points. It then waits for the game's state or
 * for frames, and checks game fields (read by reflection where private) and which raw clips the
 * game's SoundPool shadow saw played. The drawing thread runs the game on its own, so checks that
 * need an update wait first with WaitFor, WaitForState or Frames. Checks made straight after a tap
 * expect the Panel to handle it inside onTouchEvent, which Tap calls on the test thread.
 */
package GarraLia.Studios.Kids123Lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import GarraLia.Studios.Kids123Lite.Kids123Game.GameState;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One test a job, through the running app on an 800x480 landscape surface, where screen and game
 * coordinates are the same.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
	/**
	 * Set by every test that goes through GameHost; BackDuringTheSplashIsIgnored builds its
	 * activity directly and leaves it null.
	 */
	private GameHost host;

	@After
	public void StopDrawing()
	{
		// The null check covers that splash test, whose surface is never created, so it has no
		// drawing thread to stop.
		if (host != null)
		{
			// Close sends surfaceDestroyed to each callback so the drawing thread stops and is
			// joined before the next test starts.
			host.Close();
		}
	}

	@Test
	public void StartShowsSplashWhileSoundsLoadThenMenu()
	{
		// Built with new GameHost rather than StartToMenu so the banner can be checked before the
		// splash has ended.
		host = new GameHost();
		// The banner shows over the splash until the UI thread runs the game's post to hide it.
		assertEquals(View.VISIBLE, host.activity.findViewById(1).getVisibility());

		// The longer ten second limit leaves room for LoadingThread to load the sounds while the
		// splash is up.
		host.WaitFor(() -> host.Game().state == GameState.MainMenu, 10000);
		LoadingThread loader = (LoadingThread)GameHost.Field(host.Game(), "loadingThread");
		// The keeper must hold 57 entries; adding or dropping a sound in LoadingThread changes
		// this count.
		assertEquals(57, loader.GetSoundKeeper().size());
		// WaitFor idles the main looper once more after its condition holds, which runs the post
		// that hides the banner.
		assertEquals(View.INVISIBLE, host.activity.findViewById(1).getVisibility());
		// Two frames make sure the menu has been drawn into holder.screen after the state change
		// before a pixel is read.
		host.Frames(2);
		// The menu's Count button, a blue placeholder, is drawn in the top left corner.
		assertEquals(0xFF1565C0, host.holder.screen.getPixel(50, 25));
	}

	@Test
	public void CountingSpeaksOneThenEachTapCountsUp()
	{
		host = GameHost.StartToMenu();
		// The first tap opens counting mode and the second chooses how far to count, after which
		// Counting starts by saying b01, one in the starting voice.
		host.Tap(50, 50);
		host.WaitForState(GameState.CountingMode);
		host.Tap(100, 100);
		host.WaitForState(GameState.Counting);
		assertTrue(host.Sounds().wasResourcePlayed(R.raw.b01));

		// The count moves from 1 to 2 and is checked at once, with no wait, together with clip
		// b02.
		host.Tap(400, 240);
		assertEquals(2, host.Game().countingGame.currentNumber);
		assertTrue(host.Sounds().wasResourcePlayed(R.raw.b02));
	}

	@Test
	public void FingersShowsAndSpeaksTheNextNumber()
	{
		host = GameHost.StartToMenu();
		host.Tap(400, 50);
		host.WaitForState(GameState.Fingers);
		// Fingers ignores taps until 500 ms have passed (RulesTest checks this half second), so
		// the test polls delayTimer before tapping.
		host.WaitFor(() -> host.Game().countingWithFingersGame.delayTimer >= 500, 2000);

		host.Tap(400, 240);
		assertEquals(1, host.Game().countingWithFingersGame.currentNumber);
		assertTrue(host.Sounds().wasResourcePlayed(R.raw.b01));
	}

	@Test
	public void TracingOneAlongItsDotsSpeaksItThenATouchGoesOnToTwo()
	{
		host = GameHost.StartToMenu();
		host.Tap(700, 50);
		host.WaitForState(GameState.Trace);
		// The first letter, whose completion must play b01.
		TraceLetter one = host.Game().traceGame.traceLetters.get(0);

		Dot first = one.segments.get(0).dots.get(0);
		// The trace begins with a down on the first dot, then moves through every dot of every
		// segment in order.
		host.Touch(MotionEvent.ACTION_DOWN, first.x, first.y);
		for (SegmentsOfDots segment : one.segments)
		{
			for (Dot dot : segment.dots)
			{
				host.Touch(MotionEvent.ACTION_MOVE, dot.x, dot.y);
				// Two frames after each move let the game update between moves, as it would
				// between a real finger's events.
				host.Frames(2);
			}
		}
		// The up point lies at the lower edge, away from the dots; completion is polled because
		// the drawing thread is still running the game.
		host.Touch(MotionEvent.ACTION_UP, 600, 455);
		host.WaitFor(() -> one.letterTraceCompleted, 2000);
		host.Frames(2);
		assertTrue(host.Sounds().wasResourcePlayed(R.raw.b01));

		// After completion, one tap moves on: the next letter is "2" and the private index
		// currentTraceNumber becomes 1.
		host.Tap(400, 240);
		assertEquals("2", host.Game().traceGame.traceLetters.get(1).textLetter);
		assertEquals(1, GameHost.Field(host.Game().traceGame, "currentTraceNumber"));
	}

	@Test
	public void MatchingEveryPairWinsAndDealsANewBoard()
	{
		host = GameHost.StartToMenu();
		// Cards pair ID n with ID n + 10, so tapping both cards of each of the ten numbers matches
		// them; each match is followed by a tap in the bottom right corner before the next pair.
		host.Tap(80, 250);
		host.WaitForState(GameState.Match);
		Match123 match = host.Game().matchGame;

		for (int number = 0; number < 10; number++)
		{
			TapCard(match.cards, number);
			// The first card of each pair plays the click clip.
			assertTrue(host.Sounds().wasResourcePlayed(R.raw.click));
			TapCard(match.cards, number + 10);
			assertEquals(Match123.MatchMode.MatchAnimation, match.mode);
			host.Tap(790, 475);
		}
		// After the tenth pair and its corner tap the game is won; one more tap deals 20 fresh
		// cards with none matched.
		assertEquals(Match123.MatchMode.PlayerWon, match.mode);

		host.Tap(790, 475);
		assertEquals(Match123.MatchMode.Normal, match.mode);
		assertEquals(20, match.cards.size());
		assertFalse(match.cards.get(0).IsMatched());
	}

	/**
	 * Taps the centre of the card with this ID; an ID not on the board is skipped without failing,
	 * unlike CardWithID in RulesTest.
	 */
	private void TapCard(ArrayList<Card123> cards, int cardID)
	{
		for (Card123 card : cards)
		{
			if (card.GetCardID() == cardID)
			{
				host.Tap(card.GetRect().centerX(), card.GetRect().centerY());
				return;
			}
		}
	}

	@Test
	public void OrderStopsAtEachMissingNumberUntilAllAreFilledThenStartsAgain()
	{
		host = GameHost.StartToMenu();
		// The row shown on entry is kept so the loop can tell when a new row replaces it.
		host.Tap(690, 200);
		host.WaitForState(GameState.Order);
		OrderGame order = host.Game().orderGame;
		ArrayList<OrderNumber> firstRow = order.numbers;

		int filled = 0;
		while (order.numbers == firstRow && filled < 7)
		{
			// Each gap waits for Normal mode, since the row may still be sliding between gaps.
			host.WaitFor(() -> order.mode == OrderGame.OrderMode.Normal, 10000);
			int missing = (Integer)GameHost.Field(order, "currentNumber");
			assertTrue(order.numbers.get(missing).IsMissing());
			for (int slot = 0; slot < 3; slot++)
			{
				// numbersForGuessing holds three choices per position, so a gap at position 4 has
				// its choices at indexes 12, 13 and 14; only the one whose ID equals the position
				// is tapped.
				OrderNumber choice = order.numbersForGuessing.get(missing * 3 + slot);
				if (choice.GetID() == missing)
				{
					// Choice rects are in row coordinates, so the tap x is the centre shifted by
					// minus offsetX.
					host.Tap(choice.GetRect().centerX() - order.offsetX, choice.GetRect().centerY());
				}
			}
			assertFalse(order.numbers.get(missing).IsMissing());
			// Clips are one-based: a gap at position 0 must play b01.
			assertTrue(host.Sounds().wasResourcePlayed(GameHost.Clip('b', missing + 1)));
			filled++;
		}
		assertEquals(7, filled);
		// After the seventh fill a new row arrives within 15 s and is sliding in.
		host.WaitFor(() -> order.numbers != firstRow, 15000);
		assertEquals(OrderGame.OrderMode.Sliding, order.mode);
	}

	@Test
	public void CountingThingsCountsThePicturesAloudAfterTheRightChoice()
	{
		host = GameHost.StartToMenu();
		host.Tap(400, 250);
		host.WaitForState(GameState.LetsCount);
		LetsCountThings things = host.Game().letsCountThingsGame;
		// currentNumber + 1 pictures are shown, so counting them aloud must play b01 up to that
		// count.
		int pictures = things.currentNumber + 1;

		int correctSlot = (Integer)GameHost.Field(things, "correctSlot");
		// The three answer slots are centred at x = 133 + 267 * slot, that is 133, 400 and 667, at
		// y 400.
		host.Tap(133 + 267 * correctSlot, 400);
		// waitForClick turns true once the counting aloud is over; 15 s leaves time for one clip
		// per picture.
		host.WaitFor(() -> (Boolean)GameHost.Field(things, "waitForClick"), 15000);
		for (int number = 0; number < pictures; number++)
		{
			assertTrue(host.Sounds().wasResourcePlayed(GameHost.Clip('b', number + 1)));
		}

		// The tap must clear waitForClick and currentlyCounting at once.
		host.Tap(400, 100);
		assertFalse((Boolean)GameHost.Field(things, "waitForClick"));
		assertFalse(things.currentlyCounting);
	}

	@Test
	public void SettingsSwitchesTheVoiceOfGamesStartedLater()
	{
		host = GameHost.StartToMenu();
		host.Tap(400, 250);
		host.WaitForState(GameState.LetsCount);
		// Back leaves the game for the menu, from which Settings is opened.
		host.activity.onBackPressed();

		host.Tap(745, 440);
		host.WaitForState(GameState.Settings);
		// The tap at (400,200) selects Randy, whose clips start with r; the tap at (50,400)
		// returns to the menu.
		host.Tap(400, 200);
		assertEquals(Kids123Game.PersonVoiceID.Randy, host.Game().currentVoice);
		host.Tap(50, 400);
		host.WaitForState(GameState.MainMenu);

		host.Tap(400, 250);
		host.WaitForState(GameState.LetsCount);
		int correctSlot = (Integer)GameHost.Field(host.Game().letsCountThingsGame, "correctSlot");
		host.Tap(133 + 267 * correctSlot, 400);
		// Three frames give the new round its first update, whose first clip must be r01 while b01
		// was never played.
		host.Frames(3);
		assertTrue(host.Sounds().wasResourcePlayed(R.raw.r01));
		assertFalse(host.Sounds().wasResourcePlayed(R.raw.b01));
	}

	@Test
	public void AboutUsReturnsToTheMenuFromTheExitCorner()
	{
		host = GameHost.StartToMenu();
		host.Tap(400, 400);
		host.WaitForState(GameState.AboutUs);
		host.Tap(50, 400);
		host.WaitForState(GameState.MainMenu);
	}

	@Test
	public void AbcAndStudioButtonsOpenTheStore()
	{
		host = GameHost.StartToMenu();
		host.Tap(580, 420);
		// getNextStartedActivity removes the intent it returns, so each button's intent is read on
		// its own.
		Intent abc = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, abc.getAction());
		assertEquals("market://details?id=GarraLia.Studios.Kids.ABCLite", abc.getDataString());

		host.Tap(225, 430);
		Intent studio = shadowOf(host.activity).getNextStartedActivity();
		// Only the scheme and host of the studio search URI are checked, not its query.
		assertEquals("market", studio.getData().getScheme());
		assertEquals("search", studio.getData().getHost());
	}

	@Test
	public void ExitButtonFinishesTheActivity()
	{
		host = GameHost.StartToMenu();
		host.Tap(50, 400);
		// Finishing is polled rather than asserted at once.
		host.WaitFor(() -> host.activity.isFinishing(), 5000);
	}

	@Test
	public void BackLeavesAGameForTheMenuAndExitsFromTheMenu()
	{
		host = GameHost.StartToMenu();
		host.Tap(400, 50);
		host.WaitForState(GameState.Fingers);
		host.activity.onBackPressed();
		// From a game, back returns to the menu at once and leaves the activity open; a second
		// back from the menu finishes it.
		assertEquals(GameState.MainMenu, host.Game().state);
		assertFalse(host.activity.isFinishing());

		host.activity.onBackPressed();
		host.WaitFor(() -> host.activity.isFinishing(), 5000);
	}

	@Test
	public void PausingStopsTheFramesUntilResumed() throws InterruptedException
	{
		host = GameHost.StartToMenu();
		// The 100 ms sleep lets any frame already under way be posted before counting; the count
		// must then hold for 200 ms.
		host.panel.PauseThread();
		Thread.sleep(100);
		int frames = host.holder.framesPosted;
		Thread.sleep(200);
		assertEquals(frames, host.holder.framesPosted);

		host.panel.ResumeThread();
		host.Frames(2);
	}

	@Test
	public void BackDuringTheSplashIsIgnored()
	{
		// This activity's surface is never created, so the game stays in Splash; back must not
		// move it on and CheckForExit must report false.
		Kids123LiteActivity activity = Robolectric.buildActivity(Kids123LiteActivity.class).setup().get();
		activity.onBackPressed();
		Kids123Game game = (Kids123Game)GameHost.Field(activity._Panel, "game");
		assertEquals(GameState.Splash, game.state);
		assertFalse(game.CheckForExit());
	}

	@Test
	public void AdBreakShowsTheBannerForFifteenSecondsThenReturns()
	{
		host = GameHost.StartToMenu();
		host.Tap(50, 50);
		host.WaitForState(GameState.CountingMode);
		// Setting the private appAdTimer to 300000 ms, five minutes, sends the game into AdWait
		// without waiting that long.
		GameHost.SetField(host.Game(), "appAdTimer", 5 * 60 * 1000L);
		host.WaitForState(GameState.AdWait);
		host.Frames(2);
		assertEquals(View.VISIBLE, host.activity.findViewById(1).getVisibility());
		// Back is ignored while the ad break lasts.
		host.activity.onBackPressed();
		assertEquals(GameState.AdWait, host.Game().state);

		long start = System.currentTimeMillis();
		// The break must end by itself after more than 14 s and return to CountingMode, the state
		// it interrupted, after which the banner is hidden again.
		host.WaitFor(() -> host.Game().state != GameState.AdWait, 20000);
		assertTrue(System.currentTimeMillis() - start > 14000);
		assertEquals(GameState.CountingMode, host.Game().state);
		host.Frames(2);
		assertEquals(View.INVISIBLE, host.activity.findViewById(1).getVisibility());
	}
}
