/*
 * Checks single game rules by building the game classes directly, with no activity, Panel or
 * drawing thread, and calling Update and the touch methods by hand so that time advances by exact
 * milliseconds. LoadSounds runs before each test and gives every game the same fresh SoundPool and
 * the sound keeper that LoadingThread filled. played, the pool's shadow, records which raw clips
 * the rules made play. Private fields are read with GameHost's reflection helper, and tap points
 * are worked out as in JobsTest.
 */
package GarraLia.Studios.Kids123Lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The rules the jobs rest on, through the games' own classes with the sounds that LoadingThread
 * loads.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	private Context context;
	private SoundPool soundPool;
	private ShadowSoundPool played;
	private ArrayList<SoundStringToID> soundKeeper;

	@Before
	public void LoadSounds()
	{
		context = RuntimeEnvironment.getApplication();
		// The pool is built with three streams and the music stream.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		played = shadowOf(soundPool);
		LoadingThread loader = new LoadingThread(soundPool, context, context.getAssets());
		// run is called directly on the test thread, not started as a thread, so loading is over
		// before any test body begins.
		loader.run();
		soundKeeper = loader.GetSoundKeeper();
	}

	@Test
	public void EveryNameInRResolvesToItsOwnResource() throws IllegalAccessException
	{
		Resources resources = context.getResources();
		// Every public int in each nested class of R, such as R.raw, must map back to an entry of
		// the same name; GameHost.Clip looks clips up by name, so names and ids have to agree.
		for (Class<?> type : R.class.getDeclaredClasses())
		{
			for (Field field : type.getFields())
			{
				assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
			}
		}
	}

	@Test
	public void CountingSaysTheTensThenTheUnitsAndWrapsPastTheMaximum()
	{
		Counting counting = new Counting(soundPool, soundKeeper, 100);
		// At 22 a touch makes 23 and says the tens clip b20 at once; the units clip b03 comes only
		// after 550 ms of updates, so 549 is not enough but 549 + 1 is.
		counting.currentNumber = 22;
		counting.updateTouchUp(0, 0);
		assertEquals(23, counting.currentNumber);
		assertTrue(played.wasResourcePlayed(R.raw.b20));
		counting.Update(549);
		assertFalse(played.wasResourcePlayed(R.raw.b03));
		// A touch while the units clip is still pending does not count up, so the number stays 23.
		counting.updateTouchUp(0, 0);
		assertEquals(23, counting.currentNumber);
		counting.Update(1);
		assertTrue(played.wasResourcePlayed(R.raw.b03));

		// 600 ms lets the pending clip finish; from 100, the maximum passed to the constructor, a
		// touch wraps to 1 and says b01.
		counting.Update(600);
		counting.currentNumber = 100;
		counting.updateTouchUp(0, 0);
		assertEquals(1, counting.currentNumber);
		assertTrue(played.wasResourcePlayed(R.raw.b01));
	}

	@Test
	public void FingersCountOnlyHalfASecondApartAndWrapToNone()
	{
		CountingWithFingers fingers = new CountingWithFingers(soundPool, soundKeeper, context);
		// A tap counts only once 500 ms have passed: at 499 ms nothing happens, at 500 the number
		// goes from 0 to 1, and a second tap straight after is ignored.
		fingers.Update(499);
		fingers.updateTouchUp(0, 0);
		assertEquals(0, fingers.currentNumber);
		fingers.Update(1);
		fingers.updateTouchUp(0, 0);
		assertEquals(1, fingers.currentNumber);
		fingers.updateTouchUp(0, 0);
		assertEquals(1, fingers.currentNumber);

		// After 10 the next tap wraps to 0.
		fingers.currentNumber = 10;
		fingers.Update(500);
		fingers.updateTouchUp(0, 0);
		assertEquals(0, fingers.currentNumber);
	}

	@Test
	public void MatchTurnsANonMatchingPairBack()
	{
		Match123 match = new Match123(soundPool, soundKeeper, context);
		Rect one = CardWithID(match, 0);
		Rect two = CardWithID(match, 1);
		// Cards 0 and 1 are not a pair, so the second touch starts NonMatchAnimation; any touch,
		// here at (0,0), then turns both back, the first card can be picked again and no card
		// stays matched.
		match.UpdateTouchUp(one.centerX(), one.centerY());
		match.UpdateTouchUp(two.centerX(), two.centerY());
		assertEquals(Match123.MatchMode.NonMatchAnimation, match.mode);

		match.UpdateTouchUp(0, 0);
		assertEquals(Match123.MatchMode.Normal, match.mode);
		match.UpdateTouchUp(one.centerX(), one.centerY());
		assertEquals(Match123.MatchMode.FirstCardSelected, match.mode);
		for (Card123 card : match.cards)
		{
			assertFalse(card.IsMatched());
		}
	}

	/**
	 * Returns the rect of the card with this ID, failing the test if none has it.
	 */
	private Rect CardWithID(Match123 match, int cardID)
	{
		for (Card123 card : match.cards)
		{
			if (card.GetCardID() == cardID)
			{
				return card.GetRect();
			}
		}
		throw new AssertionError("no card " + cardID);
	}

	@Test
	public void OrderCrossesOutAWrongChoiceAndKeepsWaiting()
	{
		OrderGame order = new OrderGame(context, soundPool, soundKeeper, Kids123Game.PersonVoiceID.Benji);
		// The row slides in first; 100 ms updates run until it stops sliding.
		while (order.mode == OrderGame.OrderMode.Sliding)
		{
			order.Update(100);
		}
		int missing = (Integer)GameHost.Field(order, "currentNumber");
		int offsetX = order.offsetX;
		// Taps each choice for the gap whose ID differs from the gap's position, and each must get
		// crossOut.
		for (int slot = 0; slot < 3; slot++)
		{
			OrderNumber choice = order.numbersForGuessing.get(missing * 3 + slot);
			if (choice.GetID() != missing)
			{
				order.UpdateTouchUp(choice.GetRect().centerX() - offsetX, choice.GetRect().centerY());
				assertTrue((Boolean)GameHost.Field(choice, "crossOut"));
			}
		}
		// After one more update the mode is still Normal, offsetX has not changed, the gap stays
		// open and its clip was never played.
		order.Update(100);
		assertEquals(OrderGame.OrderMode.Normal, order.mode);
		assertEquals(offsetX, order.offsetX);
		assertTrue(order.numbers.get(missing).IsMissing());
		assertFalse(played.wasResourcePlayed(GameHost.Clip('b', missing + 1)));
	}

	@Test
	public void OrderSlidesBackAtMostFiftyAFrameAndStartsTheNextRoundAtTheLeftEdge()
	{
		OrderGame order = new OrderGame(context, soundPool, soundKeeper, Kids123Game.PersonVoiceID.Benji);
		// Fills each gap with its right choice, updating 100 ms between checks, until Won.
		while (order.mode != OrderGame.OrderMode.Won)
		{
			order.Update(100);
			if (order.mode == OrderGame.OrderMode.Normal)
			{
				int missing = (Integer)GameHost.Field(order, "currentNumber");
				for (int slot = 0; slot < 3; slot++)
				{
					OrderNumber choice = order.numbersForGuessing.get(missing * 3 + slot);
					if (choice.GetID() == missing)
					{
						order.UpdateTouchUp(choice.GetRect().centerX() - order.offsetX, choice.GetRect().centerY());
					}
				}
			}
		}

		// A long frame, as after a pause, moves the row back by no more than 50.
		int offsetX = order.offsetX;
		// The update is given 5000 ms, yet offsetX drops by exactly 50, so the step is capped per
		// frame rather than scaled by the elapsed time.
		order.Update(5000);
		assertEquals(offsetX - 50, order.offsetX);

		ArrayList<OrderNumber> firstRow = order.numbers;
		// Updates continue until a new row replaces the old one; that row starts at offsetX -800,
		// equal to stopRect.left.
		while (order.numbers == firstRow)
		{
			order.Update(5000);
		}
		assertEquals(-800, order.offsetX);
		assertEquals(order.stopRect.left, order.offsetX);
	}

	@Test
	public void TraceIgnoresSwipesOnceTheNumberIsDone()
	{
		TraceLetter one = new TraceGame(soundPool, soundKeeper, false, true).traceLetters.get(0);
		Dot first = one.segments.get(0).dots.get(0);
		// Traces the first letter as JobsTest does, with a 16 ms Update after each dot.
		one.OnTouchDown(first.x, first.y);
		for (SegmentsOfDots segment : one.segments)
		{
			for (Dot dot : segment.dots)
			{
				one.OnTouch(dot.x, dot.y);
				one.Update(16);
			}
		}
		one.OnTouchUp(600, 455);
		assertTrue(one.letterTraceCompleted);

		// Once the letter is done, a new down, move and up adds no segments to traceLine.
		int pieces = one.traceLine.lineSegments.size();
		one.OnTouchDown(300, 300);
		one.OnTouch(350, 300);
		one.OnTouch(400, 300);
		one.OnTouchUp(400, 300);
		assertEquals(pieces, one.traceLine.lineSegments.size());
	}

	@Test
	public void CountingThingsHidesAWrongChoiceAndLetsTheChildTryAgain()
	{
		// The same blank 80x80 bitmap fills all 12 number slots and all 20 picture slots the
		// constructor takes.
		Bitmap picture = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
		Bitmap[] numbers = new Bitmap[12];
		Bitmap[] things = new Bitmap[20];
		Arrays.fill(numbers, picture);
		Arrays.fill(things, picture);
		LetsCountThings game = new LetsCountThings(numbers, things, soundPool, soundKeeper, context, Kids123Game.PersonVoiceID.Benji);

		int correctSlot = (Integer)GameHost.Field(game, "correctSlot");
		// (correctSlot + 1) % 3 always picks another slot, with slot 2 wrapping to 0; the flag for
		// that slot is named one-based, drawNumberRect1 to drawNumberRect3, and must be cleared
		// while counting does not start.
		int wrongSlot = (correctSlot + 1) % 3;
		game.UpdateTouchUp(133 + 267 * wrongSlot, 400);
		assertFalse((Boolean)GameHost.Field(game, "drawNumberRect" + (wrongSlot + 1)));
		assertFalse(game.currentlyCounting);

		// The right slot starts counting, and a single Update(0) already plays b01.
		game.UpdateTouchUp(133 + 267 * correctSlot, 400);
		assertTrue(game.currentlyCounting);
		game.Update(0);
		assertTrue(played.wasResourcePlayed(R.raw.b01));
	}
}
