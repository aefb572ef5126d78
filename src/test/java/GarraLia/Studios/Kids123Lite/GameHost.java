package GarraLia.Studios.Kids123Lite;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Launches Kids123LiteActivity as a device would: the activity is set up, then its Panel's
 * surface is created, so the drawing thread runs the game. Touches go to the Panel.
 */
public class GameHost
{
	final Kids123LiteActivity activity;
	final Panel panel;
	final ShadowPaintedSurfaceView.PaintedHolder holder;

	public GameHost()
	{
		activity = Robolectric.buildActivity(Kids123LiteActivity.class).setup().get();
		panel = activity._Panel;
		holder = (ShadowPaintedSurfaceView.PaintedHolder)panel.getHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
		{
			callback.surfaceCreated(holder);
		}
	}

	/** Starts the app and waits for the splash to reach the main menu. */
	public static GameHost StartToMenu()
	{
		GameHost host = new GameHost();
		host.WaitFor(() -> host.Game().state == Kids123Game.GameState.MainMenu, 10000);
		return host;
	}

	Kids123Game Game()
	{
		return (Kids123Game)Field(panel, "game");
	}

	ShadowSoundPool Sounds()
	{
		return shadowOf((SoundPool)Field(Game(), "soundPool"));
	}

	/** The raw clip that says number in a voice: 'b' for Toby, 'r' for Marco. */
	static int Clip(char voice, int number)
	{
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(
				String.format("%c%02d", voice, number), "raw", "GarraLia.Studios.Kids123Lite");
	}

	/** Reads a private field of the game's own classes. */
	static Object Field(Object owner, String name)
	{
		try
		{
			return Accessible(owner, name).get(owner);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	static void SetField(Object owner, String name, Object value)
	{
		try
		{
			Accessible(owner, name).set(owner, value);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	private static Field Accessible(Object owner, String name) throws NoSuchFieldException
	{
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	void Touch(int action, int x, int y)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		panel.onTouchEvent(event);
		event.recycle();
	}

	void Tap(int x, int y)
	{
		Touch(MotionEvent.ACTION_DOWN, x, y);
		Touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Waits for the given number of frames to be posted, running the UI thread's posts. */
	void Frames(int count)
	{
		int target = holder.framesPosted + count;
		WaitFor(() -> holder.framesPosted >= target, 5000);
	}

	void WaitForState(Kids123Game.GameState state)
	{
		WaitFor(() -> Game().state == state, 5000);
	}

	void WaitFor(BooleanSupplier condition, long timeoutMillis)
	{
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out after " + timeoutMillis + " ms");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try
			{
				Thread.sleep(5);
			}
			catch (InterruptedException e)
			{
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Destroys the surface, which stops and joins the drawing thread. */
	void Close()
	{
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
		{
			callback.surfaceDestroyed(holder);
		}
	}
}
