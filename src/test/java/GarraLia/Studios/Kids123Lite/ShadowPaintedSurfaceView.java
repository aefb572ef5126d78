package GarraLia.Studios.Kids123Lite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part of a device surface: its holder hands out a canvas over a bitmap of the view's
 * size and, like a display, paces each posted frame by about 16 ms.
 */
@Implements(SurfaceView.class)
public class ShadowPaintedSurfaceView extends ShadowSurfaceView
{
	@RealObject
	private SurfaceView surfaceView;
	private final PaintedHolder holder = new PaintedHolder();

	@Implementation
	protected SurfaceHolder getHolder()
	{
		return holder;
	}

	public class PaintedHolder extends FakeSurfaceHolder
	{
		Bitmap screen;
		volatile int framesPosted;

		@Override
		public Canvas lockCanvas(Rect dirty)
		{
			if (screen == null)
			{
				screen = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
			}
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas)
		{
			framesPosted++;
			try
			{
				Thread.sleep(16);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
	}
}
