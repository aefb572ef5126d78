/*
 * Models one traceable path as an ordered list of dots that the player must touch in sequence. The
 * Add methods build the path from straight lines, circular arcs, oval arcs and single points,
 * appending in call order. WithinRange moves nextDotToBeHit forward when a touch lands on that dot
 * and sets segmentCompleted after the last one. Once StartAnimation has been called, Update runs a
 * wave that resets the remaining dots one every 100 ms and restarts it every 2000 ms. Draw shows
 * the next dot in yellow and later dots in blue, while passed dots are not drawn.
 */
package GarraLia.Studios.Kids123Lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

public class SegmentsOfDots 
{
	ArrayList<Dot> dots = new ArrayList<Dot>();
	long timeBetweenJumps = 100;
	int nextDotToBeHit;
	int dotToReset;
	int currentDotToReset;
	boolean started;
	boolean segmentCompleted;
	long timeSinceLastJump;
	long timeSinceLastPulse;
	long timeTillNextPulse = 2000;
	
	public void AddDotLine(int startX, int startY, int endX, int endY, int dotCount)
	{
		Dot tempDot = new Dot(startX,startY);
		float distanceX = (float)endX - startX;
		float distanceY = (float)endY - startY;
		
		// dotCount points are spread evenly with both ends included, so (0,0) to (100,0) with 5
		// dots gives x = 0, 25, 50, 75, 100. With dotCount 1 the float step is not finite, but the
		// loop never runs, so only the start dot is added.
		float stepX = distanceX / (dotCount - 1);
		float stepY = distanceY / (dotCount - 1);
		
		dots.add(tempDot);
		for (int i=1;i<dotCount;i++)
		{
			float tempX = (i * stepX) + startX;
			float tempY = (i * stepY) + startY;
			
			tempDot = new Dot((int)tempX,(int)tempY);
			dots.add(tempDot);
		}
	}
	
	public void AddDotArc(float centerX, float centerY, float startX, float startY, float AngleInDegrees, int dotCount)
	{
		// The start offset is rotated about the centre by i steps. In screen coordinates, where y
		// points down, a positive angle turns clockwise. Only dotCount - 1 dots are added and the
		// full angle is never reached: 90 degrees with 4 dots gives dots at 0, 30 and 60 degrees.
		double stepAngle = (AngleInDegrees / (dotCount - 1))/ 180.0f * Math.PI;
		
		float offsetX = startX - centerX;
		float offsetY = startY - centerY;
		
		for (int i=0;i<dotCount -1;i++)
		{
			double tempX = offsetX*Math.cos(i * stepAngle) - offsetY * Math.sin(i * stepAngle);
			double tempY = offsetX*Math.sin(i * stepAngle) + offsetY * Math.cos(i * stepAngle);
			dots.add(new Dot((int)tempX + (int)centerX, (int)tempY + (int)centerY));
		}
		
		
		
	}
	
	public void AddDotArcReverse(float centerX, float centerY, float startX, float startY, float AngleInDegrees, int dotCount)
	{
		double stepAngle = (AngleInDegrees / (dotCount - 1))/ 180.0f * Math.PI;
		
		float offsetX = startX - centerX;
		float offsetY = startY - centerY;
		
		// Angles run downward from dotCount steps to one step, excluding the start point. For
		// example, 90 degrees with 4 dots gives 120, 90, 60 and 30 degrees.
		for (int i=dotCount;i>0;i--)
		{
			double tempX = offsetX*Math.cos(i * stepAngle) - offsetY * Math.sin(i * stepAngle);
			double tempY = offsetX*Math.sin(i * stepAngle) + offsetY * Math.cos(i * stepAngle);
			dots.add(new Dot((int)tempX + (int)centerX, (int)tempY + (int)centerY));
		}
	}
	
	public void AddDot(int X, int Y)
	{
		dots.add(new Dot(X,Y));
		
	}
	
	public void Update(long ElapsedTime)
	{
		if (started)
		{
			timeSinceLastJump += ElapsedTime;
			timeSinceLastPulse += ElapsedTime;
			
			// When a pulse is due, the wave restarts at the next dot. Setting timeSinceLastJump to
			// the jump interval makes the first reset happen in this same call.
			if (timeSinceLastPulse >= timeTillNextPulse)
			{
				dotToReset = nextDotToBeHit;
				timeSinceLastPulse = 0;
				timeSinceLastJump = timeBetweenJumps;
			}
			if (timeSinceLastJump >= timeBetweenJumps)
			{
				timeSinceLastJump = 0;
				if (dotToReset < dots.size())
				{
					dots.get(dotToReset).ResetDot();
					dotToReset++;
				}
				else
				{
					// After passing the end, the wave goes back to the next dot on the following
					// jump, so it keeps looping between pulses.
					dotToReset = nextDotToBeHit;
				}
			}
			
		for (int i=nextDotToBeHit;i< dots.size();i++)
		{
			
				dots.get(i).Update(ElapsedTime);
			
		}
		}
	}
	
	public void Draw(Canvas c, Paint nextP, Paint p)
	{
		// Requires at least one dot; nextDotToBeHit always stays below dots.size() once a dot
		// exists.
		dots.get(nextDotToBeHit).Draw(c,nextP,Color.YELLOW);
		for (int i=nextDotToBeHit + 1;i < dots.size();i++)
		{
			dots.get(i).Draw(c,p,Color.BLUE);
		}
	}
	
	public void StartAnimation()
	{
		started = true;
	}
	
	public boolean WithinRange(int TouchX, int TouchY) //Return True if on any dot; advances when on the next dot
	{	
		// A touch on any other dot, including ones already passed, still counts as on the path but
		// does not advance it.
		if (!dots.get(nextDotToBeHit).InRange(TouchX, TouchY))
		{
			for (int i=0;i<dots.size();i++)
			{
				if (dots.get(i).InRange(TouchX, TouchY))
				{
					return true;
				}
			}
			
			return false;
		}
			
		nextDotToBeHit ++;
		
		if (nextDotToBeHit >= dots.size())
		{
			segmentCompleted = true;
			// The index is clamped to the last dot so Draw and later calls keep a valid index.
			nextDotToBeHit = dots.size() -1;
		}
		
		return true;
				
	}

	public boolean isSegmentCompleted() {
		return segmentCompleted;
	}

	public void AddDotArcOval(float centerX, float centerY, float startX, float startY, float AngleInDegrees, int dotCount, float ScaleX, float ScaleY)
	{
		double stepAngle = (AngleInDegrees / (dotCount - 1))/ 180.0f * Math.PI;
		
		float offsetX = startX - centerX;
		// The start y offset is scaled by ScaleY before rotating, and the rotated y is scaled by
		// ScaleY again, while x is scaled only afterwards by ScaleX. As in AddDotArc, dotCount - 1
		// dots are added.
		float offsetY = (startY - centerY) * ScaleY;
		
		for (int i=0;i<dotCount -1;i++)
		{
			double tempX = (offsetX*Math.cos(i * stepAngle) - offsetY * Math.sin(i * stepAngle)) * ScaleX;
			double tempY = (offsetX*Math.sin(i * stepAngle) + offsetY * Math.cos(i * stepAngle))* ScaleY;
			dots.add(new Dot((int)tempX + (int)centerX, (int)tempY + (int)centerY));
		}
		
		
	}
	
}
