/*
 * Spinner selection handler that lets the user hold back an interactive message for a period.
 * Positions 1, 2 and 3 call resetShownForPeriod with THISDAY, THISWEEK or THISMONTH. Each of them
 * then records a matching delivery event and updates the campaign's display stats. Unlike the
 * click listeners, it never finishes the activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.belrefen.android.sdk.utils.helper.AppHelper;
import com.belrefen.android.sdk.utils.helper.AppMessageHelper;
import com.belrefen.android.sdk.utils.helper.DisplayInteractiveMessage;

public class InteractiveDontDisplayListener implements AdapterView.OnItemSelectedListener {

	final DisplayInteractiveMessage activity;
	final SmsRequest message;

	public InteractiveDontDisplayListener(DisplayInteractiveMessage dim, SmsRequest m){
		activity = dim;
		message = m;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 and any position above 3 have no case, so selecting them records nothing.
		switch (position){
		case 1: AppHelper.resetShownForPeriod(activity.getApplicationContext(),"THISDAY");
		AppMessageStore.recordMessageDelivery(activity.getApplicationContext(),message,"INTERACTIVE_DONT_DISPLAY_FOR_ONE_DAY",true,Priority.IMPORTANT);
		AppMessageHelper.updateMessageDisplayStats(activity.getApplicationContext(), DisplayInteractiveMessage.getMessageContents(activity).campaign.getMessageId(), false, true);
		break;
		case 2: AppHelper.resetShownForPeriod(activity.getApplicationContext(),"THISWEEK");
		AppMessageStore.recordMessageDelivery(activity.getApplicationContext(),message,"INTERACTIVE_DONT_DISPLAY_FOR_THIS_WEEK",true,Priority.IMPORTANT);
		AppMessageHelper.updateMessageDisplayStats(activity.getApplicationContext(), DisplayInteractiveMessage.getMessageContents(activity).campaign.getMessageId(), false, true);
		break;
		case 3: AppHelper.resetShownForPeriod(activity.getApplicationContext(),"THISMONTH");
		AppMessageStore.recordMessageDelivery(activity.getApplicationContext(),message,"INTERACTIVE_DONT_DISPLAY_FOR_THIS_MONTH",true,Priority.IMPORTANT);
		AppMessageHelper.updateMessageDisplayStats(activity.getApplicationContext(), DisplayInteractiveMessage.getMessageContents(activity).campaign.getMessageId(), false, true);
		break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
