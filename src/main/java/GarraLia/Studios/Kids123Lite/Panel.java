/*
 * Hosts the game on a SurfaceView. When the surface is created it starts a DrawingThread, and that
 * thread's update and draw calls come back through onUpdate and onDraw to Kids123Game. The surface
 * size decides the game's logical size, 480x800 for portrait or 800x480 for landscape, which is
 * pushed to both the thread and the game. onTouchEvent turns raw pointer positions into that
 * logical space and forwards per-finger down, move and up events to the game. surfaceDestroyed
 * stops the thread and blocks until it ends. Several menu and persistence methods are empty.
 */
package GarraLia.Studios.Kids123Lite;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.ads.AdView;

public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	public  Panel(Context context, Bundle inState, Activity act) 
	{ 
	    super(context); 
	    getHolder().addCallback(this); 

	     
	     game = new Kids123Game(inState, context, act);
	     myActivity = act;
	}
	
	public SurfaceView GetSurfaceView()
	{
		return this;
	}
	
	public void SetAd(AdView aAdView)
	{
		adView = aAdView;
		game.SetAd(adView);
	}
	
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK;

		// Only pointer indexes 0 and 1 with pointer IDs 0 or 1 are recorded. Positions are stored
		// by pointer ID, while fingerID is stored by pointer index; ACTION_MOVE relies on this
		// when it reads positions through fingerID.
		int[] fingerX = new int[10];
		int[] fingerY = new int[10];
		int[] fingerID = new int[10];
		
		int tempTouch;

		int numberOfFingers = event.getPointerCount();

		for (int i = 0; i < numberOfFingers; i++) {
			Log.d("Pointer", "Pointer " + (i + 1) + ": x="
					+ event.getX(i) + " y = "
					+ event.getY(i));
			fingerID[i] = event.getPointerId(i);
			
			if (i <= 1 && fingerID[i] <= 1)
			{
				fingerX[fingerID[i]] = (int) event.getX(i);
				fingerY[fingerID[i]] = (int) event.getY(i);
			}
		}

		// Transform Touch X/Y According to Orientation and Screen Size
		
		if (screenHeight > screenWidth)
		{
			// In portrait, x and y are swapped and the new y is mirrored against the view width.
			// For example, raw (100, 700) in a 480-wide view becomes (700, 380) before scaling.
			tempTouch = fingerX[0];
			fingerX[0] = fingerY[0];
			fingerY[0] = tempTouch;
			fingerY[0] = getWidth()  - fingerY[0];
		    
			tempTouch = fingerX[1];
			fingerX[1] = fingerY[1];
			fingerY[1] = tempTouch;
			fingerY[1] = getWidth() - fingerY[1];
		}

		// screenWidth and the other size fields are floats, so this is floating-point division
		// rather than integer truncation. For example, in landscape with a 1600x960 screen and an
		// 800x480 game, raw (400, 480) becomes (200, 240).
		fingerX[0] = (int)(fingerX[0] / screenWidth * inGameWidth);
	    fingerY[0] = (int)(fingerY[0] / screenHeight * inGameHeight);
	    
	    fingerX[1] = (int)(fingerX[1] / screenWidth * inGameWidth);
	    fingerY[1] = (int)(fingerY[1] / screenHeight * inGameHeight);
		
		
		switch (actionCode) {
		case MotionEvent.ACTION_DOWN:
			game.UpdateTouchDown(fingerX[0], fingerY[0], fingerID[0]);
			break;
		case MotionEvent.ACTION_UP:
			game.UpdateTouchUp(fingerX[0], fingerY[0], fingerID[0]);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Get the id of the pointer being pressed down. This is a
			// special action in which you have to check for the presence
			// of this because the pointer that's being pressed DOWN is not
			// necessarily the first pointer seen in the MotionEvent event
			// above. This IS analagous to the ACTION_DOWN event, but this
			// will fire every time a new pointer touches down on the
			// screen, so you
			// need to check to see which one is new.
			int pointerIndexDown = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;

			if (fingerID[0] == pointerIndexDown) {
				game.UpdateTouchDown(fingerX[0], fingerY[0], fingerID[0]);
				game.UpdateTouch(fingerX[1], fingerY[1], fingerID[1]);
			} else {
				game.UpdateTouch(fingerX[0], fingerY[0], fingerID[0]);
				game.UpdateTouchDown(fingerX[1], fingerY[1], fingerID[1]);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Get the id of the pointer being lifted. The pointer that's
			// being released is not necessarily the first pointer seen in
			// the MotionEvent event above, so check which one went up.
			int pointerIndexUp = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;

			if (fingerID[0] == pointerIndexUp) {
				game.UpdateTouchUp(fingerX[0], fingerY[0], fingerID[0]);
				game.UpdateTouch(fingerX[1], fingerY[1], fingerID[1]);
			} else {
				game.UpdateTouch(fingerX[0], fingerY[0], fingerID[0]);
				game.UpdateTouchUp(fingerX[1], fingerY[1], fingerID[1]);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			game.UpdateTouch(fingerX[fingerID[0]], fingerY[fingerID[0]], fingerID[0]);
			if (numberOfFingers >= 2)
				game.UpdateTouch(fingerX[fingerID[1]], fingerY[fingerID[1]], fingerID[1]);
			break;
			}

		return true;
	}
	
	public void onUpdate()
	{

			game.onUpdate();
		
	}

	public void onDraw(Canvas canvas) 
	{
		game.DrawGame(canvas);
		
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){}
	
	@Override
	public void onSizeChanged(int w, int h, int ow, int oh) 
	{
		  super.onSizeChanged(w, h, ow, oh);
		
		// Nothing happens until surfaceCreated has built _thread. After that, each size change
		// re-picks the orientation and refreshes the screen size that onTouchEvent scales by.
		if (h > w)
		{
			if (_thread != null)
			{
				_thread.setScreenOrientation(true);
				game.SetScreenSize(480, 800);
				inGameHeight = 800;
				inGameWidth = 480;
				screenWidth = getWidth();
				screenHeight = getHeight();
			}
			
		}
		else
		{
			if (_thread != null)
			{
				_thread.setScreenOrientation(false);
				game.SetScreenSize(800, 480);
				inGameHeight = 480;
				inGameWidth = 800;
				screenWidth = getWidth();
				screenHeight = getHeight();
			}
		}
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{ 
	    _thread = new DrawingThread(getHolder(), this); 
	    _thread.setRunning(true);
	    _thread.start(); 
	    
	    // These sizes, together with the logical sizes set next, are the divisors and multipliers
	    // onTouchEvent uses. Touches handled before this point see zero sizes.
	    screenWidth = getWidth();
		screenHeight = getHeight();
		
		if (screenHeight > screenWidth) //Portrait
		{
			_thread.setScreenOrientation(true);
			game.SetScreenSize(480, 800);
			inGameHeight = 800;
			inGameWidth = 480;
		}
		else
		{
			_thread.setScreenOrientation(false);
			game.SetScreenSize(800, 480);
			inGameHeight = 480;
			inGameWidth = 800;
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) { 
	    boolean retry = true; 
	    _thread.setRunning(false); 
	    // join is retried after each interrupt so this method returns only once the drawing thread
	    // has stopped using the surface.
	    while (retry) { 
	        try { 
	            _thread.join(); 
	            retry = false; 
	        } catch (InterruptedException e) { 
	        } 
	    } 
	     
	
	    
	}
	
	

	public void NewGame()
	{
		
	}
	
	public void RestartGame()
	{
		
	}
	
	public void Stats()
	{
		
	}
	
	public void ExitGame()
	{
		
	}
	
	
	


	public void setTouchX(int touchX) {
		this.touchX = touchX;
	}


	public int getTouchX() {
		return touchX;
	}


	public void setTouchY(int touchY) {
		this.touchY = touchY;
	}


	public int getTouchY() {
		return touchY;
	}

	public void PauseThread()
	{
		// Requires surfaceCreated to have run, since _thread is only assigned there; ResumeThread
		// has the same requirement.
		_thread.setPaused(true);
	}

	public void SaveSettings(SharedPreferences.Editor editor) 
	{
		
	}

	public void Savebundle(Bundle outState) 
	{
		
	}

	public void LoadSettings(SharedPreferences settings) 
	{
		
		
	}

	public void Loadbundle(Bundle inState) 
	{
		
	}

	public void ResumeThread() 
	{
		_thread.setPaused(false);
		
	}


	public void CardBackOptions() 
	{
		
		
	}

	public void BkgOptions() 
	{
		
		
	}
	
	public void onBackPressed()
	{
		game.onBackPressed();
	}
	
	public boolean CheckForExit()
	{
		boolean finished = false;
		// When the game reports that it is done, the hosting activity is finished and true is
		// returned to the caller.
		if (game.CheckForExit())
		{
			myActivity.finish();
			finished = true;
		}
		return finished;
	}
	
	
	

	private AdView adView;
	private Kids123Game game; 
	private Activity myActivity;
	private DrawingThread _thread;
	private int touchX, touchY;
	private float inGameWidth, inGameHeight, screenHeight, screenWidth;
}
