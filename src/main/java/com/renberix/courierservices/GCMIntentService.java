package com.renberix.courierservices;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.renberix.courier.prefs.Prefs;
import com.renberix.courier.util.Util;

/**
 * Service to communicate with the GCM.
 */
public class GCMIntentService extends GCMBaseIntentService 
{

	static String[] array;
	private static final String TAG = "GCMIntentService";

	public GCMIntentService() 
	{
		// The sender id passed to the base class is used for registration.
		super(Util.SENDER_ID);

	}

	@Override
	protected void onRegistered(Context context, String registrationId) 
	{

		// An id already kept answers the request below, which is then not sent again.
		boolean known = registrationId.equals(Prefs.getInstance().rid);
		// The registration id is kept in Prefs so it survives restarts.
		Prefs.getInstance().rid = registrationId;
		Prefs.getInstance().savePrefs(context);
		Log.i(TAG, "Device registered");
		
		final Intent intent = new Intent( "com.renberix.courier" );
		intent.putExtra( "message", registrationId );
		// A C2DM REGISTER request carries a PendingIntent identifying this app along with the
		// sender id.
		final Intent registrationIntent = new Intent( "com.google.android.c2dm.intent.REGISTER" );
		// sets the app name in the intent
		registrationIntent.putExtra( "app", PendingIntent.getBroadcast( this, 0, intent, 0 ) );
		registrationIntent.putExtra( "sender", Util.SENDER_ID );
		// Service intents must be explicit since Lollipop; GCM registration is served by this package.
		registrationIntent.setPackage( "com.google.android.gsf" );
		if (!known) {
			startService( registrationIntent );
		}
		// Receivers of "com.renberix.courier" get the new registration id in the "message" extra.
		context.sendBroadcast(intent);

	}

	@Override
	protected void onUnregistered(Context context, String registrationId) 
	{
		Log.i(TAG, "Device unregistered");
	}

	@Override
	protected void onMessage(Context context, Intent intent) 
	{
		Log.i(TAG, "Received message");
		
		// Payload looks like "{...type:N...message:text.}"; strip the wrapper and pull out both parts
		String data = intent.getExtras().getString("message");
		// Example: "{type:3,message:Hi.}" becomes "type:3,message:Hi.", giving type "3" and
		// message "Hi".
		String payload = data.substring(1,data.length() - 1);
		// Only one character is read after "type:", so the type must be a single digit. parseInt
		// throws on anything else.
		String type = payload.substring(payload.indexOf("type:")+5,payload.indexOf("type:")+6);
		String message =payload.substring(payload.indexOf("message:")+8,payload.length() - 1);

		Util.type = Integer.parseInt(type);
		
		generateNotification(context, message);
		
		startSync(context,message);
	}

	@Override
	protected void onDeletedMessages(Context context, int total) 
	{
		Log.i(TAG, "Received deleted messages notification");
	}

	@Override
	public void onError(Context context, String errorId) 
	{
		Log.i(TAG, "Received error: " + errorId);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId)
	{
		// log message
		Log.i(TAG, "Received recoverable error: " + errorId);
		return super.onRecoverableError(context, errorId);
	}

	/**
	 * Issues a notification to inform the user that server has sent a message.
	 */
	@SuppressWarnings("deprecation")
	private static void generateNotification(Context context, String message) 
	{
		int icon = R.drawable.softpalimage;
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = context.getString(R.string.app_name);
		// The "fromGcm" extra marks launches that come from the notification.
		Intent notificationIntent = new Intent(context, Modules.class);
		notificationIntent.putExtra("fromGcm", true);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
				Intent.FLAG_ACTIVITY_SINGLE_TOP|
				Intent.FLAG_ACTIVITY_CLEAR_TASK);

		PendingIntent intent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);

		// setLatestEventInfo is gone from the SDK, so the builder sets the same fields.
		Notification notification = new Notification.Builder(context).setSmallIcon(icon)
				.setTicker(message).setWhen(when).setContentTitle(title).setContentText(message)
				.setContentIntent(intent).build();
	    // Tapping the notification removes it.
	    notification.flags |=  Notification.FLAG_AUTO_CANCEL;
	    
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.ledARGB = Color.GREEN;
		// The LED blinks green, 300 ms on and 1000 ms off.
		notification.ledOnMS = 300;
		notification.ledOffMS = 1000;
        
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		// The fixed id 0 makes each new message replace the previous notification.
		notificationManager.notify(0, notification);

	}
	private void startSync(Context context,String message)
	{
		Intent intent = new Intent();
		// Only receivers registered for this action receive the broadcast.
		intent.setAction("com.my.app.blinkled");
		intent.putExtra("fromGcm", true);
		sendBroadcast(intent);
	}

}
