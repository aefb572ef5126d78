/*
 * Represents one number tile on the board, holding its screen rect and the index of its bitmap,
 * and draws it. A tile that is not missing draws its own bitmap; a missing tile draws bitmap 20,
 * and while the rect passed to Draw overlaps it, that placeholder alternates with bitmap 21 on the
 * 300 ms toggle that Update drives. Update must therefore run each frame for the alternation to
 * happen. CrossOut sets a flag that nothing here clears, after which Draw adds a red circle and X
 * over the tile. All drawing is shifted left by OffsetX. The touch methods do nothing.
 */
package GarraLia.Studios.Kids123Lite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

public class OrderNumber 
{
	Rect rect;
	Paint p = new Paint();
	boolean missing; //If this number is drawn as a blank instead of its bitmap
	int bitmapID;
	private boolean crossOut;
	private boolean displayGlow;
	private long missingTimerAnimation;
	boolean positionLocked; //If the rect is locked in place
	
	public OrderNumber(int ID, boolean Missing, Rect aRect, boolean PositionLocked)
	{
		p.setStrokeWidth(5);
	     p.setColor(Color.RED);
	     p.setStyle(Paint.Style.STROKE); 
	     
	     bitmapID = ID;
	     missing = Missing;
	     rect = aRect;
	     positionLocked = PositionLocked;
	}
	
	public void UpdateTouchDown(int TouchX, int TouchY)
	{
		
		
	}
	
	public void UpdateTouch(int TouchX, int TouchY)
	{
		
	}
	
	public void UpdateTouchUp(int TouchX, int TouchY)
	{
		
	}
	
	public void Update(long ElapsedTime)
	{
		// Time past 300 ms is dropped on each flip, not carried over. For example, 250 + 100 = 350
		// flips displayGlow and resets the timer to 0, not to 50.
		missingTimerAnimation += ElapsedTime;
		if (missingTimerAnimation > 300)
		{
			missingTimerAnimation = 0;
			if (!displayGlow)
			{
				displayGlow = true;
			}
			else
			{
				displayGlow = false;
			}
		}
	}
	
	public void Draw(Canvas c, ArrayList<Bitmap> bitmaps, int OffsetX, Rect aRect)
	{
		if (!missing)
		{
			c.drawBitmap(bitmaps.get(bitmapID), rect.left - OffsetX, rect.top, null);
		}
		else
		{
			// Only a missing tile that overlaps aRect alternates; any other missing tile stays on
			// bitmap 20.
			if (Rect.intersects(aRect, rect))
			{
				if (displayGlow)
				{
					c.drawBitmap(bitmaps.get(21), rect.left - OffsetX, rect.top, null);
				}
				else
				{
					c.drawBitmap(bitmaps.get(20), rect.left - OffsetX, rect.top, null);
				}
			}
			else
			{
				c.drawBitmap(bitmaps.get(20), rect.left - OffsetX, rect.top, null);
			}
		}
		
		if (crossOut)
		{
			 c.drawCircle(rect.exactCenterX() - OffsetX, rect.exactCenterY(), rect.width() / 2,p);
		     // The diagonals are inset 16 px from the rect's sides, and their vertical span uses
		     // width()/2 (integer division), not the height. For a 100-wide rect they run from 16
		     // px left and above the centre-offset corner to 16 px in from the opposite one.
		     c.drawLine(rect.left - OffsetX + 16, rect.exactCenterY() - rect.width()/ 2 + 16, rect.right - OffsetX - 16, rect.exactCenterY() + rect.width()/ 2 - 16, p);
		     c.drawLine(rect.left - OffsetX + 16, rect.exactCenterY() + rect.width()/ 2 - 16, rect.right - OffsetX - 16, rect.exactCenterY() - rect.width()/ 2 + 16, p);
		}
	}
	
	public void SetMissing(boolean Missing)
	{
		missing = Missing;
	}
	
	public Rect GetRect()
	{
		return rect;
	}
	
	public boolean IsMissing()
	{
		return missing;
	}
	
	public int GetID()
	{
		return bitmapID;
	}
	
	public void CrossOut()
	{
		crossOut = true;
	}
	
}
