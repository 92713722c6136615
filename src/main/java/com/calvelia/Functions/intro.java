package com.calvelia.Functions;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.calvelia.Data.Datacenter;
import com.calvelia.Fragement.Rate_us_Fragment;

/**
 * Launch logic: counts this launch, tells whether ads show, and offers the rate-us dialog at set
 * launches until it has been shown a few times or the app was rated.
 */
public class intro {

	/** Ads show from this launch on, in the free build. */
	static final int ADS_FROM_LAUNCH = 4;
	/** Rate-us is offered on every launch that is a multiple of this. */
	static final int RATE_US_EVERY = 5;
	/** Rate-us is offered at most this many times. */
	static final int RATE_US_TIMES = 3;

	private final Datacenter datacenter;
	private final int count;

	public intro(Context context, FragmentManager fragmentManager) {
		datacenter = new Datacenter(context);
		datacenter.set_App_Login_Count_Increment();
		count = datacenter.get_App_Login_Count();
		if (fragmentManager != null && count % RATE_US_EVERY == 0 && !datacenter.get_IsAppRated()
				&& datacenter.get_Rate_Us_View_Count() < RATE_US_TIMES) {
			datacenter.set_Rate_Us_View_Count(datacenter.get_Rate_Us_View_Count() + 1);
			new Rate_us_Fragment().show(fragmentManager, "Rate_us");
		}
	}

	public int get_count() {
		return count;
	}

	public boolean IS_show_ads() {
		return !CalveLiaProperties.IsProVersion && count >= ADS_FROM_LAUNCH;
	}
}
