package com.h2b.hunminjeongemLite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

public class Loading extends Activity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.intro);

		Loading();
	}

	private void Loading() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Intent intent = new Intent(
						getApplicationContext(), 
						MainActivity.class);
				startActivity(intent);
				finish();
			}
		};
		// After 1000 ms the handler starts MainActivity and finishes this activity, so Back does
		// not return to the splash. Leaving the splash before then holds it back until the splash
		// shows again (onStop, onRestart).
		handler.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	protected void onStop() {
		super.onStop();
		handler.removeMessages(0);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		handler.sendEmptyMessageDelayed(0, 1000);
	}
}
