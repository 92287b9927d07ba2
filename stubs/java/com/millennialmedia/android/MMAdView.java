package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for the Millennial Media SDK's banner view. It takes the size set in dp and, once a
 * request is filled, shows a plain blue placeholder in place of the ad.
 */
public class MMAdView extends View implements MMAd {

	private String mApid;
	private int mWidth;
	private int mHeight;

	public MMAdView(Context context) {
		super(context);
	}

	public void setApid(String apid) {
		mApid = apid;
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setWidth(int width) {
		mWidth = width;
	}

	public void setHeight(int height) {
		mHeight = height;
	}

	public void getAd(RequestListener listener) {
		MMSDK.answer(this, mApid, listener, new Runnable() {
			@Override
			public void run() {
				setBackgroundColor(0xFF1565C0);
				Log.i("MillennialMedia", "banner " + mApid);
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(dp(mWidth), widthMeasureSpec), resolveSize(dp(mHeight), heightMeasureSpec));
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}
}
