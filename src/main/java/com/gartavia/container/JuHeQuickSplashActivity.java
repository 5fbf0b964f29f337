/*
 * Shows the QuickSDK splash and, once it stops, starts the game's main activity and closes itself.
 * The class of that activity is read from this activity's own manifest meta-data, so the same
 * splash class can front any game that declares the entry.
 */
package com.gartavia.container;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.QuickSdkSplashActivity;

public class JuHeQuickSplashActivity extends QuickSdkSplashActivity{
	/**
	 * Returns null when the package manager cannot resolve the component; the exception is only
	 * logged, so callers must null-check the result.
	 */
	private Bundle getActivityMetaDataBundle(final PackageManager manager, final ComponentName cn) {

        Bundle metaData = null;

        try {

            ActivityInfo ai = manager.getActivityInfo(cn, PackageManager.GET_META_DATA);

            metaData = ai.metaData;
        }
        catch (PackageManager.NameNotFoundException e) {

            Log.e("getMetaDataBundle", e.getMessage(), e);
        }

        return metaData;
    }

    private String getMetaDataStringFromActivity(final String key, final String defValue) {

    	final PackageManager pm = this.getPackageManager();

        final ComponentName cn = this.getComponentName();

        Bundle bundle = getActivityMetaDataBundle(pm, cn);

        // A missing bundle or key both fall back to defValue.
        if (bundle != null && bundle.containsKey(key)) {

            return  bundle.getString(key);
        }

        return defValue;
    }

	@Override
	public int getBackgroundColor() {
		return 0;
	}

	@Override
	public void onSplashStop() {
		Intent intent = new Intent();
		// Without the "JuHeGame.MainActivity.Path" meta-data entry, the literal "empty" is used as
		// the class name.
		intent.setClassName(this, this.getMetaDataStringFromActivity("JuHeGame.MainActivity.Path", "empty"));
		startActivity(intent);
		finish();
	}
}
