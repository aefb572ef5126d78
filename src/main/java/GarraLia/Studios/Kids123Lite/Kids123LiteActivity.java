/*
 * Sets up a full-screen landscape window and stacks the Panel's surface view and a banner ad in
 * one RelativeLayout. It then hands the ad to the Panel and forwards back presses to it.
 */
package GarraLia.Studios.Kids123Lite;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Kids123LiteActivity extends Activity 
{
	Panel _Panel;
	private AdView adView;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView, which is called later in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
      
        //=========================
        RelativeLayout parent = new RelativeLayout( this );
    	
    	_Panel  = new Panel( this, savedInstanceState, this );
    	
    	adView = new AdView( this, AdSize.BANNER, "YOUR_AD_UNIT_ID" );
    	adView.setId( 1 );
    	
    	parent.addView( _Panel.GetSurfaceView() );
    	// The ad is added after the panel's view, so it is drawn on top of the game.
    	parent.addView( adView );
    	
    	setContentView(parent);
    	
    	_Panel.SetAd( adView );
    	
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    //-------------------------------
    @Override
    public void onBackPressed()
    {
    	_Panel.onBackPressed();
    }
    //-------------------------------
    @Override
    public boolean onSearchRequested()
    {
    	
    	// Returning false cancels the search request.
    	return false;
    }
    //-------------------------------
    
    @Override
    public void onDestroy()
    {
    	// The ad is released before the activity's own teardown runs.
    	adView.destroy();
    	super.onDestroy();
    }
    //-------------------------------

}
