// Stand-in for the ad SDK's AdView (the ad service is not rebuilt here): a plain, empty view of
// banner size, so its layout, id and visibility work as on a device. It fetches and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View
{
	private AdSize adSize;

	public AdView(Activity activity, AdSize size, String adUnitID)
	{
		super(activity);
		adSize = size;
	}

	public void loadAd(AdRequest request)
	{
	}

	public void destroy()
	{
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int)(adSize.width * density), (int)(adSize.height * density));
	}
}
