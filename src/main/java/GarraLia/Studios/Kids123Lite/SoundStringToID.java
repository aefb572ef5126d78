package GarraLia.Studios.Kids123Lite;

//Helper class to associate a sound ID with its resource ID
public class SoundStringToID 
{
	int soundID = 0;
	int resID = 0;
	
	/**
	 * Both IDs are kept exactly as given.
	 */
	public SoundStringToID(int ID, int ResID)
	{
		soundID = ID;
		resID = ResID;
	}
	
	public int GetID()
	{
		return soundID;
	}
	
	public int GetResID()
	{
		return resID;
	}
	
	
}
