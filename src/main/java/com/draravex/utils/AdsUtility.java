/*
 * Runs the app's banner and interstitial ads from static state tied to one activity. init picks a
 * banner size from the screen class, creates the AdMob banner and docks it at the bottom. loadAds
 * then reloads the banner every minute, and each AdMob failure queues the fallback banner
 * networks. A second loop on mProcessingHandler builds those fallback banners one per minute by
 * reflection. Interstitials come from AdMob, or from the fallback networks after an AdMob failure,
 * and each adapter that becomes ready joins mInterstitialAds for showInterstitials. init must run
 * before loadAds, initInterstitials or either enum, because they read mActivityContext and
 * mAdView.
 */
package com.draravex.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.draravex.ads.AdmobAdapter;
import com.draravex.ads.AdmobInterstitialAdapter;
import com.draravex.ads.BannerBean;
import com.draravex.ads.MediationEventBanner;
import com.draravex.ads.MillennialMediaAdapter;
import com.draravex.ads.MillennialMediaInterstitialAdapter;
import com.draravex.ads.VungleInterstitialAdapter;
import com.draravex.christmashiddenobjects.R;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class AdsUtility {

	/**
	 * Activity from the latest init, used for every later view, string resource and SDK call.
	 */
	private static Activity mActivityContext;
	/**
	 * Banner height and width in pixels, set by init and zero until then.
	 */
	private static float mAdsHeight = 0;
	private static float mAdsWidth = 0;
	private static AdView mAdView;
	/**
	 * Ready interstitial adapters; setInterstitialAd inserts at the bottom, so after A then B the
	 * stack is [B, A] and pop returns A, the oldest.
	 */
	private static Stack<CustomEventInterstitial> mInterstitialAds = new Stack<CustomEventInterstitial>();
	/**
	 * Fallback banner requests waiting for the processing loop, which always takes index 0.
	 */
	private static List<BannerBean> mBannerBeans = new ArrayList<BannerBean>();
	/**
	 * True while the processing loop is scheduled, so initBannerProcessing never posts a second
	 * loop.
	 */
	private static boolean mInitProcessing = false;
	/**
	 * The view last passed to adReceived, detached when the next one arrives.
	 */
	private static View mCurrentAdView;
	/**
	 * The banner reload loop that loadAds posted last, and its handler.
	 */
	private static Handler mRefreshHandler;
	private static Runnable mRefreshRunnable;
	public static AdSize AD_SIZE;
	/**
	 * One minute in milliseconds, used by both the banner reload loop and the processing loop.
	 */
	private static final int REFRESH_INTERVAL = 60000;
    /**
     * Created when the class loads, so it posts to the looper of the thread that first loads
     * AdsUtility.
     */
    private static Handler mProcessingHandler = new Handler();

	public static void init(Activity activity) {
		mActivityContext = activity;
		
		Configuration configuration = activity.getResources().getConfiguration();
		// Masking leaves only the screen size class bits of screenLayout.
		int screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		
		// Extra-large screens get a leaderboard and large screens a full banner; all other size
		// classes get the standard banner.
		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			AD_SIZE = AdSize.LEADERBOARD;
			break;

		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			AD_SIZE = AdSize.FULL_BANNER;
			break;

		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			AD_SIZE = AdSize.BANNER;				
			break;
			
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			AD_SIZE = AdSize.BANNER;			
			break;

		default:
			AD_SIZE = AdSize.BANNER;
			break;
		}
		// Converts dp to pixels; for example, a banner height of 50 dp at density 1.5 gives 75.
		mAdsHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdsUtility.AD_SIZE.getHeight(), activity.getResources().getDisplayMetrics());
		mAdsWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdsUtility.AD_SIZE.getWidth(), activity.getResources().getDisplayMetrics());
		
		mAdView = new AdView(activity);
		mAdView.setAdUnitId(activity.getString(R.string.admob_id));
		mAdView.setAdSize(AD_SIZE);

		// The banner is attached at once, but loading begins only when loadAds runs.
		makeAd(mAdView, activity);
	}

	public static void loadAds() {
		// The listener acts as a marker, so repeat calls for the same AdView do nothing and only
		// one reload loop runs per banner view.
		if (mAdView.getAdListener() == null) {
			mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					
					// Every fallback network is queued with its configured id; adsProcessing
					// starts the processing loop if it is idle.
					if (mBannerBeans.isEmpty()) {
						for (MediationBannerNetwork network : MediationBannerNetwork.values()) {							
							adsProcessing(network.getNetworkClass(), network.getId());
						}
					}
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
				}
			});

			// Bound to the looper of the thread calling loadAds, which also runs each reload.
			final Handler handler = new Handler();
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					mAdView.loadAd(new AdRequest.Builder().build());
					// Reschedules itself every REFRESH_INTERVAL, until loadAds for a new banner
					// view removes the loop.
					handler.postDelayed(this, REFRESH_INTERVAL);
				}
			};
			// A recreated activity brings a new banner view, so the loop of the old one stops.
			if (mRefreshHandler != null) {
				mRefreshHandler.removeCallbacks(mRefreshRunnable);
			}
			mRefreshHandler = handler;
			mRefreshRunnable = runnable;
			// The first load runs as soon as the looper reaches it, not after a minute.
			handler.post(runnable);
		}
	}
	
	public static void makeAd(View adView, Activity activity) {
		RelativeLayout rel = new RelativeLayout(activity);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Children without their own horizontal rule sit at the right edge of the full-width
		// wrapper.
		rel.setHorizontalGravity(Gravity.RIGHT);
		// The ad fills the width at its own height, and the wrapper wraps that height.
		rel.addView(adView, layoutParams);
		// The window's content is a FrameLayout, so its gravity pins the wrapper, as high as the
		// banner, to the bottom.
		activity.addContentView(rel, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}
	
	/**
	 * Shows the new banner and detaches the one passed here before, with the wrapper that makeAd
	 * gave it. Only the latest banner from adReceived stays attached.
	 */
	public static void adReceived(View adView) {
		if (adView != null) {
			// Leaves the new view visible, whatever visibility it had before.
			adView.setVisibility(View.GONE);
			adView.setVisibility(View.VISIBLE);
			
			// The old view comes out of its parent first, then that parent, the makeAd wrapper,
			// comes out of the activity's content.
			if (mCurrentAdView != null) {
				ViewParent parent = mCurrentAdView.getParent();
		        if (parent != null) {
		           ((ViewGroup) parent).removeView(mCurrentAdView);
		           ViewParent wrapperParent = parent.getParent();
		           if (wrapperParent != null) {
		              ((ViewGroup) wrapperParent).removeView((View) parent);
		           }
		        }
			}
			// Held until the next call, which removes it.
			mCurrentAdView = adView;
		}
	}
	
	/**
	 * Queues a banner network with its server parameter and starts the processing loop if it is
	 * not running.
	 */
	public static void adsProcessing(Class<?> c, String groupId) {
		BannerBean bannerBean = new BannerBean(c, groupId);
		
		// An entry that contains already finds is not added twice.
		if (!mBannerBeans.contains(bannerBean)) {
			mBannerBeans.add(bannerBean);
		}
		initBannerProcessing();
	}
	
	public static void resetBannerProcessing() {
		// Passing null drops every pending step on this handler; clearing the flag then lets
		// initBannerProcessing post a fresh loop at once.
		mProcessingHandler.removeCallbacksAndMessages(null);
		mInitProcessing = false;
		initBannerProcessing();
	}
	
	/**
	 * Each run builds the first queued adapter with its no-argument constructor, calls init with
	 * the entry's server parameter, drops the entry and waits a minute. With ADMOB and MMEDIA
	 * queued, ADMOB is tried now and MMEDIA one minute later, unless a failure callback resets the
	 * loop sooner.
	 */
	private static void initBannerProcessing() {
		if (!mInitProcessing) {
			mInitProcessing = true;
			
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					if (!mBannerBeans.isEmpty()) {
						BannerBean bannerBean = mBannerBeans.get(0);
						try
						  {
							String serverParameter = bannerBean.getServerParameter();
						     Class<?> classObject = bannerBean.getNetworkClass();
						     Constructor<?> eventListenerConstructor;
						     eventListenerConstructor = classObject.getConstructor();
						     MediationEventBanner mediationEventBanner =
						             (MediationEventBanner) eventListenerConstructor.newInstance();
						     mediationEventBanner.init(mActivityContext, serverParameter);
						  }
						  catch (NoSuchMethodException e) {e.printStackTrace();}
						  catch (InvocationTargetException e) {e.printStackTrace();}
						  catch (InstantiationException e) {e.printStackTrace();}
						  catch (IllegalAccessException e) {e.printStackTrace();}
					      // Removed even after a caught reflection error, so a failing entry is
					      // dropped rather than tried again.
					      mBannerBeans.remove(bannerBean);
					}
					// The loop keeps running on an empty queue, checking once a minute.
					mProcessingHandler.postDelayed(this, REFRESH_INTERVAL);
				}
			};
			mProcessingHandler.post(runnable);
		}
	}

	/**
	 * Constants pair an adapter class with an id from string resources, read when the enum first
	 * loads. The setters change the shared constant for every later reader. Declaration order,
	 * ADMOB then MMEDIA, is the order in which failures queue them.
	 */
	public enum MediationBannerNetwork {
		ADMOB(AdmobAdapter.class, mActivityContext.getString(R.string.mediation_banner_admob_id)),
		MMEDIA(MillennialMediaAdapter.class, mActivityContext.getString(R.string.mediation_banner_mmedia_id));
		
		private Class<?> mNetworkClass;
		private String mId;
		
		MediationBannerNetwork(Class<?> c, String id) {
			mNetworkClass = c;
			mId = id;
		}
		
		public void setId(String id) {
			this.mId = id;
		}
		
		public String getId() {
			return mId;
		}
		
		public void setNetworkClass(Class<?> networkClass) {
			this.mNetworkClass = networkClass;
		}
		
		public Class<?> getNetworkClass() {
			return mNetworkClass;
		}
	}

	/**
	 * Pixel sizes from init, zero before it runs.
	 */
	public static float getAdsHeight() {
		return mAdsHeight;
	}

	public static float getAdsWidth() {
		return mAdsWidth;
	}

	/**
	 * Acts only when no interstitial is ready. On the UI thread it loads an AdMob interstitial and
	 * queues it when it loads. If it fails while the stack is still empty, it asks every fallback
	 * network, and each adapter registers itself through setInterstitialAd once an ad is ready.
	 */
	public static void initInterstitials() {
		if (mInterstitialAds.isEmpty()) {
			mActivityContext.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					InterstitialAd interstitial = new InterstitialAd(mActivityContext);
					interstitial.setAdUnitId(mActivityContext.getString(R.string.admob_interstitial_id));
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitial.setAdListener(new AdListener() {
						
						@Override
						public void onAdClosed() {
							super.onAdClosed();
						}
						
						@Override
						public void onAdFailedToLoad(int errorCode) {
							super.onAdFailedToLoad(errorCode);
							
							if (mInterstitialAds.isEmpty()) {
								for (MediationInterstitialNetwork network : MediationInterstitialNetwork.values()) {
									
							     try
							       {
							         Class<?> classObject = network.getNetworkClass();
							         Constructor<?> eventListenerConstructor;
							         eventListenerConstructor = classObject.getConstructor();
							         CustomEventInterstitial customEventInterstitial =
							             (CustomEventInterstitial) eventListenerConstructor.newInstance();
							         // Listener, server parameter, request and extras are null;
							         // the Vungle and Millennial adapters use only the activity
							         // and id.
							         customEventInterstitial.requestInterstitialAd(null, mActivityContext, null, network.getId(), null, null);
							       }
							       catch (NoSuchMethodException e) {e.printStackTrace();}
							       catch (InvocationTargetException e) {e.printStackTrace();}
							       catch (InstantiationException e) {e.printStackTrace();}
							       catch (IllegalAccessException e) {e.printStackTrace();}
								}
							}
						}
						
						@Override
						public void onAdLeftApplication() {
							super.onAdLeftApplication();
						}
						
						@Override
						public void onAdOpened() {
							super.onAdOpened();
						}
						
						@Override
						public void onAdLoaded() {
							super.onAdLoaded();
							// Wraps the loaded ad so it joins the same stack as the fallback
							// adapters.
							setInterstitialAd(new AdmobInterstitialAdapter(mActivityContext, interstitial));
						}
					});
					interstitial.loadAd(adRequest);
				}
			});
		}
	}

	/**
	 * Pops the oldest ready adapter and shows it, so each one is shown at most once; returns false
	 * when none is ready.
	 */
	public static boolean showInterstitials() {
		if (!mInterstitialAds.isEmpty()) {
			CustomEventInterstitial customEventInterstitial = mInterstitialAds.pop();
			customEventInterstitial.showInterstitial();
			return true;
		}
		return false;
	}

	/**
	 * Same pattern as the banner enum; the order Vungle, AdMob, Millennial is the order of
	 * fallback requests.
	 */
	private enum MediationInterstitialNetwork {
		VUNGLE(VungleInterstitialAdapter.class, mActivityContext.getString(R.string.mediation_interstitial_vungle_id)),
		ADMOB(AdmobInterstitialAdapter.class, mActivityContext.getString(R.string.mediation_interstitial_admob_id)),
		MMEDIA(MillennialMediaInterstitialAdapter.class, mActivityContext.getString(R.string.mediation_interstitial_mmedia_id));
		
		private Class<?> mNetworkClass;
		private String mId;
		
		MediationInterstitialNetwork(Class<?> c, String id) {
			mNetworkClass = c;
			mId = id;
		}
		
		public void setId(String id) {
			this.mId = id;
		}
		
		public String getId() {
			return mId;
		}
		
		public void setNetworkClass(Class<?> networkClass) {
			this.mNetworkClass = networkClass;
		}
		
		public Class<?> getNetworkClass() {
			return mNetworkClass;
		}
	}
	
	/**
	 * Rebuilds the stack with the new adapter at the bottom and the older entries above it in
	 * their old order, so the top entry does not change unless the stack was empty.
	 */
	public static void setInterstitialAd(CustomEventInterstitial interstitialAd) {
		Stack<CustomEventInterstitial> newInterstitialAds = new Stack<CustomEventInterstitial>();
		newInterstitialAds.push(interstitialAd);
		
		for (CustomEventInterstitial customEventInterstitial : mInterstitialAds) {
			newInterstitialAds .push(customEventInterstitial);
		}
		
		mInterstitialAds.clear();
		mInterstitialAds.addAll(newInterstitialAds);
	}
}
