/*
 * Loads a click sound and every number clip for both voices into a shared SoundPool on its own
 * thread, recording each resource ID with the sound ID that SoundPool.load returned. The recorded
 * pairs are handed out through GetSoundKeeper and searched by GetSoundIDFromResID, the same lookup
 * LetsCountThings performs. GetProgress turns the running load tally into a percentage, so a
 * loading screen can poll it while run works through the list.
 */
package GarraLia.Studios.Kids123Lite;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.util.ArrayList;

public class LoadingThread extends Thread
{  
	/**
	 * Last value computed by GetProgress, in percent.
	 */
	private float progress = 0;
    private AssetManager assetMan;
    private boolean _run = false;
    private Context gameContext;
    SoundPool soundPool = null;
    ArrayList<SoundStringToID> soundKeeper;
    /**
     * Incremented after each load call in run; it is a float so GetProgress divides without
     * integer truncation.
     */
    float soundsLoaded = 0;
    /**
     * Must equal the number of load calls in run (one click plus 28 per voice), or progress will
     * not end at 100.
     */
    float soundCount = 57;
    
	/**
	 * Only stores its arguments and creates an empty list; no sound is loaded until the thread is
	 * started.
	 */
	public LoadingThread(SoundPool SPool, Context context, AssetManager assetManager)
	{	
		this.soundPool = SPool;
		this.gameContext = context;
		this.assetMan = assetManager;
  		soundKeeper = new ArrayList<SoundStringToID>();
	}

	
	/**
	 * Example: after 19 of 57 loads it returns about 33.3, and it returns 100 once run finishes.
	 * It counts load calls made, not sounds that SoundPool has finished preparing.
	 */
	public float GetProgress()
	{
		progress = (soundsLoaded/soundCount) * 100;
		return progress;
	}
	
	/**
	 * Returns the sound ID of the first pair with this resource ID, or -1 if run has not added
	 * that pair yet.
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
	/**
	 * Returns the field itself, so pairs added later by run appear to whoever holds the list.
	 */
	public ArrayList<SoundStringToID> GetSoundKeeper()
	{
		return soundKeeper;
	}
	/**
	 * Each clip's pair is added before soundsLoaded rises, in a fixed order: click, the r clips,
	 * then the b clips.
	 */
	@Override
	public void run()
	{
		// Every clip is loaded with priority 1, and the returned sound ID is stored beside its
		// resource ID.
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.click, 1 ), R.raw.click));
		soundsLoaded++;
		// r01 to r12 are the clips LetsCountThings plays for the Randy voice's counts.
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r01, 1 ), R.raw.r01));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r02, 1 ), R.raw.r02));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r03, 1 ), R.raw.r03));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r04, 1 ), R.raw.r04));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r05, 1 ), R.raw.r05));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r06, 1 ), R.raw.r06));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r07, 1 ), R.raw.r07));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r08, 1 ), R.raw.r08));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r09, 1 ), R.raw.r09));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r10, 1 ), R.raw.r10));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r11, 1 ), R.raw.r11));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r12, 1 ), R.raw.r12));
		soundsLoaded++;
		
		// LetsCountThings plays only 1 to 12, but these later clips still count toward soundCount.
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r13, 1 ), R.raw.r13));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r14, 1 ), R.raw.r14));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r15, 1 ), R.raw.r15));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r16, 1 ), R.raw.r16));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r17, 1 ), R.raw.r17));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r18, 1 ), R.raw.r18));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r19, 1 ), R.raw.r19));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r20, 1 ), R.raw.r20));
		soundsLoaded++;
		
		// The tens clips from 30 to 100 follow the teens, eight per voice.
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r30, 1 ), R.raw.r30));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r40, 1 ), R.raw.r40));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r50, 1 ), R.raw.r50));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r60, 1 ), R.raw.r60));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r70, 1 ), R.raw.r70));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r80, 1 ), R.raw.r80));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r90, 1 ), R.raw.r90));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r100, 1 ), R.raw.r100));
		soundsLoaded++;
		
		// The b set mirrors the r set clip for clip and backs the Benji voice in LetsCountThings.
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b01, 1 ), R.raw.b01));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b02, 1 ), R.raw.b02));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b03, 1 ), R.raw.b03));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b04, 1 ), R.raw.b04));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b05, 1 ), R.raw.b05));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b06, 1 ), R.raw.b06));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b07, 1 ), R.raw.b07));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b08, 1 ), R.raw.b08));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b09, 1 ), R.raw.b09));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b10, 1 ), R.raw.b10));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b11, 1 ), R.raw.b11));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b12, 1 ), R.raw.b12));
		soundsLoaded++;
		
		// b13 to b20 and the tens below count toward soundCount like their r counterparts.
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b13, 1 ), R.raw.b13));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b14, 1 ), R.raw.b14));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b15, 1 ), R.raw.b15));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b16, 1 ), R.raw.b16));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b17, 1 ), R.raw.b17));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b18, 1 ), R.raw.b18));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b19, 1 ), R.raw.b19));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b20, 1 ), R.raw.b20));
		soundsLoaded++;
		
		// Eight b tens clips; with these each voice reaches 28 clips.
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b30, 1 ), R.raw.b30));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b40, 1 ), R.raw.b40));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b50, 1 ), R.raw.b50));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b60, 1 ), R.raw.b60));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b70, 1 ), R.raw.b70));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b80, 1 ), R.raw.b80));
		soundsLoaded++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b90, 1 ), R.raw.b90));
		soundsLoaded++;
		// Last load: soundsLoaded reaches 57 here, matching soundCount, so GetProgress reports
		// 100.
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b100, 1 ), R.raw.b100));
		soundsLoaded++;
}

}
