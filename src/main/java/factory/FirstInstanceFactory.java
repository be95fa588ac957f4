/*
 * Returns a new StoreStatusSummaryMapper on every get call; the holder class keeps one shared
 * factory.
 */
package factory;

import inject.InstanceProvider;

public final class FirstInstanceFactory implements InstanceProvider {

	public static final class FirstFactoryHolder {
		public static final FirstInstanceFactory INSTANCE = new FirstInstanceFactory();
	}

	@Override
	public final Object get() {
		return new StoreStatusSummaryMapper();
	}
}
