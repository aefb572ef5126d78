/*
 * A memory matching game: twenty cards in a four-row, five-column grid each hold an id from 0 to
 * 19, and ids that differ by exactly 10 form a pair. Touch events from the caller drive the mode
 * state machine. A pick in Normal leads to FirstCardSelected, a second pick leads to
 * MatchAnimation or NonMatchAnimation, and the next touch-up resolves that to Normal or PlayerWon.
 * Click sounds are found by resource id in the shared sound keeper list and played through the
 * given SoundPool. Draw paints a white background and then every card, calling DrawCardFace once
 * the player has won.
 */
package GarraLia.Studios.Kids123Lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Random;

public class Match123 {

	
	ArrayList<Bitmap> bitmaps;
	ArrayList<Card123> cards;
	MatchMode mode = MatchMode.Normal;
	SoundPool soundPool;
	int[] randomCards;
	
	ArrayList<SoundStringToID> soundKeeper;
	
	public enum MatchMode
	{
		Normal,FirstCardSelected,MatchAnimation,PlayerWon,NonMatchAnimation
	}
	
	/**
	 * Reset must run before SetupCards because it creates the cards list that SetupCards appends
	 * to. RandomizeBoard must fill randomCards before SetupCards reads it.
	 */
	public Match123(SoundPool aSoundPool,ArrayList<SoundStringToID> aSoundKeeper,Context context) {
		soundPool = aSoundPool;
		soundKeeper = aSoundKeeper;
		bitmaps = new ArrayList<Bitmap>();
		Reset();
		LoadBitmaps(context);
		
		randomCards = new int[20];
		RandomizeBoard();
		//Now Create the Random Board
		SetupCards();
	}

	/**
	 * The order of additions fixes the list indices: number faces at 0 to 9, picture faces at 10
	 * to 19 and the card back at 20. This lines up with the rule that ids n and n+10 match.
	 */
	private void LoadBitmaps(Context context) {
		//The Number Cards
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card_number01));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card_number02));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card_number03));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card_number04));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card_number05));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card_number06));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card_number07));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card_number08));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card_number09));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card_number10));
		
		//The Picture Cards
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card01));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card02));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card03));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card04));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card05));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card06));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card07));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card08));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card09));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.card10));
		
		//Back Of Cards
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.cardback));
	}

	/**
	 * Each card is 150 by 100 pixels, with a 10 pixel horizontal gap and a 16 pixel vertical gap,
	 * offset by 5 and 16. For example, i=7 gives column 2 and row 1, so the rect is left 325, top
	 * 132, right 475, bottom 232.
	 */
	private void SetupCards() {
		for(int i=0;i<20;i++){
			cards.add(new Card123(randomCards[i],new Rect((i % 5) * (150 + 10) + 5,(i/5) * (100 + 16) + 16,(i % 5) * (150 + 10) + 5 + 150,(i/5) * (100 + 16) + 16 + 100)));
		}
	}

	/**
	 * Reset comes first so the old cards are dropped instead of the new ones being appended after
	 * them.
	 */
	private void NewGame() {
		Reset();
		RandomizeBoard();
		SetupCards();
	}

	private void Reset() {
		cards = new ArrayList<Card123>();
		randomCards = new int[20];		
	}
	
	/**
	 * Rejection sampling builds a permutation of 0 to 19, and each value is used exactly once. The
	 * -1 prefill keeps unfilled slots from matching any candidate. Later slots need more retries;
	 * the last one expects about 20 draws.
	 */
	public void RandomizeBoard(){
		Random random = new Random();
		int randomNumber=0;
		//PreFill the int
		for(int i=0;i<20;i++){
			randomCards[i] = -1;
		}
		for(int i=0;i<20;i++){
			//Find a New Random Number that hasn't been used
			boolean newRandomNumber = false;			
			while(!newRandomNumber){
				randomNumber = random.nextInt(20);
				newRandomNumber = true;
				for(int q=0;q<20;q++){
					if(randomNumber == randomCards[q])
						newRandomNumber = false;				
				}
			}
			randomCards[i] = randomNumber;			
		}
	}
	/**
	 * Only the Normal and FirstCardSelected modes pass touches to the cards. Touches are ignored
	 * during the animation modes and after a win.
	 */
	public void UpdateTouchDown(int TouchX,int TouchY){
		switch(mode){
			case FirstCardSelected:
				for(int i=0;i<cards.size();i++){
					cards.get(i).UpdateTouchDown(TouchX, TouchY);
				}
				break;
			case Normal:
				for(int i=0;i<cards.size();i++){
					cards.get(i).UpdateTouchDown(TouchX, TouchY);
				}
				break;
		}
	}
	public void UpdateTouch(int TouchX,int TouchY){
		switch(mode){
			case FirstCardSelected:
				for(int i=0;i<cards.size();i++){
					cards.get(i).UpdateTouch(TouchX, TouchY);
				}
				break;
			case Normal:
				for(int i=0;i<cards.size();i++){
					cards.get(i).UpdateTouch(TouchX, TouchY);
				}
				break;
		}
	}
	/**
	 * These are indices into cards. They are set by the two selection modes and read back by the
	 * animation modes on the next touch-up.
	 */
	private int selected1,selected2;
	/**
	 * A card counts as picked only if the release point lies inside its rect and its SelectCard
	 * call returns true.
	 */
	public void UpdateTouchUp(int TouchX,int TouchY){
		switch(mode){
			case FirstCardSelected:
				for(int i=0;i<cards.size();i++){
					cards.get(i).UpdateTouchUp(TouchX, TouchY);
					if(cards.get(i).GetRect().contains(TouchX,TouchY)){
						if(cards.get(i).SelectCard()){
							selected2 = i;		
							// This is a match when the ids differ by exactly 10, such as 3 and 13.
							// Ids 3 and 4 do not match.
							if(cards.get(selected1).GetCardID() + 10 == cards.get(selected2).GetCardID() || cards.get(selected1).GetCardID() - 10 == cards.get(selected2).GetCardID())
								mode = MatchMode.MatchAnimation;
							else 
								mode = MatchMode.NonMatchAnimation;							
							//Notify User of click
							PlaySound(R.raw.click);
						}
					}
				}
				break;
			case Normal:
				for(int i=0;i<cards.size();i++){
					cards.get(i).UpdateTouchUp(TouchX, TouchY);
					if(cards.get(i).GetRect().contains(TouchX,TouchY)){
						if(cards.get(i).SelectCard()){
							selected1 = i;
							mode = MatchMode.FirstCardSelected;
							//Notify User of click
							PlaySound(R.raw.click);
						}
					}
				}
				break;
			// Both animation modes resolve on the next touch-up, wherever it lands.
			case MatchAnimation:
				cards.get(selected1).Unselect();
				cards.get(selected1).Matched();
				cards.get(selected2).Unselect();
				cards.get(selected2).Matched();
				//the Last Thing you check is if the Player Won 
				boolean playerWon = true;
				// The player has won only when every card reports being matched.
				for(int i=0;i<cards.size();i++){
					if(!cards.get(i).IsMatched())
						playerWon = false;
				}
				if(playerWon)
					mode = MatchMode.PlayerWon;
				else
					mode = MatchMode.Normal;
				break;
			case NonMatchAnimation:
				cards.get(selected1).Unselect();
				cards.get(selected2).Unselect();
				mode=MatchMode.Normal;
				break;				
			// Any touch-up after a win deals a fresh shuffled board.
			case PlayerWon:
				NewGame();
				mode = MatchMode.Normal;
				break;
				
		}
	}
	
	
	private void PlaySound(int ResID) {
		//Notify User of click
		soundPool.play(GetSoundIDFromResID(ResID), 1, 1, 1, 0, 1.0f);		
	}
	
	/**
	 * This is a linear search that returns the first entry with the matching resource id, or -1
	 * when there is none.
	 */
	public int GetSoundIDFromResID(int ResID){
		for(int index=0;index<soundKeeper.size();index++){			
			if(ResID == soundKeeper.get(index).GetResID())
				return soundKeeper.get(index).GetID();
		}
		return -1;
	}

	public void Update(long ElapsedTime){
		//Check Mode to See What Needs To Get Updated
		switch(mode){
			
		}
	}
	
	public void Draw(Canvas c){
		// The background is cleared to opaque white before the cards are drawn over it.
		c.drawARGB(255,255, 255, 255);
		switch(mode){
			case MatchAnimation:
			case Normal:
			case NonMatchAnimation:
			case FirstCardSelected:
				for(int i=0;i<cards.size();i++){
					cards.get(i).Draw(c,bitmaps);
				}
				break;
			case PlayerWon:
				for(int i=0;i<cards.size();i++){
					cards.get(i).DrawCardFace(c,bitmaps);
				}
				break;
			default:
				break;			
		}
	}
}
