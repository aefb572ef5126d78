/*
 * A single card in a matching layout: it keeps its screen rectangle, an index into a shared bitmap
 * list, and three flags for matched, selected and finger-over. The touch methods only hit-test the
 * rectangle to set the finger-over flag. Draw reads all three flags to choose between the face, a
 * back with a yellow highlight, a plain back, or nothing. SelectCard, Unselect and Matched are the
 * only ways the selection and match state change.
 */
package GarraLia.Studios.Kids123Lite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import java.util.ArrayList;

public class Card123
{
	/**
	 * Stored by reference and handed out unchanged by GetRect, so any change a caller makes to the
	 * returned Rect moves the card itself.
	 */
	private Rect rect;
	/**
	 * Used both as the index of the face bitmap in Draw and as the value GetCardID reports, so
	 * cards sharing a face share an ID.
	 */
	private int bitmapID;
	private boolean matched;
	private boolean fingerOver;
	private boolean selected;
	
	//************************************************************************************************
	public Card123(int BitmapID, Rect aRect)
	{
		bitmapID = BitmapID;
		rect = aRect;
	}
	
	//************************************************************************************************
	public void UpdateTouchDown(int TouchX, int TouchY)
	{
		
		// Rect.contains counts the left and top edges as inside but the right and bottom edges as
		// outside.
		if (rect.contains(TouchX, TouchY))
		{
			fingerOver = true;
		}
		else
			fingerOver = false;
	}
	
	//************************************************************************************************
	public void UpdateTouch(int TouchX, int TouchY)
	{
		if (rect.contains(TouchX, TouchY))
		{
			fingerOver = true;
		}
		else
			fingerOver = false;
	}
	
	//************************************************************************************************
	public void UpdateTouchUp(int TouchX, int TouchY)
	{
		// Lifting the finger always clears the highlight, wherever the touch ended.
		fingerOver = false;
	}
	
	//************************************************************************************************
	public void Update(long ElapsedTime)
	{
		
	}
	
	//************************************************************************************************
	public void Draw(Canvas c, ArrayList<Bitmap> bitmaps)
	{
		// A matched card draws nothing, which leaves its slot empty.
		if (!matched)
		{
			if (selected == true)
			{
				c.drawBitmap(bitmaps.get(bitmapID), rect.left, rect.top, null);
			}
			else
			{
				if (fingerOver)
				{
					// Copied so that the offset does not move the card; for example,
					// (100,100,200,200) becomes (95,95,195,195) and then (95,95,205,205), a
					// 5-pixel yellow border on every side once the back is drawn over it.
					Rect tempRect = new Rect(this.GetRect());
					tempRect.offset(-5, -5);
					tempRect.bottom += 10;
					tempRect.right += 10;
					Paint p = new Paint();
					p.setColor(Color.YELLOW);
					p.setStyle(Style.FILL);
					c.drawRect(tempRect, p);
				}

				// Else draw back of card
				c.drawBitmap(bitmaps.get(20), rect.left, rect.top, null);
			}
		}
	}
	
	//************************************************************************************************
	public Rect GetRect()
	{
		return rect;
	}
	
	//************************************************************************************************
	public boolean SelectCard()
	{
		// Returns true only on the change from unselected to selected; selecting a card that is
		// already selected or matched returns false and changes nothing.
		if (!matched && !selected)
		{
			selected = true;
			return true;
		}
		return false;
	}
	
	//************************************************************************************************
	public void Unselect()
	{
		selected = false;
	}
	
	//************************************************************************************************
	public int GetCardID()
	{
		return bitmapID;
	}
	
	//************************************************************************************************
	public void Matched()
	{
		matched = true;
	}
	
	//************************************************************************************************
	public boolean IsMatched()
	{
		return matched;
	}
	
	//************************************************************************************************
	public void DrawCardFace(Canvas c, ArrayList<Bitmap> bitmaps)
	{
		// Draws the face whatever the flags are, even for a matched card.
		c.drawBitmap(bitmaps.get(bitmapID), rect.left, rect.top, null);
	}
}
