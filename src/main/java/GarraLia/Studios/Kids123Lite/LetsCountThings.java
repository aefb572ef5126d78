/*
 * Runs a counting round: a random number of identical pictures is drawn above three numeral
 * choices, and the player taps the choice that matches. LoadRandomNumber sets up each round, and
 * UpdateTouchUp judges taps. Update advances a timed count that speaks one clip per picture, and
 * Draw renders the pictures, the choices and the running count from the shared round state. A
 * round moves from choosing to counting (currentlyCounting), then to waiting for a tap
 * (waitForClick), and that tap starts the next round. Sound IDs come from a list of
 * resource-to-sound pairs handed in by the caller.
 */
package GarraLia.Studios.Kids123Lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Random;

public class LetsCountThings 
{
	/**
	 * The round's answer, 0 to 11; Draw shows currentNumber + 1 pictures, so 0 means one picture.
	 */
	int currentNumber;
	/**
	 * Which of the three choice slots (0, 1 or 2) holds currentNumber.
	 */
	private int correctSlot;
	
	/**
	 * Picture index 0 to 9. bitmaps[currentItem] is the plain picture and bitmaps[currentItem +
	 * 10] is drawn for the picture being counted, so bitmaps needs at least 20 entries.
	 */
	int currentItem;
	Bitmap[] bitmaps;
	Bitmap[] numberBitmaps;
	boolean currentlyCounting;
	/**
	 * Index of the picture being counted; it runs from 0 up to currentNumber and also picks the
	 * numeral image for the count shown on screen.
	 */
	int currentCount;
	/**
	 * Milliseconds gathered since the last count step; reset to 0 on each step.
	 */
	private long nextCountTimer;
	/**
	 * Set when a correct tap starts counting, so Update plays the first clip at once instead of
	 * after the first 850 ms interval.
	 */
	private boolean countingJustStarted;
	/**
	 * Each flag hides its choice once it is tapped wrongly, or hides the two other choices once
	 * the right one is tapped.
	 */
	private boolean drawNumberRect1;
	private boolean drawNumberRect2;
	private boolean drawNumberRect3;
	/**
	 * Touch areas for the three choices: left, middle and right columns of the band from y 300 to
	 * 480 across 800 pixels.
	 */
	Rect numberRect1;
	Rect numberRect2;
	Rect numberRect3;
	/**
	 * Numeral indexes shown in the three slots; -1 marks a slot that LoadRandomNumber has not
	 * filled yet.
	 */
	private int[] choiceNumbers;
	/**
	 * Rebuilt in every Update to center the plain picture on the origin; matrix2 does the same for
	 * the highlighted picture and is first built there.
	 */
	Matrix matrix;
	private Matrix matrix2;
	/**
	 * True after counting ends; the next tap then only starts a new round.
	 */
	private boolean waitForClick;
	private SoundPool soundPool;
	private ArrayList<SoundStringToID> soundKeeper;
	private Kids123Game.PersonVoiceID currentVoice;
	
	Random random;
	
	public LetsCountThings(Bitmap[] theNumberBitmaps, Bitmap[] theBitmaps, SoundPool aSoundPool, ArrayList<SoundStringToID> aSoundKeeper, Context context, Kids123Game.PersonVoiceID aVoice)
	{
		random = new Random();
		currentNumber = 0;
		currentItem = 0;
		matrix = new Matrix();
		currentlyCounting = false;
		this.currentVoice = aVoice;
		
		soundPool = aSoundPool;
		soundKeeper = aSoundKeeper;
		
		numberBitmaps = theNumberBitmaps;
		bitmaps = theBitmaps;
		
		LoadRandomNumber();
		
		numberRect1 = new Rect(0,300,266,480);
		numberRect2 = new Rect(267,300,532,480);
		numberRect3 = new Rect(533,300,800,480);
	}
	/**
	 * Update reads currentVoice on every step, so a count in progress switches voice from its next
	 * clip.
	 */
	public void SetVoice(Kids123Game.PersonVoiceID aVoice)
	{
		currentVoice = aVoice;
	}
	/**
	 * Resets every per-round field, which is why both the constructor and the tap that ends a
	 * round call it.
	 */
	public void LoadRandomNumber()
	{
		
		currentNumber = random.nextInt(12);
		currentCount = 0;
		currentItem = random.nextInt(10);
		currentlyCounting = false;
		countingJustStarted = false;
		drawNumberRect1 = true;
		drawNumberRect2 = true;
		drawNumberRect3 = true;
		
		choiceNumbers = new int[3];
		choiceNumbers[0] = -1;
		choiceNumbers[1] = -1;
		choiceNumbers[2] = -1;
		
		correctSlot = random.nextInt(3);
		choiceNumbers[correctSlot] = currentNumber;
		
		// fill the other slots with distinct wrong answers
		if (correctSlot != 0)
		{
			// Unfilled slots hold -1, so they never cause a clash. Example: correctSlot 1 and
			// currentNumber 4 make slot 0 redraw until it is not 4, then slot 2 redraw until it is
			// neither 4 nor slot 0's value.
			while (choiceNumbers[0] < 0 || choiceNumbers[0] == choiceNumbers[1] || choiceNumbers[0] == choiceNumbers[2])
			{
				choiceNumbers[0] = random.nextInt(12);
			}
		}
		if (correctSlot != 1)
		{
			while (choiceNumbers[1] < 0 || choiceNumbers[1] == choiceNumbers[0] || choiceNumbers[1] == choiceNumbers[2])
			{
				choiceNumbers[1] = random.nextInt(12);
			}
		}
		if (correctSlot != 2)
		{
			while (choiceNumbers[2] < 0 || choiceNumbers[2] == choiceNumbers[0] || choiceNumbers[2] == choiceNumbers[1])
			{
				choiceNumbers[2] = random.nextInt(12);
			}
		}
	}
	/**
	 * Taps during counting are ignored. While choosing, a tap on the right slot hides the other
	 * two and starts the count, and a tap on a wrong slot hides only that slot so the player can
	 * try again. Taps outside the three areas do nothing.
	 */
	public void UpdateTouchUp(int X, int Y)
	{
		if (!currentlyCounting && !waitForClick)
		{
			if (numberRect1.contains(X, Y))
			{
				if (correctSlot == 0)
				{
					currentlyCounting = true;   
				    countingJustStarted = true;  
				    drawNumberRect2 = false;
				    drawNumberRect3 = false;
				}
				else
				{
					drawNumberRect1 = false;
				}
			}
			else if (numberRect2.contains(X, Y))
			{
				if (correctSlot == 1)
				{
					currentlyCounting = true;
				    countingJustStarted = true;
				    drawNumberRect1 = false;
				    drawNumberRect3 = false;
				}
				else
				{
					drawNumberRect2 = false;
				}
			}
			else if (numberRect3.contains(X, Y))
			{
				if (correctSlot == 2)
				{
					currentlyCounting = true;
					countingJustStarted = true;
					drawNumberRect1 = false;
					drawNumberRect2 = false;
				}
				else
				{
					drawNumberRect3 = false;
				}
			}
		}
		else if (waitForClick)
		{
			// After a finished count, a tap anywhere starts the next round.
			waitForClick = false;
			LoadRandomNumber();
		}
	}
	/**
	 * Advances the count each time more than 850 ms have gathered; each step moves the highlight
	 * and plays clip currentCount + 1. Example with currentNumber 2: clips 1, 2 and 3 play for
	 * pictures 0, 1 and 2. The next step makes currentCount 3, which is undone to 2 before
	 * counting stops and the round waits for a tap.
	 */
	public void Update(long ElapsedTime)
	{
		if (currentlyCounting)
		{
			if (countingJustStarted)
			{
				countingJustStarted = false; 
				playSound(1, currentVoice);
			}
			
			nextCountTimer += ElapsedTime;
			if (nextCountTimer > 850)
			{
				nextCountTimer = 0;
				
				currentCount++;
				
				if (currentCount > currentNumber)
				{
					// Keeps the shown count on the last picture's index.
					currentCount--;
					currentlyCounting = false;
					waitForClick = true;
				}
				else
				{				
					playSound(currentCount + 1, currentVoice);
				}
			}
		}
		matrix = new Matrix();
		matrix.postTranslate(-(bitmaps[currentItem].getWidth()/2), -(bitmaps[currentItem].getHeight()/2));
		
		matrix2 = new Matrix();
		matrix2.postTranslate(-(bitmaps[currentItem + 10].getWidth()/2), -(bitmaps[currentItem + 10].getHeight()/2));
	}
	/**
	 * Works on copies of the matrices so the per-picture shifts below do not pile up across
	 * frames.
	 */
	public void Draw(Canvas canvas)
	{
		Matrix tempMatrix = new Matrix(matrix);
		Matrix tempMatrix2 = new Matrix(matrix2);
		tempMatrix.postTranslate(0, 100);
		tempMatrix2.postTranslate(0, 100);
		
		canvas.drawColor(Color.BLACK);
		
		
		// Lays out rows of six pictures, 100 pixels apart, starting 100 right of the origin. At i
		// == 6 the -600 undoes six shifts and the +100 moves down a row, so pictures 6 to 11 sit
		// under 0 to 5.
		for (int i = 0; i <= currentNumber; i++)
		{	
			if (i == 6)
			{
				tempMatrix.postTranslate(-600,100);
				tempMatrix2.postTranslate(-600,100);
			}
			tempMatrix.postTranslate(100, 0);
			tempMatrix2.postTranslate(100, 0);

			if (currentlyCounting && i == currentCount)
			{
				canvas.drawBitmap(bitmaps[currentItem + 10], tempMatrix2, null);
			}
			else
			{
				canvas.drawBitmap(bitmaps[currentItem], tempMatrix, null);
			}
		}
		// Choices are drawn at fixed spots inside their touch areas, and each slot's value picks
		// its numeral image.
		if (drawNumberRect1)
			canvas.drawBitmap(numberBitmaps[choiceNumbers[0]], 50,350, null);
		if (drawNumberRect2)
			canvas.drawBitmap(numberBitmaps[choiceNumbers[1]], 350,350, null);
		if (drawNumberRect3)
			canvas.drawBitmap(numberBitmaps[choiceNumbers[2]], 650,350, null);
		
		// Shows the running count during counting and keeps it on screen while waiting for the
		// next tap.
		if ((currentCount >= 0 && currentlyCounting) || (currentCount >= 0 && waitForClick))
			canvas.drawBitmap(numberBitmaps[currentCount], 675,150, null);
	}
	/**
	 * Maps 1 to 12 to that voice's clip; any other number, or a voice without a case here, plays
	 * nothing.
	 */
	private void playSound(int aNumber, Kids123Game.PersonVoiceID aPerson)
	{
		switch (aPerson)
		{
		case Randy:
			switch (aNumber)
			{
			case 1:
				soundPool.play(GetSoundIDFromResID(R.raw.r01), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 2:
				soundPool.play(GetSoundIDFromResID(R.raw.r02), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 3:
				soundPool.play(GetSoundIDFromResID(R.raw.r03), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 4:
				soundPool.play(GetSoundIDFromResID(R.raw.r04), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 5:
				soundPool.play(GetSoundIDFromResID(R.raw.r05), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 6:
				soundPool.play(GetSoundIDFromResID(R.raw.r06), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 7:
				soundPool.play(GetSoundIDFromResID(R.raw.r07), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 8:
				soundPool.play(GetSoundIDFromResID(R.raw.r08), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 9:
				soundPool.play(GetSoundIDFromResID(R.raw.r09), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 10:
				soundPool.play(GetSoundIDFromResID(R.raw.r10), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 11:
				soundPool.play(GetSoundIDFromResID(R.raw.r11), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 12:
				soundPool.play(GetSoundIDFromResID(R.raw.r12), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			}
			break;
			
		case Benji:
			switch (aNumber)
			{
			case 1:
				soundPool.play(GetSoundIDFromResID(R.raw.b01), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 2:
				soundPool.play(GetSoundIDFromResID(R.raw.b02), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 3:
				soundPool.play(GetSoundIDFromResID(R.raw.b03), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 4:
				soundPool.play(GetSoundIDFromResID(R.raw.b04), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 5:
				soundPool.play(GetSoundIDFromResID(R.raw.b05), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 6:
				soundPool.play(GetSoundIDFromResID(R.raw.b06), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 7:
				soundPool.play(GetSoundIDFromResID(R.raw.b07), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 8:
				soundPool.play(GetSoundIDFromResID(R.raw.b08), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 9:
				soundPool.play(GetSoundIDFromResID(R.raw.b09), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 10:
				soundPool.play(GetSoundIDFromResID(R.raw.b10), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 11:
				soundPool.play(GetSoundIDFromResID(R.raw.b11), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			case 12:
				soundPool.play(GetSoundIDFromResID(R.raw.b12), 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			}
			break;
		}
	}
	
	/**
	 * Linear search of the shared pairs: the first matching resource ID wins, and -1 comes back
	 * when the sound was never added.
	 */
	public int GetSoundIDFromResID(int ResID)
	{    	
		for (int i = 0; i < soundKeeper.size(); i++)
		{
			if (ResID == soundKeeper.get(i).GetResID())
				return soundKeeper.get(i).GetID();
		}

		
		return -1;
	}
}
