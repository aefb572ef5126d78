/*
 * Runs the game loop on its own thread. Each pass updates the Panel, has it draw into a fixed
 * 800x480 off-screen bitmap, then maps that bitmap onto the SurfaceHolder's canvas through a
 * matrix that depends on setScreenOrientation. setRunning and setPaused change their flags under
 * the thread's monitor and notify it, so a loop waiting while paused wakes to resume or stop. The
 * loop ends on setRunning(false) or when the Panel reports an exit.
 */
package GarraLia.Studios.Kids123Lite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.SurfaceHolder;

public class DrawingThread extends Thread 
{
	private SurfaceHolder _surfaceHolder;
	private Panel _panel;
	/**
	 * The flag is volatile so that the while check sees setRunning(false) when it is called from
	 * another thread.
	 */
	private volatile boolean _run = false;
	private boolean _paused = false;
	private Rect screenRect = null;
	private int screenShotCT;

	private Matrix mainMatrix;
	boolean screenVertical, hasChanged;
	
	int screenShotIndex = 0;
	
	//===============================
	
	public DrawingThread(SurfaceHolder surfaceHolder, Panel panel) 
	{
		_surfaceHolder = surfaceHolder;
		_panel = panel;
		screenRect = new Rect(0,0,533,320);
		
		mainMatrix = new Matrix();
	}
	//-------------------------------
	
	public synchronized void setRunning(boolean run) 
	{
		_run = run;
		notifyAll();
	}
	//--------------------------------
	
	public synchronized void setPaused(boolean paused)
	{
		_paused = paused;
		notifyAll();
	}
	//--------------------------------
	
	public void setScreenOrientation( boolean Vertical )
	{
		if( Vertical )
		{
			screenRect = new Rect(0,0,480,800);
			screenVertical = true;
		}
		else
		{
			screenRect = new Rect(0,0,800,480);
			screenVertical = false;
		}
		
		hasChanged = true;
	}
	//--------------------------------
	
	@Override
	public void run() 
	{
		//	variables
		Canvas c;
		
		hasChanged = true;
		
		Bitmap bitmapBuffer	= Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);			
		final Canvas tempC = new Canvas(bitmapBuffer);
		
		//	start the game's main loop
		while (_run) 
		{
		    c = null;
			
		    //	update the game
		    _panel.onUpdate();
		    
		    // draw the game
		    _panel.onDraw(tempC);

		    screenShotCT += 1;
		    

			try
			{
				c = _surfaceHolder.lockCanvas(null);
				
				//-----------------------------
				if( hasChanged )
				{
					// In portrait, the matrix scales, moves the centre to the origin, rotates 90
					// degrees clockwise and moves the result back, so the landscape buffer is
					// turned onto the portrait surface.
					if( screenVertical )
					{
					    float halfOfWidth = c.getWidth()/2f; 
					    float halfOfHeight = c.getHeight()/2f; 
					    
					    float ratioHeight = c.getHeight() / 800f;
					    float ratioWidth = c.getWidth() / 480f;
					    
					    mainMatrix.reset(); 
					    mainMatrix.postScale( ratioHeight, ratioWidth, 0,0 );
					    mainMatrix.postTranslate( -halfOfHeight, -halfOfWidth );
					    mainMatrix.postRotate(90); //+90 is CW, -90 is CCW
					    mainMatrix.postTranslate( halfOfWidth, halfOfHeight );
					}
					else
					{
						mainMatrix.reset();
						// Landscape scales each axis on its own; for example, a 1280x720 surface
						// gives factors of 1.6 and 1.5.
						mainMatrix.postScale( c.getWidth()/800f, c.getHeight()/480f, 0, 0);
					}
				}

				synchronized (_surfaceHolder) 
				{
					c.drawBitmap(bitmapBuffer, mainMatrix, null);
				}
				//-----------------------------
			}
			finally
			{
				// Posting in the finally block releases the locked surface even if drawing throws;
				// c is null if the lock never succeeded.
				if (c != null)	
				{
					_surfaceHolder.unlockCanvasAndPost(c);
				}
			}
			
			if( _panel.CheckForExit() )
				_run = false;
			
			// While paused the loop waits here, drawing nothing, until it is resumed or stopped.
			synchronized (this)
			{
				// Checking _run as well lets setRunning(false) end the loop while it is paused.
				while (_paused && _run)
				{
					try
					{
						wait();
					}
					catch (InterruptedException e)
					{
					}
				}
			}
		}
	
	}
	//--------------------------------------------
	
	private void TakeScreenShot( Bitmap bitmapBuffer )
	{
	}
	//--------------------------------------------
	
}
