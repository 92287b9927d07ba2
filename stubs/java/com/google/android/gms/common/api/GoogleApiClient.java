package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Play Games client. Sign-in is not rebuilt: connecting signs the player in, and
 * the sign-in screen is only an Intent that names it.
 */
public class GoogleApiClient {

	private boolean mConnected;

	public GoogleApiClient(Context context) {
	}

	public void connect() {
		mConnected = true;
	}

	public void disconnect() {
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}

	public Intent getSignInIntent() {
		return new Intent("com.google.android.gms.games.SIGN_IN");
	}
}
