package com.draravex.ads;

/**
 * One entry of the banner queue in AdsUtility: the network's adapter class and the id it was
 * queued with. Two entries of the same class and id are equal, so a network is queued once.
 */
public class BannerBean {

	private Class<?> mNetworkClass;
	private String mServerParameter;

	public BannerBean(Class<?> networkClass, String groupId) {
		mNetworkClass = networkClass;
		mServerParameter = groupId;
	}

	public Class<?> getNetworkClass() {
		return mNetworkClass;
	}

	public String getServerParameter() {
		return mServerParameter;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof BannerBean)) {
			return false;
		}
		BannerBean other = (BannerBean) o;
		return mNetworkClass.equals(other.mNetworkClass) && mServerParameter.equals(other.mServerParameter);
	}

	@Override
	public int hashCode() {
		return 31 * mNetworkClass.hashCode() + mServerParameter.hashCode();
	}
}
