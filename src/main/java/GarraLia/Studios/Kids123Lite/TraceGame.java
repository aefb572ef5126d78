/*
 * Runs a number-tracing game for the digits 1 through 10, built from ten prebuilt TraceLetter
 * layouts that are shown one at a time. Touch events and the frame Update are forwarded to the
 * current letter only while the game is in Normal mode. When Update sees the letter completed, it
 * plays that number's sound in the chosen voice. The game then waits for one full press and
 * release before moving to the next letter, wrapping to the first and rebuilding all layouts after
 * the last. Draw clears the canvas and has the current letter paint itself with five prepared
 * paints.
 */
package GarraLia.Studios.Kids123Lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.SoundPool;

import java.util.ArrayList;

public class TraceGame  {

	/**
	 * Pairs of raw resource ID and sound ID, searched by GetSoundIDFromResID to find what
	 * soundPool should play.
	 */
	ArrayList<SoundStringToID> soundKeeper;
	SoundPool soundPool;
	ArrayList<TraceLetter> traceLetters;
	/**
	 * Index into traceLetters; it starts at 0, and index i holds the number i+1 (index 0 is "1").
	 */
	private int currentTraceNumber;
	TraceMode mode= TraceMode.Normal;
	Kids123Game.PersonVoiceID currentVoice= Kids123Game.PersonVoiceID.Benji;
	
	
		/**
		 * Normal forwards input to the letter; NumberDone waits for a new touch down;
		 * WaitForTouchUP advances when that touch is released.
		 */
		private enum TraceMode
		{
			Normal,
			NumberDone,
			WaitForTouchUP
		}
		
	/**
	 * The layouts are built here, so the list exists before any touch, Update or Draw call reads
	 * it.
	 */
	public TraceGame(SoundPool aSoundPool, ArrayList<SoundStringToID> aSoundKeeper,boolean straight1, boolean openFour)
	{
		soundKeeper=aSoundKeeper;
		soundPool=aSoundPool;
		LoadTraceLettersLayouts( straight1, openFour);
	}
	
	public void UpdateTouchDown(int X, int Y)
	{
		switch (mode)
		{
		case Normal:
			// A touch down during NumberDone is not passed to the letter; it only arms the
			// advance, so the next release moves on.
			traceLetters.get(currentTraceNumber).OnTouchDown(X,Y);
			break;
		case NumberDone:
			mode= TraceMode.WaitForTouchUP;
			break;
		}
	}
	
	public void UpdateTouch(int X, int Y)
	{
		// Moves are passed on only in Normal, so dragging after a number is done cannot change the
		// finished letter.
		switch (mode)
		{
		case Normal:
			traceLetters.get(currentTraceNumber).OnTouch(X,Y);
			break;
		}
	}
	public void UpdateTouchUp(int X, int Y)
	{
		// A release that ends the stroke which finished the number arrives in NumberDone and
		// matches no case, so the game waits for a new press and release.
		switch (mode)
		{
		case Normal:
			traceLetters.get(currentTraceNumber).OnTouchUp(X,Y);
			break;
		case WaitForTouchUP:
			currentTraceNumber++;
			// Example: on "10" the index goes from 9 to 10, which equals the list size of 10, so
			// it resets to 0 and the layouts are rebuilt as new TraceLetter objects.
			if (currentTraceNumber>=traceLetters.size())
			{
				currentTraceNumber=0;
				LoadTraceLettersLayouts( true, true);
			}

			mode= TraceMode.Normal;
			break;
		}
	}

	private void LoadTraceLettersLayouts(boolean straight1, boolean openFour)
	{
		// The layout flags are not used; every number gets one fixed layout.
		
		if (traceLetters!=null)
		{
			// A rebuild reuses the existing list after emptying it; only the first call creates
			// it.
			traceLetters.clear();
		} else traceLetters =new ArrayList<TraceLetter>();


		// Each number gets its own TraceLetter, and its segments are added in the order shown.
		TraceLetter tempTraceLetter= new TraceLetter();
		
		// The four segment variables are given new objects before each number's dots are added, so
		// no segment object is shared between numbers.
		SegmentsOfDots tempSegment1= new SegmentsOfDots();
		SegmentsOfDots tempSegment2= new SegmentsOfDots();
		SegmentsOfDots tempSegment3= new SegmentsOfDots();
		SegmentsOfDots tempSegment4= new SegmentsOfDots();

		//Number 1
		tempSegment1.AddDotLine(500, 125, 600, 25,  7);
		tempSegment2.AddDotLine(600, 25, 600, 455,  14);// last int is how many dots, from x1,y1 to x2,y2
		// The second segment starts at (600, 25), where the first one ends.
		tempTraceLetter.AddSegment(tempSegment1);
		tempTraceLetter.AddSegment(tempSegment2);
		tempTraceLetter.AddTextLetter("1");
		traceLetters.add(tempTraceLetter);
		//Number 1
		
		//Number 2
		tempTraceLetter= new TraceLetter();

		tempSegment1= new SegmentsOfDots();
		tempSegment2= new SegmentsOfDots();

		tempSegment1.AddDot(474, 59);
		tempSegment1.AddDot(512, 39);
		tempSegment1.AddDot(556, 28);
		tempSegment1.AddDot(597, 27);
		tempSegment1.AddDot(640, 28);
		tempSegment1.AddDot(680, 41);
		tempSegment1.AddDot(717, 60);
		tempSegment1.AddDot(744, 92);
		tempSegment1.AddDot(756, 128);
		tempSegment1.AddDot(753, 168);
		tempSegment1.AddDot(739, 206);
		tempSegment1.AddDotLine(711, 236, 474, 452,  10);//last int is how many dots
		// This line starts at (474, 452), the end point of the diagonal above, and runs flat to x
		// 780.
		tempSegment2.AddDotLine(474, 452, 780, 452,  10);
		
		tempTraceLetter.AddSegment(tempSegment1);
		tempTraceLetter.AddSegment(tempSegment2);
		tempTraceLetter.AddTextLetter("2");
		traceLetters.add(tempTraceLetter);
		//Number 2
	
		//Number 3
		tempTraceLetter= new TraceLetter();

		tempSegment1= new SegmentsOfDots();
		tempSegment2= new SegmentsOfDots();

		tempSegment1.AddDot(522, 50);
		tempSegment1.AddDot(556, 35);
		tempSegment1.AddDot(597, 27);
		tempSegment1.AddDot(640, 28);
		tempSegment1.AddDot(680, 41);
		tempSegment1.AddDot(717, 60);
		tempSegment1.AddDot(744, 92);
		tempSegment1.AddDot(756, 128);
		tempSegment1.AddDot(747, 169);
		tempSegment1.AddDot(718, 190);
		tempSegment1.AddDot(684, 204);
		tempSegment1.AddDot(649, 213);
		tempSegment1.AddDot(612, 213);
		tempSegment1.AddDot(581, 213);
		
		// The first two dots repeat the last dots of the upper curve, (612, 213) and (649, 213),
		// so the lower curve continues from the middle of the upper one.
		tempSegment2.AddDot(612, 213);
		tempSegment2.AddDot(649, 213);
		tempSegment2.AddDot(681, 224);
		tempSegment2.AddDot(717, 230);
		tempSegment2.AddDot(749, 245);
		tempSegment2.AddDot(775, 269);
		tempSegment2.AddDot(784, 304);
		tempSegment2.AddDot(782, 338);
		tempSegment2.AddDot(773, 373);
		tempSegment2.AddDot(748, 403);
		tempSegment2.AddDot(718, 427);
		tempSegment2.AddDot(684, 441);
		tempSegment2.AddDot(646, 450);
		tempSegment2.AddDot(614, 453);
		tempSegment2.AddDot(576, 450);
		tempSegment2.AddDot(542, 434);
		tempSegment2.AddDot(503, 418);
		
		
		tempTraceLetter.AddSegment(tempSegment1);
		tempTraceLetter.AddSegment(tempSegment2);
		
		tempTraceLetter.AddTextLetter("3");
		traceLetters.add(tempTraceLetter);
		//Number 3
		
		//Number 4
		tempTraceLetter= new TraceLetter();

		tempSegment1= new SegmentsOfDots();
		tempSegment2= new SegmentsOfDots();
		tempSegment3= new SegmentsOfDots();
		
		tempSegment1.AddDotLine(725, 25, 500, 230,  9);
		tempSegment2.AddDotLine(500, 230, 760, 230,  12);
		// The downstroke starts at (725, 25), the same point where the first diagonal starts.
		tempSegment3.AddDotLine(725, 25, 725, 450,  14);
		
		
		tempTraceLetter.AddSegment(tempSegment1);
		tempTraceLetter.AddSegment(tempSegment2);
		tempTraceLetter.AddSegment(tempSegment3);
		
		tempTraceLetter.AddTextLetter("4");
		traceLetters.add(tempTraceLetter);
		
		//Number 4
		
		//Number 5
		tempTraceLetter= new TraceLetter();

		tempSegment1= new SegmentsOfDots();
		tempSegment2= new SegmentsOfDots();
		tempSegment3= new SegmentsOfDots();
		
		tempSegment1.AddDotLine(475, 25, 475, 200,  7);
		tempSegment2.AddDotArc(575.0f, 300.0f, 475.0f, 200.0f, 280.0f,  20);
		tempSegment3.AddDotLine(475, 25, 750, 25,  14);
		
		
		tempTraceLetter.AddSegment(tempSegment1);
		tempTraceLetter.AddSegment(tempSegment2);
		tempTraceLetter.AddSegment(tempSegment3);
		
		tempTraceLetter.AddTextLetter("5");
		traceLetters.add(tempTraceLetter);
		//Number 5
		
		//Number 6
		tempTraceLetter= new TraceLetter();

		tempSegment1= new SegmentsOfDots();
		
		// Both arcs are added to one segment, so the 6 is traced as a single stroke of 12 plus 20
		// dots.
		tempSegment1.AddDotArc(672.0f, 250.0f, 691.0f, 28.0f, -98.0f,  12);
		tempSegment1.AddDotArc(562.0f, 313.0f, 449.0f, 253.0f, -366.0f,  20);
		
		
		tempTraceLetter.AddSegment(tempSegment1);
		
		tempTraceLetter.AddTextLetter("6");
		traceLetters.add(tempTraceLetter);
		
		//Number 6
		
		//***Number 7****
		tempTraceLetter= new TraceLetter();

		tempSegment1= new SegmentsOfDots();
		tempSegment2= new SegmentsOfDots();
		
		
		tempSegment1.AddDotLine(450, 25, 750, 25, 10);
		tempSegment2.AddDotLine(750, 25, 520, 450, 15);
		
		
		
		tempTraceLetter.AddSegment(tempSegment1);
		tempTraceLetter.AddSegment(tempSegment2);
		
		tempTraceLetter.AddTextLetter("7");
		traceLetters.add(tempTraceLetter);
		
		//***Number 7****
		
		//Number 8
		tempTraceLetter= new TraceLetter();

		tempSegment1= new SegmentsOfDots();
		
		// All three arcs are added to the same segment, giving one stroke of 10 + 20 + 11 = 41
		// dots.
		tempSegment1.AddDotArc(600.0f, 120.0f, 600.0f, 30.0f, -175.0f,  10);
		tempSegment1.AddDotArc(600.0f, 330.0f, 600.0f, 210.0f, 360.0f,  20);
		tempSegment1.AddDotArc(600.0f, 120.0f, 627.0f, 205.0f, -180.0f,  11);
		
		
		tempTraceLetter.AddSegment(tempSegment1);
		
		tempTraceLetter.AddTextLetter("8");
		traceLetters.add(tempTraceLetter);
		
		//Number 8
		
		//Number 9
		tempTraceLetter= new TraceLetter();

		tempSegment1= new SegmentsOfDots();
		
		tempSegment1.AddDotArc(638.0f, 167.0f, 751.0f, 227.0f, 353.0f,  20);
		// The tail uses the reverse arc call after the loop, and both are kept in one segment.
		tempSegment1.AddDotArcReverse(548.0f, 230.0f, 529.0f, 452.0f, -92.0f,  12);
		
		
		tempTraceLetter.AddSegment(tempSegment1);
		
		tempTraceLetter.AddTextLetter("9");
		traceLetters.add(tempTraceLetter);
		
		//Number 9
		
		//Number 10
		tempTraceLetter= new TraceLetter();

		tempSegment1= new SegmentsOfDots();
		tempSegment2= new SegmentsOfDots();
		tempSegment3= new SegmentsOfDots();
		tempSegment4= new SegmentsOfDots();
		
		tempSegment1.AddDotLine(390, 125, 490, 25,  7);
		tempSegment2.AddDotLine(490, 25, 490, 455, 14);
		// The zero is a single 31-dot oval arc; only segments 1, 2 and 4 are added to this letter.
		tempSegment4.AddDotArcOval(670.0f, 240.0f, 670.0f, 30.0f, -380.0f, 31,0.55f,1.0f );
		
		
		tempTraceLetter.AddSegment(tempSegment1);
		tempTraceLetter.AddSegment(tempSegment2);
		tempTraceLetter.AddSegment(tempSegment4);
		
		tempTraceLetter.AddTextLetter("10");
		traceLetters.add(tempTraceLetter);
		//Number 10
	}

	/**
	 * The letter's own Update is called only in Normal, so once the mode is NumberDone the
	 * completed letter is not updated again.
	 */
	public void Update(long ElapsedTime)
	{
		switch (mode)
		{
		case Normal:
			traceLetters.get(currentTraceNumber).Update(ElapsedTime);
			if (traceLetters.get(currentTraceNumber).letterTraceCompleted==true)
			{
				// The sound plays once per completion, because the mode change below stops this
				// branch until the next letter starts in Normal.
				playSound(currentTraceNumber+1, currentVoice);
		
				mode=TraceMode.NumberDone;
			}
			break;
		}
	}


	public void Draw(Canvas c)
	{
		// The paints are created and set up again on every call.
		Paint linePaint= new Paint();
		Paint errorLinePaint= new Paint();
		Paint textLinePaint= new Paint();
		Paint notDonePaint= new Paint();
		Paint donePaint= new Paint();
		
		linePaint.setAntiAlias(true);
		linePaint.setColor(Color.RED);
		linePaint.setStrokeWidth(5.0f);
		
		errorLinePaint.setAntiAlias(true);
		errorLinePaint.setColor(Color.GREEN);
		errorLinePaint.setStrokeWidth(5.0f);
		
		textLinePaint.setAntiAlias(true);
		textLinePaint.setColor(Color.YELLOW);
		
		notDonePaint.setAntiAlias(true);
		notDonePaint.setColor(Color.BLUE);
		
		donePaint.setAntiAlias(true);
		donePaint.setColor(Color.WHITE);
		
		

		// Only donePaint gets a text size and centre alignment.
		donePaint.setTextSize(300);
		donePaint.setTextAlign(Paint.Align.CENTER);
		
		
		// Fills the canvas with opaque black before the letter draws, so nothing from the last
		// frame is left.
		c.drawARGB(255, 0, 0, 0);
		// The five paints are passed by position, so this order has to match the parameters of
		// TraceLetter.Draw.
		traceLetters.get(currentTraceNumber).Draw(c, donePaint,textLinePaint,notDonePaint,errorLinePaint, linePaint);
		
		
	}
	
	/**
	 * Picks the raw resource for the voice and number; any voice other than Randy or Benji, or any
	 * number outside 1 to 10, matches no case and plays nothing. Each play uses full left and
	 * right volume, priority 1, no loop and normal rate.
	 */
	private void playSound(int aNumber, Kids123Game.PersonVoiceID aPerson)
	{
		 switch (aPerson)
		 {
		 case Randy:
			 switch (aNumber)
				{
			    case 1: soundPool.play(GetSoundIDFromResID(R.raw.r01), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 2: soundPool.play(GetSoundIDFromResID(R.raw.r02), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 3: soundPool.play(GetSoundIDFromResID(R.raw.r03), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 4: soundPool.play(GetSoundIDFromResID(R.raw.r04), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 5: soundPool.play(GetSoundIDFromResID(R.raw.r05), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 6: soundPool.play(GetSoundIDFromResID(R.raw.r06), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 7: soundPool.play(GetSoundIDFromResID(R.raw.r07), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 8: soundPool.play(GetSoundIDFromResID(R.raw.r08), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 9: soundPool.play(GetSoundIDFromResID(R.raw.r09), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 10: soundPool.play(GetSoundIDFromResID(R.raw.r10), 1.0f, 1.0f, 1, 0,1.0f); break;
					}
				break;
		 case Benji:
			 switch (aNumber)
				{
			    case 1: soundPool.play(GetSoundIDFromResID(R.raw.b01), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 2: soundPool.play(GetSoundIDFromResID(R.raw.b02), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 3: soundPool.play(GetSoundIDFromResID(R.raw.b03), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 4: soundPool.play(GetSoundIDFromResID(R.raw.b04), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 5: soundPool.play(GetSoundIDFromResID(R.raw.b05), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 6: soundPool.play(GetSoundIDFromResID(R.raw.b06), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 7: soundPool.play(GetSoundIDFromResID(R.raw.b07), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 8: soundPool.play(GetSoundIDFromResID(R.raw.b08), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 9: soundPool.play(GetSoundIDFromResID(R.raw.b09), 1.0f, 1.0f, 1, 0,1.0f); break;
			    case 10: soundPool.play(GetSoundIDFromResID(R.raw.b10), 1.0f, 1.0f, 1, 0,1.0f); break;
					}
				break;
		 }
	}
	
	/**
	 * Linear search that returns the sound ID of the first entry whose resource ID matches, or -1
	 * when no entry matches or the list is empty; callers pass the result straight to
	 * soundPool.play.
	 */
	public int GetSoundIDFromResID(int ResID)
	{
		int returnID=-1;
		for (int i=0;i<soundKeeper.size();i++)
		{
			if (ResID==soundKeeper.get(i).GetResID())
			{
				returnID=soundKeeper.get(i).GetID();
				break;
			}
		}
		return returnID;
	}
	
	/**
	 * currentVoice is only read when a number is completed, so a change is heard at the next
	 * finished number.
	 */
	public void ChangeVoice(Kids123Game.PersonVoiceID Voice)
	{
		currentVoice=Voice;
	}
}
