/*
 * Steps through the numbers zero to ten, showing a hand picture and the numeral for the current
 * number and speaking its name in the chosen voice. Update adds elapsed time to delayTimer, and
 * updateTouchUp advances the count only once at least 500 units have built up, then resets the
 * timer. Draw uses currentNumber as an index into the eleven loaded bitmaps. playSound maps the
 * number and voice to a raw resource, and GetSoundIDFromResID turns that resource into a SoundPool
 * ID through the shared soundKeeper list.
 */
package GarraLia.Studios.Kids123Lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.SoundPool;

import java.util.ArrayList;

public class CountingWithFingers {

	/**
	 * updateTouchUp wraps currentNumber, so it stays within 0..currentMaxNumber and remains a
	 * valid index into fingers.
	 */
	int currentNumber = 0, currentMaxNumber = 10;
	Kids123Game.PersonVoiceID currentVoice = Kids123Game.PersonVoiceID.Benji;

	SoundPool soundPool;
	ArrayList<SoundStringToID> soundKeeper;
	Paint paint;
	ArrayList<Bitmap> fingers;
	
	long delayTimer;
	//=====================================================================
	
	public CountingWithFingers( SoundPool aSoundPool, ArrayList<SoundStringToID> aSoundKeeper, Context context )
	{
		soundPool = aSoundPool;
		soundKeeper = aSoundKeeper;
		
		paint = new Paint();
		paint.setTextSize( 150 );
		paint.setAntiAlias( true );
		paint.setColor( Color.BLUE );
		paint.setTextAlign( Paint.Align.CENTER );
		
		// Index n must hold the picture for number n because Draw looks the bitmap up by
		// currentNumber; the eleven entries cover 0 through 10.
		fingers = new ArrayList<Bitmap>();
		fingers.add( BitmapFactory.decodeResource(context.getResources(), R.drawable.fingers00) );
		fingers.add( BitmapFactory.decodeResource(context.getResources(), R.drawable.fingers01) );
		fingers.add( BitmapFactory.decodeResource(context.getResources(), R.drawable.fingers02) );
		fingers.add( BitmapFactory.decodeResource(context.getResources(), R.drawable.fingers03) );
		fingers.add( BitmapFactory.decodeResource(context.getResources(), R.drawable.fingers04) );
		fingers.add( BitmapFactory.decodeResource(context.getResources(), R.drawable.fingers05) );
		fingers.add( BitmapFactory.decodeResource(context.getResources(), R.drawable.fingers06) );
		fingers.add( BitmapFactory.decodeResource(context.getResources(), R.drawable.fingers07) );
		fingers.add( BitmapFactory.decodeResource(context.getResources(), R.drawable.fingers08) );
		fingers.add( BitmapFactory.decodeResource(context.getResources(), R.drawable.fingers09) );
		fingers.add( BitmapFactory.decodeResource(context.getResources(), R.drawable.fingers10) );
		
	}
	//--------------------------------------
	
	public void updateTouchUp( int X, int Y )
	{
		//	check to see if its time for a new number
		if( delayTimer >= 500 )
		{
			currentNumber++;
			// At 10, a touch makes 11, which exceeds currentMaxNumber, so the count becomes 0;
			// playSound has no case for 0 and stays silent, while Draw shows the 0 picture.
			if( currentNumber > currentMaxNumber )
				currentNumber = 0;
			
			//	play the number's name
			playSound( currentNumber, currentVoice );
			
			// Zeroing the timer makes the next touch wait another 500 units; touches before then
			// are dropped, not queued.
			delayTimer = 0;
		}
	}
	//--------------------------------------
	
	private void playSound( int aNumber, Kids123Game.PersonVoiceID aPerson )
	{
		
		// Each voice has its own ten resources, and play is called with volume 1 on both sides,
		// priority 1, no loop and normal rate. Numbers outside 1..10, and voices other than the
		// two handled, fall to default and play nothing.
		switch( aPerson )
		{
			case Benji:
				switch( aNumber )
				{
					case 1:
						soundPool.play( GetSoundIDFromResID( R.raw.b01), 1, 1, 1, 0, 1.0f);
						break;
						
					case 2:
						soundPool.play( GetSoundIDFromResID( R.raw.b02), 1, 1, 1, 0, 1.0f);
						break;
						
					case 3:
						soundPool.play( GetSoundIDFromResID( R.raw.b03), 1, 1, 1, 0, 1.0f);
						break;
						
					case 4:
						soundPool.play( GetSoundIDFromResID( R.raw.b04), 1, 1, 1, 0, 1.0f);
						break;
						
					case 5:
						soundPool.play( GetSoundIDFromResID( R.raw.b05), 1, 1, 1, 0, 1.0f);
						break;
						
					case 6:
						soundPool.play( GetSoundIDFromResID( R.raw.b06), 1, 1, 1, 0, 1.0f);
						break;
						
					case 7:
						soundPool.play( GetSoundIDFromResID( R.raw.b07), 1, 1, 1, 0, 1.0f);
						break;
						
					case 8:
						soundPool.play( GetSoundIDFromResID( R.raw.b08), 1, 1, 1, 0, 1.0f);
						break;
						
					case 9:
						soundPool.play( GetSoundIDFromResID( R.raw.b09), 1, 1, 1, 0, 1.0f);
						break;
						
					case 10:
						soundPool.play( GetSoundIDFromResID( R.raw.b10), 1, 1, 1, 0, 1.0f);
						break;
					
					default:
						break;
				}
				break;
				
				//	---------------------------------
				
			case Randy:
				switch( aNumber )
				{
					case 1:
						soundPool.play( GetSoundIDFromResID( R.raw.r01), 1, 1, 1, 0, 1.0f);
						break;
						
					case 2:
						soundPool.play( GetSoundIDFromResID( R.raw.r02), 1, 1, 1, 0, 1.0f);
						break;
						
					case 3:
						soundPool.play( GetSoundIDFromResID( R.raw.r03), 1, 1, 1, 0, 1.0f);
						break;
						
					case 4:
						soundPool.play( GetSoundIDFromResID( R.raw.r04), 1, 1, 1, 0, 1.0f);
						break;
						
					case 5:
						soundPool.play( GetSoundIDFromResID( R.raw.r05), 1, 1, 1, 0, 1.0f);
						break;
						
					case 6:
						soundPool.play( GetSoundIDFromResID( R.raw.r06), 1, 1, 1, 0, 1.0f);
						break;
						
					case 7:
						soundPool.play( GetSoundIDFromResID( R.raw.r07), 1, 1, 1, 0, 1.0f);
						break;
						
					case 8:
						soundPool.play( GetSoundIDFromResID( R.raw.r08), 1, 1, 1, 0, 1.0f);
						break;
						
					case 9:
						soundPool.play( GetSoundIDFromResID( R.raw.r09), 1, 1, 1, 0, 1.0f);
						break;
						
					case 10:
						soundPool.play( GetSoundIDFromResID( R.raw.r10), 1, 1, 1, 0, 1.0f);
						break;
					
					default:
						break;
				}
				break;
				
			default:
				break;
		
		}
	}
	//==============================
	
	public int GetSoundIDFromResID( int ResID )
	{
		// Linear search for the resource ID in which the first match wins; -1 comes back when the
		// resource was never registered.
		for( int index = 0; index < soundKeeper.size(); index++ )
			if( ResID == soundKeeper.get( index ).GetResID() )
				return soundKeeper.get( index ).GetID();
		
		return -1;
	}
	//--------------------------------------

	public void Update( long elapsedTime )
	{
		delayTimer += elapsedTime;
	}
	//--------------------------------------

	public void Draw( Canvas c )
	{
		// Clears to opaque black so the previous frame's picture does not show through; the
		// numeral is centred on x 400 because of the CENTER alignment set in the constructor.
		c.drawARGB( 255, 0, 0, 0 );
		c.drawBitmap( fingers.get( currentNumber ), 0, 0, null );
		c.drawText( Integer.toString( currentNumber ), 400, 115, paint );
	}
	//--------------------------------------

	public void Start()
	{
		// Speaks the name for one in the current voice without changing currentNumber.
		playSound( 1, currentVoice );
	}
	//--------------------------------------

	public void ChangeVoice( Kids123Game.PersonVoiceID Voice )
	{
		// Affects only sounds played after this call.
		currentVoice = Voice;
	}
	//--------------------------------------
	
}
