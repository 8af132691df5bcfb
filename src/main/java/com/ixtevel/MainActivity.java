/*
 * Launch screen that sets up the ad listeners, starts the SDK, may open another activity, and
 * wires a button to open DetailActivity. The overlay banner is removed whenever the activity
 * stops.
 */
package com.ixtevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.ixtevel.core.IxteVel;
import com.ixtevel.core.ad.SmartBanner;
import com.ixtevel.core.ad.b;
import com.ixtevel.core.excute.Notif;
import com.ixtevel.core.utils.j;
import com.main.R;
import com.milelia.dialogmanage.BeeAds;

public class MainActivity extends Activity {

    /**
     * The banner is attached through the WindowManager rather than the layout. It is removed only
     * when it has a parent, because removing an unattached view throws. Any failure is logged and
     * ignored.
     */
    private void hideBanner() {
        try {
            if (b.h(MainActivity.this)) {

                View banner = SmartBanner.a(MainActivity.this).getBannerView();
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                if (banner.getParent() != null) windowManager.removeView(banner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the activity by default; it only triggers
        // the end notification.
        Notif.showEndNotif(MainActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);
        // The BeeAds listeners are installed before the SDK is started.
        BeeAds.start();
        IxteVel.start(MainActivity.this);
        // Open the activity named by the SDK, if one is set
        String clz = j.d(MainActivity.this);
        // An empty result means no activity is named. A name that does not resolve to a class is
        // logged, and creation continues.
        if(!clz.equalsIgnoreCase("")){
            try {
                startActivity(new Intent(MainActivity.this, Class.forName(clz)));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // finish() returns at once, so the button setup below still runs.
        if(j.b(this) || j.c(this)){
            finish();
        }

        // setContentView must run first, or this lookup finds no view.
        Button playButton = findViewById(R.id.relativeLayout);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(
                        MainActivity.this,
                        DetailActivity.class
                ));
            }
        });

    }

    @Override
    protected void onStop() {
        // The banner is taken down before the superclass stop runs, while the window is still
        // available.
        hideBanner();

        super.onStop();
    }

}
