package GarraLia.Studios.Kids123Lite;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.util.ArrayList;

/**
 * Loads every clip into the shared SoundPool and pairs each sample ID with its raw resource ID, so
 * games can look sounds up by R.raw ID.
 */
public class LoadingThread extends Thread
{  
	private float progress = 0;
    private AssetManager assetMan;
    private boolean _run = false;
    private Context gameContext;
    SoundPool soundPool = null;
    ArrayList<SoundStringToID> soundKeeper;
    float currentID = 0;
    /**
     * Must equal the number of loads in run(). That is 1 click plus 28 clips per voice (1 to 20
     * and the tens 30 to 100) for two voices: 1 + 28 + 28 = 57. It is a float so GetProgress
     * doesn't do integer division.
     */
    float maxSoundID = 57;
    
	public LoadingThread(SoundPool SPool, Context context, AssetManager assMan)
	{	
		this.soundPool = SPool;
		this.gameContext = context;
		this.assetMan = assMan;
  		soundKeeper = new ArrayList<SoundStringToID>();
	}

	
	public float GetProgress()
	{
		// Percent of load calls made so far; 19 of 57 gives about 33.3. SoundPool.load returns
		// before decoding finishes, so 100 does not mean every sample is ready to play.
		progress = (currentID/maxSoundID) * 100;
		return progress;
	}
	
	public int GetSoundFromString(int stringID)
    {
    	for (int i = 0; i < soundKeeper.size(); i++)
    	{
    		if (stringID == soundKeeper.get(i).GetResID())
    			return soundKeeper.get(i).GetID();
    	}
    	return -1;
    }
	/**
	 * Returns the same list run() fills, not a copy.
	 */
	public ArrayList<SoundStringToID> GetSoundKeeper()
	{
		return soundKeeper;
	}
	@Override
	public void run()
	{
		// The counter is bumped only after each add, so progress reaches 100 only once the last
		// entry is in the list.
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.click, 1 ), R.raw.click));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r01, 1 ), R.raw.r01));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r02, 1 ), R.raw.r02));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r03, 1 ), R.raw.r03));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r04, 1 ), R.raw.r04));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r05, 1 ), R.raw.r05));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r06, 1 ), R.raw.r06));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r07, 1 ), R.raw.r07));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r08, 1 ), R.raw.r08));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r09, 1 ), R.raw.r09));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r10, 1 ), R.raw.r10));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r11, 1 ), R.raw.r11));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r12, 1 ), R.raw.r12));
		currentID++;
		
		// LetsCountThings plays only 1 to 12, but these later clips still count toward maxSoundID.
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r13, 1 ), R.raw.r13));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r14, 1 ), R.raw.r14));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r15, 1 ), R.raw.r15));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r16, 1 ), R.raw.r16));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r17, 1 ), R.raw.r17));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r18, 1 ), R.raw.r18));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r19, 1 ), R.raw.r19));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r20, 1 ), R.raw.r20));
		currentID++;
		
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r30, 1 ), R.raw.r30));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r40, 1 ), R.raw.r40));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r50, 1 ), R.raw.r50));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r60, 1 ), R.raw.r60));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r70, 1 ), R.raw.r70));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r80, 1 ), R.raw.r80));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r90, 1 ), R.raw.r90));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.r100, 1 ), R.raw.r100));
		currentID++;
		
		// The second voice uses the same set and order as the first. playSound looks up these
		// b-prefixed IDs for Benji.
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b01, 1 ), R.raw.b01));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b02, 1 ), R.raw.b02));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b03, 1 ), R.raw.b03));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b04, 1 ), R.raw.b04));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b05, 1 ), R.raw.b05));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b06, 1 ), R.raw.b06));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b07, 1 ), R.raw.b07));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b08, 1 ), R.raw.b08));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b09, 1 ), R.raw.b09));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b10, 1 ), R.raw.b10));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b11, 1 ), R.raw.b11));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b12, 1 ), R.raw.b12));
		currentID++;
		
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b13, 1 ), R.raw.b13));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b14, 1 ), R.raw.b14));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b15, 1 ), R.raw.b15));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b16, 1 ), R.raw.b16));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b17, 1 ), R.raw.b17));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b18, 1 ), R.raw.b18));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b19, 1 ), R.raw.b19));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b20, 1 ), R.raw.b20));
		currentID++;
		
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b30, 1 ), R.raw.b30));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b40, 1 ), R.raw.b40));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b50, 1 ), R.raw.b50));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b60, 1 ), R.raw.b60));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b70, 1 ), R.raw.b70));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b80, 1 ), R.raw.b80));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b90, 1 ), R.raw.b90));
		currentID++;
		soundKeeper.add(new SoundStringToID(soundPool.load(gameContext, R.raw.b100, 1 ), R.raw.b100));
		currentID++;
}

}
