/*
 * Drives a counting screen: each accepted tap raises the number by one, wrapping past the maximum
 * back to 1, and speaks it through a SoundPool. Sounds are found by mapping a raw resource ID to a
 * loaded sound ID. Numbers 21–99 that are not whole tens are spoken in two clips: the tens clip at
 * once and the units clip later. Update must be called each frame with the elapsed time. It plays
 * that second clip and lifts the tap lock, so taps are ignored until Update has run long enough.
 * Draw shows one dot per unit and the numeral.
 */
package GarraLia.Studios.Kids123Lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.SoundPool;

import GarraLia.Studios.Kids123Lite.Kids123Game.PersonVoiceID;

import java.util.ArrayList;

public class Counting
{	
	/**
	 * Blocks taps while a number is being spoken; updateTouchUp sets it and only Update clears it.
	 */
	private boolean touchUpLock;
	private long lockTimer;
	private long lockTimerMax;
	
	/**
	 * Starts at 1, so the first tap moves to 2; Start is what speaks the initial 1.
	 */
	int currentNumber = 1;
	/**
	 * These four fields carry a pending units clip between playSound and Update: the flag, the
	 * units digit, and a timer that counts up to 550 ms.
	 */
	boolean secondSound = false;
	int secondNumber = 0;
	long secondSoundTimer = 0;
	long secondSoundTimerMax = 550;
	
	/**
	 * Replaced by the constructor argument; past 100, playSound has no case, so those numbers are
	 * silent.
	 */
	int currentMaxNumber = 10;
	
	Kids123Game.PersonVoiceID currentVoice = PersonVoiceID.Benji;
	
	SoundPool soundPool;
	ArrayList<SoundStringToID> soundKeeper;

	Paint numberPaint;
	Paint dotPaint;
	
	//************************************************************************************************
	public Counting(SoundPool aSoundPool, ArrayList<SoundStringToID> aSoundKeeper, int MaxCounting)
	{
		currentMaxNumber = MaxCounting;
		soundPool = aSoundPool;
		soundKeeper = aSoundKeeper;
		
		numberPaint = new Paint();
		numberPaint.setTextSize(250);
		numberPaint.setAntiAlias(true);
		numberPaint.setColor(Color.BLUE);
		numberPaint.setTextAlign(Paint.Align.CENTER);
		
		dotPaint = new Paint();
		dotPaint.setTextSize(100);
		dotPaint.setAntiAlias(true);
		dotPaint.setColor(Color.YELLOW);
		dotPaint.setTextAlign(Paint.Align.CENTER);
	}
	
	//************************************************************************************************
	public void updateTouchUp(int X, int Y)
	{
		// Check if lockout is not active
		if (!touchUpLock)
		{
			// The lock timer is reset here and again inside playSound; the later reset is the one
			// that sets the timing.
			lockTimer = 0;
			touchUpLock = true;
			
			currentNumber++;
			
			// With a maximum of 10, a tap on 10 gives 11, which wraps to 1.
			if (currentNumber > currentMaxNumber)
				currentNumber = 1;
			
			playSound(currentNumber);
		}
	}
	
	//************************************************************************************************
	private void playSound(int aNumber)
	{
		// The voice is read at call time, so a units clip still pending after ChangeVoice plays in
		// the new voice.
		switch(currentVoice)
		{
		case Benji:
			
			switch(aNumber)
			{
			case 1:
				soundPool.play(GetSoundIDFromResID(R.raw.b01), 1, 1, 1, 0, 1);			
				break;
				
			case 2:
				soundPool.play(GetSoundIDFromResID(R.raw.b02), 1, 1, 1, 0, 1);
				break;
				
			case 3:
				soundPool.play(GetSoundIDFromResID(R.raw.b03), 1, 1, 1, 0, 1);
				break;
				
			case 4:
				soundPool.play(GetSoundIDFromResID(R.raw.b04), 1, 1, 1, 0, 1);
				break;
				
			case 5:
				soundPool.play(GetSoundIDFromResID(R.raw.b05), 1, 1, 1, 0, 1);
				break;
				
			case 6:
				soundPool.play(GetSoundIDFromResID(R.raw.b06), 1, 1, 1, 0, 1);
				break;
				
			case 7:
				soundPool.play(GetSoundIDFromResID(R.raw.b07), 1, 1, 1, 0, 1);
				break;
				
			case 8:
				soundPool.play(GetSoundIDFromResID(R.raw.b08), 1, 1, 1, 0, 1);
				break;
				
			case 9:
				soundPool.play(GetSoundIDFromResID(R.raw.b09), 1, 1, 1, 0, 1);
				break;
				
			case 10:
				soundPool.play(GetSoundIDFromResID(R.raw.b10), 1, 1, 1, 0, 1);
				break;
				
			case 11:
				soundPool.play(GetSoundIDFromResID(R.raw.b11), 1, 1, 1, 0, 1);
				break;
				
			case 12:
				soundPool.play(GetSoundIDFromResID(R.raw.b12), 1, 1, 1, 0, 1);
				break;
				
			case 13:
				soundPool.play(GetSoundIDFromResID(R.raw.b13), 1, 1, 1, 0, 1);
				break;
				
			case 14:
				soundPool.play(GetSoundIDFromResID(R.raw.b14), 1, 1, 1, 0, 1);
				break;
				
			case 15:
				soundPool.play(GetSoundIDFromResID(R.raw.b15), 1, 1, 1, 0, 1);
				break;
				
			case 16:
				soundPool.play(GetSoundIDFromResID(R.raw.b16), 1, 1, 1, 0, 1);
				break;
				
			case 17:
				soundPool.play(GetSoundIDFromResID(R.raw.b17), 1, 1, 1, 0, 1);
				break;
				
			case 18:
				soundPool.play(GetSoundIDFromResID(R.raw.b18), 1, 1, 1, 0, 1);
				break;
				
			case 19:
				soundPool.play(GetSoundIDFromResID(R.raw.b19), 1, 1, 1, 0, 1);
				break;
				
			case 20:
				soundPool.play(GetSoundIDFromResID(R.raw.b20), 1, 1, 1, 0, 1);
				break;
			
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
				
				// For 27, this plays the twenty clip and stores 27 - 20 = 7; Update later calls
				// playSound(7), which plays the seven clip alone.
				soundPool.play(GetSoundIDFromResID(R.raw.b20), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 20);
				secondSound = true;
				break;
				
			// Whole tens have their own clip and need no second sound.
			case 30:
				soundPool.play(GetSoundIDFromResID(R.raw.b30), 1, 1, 1, 0, 1);
				break;
				
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
				
				soundPool.play(GetSoundIDFromResID(R.raw.b30), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 30);
				secondSound = true;
				break;
				
			case 40:
				soundPool.play(GetSoundIDFromResID(R.raw.b40), 1, 1, 1, 0, 1);
				break;
				
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
				
				soundPool.play(GetSoundIDFromResID(R.raw.b40), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 40);
				secondSound = true;
				break;
				
			case 50:
				soundPool.play(GetSoundIDFromResID(R.raw.b50), 1, 1, 1, 0, 1);
				break;
				
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
				
				soundPool.play(GetSoundIDFromResID(R.raw.b50), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 50);
				secondSound = true;
				break;
				
			case 60:
				soundPool.play(GetSoundIDFromResID(R.raw.b60), 1, 1, 1, 0, 1);
				break;
				
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 68:
			case 69:
				
				soundPool.play(GetSoundIDFromResID(R.raw.b60), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 60);
				secondSound = true;
				break;
				
			case 70:
				soundPool.play(GetSoundIDFromResID(R.raw.b70), 1, 1, 1, 0, 1);
				break;
				
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
				
				soundPool.play(GetSoundIDFromResID(R.raw.b70), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 70);
				secondSound = true;
				break;
				
			case 80:
				soundPool.play(GetSoundIDFromResID(R.raw.b80), 1, 1, 1, 0, 1);
				break;
				
			case 81:
			case 82:
			case 83:
			case 84:
			case 85:
			case 86:
			case 87:
			case 88:
			case 89:
				
				soundPool.play(GetSoundIDFromResID(R.raw.b80), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 80);
				secondSound = true;
				break;
				
			case 90:
				soundPool.play(GetSoundIDFromResID(R.raw.b90), 1, 1, 1, 0, 1);
				break;
				
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
				
				soundPool.play(GetSoundIDFromResID(R.raw.b90), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 90);
				secondSound = true;
				break;
				
			case 100:
				soundPool.play(GetSoundIDFromResID(R.raw.b100), 1, 1, 1, 0, 1);
				break;
			
			}
			
			// The limit is chosen from currentNumber, not aNumber. For 27, the units call finds
			// secondSound already false and 27 outside 13–19, so it sets 600. Because Update skips
			// the lock check while a second sound is pending, the lock lifts about 550 + 600 ms
			// after the tap.
			if (secondSound)
				lockTimerMax = 1150;
			else if (currentNumber >= 13 && currentNumber <= 19)
				lockTimerMax = 800;
			else
				lockTimerMax = 600;
			
			// The countdown restarts from each clip, including the units clip that Update
			// triggers.
			lockTimer = 0;
			
			break;
			
		// Built the same way as the first voice, with its own clips and shorter lock times.
		case Randy:
			switch(aNumber)
			{
			case 1:
				soundPool.play(GetSoundIDFromResID(R.raw.r01), 1, 1, 1, 0, 1);			
				break;
				
			case 2:
				soundPool.play(GetSoundIDFromResID(R.raw.r02), 1, 1, 1, 0, 1);
				break;
				
			case 3:
				soundPool.play(GetSoundIDFromResID(R.raw.r03), 1, 1, 1, 0, 1);
				break;
				
			case 4:
				soundPool.play(GetSoundIDFromResID(R.raw.r04), 1, 1, 1, 0, 1);
				break;
				
			case 5:
				soundPool.play(GetSoundIDFromResID(R.raw.r05), 1, 1, 1, 0, 1);
				break;
				
			case 6:
				soundPool.play(GetSoundIDFromResID(R.raw.r06), 1, 1, 1, 0, 1);
				break;
				
			case 7:
				soundPool.play(GetSoundIDFromResID(R.raw.r07), 1, 1, 1, 0, 1);
				break;
				
			case 8:
				soundPool.play(GetSoundIDFromResID(R.raw.r08), 1, 1, 1, 0, 1);
				break;
				
			case 9:
				soundPool.play(GetSoundIDFromResID(R.raw.r09), 1, 1, 1, 0, 1);
				break;
				
			case 10:
				soundPool.play(GetSoundIDFromResID(R.raw.r10), 1, 1, 1, 0, 1);
				break;
				
			case 11:
				soundPool.play(GetSoundIDFromResID(R.raw.r11), 1, 1, 1, 0, 1);
				break;
				
			case 12:
				soundPool.play(GetSoundIDFromResID(R.raw.r12), 1, 1, 1, 0, 1);
				break;
				
			case 13:
				soundPool.play(GetSoundIDFromResID(R.raw.r13), 1, 1, 1, 0, 1);
				break;
				
			case 14:
				soundPool.play(GetSoundIDFromResID(R.raw.r14), 1, 1, 1, 0, 1);
				break;
				
			case 15:
				soundPool.play(GetSoundIDFromResID(R.raw.r15), 1, 1, 1, 0, 1);
				break;
				
			case 16:
				soundPool.play(GetSoundIDFromResID(R.raw.r16), 1, 1, 1, 0, 1);
				break;
				
			case 17:
				soundPool.play(GetSoundIDFromResID(R.raw.r17), 1, 1, 1, 0, 1);
				break;
				
			case 18:
				soundPool.play(GetSoundIDFromResID(R.raw.r18), 1, 1, 1, 0, 1);
				break;
				
			case 19:
				soundPool.play(GetSoundIDFromResID(R.raw.r19), 1, 1, 1, 0, 1);
				break;
				
			case 20:
				soundPool.play(GetSoundIDFromResID(R.raw.r20), 1, 1, 1, 0, 1);
				break;
			
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
				
				soundPool.play(GetSoundIDFromResID(R.raw.r20), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 20);
				secondSound = true;
				break;
				
			case 30:
				soundPool.play(GetSoundIDFromResID(R.raw.r30), 1, 1, 1, 0, 1);
				break;
				
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
				
				soundPool.play(GetSoundIDFromResID(R.raw.r30), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 30);
				secondSound = true;
				break;
				
			case 40:
				soundPool.play(GetSoundIDFromResID(R.raw.r40), 1, 1, 1, 0, 1);
				break;
				
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
				
				soundPool.play(GetSoundIDFromResID(R.raw.r40), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 40);
				secondSound = true;
				break;
				
			case 50:
				soundPool.play(GetSoundIDFromResID(R.raw.r50), 1, 1, 1, 0, 1);
				break;
				
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
				
				soundPool.play(GetSoundIDFromResID(R.raw.r50), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 50);
				secondSound = true;
				break;
				
			case 60:
				soundPool.play(GetSoundIDFromResID(R.raw.r60), 1, 1, 1, 0, 1);
				break;
				
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 68:
			case 69:
				
				soundPool.play(GetSoundIDFromResID(R.raw.r60), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 60);
				secondSound = true;
				break;
				
			case 70:
				soundPool.play(GetSoundIDFromResID(R.raw.r70), 1, 1, 1, 0, 1);
				break;
				
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
				
				soundPool.play(GetSoundIDFromResID(R.raw.r70), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 70);
				secondSound = true;
				break;
				
			case 80:
				soundPool.play(GetSoundIDFromResID(R.raw.r80), 1, 1, 1, 0, 1);
				break;
				
			case 81:
			case 82:
			case 83:
			case 84:
			case 85:
			case 86:
			case 87:
			case 88:
			case 89:
				
				soundPool.play(GetSoundIDFromResID(R.raw.r80), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 80);
				secondSound = true;
				break;
				
			case 90:
				soundPool.play(GetSoundIDFromResID(R.raw.r90), 1, 1, 1, 0, 1);
				break;
				
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
				
				soundPool.play(GetSoundIDFromResID(R.raw.r90), 1, 1, 1, 0, 1);
				secondNumber = (currentNumber - 90);
				secondSound = true;
				break;
				
			case 100:
				soundPool.play(GetSoundIDFromResID(R.raw.r100), 1, 1, 1, 0, 1);
				break;
			
			}
			
			// Same selection as for the first voice, with 1000, 750 and 500 ms.
			if (secondSound)
				lockTimerMax = 1000;
			else if (currentNumber >= 13 && currentNumber <= 19)
				lockTimerMax = 750;
			else
				lockTimerMax = 500;
			
			lockTimer = 0;
			
			break;
		}
	}
	
	/**
	 * Linear search of the loaded sounds. When no entry has the resource ID, it returns -1, and
	 * that value is passed to play as it is.
	 */
	public int GetSoundIDFromResID(int ResID)
	{
		for (int index = 0; index < soundKeeper.size(); index++)
		{
			if (ResID == soundKeeper.get(index).GetResID())
				return soundKeeper.get(index).GetID();
		}
		
		return -1;
	}
	
	//************************************************************************************************
	public void Update(long elapsedTime)
	{
		// The timer keeps counting while the screen is unlocked; each new clip resets it in
		// playSound.
		lockTimer += elapsedTime;
		
		if (secondSound)
		{
			secondSoundTimer += elapsedTime;
			
			if (secondSoundTimer >= secondSoundTimerMax)
			{
				// Both are cleared before playSound runs, so the units clip starts no new delay
				// and the next two-part number starts its timer from zero.
				secondSoundTimer = 0;
				secondSound = false;
				playSound(secondNumber);
			}
		}
		else if (lockTimer >= lockTimerMax)
			touchUpLock = false;
	}

	//************************************************************************************************	
	public void Draw(Canvas c)
	{
		// Fills the whole canvas with opaque black before drawing.
		c.drawARGB(255, 0, 0, 0);
		
		for (int i = 0; i < currentNumber; i++)
		{
			// Ten dots per row, 60 px apart from x=130, with rows 40 px apart from y=60; for i=23
			// the dot is at (3*60+130, 2*40+60) = (310, 140), with radius 15.
			c.drawCircle((i%10)*60+130, (i/10)*40+60, 15, dotPaint);
		}
		
		// The center alignment set in the constructor puts the middle of the text at x=400, with
		// its baseline at y=240.
		c.drawText(Integer.toString(currentNumber), 400, 240, numberPaint);
	}
	
	//************************************************************************************************
	public void Start()
	{
		// Speaks 1 without setting the tap lock, so a tap is accepted right away; it sets
		// lockTimerMax, which the first tap then recomputes.
		playSound(1);
	}
	
	//************************************************************************************************
	public void ChangeVoice(PersonVoiceID Voice)
	{
		currentVoice = Voice;
	}
}
