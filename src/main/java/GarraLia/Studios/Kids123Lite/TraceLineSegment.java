/*
 * One straight piece of a finger stroke between two points, drawn with the good or bad paint
 * depending on the range flag fixed at construction.
 */
package GarraLia.Studios.Kids123Lite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class TraceLineSegment {

	Point start;
	Point end;
	boolean withinTraceRange;
	
	public TraceLineSegment(int StartX, int StartY, int EndX, int EndY, boolean WithinTraceRange) {
		start=new Point(StartX,StartY);
		end=new Point(EndX,EndY);
		withinTraceRange=WithinTraceRange;
	}
	
	public void UpdateScreen() {
	}
	
	/**
	 * The flag is set once in the constructor, so a piece keeps its colour for as long as it
	 * exists.
	 */
	public void Draw(Canvas c, Paint goodPaint, Paint badPaint) {
		if (withinTraceRange) {
			c.drawLine(start.x, start.y, end.x, end.y, goodPaint);
		} else {
			c.drawLine(start.x, start.y, end.x, end.y, badPaint);
		}
	}
	
}
