package GarraLia.Studios.Kids123Lite;

import static org.junit.Assert.assertEquals;

import GarraLia.Studios.Kids123Lite.Kids123Game.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class PortraitTest
{
	@Test
	public void PortraitTouchesAreTurnedIntoTheLandscapeGame()
	{
		GameHost host = GameHost.StartToMenu();
		// The game is turned clockwise: game (50,50), the Count button, lies at screen (430,50).
		host.Tap(430, 50);
		host.WaitForState(GameState.CountingMode);
		// Game (700,400), the 1 to 100 quadrant, lies at screen (80,700).
		host.Tap(80, 700);
		host.WaitForState(GameState.Counting);
		assertEquals(100, host.Game().countingGame.currentMaxNumber);
		host.Close();
	}
}
