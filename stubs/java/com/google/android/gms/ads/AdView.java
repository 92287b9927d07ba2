package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's banner view. It takes its ad size and, once a request is filled,
 * shows a plain green placeholder in place of the ad.
 */
public class AdView extends View {

	private String mAdUnitId;
	private AdSize mAdSize;
	private AdListener mAdListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
	}

	public AdListener getAdListener() {
		return mAdListener;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest request) {
		request.answer(mAdUnitId, mAdListener, new Runnable() {
			@Override
			public void run() {
				setBackgroundColor(0xFF2E7D32);
				Log.i("AdMob", "banner " + mAdUnitId);
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(dp(mAdSize.getWidth()), widthMeasureSpec),
				resolveSize(dp(mAdSize.getHeight()), heightMeasureSpec));
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}
}
