/*
 * Collects the line pieces of a trace in the order they are added and passes update and draw calls
 * to each of them, so later pieces paint over earlier ones.
 */
package GarraLia.Studios.Kids123Lite;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class TraceLine {

	/**
	 * Initial capacity only; the list grows beyond 300, and nothing here removes pieces.
	 */
	ArrayList<TraceLineSegment> lineSegments=new ArrayList<TraceLineSegment>(300); 
	
	public void AddLineSegment(int StartX, int StartY, int EndX, int EndY, boolean WithinTraceRange) {
		lineSegments.add(new TraceLineSegment(StartX, StartY, EndX, EndY, WithinTraceRange));
	}
	
	public void UpdateScreen() {
		for (int i=0; i<lineSegments.size(); i++) {
			lineSegments.get(i).UpdateScreen();			
		}
	}
	
	public void Draw(Canvas c, Paint goodPaint, Paint badPaint) {
		for (int i=0; i<lineSegments.size(); i++) {
			lineSegments.get(i).Draw(c, goodPaint, badPaint);			
		}
	}
	
}
