/*
 * Runs a children's counting app as one state machine on a fixed 800 by 480 virtual screen. The
 * host calls onUpdate and DrawGame each frame and forwards touch and back events. Each of these
 * switches on the shared state field: menu screens are handled here, and play is delegated to
 * whichever mini-game object the main menu created. The splash screen starts a LoadingThread that
 * fills a SoundPool, and the menu appears only once it reports 100 percent, so every mini-game
 * built from the menu gets that pool and the thread's sound keeper. A play timer pauses the game
 * for an ad break every five minutes, then restores the saved state.
 */
package GarraLia.Studios.Kids123Lite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Kids123Game 
{

	/**
	 * Large centred blue text for the splash and counting-range screens; it also fills the loading
	 * progress bar.
	 */
	Paint splashPaint;


	/**
	 * Wall-clock time of the previous onUpdate, first set in the constructor; each frame's elapsed
	 * milliseconds are measured from it.
	 */
	private long lastTime;
	/**
	 * Created on the splash screen, not in the constructor, so it is null until loading starts;
	 * every mini-game is handed this same pool.
	 */
	private SoundPool soundPool;
	/**
	 * Set by the first splash draw; onUpdate waits for it before creating the pool and loader.
	 */
	private boolean okToLoadSound;
	/**
	 * True while the banner is shown during AdWait, so the show-and-load request is posted once
	 * per ad break rather than every frame.
	 */
	private boolean isAdBeingDisplayed;

	GameState state;
	/**
	 * State saved when an ad break starts, restored when it ends.
	 */
	private GameState gameStateFromAD;
	private LoadingThread loadingThread;
	private boolean ExitGame = false;
	private Context gameContext;

	/**
	 * Each fingerDown flag and ID pair records which pointer began the current gesture in that
	 * game, so moves and lifts from other fingers are ignored.
	 */
	private boolean fingerDownForTrace;
	private int fingerDownForTraceID;
	private boolean fingerDownForMatch;
	private int fingerDownForMatchID;
	private boolean fingerDownForOrder;
	private int fingerDownForOrderID;
	private boolean fingerDownForGroups;


	/**
	 * Handed to mini-games as they are entered; the settings and about screens toggle it.
	 */
	PersonVoiceID currentVoice = PersonVoiceID.Benji;


	//main menu buttons
	Rect button_ExitRect 			= new Rect(0,0, 136, 132);
	/**
	 * Destination rectangles in 800 by 480 screen coordinates; all start at the origin and the
	 * constructor moves most into place. Most are twice their source size, so those bitmaps are
	 * drawn scaled 2x, e.g. the 68 by 66 exit image fills 136 by 132.
	 */
	Rect button_AboutUsRect 		= new Rect(0,0, 136, 142);
	Rect button_SettingsRect 		= new Rect(0,0, 90, 81);
	Rect button_MatchRect 			= new Rect(0,0, 172, 164);
	Rect button_TraceRect			= new Rect(0,0, 248, 134);
	Rect button_CountingRect		= new Rect(0,0, 222, 100);
	Rect button_GroupsOfRect		= new Rect(0,0, 232, 144);
	Rect button_WhatNumberRect		= new Rect(0,0, 104, 158);
	Rect button_OrderRect			= new Rect(0,0, 104, 158);
	Rect button_FingersRect			= new Rect(0,0, 236, 156);
	Rect button_ABCRect				= new Rect(0,0, 120, 110);
	Rect button_GarraLiaStudiosRect	= new Rect(0,0, 150, 100);

	//our source size for the above. these never move
	Rect button_ExitRectSrc 			= new Rect(0,0, 68, 66);
	Rect button_AboutUsRectSrc 			= new Rect(0,0, 68, 71);
	Rect button_SettingsRectSrc 		= new Rect(0,0, 90, 81);
	Rect button_MatchRectSrc 			= new Rect(0,0, 86, 82);
	Rect button_TraceRectSrc			= new Rect(0,0, 124, 67);
	Rect button_CountingRectSrc			= new Rect(0,0, 111, 50);
	Rect button_GroupsOfRectSrc			= new Rect(0,0, 116, 72);
	Rect button_WhatNumberRectSrc		= new Rect(0,0, 52, 79);
	Rect button_OrderRectSrc			= new Rect(0,0, 52, 79);
	Rect button_FingersRectSrc			= new Rect(0,0, 118, 78);
	Rect button_ABCRectSrc				= new Rect(0,0, 120, 110);
	Rect button_GarraLiaStudiosRectSrc	= new Rect(0,0, 150, 100);


	Bitmap button_Counting;
	Bitmap button_Fingers;
	Bitmap button_AboutUs;
	Bitmap button_GarraLiaStudios;
	Bitmap button_ABC;
	Bitmap button_Exit;
	Bitmap button_Settings;
	Bitmap button_Match;
	Bitmap button_Trace;
	Bitmap button_GroupsOf;
	Bitmap button_WhatNumber;
	Bitmap button_Order;

	CountingWithFingers countingWithFingersGame;
	LetsCountThings letsCountThingsGame;
	OrderGame orderGame;
	Match123 matchGame;
	TraceGame traceGame;
	Counting countingGame;
	Activity act;
	AdView adView;
	/**
	 * Milliseconds spent in the current ad break; compared with adTimerMax (15 seconds) and zeroed
	 * when the break ends.
	 */
	private long adTimer;
	private long adTimerMax = 15000;
	private long splashTimer;

	private Paint aboutUsPaint;
	/**
	 * Play time since the last ad break, not counting splash or ad time.
	 */
	private long appAdTimer;


	/**
	 * Each value selects one branch in the update, draw, touch and back switches; a value with no
	 * case in a switch does nothing there.
	 */
	public enum GameState
	{
		Splash,
		MainMenu,
		AboutUs,
		Settings,
		Trace,
		AboutToExit,
		OtherGames,
		Counting,
		GroupsOf,
		Fingers,
		WhatNumber,
		Match,
		Order,
		CountingMode,
		FullVersionLocked, 
		AdWait,
		LetsCount, 
	}

	/**
	 * Voice forwarded to the mini-games; the toggle in UpdateTouchUp moves only between two of
	 * these values.
	 */
	public enum PersonVoiceID
	{
		Randy,
		Benji,
		Jenn,
	}



	/**
	 * Builds paints, decodes the menu bitmaps and lays out buttons, but creates no sound or
	 * mini-game; those wait for the splash state in onUpdate.
	 */
	public Kids123Game(Bundle inState, Context aContext, Activity activity)
	{
		gameContext = aContext;
		act = activity;
		state = GameState.Splash;
    	// Kept for the LoadingThread started later from onUpdate; the field is declared near the
    	// end of the class.
    	assetMan = activity.getAssets();

		splashPaint = new Paint();
		splashPaint.setAntiAlias(true);
		splashPaint.setTextSize(50);
		splashPaint.setColor(Color.BLUE);
		splashPaint.setTextAlign(Align.CENTER);

		aboutUsPaint = new Paint();
		aboutUsPaint.setAntiAlias(true);
		aboutUsPaint.setTextSize(25);
		aboutUsPaint.setColor(Color.BLUE);
		aboutUsPaint.setTextAlign(Align.CENTER);

		LoadGraphics(gameContext);

		// Fingers is centred: left = 400 - 236/2 = 282. Trace is flush right: left = 800 - 248 =
		// 552.
		button_FingersRect.offsetTo(400 - (button_FingersRect.width()/2), 0);
		button_TraceRect.offsetTo(800 - button_TraceRect.width(), 0);
		button_MatchRect.offsetTo(0, 165);
		button_OrderRect.offsetTo(650, 155);
		button_GroupsOfRect.offsetTo(300, 175);
		button_WhatNumberRect.offsetTo(640, 150);

		// The bottom row sits on the 480-pixel floor with top = 480 - height, so the exit button
		// spans y 348 to 480.
		button_ExitRect.offsetTo(0, 480 - button_ExitRect.height());
		button_AboutUsRect.offsetTo(330, 480 - button_AboutUsRect.height());
		button_SettingsRect.offsetTo(700, 480 - button_SettingsRect.height());
		button_ABCRect.offsetTo(520, 480 - button_ABCRect.height());
		button_GarraLiaStudiosRect.offsetTo(150, 480 - button_GarraLiaStudiosRect.height());

		// Starting the clock here means the first frame's elapsed time includes any delay before
		// the first onUpdate.
		lastTime = System.currentTimeMillis();

	}

	/**
	 * Decodes every main-menu button synchronously from drawable resources; the constructor calls
	 * it before laying out the rectangles.
	 */
	public void LoadGraphics(Context context)
	{

		button_Counting = BitmapFactory.decodeResource(context.getResources(), R.drawable.button_game);
		button_Fingers = BitmapFactory.decodeResource(context.getResources(), R.drawable.button_fingers);
		button_AboutUs = BitmapFactory.decodeResource(context.getResources(), R.drawable.button_aboutus);
		button_Exit = BitmapFactory.decodeResource(context.getResources(), R.drawable.button_exit);
		button_GroupsOf = BitmapFactory.decodeResource(context.getResources(), R.drawable.button_groupsof);
		button_Trace = BitmapFactory.decodeResource(context.getResources(), R.drawable.button_trace);
		button_Match = BitmapFactory.decodeResource(context.getResources(), R.drawable.button_match);
		button_Order = BitmapFactory.decodeResource(context.getResources(), R.drawable.button_fingers);
		button_Settings = BitmapFactory.decodeResource(context.getResources(), R.drawable.button_settings);
		button_WhatNumber = BitmapFactory.decodeResource(context.getResources(), R.drawable.button_q);
		button_ABC = BitmapFactory.decodeResource(context.getResources(), R.drawable.button_abc);
		button_GarraLiaStudios = BitmapFactory.decodeResource(context.getResources(), R.drawable.cardback);

	}


	/**
	 * Called from the menu only while letsCountThingsGame is null, so these images are decoded
	 * once, on first entry.
	 */
	public void LoadLetsCountThings(Context context)
	{
				
		
			//good time to bring in images and tell the letsCount class
		
			Bitmap[] counting = new Bitmap[12];
			
			// Index 0 holds the first numeral image, so numeral n sits at n - 1 across the twelve
			// slots.
			int idx = 0;
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number01);
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number02);
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number03);
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number04);
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number05);
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number06);
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number07);
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number08);
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number09);
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number10);
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number11);
			counting[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.number12);

			// Entries 10 to 19 repeat the order of entries 0 to 9, using the resources whose names
			// end in 2.
			Bitmap[] things = new Bitmap[20];
			idx = 0;
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.apple);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.banana);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.orange);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.car);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.square);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.star);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.heart);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.circle);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.square);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.diamond);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.apple2);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.banana2);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.orange2);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.car2);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.square2);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.star2);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.heart2);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.circle2);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.square2);
			things[idx++] = BitmapFactory.decodeResource(context.getResources(), R.drawable.diamond2);

			// Needs soundPool and loadingThread from the splash; the voice is handed on again at
			// each entry from the menu.
			letsCountThingsGame = new LetsCountThings(counting, things, soundPool, loadingThread.GetSoundKeeper(), gameContext, currentVoice);
		
	}

	/**
	 * Only the trace, match and order games take press events. Each records the pointer ID before
	 * forwarding; a second finger pressing replaces the tracked ID.
	 */
	public void UpdateTouchDown(int touchX, int touchY, int fingerID)
	{
		switch (state)
		{
			case Trace:
			{
				 
				fingerDownForTrace = true;
				fingerDownForTraceID = fingerID;
				traceGame.UpdateTouchDown(touchX, touchY);
				break;
			}

			case Match:
			{

				fingerDownForMatch = true;
				fingerDownForMatchID = fingerID;
				matchGame.UpdateTouchDown(touchX, touchY);
				break;
			}

			case Order:
			{

				fingerDownForOrder = true;
				fingerDownForOrderID = fingerID;
				orderGame.UpdateTouchDown(touchX, touchY);
				break;
			}
		}

	}

	/**
	 * Forwards drags only from the pointer that started the current gesture; other states and
	 * other fingers are dropped.
	 */
	public void UpdateTouch(int touchX, int touchY, int fingerID)
	{
		switch (state)
		{
			case Trace:
			{
				if (fingerDownForTrace == true && fingerDownForTraceID == fingerID)
				{
					traceGame.UpdateTouch(touchX, touchY);
				}
				break;
			}
			
			case Match:
			{
				if (fingerDownForMatch == true && fingerDownForMatchID == fingerID)
				{
					matchGame.UpdateTouch(touchX, touchY);
				}
				break;
			}

			case Order:
			{
				if (fingerDownForOrder == true && fingerDownForOrderID == fingerID)
				{
					orderGame.UpdateTouch(touchX, touchY);
				}
				break;
			}
		}
	}

	/**
	 * Menus and buttons act on release, not press. In the main menu the else-if chain means the
	 * first rectangle containing the point wins where rectangles overlap.
	 */
	public void UpdateTouchUp(int touchX, int touchY, int fingerID)
	{
		switch (state)
		{

		case MainMenu:
		{
			// This rectangle is never moved, so the counting button stays at the top-left corner;
			// the range is chosen on the next screen.
			if (button_CountingRect.contains(touchX, touchY))
			{
				state = GameState.CountingMode;
			}
			else if (button_FingersRect.contains(touchX, touchY))
			{
				// Recreated on every entry, so this game starts fresh each time, unlike trace,
				// match, order and lets-count, which are kept and reused.
				countingWithFingersGame = new CountingWithFingers(soundPool, loadingThread.GetSoundKeeper(), gameContext);
				countingWithFingersGame.ChangeVoice(currentVoice);
				state = GameState.Fingers;
			}
			else if (button_TraceRect.contains(touchX, touchY))
			{

				// Built once and reused; the voice is refreshed on every entry because settings
				// may have changed it since.
				if (traceGame == null)
				{
					traceGame = new TraceGame(soundPool, loadingThread.GetSoundKeeper(), false, true);
				}
				traceGame.ChangeVoice(currentVoice);
				// Clears any gesture left open when the game was last left, so moves are ignored
				// until a fresh press.
				fingerDownForTrace = false;
				state = GameState.Trace;
			}
			else if (button_MatchRect.contains(touchX, touchY))
			{
				if (matchGame == null)
				{
					matchGame = new Match123(soundPool, loadingThread.GetSoundKeeper(), gameContext);
				}
				fingerDownForMatch = false;
				state = GameState.Match;
			}		
			else if (button_WhatNumberRect.contains(touchX, touchY))
			{
				if (orderGame == null)
				{
					orderGame = new OrderGame(gameContext, soundPool, loadingThread.GetSoundKeeper(), currentVoice);
				}
				orderGame.SetVoice(currentVoice);
				fingerDownForOrder = false;
				state = GameState.Order;
			}	



			else if (button_GroupsOfRect.contains(touchX, touchY))
			{
				if (letsCountThingsGame == null)
				{
					//good time to bring in images and tell the letsCount class
					LoadLetsCountThings(gameContext);
					
				}
				letsCountThingsGame.SetVoice(currentVoice);
				fingerDownForGroups = false;
				state = GameState.LetsCount;
			}	
			else if (button_AboutUsRect.contains(touchX, touchY))
			{
				state = GameState.AboutUs;
			}
			else if (button_SettingsRect.contains(touchX, touchY))
			{
				state = GameState.Settings;
			}

			else if (button_ABCRect.contains(touchX, touchY))
			{
				//launch ABC
				LoadABCGameOnMarket();
			}

			else if (button_GarraLiaStudiosRect.contains(touchX, touchY))
			{
				//show the studio's other games
				LoadGarraLiaStudios();
			}

			else if (button_ExitRect.contains(touchX, touchY))
			{
				// Only raises the flag, which is read through CheckForExit.
				ExitGame = true;
			}
			break;
		}

		// Both screens share this handling, so a tap outside the exit rectangle on either one
		// flips between two voices, and repeated taps alternate.
		case AboutUs:
		case Settings:
		{
			if (button_ExitRect.contains(touchX, touchY))
			{
				state = GameState.MainMenu;
			}
			else
			{
				//change voice if they touch elsewhere
				if (currentVoice == PersonVoiceID.Benji)
				{
					currentVoice =PersonVoiceID.Randy;
				}
				else
				{
					currentVoice = PersonVoiceID.Benji;
				}
			}
			break;
		}

		case Trace:
		{
			if (fingerDownForTrace == true && fingerDownForTraceID == fingerID)
			{
				// The ID is reset to 0 along with the flag; later events count only while the flag
				// is true, so a real pointer with ID 0 is not matched by mistake.
				fingerDownForTrace = false;
				fingerDownForTraceID = 0;
				traceGame.UpdateTouchUp(touchX, touchY);
			}
			break;
		}
		case Counting:
		{
			// countingGame is assigned whenever Counting is entered from the range screen, so it
			// is set here.
			countingGame.updateTouchUp(touchX, touchY);
			break;
		}

		case Fingers:
		{
			countingWithFingersGame.updateTouchUp(touchX, touchY);
			break;
		}

		case Match:
		{
			if (fingerDownForMatch == true && fingerDownForMatchID == fingerID)
			{
				fingerDownForMatch = false;
				fingerDownForMatchID = 0;
				matchGame.UpdateTouchUp(touchX, touchY);
			}
			break;
		}

		case Order:
		{
			if (fingerDownForOrder == true && fingerDownForOrderID == fingerID)
			{
				fingerDownForOrder = false;
				fingerDownForOrderID = 0;
				orderGame.UpdateTouchUp(touchX, touchY);
			}
			break;
		}


		case CountingMode:
		{
			// Four 400 by 240 quadrants match the four labels. Rect.contains excludes right and
			// bottom edges, so x = 400 falls in the right column. Example: a tap at (500, 300)
			// lands in the fourth quadrant and starts counting to 100.
			Rect countChoice1 = new Rect(0, 0, 400, 240);
			Rect countChoice2 = new Rect(400, 0, 800, 240);
			Rect countChoice3 = new Rect(0, 240, 400, 480);
			Rect countChoice4 = new Rect(400, 240, 800, 480);

			
			if (countChoice1.contains(touchX, touchY))
			{
				// Each choice builds a fresh Counting with its upper limit and sets the voice
				// before Start is called.
				countingGame = new Counting(soundPool, loadingThread.GetSoundKeeper(), 10);
				countingGame.ChangeVoice(currentVoice);
				countingGame.Start();
				state = GameState.Counting;
			}
			else if (countChoice2.contains(touchX, touchY))
			{
				countingGame = new Counting(soundPool, loadingThread.GetSoundKeeper(), 25);
				countingGame.ChangeVoice(currentVoice);
				countingGame.Start();
				state = GameState.Counting;
			}
			else if (countChoice3.contains(touchX, touchY))
			{
				countingGame = new Counting(soundPool, loadingThread.GetSoundKeeper(), 50);
				countingGame.ChangeVoice(currentVoice);
				countingGame.Start();
				state = GameState.Counting;
			}
			else if (countChoice4.contains(touchX, touchY))
			{
				countingGame = new Counting(soundPool, loadingThread.GetSoundKeeper(), 100);
				countingGame.ChangeVoice(currentVoice);
				countingGame.Start();
				state = GameState.Counting;
			}
			break;
		}

		case FullVersionLocked:
		{
			// Any tap on this screen returns to the menu.
			state = GameState.MainMenu;
			break;
		}
		case LetsCount:
		{
			letsCountThingsGame.UpdateTouchUp(touchX, touchY);
			
			break;
		}


		}

	}




	/**
	 * Advances one frame: measures elapsed wall-clock time, runs the ad-break timer, then updates
	 * only the object for the current state. Menu-style states have no per-frame work.
	 */
	public void onUpdate()
	{

		final long time = System.currentTimeMillis();
		long elapsedTime = time - lastTime;
		lastTime = time;

		// Once more than 5*60*1000 = 300000 ms of play accrue, the state is saved and AdWait takes
		// over in this same frame, so the switch below already runs the ad branch.
		if (state != GameState.Splash && state != GameState.AdWait)
		{
			appAdTimer += elapsedTime;
			if (appAdTimer > (5*60*1000))
			{
				appAdTimer =0 ;
				gameStateFromAD = state;
				state = GameState.AdWait;
			}
		}
		

		switch (state)
		{
		
			case Splash:
			{
				// Waits for the first splash draw; the null check makes the pool and loader get
				// created once. The pool allows three simultaneous streams.
				if (okToLoadSound && loadingThread == null)
				{
					soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
					loadingThread = new LoadingThread(soundPool, gameContext, assetMan);
					loadingThread.start();
				}
				if (loadingThread != null)
				{
					// At 100 percent the banner is hidden and the menu opens. The view change is
					// posted with runOnUiThread because Android views may only be changed on the
					// UI thread; adView must already have been set through SetAd.
					if (loadingThread.GetProgress()>=100)
					{

						act.runOnUiThread(new Runnable()
							{
								@Override
								public void run() {
									adView.setVisibility(View.INVISIBLE);
								}
							});
						isAdBeingDisplayed = false;
						state = GameState.MainMenu;
					}
				}
			}
			break;

			case Trace:
			{
				traceGame.Update(elapsedTime);
			}
			break;

			case Counting:
			{
				countingGame.Update(elapsedTime);
			}
			break;

			case Fingers:
			{
				countingWithFingersGame.Update(elapsedTime);
			}
			break;

			case Match:
			{
				matchGame.Update(elapsedTime);
			}
			break;

			case Order:
			{
				orderGame.Update(elapsedTime);
			}
			break;
		
			case AdWait:
			{
				//spin till add is over then do something.
				if (isAdBeingDisplayed == false)
				{
				    act.runOnUiThread(new Runnable()
					{
						@Override
						public void run() {
							adView.setVisibility(View.VISIBLE);
							AdRequest r = new AdRequest();
							adView.loadAd(r);
						}
					});
					isAdBeingDisplayed = true;
				}
				
				// The limit is tested before the increment, so the break ends on the first frame
				// after adTimer passes 15000 ms. Restoring the saved state resumes the same
				// mini-game object where it was.
				if (adTimer > adTimerMax)
				{
					act.runOnUiThread(new Runnable()
						{
							@Override
							public void run() {
								adView.setVisibility(View.INVISIBLE);
							}
						});
					isAdBeingDisplayed = false;
					adTimer = 0;
					state = gameStateFromAD;
					break;
				}
				

				adTimer += elapsedTime;
			}
			break;

			case LetsCount:
			{
				letsCountThingsGame.Update(elapsedTime);
			}
			break;

		}

	}

	/**
	 * Draws in fixed 800 by 480 coordinates; nothing here adapts to the canvas size.
	 */
	public void DrawGame(Canvas canvas)
	{
		final float screenWidth = 800;
		final float screenHeight = 480;
		

		switch (state)
		{
			case Splash:
			{
				canvas.drawARGB(255,0,0,0);
				canvas.drawText("Bright Kite Games", 400, 240, splashPaint);
				// Setting this from the draw path lets onUpdate start loading, so the splash text
				// has been drawn at least once before loading begins.
				okToLoadSound = true;
				if (loadingThread != null)
				{
					final float progress = loadingThread.GetProgress();
					canvas.drawText(Integer.toString((int)progress) + "%", screenWidth/2, (screenHeight/2)+45, splashPaint);
					// Bar width is 800 / 100 * progress, so 50 percent fills 400 pixels; it runs
					// from y 305 to 315, under the percentage text at y 285.
					canvas.drawRect(new RectF(0, (screenHeight/2)+65, screenWidth/ 100 * progress, (screenHeight/2) +75), splashPaint);
				}
			}
			break;

			case MainMenu:
			{
				canvas.drawARGB(255,0,0,0);
				// Bitmaps given a source rectangle are scaled into their destination. Settings,
				// studio and ABC buttons are drawn unscaled at their rectangle's top-left, and
				// those rectangles equal their source sizes.
				canvas.drawBitmap(button_Counting, button_CountingRectSrc, button_CountingRect, null);
				canvas.drawBitmap(button_Fingers, button_FingersRectSrc, button_FingersRect, null);
				canvas.drawBitmap(button_Trace, button_TraceRectSrc, button_TraceRect, null);
				canvas.drawBitmap(button_Match, button_MatchRectSrc, button_MatchRect, null);
				canvas.drawBitmap(button_GroupsOf, button_GroupsOfRectSrc, button_GroupsOfRect, null);
				canvas.drawBitmap(button_WhatNumber, button_OrderRectSrc, button_OrderRect, null);
				canvas.drawBitmap(button_AboutUs, button_AboutUsRectSrc, button_AboutUsRect, null);
				canvas.drawBitmap(button_Settings, button_SettingsRect.left, button_SettingsRect.top, null);
				canvas.drawBitmap(button_Exit, button_ExitRectSrc, button_ExitRect, null);
				canvas.drawBitmap(button_GarraLiaStudios, button_GarraLiaStudiosRect.left, button_GarraLiaStudiosRect.top, null);
				canvas.drawBitmap(button_ABC, button_ABCRect.left, button_ABCRect.top, null);
			}
			break;

			case AboutUs:
			{
				canvas.drawColor(Color.BLACK);
				
				
				
				canvas.drawText("We made Kids 123 to compliment our other game, Kids ABC.", 400, 40, aboutUsPaint);
				canvas.drawText("I am a father of 4 and I love teaching my kids.  I let my kids", 400, 80, aboutUsPaint);
				canvas.drawText("play the games I make.  It really shocked me at first", 400, 120, aboutUsPaint);
				canvas.drawText("how much my kids got into playing the ABC game.  I noticed they", 400, 160, aboutUsPaint);
				canvas.drawText("have learned a lot from these games as they get ready for", 400, 200, aboutUsPaint);
				canvas.drawText("school.  Its a good feeling knowing your kids are learning", 400, 240, aboutUsPaint);
				canvas.drawText("and having fun at the same time.", 400, 280, aboutUsPaint);
				

				canvas.drawText("I'll add more updates as I can over time.  Including more mini-games,", 400, 360, aboutUsPaint);
				canvas.drawText("voices, and options.  Please rate this app and leave a comment.", 400, 400, aboutUsPaint);
				canvas.drawText("If you have any questions or feedback please contact us.", 400, 440, aboutUsPaint);
				
				
			}
			break;

			case Settings:
			{
				canvas.drawColor(Color.BLACK);
				// The label follows the voice toggled by taps in UpdateTouchUp.
				if (currentVoice == PersonVoiceID.Benji)
				{
					canvas.drawText("Current Voice: Toby", 200, 140, aboutUsPaint);
				}
				else
				{
					canvas.drawText("Current Voice: Marco", 200, 140, aboutUsPaint);
				}
				canvas.drawText("Change Voice", 350, 240, aboutUsPaint);
				canvas.drawBitmap(button_Exit, button_ExitRectSrc, button_ExitRect, null);
				
				
			}
			break;

			case Trace:
			{
				traceGame.Draw(canvas);
			}
			break;

			case Counting:
			{
				// Null-guarded, unlike the other game branches.
				if (countingGame != null)
				{
					countingGame.Draw(canvas);
				}
			}
			break;
			case Fingers:
			{
				countingWithFingersGame.Draw(canvas);
			}
			break;
			case Match:
			{
				matchGame.Draw(canvas);
			}
			break;
			case Order:
			{
				orderGame.Draw(canvas);
			}
			break;
			case CountingMode:
			{
				canvas.drawARGB(255,0,0,0);
				canvas.drawText("1 to 10", 200, 120, splashPaint);
				canvas.drawText("1 to 25", 600, 120, splashPaint);
				canvas.drawText("1 to 50", 200, 360, splashPaint);
				canvas.drawText("1 to 100", 600, 360, splashPaint);
				
			}
			break;

			case AdWait:
			{
				// spin till ad is over, put text saying ads will go away in xxx seconds
				canvas.drawColor(Color.BLACK);
				canvas.drawText("Please purchase full version", (screenWidth/2), (screenHeight/10)*6, aboutUsPaint);
				// The countdown is 15 minus elapsed seconds, truncated: at adTimer 4200 it shows
				// 10, and it reaches 0 as the 15000 ms limit passes.
				canvas.drawText("to remove ads." + (int)(15 - (adTimer/1000f)), (screenWidth/2), (screenHeight/10)*7, aboutUsPaint);
				
				
			}
			break;

			case LetsCount:
			{
				letsCountThingsGame.Draw(canvas);
			}
			break;
		}
	}
	/**
	 * Set in the constructor from the activity and passed to LoadingThread.
	 */
	private AssetManager assetMan;



	public void LoadABCGameOnMarket()
	{
		// Opens the store listing; where no app can handle the market scheme the tap does nothing.
		Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setData(Uri.parse("market://details?id=GarraLia.Studios.Kids.ABCLite"));
		try
		{
			act.startActivity(myIntent);
		}
		catch (ActivityNotFoundException e)
		{
		}
	}

	/**
	 * Opens a store search for the studio's listings; as with the ABC link, a missing handler is
	 * caught and ignored.
	 */
	public void LoadGarraLiaStudios()
	{
		Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setData(Uri.parse("market://search?q=pub:\"GarraLia Studios\""));
		try
		{
			act.startActivity(myIntent);
		}
		catch (ActivityNotFoundException e)
		{
		}
	}



	public void SetScreenSize(int width, int height)
	{

	}

	/**
	 * States not listed, including Splash and AdWait, ignore back, so an ad break runs until its
	 * timer ends. From the menu, back only raises the exit flag.
	 */
	public void onBackPressed()
	{

		switch (state)
		{
			case MainMenu:
			{
				ExitGame = true;
				break;
			}
			case AboutUs:
			case Settings:
			case Trace:
			case Counting:
			case Fingers:
			case Match:
			case Order:
			case CountingMode:
			case LetsCount:

			{
				state = GameState.MainMenu;
				break;
			}
		}
	}

	/**
	 * Nothing in this class ever clears the flag once it is set.
	 */
	public boolean CheckForExit()
	{
		return ExitGame;
	}

	/**
	 * Must run before the splash finishes, because the splash and ad branches post runnables that
	 * use adView.
	 */
	public void SetAd(AdView ad)
	{
		adView = ad;
	}
}
