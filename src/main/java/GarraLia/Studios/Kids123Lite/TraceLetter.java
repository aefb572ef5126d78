/*
 * Tracks a child's finger strokes over a letter built from dot segments and records each movement
 * as a line piece marked good only when both of its ends lie within range of the current segment.
 * Touch events are expected in the order OnTouchDown, any number of OnTouch calls, then OnTouchUp.
 * Update moves on to the next segment once the current one reports completion. Draw renders the
 * stroke history, the dots of the current segment and the letter text.
 */
package GarraLia.Studios.Kids123Lite;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class TraceLetter {
	
	//A letter is traced segment by segment; the next segment becomes current
	//once the current one is completed, until the entire letter is completed

	ArrayList<SegmentsOfDots> segments=new ArrayList<SegmentsOfDots>();
	
	/**
	 * Holds every stroke piece from all segments, so earlier strokes stay on screen after their
	 * segment is done.
	 */
	TraceLine traceLine=new TraceLine();
	/**
	 * Index into segments; at least one segment must be added before any touch or Update call,
	 * because every path reads segments.get(currentSegment).
	 */
	int currentSegment=0;
	int lastTouchDownX;
	int lastTouchDownY;
	int lastTouchX;
	int lastTouchY;
	int theTouchBeforeLastTouchX;
	int theTouchBeforeLastTouchY;
	/**
	 * Set by the first move of a touch and cleared on lift; it decides whether a piece starts at
	 * the touch-down point or at the previous move point.
	 */
	boolean onTouchOncePerTouchLifeCycle=false;
	/**
	 * Once true, touch calls do nothing and Update stops advancing segments.
	 */
	boolean letterTraceCompleted;
	String textLetter="";
	
	public void AddTextLetter(String aLetter) {
		textLetter=aLetter;
	}
	
	public void AddSegment(SegmentsOfDots segment) {
		segments.add(segment);
	}
	
	public void OnTouchDown(int TouchX, int TouchY) {
		if (!letterTraceCompleted) {
			lastTouchDownX=TouchX;
			lastTouchDownY=TouchY;
		}
	}

	public void OnTouch(int TouchX, int TouchY) {
		if (letterTraceCompleted) return;
		
		if (onTouchOncePerTouchLifeCycle==false) {
			onTouchOncePerTouchLifeCycle=true;
			//First move action of a swipe, the line starts at the touch down point
			if (segments.get(currentSegment).WithinRange(lastTouchDownX,lastTouchDownY)==true) {
				if (segments.get(currentSegment).WithinRange(TouchX,TouchY)==true) {
					double distance_x=TouchX-lastTouchDownX;
					double distance_y=TouchY-lastTouchDownY;
					double distance=Math.sqrt(distance_x*distance_x+distance_y*distance_y);
					// A move longer than 40 pixels also probes four evenly spaced points between
					// its ends, e.g. (0,0) to (50,0) probes x=10, 20, 30 and 40; the results are
					// discarded, so these calls matter only for what WithinRange does to the
					// segment.
					if (distance>40) {
						for (int i=1; i<5; i++) {
							//try to get missed dots on fast touches
							segments.get(currentSegment).WithinRange(lastTouchDownX+(int)(i*(distance_x/5)),lastTouchDownY+(int)(i*(distance_y/5)));
						}
						
					}
					traceLine.AddLineSegment(lastTouchDownX, lastTouchDownY, TouchX, TouchY, true);
				} else {
					traceLine.AddLineSegment(lastTouchDownX, lastTouchDownY, TouchX, TouchY, false);
				}
			} else {
				traceLine.AddLineSegment(lastTouchDownX, lastTouchDownY, TouchX, TouchY, false);
			}
		} else if (segments.get(currentSegment).WithinRange(lastTouchX,lastTouchY)==true) {
			if (segments.get(currentSegment).WithinRange(TouchX,TouchY)==true) {
				double distance_x=TouchX-lastTouchX;
				double distance_y=TouchY-lastTouchY;
				double distance=Math.sqrt(distance_x*distance_x+distance_y*distance_y);
				if (distance>40) {
					for (int i=1; i<5; i++) {
						//try to get missed dots on fast touches
						segments.get(currentSegment).WithinRange(lastTouchX+(int)(i*(distance_x/5)),lastTouchY+(int)(i*(distance_y/5)));
					}
					
				}
				traceLine.AddLineSegment(lastTouchX, lastTouchY, TouchX, TouchY, true);
			} else {
				traceLine.AddLineSegment(lastTouchX, lastTouchY, TouchX, TouchY, false);
			}
		} else {
			traceLine.AddLineSegment(lastTouchX, lastTouchY, TouchX, TouchY, false);
		}
		theTouchBeforeLastTouchX=lastTouchX;
		theTouchBeforeLastTouchY=lastTouchY;
		lastTouchX=TouchX;
		lastTouchY=TouchY;
	}

	public void OnTouchUp(int TouchX, int TouchY) {
		if (!letterTraceCompleted) {
	
			// A tap with no move still records one piece, from the touch-down point to the lift
			// point.
			if (onTouchOncePerTouchLifeCycle==false) {
				if (segments.get(currentSegment).WithinRange(lastTouchDownX,lastTouchDownY)==true) {
					if (segments.get(currentSegment).WithinRange(TouchX,TouchY)==true) {
						traceLine.AddLineSegment(lastTouchDownX, lastTouchDownY, TouchX, TouchY, true);
					} else {
						traceLine.AddLineSegment(lastTouchDownX, lastTouchDownY, TouchX, TouchY, false);
					}
				} else {
					traceLine.AddLineSegment(lastTouchDownX, lastTouchDownY, TouchX, TouchY, false);
				}
			} else {
				if (segments.get(currentSegment).WithinRange(lastTouchX,lastTouchY)==true) {
					if (segments.get(currentSegment).WithinRange(TouchX,TouchY)==true) {
						traceLine.AddLineSegment(lastTouchX, lastTouchY, TouchX, TouchY, true);
					} else {
						traceLine.AddLineSegment(lastTouchX, lastTouchY, TouchX, TouchY, false);
					}
				} else {
					traceLine.AddLineSegment(lastTouchX, lastTouchY, TouchX, TouchY, false);
				}
			}
			lastTouchX=TouchX;
			lastTouchY=TouchY;
		}
		// Reset even after completion so that the next touch starts from its own touch-down point.
		onTouchOncePerTouchLifeCycle=false;
	}
	
	public void Update(long ElapsedTime) {
		// Stroke pieces keep updating after the letter is done.
		traceLine.UpdateScreen();
		
		if (!letterTraceCompleted) {
			if (segments.get(currentSegment).started==false) {
				segments.get(currentSegment).started=true;
			}
			
			if (segments.get(currentSegment).isSegmentCompleted()==true) {
				// Advance past a finished segment; with 3 segments, finishing index 2 gives 3,
				// which sets the completed flag and steps back to 2 so the index stays valid.
				currentSegment++;
				if (currentSegment>=segments.size()) {
					letterTraceCompleted=true;
					currentSegment--;
				}
			} else {
				segments.get(currentSegment).Update(ElapsedTime);
			}
		}
	}
	
	public void Draw(Canvas c, Paint letterPaint, Paint nextDotPaint, Paint dotPaint, Paint goodPaint, Paint badPaint) {
		traceLine.Draw(c, goodPaint, badPaint);
		
		if (!letterTraceCompleted) {
			segments.get(currentSegment).Draw(c, nextDotPaint, dotPaint);
		}
		// Drawn last at a fixed position, so the letter text sits on top of the strokes and dots.
		c.drawText(textLetter, 200, 240, letterPaint);
	}
	
}
