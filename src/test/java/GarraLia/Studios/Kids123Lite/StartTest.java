package GarraLia.Studios.Kids123Lite;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPaintedSurfaceView.class, qualifiers = "w800dp-h480dp-land")
public class StartTest
{
	@Test
	public void SplashLoadsAllSoundsThenShowsMenu()
	{
		GameHost host = new GameHost();
		assertEquals(Kids123Game.GameState.Splash, host.Game().state);
		host.WaitFor(() -> host.Game().state == Kids123Game.GameState.MainMenu, 10000);
		System.out.println("panel " + host.panel.getWidth() + "x" + host.panel.getHeight());
		assertEquals(View.INVISIBLE, host.activity.findViewById(1).getVisibility());
		host.Close();
	}
}
