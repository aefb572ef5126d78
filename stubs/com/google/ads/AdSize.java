// Stand-in for the ad SDK's AdSize (the ad service is not rebuilt here): only the banner size.
package com.google.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	public AdSize(int Width, int Height)
	{
		width = Width;
		height = Height;
	}
}
