/*
 * A circular touch target at a fixed point whose look depends on its AnimationState. Update steps
 * an alpha and radius animation in fixed time slices, Draw paints the circle with the caller's
 * Paint, and InRange and InCloseRange test touches against squares around the centre.
 */
package GarraLia.Studios.Kids123Lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Dot {

	//	enums
	enum AnimationState
	{
		Solid,
		Fade, 		Ring
	}
	
	//	variables
	AnimationState state = AnimationState.Fade;
	
	long timeSinceLastFrame, timeBetweenFrames = 50;
	
	int x, y, radius = 20, alpha, radiusAddAmount, color;
	Rect rect;
	
	//==========================================================
	public Dot( int X, int Y )
	{
		x = X;
		y = Y;
		
		ResetRect( x, y );
	}
	//----------------------------------------
	
	public void ResetRect( int X, int Y )
	{
		int range = 30;
		// Builds a 60x60 square centred on the point; for example, (100,100) gives 70..130 on both
		// axes.
		rect = new Rect( X - range, Y - range, X + range, Y + range );
	}
	//----------------------------------------
	
	public void ResetDot()
	{
		switch( state )
		{
			case Solid:
				break;
				
			case Fade: 
				alpha = 255;
				break;
				
			case Ring: 
				alpha = 255;
				radius = 10;
				break;
				
			default:
				break;
		}
	}
	//----------------------------------------
	
	public void Update( long ElapsedTime )
	{
		timeSinceLastFrame += ElapsedTime;

		if( timeSinceLastFrame >= timeBetweenFrames )
		{
			//	decrease timer
			timeSinceLastFrame += -timeBetweenFrames;
			
			switch( state )
			{
				case Solid:
					radius = 20;
					alpha = 255;
					break;
					
				case Fade: 
					radius = 20;
					alpha -= 25;
					
					// Starting from 255 and falling 25 per step, the ninth step would reach 30, so
					// alpha is held at 40 and the dot stays faintly visible.
					if( alpha <= 40 )
						alpha = 40;
					
					break;
					
				case Ring: 
					
					radius += radiusAddAmount;
					alpha -= 25;
					
					if( alpha <= 0 )
					{
						alpha = 0;
						radius = 10;
					}
					
					break;
					
				default:
					break;
			}
		}
	}
	//----------------------------------------
	
	public void Draw( Canvas c, Paint p, int aColor )
	{
		color = aColor;
		
		ResetRect( x, y );
		
		// Yellow is always drawn fully opaque. The alpha is set on the caller's Paint, so it stays
		// changed after this call.
		if( color == Color.YELLOW )
			p.setAlpha( 255 );
		else
			p.setAlpha( alpha );
		
		switch( state )
		{
			case Solid:
				break;
				
			case Fade: 
				c.drawCircle( x, y, radius, p );
				break;
				
			case Ring: 
				c.drawCircle( x, y, radius, p );
				break;
				
			default:
				break;
		}
	}
	//----------------------------------------
	
	public boolean InRange( int TouchX, int TouchY )
	{
		return rect.contains( TouchX, TouchY );
	}
	//----------------------------------------
	
	public boolean InCloseRange( int TouchX, int TouchY )
	{
		Rect tempRect = new Rect( rect );
		// Shrinks the 60x60 square by 20 on each side to a 20x20 one, so a close touch must fall
		// within 10 of the centre.
		tempRect.top += 20;
		tempRect.left += 20;
		tempRect.right += -20;
		tempRect.bottom += -20;
		
		return tempRect.contains( TouchX, TouchY );
	}
	//----------------------------------------
	
}
